/*
 * Sequence field with a default result range, reading the \e switch as a flag that removes a
 * trailing period and the \s switch as a separator value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class SequenceField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Override
    final BarcodeResult getResultRange() throws Exception {
        return ContentUtils.createDefaultResultRange(this);
    }
    
    public boolean getRemoveTrailingPeriod() {
        return this.getState().containsName("\\e");
    }
    
    public String getSeparatorCharacter() {
        return this.getState().getSwitchValue("\\s", false);
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        // \e at index 0 gives 1 and \s at index 1 gives 2, matching the flag and value reads
        // above; any other name gives 0.
        switch (SequenceField.knownAttributeNames.indexOf(switchName)) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\e", "\\s");
    }
}
