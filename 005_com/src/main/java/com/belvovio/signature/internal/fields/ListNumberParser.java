package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

final class ListNumberParser extends ListParserBase {
    ListNumberParser() {
        super(false, true, 0);
    }

    @Override
    final boolean isFirstLevel(String value) {
        return "1".equals(value);
    }

    @Override
    final String incrementNumber(String number) {
        int parsed = NumberFormatter.tryParseInt(number);
        if (parsed == Integer.MIN_VALUE) {
            return "";
        }
        return Integer.toString(parsed + 1);
    }

    @Override
    final ListMarker parseMarker(String markerString) {
        if (NumberFormatter.isNullOrEmpty(markerString)) {
            return null;
        }
        RegexReplacer regex = new RegexReplacer("^\\d+(\\.|\\s|(?!.))");
        if (markerString.length() > 0 && markerString.charAt(0) == '0') {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        char c = '\u0000';
        String str = markerString;
        int i = 0;
        while (true) {
            RegexMatch match = regex.match(str);
            if (!match.isSuccess()) {
                break;
            }
            c = match.getValue().charAt(match.getValue().length() - 1);
            Adapters.addItem(arrayList, StringHelper2.isDigit(c) ? match.getValue()
                    : match.getValue().substring(0, 0 + (match.getValue().length() - 1)));
            i += match.getValue().length();
            str = StringHelper.remove(str, 0, match.getLength());
            if (StringHelper2.endsWith(match.getValue(), " ", true)) {
                break;
            }
        }
        if (arrayList.size() == 0) {
            return null;
        }
        if (getAllowTrailingWhitespaceForListItems() || c == '.') {
            String[] parts = new String[arrayList.size()];
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                parts[i2] = (String) arrayList.get(i2);
            }
            return new ListMarker(parts, StringHelper.trim(markerString.substring(0, 0 + i)));
        }
        return null;
    }

    @Override
    final String formatLevelText(int currentLevel) {
        String str = "";
        for (int i = 0; i <= currentLevel; i++) {
            str = StringHelper.concat(str, Adapters.intToString(i) + ".");
        }
        return str;
    }
}
