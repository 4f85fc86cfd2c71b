/*
 * Acts only when Aztec is among the requested types. It scans the frame in edge mode, detects
 * candidates, and hands them to an Aztec detector and then a skew detector, appending their text
 * runs to the context's palette list. pendingEdges carries state across calls. Before detection, a
 * candidate with the same position and size as one matched in an earlier pass is marked matched.
 * After detection, candidates that were unmatched before and are matched now are appended to
 * pendingEdges.
 */
package com.belvovio.signature.internal.barcode.detection;

import java.util.Iterator;

public class ContourFilter extends BarFilter
{
    /**
     * Kept across process calls; the shown code only ever appends to it.
     */
    private com.belvovio.signature.internal.barcode.collections.ObjectList<com.belvovio.signature.internal.aztec.code.Candidate> pendingEdges
            = new com.belvovio.signature.internal.barcode.collections.ObjectList<>();

    private void traceEdges(RenderContext source, TextRunList handler)
    {
        TileIterator iterator = new TileIterator(
                source, com.belvovio.signature.internal.barcode.imaging.ScanMode.EDGE
        );

        com.belvovio.signature.internal.barcode.collections.ObjectList<com.belvovio.signature.internal.aztec.code.Candidate> candidates =
                new com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection.Detector(source.getFrame(), 128).detect(iterator);

        // mark candidates already matched in an earlier pass
        for (int i = 0; i < candidates.size(); i++)
        {
            for (int j = 0; j < pendingEdges.size(); j++)
            {
                // A match needs equal x, y and size, a current candidate not yet matched, and a
                // remembered entry that is matched. The break stops at the first such entry.
                if (candidates.get(i).getX() == pendingEdges.get( j).getX()
                    && candidates.get(i).getY() == pendingEdges.get( j).getY()
                    && candidates.get(i).getSize() == pendingEdges.get( j).getSize()
                    && !candidates.get(i).isMatched()
                    && pendingEdges.get( j).isMatched())
                {
                    candidates.get(i).setMatched(true);
                    break;
                }
            }
        }

        // Snapshot of the indices still unmatched after pre-marking, taken before the detectors
        // run so the flags can be compared afterwards.
        var singles = new com.belvovio.signature.internal.barcode.collections.ObjectList<Integer>();
        for (int i = 0; i < candidates.size(); i++)
        {
            if (!candidates.get(i).isMatched())
            {
                singles.add(Integer.valueOf(i));
            }
        }

        // Both detectors get the same candidates list. Their runs are cast to TextRun and appended
        // to handler, Aztec runs first and skew runs second.
        Iterator runs = new com.belvovio.signature.internal.aztec.detect.AztecDetector(source.getFrame()).detectCandidates(candidates).iterator();
        while (runs.hasNext())
        {
            handler.add((TextRun) runs.next());
        }

        runs = new com.belvovio.signature.internal.aztec.detect.SkewDetector(source.getFrame()).detectCandidates(candidates).iterator();
        while (runs.hasNext())
        {
            handler.add((TextRun) runs.next());
        }

        // Only candidates that were in singles but are matched now are remembered, that is, those
        // whose flag turned true during this pass.
        for (int i = 0; i < candidates.size(); i++)
        {
            if (candidates.get(i).isMatched()
                && singles.contains(Integer.valueOf(i)))
            {
                pendingEdges.add(candidates.get(i));
            }
        }
    }

    @Override
    public void process(RenderContext source)
    {
        // Skips all work unless the requested types include AZTEC; the runs found go to
        // source.getPalette().
        if (source.getGraphics().matchesAny(
                new com.belvovio.signature.internal.barcode2.BarCodeTypeBase[]{ com.belvovio.signature.internal.barcode2.CodeConstants.AZTEC }))
        {
            this.traceEdges(source, source.getPalette());
        }
    }
}
