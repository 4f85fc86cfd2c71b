/*
 * Abstract character sink that funnels every write form (a char, a code point, a string or a
 * substring) into writeFilteredChars, which subclasses implement, passing an optional CharDecoder
 * along. The shared scratch array stages the chars for each call and is overwritten every time.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;

abstract class OutputTarget implements CharSink {
    @Override
    public void writeCodePoint(int c) {
        writeCodePointFiltered(c, filter);
    }

    @Override
    public void writeChars(char[] arg1, int arg2, int arg3) {
        writeFilteredChars(arg1, arg2, arg3, filter);
    }

    abstract void finish();

    final void writeChar(char value) {
        writeCharFiltered(value, null);
    }

    void writeString(String arg1) {
        writeSubstringFiltered(arg1, 0, arg1.length(), null);
    }

    final void writeCharFiltered(char value, CharDecoder arg2) {
        scratch[0] = value;
        writeFilteredChars(scratch, 0, 1, arg2);
    }

    final void writeCodePointFiltered(int codePoint, CharDecoder arg2) {
        // Code points above U+FFFF are split into a high and a low surrogate in scratch[0] and
        // scratch[1] and written with length 2.
        if (codePoint > '\uFFFF') {
            scratch[0] = Surrogates.highSurrogate(codePoint);
            scratch[1] = Surrogates.lowSurrogate(codePoint);
        } else {
            scratch[0] = (char) codePoint;
        }

        // Code points 34, 38, 60, 62 and 160 are written as chars, and so is any code point when
        // the decoder is not a FormattingCharDecoder. The rest go through a format pattern with
        // the code point and the overridable writeString.
        if (codePoint == 34 || codePoint == 38 || codePoint == 60 || codePoint == 62
                || (codePoint == 160 || !(arg2 instanceof FormattingCharDecoder))) {
            writeFilteredChars(scratch, 0, codePoint > '\uFFFF' ? 2 : 1, arg2);
        } else {
            this.writeString(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[]{ Integer.valueOf(codePoint) }));
        }
    }

    final void writeStringFiltered(String value, CharDecoder arg2) {
        writeSubstringFiltered(value, 0, value.length(), arg2);
    }

    final void writeSubstring(String value, int start, int count) {
        writeSubstringFiltered(value, start, count, null);
    }

    final void writeSubstringFiltered(String value, int start, int count, CharDecoder arg3) {
        // scratch grows to twice the requested count, so a 200-char substring makes it 400 chars.
        if (scratch.length < count) {
            scratch = new char[count * 2];
        }

        StringHelper.copyTo(value, start, scratch, 0, count);
        writeFilteredChars(scratch, 0, count, arg3);
    }

    abstract void writeFilteredChars(char[] buffer, int index, int length, CharDecoder observer);

    abstract boolean canWriteChars();

    @Override
    public final boolean isFull() {
        return false;
    }

    private CharDecoder filter;
    char[] scratch = new char[128];
}
