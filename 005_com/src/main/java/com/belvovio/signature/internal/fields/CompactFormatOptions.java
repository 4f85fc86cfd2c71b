package com.belvovio.signature.internal.fields;

/// <summary>
/// Specifies save options for save format 30.
/// </summary>
public class CompactFormatOptions extends SaveOptionsBase {

    /// <summary>
    /// Gets a value indicating whether the exported file should be compact in size.
    /// </summary>
    private boolean exportCompactSize;

    /// <summary>
    /// Gets a value indicating whether images for old-style readers should be saved.
    /// Default value true.
    /// </summary>
    private boolean exportImagesForOldReaders = true;


    /// <summary>
    /// Gets the save format. Always returns 30.
    /// </summary>
    @Override
    public int getSaveFormat() {
        // Must stay equal to the case 30 in SaveOptionsBase.fromSaveFormat, which creates this
        // class for that code.
        return 30;
    }

    /**
     * Always false, since nothing in this class assigns the field.
     */
    public boolean getExportCompactSize() {
        return exportCompactSize;
    }

    /**
     * Always true, since the private field is never reassigned after initialization.
     */
    public boolean getExportImagesForOldReaders() {
        return exportImagesForOldReaders;
    }


}
