package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.pdf.forms.AcroForm;

/**
 * The PDF document Catalog object. It aggregates references to the page tree, outlines, viewer
 * preferences, AcroForm, and (for PDF/A compliance) the output-profile and XMP metadata objects.
 *
 * <p>Sub-objects such as the page tree, outlines, and form are written immediately after
 * the catalog dictionary.</p>
 */
public class CatalogObject extends PdfObject {

    /**
     * The viewer-preferences object associated with this document, created on demand. {@code null}
     * when no viewer preferences have been requested.
     */
    private ViewerPreferences viewerPrefs;

    /** The page layout; zero when none has been set. */
    private int pageLayout = 0;

    /** The page mode; zero when none has been set. */
    private int pageMode = 0;

    /** The root page-tree node that references all leaf page objects. */
    private final PageTreeNode pages;

    /** The outlines object (document outline/bookmark tree root). */
    private final OutlinesObject outlines;

    /** The ICC output-profile stream object (non-null only when PDF/A compliance is active). */
    private OutputProfileObject outputProfile;

    /** The XMP metadata stream object (non-null only when PDF/A compliance is active). */
    private MetadataObject metadata;

    /** The interactive form root object, created on demand. */
    private AcroForm acroForm;

    /**
     * Constructs the catalog object for the given context, initialising the page tree and
     * outlines. When PDF/A compliance is active, also creates the output-profile and metadata
     * objects.
     *
     * @param context the PDF context for this document.
     */
    public CatalogObject(PdfContext context) {
        super(context);
        // The page tree and outlines claim their numbers right after the catalog, and the
        // compliance objects after them.
        pages = new PageTreeNode(context);
        outlines = new OutlinesObject(context);

        // writeTo tests hasCompliance again and dereferences these fields, so the compliance
        // setting must not change between construction and writing.
        if (context.hasCompliance()) {
            outputProfile = new OutputProfileObject(context);
            metadata = new MetadataObject(context);
        }
    }

    /**
     * Writes the catalog dictionary and all associated sub-objects (viewer preferences, form,
     * page tree, outlines, output profile, XMP) to the writer.
     *
     * @param writer the PDF writer to emit into.
     */
    @Override
    public void writeTo(PdfWriter writer) {
        // The encryptor is set before the header because the key is derived from this object's
        // number.
        writer.setEncryptor(this.getParentRef());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Catalog");
        writer.writeEntry("/Pages", pages.getReference());
        writer.writeEntry("/Outlines", outlines.getOutlinesReference());

        if (outlines.hasOutlines() && pageMode == 0) {
            writer.writeEntry("/PageMode", "/UseOutlines");
        }

        if (viewerPrefs != null) {
            writer.writeEntry("/ViewerPreferences", viewerPrefs.getReference());
        }

        if (pageLayout != 0) {
            writer.writeEntry("/PageLayout", PdfNameLookup.layoutName(pageLayout));
        }

        if (pageMode != 0) {
            writer.writeEntry("/PageMode", PdfNameLookup.pageModeName(pageMode));
            // Page mode 3 also sets a viewer-preference flag; getViewerPrefs creates the
            // preferences object if none exists yet.
            if (getPageMode() == 3) {
                getViewerPrefs().setNonFullScreenEnabled(true);
            }
        }

        // hasAcroForm checks the field rather than calling getAcroForm, so writing alone never
        // creates an empty form.
        if (hasAcroForm()) {
            writer.writeEntry("/AcroForm", getAcroForm().getReference());
        }

        // OutputIntents is an inline array holding one dictionary: the key is written with a blank
        // value, then the brackets and the dictionary follow.
        if (context.hasCompliance()) {
            writer.writeEntry("/Metadata", metadata.getReference());
            writer.writeEntry("/OutputIntents", " ");
            writer.writeString("[");
            writer.beginDictionary();
            writer.writeEntry("/Type", "/OutputIntent");
            writer.writeStringValue("/Info", "sRGB IEC61966-2.1", true);
            writer.writeEntry("/S", "/GTS_PDFA1");
            writer.writeStringValue("/OutputConditionIdentifier", "Custom", true);
            writer.writeEntry("/DestOutputProfile", outputProfile.getReference());
            writer.endDictionary();
            writer.writeString("]");
        }

        // The catalog is closed before any sub-object is written, since indirect objects cannot
        // nest.
        writer.endDictionary();
        writer.writeObjectEnd();

        if (viewerPrefs != null) {
            viewerPrefs.writeTo(writer);
        }

        if (hasAcroForm()) {
            acroForm.writeTo(writer);
        }

        pages.writeTo(writer);
        outlines.writeTo(writer);

        if (context.hasCompliance()) {
            outputProfile.writeTo(writer);
            metadata.writeTo(writer);
        }
    }

    /**
     * Returns the page-tree node that references all page objects in this document.
     *
     * @return the root {@link PageTreeNode}.
     */
    public final PageTreeNode getPages() {
        return pages;
    }

    /**
     * Returns the AcroForm object for this document, creating it on the first call.
     *
     * @return the {@link AcroForm} instance.
     */
    public final AcroForm getAcroForm() {
        // Created on first call only; calling this is what makes the catalog reference and write a
        // form.
        if (acroForm == null) {
            acroForm = new AcroForm(context);
        }

        return acroForm;
    }

    /**
     * Returns {@code true} when an AcroForm object has been created for this document.
     *
     * @return {@code true} if AcroForm data is present; {@code false} otherwise.
     */
    private boolean hasAcroForm() {
        return acroForm != null;
    }

    /**
     * Returns the viewer-preferences object for this document, creating it lazily on first call.
     *
     * @return the {@link ViewerPreferences} instance.
     */
    public final ViewerPreferences getViewerPrefs() {
        if (viewerPrefs == null) {
            viewerPrefs = new ViewerPreferences(context);
        }

        return viewerPrefs;
    }

    /**
     * Returns the page mode currently configured for this document.
     *
     * @return the page mode integer constant.
     */
    public final int getPageMode() {
        return pageMode;
    }
}
