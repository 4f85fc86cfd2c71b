/*
 * Color transform over a pixel grid that keeps visible only the pixels whose alpha byte is 255;
 * getInstance and getProvider both hand out the shared AlphaFilter.INSTANCE.
 */
package com.belvovio.signature.internal.chart.layout;

public class ImageTransform extends VersionedElement implements ColorTransformSource<AlphaFilter>, Provider, EffectContainer2 {
    ImageTransform(IChartElement element) {
        super(element);
    }

    public AlphaFilter getInstance() {
        return AlphaFilter.INSTANCE;
    }

    // Pixels become fully opaque when their alpha is full, fully transparent otherwise.
    @Override
    PixelGrid transform (PixelGrid grid, ISlide slide, FloatColor accentColor)
    {
        for (int i = 0; i < grid.getPixels().length; i++)
        {
            // The shift is arithmetic and sign-extends, so the mask is needed: 0x80FF0000 >> 24
            // gives 0xFFFFFF80, which masks to 128.
            int alpha = (grid.getPixels()[i] >> 24) & 0xff;
            // With alpha 128, which is below 255, that pixel becomes 0x00FF0000, while 0xFF00FF00
            // keeps all its bits; the grid is edited through getPixels() and the same grid object
            // is returned.
            grid.getPixels()[i] = alpha >= 255 ? grid.getPixels()[i] | 0xff000000 : grid.getPixels()[i] & 0x00ffffff;
        }
        return grid;
    }

    @Override
    public FillBase getProvider() {
        return getInstance();
    }
}
