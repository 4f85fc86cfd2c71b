/*
 * Turns a regex match of a number followed by a unit into a CssNumericValue2 token. The number
 * group is parsed with NumberText and the unit group is normalized with ShapeUtils. The two are
 * joined as the token's text, while the full match stays as its value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberText;
import com.belvovio.signature.internal.pdf.RegexMatch;

final class CssDimensionParser extends RegexSelectorMatcher {
    CssDimensionParser() {
        super(4, CssTokenPatterns.dimensionPattern);
    }

    @Override
    protected final Token createToken(RegexMatch match) {
        String numberText = match.getGroups().get(CssTokenPatterns.identGroupIndex).getValue();
        double number = NumberText.parse(numberText);
        // Returning null means no token is produced for a match whose number text does not parse.
        if (Double.isNaN(number)) {
            return null;
        }
        String unitText = match.getGroups().get(CssTokenPatterns.stringGroupIndex).getValue();
        String unit = ShapeUtils.normalizeIdentifier(unitText, false);
        String text = numberText + unit;
        return new CssNumericValue2(match.getValue(), text, number, unit);
    }
}
