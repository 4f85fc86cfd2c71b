/*
 * Collects a run of ASCII letters from a byte buffer by hooking the match steps of its PatternNode
 * base. beginMatch clears the text and the buffer, advance appends each matched letter byte, and
 * endMatch turns the buffer into the text that getText returns. No ordinary match patterns are
 * set, so letters are detected here rather than by byte patterns, and a single ASCII space is the
 * only final pattern.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.impl.regex.Regex;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class LetterTokenizer extends PatternNode {
    private ManagedStringBuilder tokenBuffer;
    private static Regex         letterPattern = new Regex("[a-zA-Z]", 0);
    private String               text;

    public LetterTokenizer(PatternNode parent, byte[] data) {
        super(parent, data);
        tokenBuffer = new ManagedStringBuilder();
        matchPatterns = new byte[0][];
        finalPatterns = new byte[][] {Encoding.getASCII().getBytes(" ")};
    }

    public final String getText() {
        return text;
    }

    @Override public void beginMatch() {
        text = null;
        tokenBuffer = new ManagedStringBuilder();
        super.beginMatch();
    }

    @Override protected boolean matchesAt(int index, byte[][] matches, int[] start) {
        String ch = Encoding.getASCII().getString(new byte[] {data[index]});
        if (letterPattern.isMatch(ch)) {
            // A letter yields a zero-length match starting at this index.
            start[0] = index;
            matches[0] = new byte[0];
            return true;
        }
        return super.matchesAt(index, matches, start);
    }

    /**
     * Appends the byte at the matched index as one ASCII character before the base class moves on.
     */
    @Override protected void advance(int matchedIndex) {
        String ch = Encoding.getASCII().getString(new byte[] {data[matchedIndex]});
        tokenBuffer.appendString(ch);
        super.advance(matchedIndex);
    }

    @Override protected void endMatch() {
        text = tokenBuffer.toString();
        super.endMatch();
    }
}
