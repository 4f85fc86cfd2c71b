/*
 * Reads an element whose attributes and children are all ignored, and writes it back as an empty
 * element. The loop walks the content only to leave the reader on this element's own end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class PlainElement3 extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element such as <x/> has no end tag, so the content loop runs only when there
        // is content to walk.
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                // The flag is cleared at once, so it holds for one loop test only.
                skipNextRead = false;
                if (reader.getNodeType() == 1)
                    switch (plainElementNames.indexOf(reader.getLocalName())) {
                        default:
                            // Every child element reaches this default case, because the switch
                            // has no other case. skip leaves the reader on the node after the
                            // child, so skipNextRead stops the next read() from stepping past that
                            // node unseen.
                            reader.skip();
                            skipNextRead = true;
                            break;
                    }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public PlainElement3(XmlReader reader) {
        readFrom(reader);
    }

    public PlainElement3() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        writer.writeEndElement();
    }

    private static final NameTable plainElementNames = new NameTable(new String[]{""});
}
