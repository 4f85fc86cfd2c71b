/*
 * Builds the document catalog dictionary. The constructor always creates the pages tree and
 * outlines; it adds an output profile and metadata in PDF/A mode, or metadata alone when
 * custom-property export setting 2 is on. prepareKids registers the child objects with the
 * executor and writeBody writes the keys that reference them, each under the same conditions. The
 * AcroForm and viewer preferences are created lazily by their getters. A tagged document needs
 * setStructTreeRoot to be called before it is written.
 */
package com.belvovio.signature.internal.pdf;

final class Catalog extends PdfDictionaryObject {
    private ViewerPreferencesDict viewerPrefs;
    private int pageCount;
    private PagesTree pagesTree;
    private IndexSourceTitleElement outlines;
    private OutputProfile outputProfile;
    private Metadata metadata;
    private AcroForm acroForm;
    private GoToAction openAction;
    private String language;
    private StructTreeRootDict structTreeRoot;

    Catalog(final PdfContext context) throws Exception {
        super(context);
        this.pageCount = 0;
        this.language = "";
        this.pagesTree = new PagesTree(context);
        this.outlines = new IndexSourceTitleElement(context);
        // PDF/A takes precedence: when it is on, the custom-properties export setting is not
        // checked.
        if (this.getContext().isPdfA()) {
            this.outputProfile = new OutputProfile(this.getContext());
            this.metadata = new Metadata(this.getContext());
        }
        else if (this.getContext().getBookmarkRef().getCustomPropertiesExport() == 2) {
            this.metadata = new Metadata(this.getContext());
        }
    }

    @Override
    protected final void writeBody(final Output output) throws Exception {
        output.beginDictionary();
        output.writeKeyValue("/Type", "/Catalog");
        output.writeKeyValue("/Pages", this.pagesTree.getDescription());
        // Outlines are prepared just before their reference is written, and the key is left out
        // when there are none.
        if (!this.outlines.isEmpty()) {
            this.outlines.prepareOutlines();
            output.writeKeyValue("/Outlines", this.outlines.getOutlineRef());
        }
        if (this.viewerPrefs != null) {
            output.writeKeyValue("/ViewerPreferences", this.viewerPrefs.getDescription());
        }
        // the outlines page mode falls back to none when there are no outlines
        final int pageMode = (this.getContext().getBookmarkRef().getPageMode() == 1 && this.outlines.isEmpty()) ? 0 : this.getContext().getBookmarkRef().getPageMode();
        // Mode 0 produces no /PageMode key. For example, mode 1 with empty outlines becomes 0
        // above, so nothing is written.
        if (pageMode != 0) {
            String modeName = null;
            switch (pageMode) {
                case 0: {
                    modeName = "/UseNone";
                    break;
                }
                case 1: {
                    modeName = "/UseOutlines";
                    break;
                }
                case 2: {
                    modeName = "/UseThumbs";
                    break;
                }
                case 3: {
                    modeName = "/FullScreen";
                    break;
                }
                case 4: {
                    modeName = "/UseOC";
                    break;
                }
                default: {
                    // A mode outside 0 to 4 aborts the whole catalog write.
                    throw new IllegalArgumentException("Parameter name: value");
                }
            }
            output.writeKeyValue("/PageMode", modeName);
        }
        // Full-screen mode flags print changes on the viewer preferences, but only when they
        // already exist, because the null check comes before the lazy getter.
        if (pageMode == 3 && this.viewerPrefs != null) {
            this.getViewerPrefs().setPrintFlagsChanged(true);
        }
        // Checking the field directly keeps the write from creating an empty form through the lazy
        // getter.
        if (this.hasAcroForm()) {
            output.writeKeyValue("/AcroForm", this.getAcroForm().getDescription());
        }
        // /Lang is written only for a non-empty language; the field starts as the empty string.
        if (StringHelper2.isNotEmpty(this.language)) {
            output.writeStringEntry("/Lang", this.language, true);
        }
        // structTreeRoot is dereferenced here, so it must be set before a tagged document is
        // written.
        if (this.getContext().isTagged()) {
            output.writeKeyValue("/StructTreeRoot", this.structTreeRoot.getDescription());
            output.writeKey("/MarkInfo");
            output.beginDictionary();
            output.writeKeyValue("/Marked", "true");
            output.endDictionary();
        }
        if (this.getContext().isPdfA()) {
            output.writeKeyValue("/Metadata", this.metadata.getDescription());
            // The value is assembled by hand: an array holding one OutputIntent dictionary follows
            // the key.
            output.writeKeyValue("/OutputIntents", " ");
            output.write("[");
            output.beginDictionary();
            output.writeKeyValue("/Type", "/OutputIntent");
            output.writeStringEntry("/Info", "sRGB IEC61966-2.1", true);
            output.writeKeyValue("/S", "/GTS_PDFA1");
            output.writeStringEntry("/OutputConditionIdentifier", "Custom", true);
            output.writeKeyValue("/DestOutputProfile", this.outputProfile.getDescription());
            output.endDictionary();
            output.write("]");
        }
        else if (this.getContext().getBookmarkRef().getCustomPropertiesExport() == 2) {
            output.writeKeyValue("/Metadata", this.metadata.getDescription());
        }
        // The open action points at the pages tree root and passes the context's minimum value.
        // Zoom type 0 passes the explicit zoom factor with a 0.0 coordinate; any other type is
        // passed to the destination as is.
        if (this.getContext().getBookmarkRef().isOpenActionEnabled()) {
            output.write("/OpenAction ");
            PdfDestination dest;
            if (this.getContext().getBookmarkRef().getOpenActionZoomType() == 0) {
                dest = PdfDestination.create(this.pagesTree.getRootRef(), 0.0f, this.getContext().getMinValue(), this.getContext().getBookmarkRef().getOpenActionZoomFactor());
            }
            else {
                dest = new PdfDestination(this.pagesTree.getRootRef(), this.getContext().getBookmarkRef().getOpenActionZoomType(), this.getContext().getMinValue());
            }
            this.openAction = new GoToAction(dest);
            this.openAction.writeTo(output);
        }
        output.endDictionary();
    }

    @Override
    protected final void prepareKids(final Executor executor) throws Exception {
        if (this.viewerPrefs != null) {
            this.viewerPrefs.addTo(executor);
        }
        if (this.hasAcroForm()) {
            this.getAcroForm().addTo(executor);
        }
        this.pagesTree.addTo(executor);
        if (!this.outlines.isEmpty()) {
            this.outlines.addTo(executor);
        }
        if (this.getContext().isPdfA()) {
            this.outputProfile.addTo(executor);
            // The metadata parent-tree flag is false in PDF/A mode and true in the
            // custom-properties export case.
            this.metadata.setParentTree(false);
            this.metadata.addTo(executor);
        }
        else if (this.getContext().getBookmarkRef().getCustomPropertiesExport() == 2) {
            this.metadata.setParentTree(true);
            this.metadata.addTo(executor);
        }
        if (this.getContext().isTagged()) {
            // Outside PDF/A the structure root is added to a StructTreeBuilder, which is
            // registered in its place. In PDF/A the root is registered directly.
            if (!this.getContext().isPdfA()) {
                final StructTreeBuilder builder = new StructTreeBuilder(this.getContext());
                this.structTreeRoot.addTo(builder);
                builder.addTo(executor);
            }
            else {
                this.structTreeRoot.addTo(executor);
            }
        }
    }

    final PagesTree getPages() {
        return this.pagesTree;
    }

    final IndexSourceTitleElement getOutlines() {
        return this.outlines;
    }

    /**
     * Calling this getter creates the form, and from then on the catalog registers it and writes
     * /AcroForm.
     */
    final AcroForm getAcroForm() {
        if (this.acroForm == null) {
            this.acroForm = new AcroForm(this.getContext());
        }
        return this.acroForm;
    }

    private boolean hasAcroForm() {
        return this.acroForm != null;
    }

    /**
     * Calling this getter creates the viewer preferences, so both prepareKids and writeBody
     * include them afterwards.
     */
    final ViewerPreferencesDict getViewerPrefs() {
        if (this.viewerPrefs == null) {
            this.viewerPrefs = new ViewerPreferencesDict(this.getContext());
        }
        return this.viewerPrefs;
    }

    final String getLanguage() {
        return this.language;
    }

    final void setLanguage(final String value) {
        this.language = value;
    }

    public final void setStructTreeRoot(final StructTreeRootDict value) {
        this.structTreeRoot = value;
    }
}
