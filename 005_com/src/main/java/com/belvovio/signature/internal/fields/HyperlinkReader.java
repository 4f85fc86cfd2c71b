/*
 * Reads a Hyperlink from the parser's current element. The attributes are read first and matched
 * by name against a fixed table. The child elements are then read, and only extLst is accepted.
 * The start tag's name is captured before the attributes are visited.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class HyperlinkReader extends ShapeTagMapper {
    private XmlReader2 reader;
    private WmlElementReader parser;

    private HyperlinkReader(XmlReader2 reader) {
        this.reader = reader;
        this.parser = reader.getSettings();
    }

    static Hyperlink read(XmlReader2 parent) throws Exception {
        HyperlinkReader reader = new HyperlinkReader(parent);
        // This must be read before the attribute loop, because getLocalName returns each
        // attribute's name once the parser moves onto the attributes.
        String startTag = reader.parser.getLocalName();
        Hyperlink link = new Hyperlink();
        // Attributes of the element.
        while (reader.parser.moveToNextAttribute()) {
            // Only indexes 0 to 2 are stored. Any other name, including the table's other entries
            // such as action or history, is passed to reportUnexpectedTag.
            switch (ATTRIBUTES.indexOf(reader.parser.getLocalName())) {
                case 0:
                    // The id is not stored raw: it goes through the reader's resolveId first.
                    link.setId(reader.reader.resolveId(reader.parser.getValue()));
                    break;
                case 1:
                    link.setTgtFrame(reader.parser.getValue());
                    break;
                case 2:
                    link.setTooltip(reader.parser.getValue());
                    break;
                default:
                    reader.reportUnexpectedTag(reader.parser);
                    break;
            }
        }
        // Child elements, up to the end of the start tag.
        while (reader.parser.moveToNextElement(startTag))
            switch (ATTRIBUTES.indexOf(reader.parser.getLocalName())) {
                // Index 8 is extLst, so extensions are read only from that child. Every other
                // child is passed to reportUnsupportedTag.
                case 8:
                    link.setExtensions(ExtLstReader.readExtLst(reader.reader));
                    break;
                default:
                    reader.reportUnsupportedTag(reader.parser);
                    break;
            }
        return link;
    }

    /**
     * One table serves both loops, so the indexes used in the switches above depend on the order
     * of these names.
     */
    private static final ElementNameTable ATTRIBUTES = new ElementNameTable(
            new String[]{"id", "tgtFrame", "tooltip", "action", "endSnd",
                    "highlightClick", "history", "invalidUrl", "extLst", "snd"});
}
