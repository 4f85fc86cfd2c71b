/*
 * Reads past an element while keeping nothing from it, discarding its attributes and every child,
 * and writes it back as a bare start tag and end tag with no attributes or content.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;

public class EmptyElement extends ElementBase {
    /**
     * The table holds only an empty string and the switch below has no case, so every child
     * element reaches default and is skipped.
     */
    private static final NameTable nameTable = new NameTable("");

    @Override
    protected void readXml(XmlReader reader) {
        // Needed so the loop ends at this element's own end tag and not at one belonging to a
        // skipped child.
        String realName = reader.getName();
        skipAttributes(reader);
        if (reader.isEmptyElement()) return;

        // The flag is false here, so the guard below is one read past the start tag that returns
        // if nothing follows.
        boolean empty = false;
        while ((!empty || !reader.isEof()) && !reader.read()) return;
        do {
            empty = false;
            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), realName))
                break;

            // node type 1: element
            if (reader.getNodeType() != 1)
                continue;

            switch (nameTable.indexOf(reader.getName())) {
                default:
                    // skip leaves the reader on the next node, and the flag stops the loop
                    // condition from reading past it.
                    reader.skip();
                    empty = true;
                    break;
            }
        } while ((empty && !reader.isEof()) || reader.read());
    }

    private void skipAttributes(XmlReader reader) {
    }

    public EmptyElement(XmlReader reader) {
        readFrom(reader);
    }

    public EmptyElement() {
        resetState();
    }

    @Override
    protected void initCollections() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildElements() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Nothing is written between the tags, so anything dropped while reading is lost on
        // output.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
