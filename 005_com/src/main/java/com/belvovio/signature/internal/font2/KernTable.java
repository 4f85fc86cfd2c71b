/*
 * Parses the StartKernData to EndKernData section through two children, KernPairsTable and
 * TrackKernFeature. It keeps the holder each child produced as its own pair data and track data.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;

public class KernTable extends BaseParser {
    private StateHolder kernPairs;

    private StateHolder kernData;

    public KernTable(StreamState input, BaseParser parent) {
        super(input, parent);
        startPatterns = new byte[][]{Encoding.getASCII().getBytes("StartKernData")};
        endPatterns = new byte[][]{Encoding.getASCII().getBytes("EndKernData\r\n"),
                Encoding.getASCII().getBytes("EndKernData\r"), Encoding.getASCII().getBytes("EndKernData\n")};

        // Both children read the same input stream and report back to this parser through accept.
        super.setChildren(new PatternNode[]{new KernPairsTable(input, this), new TrackKernFeature(input, this)});
    }

    public final StateHolder getKernPairs() {
        return kernPairs;
    }

    public final StateHolder getKernData() {
        return kernData;
    }

    @Override
    public void beginMatch() {
        // Both holders start empty on each match, so a section that lacks one child still yields
        // an empty holder rather than null or older data.
        kernPairs = new StateHolder();
        kernData = new StateHolder();
        super.beginMatch();

    }

    @Override
    protected void advance(int matchPos) {
        super.advance(matchPos);
    }

    /*
     * Takes over the results of the child parsers.
     */
    @Override
    public void accept(Object sender) {
        KernPairsTable kernPairsTable;
        TrackKernFeature trackKernFeature;
        if ((kernPairsTable = TypeHelper.<KernPairsTable>tryCast(sender, KernPairsTable.class)) != null) {
            // The child's holder replaces ours by reference rather than being merged, so a second
            // pairs section would override the first.
            kernPairs = kernPairsTable.getKernPairs();
        } else if ((trackKernFeature = TypeHelper.<TrackKernFeature>tryCast(sender, TrackKernFeature.class)) != null)

        {
            kernData = trackKernFeature.getTrackKernTable();
        }

        super.accept(sender);
    }
}
