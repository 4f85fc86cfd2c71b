/*
 * Separator field whose result range comes from the default ContentUtils helper and whose
 * separator character is read as the value of the \s switch.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class SeparatorField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Override
    final BarcodeResult getResultRange() throws Exception {
        return ContentUtils.createDefaultResultRange(this);
    }
    
    public String getSeparatorCharacter() {
        return this.getState().getSwitchValue("\\s", false);
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        // \s, the only entry in the table, gives code 2; any other switch name gives 0.
        switch (SeparatorField.knownAttributeNames.indexOf(switchName)) {
            case 0: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\s");
    }
}
