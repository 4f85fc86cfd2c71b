/*
 * Probe that looks for one fixed four-byte escape sequence, starting with the escape byte 27, in
 * the detector's buffer. It reports a match only when scorePatterns gives a nonzero confidence.
 */
package com.belvovio.signature.internal.pdf;

final class Iso2022KrRecognizer extends ViewParser
{
    private byte[][] patterns;

    @Override
    public final String getName()
    {
        return "ISO-2022-KR";
    }

    Iso2022KrRecognizer()
    {
        byte[][] patternSet = new byte[1][4];
        byte[] pattern = new byte[4];
        patternSet[0] = pattern;
        patternSet[0][0] = 27;
        patternSet[0][1] = 36;
        patternSet[0][2] = 41;
        patternSet[0][3] = 67;
        this.patterns = patternSet;
    }

    @Override
    public final CharsetMatch match(EncodingDetector det)
    {
        final int confidence;
        confidence = scorePatterns(det.getBuffer(), det.getBufferLength(), this.patterns);
        // Zero means no sequence was found, so this probe offers no match.
        if (confidence == 0)
        {
            return null;
        }
        return new CharsetMatch(det, this, confidence);
    }
}
