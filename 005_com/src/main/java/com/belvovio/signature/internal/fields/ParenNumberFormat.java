package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.core.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;

final class ParenNumberFormat extends ValueFormatBase {
    ParenNumberFormat() {
        super(false, false, 0);
    }

    @Override
    final boolean isFirstNumber(String text) {
        return "1".equals(text);
    }

    @Override
    final String nextNumber(String text) {
        int number;
        if ((number = NumberFormatter.parse(text)) == Integer.MIN_VALUE) {
            return "";
        } else {
            return Integer.toString(number + 1);
        }
    }

    @Override
    final ParsedNumber matchNumber(String text) {
        RegexReplacer regex = new RegexReplacer("^[1-9]\\d*\\)");
        RegexMatch match;
        if ((match = regex.match(text)).isSuccess()) {
            String number = match.getValue().substring(0, 0 + (match.getValue().length() - 1));
            return new ParsedNumber(new String[]{number}, match.getValue());
        } else {
            return null;
        }
    }

    @Override
    final String getTerminator(int level) {
        return "\u0000)";
    }
}
