/*
 * Recognises ISO-2022-JP escape sequences one byte at a time. matchEscape gets the count bytes
 * already matched in bits plus the next byte c, and returns true while c can still extend a known
 * sequence. On the byte that completes a sequence it sets escape[0] and stores the designated
 * charset in symbol[0].
 */
package com.aspose.tasks.private_.codepage;

class Iso2022EscapeMatcher extends EscapeDetectorBase
{
    @Override
    protected boolean matchEscape(byte[] bits, int count, byte c, boolean[] escape, Iso2022CharsetSet[] symbol)
    {
        // Cleared on every call, so a true result with escape[0] still false means the bytes so
        // far are only a prefix and more must be fed.
        escape[0] = false;
        switch (count)
        {
            case 0:
                return (c == 0x1B);

            case 1:
                return bits[0] == 0x1B && (c == 0x24 || c == 0x28 || c == 0x26);

            case 2:
                if (bits[0] == 0x1B)
                {
                    if (bits[1] == 0x24)
                    {
                        if (c != 0x40 && c != 0x42 && c != 0x28)
                            break;
                        // ESC $ ( is only a prefix of the four-byte ESC $ ( D, so it matches
                        // without completing.
                        if (c == 0x28)
                            return true;
                        escape[0] = true;
                        symbol[0] = Iso2022CharsetSet.JIS_X_0208;
                        return true;
                    }
                    if (bits[1] == 0x28)
                    {
                        if (c != 0x42 && c != 0x48 && c != 0x49 && c != 0x4A)
                            break;
                        escape[0] = true;
                        if (c == 0x49)
                        {
                            symbol[0] = Iso2022CharsetSet.JIS_X_0201;
                            return true;
                        }
                        symbol[0] = Iso2022CharsetSet.ASCII;
                        return true;
                    }
                    if (bits[1] == 0x26 && c == 0x40)
                    {
                        escape[0] = true;
                        symbol[0] = Iso2022CharsetSet.ASCII;
                        return true;
                    }
                }

                break;

            case 3:
                if (bits[0] == 0x1B && bits[1] == 0x24 && bits[2] == 0x28 && c == 0x44)
                {
                    escape[0] = true;
                    symbol[0] = Iso2022CharsetSet.JIS_X_0208;
                    return true;
                } else
                {
                    break;
                }
        }
        // Any byte that fits no sequence, and any count above 3, ends here with false.
        return false;
    }
}
