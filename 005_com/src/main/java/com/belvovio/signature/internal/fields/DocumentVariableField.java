/*
 * Looks up a document variable named by the field's first argument and returns its value as the
 * field result, or bold error text when no name is given.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

public class DocumentVariableField extends Field2
{
    public DocumentVariableField()
    {
    }

    @Override
    final FieldAction findResultObject()
    {
        if (StringHelper2.hasValue(this.getVariableName()))
        {
            Document2 document = this.getDocument12().getMainDocument();
            String value;
            // A name missing from the document's variables gives an empty result rather than an
            // error.
            return new ValueFieldAction(this, (value = document.getVariables().get(this.getVariableName())) != null?value:"");
        }
        else
        {
            return new BoldTextAction(this, "Error! Document Variable not defined.");
        }
    }

    public String getVariableName()
    {
        return this.getState().getNameAt(0);
    }
}
