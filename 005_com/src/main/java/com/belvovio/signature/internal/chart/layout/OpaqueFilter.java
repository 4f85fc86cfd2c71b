package com.belvovio.signature.internal.chart.layout;

/**
 * "Opaque" filter. Makes every pixel with a non-zero alpha fully opaque and every other pixel fully transparent.
 */
public class OpaqueFilter extends VersionedElement
    implements ColorTransformSource<AlphaNormalizer>, Provider, ThresholdMarker
{
    OpaqueFilter(IChartElement element)
    {
        super(element);
    }

    /**
     * Gets “opaque” filter.
     */
    public AlphaNormalizer getFilterType()
    {
        return AlphaNormalizer.INSTANCE;
    }

    @Override
    PixelGrid transform(PixelGrid pixelGrid, ISlide slide, FloatColor defaultColor)
    {
        for (int i = 0; i < pixelGrid.getPixels().length; i++)
        {
            // Alpha is the top byte of each ARGB pixel.
            int opacity = (pixelGrid.getPixels()[i] >> 24) & 0xff;
            // Any non-zero alpha becomes 255, e.g. 0x10ABCDEF becomes 0xFFABCDEF; zero alpha keeps
            // RGB and stays transparent.
            pixelGrid.getPixels()[i] = ((opacity > 0) ? pixelGrid.getPixels()[i] | 0xff000000 : pixelGrid.getPixels()[i] & 0xffffff);
        }
        // Pixels are changed in place; the same grid is returned.
        return pixelGrid;
    }

    @Override
    public FillBase getProvider()
    {
        return getFilterType();
    }
}
