/*
 * Yields the document's built-in creation time as a formatted date value, both as a field result
 * and through its static factory. Both paths go through readDocProperty, which reads only the
 * creation time and none of the field's arguments.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.DateFormatProvider;
import com.belvovio.signature.internal.pdf.ElementNameTable;

public class PropertyValueField extends Field2 implements SwitchTypeProvider
{
    private static final ElementNameTable switchNames = new ElementNameTable("\\h", "\\s", "\\u");
    /**
     * The factory gives expression evaluation the same value without a field instance, and the
     * byte marker is ignored.
     */
    static Factory factory = new PropertyValueFactory((byte) 0);

    public PropertyValueField()
    {
    }

    @Override
    final FieldAction findResultObject()
    {
        FormattedValue result = readDocProperty(this.getDocument12().getMainDocument());
        return new ValueFieldAction(this, result);
    }

    private static FormattedValue readDocProperty(Document2 document)
    {
        return new FormattedValue(DateFormatProvider.forDate(document.getBuiltInProperties().getCreateTimeValue()));
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        switch (switchNames.indexOf(name))
        {
        case 0:
        case 1:
        case 2:
            return 1;
        default:
            return 0;
        }
    }

    static final class PropertyValueFactory implements Factory
    {
        private PropertyValueFactory()
        {
        }

        @Override
        public final ValueNode create(Document2 document, NameLookup state)
        {
            // The state argument is not read, so the result depends only on the document.
            return readDocProperty(document);
        }

        PropertyValueFactory(byte marker)
        {
            this();
        }
    }
}
