/*
 * Holds a long position, a long length, an array of ColorAttribute and a text byte array on top of
 * the inherited IntPairCopyRecord state.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class TextRecord extends IntPairCopyRecord {
    private long position;
    private long length;
    private ColorAttribute[] colors;
    private byte[] text;


    public TextRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);

    }

    public final long getPosition() {
        return position;
    }

    public final void setPosition(long position) {
        this.position = position;
    }

    /**
     * The length is stored on its own, separately from the text array's size. Position is the only
     * field with a getter here.
     */
    public final void setLength(long length) {
        this.length = length;
    }

    public final void setColors(ColorAttribute[] colors) {
        this.colors = colors;
    }

    public final void setText(byte[] text) {
        this.text = text;
    }
}
