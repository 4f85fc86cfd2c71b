/*
 * Reads an element and keeps none of its content: attributes are ignored, and each child element
 * subtree is skipped until the element's own end tag. Text nodes are passed over. writeXml always
 * writes the element empty under the given names, so reading and then writing drops everything
 * inside it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class EmptyStyleElement extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already moves the reader past the subtree, so when the flag is set the next pass
        // looks at the current node instead of calling read() again.
        boolean isContainersSkipped = false;
        while ((isContainersSkipped && reader.isEOF() == false) || (reader.read())) {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                break;
            }

            isContainersSkipped = false;

            // node type 1: element
            if (reader.getNodeType() == 1) {
                // The table has only an empty name, so every child element takes the default
                // branch and is skipped whole.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        isContainersSkipped = true;
                        break;
                }
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("");

    private void parseAttributes(XmlReader reader) {
    }

    public EmptyStyleElement(XmlReader reader) {
        readFrom(reader);
    }

    public EmptyStyleElement() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String qname, XmlWriter writer, String localName) {
        // No attributes or children are stored, so only a start tag and an end tag are written.
        writer.writeStartElement(qname, localName, null);

        writer.writeEndElement();
    }
}
