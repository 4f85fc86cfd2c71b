/*
 * Options for saving to the HTML save formats 50, 51 and 52, plus the internal flags the writer
 * reads. The constructor validates the format, then adjusts defaults per format. Several public
 * getters and setters (image resolution, images as base64, font info) read or write fields of one
 * shared FormatState object rather than fields of their own. getExportMode derives the output mode
 * from the save format and the transitional flag.
 */
package com.belvovio.signature.internal.fields;

/**
 * Specifies options for saving a document in html format.
 */
public class HtmlFormatOptions extends SaveOptionsBase implements Cloneable {


    /**
     * Initializes a new instance of this class.
     */
    public HtmlFormatOptions()

    {
        // Defaults to save format 50.
        this(50);
    }

    /**
     * Initializes a new instance of this class for the given save format (50, 51 or 52).
     */
    public HtmlFormatOptions(int saveFormat) {
        // Seeds the shared FormatState before anything else; getImageResolution later returns
        // indentLevel, so the default resolution is 96.
        formatState.mode = 0;
        formatState.enabled = true;
        formatState.indentLevel = 96;
        formatState.isHidden = false;
        formatState.scale = 1.0F;
        // Set true first, so that only formats 51 and 52 end with roundtrip information off.
        exportRoundtripInformation = true;
        // Must run before the switch: it stores saveFormat or throws IllegalArgumentException for
        // any value other than 50, 51 or 52.
        validateSaveFormat(saveFormat);
        // For 52, the code sets header/footer mode 0, CSS type 2 and split criteria 8, then falls
        // into the 51 case, so roundtrip information ends up false; for 50 it stays true.
        switch (saveFormat) {
            case 52:
                setExportHeadersFootersMode(0);
                setCssStyleSheetType(2);
                setDocumentSplitCriteria(8);
                // falls through: format 52 also turns off roundtrip information
            case 51:
                exportRoundtripInformation = false;
                break;
            default:
                break;
        }
    }


    /**
     * Format-50 options with images as base64, CSS type 0, no font resources and no roundtrip
     * information.
     */
    static HtmlFormatOptions createDefault() {
        HtmlFormatOptions options;
        options = new HtmlFormatOptions();
        // Writes formatState.isHidden, the same field the constructor sets to false.
        options.setExportImagesAsBase64(true);
        options.setCssStyleSheetType(0);
        options.setExportFontResources(false);
        options.setExportRoundtripInformation(false);
        return options;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }


    /**
     * True only for format 50 with a non-zero split criteria; for example, a default instance
     * (criteria 0) gives false, and format 52 gives false even though its criteria is 8.
     */
    @Override
    final boolean usesLegacyCompression() {
        return (getSaveFormat() == 50 && getDocumentSplitCriteria() != 0);
    }

    /**
     * Copies through clone(); a CloneNotSupportedException is rethrown as IllegalStateException.
     */
    final HtmlFormatOptions copy() {
        return (HtmlFormatOptions) memberwiseClone();
    }

    public boolean getAllowNegativeIndent() {
        return allowNegativeIndent;
    }

    public String getCssStyleSheetFileName() {
        return cssStyleSheetFileName;
    }

    public int getCssStyleSheetType() {
        return cssStyleSheetType;
    }

    public void setCssStyleSheetType(int value) {
        cssStyleSheetType = value;
    }

    public String getCssClassNamePrefix() {
        return cssClassNamePrefix;
    }

    public NodeHandler getResourceHandler() {
        return resourceHandler;
    }


    public MarkupHandler getDocumentSplitHandler() {
        return documentSplitHandler;
    }

    public int getDocumentSplitCriteria() {
        return documentSplitCriteria;
    }

    /**
     * Specifies the criteria that is used to split a document into multiple parts.
     */
    public void setDocumentSplitCriteria(int value) {
        this.documentSplitCriteria = value;
    }

    public int getDocumentSplitHeadingLevel() {
        return documentSplitHeadingLevel;
    }

    final com.belvovio.signature.internal.pdf.ValueRef getFontProvider() {
        return fontProvider;
    }


    public int getEpubNavigationMapLevel() {
        return epubNavigationMapLevel;
    }


    public boolean getExportDocumentProperties() {
        return exportDocumentProperties;
    }

    public boolean getExportFontResources() {
        return exportFontResources;
    }

    /**
     * Gets or sets a boolean value determining whether all font resources should be exported to HTML separately.
     */
    public void setExportFontResources(boolean value) {
        exportFontResources = value;
    }

    public boolean getExportFontsAsBase64() {
        return exportFontsAsBase64;
    }

    public void setExportFontsAsBase64(boolean value) {
        exportFontsAsBase64 = value;
    }

    public int getExportHeadersFootersMode() {
        return exportHeadersFootersMode;
    }

    public void setExportHeadersFootersMode(int value) {
        exportHeadersFootersMode = value;
    }

    /**
     * Stored in the shared FormatState, so getImageRenderOptions callers see the change.
     */
    public void setExportImagesAsBase64(boolean value) {
        formatState.isHidden = value;
    }

    public boolean getExportLanguageInformation() {
        return exportLanguageInformation;
    }

    public int getExportListLabels() {
        return exportListLabels;
    }

    public boolean getExportPageSetup() {
        return exportPageSetup;
    }


    public boolean getExportPageMargins() {
        return exportPageMargins;
    }

    public boolean getExportRelativeFontSize() {
        return exportRelativeFontSize;
    }

    public boolean getExportTextInputFormFieldAsText() {
        return exportTextInputFormFieldAsText;
    }

    public void setExportTextInputFormFieldAsText(boolean value) {
        exportTextInputFormFieldAsText = value;
    }

    public boolean getExportDropDownFormFieldAsText() {
        return exportDropDownFormFieldAsText;
    }

    public boolean getExportTocPageNumbers() {
        return exportTocPageNumbers;

    }

    public void setExportXhtmlTransitional(boolean value) {
        exportXhtmlTransitional = value;
    }

    public boolean getExportRoundtripInformation() {
        return exportRoundtripInformation;
    }

    public void setExportRoundtripInformation(boolean value) {
        exportRoundtripInformation = value;
    }

    public String getResourceFolder() {
        return resourceFolder;
    }

    public String getResourceFolderAlias() {
        return resourceFolderAlias;
    }

    public String getFontsFolder() {
        return fontsFolder;
    }

    public String getFontsFolderAlias() {
        return fontsFolderAlias;
    }


    public int getFontResourcesSubsettingSizeThreshold() {
        return fontResourcesSubsettingSizeThreshold;
    }


    public ResourceHandler getFontSaveHandler() {
        return fontSaveHandler;
    }


    public String getImagesFolder() {
        return imagesFolder;
    }


    public String getImagesFolderAlias() {
        return imagesFolderAlias;
    }

    /**
     * Image resolution lives in formatState.indentLevel, which the constructor sets to 96.
     */
    public int getImageResolution() {
        return formatState.indentLevel;
    }


    public TemplateHandler getFontInfo() {
        return formatState.fontInfo;
    }


    public int getTableWidthOutputMode() {
        return tableWidthOutputMode;
    }


    public int getOfficeMathOutputMode() {
        return officeMathOutputMode;
    }


    public boolean getExportOriginalUrlForLinkedImages() {
        return exportOriginalUrlForLinkedImages;
    }

    final boolean isExportStyles() {
        return exportStyles;
    }

    /**
     * Sets the flag to true whatever the argument is, so it cannot be cleared through this method.
     */
    final void markExportStyles(boolean value) {
        exportStyles = true;
    }

    final boolean isExportCompactHtml() {
        return exportCompactHtml;
    }

    /**
     * Like markExportStyles, it only ever sets the flag to true.
     */
    final void markExportCompactHtml(boolean value) {
        exportCompactHtml = true;
    }

    final boolean isExportCssFiles() {
        return exportCssFiles;
    }

    final boolean isExportSpanElements() {
        return exportSpanElements;
    }

    final String getMediaType() {
        return mediaType;
    }

    final void setMediaType(String value) {
        mediaType = value;
    }

    /**
     * True only when getExportMode returns 2, which requires format 50 or 51 with
     * exportModeSelector 1.
     */
    final boolean isExportModeXhtml() {
        return (getExportMode() == 2);
    }


    /**
     * Accepts only 50, 51 and 52 and records the value in saveFormat; any other value leaves
     * saveFormat unset and throws.
     */
    private void validateSaveFormat(int saveFormat) {
        switch (saveFormat) {
            case 50:
            case 51:
            case 52:
                this.saveFormat = saveFormat;
                return;
            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }
    }

    /**
     * Copies the anti-aliasing setting into formatState.isItalic on every call and returns the
     * shared instance, not a copy.
     */
    final FormatState getImageRenderOptions() {
        formatState.isItalic = getUseAntiAliasing();
        return formatState;
    }

    private FormatState formatState = new FormatState();

    final boolean isOfficeMathDefault() {
        return (officeMathOutputMode == 0);
    }


    /**
     * Formats 50 and 51 map selector 0 to 1 when exportXhtmlTransitional is set and to 0
     * otherwise, and selector 1 to 2; format 52 always gives 3. For example, format 51 with the
     * default selector 0 and transitional set gives 1.
     */
    final int getExportMode() {
        switch (getSaveFormat()) {
            case 51:
            case 50:
                switch (exportModeSelector) {

                    case 0:
                        return (exportXhtmlTransitional ? 1 : 0);
                    case 1:
                        return 2;
                    default:
                        return 0;
                }
            case 52:
                return 3;
            default:
                return 0;
        }
    }

    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Defaults to a BooleanRef holding false, while HtmlExportOptions defaults to true.
     */
    private com.belvovio.signature.internal.pdf.ValueRef fontProvider = new com.belvovio.signature.internal.pdf.BooleanRef(false);
    private int exportModeSelector = 0;
    private int saveFormat;
    private boolean exportCssFiles = true;
    private boolean exportLanguageInformation = false;
    private String resourceFolder = "";
    private String resourceFolderAlias = "";
    private String imagesFolder = "";
    private String imagesFolderAlias = "";
    private String cssStyleSheetFileName = "";
    private MarkupHandler documentSplitHandler;
    private boolean exportTextInputFormFieldAsText = false;
    private boolean exportDropDownFormFieldAsText = false;
    private int exportHeadersFootersMode = 1;
    private boolean allowNegativeIndent = false;
    private boolean exportDocumentProperties = false;
    /**
     * No initializer; the constructor decides its value from the save format.
     */
    private boolean exportRoundtripInformation;
    private boolean exportOriginalUrlForLinkedImages = false;
    private int cssStyleSheetType = 0;
    private int tableWidthOutputMode = 0;
    private int officeMathOutputMode = 0;
    private boolean exportPageSetup = false;
    /**
     * Defaults to false, so with selector 0 getExportMode gives 0 until the setter is called.
     */
    private boolean exportXhtmlTransitional;
    private boolean exportRelativeFontSize = false;
    private boolean exportFontResources = false;
    private int fontResourcesSubsettingSizeThreshold = 0;
    private String fontsFolder = "";
    private String fontsFolderAlias = "";
    private int documentSplitCriteria = 0;
    private int documentSplitHeadingLevel = 2;
    private int exportListLabels = 0;
    private ResourceHandler fontSaveHandler;
    private NodeHandler resourceHandler;
    private boolean exportTocPageNumbers;
    private boolean exportSpanElements = true;
    private int epubNavigationMapLevel = 3;
    private String mediaType = "text/html";
    private boolean exportCompactHtml = false;
    private boolean exportStyles = false;
    private boolean exportPageMargins = false;
    private boolean exportFontsAsBase64 = false;
    private String cssClassNamePrefix = "";
}
