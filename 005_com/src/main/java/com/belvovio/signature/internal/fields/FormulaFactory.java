/*
 * Turns a space-separated formula string into a Formula object. The text is split on spaces and
 * empty tokens are dropped. The first remaining token is looked up in a fixed table of operator
 * names, and its position selects a Unary, Binary or Ternary formula paired with an operator
 * object. All the tokens go to that formula, and the original text is stored as its source.
 */
package com.belvovio.signature.internal.fields;

final class FormulaFactory implements FormulaProvider
{
    @Override
    public final Formula parseFormula(String text)
    {
        // Two passes follow: the first counts non-empty tokens so the second can fill an array of
        // exactly that size. For example "max  w h" with a double space ends up as parts {max, w,
        // h}.
        String[] tokens = com.belvovio.signature.internal.pdf.StringHelper.split(text, ' ');
        int count = 0;
        String[] parts = tokens;
        int length = tokens.length;

        String token;
        int i;
        for (i = 0; i < length; ++i)
        {
            token = parts[i];
            if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(token))
                ++count;
        }

        parts = new String[count];
        int index = 0;
        length = tokens.length;

        for (i = 0; i < length; ++i)
        {
            token = tokens[i];
            if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(token))
                parts[index++] = token;
        }

        // Empty or all-space text leaves no tokens and is rejected before any lookup.
        if (parts.length == 0)
        {
            String pattern = "Bad formula '{0}'.";
            throw new IllegalArgumentException((com.belvovio.signature.internal.pdf.StringHelper.format(pattern, text) + "\r\nParameter name: " + "formula"));
        }
        else
        {
            token = parts[0];
            Formula formula;
            // Case numbers are positions in operatorNames. For example "max w h" finds 8 and
            // builds a BinaryFormula with MaxOperator, while "sqrt w" finds 14 and builds a
            // UnaryFormula. A name without a case, such as "avg", reaches the default branch.
            switch (operatorNames.indexOf(token))
            {
            case 0:
                formula = new TernaryFormula(parts, new ProportionCalculator());
                break;
            case 1:
                formula = new TernaryFormula(parts, new DataLabelsWriter());
                break;
            case 2:
                formula = new TernaryFormula(parts, new OoxmlPartWriter());
                break;
            case 3:
                formula = new TernaryFormula(parts, new PositiveSelector());
                break;
            case 4:
                formula = new UnaryFormula(parts, new ShapeUtils());
                break;
            case 5:
                formula = new BinaryFormula(parts, new AngleConverter());
                break;
            case 6:
                formula = new TernaryFormula(parts, new AngleCosine());
                break;
            case 7:
                formula = new BinaryFormula(parts, new DegreeCosine());
                break;
            case 8:
                formula = new BinaryFormula(parts, new MaxOperator());
                break;
            case 9:
                formula = new BinaryFormula(parts, new MinFunction());
                break;
            case 10:
                formula = new TernaryFormula(parts, new ModuloFunction());
                break;
            case 11:
                formula = new TernaryFormula(parts, new DoubleClamp());
                break;
            case 12:
                formula = new TernaryFormula(parts, new SineFunction());
                break;
            case 13:
                formula = new BinaryFormula(parts, new SineOperator());
                break;
            case 14:
                formula = new UnaryFormula(parts, new SquareRootOperator());
                break;
            case 15:
                formula = new BinaryFormula(parts, new TangentFunction());
                break;
            case 16:
                formula = new UnaryFormula(parts, new IdentityFunction());
                break;
            default:
                String pattern = "Unknown formula type '{0}'.";
                throw new IllegalArgumentException((com.belvovio.signature.internal.pdf.StringHelper.format(pattern, token) + "\r\nParameter name: " + "formula"));
            }

            // Keeps the text exactly as passed in, not the filtered tokens.
            formula.setSource(text);
            return formula;
        }
    }

    /**
     * The order of these names fixes the case numbers in parseFormula; inserting or reordering an
     * entry shifts every later case.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable operatorNames = new com.belvovio.signature.internal.pdf.ElementNameTable("*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val");
}
