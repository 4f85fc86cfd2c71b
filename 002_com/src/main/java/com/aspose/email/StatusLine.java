/*
 * Immutable holder of a numeric code, a text and a symbol character, all set once in the
 * constructor.
 */
package com.aspose.email;

import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

class StatusLine {
    StatusLine(int code, String text, char symbol)

    {
        this.code = code;
        this.text = text;
        this.symbol = symbol;
    }

    final String getText() {
        return text;
    }

    private final String text;
    final int getCode() {
        return code;
    }

    private final int code;
    final char getSymbol() {
        return symbol;
    }

    private final char symbol;

    public String toString() {
        // The format receives four arguments in order: the code's absolute value, the code itself,
        // the symbol and the text. Negative codes therefore appear both with and without their
        // sign.
        return StringHelper.format(zbnx.a(new byte[]{}),
                new Object[]{ObjectConverter.boxInt(MathUtil.abs(getCode())), ObjectConverter.boxInt(getCode()),
                ObjectConverter.boxChar(getSymbol()), getText()});
    }
}
