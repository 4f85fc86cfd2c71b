package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * Matches a brace-delimited block. Nested brace pairs stay in the text, and only a closing brace
 * at depth 0 ends the match.
 */
public class BlockReader extends PatternNode {
    // Text collected by the last match.
    private String blockText;

    // Contains the text being compiled.
    private ManagedStringBuilder buffer;

    // Keeps track of any nested blocks.
    private int depth;

    public BlockReader(PatternNode node, byte[] parseData) {
        super(node, parseData);

        this.setGreedy(true);

        this.matchPatterns = new byte[][]{
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("{")
        };

        this.finalPatterns = new byte[][]{
                com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("}")
        };

        this.buffer = new ManagedStringBuilder();
    }

    // Returns the compiled BlockText.
    public final String attachChildren() {
        return this.blockText;
    }

    // Resets the text and the depth before a new match.
    @Override
    public void beginMatch() {
        // Without this reset, the text and depth from an earlier block would carry into the next
        // match.
        this.blockText = null;
        buffer = new ManagedStringBuilder();

        this.depth = 0;

        super.beginMatch();
    }

    // Returns the closing brace when it is found at the specified position outside nested blocks.
    @Override
    protected byte[] findMatch(int position, int[] parseOffset) {
        // -1 means no match at this position.
        parseOffset[0] = -1;

        byte[] outByte = com.belvovio.signature.internal.encoding.Encoding.getASCII().getBytes("}");

        if (ByteArrays.matchesAt(this.data, position, outByte)) {
            if (this.depth == 0) {
                parseOffset[0] = position;

                return outByte;
            }
        }

        return null;
    }

    // Tracks the nesting depth and appends the byte at the given position.
    @Override
    protected void advance(int appendLength) {
        // If we encounter a sub-block, then add it to the depth count.
        if ((this.data[appendLength] & 0xff) == 123) {
            this.depth++;
        }
        // If we encounter a sub-block being closed, then remove it from the count.
        else if ((this.data[appendLength] & 0xff) == 125) {
            this.depth--;
        }

        this.buffer.appendString(com.belvovio.signature.internal.encoding.Encoding.getASCII().getString(
                new byte[]{this.data[appendLength]}));

        super.advance(appendLength);
    }

    // Updates the BlockText to what's in the buffer.
    @Override
    protected void endMatch() {
        this.blockText = this.buffer.toString();

        super.endMatch();
    }
}
