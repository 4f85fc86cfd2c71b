/*
 * Carries one String alongside the inherited IntPairCopyRecord state; the value stays null until
 * setValue, which also accepts null.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class StringRecord extends IntPairCopyRecord {

    private String value;


    public StringRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
