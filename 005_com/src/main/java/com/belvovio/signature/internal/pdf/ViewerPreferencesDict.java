package com.belvovio.signature.internal.pdf;

/**
* /ViewerPreferences dictionary (ISO 32000 §12.2).
 * Controls how the document is displayed (sidebar, toolbar, etc).
*/
public final class ViewerPreferencesDict extends Request {
    // Print and view clipping/area rectangles
    private int printClip = 1;
    private int printArea = 1;
    private int viewClip = 1;
    private int viewArea = 1;

    private int printScaling = 0;

    // Set by setPrintFlagsChanged; not written to the dictionary
    private boolean hasPrintFlags = false;

    // Display flags; only displayDocTitle is written
    private boolean displayDocTitle = false;
    private boolean hideToolbar = false;
    private boolean hideMenubar = false;
    private boolean hideWindowUi = false;
    private boolean fitWindow = false;
    private boolean centerWindow = false;

    /**
     * Initializes a new instance of the ViewerPreferences class.
     * 
     * @param document PdfDocument instance.
     */
    ViewerPreferencesDict(PdfDocument document) {
        super(document);
    }

    /**
     * Enables the display of the document's title from its metadata (DisplayDocTitle).
     * 
     * @param value Not used; the flag is always enabled.
     */
    public final void setDisplayDocTitle(boolean value) {
        displayDocTitle = true;
    }

    /**
     * Marks the print flags as changed.
     * 
     * @param value Not used; the flag is always set.
     */
    final void setPrintFlagsChanged(boolean value) {
        hasPrintFlags = true;
    }

    /**
     * Writes the body content of the ViewerPreferences dictionary.
     * 
     * @param output Output writer.
     */
    @Override
    protected final void writeBody(Output output) throws Exception {
        // Every entry below is optional, so a fresh instance with all defaults writes an empty
        // dictionary.
        output.beginDict();

        // Clip and area values equal to 1 are omitted, so a field left at its initial 1 never
        // appears in the output.
        if ((printClip != 1))
        {
            output.writeEntry("/PrintClip", Adapters.toPdfInt(printClip));
        }

        if ((printArea != 1))
        {
            output.writeEntry("/PrintArea", Adapters.toPdfInt(printArea));
        }

        if ((viewClip != 1))
        {
            output.writeEntry("/ViewClip", Adapters.toPdfInt(viewClip));
        }

        if ((viewArea != 1))
        {
            output.writeEntry("/ViewArea", Adapters.toPdfInt(viewArea));
        }

        // Written only when true; a false value is expressed by leaving the key out.
        if (displayDocTitle)
        {
            output.writeBoolEntry("/DisplayDocTitle", displayDocTitle);
        }

        // hideToolbar, hideMenubar, hideWindowUi, fitWindow, centerWindow
        // are not written here.

        output.endDict();
    }
}
