/*
 * Collects the bytes between a pair of square brackets into a string, counting nested brackets so
 * that only the matching close bracket ends the match. beginMatch resets the state. advance
 * records each byte and tracks depth. findMatch accepts a close bracket only at depth zero, and
 * endMatch turns the collected bytes into the text that getText returns.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/// <summary>
/// Extracts text matched by square brackets, including only matching brackets
/// </summary>
public class BracketParser extends PatternNode {
    private String text;
    private ManagedStringBuilder builder;
    /**
     * Nesting level of brackets seen by advance; findMatch ends the match only while it is zero.
     */
    private int depth;

    public BracketParser(PatternNode parent, byte[] data) {
        super(parent, data);
        setGreedy(true);
        matchPatterns = new byte[1][];
        matchPatterns[0] = Encoding.getASCII().getBytes("[");
        finalPatterns = new byte[1][];
        finalPatterns[0] = Encoding.getASCII().getBytes("]");
        builder = new ManagedStringBuilder();
    }

    public final String getText() {
        return text;
    }

    @Override
    public void beginMatch() {
        text = null;
        builder = new ManagedStringBuilder();
        depth = 0;

        super.beginMatch();
    }

    @Override
    protected byte[] findMatch(int start, int[] foundPos) {
        foundPos[0] = -1;
        byte[] closeBracket = Encoding.getASCII().getBytes("]");
        // For inner text a[b]c, the inner [ raises depth to 1 before its ] is reached, so that ]
        // is not taken as the end; that ] then brings depth back to 0.
        if (ByteArrays.matchesAt(data, start, closeBracket) && depth == 0) {
            foundPos[0] = start;
            return closeBracket;
        }

        return null;
    }

    @Override
    protected void advance(int pos) {
        if ((data[pos] & 0xFF) == 0x5B) //[
            depth++;
        else if ((data[pos] & 0xFF) == 0x5D)//]
            depth--;

        // Each byte is decoded on its own as ASCII and appended to the builder.
        builder.appendString(Encoding.getASCII().getString(new byte[]{data[pos]}));

        super.advance(pos);
    }

    @Override
    protected void endMatch() {
        text = builder.toString();
        super.endMatch();
    }
}
