package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.RasterImage;
import com.belvovio.signature.internal.pdf.RendererBase;

/**
 * Image drawer.
 */
final class ImageDrawer extends RendererBase {
    
    private ImageEffectStep renderer;
    private RenderContext options;
    
    /**
     * Initializes a new instance of the class.
     * @param renderer The renderer.
     * @param options The render context.
     */
    ImageDrawer(ImageEffectStep renderer, RenderContext options) {
        this.renderer = renderer;
        this.options = options;
    }
    
    /**
     * Renders image graphical primitive.
     * @param image The image descriptor.
     * @throws Exception If rendering fails.
     */
    @Override
    public final void render(RasterImage image) throws Exception {
        int imageFormat = ImageHeaders.detectFormat(image.getImageBytes());
        renderer.applyEffect(image, imageFormat, options);
    }
    
    /**
     * Transforms the brush if allowed.
     * @param brush The brush.
     * @return The brush.
     */
    @Override
    public final Brush2 transform(Brush2 brush) {
        return brush;
    }
    
    /**
     * Draws a path.
     * @param path The path.
     */
    @Override
    public final void drawShape(EmfPlusPathData path) {
        renderer.applyToCanvas(path, options);
    }
    
}
