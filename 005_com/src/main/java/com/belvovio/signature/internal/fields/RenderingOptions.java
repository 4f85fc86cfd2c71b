package com.belvovio.signature.internal.fields;

/// 
/// Specifies document rendering options.
/// 
public class RenderingOptions
{
    private int emfPlusDualRendering = 0;
    private int renderingMode = 0;
    private boolean useEmfEmbeddedToWmf = true;
    private boolean emulateRasterOperations = true;

    /// 
    /// Gets the rendering mode.
    /// 
    /// The rendering mode.
    public int getRenderingMode()
    {
        return renderingMode;
    }

    /// 
    /// Sets the rendering mode.
    /// 
    /// The rendering mode.
    public void setRenderingMode(int value)
    {
        renderingMode = value;
    }

    /// 
    /// Gets the EMF+ Dual rendering mode used when rendering metafiles.
    /// 
    /// The EMF+*Dual fallback processing mode.
    /// Property is only effective for documents containing EMF+*Dual metafiles. For more information about fallback processing of EMF+*Dual metafiles, see [MS-EMFPLUS] 2.2.2.8.
    public int getEmfPlusDualRenderingMode()
    {
        return emfPlusDualRendering;
    }

    /// 
    /// Gets a value indicating whether to use embedded EMF data when rendering metafiles.
    /// 
    /// true to use embedded EMF data when rendering metafiles; otherwise, false.
    /// When file contains embedded EMF data, this information in general are more correct than in WMF data.
    public boolean getUseEmfEmbeddedToWmf()
    {
        return useEmfEmbeddedToWmf;
    }

    /// 
    /// Gets a value indicating whether to emulate ternary raster operations when rendering metafiles.
    /// 
    /// true to emulate ternary raster operations when rendering metafiles; otherwise, false.
    /// Emulating of ternary raster operations is rarely used because it means getting significant performance penalty for each operation.
    public boolean getEmulateRasterOperations()
    {
        return emulateRasterOperations;
    }

    /// 
    /// Sets a value indicating whether to emulate ternary raster operations when rendering metafiles.
    /// 
    /// Value of true to emulate ternary raster operations when rendering WMF metafiles; otherwise, false.
    public void setEmulateRasterOperations(boolean value)
    {
        emulateRasterOperations = value;
    }

    /**
     * The object returned by document.getMacroHandler() is used as the options for the new
     * rendering context.
     */
    final com.belvovio.signature.internal.pdf.RenderingContext toRenderingOptions(Document2 document, boolean optimizeOutput)
    {
        return toRenderingOptions(document.getMacroHandler(), optimizeOutput);
    }

    final com.belvovio.signature.internal.pdf.RenderingContext toRenderingOptions(com.belvovio.signature.internal.pdf.Options2 options, boolean optimizeOutput)
    {
        // A new context is built on every call, and nothing is cached between calls.
        com.belvovio.signature.internal.pdf.RenderingContext ro = new com.belvovio.signature.internal.pdf.RenderingContext(options);
        int value;
        // Only modes 0, 1 and 2 are accepted. The setter stores any int, so an out-of-range value
        // surfaces here as IllegalArgumentException, not when it is set.
        switch (getRenderingMode())
        {
            case 0:
                value = 0;
                break;
            case 1:                
                value = 1;
                break;
            case 2:
                value = 2;
                break;
                default:
            throw new IllegalArgumentException("Parameter name: value");               
        }
        ro.setRenderingMode(value);
        // The EMF+ dual mode follows the same rule, and any value outside 0 to 2 throws.
        switch (getEmfPlusDualRenderingMode())
        {
            case 0:
                value = 0;
                break;
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            default:
                throw new IllegalArgumentException("Parameter name: value");
        }
        ro.setEmfPlusDualRenderingMode(value);
        ro.setUseEmfEmbeddedToWmf(getUseEmfEmbeddedToWmf());
        ro.setEmulateRasterOperations(getEmulateRasterOperations());
        // optimizeOutput comes from the caller, not from these options, so the same options can
        // produce both optimized and unoptimized contexts.
        ro.setOptimizeOutput(optimizeOutput);
        return ro;
    }
}
