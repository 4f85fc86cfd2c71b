/*
 * Models a note element: a note-class code, an optional id, and a single citation and body, parsed
 * from an XmlReader and written back to an XmlWriter. readXml reads the attributes through
 * readAttributes first. It then walks the child nodes and hands note-citation and note-body
 * subtrees to NoteCitation and NoteBody, which read them from the same reader. writeXml emits the
 * start tag and the attributes, then the citation and the body, in that order. noteNames serves
 * both lookups: indices 0 and 1 are child local names, 2 and 3 are attribute qualified names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class Note extends ElementBase {
    /**
     * Code produced by NoteClassCodec.parseValue; 0 after initFields, and always written back
     * through NoteClassCodec.toXmlName.
     */
    private int noteClass;
    private String id;
    private NoteCitation citation;
    private NoteBody body;
    /**
     * A name's position in this list is its case label in readXml and readAttributes, so
     * reordering the names breaks both switches; children match by local name, attributes by
     * qualified name with prefix.
     */
    private static final NameTable noteNames = new NameTable("note-citation", "note-body", "text:note-class", "text:id");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Captured before readAttributes moves the reader, so the loop can recognise this
        // element's own closing node by name.
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // An empty element has no children, so readXml itself sets neither citation nor body in
        // that case.
        if (xmlReader.isEmptyElement())
            return;
        // index is a flag set to 1 right after skip(), which has already advanced the reader; the
        // loop then tests the current node instead of calling read(). Example: an unknown child
        // followed by note-body leaves skip() on note-body, and the flag keeps read() from
        // stepping over it. The loop ends at end of input or at a type-15 node with this element's
        // local name.
        int index = 0;
        // after a skipped element the reader already stands on the next node
        while ((index != 0 && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            index = 0;
            if (xmlReader.getNodeType() == 1) {
                // A repeated note-citation or note-body replaces the earlier one. The child
                // constructor reads from this same reader, so the following read() resumes after
                // that child's content.
                switch (noteNames.getIndex(xmlReader.getLocalName())) {
                    case 0:
                        citation = new NoteCitation(xmlReader);
                        continue;
                    case 1:
                        body = new NoteBody(xmlReader);
                        continue;
                    default:
                        // Any other type-1 node is skipped with its subtree; nodes of other types
                        // fall through the if and are ignored.
                        xmlReader.skip();
                        index = 1;
                        continue;
                }
            }
        }
    }

    /**
     * Each attribute is looked up first by its raw qualified name and, only if that fails, by the
     * name resolveQualifiedName returns. Namespace declarations with prefix xmlns are passed over,
     * and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean flag = true;
            switch (noteNames.getIndex(xmlReader.getName())) {
                case 2:
                    noteClass = NoteClassCodec.parseValue(xmlReader.getValue());
                    break;
                case 3:
                    id = xmlReader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                switch (noteNames.getIndex(resolveQualifiedName(xmlReader))) {
                    case 2:
                        noteClass = NoteClassCodec.parseValue(xmlReader.getValue());
                        continue;
                    case 3:
                        id = xmlReader.getValue();
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Puts the reader back from the last attribute onto the element node, which readXml relies
        // on before it checks isEmptyElement and reads children.
        xmlReader.moveToElement();
    }

    public Note(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public Note() {
        resetState();
    }

    @Override
    protected void initFields() {
        noteClass = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
        // writeXml uses citation and body without null checks, so both must be set by then; these
        // empty instances provide them.
        citation = new NoteCitation();
        body = new NoteBody();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // note-class is written even at its default 0, while id is left out when null.
        xmlWriter.writeAttributeString("text:note-class", NoteClassCodec.toXmlName(noteClass));
        if (id != null)
            xmlWriter.writeAttributeString("text:id", id);
        citation.writeXml("text", xmlWriter, "note-citation");
        body.writeXml("text", xmlWriter, "note-body");
        xmlWriter.writeEndElement();
    }
}
