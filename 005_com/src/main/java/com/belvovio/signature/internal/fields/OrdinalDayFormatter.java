/*
 * Date formatter hook that appends "er" to the output for a first-of-month day written with a
 * single 'd' directly followed by " MMMM" in the pattern. It produces no token text of its own.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.DateFormatSettings;
import com.belvovio.signature.internal.common.DateTimeValue;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.TokenContext;

final class OrdinalDayFormatter extends DateFieldFormatter {

    public OrdinalDayFormatter() {
        super(new DateFormatSettings());
    }

    @Override
    protected final void formatPatternToken(DateTimeValue aDate, StringBuilder
            aBuilder, char aToken, int aLength, TokenContext aPatternToken,
                                            String aPattern, int
                                                    aCurrentIndex) {
        // Every condition must hold: the token kind matches 12, the token is 'd', its length is 1,
        // the day is 1, and the pattern from the current index starts with "d MMMM". For day 1, "d
        // MMMM yyyy" qualifies, but "dd MMMM" fails on length and "d/MM" fails on the pattern.
        if (!Adapters.matches(aPatternToken.getKind().intValue(), 12) || aToken != 'd' ||
                aLength != 1 || aDate.getDay() != 1 ||
                !StringHelper2.startsWith(aPattern.substring(aCurrentIndex),
                        "d MMMM"))
            return;
        Adapters.append(aBuilder, "er");
    }


    @Override
    protected final boolean acceptsToken(char aToken, int aLength) {
        return false;
    }

    @Override
    protected final String formatToken(DateTimeValue aDate, char aToken, int aLength) {
        throw new IllegalStateException();
    }

    @Override
    protected final TokenContext createTokenContext() {
        throw new IllegalStateException();
    }
}
