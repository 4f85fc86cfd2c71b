/*
 * Collects the bytes consumed during one match of the base parser into a text buffer, using a KPX
 * marker and three line-end markers. beginMatch clears the previous text and starts a new buffer,
 * advance appends each consumed byte as an ASCII character, and endMatch publishes the collected
 * text, which attachChildren then returns.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class AfmKerningParser extends BaseParser {
    private String next;

    /**
     * Returns null from beginMatch until the next endMatch completes.
     */
    public final String attachChildren() {
        return this.next;
    }

    private ManagedStringBuilder kernPairRaw;

    public AfmKerningParser(StreamState stream, BaseParser item) {
        super(stream, item);

        this.kerningMarkers = new byte[][]{Encoding.getASCII().getBytes("KPX")};

        this.lineEndMarkers = new byte[][]{Encoding.getASCII().getBytes("\r\n"), Encoding.getASCII().getBytes("\r"), Encoding.getASCII().getBytes("\n")};

        super.setPatterns(new PatternNode[0]);
    }

    @Override
    public void beginMatch() {
        this.next = null;
        this.kernPairRaw = new ManagedStringBuilder();

        super.beginMatch();
    }

    @Override
    protected void advance(int amount) {
        this.kernPairRaw.appendString(Encoding.getASCII().getString(new byte[]{this.data[amount]}));

        super.advance(amount);
    }

    @Override
    public void accept(Object item) {
        super.accept(item);
    }

    @Override
    protected void endMatch() {
        this.next = this.kernPairRaw.toString();

        super.endMatch();
    }
}
