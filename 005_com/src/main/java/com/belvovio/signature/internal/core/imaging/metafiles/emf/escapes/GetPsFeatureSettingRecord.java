/*
 * Carries one int beside the inherited IntPairCopyRecord state; setValue stores it unchecked, and
 * the field stays zero until then.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPsFeatureSettingRecord extends IntPairCopyRecord {
    private int value;

    public GetPsFeatureSettingRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
