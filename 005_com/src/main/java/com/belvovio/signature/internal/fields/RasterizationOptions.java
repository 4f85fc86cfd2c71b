/*
 * Rendering options whose save format is fixed at 48. They carry a rasterize-transformed flag
 * (default true), a font configuration and the fallback font name "Arial", all of which
 * createSaveContext copies into a new SaveContext.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontConfig;
import com.belvovio.signature.internal.pdf.SaveContext;

public class RasterizationOptions extends  RenderOptionsBase {
    private boolean rasterizeTransformed = true;
    /**
     * Font configuration.
     */
    private FontConfig fontSettings = new FontConfig();

    /**
     * Font name used as fallback.
     */
    private String fallbackFontName = "Arial";


    @Override
    public int getSaveFormat()
    {
        return 48;
    }

    /**
     * Gets whether transformed elements are rasterized.
     */
    public boolean getRasterizeTransformedElements()
    {
        return rasterizeTransformed;
    }

    /**
     * Builds a new SaveContext on each call from the document's macro handler, then applies the
     * output options, the optimize flag, the rasterize flag and both font settings.
     */
    final SaveContext createSaveContext(Document2 document)
    {
        SaveContext sc = new SaveContext(document.getMacroHandler());
        sc.setRenderingOptions(this.getOutputOptions().toRenderingOptions(document, this.getOptimizeOutput()));
        sc.setRasterizeTransformedElements(this.getRasterizeTransformedElements());
        sc.setFontSettings(fontSettings);
        sc.setFallbackFontName(fallbackFontName);
        return sc;
    }

}
