/*
 * Parses the section bounded by StartKernPairs and EndKernPairs, handing its content to one
 * AfmKerningParser child and collecting each child result in a StateHolder.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class KernPairsTable extends BaseParser {
    private StateHolder kernPairs;

    public final StateHolder getKernPairs() {
        return kernPairs;
    }

    public KernPairsTable(StreamState input, BaseParser parent) {
        super(input, parent);
        startPatterns = new byte[][]{Encoding.getASCII().getBytes("StartKernPairs")};
        // Three end patterns let the closing keyword match with a CRLF, CR or LF line ending.
        endPatterns = new byte[][]{Encoding.getASCII().getBytes("EndKernPairs\r\n"),
                Encoding.getASCII().getBytes("EndKernPairs\r"), Encoding.getASCII().getBytes("EndKernPairs\n")};

        super.setChildren(new PatternNode[]{new AfmKerningParser(input, this)});

    }

    @Override
    public void beginMatch() {
        // A fresh holder per match keeps pairs from an earlier section out of this one's result.
        kernPairs = new StateHolder();
        super.beginMatch();
    }

    @Override
    protected void advance(int matchPos) {
        super.advance(matchPos);
    }

    /*
     * Adds the result of the child kerning parser as a new entry.
     */
    @Override
    public void accept(Object sender) {
        AfmKerningParser afmKerningParser;
        if ((afmKerningParser = TypeHelper.<AfmKerningParser>tryCast(sender, AfmKerningParser.class)) != null) {
            NameEntry stringListEntry = new NameEntry();
            // The child's attachChildren result becomes the entry value, with the index fixed at 0
            // for every entry.
            stringListEntry.setValue(afmKerningParser.attachChildren());
            stringListEntry.setIndex(0);
            getKernPairs().getState().addEntry(stringListEntry);
        }

        super.accept(sender);
    }
}
