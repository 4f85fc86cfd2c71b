package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.collections.Generic.GenericCollection;
import com.belvovio.signature.internal.thirdparty.vendor.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.vendor.runtime.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Implements a line scanner into default sections
 */
public class LineSplitter extends BaseParser implements DoubleListProvider {

    /**
     * Initializes a new instance of the class.
     *
     * @param textMetrics The parent text metrics.
     * @param reader      The parent.
     */
    public LineSplitter(TextMetrics textMetrics, BaseParser reader) {
        super(textMetrics, reader);
        // Starts empty for each new instance.
        this.matchBuffer = new byte[0][];
        // Listed longest first, with "\r\n" ahead of the single "\r" and "\n".
        this.newlines = new byte[][]
                {
                        Encoding.getASCII().getBytes("\r\n"),
                        Encoding.getASCII().getBytes("\r"),
                        Encoding.getASCII().getBytes("\n")
                };
        GenericList<PatternNode> children = new GenericList<PatternNode>();
        // Must stay at index 0, because beginMatch casts children[0] to TokenReader; any other
        // type there throws ClassCastException.
        children.addItem(new TokenReader(this, textMetrics.getLineHeight()));
        children.addItem(new LineTokenizer(textMetrics, this));
        // Both LineTokenizer children set the result's value in accept, so the one accepted last
        // wins.
        children.addItem(new LineTokenizer(textMetrics, this));
        super.setChildren(children.toArray(new PatternNode[0]));
    }

    /**
     * Gets the current result entry.
     *
     * @return The result entry.
     */
    public final NameEntry getResult() {
        return result;
    }

    @Override
    public final GenericCollection<Double> getDoubleList() {
        return doubleList;
    }

    private NameEntry result;
    private GenericCollection<Double> doubleList;

    /**
     * Prepares this instance for a new match.
     */
    @Override
    public void beginMatch() {
        // A new entry and list for every match, so objects handed out for an earlier match are not
        // changed by later ones. accept writes into result, so beginMatch must run first.
        result = new NameEntry();
        doubleList = new GenericCollection<Double>();
        ((TokenReader) super.getChildren()[0]).setEnabled(true);
        super.beginMatch();
    }

    /**
     * Determines if the pattern matches at the specified offset.
     *
     * @param offset   The offset.
     * @param matches  The match array.
     * @param variance Receives the offset.
     * @return {@code true} always.
     */
    @Override
    protected boolean matchesAt(int offset, byte[][] matches, int[] variance) {
        // Always succeeds and consumes nothing: the reported offset is unchanged and the match is
        // empty.
        variance[0] = offset;
        matches[0] = new byte[0];
        return true;
    }

    /**
     * Advances the specified steps.
     *
     * @param steps The number of steps.
     */
    @Override
    protected void advance(int steps) {
        super.advance(steps);
    }

    /**
     * Accepts the specified entry.
     *
     * @param entry The entry.
     */
    @Override
    public void accept(Object entry) {
        TokenReader headerEntry;
        LineTokenizer tokenizerEntry;
        if ((headerEntry = TypeHelper.tryCast(entry, TokenReader.class)) != null) {
            // The TokenReader supplies the name.
            this.result.setName(headerEntry.attachChildren());
        } else if ((tokenizerEntry = TypeHelper.tryCast(entry, LineTokenizer.class)) != null) {
            // A LineTokenizer supplies the value and resets the index to 0.
            this.result.setValue(tokenizerEntry.getText());
            this.result.setIndex(0);
        }
        // Every entry, matched or not, is still passed on to the base class.
        super.accept(entry);
    }
}
