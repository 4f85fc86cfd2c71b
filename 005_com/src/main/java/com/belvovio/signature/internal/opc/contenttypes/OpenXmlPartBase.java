/*
 * Parses and writes one package part while temporarily pointing a parent object at that part's own
 * relationships. parseContent passes the part's schema, namespaces, content type and flags to
 * parsePart, then swaps the workbook-side related part until markComplete restores it.
 * startWriting and finishWriting do the same on the worksheet side. Both swaps keep the old value
 * in the single savedState field, so on one instance a parse and a write must not overlap, and
 * each start call needs its matching end call.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class OpenXmlPartBase extends PartParser {
    /**
     * Holds the value replaced by the latest swap until markComplete or finishWriting puts it
     * back.
     */
    private RelationshipCollection savedState;

    /**
     * Calls the super getter because the getParentPart override below delegates back here, and
     * calling it would recurse. The cast throws ClassCastException for any other parent type.
     */
    protected RelatedPartBase getWorkbookPart() {
        return (RelatedPartBase) super.getParentPart();
    }

    /**
     * Same pattern as getWorkbookPart, narrowing the source stream to PackageRelatedPart.
     */
    protected PackageRelatedPart getWorksheetPart() {
        return (PackageRelatedPart) super.getSourceStream();
    }

    protected final PackagePart getContext2() {
        return (PackagePart) super.getContext();
    }

    /**
     * Each constructor passes the part and one companion object to the matching super constructor.
     */
    protected OpenXmlPartBase(final PackagePart part, final RelatedPartBase workbookPart) {
        super(part, workbookPart);
    }

    protected OpenXmlPartBase(final PackagePart part, final PackageRelatedPart worksheetPart) {
        super(part, worksheetPart);
    }

    @Override
    protected void parseContent(final String... types) {
        // Casts the part's content type to ContentTypeDescriptor, so a part whose content type is
        // another descriptor kind fails here.
        final ContentTypeDescriptor p = (ContentTypeDescriptor) getContext2().getContentType();

        // The last argument is true only when the part's content type string equals the vmlDrawing
        // type; a worksheet part, for instance, passes false.
        super.parsePart(
                ((ContentTypeDescriptor) getContext2().getContentType()).getSchema(),
                p.getNamespaces(),
                p.getContentType(),
                p.isExtended(),
                "application/vnd.openxmlformats-officedocument.vmlDrawing".equals(getContext2().getContentType().getContentType()));

        // Swapped only after parsePart returns, so if parsing throws the parent keeps its original
        // related part.
        savedState = getWorkbookPart().getRelatedPart();
        getWorkbookPart().setRelatedPart(getContext2().getRelationships());
    }

    @Override
    protected void markComplete() {
        // Base completion runs while this part's relationships are still installed, then the saved
        // value is restored.
        super.markComplete();
        getWorkbookPart().setRelatedPart(savedState);
    }

    @Override
    protected void startWriting() {
        super.startWriting();
        // Saved after the base start step, then replaced by this part's relationships until
        // finishWriting.
        savedState = getWorksheetPart().getRelationships();
        getWorksheetPart().setRelationships(getContext2().getRelationships());
    }

    @Override
    protected void finishWriting() {
        super.finishWriting();
        getWorksheetPart().setRelationships(savedState);
    }

    /**
     * These three overrides expose the narrowed accessors through the base signatures.
     */
    @Override
    protected PartBase2 getContext() {
        return getContext2();
    }

    @Override
    protected ContentTypeBase getSourceStream() {
        return getWorksheetPart();
    }

    @Override
    protected PartBase getParentPart() {
        return getWorkbookPart();
    }
}
