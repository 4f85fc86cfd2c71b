/*
 * Produces a formatted value from the main document's last-printed property, converted by
 * ValueConverter, for both field evaluation and the static factory.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ValueConverter;

public class TextFormatField extends Field2 implements SwitchProvider
{
    static Factory factory;
    private static final ElementNameTable knownAttributeNames;
    
    @Override
    final FieldAction findResultObject() {
        final FormattedValue result = buildTextFormat(getDocument12().getMainDocument());
        return new ValueFieldAction(this, result);
    }
    
    private static FormattedValue buildTextFormat(final Document2 doc) {
        // The property is read on each call, so a later change to it shows up at the next
        // evaluation.
        return new FormattedValue(ValueConverter.convert(doc.getBuiltInProperties().getLastPrintedValue()));
    }
    
    @Deprecated
    @Override
    public int getSwitchType(final String switchName) {
        switch (TextFormatField.knownAttributeNames.indexOf(switchName)) {
            case 0:
            case 1:
            case 2: {
                return 1;
            }
            default: {
                return 2;
            }
        }
    }
    
    static {
        TextFormatField.factory = new TextFormatFactory();
        knownAttributeNames = new ElementNameTable("\\h", "\\s", "\\u");
    }
    
    /**
     * Ignores the lookup argument and builds the same value as findResultObject.
     */
    static final class TextFormatFactory implements Factory
    {
        @Override
        public final ValueNode create(final Document2 doc, final NameLookup lookup) {
            return buildTextFormat(doc);
        }
    }
}
