package com.belvovio.signature.internal.fields;

/// <summary>
/// Provides save options that support two target save formats.
/// </summary>
public class ImagesSaveOptions2
        extends SaveOptionsBase {

    private int saveFormat;
    private FormatState settings;

    /**
     * The folders default to empty strings rather than null.
     */
    private String imagesFolder = "";
    private String imagesFolderAlias = "";

    public ImagesSaveOptions2() {
        // The default format is 71.
        this(71);
    }

    /// <summary>
    /// Creates an instance configured to use the specified saving format.
    /// </summary>
    public ImagesSaveOptions2(int saveFormat) {
        // Settings are prepared before the format check. An unsupported format still makes the
        // constructor throw, so no instance escapes.
        this.settings = new FormatState();
        this.settings.lineIndex = 0;
        this.settings.keepWithNext = false;
        this.settings.indentLevel = 96;
        this.settings.isHidden = false;
        this.settings.scale = 1.0f;

        setSaveFormat(saveFormat);
    }

    /// <summary>
    /// Get target save format.
    /// </summary>
    @Override
    public int getSaveFormat() {
        return this.saveFormat;
    }

    /// <summary>
    /// Specify target save format.
    /// </summary>
    private void setSaveFormat(int value) {
        // Only 71 and 72 are accepted. The setter is private, so the format is fixed once
        // construction succeeds.
        switch (value) {
            case 71:
            case 72:
                this.saveFormat = value;
                break;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     Gets the folder for the exported images.
     */
    public String getImagesFolder() {
        return this.imagesFolder;
    }

    /**
     Gets the alias for images folder.
     */
    public String getImagesFolderAlias() {
        return this.imagesFolderAlias;
    }

    /**
     Gets the compression options.
     */
    public TemplateHandler getCompressionSettings() {
        // The constructor does not assign fontInfo.
        return this.settings.fontInfo;
    }

    /// <summary>
    /// Internal use only.
    /// Gets set of parameters which will be used during conversion
    /// to particular output format.
    /// </summary>
    final FormatState getSettings() {
        return this.settings;
    }

}
