package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.frames.ImageFrame;
import com.belvovio.signature.internal.barcode.engine.common.imaging.processing.FrameUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

/**
 * Runs collector filter
 */
public class RunCollector extends BarFilter {

    /**
     * Collects all found text runs from specified kernel
     *
     * @param context rendering context and image information
     */
    public static TextRunList collectRuns(RenderContext context) {
        // Always returns a list. A null or empty detection result gives an empty one.
        TextRunList runs = new TextRunList();
        TextRunList collected = BarcodeLocator.detectBarcodes(context);
        if ((collected != null) && (collected.size() > 0))
            runs.addRange(collected);
        return runs;
    }

    /**
     * Processes runs collection and returns them
     *
     * @param context rendering context surface
     */
    @Override
    public void process(RenderContext context) {
        // Detection runs on a copy of the current frame. The finally block restores the original
        // even if detection throws.
        ImageFrame savedbitmap = context.getFrame();
        try {
            context.setFrame(new ImageFrame(FrameUtils.copyFrame(context.getFrame())));
            TextRunList runs = collectRuns(context);
            context.getPalette().addRange(runs);
        } finally {
            context.setFrame(savedbitmap);
        }
    }

    @Override
    public void dispatch(RenderContext context) {
        // Unsupported graphics types add nothing, neither runs nor snapshots.
        if (!this.supportsFilter(context.getGraphics()))
            return;
        TextRunList runs = TileReader.readTile(context);
        context.getPalette().addRange(runs);
        context.getPalette().snapshots.addRange(runs.snapshots);
    }

    /**
     * Checks whether the specified filter type is supported
     *
     * @param filter pluggable filter object
     */
    private boolean supportsFilter(BarCodeTypeBase filter) {
        return TypeSignatureChecker.matchesAlternateTypes(filter);
    }
}
