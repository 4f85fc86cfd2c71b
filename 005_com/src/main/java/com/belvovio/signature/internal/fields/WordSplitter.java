package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class WordSplitter {
    private String text;
    private WordBreakOptions options;
    private boolean prevLower;
    private boolean prevDigit;
    private boolean prevComplex;
    private boolean prevSymbol;
    private boolean prevCjk;
    private int mode = 0;
    private boolean pendingBreak;

    WordSplitter(String text, WordBreakOptions options) {
        this.text = text;
        this.options = options;
        pendingBreak = options.breakFirst;
    }

    final ArrayList splitWords() {
        StringHelper2.checkNotNull(text);
        ArrayList words = new ArrayList();
        if (text.length() <= 1)
        {
            Adapters.add(words, text);
            return words;
        }

        int count = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            pendingBreak = pendingBreak | (options.keepTogether == false && Adapters.isBreakChar(text.charAt(i)));
            count++;
            // segments longer than 16382 characters are always broken
            if (count < 0x3ffe)
            {
                switch (text.charAt(i))
                {
                    case ' ':
                        if (resetRun(2) == false)
                        {
                            continue;
                        }

                        break;
                    case '\u0002':
                    case '\u0005':
                    case '\n':
                    case '\u001e':
                    case '\u001f':
                    case (char)0xa0:
                    case (char)0x061c:
                    case (char)0x2002:
                    case (char)0x2003:
                    case (char)0x2005:
                    case (char)0x200b:
                    case (char)0x200c:
                    case (char)0x200d:
                    case (char)0x200e:
                    case (char)0x200f:
                    case (char)0x2013:
                    case (char)0x2014:
                    case (char)0x202a:
                    case (char)0x202b:
                    case (char)0x202c:
                    case (char)0x202d:
                    case (char)0x202e:
                    case (char)0x2066:
                    case (char)0x2067:
                    case (char)0x2068:
                    case (char)0x2069:
                    case (char)0x3000:
                    case (char)0xfeff:
                        resetRun(3);
                        if (i != 0)
                        {
                            break;
                        }

                        continue;
                    default:
                        WordSplitter splitter = this;
                        char ch = splitter.text.charAt(i);
                        boolean lower = false;
                        boolean digit = false;
                        boolean cjk = false;
                        boolean complex = false;
                        if (splitter.options.splitLower)
                        {
                            lower = Character.isLowerCase(ch);
                        }

                        if (splitter.options.splitDigit)
                        {
                            digit = ShapeUtils.isDigitChar(ch);
                        }

                        if (splitter.options.splitCjk || splitter.options.splitKana)
                        {
                            cjk = (ShapeUtils.isCjkChar(ch) || ShapeUtils.isKanaChar(ch));
                            complex = (cjk || ShapeUtils.isComplexChar(ch));
                        }

                        boolean complexScript = (splitter.options.locale.getComplexScript() == false && FieldCleaner.getCharClass(ch, splitter.options.locale) == 1);
                        boolean symbol = ShapeUtils.isSymbolChar(ch);
                        boolean split = false;
                        if (splitter.matchesMode(1))
                        {
                            if (i > 0)
                            {
                                if (((splitter.options.splitLower && lower != splitter.prevLower) || (splitter.options.splitDigit && digit != splitter.prevDigit) || complexScript != splitter.prevComplex) || (splitter.options.splitSymbol && symbol != splitter.prevSymbol) || (splitter.options.splitCjk && splitter.prevCjk && complex) || (splitter.options.splitKana && (cjk || splitter.prevCjk)))
                                {
                                    split = true;
                                }
                                else
                                {
                                    WordSplitter owner = splitter;
                                    split = (splitter.options.keepTogether || owner.pendingBreak);
                                    if (split)
                                    {
                                        WordSplitter source = splitter;
                                        char prev = source.text.charAt(i - 1);
                                        split = (!(Adapters.isLetter(prev) == Adapters.isLetter(ch)
                                                && Character.isDigit(prev) == Character.isDigit(ch)
                                                && Adapters.isBreakChar(prev) == Adapters.isBreakChar(ch)
                                                && Adapters.contains(ch, ShapeUtils.getBreakChars(source.options.charSet)) == false
                                                && Adapters.contains(prev, ShapeUtils.getBreakChars(source.options.charSet)) == false));
                                    }
                                }
                            }
                        }
                        else
                        {
                            split = true;
                        }

                        splitter.prevLower = lower;
                        splitter.prevDigit = digit;
                        splitter.prevComplex = complexScript;
                        splitter.prevSymbol = symbol;
                        splitter.prevCjk = cjk;
                        splitter.mode = 1;
                        if (split)
                        {
                            break;
                        }

                        continue;
                }
            }

            count = 0;
            addSegment(text, words, start, i);
            start = i;
        }

        addSegment(text, words, start, text.length());
        return words;
    }

    final boolean getPendingBreak() {
        return pendingBreak;
    }

    private boolean resetRun(int newMode) {
        boolean changed = (matchesMode(newMode) == false);
        prevLower = false;
        prevDigit = false;
        prevComplex = false;
        prevSymbol = false;
        prevCjk = false;
        this.mode = newMode;
        return changed;
    }

    private boolean matchesMode(int value) {
        return (mode == 0 || value == mode);
    }

    private static void addSegment(String text, ArrayList list, int startIndex, int endIndex) {
        int length = endIndex - startIndex;
        Adapters.add(list, (startIndex == 0 && length == text.length()) ? text : ((text.charAt(startIndex) != ' ') ? text.substring(startIndex, startIndex + length) : SpacePortion.getSpaces(length)));
    }

}
