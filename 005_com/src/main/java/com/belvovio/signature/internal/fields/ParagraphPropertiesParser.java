/*
 * Reads one "p" element into a new paragraph node. The node is started and appended first, pending
 * paragraph and run attributes are applied, and then the attributes and child elements are read.
 * pPr children go to the paragraph-properties change parser, and every other child goes to the
 * content handler. After the children, the node's shapes are updated and the node is closed. The
 * result is the value the change parser returned for the last pPr, and false when there is none.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class ParagraphPropertiesParser extends ElementParser
{
    private ParagraphPropertiesChangeParser changeParser;

    private ContentElementHandler2 childParser;

    ParagraphPropertiesParser(ParagraphPropertiesChangeParser _changeParser,
                              ContentElementHandler2 _childParser)
    {
        changeParser = _changeParser;
        childParser = _childParser;
    }

    @Override
    final boolean read(AbstractNodeWriter odtWriter)
            throws Exception
    {
        boolean changed = false;
        // Text and runs still pending are flushed after the paragraph is started, and the
        // paragraph is appended only after them.
        Paragraph2 paragraph = new Paragraph2(odtWriter.getStyles());
        odtWriter.startNode(paragraph);
        ElementReader.flushText(odtWriter, new RunProperties2());

        odtWriter.flushPendingRuns();

        odtWriter.appendNode(paragraph);
        // The pending run attributes are applied and cleared only when pending paragraph
        // attributes exist, and both stores are emptied so that the next paragraph does not take
        // them again.
        if (odtWriter.pendingParaAttrs.getCount() > 0)
        {
            odtWriter.pendingParaAttrs.applyTo(paragraph.getParaAttrs());
            odtWriter.pendingRunAttrs.applyTo(paragraph.getRunAttrs());
            odtWriter.pendingParaAttrs.clear();
            odtWriter.pendingRunAttrs.clear();
        }

        // Attributes are read only when the document model is not skipped.
        if (!odtWriter.getDocumentModel().isSkipped())
        {
            Paragraph2 paraNode = paragraph;
            AbstractNodeWriter paraWriter = odtWriter;

            WmlElementReader reader = odtWriter.getSettings();
            while (reader.moveToNextAttribute())
            {
                int id;
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 1:
                        // The parsed paraId is stored with setStyleLevel. The paragraph is indexed
                        // in paragraphsById only when the id is not Integer.MIN_VALUE, is tracked,
                        // and the paragraph has an ancestor of type 19.
                        id = ValueConverter.parseHexLong(reader.getValue());
                        paraNode.setStyleLevel(id);
                        if (id != Integer.MIN_VALUE &&
                                paraWriter.trackedParaIds.contains(id))
                        {
                            if (paraNode.getAncestorByType(19) != null)
                                paraWriter.paragraphsById.add(id, paraNode);
                        }
                        break;
                    case 2:
                        paraNode.setListDepth(ValueConverter.parseHexLong(reader.getValue()));
                        break;
                    // The values of rsidP, rsidR and rsidRPr go into attribute keys 1580, 40 and
                    // 30; rsidRDefault sets the reader depth. A parsed value of Integer.MIN_VALUE
                    // is never stored, and rsidDel is ignored.
                    case 4:
                        id = ValueConverter.parseHexLong(reader.getValue());
                        if (id != Integer.MIN_VALUE)
                            paraNode.getParaAttrs().setValue(1580, id);
                        break;
                    case 5:
                        id = ValueConverter.parseHexLong(reader.getValue());
                        if (id != Integer.MIN_VALUE)
                            paraNode.getRunAttrs().setValue(40, id);
                        break;
                    case 6:
                        id = ValueConverter.parseHexLong(reader.getValue());
                        if (id != Integer.MIN_VALUE)
                            reader.setDepth(id);
                        break;
                    case 7:
                        id = ValueConverter.parseHexLong(reader.getValue());
                        if (id != Integer.MIN_VALUE)
                            paraNode.getRunAttrs().setValue(30, id);
                        break;
                }
            }
        }

        WmlElementReader reader2;
        // moveToElement leaves the attributes before the children are iterated. A second pPr
        // overwrites changed.
        for (reader2 = odtWriter.getSettings(), reader2.moveToElement(); reader2.readNextChild("p"); )
            switch (ELEMENT_NAMES.indexOf(reader2.getLocalName()))
            {
                case 0:
                    changed = changeParser.readParagraphProperties(odtWriter,
                            paragraph.getParaAttrs(),
                            paragraph.getRunAttrs());
                    break;
                default:
                    childParser.readElement(odtWriter);
            }
        // The depth set from rsidRDefault is reset once the children are read.
        reader2.setDepth(0);

        // The current node is cast to Paragraph2, so the node started above must be the current
        // one again at this point.
        reader2.setCurrentContainer((Paragraph2)
                odtWriter.getCurrentNode());
        ShapeUtils.updateShapes((Paragraph2)
                odtWriter.getCurrentNode());
        odtWriter.endNode(8);
        return changed;
    }

    private static final ElementNameTable ELEMENT_NAMES =
            new ElementNameTable(
                    "pPr",
                    "paraId",
                    "textId",
                    "rsidDel",
                    "rsidP",
                    "rsidR",
                    "rsidRDefault",
                    "rsidRPr"
            );

}
