/*
 * List field that only classifies switches: \s and \t, at table indices 0 and 1, both give code 2,
 * and any other name gives 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class ListField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (ListField.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\s", "\\t");
    }
}
