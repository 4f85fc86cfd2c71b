/*
 * Exposes a barcode field's first positional argument as its barcode value and, through the
 * deprecated merge-field members, as its merge field name. The field always qualifies as a merge
 * field and always requires a merge value.
 */
package com.belvovio.signature.internal.fields;

public class BarcodeField2 extends Field2 implements MergeFieldSource, SwitchTypeProvider {
    public String getBarcodeValue() {
        return this.getState().getNameAt(0);
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public int getSwitchType(String name) {
        return BarcodeFields.getSwitchType(name);
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public String getMergeFieldName() {
        return this.getBarcodeValue();
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean canWorkAsMergeField() {
        return true;
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isMergeValueRequired() {
        return true;
    }
}
