/*
 * Reads revision-related elements on top of the shared element reader by looking each name up in a
 * fixed table. Deleted and inserted ranges go to the revision writer and alternate chunks to their
 * own reader. The other hooks close custom nodes, build element ranges as cell ranges, and resolve
 * bookmark markers to fields by id.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RevisionElementHandler extends ElementReader {
    /**
     * Receives every del and ins element read by this handler.
     */
    private RevisionWriter2 revisionTracker;

    RevisionElementHandler(DocumentContext documentContext, ElementContext3 elementTracker,
                                  ParagraphPropertiesParser paragraphPropertiesHandler, TableContext tableTracker,
                                  ParserState parserState, HyperlinkHandler2 hyperlinkHandler,
                                  RevisionWriter2 revisionTracker, ListProvider listTracker) {
        super(documentContext, elementTracker, paragraphPropertiesHandler, tableTracker, parserState,
                hyperlinkHandler, listTracker);
        this.revisionTracker = revisionTracker;
    }

    @Override
    protected final boolean readCustomElement(String elementName, AbstractNodeWriter nodeWriter,
                                                    RunProperties2 runProperties) throws Exception {
        // The table order "altChunk", "del", "ins" must match the constants 0, 1 and 2 below. Any
        // other index falls to default and returns false, so the caller knows this handler did not
        // take the element.
        switch (elementNames.indexOf(elementName)) {
            case ELEMENT_ALTCHUNK:
                AltChunkReader.readAltChunk(nodeWriter);
                break;
            // The third argument tells readInsDelRange the kind of range: true for del, false for
            // ins.
            case ELEMENT_DEL:
                revisionTracker.readInsDelRange(nodeWriter, runProperties, true);
                break;
            case ELEMENT_INS:
                revisionTracker.readInsDelRange(nodeWriter, runProperties, false);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected final void readCustomNode(AbstractNodeWriter nodeWriter) throws Exception {
        ElementCloser.close(nodeWriter);
    }

    @Override
    protected final TextSpan createElementRange(AbstractNodeWriter nodeWriter, int typeCode,
                                                                  int startID, RunProperties2 runProperties) {
        return nodeWriter.createCellRange(startID, typeCode);
    }

    @Override
    protected final Comment createBookmarkMarker(AbstractNodeWriter nodeWriter, RunProperties2 runProperties) {
        // The marker is the field at the value of the "id" attribute, with 0 passed as the
        // default.
        return nodeWriter.getFieldAt(nodeWriter.getSettings().getIntAttribute("id", 0));
    }

    private static final ElementNameTable elementNames;
    private static final char ELEMENT_ALTCHUNK = 0x00;
    private static final char ELEMENT_DEL = 0x01;
    private static final char ELEMENT_INS = 0x02;

    static {
        elementNames = new ElementNameTable("altChunk", "del", "ins");
    }
}
