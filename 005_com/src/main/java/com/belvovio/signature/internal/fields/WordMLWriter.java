/*
 * Writes WordML revision markup as aml:annotation elements that carry an id, an author, an
 * optional create date and a w:type. writeRunText, writeParagraphChild and writeTableChild open an
 * annotation together with its aml:content and leave both open until writeBody closes them.
 * writeSectionChild and writeParagraphExtra write annotations that are closed at once, and
 * writeParagraphTail writes nothing and only warns.
 */
package com.belvovio.signature.internal.fields;

final class WordMLWriter extends OoxmlWriter
{
    private ErrorHandler errorHandler;

    WordMLWriter(com.belvovio.signature.internal.pdf.PageSource result, boolean strictFormatting, ErrorHandler handler) throws Exception
    {
        super(result, new com.belvovio.signature.internal.pdf.BooleanHolder(Boolean.valueOf(false)), strictFormatting, true);
        this.errorHandler = handler;
    }

    @Override
    protected final void writeChild(String name, BorderAttribute attr)
    {
        // Each border attribute value goes out as an attribute of one element with the given name.
        writeElementWithAttributes(name, "w:val", IndexParser.lineStyleName(attr.getLineStyle()),
            "w:sz", attr.getLineWidthRaw(), "wx:bdrwidth", com.belvovio.signature.internal.pdf.Adapters.toStringValue(attr.getBorderWidth()), "w:space", attr.getDistanceRaw(),
                "w:color", attr.getColorValue(), "w:shadow", trueOrNull(attr.getShadow()), "w:frame", trueOrNull(attr.getArtFlag()));
    }

    @Override
    final void writeExtras(RunAttributes borderInfo)
    {
        // Shading is written only when borderInfo is present and not inherited.
        if (borderInfo != null && !borderInfo.isInherited())
            writeElementWithAttributes( "w:shd", "w:val", EnumParser.textureName(borderInfo.getTexture(), false),
                "w:color", borderInfo.getBackgroundColor(), "w:fill", borderInfo.getForegroundColor());
    }

    @Override
    final void writeRunText(Revision formatting, String text, int revisionID)
    {
        // A formatting revision always uses the type Word.Formatting; the text argument is not
        // written here.
        writeAnnotationStart(revisionID, formatting.getAuthor(), formatting.getDateTime(), "Word.Formatting");
        startElement("aml:content");
    }

    @Override
    final void writeParagraphChild(TypedAttribute attr, int revisionID)
    {
        // Type 0 is an insertion here, while writeTableChild treats type 1 as an insertion.
        String typeName = attr.getType() == 0 ? "Word.Insertion" : "Word.Deletion";
        writeAnnotationStart(revisionID, attr.getAuthor(), attr.getDateTime(), typeName);
        startElement("aml:content");
    }

    @Override
    final void writeTableChild(TypedValue cr, int revisionID)
    {
        String typeName = cr.getType() == 1 ? "Word.Insertion" : "Word.Deletion";
        writeAnnotationStart(revisionID, cr.getAuthor(), cr.getDateTime(), typeName);
        startElement("aml:content");
    }

    @Override
    final void writeBody()
    {
        // Closes the content and annotation that one of the three opening methods left open, in
        // reverse order.
        endElement("aml:content");
        endElement("aml:annotation");
    }

    @Override
    final void writeSectionChild(ListTemplate lsi, int revisionID)
    {
        // This matches AnnotationReader.readNumberingAnnotation, which marks Word.Insertion
        // entries as enabled.
        String typeName = lsi.isEnabled() ? "Word.Insertion" : "Word.Numbering";
        writeAnnotationStart(revisionID, lsi.getAuthor(), lsi.getDateTime(), typeName);

        // The original numbering is written only when custom values are present.
        if (lsi.hasCustomValues())
            writeOptionalAttribute("w:original", ValueConverter.encodeNumberFormat(lsi));

        endElement("aml:annotation");
    }

    @Override
    final void writeParagraphExtra(TypedAttribute tcr, int annotationId)
    {
        String typeNamea = tcr.getType() == 0 ? "Word.Insertion" : "Word.Deletion";
        writeAnnotationStart(annotationId, tcr.getAuthor(), tcr.getDateTime(), typeNamea);
        endElement("aml:annotation");
    }

    @Override
    final void writeParagraphTail(TypedAttribute pi, int trackingId)
    {
        // Table cell edit revisions cannot be saved, so they are only reported.
        if (errorHandler != null)
            ShapeUtils.warn(errorHandler, 65536, 13, "Table cell edit revisions are lost.");
    }

    /**
     * Opens the annotation element and leaves it open, so each caller must close it itself.
     */
    private void writeAnnotationStart(int revisionID, String author, com.belvovio.signature.internal.pdf.DateValue time, String name)
    {
        startElement("aml:annotation");
        writeIntAttribute("aml:id", revisionID);
        writeAttribute("aml:author", author);

        // The create date is left out when the time equals DateValue.EMPTY.
        if (!com.belvovio.signature.internal.pdf.DateValue.areEqual(time, com.belvovio.signature.internal.pdf.DateValue.EMPTY))
            writeAttribute("aml:createdate", com.belvovio.signature.internal.pdf.NumberFormatter.formatDateTime(time));

        writeAttribute("w:type", name);
    }
}
