/*
 * Options for HTML export that createHtmlSaver copies, value by value, into a new HtmlSaver built
 * for one document. Enumerated options are checked as they are copied, so a bad value fails when
 * the saver is built, not when it is stored.
 */
package com.belvovio.signature.internal.fields;

/**
 * Allows to specify additional options when saving a document into HTML format.
 */
public class HtmlExportOptions extends RenderOptionsBase {
            /**
             * Fixed save format code for this options type.
             */
            @Override
            public int getSaveFormat() {
                return 45;
            }

    /**
     * Builds the saver from this object's fields and the given document: macro handler,
     * template-based warning logger and resource callback all come from doc. It throws
     * IllegalArgumentException before returning if fontFormat or pageAlignment is out of range.
     */
    final com.belvovio.signature.internal.pdf.HtmlSaver createHtmlSaver(Document2 doc) {
        com.belvovio.signature.internal.pdf.HtmlSaver htmlSaver;
        htmlSaver = new com.belvovio.signature.internal.pdf.HtmlSaver(doc.getMacroHandler());

        htmlSaver.setPrettyFormat(super.getPrettyFormat());
        htmlSaver.setExportEmbeddedImages(exportEmbeddedImages);
        htmlSaver.setExportEmbeddedFonts(exportEmbeddedFonts);

        // Only font formats 0 and 1 are accepted; any other value throws.
        switch (fontFormat) {
            case 0:
                htmlSaver.setFontFormat(0);
                break;
            case 1:
                htmlSaver.setFontFormat(1);
                break;
            default:
                throw new IllegalArgumentException("Parameter name: value");
        }

        htmlSaver.setExportEmbeddedCss(exportEmbeddedCss);
        htmlSaver.setExportEmbeddedSvg(exportEmbeddedSvg);
        htmlSaver.setJpegQuality(getJpegQuality());
        htmlSaver.setShowPageBorder(showPageBorder);

        // Page alignment must be 0, 1 or 2; the default 1 passes, and 3 would throw.
        switch (pageAlignment) {
            case 0:
                htmlSaver.setPageHorizontalAlignment(0);
                break;
            case 1:
                htmlSaver.setPageHorizontalAlignment(1);
                break;
            case 2:
                htmlSaver.setPageHorizontalAlignment(2);
                break;
            default:
                throw new IllegalArgumentException("Parameter name: value");
        }

        htmlSaver.setPageMargins(pageMargins);
        // Render options are built for this document, using the optimize flag that
        // getOptimizeOutput returns from this class.
        htmlSaver.setRenderOptions(getOutputOptions().build(doc, getOptimizeOutput()));
        htmlSaver.setResourcesFolder(resourcesFolder);
        htmlSaver.setResourcesFolderAlias(resourcesFolderAlias);
        // The prefix goes through StringHelper.trim with '.' before it reaches the saver; the
        // default prefix is "aw".
        htmlSaver.setCssClassNamesPrefix(com.belvovio.signature.internal.pdf.StringHelper.trim(cssClassNamePrefix,
                '.'));
        htmlSaver.setWarningLogger(new WarningLogger(doc.getTemplate()));
        // The URL provider, which may be null, is wrapped together with the document for resource
        // callbacks.
        htmlSaver.setResourceCallback(new ResourceCallbackAdapter(doc, getUrlProvider()));
        htmlSaver.setFontProvider(fontProvider);
        htmlSaver.setUseTargetMachineFonts(useTargetMachineFonts);
        return htmlSaver;
    }

    /**
     * Defaults: page border shown, alignment 1 and page margins 10.
     */
    private boolean showPageBorder = true;
    private int pageAlignment = 1;
    private double pageMargins = 10;
    private String resourcesFolder;
    private String resourcesFolderAlias;
    private boolean exportEmbeddedImages;
    private boolean exportEmbeddedFonts;
    private boolean exportEmbeddedCss;
    private boolean exportEmbeddedSvg = true;
    private int fontFormat = 0;
    private String cssClassNamePrefix = "aw";
    private boolean exportFormFields;
    private boolean optimizeOutput = true;
    /**
     * Font provider defaults to a BooleanRef holding true; createHtmlSaver passes this same
     * reference to the saver.
     */
    private com.belvovio.signature.internal.pdf.ValueRef fontProvider = new com.belvovio.signature.internal.pdf.BooleanRef(true);
    private boolean useTargetMachineFonts = false;

    public EventHandler getUrlProvider() {
        return urlProvider;
    }

    private EventHandler urlProvider;

    /**
     * Gets value determining whether form fields should be exported as regular HTML elements,
     * or they should be exported as pure text or image.
     */
    public boolean getExportFormFields() {
        return exportFormFields;
    }

                /**
                 * Overrides the base getter so that createHtmlSaver reads this class's own flag,
                 * which defaults to true.
                 */
                @Override
                public boolean getOptimizeOutput() {
                    return optimizeOutput;
                }
}
