package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * The result range is a barcode image built from this field's state.
 */
public class PostalAddressField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Override
    final BarcodeResult getResultRange() throws Exception {
        return BarcodeFields.createBarcodeImage(this);
    }
    
    /**
     * The address text is argument 0, not a switch value.
     */
    public String getPostalAddress() {
        return this.getState().getNameAt(0);
    }
    
    public boolean isBookmark() {
        return this.getState().containsName("\\b");
    }
    
    public String getFacingIdentificationMark() {
        return this.getState().getSwitchValue("\\f", false);
    }
    
    public boolean isUSPostalAddress() {
        return this.getState().containsName("\\u");
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (PostalAddressField.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\b", "\\u", "\\f");
    }
}
