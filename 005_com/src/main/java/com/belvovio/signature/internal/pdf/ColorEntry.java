/*
 * Scores how well the sample held by an EncodingDetector fits a charset. A subclass's advance
 * decodes one character at a time into a State, and evaluate counts the characters, the invalid
 * sequences and the values above 255, optionally checking those values against a list of legal
 * ones. The counts are turned into a confidence from 0 to 100.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Charset probe that scores the characters decoded by {@link #advance}.
 */
public abstract class ColorEntry extends CharsetProbe
{
    final int evaluate(EncodingDetector ptr, int[] legal)
    {
        // State carries the read position across advance calls and reports each decoded value or
        // an invalid sequence.
        ColorEntry.State state = new ColorEntry.State();
        int highCount = 0;
        int foundCount = 0;
        int invalidCount = 0;
        int totalCount = 0;
        while (advance(state, ptr))
        {
            totalCount++;
            if (state.invalid)
            {
                invalidCount++;
            }
            else if ((state.value & 0xFFFFFFFFL) > 255L)
            {
                // the value is compared as unsigned
                highCount++;
                // This is a binary search, so legal must be sorted in ascending order.
                if (legal != null && ArrayHelper.binarySearch(legal, 0, legal.length, state.value) >= 0)
                {
                    foundCount++;
                }
            }
            // Gives up early once there are at least two invalid sequences and they number at
            // least a fifth of the high values.
            if (invalidCount >= 2 && invalidCount * 5 >= highCount)
            {
                return 0;
            }
        }
        // Few high values and no errors score 10, or 0 when nothing above 255 appeared and fewer
        // than 10 characters were read.
        if (highCount <= 10 && invalidCount == 0)
        {
            if (highCount == 0 && totalCount < 10)
            {
                return 0;
            }

            return 10;
        }
        else if (highCount < invalidCount * 20)
        {
            return 0;
        }
        else
        {
            if (legal == null)
            {
                // Without a list the score grows with the count of high values; 40 high values and
                // 1 invalid sequence give 30 + 40 - 20 = 50.
                int rv = 30 + highCount - invalidCount * 20;
                return (rv > 100) ? 100 : rv;
            }
            // With a list the score grows with the log of the found legal values, scaled by the
            // log of a quarter of highCount. With 40 high values and 3 found: 90 / ln 10 ≈ 39.1,
            // times ln 4 ≈ 1.39, plus 10 gives 64.
            double log = Math.log(((float) highCount / 4));
            double adjust1 = (double) 90 / log;
            int rv = (int) (10 + adjust1 * Math.log(foundCount + 1));
            return Math.min(rv, 100);
        }

    }

    abstract boolean advance(ColorEntry.State state, EncodingDetector ptr);

    static final class State
    {
        /**
         * Current value.
         */
        int value = 0;
        /**
         * Next index.
         */
        int nextIndex = 0;
        /**
         * Whether the entry is invalid.
         */
        boolean invalid = false;
        /**
         * Whether there is no more bytes.
         */
        boolean exhausted = false;

        /**
         * Reads the next byte.
         *
         * @param ptr The pointer.
         * @return The read byte, or -1 when the data is exhausted.
         */
        final int nextByte(EncodingDetector ptr)
        {
            // nextIndex is compared with getDataLength, so this reads the raw data rather than the
            // detector's buffer copy.
            if (this.nextIndex >= ptr.getDataLength())
            {
                this.exhausted = true;
                return -1;
            }
            else
            {
                return ptr.getData()[this.nextIndex++] & 255 & 0xFF;
            }
        }
    }
}
