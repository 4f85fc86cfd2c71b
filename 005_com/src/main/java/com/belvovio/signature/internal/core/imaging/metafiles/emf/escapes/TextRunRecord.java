/*
 * Holds an int count plus text, offsets and widths byte arrays beside the inherited
 * IntPairCopyRecord state.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class TextRunRecord extends IntPairCopyRecord {
    private int count;
    private byte[] text;
    private byte[] offsets;
    private byte[] widths;

    public TextRunRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final int getCount() {
        return count;
    }

    /**
     * The count is stored as given and is not checked against the lengths of the three arrays. It
     * is the only field with a getter here.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setText(byte[] text) {
        this.text = text;
    }

    public final void setOffsets(byte[] offsets) {
        this.offsets = offsets;
    }

    public final void setWidths(byte[] widths) {
        this.widths = widths;
    }
}
