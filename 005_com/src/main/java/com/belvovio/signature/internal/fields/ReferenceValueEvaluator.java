package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// Field that evaluates a reference.
/// </summary>
public class ReferenceValueEvaluator extends Field2
{
    /// <summary>
    /// Called to find and initialize the actual result object for this field.
    /// </summary>
    @Override
    final FieldAction findResultObject()
        throws Exception
    {
        ValueNode bw;
        // Error values are handed to BoldTextAction with their text instead of producing a value
        // result.
        if (!(bw = this.evaluateReference()).isError())
            return new ValueFieldAction(this, bw);
        else
            return new BoldTextAction(this, bw.getValueString());
    }

    /// <summary>
    /// Evaluates the referenced value. Returns either the value, or an error value.
    /// </summary>
    final ValueNode evaluateReference()
        throws Exception
    {
        // The first character of the normalized bookmark name is dropped, so the name must have at
        // least one character.
        String s = StringHelper.normalize(FieldCodeHelper.getBookmarkName(this))
                       .substring(1);
        ValueNode v;
        // An empty string becomes the number 0, a non-empty string becomes an error, and ZeroLevel
        // becomes an empty string. Anything else is returned as is.
        return ((v = ContentUtils.evaluate(this, s)) instanceof StringOperand)
            ? (StringHelper.isEmpty(
                   v.getValueString()))
            ? new NumericFormatValue(0.0) : ErrorValue.create() :
               (v instanceof ZeroLevel) ? new StringOperand("")
                                          : v;
    }
}
