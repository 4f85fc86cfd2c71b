/*
 * Collects one line of ASCII text at a time on top of BaseParser: each consumed byte is appended
 * to a buffer, and when a match ends the buffer becomes the text. The parser is optional, has no
 * start patterns and ends on CRLF, CR or LF.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class LineTokenizer extends BaseParser {
    private String text;
    private ManagedStringBuilder lineBuffer;

    public final String getText() {
        return this.text;
    }

    public LineTokenizer(StreamState input, BaseParser parent) {
        super(input, parent);
        setOptional(true);
        this.matchPatterns = new byte[0][];
        this.finalPatterns = new byte[][]{Encoding.getASCII().getBytes("\r\n"), Encoding.getASCII().getBytes("\r"), Encoding.getASCII().getBytes("\n")};
        this.lineBuffer = new ManagedStringBuilder();
    }

    @Override
    public void beginMatch() {
        // text reads as null from here until endMatch, and each match gets a fresh buffer so no
        // characters carry over from the previous line.
        this.text = null;
        this.lineBuffer = new ManagedStringBuilder();
        super.beginMatch();
    }

    @Override
    protected void endMatch() {
        this.text = this.lineBuffer.toString();
        super.endMatch();
    }

    @Override
    protected void advance(int pos) {
        // Each byte is decoded on its own as ASCII, so the line grows by one character per
        // consumed byte.
        this.lineBuffer.appendString(Encoding.getASCII().getString(new byte[]{this.data[pos]}));
        super.advance(pos);
    }

    @Override
    protected boolean matchesAt(int pos, byte[][] pattern, int[] length) {
        // Reports an empty pattern ending at pos for every position, so this check never rejects a
        // byte.
        length[0] = pos;
        pattern[0] = new byte[0];
        return true;
    }
}
