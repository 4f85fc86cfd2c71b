/*
 * Collects text runs from the context's frame. For some frames it collects a second time from a
 * cropped shadow mask and appends those runs too. The original frame is put back in a finally
 * block, so the context ends with it even when a step throws.
 */
package com.belvovio.signature.internal.barcode.detection;

public class TileReader {
    static public TextRunList readTile(RenderContext context) {
		TextRunList result;
        com.belvovio.signature.internal.barcode.raster.ImageFrame frame = context.getFrame();
        result = new TextRunList();
        try {
            byte shadowLevel = com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother.getShadowLevel(frame);
            float f = com.belvovio.signature.internal.barcode.analysis.ImageStats.measure(frame);

            result = RunCollector.collectRuns(context);

            // The last test limits f to between 0.92 and 1.08. With shadow level 0, an f of 0.95
            // passes and 0.3 fails.
            if (((((f > 0.2) && (f < 0.5)) || (f > 0.8)) && (shadowLevel == 0) && (Math.abs(f - 1) < 0.08))) {
                int[] count;
                com.belvovio.signature.internal.barcode.raster.Bitmap shadowMask;

                // make shadow mask
                count = new int[] {0};
                shadowMask = com.belvovio.signature.internal.barcode.core.finder.Finder.findMask(frame, count);

                // The second pass runs only when findMask reports a count above 10.
                if (count[0] > 10) {
                    // crop
					context.setFrame(new com.belvovio.signature.internal.barcode.raster.ImageFrame(com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper.crop(shadowMask, 1)));

                    // one more run
                    result.addRange(RunCollector.collectRuns(context));
                }
            }
        }
		finally {
			context.setFrame(frame);
		}
		return result;
    }
}
