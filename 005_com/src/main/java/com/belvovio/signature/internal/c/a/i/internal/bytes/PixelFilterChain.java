package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle;

/**
 * Passes pixels produced by a composer on to a pixel filler.
 */
public class PixelFilterChain implements Composer {
    /**
     * Both are kept as passed, shared with the caller.
     */
    private final PixelFiller writer;
    private final Composer filter;

    /**
     * Initializes a new instance of the PixelFilterChain class.
     *
     * @param _writer          The output device for the pixels.
     * @param lowPassiveFilter The composer that produces the pixels.
     */
    public PixelFilterChain(PixelFiller _writer, Composer lowPassiveFilter) {
        writer = _writer;
        filter = lowPassiveFilter;
    }

    /**
     * Lets the inner composer fill the pixels of the specified area and passes them to the output device.
     *
     * @param areaToWrite       The part of the area to process.
     * @param pixels            The pixels of the area.
     * @param pixelDataPosition Passed on to the inner composer.
     * @param imageRegion       Passed on to the inner composer.
     */
    @Override
    public void process(Rectangle areaToWrite, int[] pixels, Point2 pixelDataPosition, Point2 imageRegion) {
        // The composer fills the array first; the filler then receives that same array, so it
        // writes the composer's output for this area.
        this.filter.process(areaToWrite.Clone(), pixels, pixelDataPosition.Clone(), imageRegion.Clone());
        this.writer.fillPixels(areaToWrite.Clone(), pixels);

    }
}
