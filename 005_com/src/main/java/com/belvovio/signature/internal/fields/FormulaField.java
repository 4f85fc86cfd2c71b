/*
 * Formula field that only classifies switches: \f, at index 0 of the name table, gives code 1, and
 * every other name gives 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class FormulaField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (FormulaField.knownAttributeNames.indexOf(switchName)) {
            case 0: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\f");
    }
}
