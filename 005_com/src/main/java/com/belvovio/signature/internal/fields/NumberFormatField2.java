package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Every listed switch maps to 2 and anything else maps to 0.
 */
public class NumberFormatField2 extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (NumberFormatField2.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        // The six entries match cases 0 to 5 in getSwitchType.
        knownAttributeNames = new ElementNameTable("\\d", "\\l", "\\r", "\\u", "\\x", "\\y");
    }
}
