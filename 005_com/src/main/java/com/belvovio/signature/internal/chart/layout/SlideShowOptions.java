package com.belvovio.signature.internal.chart.layout;

/**
 * The parameters to export slideshow
 */
public class SlideShowOptions extends ExportOptionsBase implements ISlideShowOptions
{
    
    /**
     * True to save all metafiles as png images
     */
    private boolean saveMetafilesAsPng = true;
    /**
     * True to draw slides with a frame
     */
    private boolean drawSlidesFrame;
    /**
     * True to show hidden slides
     */
    private boolean showHiddenSlides;

    /**
     * Return the flag defining that hidden slides are shown; false by default.
     */
    public final boolean getShowHiddenSlides()
    {
        return showHiddenSlides;
    }
    
    /**
     * Return the flag defining that metafiles will be saved as .png images
     */
    public final boolean getSaveMetafilesAsPng()
    {
        // Defaults to true, unlike the frame and hidden slide flags, which start as false.
        return saveMetafilesAsPng;
    }
    
    /**
     * Return the flag defining that slides have a frame
     */
    public final boolean getDrawSlidesFrame()
    {
        return drawSlidesFrame;
    }
}
