/*
 * Reads and writes an element whose only recognized child is a blip. readXml walks the children up
 * to the matching end tag, builds a Blip from any "blip" child and skips every other child, while
 * writeXml writes the start tag, then the blip under prefix "a", then the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class BlipFillElement extends ElementBase {
    private Blip blipElement;
    private static final NameTable CHILD_NAMES = new NameTable("blip");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // When the previous child was skipped, skip() has already left the reader on the next
        // node, so the loop tests that node (unless at end of file) instead of calling read() and
        // passing over it.
        boolean processed = false;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
        {
            processed = false;
            if (reader.getNodeType() == 1) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second blip child replaces the first, so only the last one read is
                        // kept.
                        blipElement = new Blip(reader);
                        break;
                    default:
                        reader.skip();
                        processed = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {}

    public BlipFillElement(XmlReader reader) {
        readFrom(reader);
    }

    public BlipFillElement() {
        resetState();
    }

    @Override
    protected void initAttributes() {}

    @Override
    protected void initDelegates() {}

    @Override
    protected void initRequiredElements() {
        // Gives a fresh element a blip, because writeXml calls blipElement.writeXml without a null
        // check.
        blipElement = new Blip();
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);
        blipElement.writeXml("a", writer, "blip");
        writer.writeEndElement();
    }

    public final Blip getBlipElement() {
        return blipElement;
    }

}
