/*
 * Builds one paragraph node from a WordML p element. readBlockContent creates the paragraph,
 * flushes writer state left pending from earlier content, then walks the element's children:
 * properties go to the annotation handler, permission marks to ShapeUtils, breaks into text runs,
 * nested paragraphs and tables into a temporary Body, and anything else to the custom XML handler.
 * It ends by filling in a numbering level when the paragraph lacks one and closing the node
 * through the writer. Nested p elements re-enter readBlockContent recursively.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Reads WordML paragraph content and populates paragraph nodes.
 */
final class ParagraphReader extends ElementParser
{
    // ------------------------------------------------------------------------
    // Instance fields
    // ------------------------------------------------------------------------

    private AnnotationHandler annotationHandler;
    /**
     * Receives, through handleCustom, every child element that matches none of the known tags.
     */
    private WriterContext customXmlHandler;

    // ------------------------------------------------------------------------
    // Call-site mapping
    // ------------------------------------------------------------------------

    private static final ElementNameTable KNOWN_TAGS = new ElementNameTable(
        "pPr",          // 0
        "listPr",       // 1
        "permStart",    // 2
        "permEnd",      // 3
        "br",           // 4
        "p",            // 5
        "tbl"           // 6
    );

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    ParagraphReader(AnnotationHandler annotationHandler, WriterContext customXmlHandler)
    {
        this.annotationHandler = annotationHandler;
        this.customXmlHandler = customXmlHandler;
    }

    // ------------------------------------------------------------------------
    // Core parsing method
    // ------------------------------------------------------------------------

    /**
     * Reads paragraph-level content from the WordML stream.
     *
     * @param writer The writer that owns the content.
     * @return True if reading the paragraph properties reported it.
     */
    @Override
    final boolean readBlockContent(AbstractNodeWriter writer) throws Exception
    {
        // Becomes true only when parseChange on a pPr child reports true; no other child changes
        // it.
        boolean hasContent = false;

        // p
        Paragraph2 p = new Paragraph2(writer.getStyles());
        // The new paragraph is handed to the writer before the pending flushes and before any
        // child is read.
        writer.setParagraph(p);
        // flush both pending start annotations and pending runs
        writer.flushPendingStarts();
        writer.flushPendingRuns();

        // In WordMlReader getSettings returns the reader's own element reader, so this is the same
        // cursor that writer.getSettings() returns inside the loop.
        WmlElementReader settingsReader = writer.getSettings();

        // Loops over the children of the current p element, dispatching each by its index in
        // KNOWN_TAGS.
        while (settingsReader.isAtElement("p"))
        {
            // Custom XML elements are skipped with a warning, except math in section-based mode
            if (writer.isRowOpen()
                && !(writer.isSectionBased() && ("oMathPara".equals(writer.getSettings().getLocalName())
                    || "oMath".equals(writer.getSettings().getLocalName()))))
            {
                // When isRowOpen is true for the current child, a warning is logged and the child
                // is not dispatched; in section-based mode oMath and oMathPara children are let
                // through to the switch instead.
                writer.addWarning(1, 13, "Violation of i4i's patent #5,787,449. Custom xml will no longer be supported.");
                continue;
            }

            switch (KNOWN_TAGS.indexOf(settingsReader.getLocalName()))
            {
                // pPr — paragraph properties
                case 0:
                {
                    // pPr properties are parsed into both the paragraph and the run attribute sets
                    // of the new paragraph.
                    if (annotationHandler.parseChange(writer, p.getParaAttrs(), p.getRunAttrs()))
                        hasContent = true;
                    break;
                }

                // listPr — list properties
                case 1:
                {
                    // listPr only updates the paragraph attribute set, reading from the current
                    // element directly.
                    annotationHandler.readChangeAttributes(settingsReader, p.getParaAttrs());
                    break;
                }

                // permStart — permission annotation start
                case 2:
                    ShapeUtils.readPermStart(writer);
                    break;

                // permEnd — permission annotation end
                case 3:
                    ShapeUtils.readPermEnd(writer);
                    break;

                // br — break element
                case 4:
                {
                    TextRun8 run = new TextRun8(writer.getStyles());
                    // The break is stored as a one-character run text; readSymbolChar also fills
                    // the run's attribute set from the element.
                    run.setText(Character.toString(BreakCharReader.readSymbolChar(settingsReader, run.getAttributes())));

                    // The run is placed through insertBefore rather than appended to the
                    // paragraph.
                    writer.insertBefore(run);
                    break;
                }

                // p, tbl — nested table or paragraph content
                case 5: // p
                case 6: // tbl
                {
                    // The parent is saved because the nested content is read into a fresh Body
                    // that temporarily replaces it as the current node.
                    CompositeNode savedParent = writer.getCurrentNode();
                    writer.setCurrentNodeRaw(new Body(writer.getStyles()));

                    // The local name is looked up again; since the outer switch already matched 5
                    // or 6 on the same reader, the default branch is reached only if the name
                    // changed between the two lookups.
                    switch (KNOWN_TAGS.indexOf(writer.getSettings().getLocalName()))
                    {
                        case 5: // p — nested paragraph
                            readBlockContent(writer);
                            break;
                        case 6: // tbl — table
                            TableReader.readTable(writer);
                            break;
                        default:
                            throw new IllegalStateException("Unexpected tagName.");
                    }

                    // Only the first child of the temporary Body is queued as a pending end; the
                    // saved parent must then be restored so later siblings go back to the original
                    // node.
                    writer.addPendingEnd(writer.getCurrentNode().getFirstChild());
                    writer.setCurrentNodeRaw(savedParent);
                    break;
                }

                // Default — custom XML handling
                default:
                    // Children absent from KNOWN_TAGS, at any index not handled above, are handed
                    // to the custom XML handler.
                    customXmlHandler.handleCustom(writer);
                    break;
            }
        }

        // Finish paragraph
        ShapeUtils.finishParagraph((Paragraph2)writer.getCurrentNode());

        // A numbering level is copied into key 1000 only when the writer has numbering and the
        // paragraph has not already set that key, so a value set by pPr takes precedence.
        if (writer.numbering != null && !p.getParaAttrs().contains(1000))
            p.getParaAttrs().setValue(1000, writer.numbering.getNumberingLevel());

        writer.endNode(8);
        // The result reflects pPr parsing only, not whether any text or other child was read.
        return hasContent;
    }
}
