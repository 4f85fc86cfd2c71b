package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

class LetterPrefixScheme
extends PrefixSchemeBase {
    private String[] letters;
    private char separator;

    @Override
    final boolean matchesFirst(String label) {
        return StringHelper.equals(label, this.letters[0]);
    }

    @Override
    final String nextLetter(String letter) {
        int index = -1;
        String[] arrstring = this.letters;
        int n = arrstring.length;
        int n2 = 0;
        while (n2 < n) {
            String l = arrstring[n2];
            if (StringHelper.equals(l, letter)) {
                index = n2++;
                break;
            }
            ++n2;
        }
        if (index == -1 || index == this.letters.length - 1) {
            return "";
        }
        return this.letters[index + 1];
    }

    @Override
    final String getLevelMarker(int level) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('\u0000');
        stringBuilder.append(this.separator);
        return stringBuilder.toString();
    }

    @Override
    final PrefixMatch splitPrefix(String value) {
        for (String s : this.letters) {
            String prefix = s + this.separator;
            if (value.indexOf(prefix) != 0) continue;
            return new PrefixMatch(s, value.substring(0, 0 + prefix.length()));
        }
        return null;
    }

    LetterPrefixScheme(char[] letters, char separator, int level) {
        super(false, false, level);
        if (letters == null) {
            throw new NullPointerException("letterSet");
        }
        this.letters = new String[letters.length];
        for (int i = 0; i < letters.length; ++i) {
            this.letters[i] = Character.toString(letters[i]);
        }
        this.separator = separator;
    }
}
