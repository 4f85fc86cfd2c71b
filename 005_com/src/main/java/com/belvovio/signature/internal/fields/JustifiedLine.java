/*
 * Computes spacing for a justified line on top of PropertyConverter. convert returns the sum of
 * word spacing, leading word spacing and the fallback, adding the trailing box only on the leading
 * path, or null. convertValue turns a dislocation into a negative offset that also takes in both
 * box sizes.
 */
package com.belvovio.signature.internal.fields;

final class JustifiedLine extends PropertyConverter
{
    private CssLength2 leadingBox;
    private CssLength2 trailingBox;

    public JustifiedLine(Paragraph2 paragraph, CssLength2 wordSpacing,
                         CssLength2 leadingBoxSize, CssLength2 trailingBoxSize, CssLength2 letterSpacing,
                         boolean increaseWordSpacing, boolean leadingSpacingBox)
    {
        super(paragraph, wordSpacing, letterSpacing, increaseWordSpacing, leadingSpacingBox);
        leadingBox = leadingBoxSize;
        trailingBox = trailingBoxSize;
    }

    @Override
    final CssLength2 convert(CssLength2 wordSpacing, CssLength2 leadingWordSpacing, ListItemFormat lastFormat)
    {
        // On the leading path a sum is returned only when the last format's trailing character is
        // 0. On the other path it is returned only when leading word spacing is nonzero, and every
        // other case gives null.
        if (isLeading())
        {
            if (lastFormat.getTrailingCharacter() == 0)
            {
                return CssLength2.add(CssLength2.add(CssLength2.add(
                        wordSpacing, leadingWordSpacing), trailingBox), getFallback());
            }
        }
        else
        {
            if (!com.belvovio.signature.internal.pdf.MathHelper.isZero(leadingWordSpacing.getValue()))
            {
                return CssLength2.add(CssLength2.add(
                        wordSpacing, leadingWordSpacing), getFallback());
            }
        }
        return null;
    }

    @Override
    protected final CssLength2 convertValue(CssLength2 dislocation)
    {
        // Example: boxes of 2 and 3, a dislocation of 10 and a source of 4 give -(5 + 6) = -11.
        return CssLength2.negate(CssLength2.add(CssLength2.add(trailingBox, leadingBox), CssLength2.subtract(dislocation, getSource())));
    }
}
