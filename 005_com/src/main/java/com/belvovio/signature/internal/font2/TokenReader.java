package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * Reads one token, ending at a space, line break, '{' or '['. Spaces are left out of the text.
 */
public class TokenReader extends PatternNode {
    // Text collected by the last match.
    private String tokenText;

    // Contains the text being compiled.
    private ManagedStringBuilder buffer;

    public TokenReader(PatternNode node, byte[] parseData) {
        super(node, parseData);

        // There is no start pattern: matchesAt below accepts every position.
        this.matchPatterns = new byte[0][];

        this.finalPatterns = new byte[][]{
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes(" "),
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("{"),
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("["),
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("\r"),
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("\n")
        };

        // Create new buffer to store token specific text data.
        this.buffer = new ManagedStringBuilder();
    }

    public final String attachChildren() {
        return this.tokenText;
    }

    // Resets the text before a new match.
    @Override
    public void beginMatch() {
        this.tokenText = null;
        buffer = new ManagedStringBuilder();

        super.beginMatch();
    }

    // Matches at any position with an empty pattern.
    @Override
    protected boolean matchesAt(int position, byte[][] matchBuffer, int[] appendLength) {
        // Reports an empty match at the current position, so the token starts there.
        appendLength[0] = position;
        matchBuffer[0] = new byte[0];

        return true;
    }

    // Finds the finalize-match pattern at the specified position; a terminator other than
    // a space or line break is left for the next node.
    @Override
    protected byte[] findMatch(int position, int[] parseOffset) {
        byte[] appendData = super.findMatch(position, parseOffset);

        if ((appendData != null) && ((this.data[parseOffset[0]] & 0xff) != (com.belvovio.signature.internal.encoding.Encoding.getASCII()
                .getBytes(" ")[0] & 0xff)) && ((this.data[parseOffset[0]] & 0xff) != (
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("\r"
                )[0] & 0xff)) && ((this.data[parseOffset[0]] & 0xff) != (com.belvovio.signature.internal.encoding.Encoding.getASCII()
                .getBytes("\n")[0] & 0xff))) {
            // Stepping back one byte leaves the '{' or '[' unread for the next node.
            parseOffset[0] = position - 1;
        }

        return appendData;
    }

    // Appends the byte at the given position unless it is a space.
    @Override
    protected void advance(int appendLength) {
        // 32 is ASCII space.
        if ((this.data[appendLength] & 0xff) != 32) {
            this.buffer.appendString(com.belvovio.signature.internal.encoding.Encoding.getASCII().getString(
                    new byte[]{this.data[appendLength]}));
        }

        super.advance(appendLength);
    }

    // Updates the text property of this Node with what's in the text buffer, and disables this Node.
    @Override
    protected void endMatch() {
        this.tokenText = this.buffer.toString();

        // The node reads a single token. It stays disabled until it is enabled again.
        this.setEnabled(false);

        super.endMatch();
    }
}
