package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ExtensionCodes;
import com.belvovio.signature.internal.pdf.PathUtils;
import lombok.Getter;

/**
 * Specifies the base class that all document saving option objects inherit from.
 */
abstract public class SaveOptionsBase {
    /**
     * Instances come only from subclasses, including those built by fromSaveFormat.
     */
    protected SaveOptionsBase() {
    }

    /**
     * Returns the save format for the current save options object.
     */
    public abstract int getSaveFormat();

    boolean usesLegacyCompression() {
        return false;
    }

    boolean supportsStreaming() {
        return true;
    }

    /**
     * Indicates whether cache is enabled or not.
     */
    private boolean isCacheEnabled = true;

    /**
     * Gets the temporary folder for the save operation.
     */
    @Getter
    private String tempFolder;

    /**
     * Gets a value indicating whether the saved document should be formatted for readability.
     * Default is false.
     */
    private boolean prettyFormat;

    /**
     * Gets or sets a value indicating whether anti-aliasing is used during rendering.
     * Default is false.
     */
    private boolean useAntiAliasing;

    /**
     * Gets a value indicating whether high quality rendering is used.
     * Default is false.
     */
    private boolean useHighQualityRendering = false;

    /**
     * Gets a value indicating whether content of structured document tags should be updated before
     * saving. Default is true.
     */
    private boolean updateSdtContent = true;

    /**
     * Gets DML rendering mode. Default is 1.
     */
    @Getter
    private int dmlRenderingMode = 1;

    /**
     * Gets DML effects rendering mode. Default is 0.
     */
    @Getter
    private int dmlEffectsRenderingMode = 0;

    private ErrorHandler legacyOptions;

    /**
     * Gets a value for color mode. Default is 0.
     */
    @Getter
    private int colorMode = 0;

    /**
     * Gets a default template.
     * The default value is an empty string
     */
    @Getter
    private String defaultTemplate = "";

    /**
     * True by default.
     * <p/>
     * Used to specify whether all fields in the document should be updated before saving.
     */
    private boolean updateFields = true;

    /**
     * Indicates whether the layout is locked. True by default.
     */
    private boolean isLayoutLocked = true;

    /**
     * Gets a value indicating whether the last saved time document property is updated when saving.
     * <p/>
     * The default value is false.
     */
    private boolean updateLastSavedTime;

    /**
     * Gets a value indicating whether memory optimization is used.
     * <p/>
     * The default value is false.
     */
    private boolean memoryOptimization = false;

    /**
     * Always true, since nothing in this class reassigns the field.
     */
    final boolean isCacheEnabled() {
        return isCacheEnabled;
    }

    public boolean getPrettyFormat() {
        return prettyFormat;
    }

    public boolean getUseAntiAliasing() {
        return useAntiAliasing;
    }

    /**
     * useAntiAliasing is the only option this class lets callers change. The other private fields
     * keep their declared defaults.
     */
    public void setUseAntiAliasing(boolean useAntiAliasing) {
        this.useAntiAliasing = useAntiAliasing;
    }

    public boolean getUseHighQualityRendering() {
        return useHighQualityRendering;
    }

    public boolean getUpdateSdtContent() {
        return updateSdtContent;
    }

    public boolean getUpdateFields() {
        return updateFields;
    }

    public boolean getUpdateLastSavedTimeProperty() {
        return updateLastSavedTime;
    }

    public boolean getMemoryOptimization() {
        return memoryOptimization;
    }

    final boolean isLayoutLocked() {
        return isLayoutLocked;
    }

    /**
     * Gets the legacy options.
     */
    @Deprecated
    public ErrorHandler getLegacyOptions() {
        // Nothing in this class assigns legacyOptions, so this returns null.
        return legacyOptions;
    }


    /**
     * Creates an instance of this class based on the specified save format value.
     *
     * @param saveFormat A save format value.
     * @return An instance of SaveOptionsBase derived class corresponding to the passed saving format.
     */
    public static SaveOptionsBase fromSaveFormat(int saveFormat) {

        // Codes that share a class pass the code on, so the instance can report which one was
        // requested. Any code without a case, including gaps such as 32 or 43, throws.
        switch (saveFormat) {
            case 10:
            case 11:
                // Both 10 and 11 reach the same class; the passed code tells them apart.
                return new GuideValues(saveFormat);

            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return new WordSaveOptions(saveFormat);

            case 30:
                // The no-argument instance reports 30 through its own getSaveFormat.
                return new CompactFormatOptions();

            case 31:
                return new FixedFormatSaveOptions();

            case 40:
                return new PdfSaveOptions2();
            case 41:
                // Codes 41 and 46 share a class and differ only by this argument.
                return new BookFoldSaveOptions(41);
            case 42:
                return new RenderingSaveOptions();

            case 44:
                return new ExportOptions();
            case 45:
                return new HtmlExportOptions();
            case 46:
                return new BookFoldSaveOptions(46);
            case 47:
                return new FormatSaveOptions();
            case 48:
                return new RasterizationOptions();
            case 50:
            case 51:
            case 52:
                return new HtmlFormatOptions(saveFormat);

            case 60:
            case 61:
                return new FlatOpcSaveOptions(saveFormat);

            case 70:
                return new TextSaveOptions();

            // Unlike 72, code 71 uses the no-argument constructor.
            case 71:
                return new ImagesSaveOptions2();

            case 72:
                return new ImagesSaveOptions2(saveFormat);
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                return new ImageSaveOptions(saveFormat);
            // Unknown codes fail here and not later when saving.
            default:
                throw new IllegalArgumentException("Invalid save format requested.");
        }
    }

    /**
     * Creates an instance of this class based on the specified file name extension.
     *
     * @param extension A file name extension.
     * @return An instance of SaveOptionsBase derived class corresponding to the file name extension.
     */
    public static SaveOptionsBase fromExtension(String extension) throws Exception {
        // The extension is reduced to a primary save format code. Any code fromSaveFormat has no
        // case for ends in IllegalArgumentException.
        int saveFormat = DocumentLoader2.getPrimaryCode(ExtensionCodes.fromExtension(PathUtils.getExtension(extension)));

        return fromSaveFormat(saveFormat);
    }



}
