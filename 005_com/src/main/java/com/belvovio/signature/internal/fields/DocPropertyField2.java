/*
 * Resolves to the main document's last-saved time, formatted by DateTimeConverter, whatever
 * arguments the field carries. The field result and the static FACTORY both call
 * createPropertyValue, so both paths give the same value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTimeConverter;
import com.belvovio.signature.internal.pdf.ElementNameTable;

public class DocPropertyField2 extends Field2 implements SwitchAware {
    static Factory FACTORY;
    private static final ElementNameTable SWITCH_CHARS;

    @Override
    final FieldAction findResultObject() {
        final DocPropertyField2 docPropertyField = this;
        final FormattedValue value = createPropertyValue(this.getDocument12().getMainDocument());
        return new ValueFieldAction(this, value);
    }

    private static FormattedValue createPropertyValue(final Document2 document) {
        return new FormattedValue(DateTimeConverter.format(document.getBuiltInProperties().getLastSavedTimeValue()));
    }

    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (DocPropertyField2.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1:
            case 2: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    static {
        DocPropertyField2.FACTORY = new DocPropertyFactory();
        SWITCH_CHARS = new ElementNameTable("\\h", "\\s", "\\u");
    }

    /**
     * Lets the value be built from a document alone, without a field instance; the name lookup is
     * ignored.
     */
    static final class DocPropertyFactory implements Factory
    {
        @Override
        public final ValueNode create(final Document2 document, final NameLookup state) {
            return createPropertyValue(document);
        }
    }
}
