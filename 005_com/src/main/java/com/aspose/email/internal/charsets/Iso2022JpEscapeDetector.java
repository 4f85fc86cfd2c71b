/*
 * Recognizes ISO-2022-JP escape sequences one byte at a time. The caller passes the byte at
 * position pos, with the earlier bytes already in buf. The method returns true while the bytes so
 * far can still form a known sequence. Once a sequence is complete, it sets shiftChange[0] and
 * stores the selected character set in nextChar[0]. These one-element arrays act as output
 * parameters. Sequences run three or four bytes, and 0x1b always comes first.
 */
package com.aspose.email.internal.charsets;

class Iso2022JpEscapeDetector extends EscapeSequenceDecoder
{
    // Checks whether the byte at the given position continues an ISO-2022-JP escape sequence;
    // when a complete sequence is recognized, reports the character set it selects.
    @Override
    protected boolean isEscapeSequence(byte[] buf, int pos, byte value, boolean[] shiftChange, JisCharset[] nextChar)
    {
        boolean result = false;
        // Cleared on every call, so a true value from an earlier byte does not carry over.
        // nextChar[0] is written only when a sequence completes, so otherwise it keeps its old
        // value.
        shiftChange[0] = false;

        // Each position checks the bytes already in buf again instead of keeping state, so buf
        // must hold the earlier bytes of the sequence.
        switch (pos)
        {
            case 0:
                if (value == (byte)0x1b)
                {
                    result = true;
                }
                break;
            case 1:
                if (buf[0] == (byte)0x1b)
                {
                    switch (value)
                    {
                        case (byte)0x24:
                        case (byte)0x26:
                        case (byte)0x28:
                            result = true;
                            break;
                    }
                }
                break;

            case 2:
                // The literal 27 is the same value as the 0x1b tested at position 0.
                if (buf[0] == 27)
                {
                    if (buf[1] == 0x24)
                    {
                        switch (value)
                        {
                            case 0x40:
                            case 0x42:
                                result = true;
                                shiftChange[0] = true;
                                nextChar[0] = JisCharset.JIS_X_0208;
                                break;

                            // 0x1b 0x24 0x28 is only a prefix. It returns true without a shift,
                            // and it completes only with 0x44 at position 3.
                            case 0x28:
                                result = true;
                                break;

                        }
                    }
                    else if (buf[1] == 0x28)
                    {
                        switch (value)
                        {
                            // These cases fall through to a single branch: 0x49 selects
                            // JIS_X_0201, and 0x4a, 0x48 and 0x42 all select ASCII.
                            case 0x4a:
                            case 0x48:
                            case 0x49:

                            case 0x42:
                                result = true;
                                shiftChange[0] = true;
                                if (value == 0x49)
                                {
                                    nextChar[0] = JisCharset.JIS_X_0201;
                                }
                                else
                                {
                                    nextChar[0] = JisCharset.ASCII;
                                }
                                break;

                        }
                    }
                    else if (buf[1] == 0x26 && value == 0x40)
                    {
                        result = true;
                        shiftChange[0] = true;
                        nextChar[0] = JisCharset.ASCII;
                    }
                }
                break;

            case 3:
                if (buf[0] == 27 && buf[1] == 0x24 && buf[2] == 0x28 && value == 0x44)
                {
                    result = true;
                    shiftChange[0] = true;
                    nextChar[0] = JisCharset.JIS_X_0208;
                }
                break;

            // Position 4 or beyond always returns false, so no accepted sequence is longer than
            // four bytes.
            default:
                break;
        }
        return result;
    }
}
