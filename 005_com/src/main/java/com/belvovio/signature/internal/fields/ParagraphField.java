/*
 * Paragraph field that only classifies switches: \p, the single entry in the name table, gives
 * code 2, and every other name gives 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class ParagraphField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (ParagraphField.knownAttributeNames.indexOf(switchName)) {
            case 0: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\p");
    }
}
