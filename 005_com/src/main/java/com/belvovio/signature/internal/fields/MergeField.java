/*
 * Merge field that only classifies switches by table index: \l, \f and \m all give code 2, and
 * names absent from the table give 0, so the order of these three does not change any result.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class MergeField extends Field2 implements SwitchProvider
{
    private static final ElementNameTable knownAttributeNames;
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (MergeField.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1:
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        knownAttributeNames = new ElementNameTable("\\l", "\\f", "\\m");
    }
}
