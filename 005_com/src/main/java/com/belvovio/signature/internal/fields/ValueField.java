/*
 * Evaluates the field's state as an expression and returns the value, or bold error text when
 * evaluation fails.
 */
package com.belvovio.signature.internal.fields;

public class ValueField extends Field2
{
    public ValueField()
    {
    }

    @Override
    final FieldAction findResultObject() throws Exception
    {
        ValueNode result = FieldEvaluator.evaluate(this, new IfFieldExpression(this.getState()));
        // An error result is shown as bold text built from its own value string, not as a value.
        if (!result.isError())
        {
            return new ValueFieldAction(this, result);
        }
        else
        {
            return new BoldTextAction(this, result.getValueString());
        }
    }
}
