/*
 * Holds image export settings with fixed starting values: 96 by 96 DPI, pixel format 32 and
 * compression type 0, plus hidden-slide and comment flags. It also keeps a document info object
 * and a format Size, both prepared in the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.Size;

/**
 * Image export options.
 */
public class ImageExportOptions extends ExportOptionsBase implements TimelineItem 
{
    public ImageExportOptions()
    {
        // Field initializers run before this body, so formatSettings already holds a new Size when
        // the EMPTY values are copied into it.
        Size.EMPTY.copyTo(formatSettings);
        documentInfo = new DocumentInfoImpl();
    }

    /**
     * Provides access to document info
     */
    public final DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }
    
    private Size formatSettings = new Size();
    
    /**
     * Package-private, and returns the stored Size itself, so a caller that changes it changes
     * these options.
     */
    Size getFormatSettings() {
        return formatSettings;
    }
    
    private long dpiX = 96;
    private long dpiY = 96;
    
    public final long getDpiX()
    {
        return dpiX;
    }

    public final long getDpiY()
    {
        return dpiY;
    }
    
    private int compressionType = 0;
    
    public final int getCompressionType()
    {
        return compressionType;
    }
    
    private int pixelFormat = 32;
    
    public final int getPixelFormat()
    {
        return pixelFormat;
    }
    
    private boolean showHiddenSlides;
    
  
    
    private boolean includeComments;

    @Deprecated
    public final boolean getIncludeComments() {
        return includeComments;
    }

    

    private DocumentInfoImpl documentInfo;

    
}
