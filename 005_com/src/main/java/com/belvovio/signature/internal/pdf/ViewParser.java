package com.belvovio.signature.internal.pdf;

/**
 * Base for charset probes that recognize escape sequences.
 *
 */
public abstract class ViewParser extends CharsetProbe
{
    /**
     * Returns 0..100. Escape bytes that start a known sequence count as hits, others as misses. A
     * penalty applies when hits plus shift bytes are fewer than five. Every pattern must start
     * with 27.
     */
    static int scorePatterns(byte[] input, int len, byte[][] patterns)
    {
        int hits = 0;
        int misses = 0;
        int shifts = 0;
        for (int i = 0; i < len; i++)
        {
            if (input[i] == 27)
            {
                // an escape byte: try to match one of the escape sequences here
                int matchsize = 0;
                byte[][] pat = patterns;
                int idx = i;
                int buflen = len;
                byte[] buf = input;
                int _len = pat.length;
                for (int j = 0; j < _len; j++)
                {
                    byte[] pattern = pat[j];
                    // if the sequence does not fit into the buffer, try the next one
                    if (buflen - idx < pattern.length)
                    {
                        matchsize = 0;
                        continue;
                    }
                    // the escape byte itself is already matched
                    for (int k = 1; k < pattern.length; k++)
                    {
                        if (pattern[k] == buf[idx + k])
                        {
                            matchsize++;
                        }
                        else
                        {
                            matchsize = 0;
                        }
                        if (matchsize == pattern.length - 1)
                        {
                            break;
                        }
                    }
                    if (matchsize == pattern.length - 1)
                    {
                        // whole sequence matched; no need to search others
                        matchsize = pattern.length;
                        break;
                    }
                    matchsize = 0;
                }
                if (matchsize > 0)
                {
                    hits++;
                    // skip the rest of the escape sequence
                    i += matchsize - 1;
                }
                else
                {
                    misses++;
                }
            }
            // count shift-in and shift-out bytes
            if (input[i] == 14 || input[i] == 15)
            {
                shifts++;
            }
        }
        if (hits == 0)
        {
            return 0;
        }
        // For example, 3 hits and 1 miss give (300 - 100) / 4 = 50. With no shift bytes the
        // penalty is (5 - 3) * 10 = 20, leaving 30.
        int confidence = (hits * 100 - misses * 100) / (hits + misses);
        // few good sequences: either eight bit encoding or plain ascii
        if (hits + shifts < 5)
        {
            // punish lack of confidence
            confidence -= (5 - (hits + shifts)) * 10;
        }
        if (confidence < 0)
        {
            confidence = 0;
        }
        return confidence;
    }
}
