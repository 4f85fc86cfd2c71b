package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.pdfwriter.ViewerOptions;

/// <summary>
/// Provides access to options that are related to a layout presentation. 
/// </summary>
public class PresentationOptions extends ExportOptionsBase implements Item {
    /**
     * Created once in the constructor, so getViewerOptions() returns the same instance for the
     * whole life of these options.
     */
    private final ViewerOptions viewerOptions;
    /**
     * Both flags start false, and no setter for them is shown here.
     */
    private boolean showHiddenSlides;
    private boolean includeComments;
    /**
     * Created with the object, so getHandoutSettings() does not return null in this class.
     */
    private HandoutSettingsImpl handoutSettings = new HandoutSettingsImpl();

    /**
     Specifies whether hidden slides will be presented. 
      
     false by default.

     @return Returns whether hidden slides will be presented
     */
    public final boolean getShowHiddenSlides() {
        return showHiddenSlides;
    }

    /**
     Initializes a new instance of <see cref="PresentationOptions" /> class.
     */
    public PresentationOptions() {
        viewerOptions = new ViewerOptions();
    }

    /**
     Gets handout parameters.

     @return The handout settings.
     */
    public final HandoutSettings getHandoutSettings() {
        return handoutSettings;
    }

    final ViewerOptions getViewerOptions() {
        return this.viewerOptions;
    }

    /**
     Deprecated.

     @return Specifies whether notes and comments will be show or not.
     */
    @Deprecated
    public final boolean getIncludeComments() {
        return this.includeComments;
    }
}
