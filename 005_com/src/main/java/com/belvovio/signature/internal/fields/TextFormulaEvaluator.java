/*
 * Builds a field result from the document's form field according to its text input type. It
 * returns no action when there is no form field or when the type is not handled.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

/// <summary>
/// Field whose result is taken from a text form field.
/// </summary>
public class TextFormulaEvaluator extends Field2
{
    /// <summary>
    /// Called to find and initialize the actual result object for this field.
    /// </summary>
    @Override
    final FieldAction findResultObject() throws Exception
    {
        FormField formField;
        if ((formField = getDocument12().getFormField()) == null)
            return null;

        switch (formField.getTextInputType())
        {
            case 3:
            case 4:
                // Types 3 and 4 use the first field argument directly as the result.
                return new ValueFieldAction(this, getState().getArgument(0), false);
            case 5:
                // Calculated input: the value comes from the nested reference field, if there is one.
                ReferenceValueEvaluator refField = getOwner().getNestedField() != null ? Adapters.safeCast(getOwner().getNestedField().getField(), ReferenceValueEvaluator.class) : null;
                // The argument text is the fallback input. It is replaced only when a nested
                // reference yields a string or an error.
                String s = getState().getArgumentText(0, true, true);
                double d = Double.NaN;
                if (refField != null)
                {
                    ValueNode value;
                    // A numeric reference sets d directly and skips parsing. A string replaces s
                    // and is parsed below, so "12" becomes 12.0.
                    if ((value = refField.evaluateReference()) instanceof NumericFormatValue)
                        d = value.getDoubleValue();
                    else if (value instanceof StringOperand)
                        s = value.getValueString();
                    else if (value instanceof ErrorValue)
                        s = FormField.placeholder;
                }

                // Parsing runs only when no number came from the reference; if d stays NaN, s is
                // returned unchanged.
                if (Double.isNaN(d))
                    d = NumberFormatter.parse(s);

                if (!Double.isNaN(d))
                {
                    // Formatting uses the form field's text input format plus the main document's
                    // legacy and invariant-culture number settings.
                    DocumentSettings3 settings = getDocument12().getMainDocument().getFontDefaults();
                    s = NumberFormatter.format(d, formField.getTextInputFormat(), true,
                        settings.getLegacyNumberFormat(), settings.getUseInvariantCultureNumberFormat());
                }

                return new ValueFieldAction(this, s, false);
            default:
                return null;
        }
    }
}
