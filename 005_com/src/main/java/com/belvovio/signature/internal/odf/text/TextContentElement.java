/*
 * Represents a text-content element that carries no attributes or data. Reading consumes and skips
 * whatever content the element has, and writing emits an empty element under the given prefix and
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class TextContentElement extends ShapeElementBase {
    private static final NameTable ATTRIBUTES = new NameTable("");

    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getName();
        // readAttributes does nothing, so no attribute is stepped through and the reader stays on
        // the element for the isEmptyElement check.
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean elementSkipped = false;
        // Children are skipped one by one until the node of type 15 that bears this element's
        // name.
        while ((elementSkipped && !xmlReader.isSkipped()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(), elementName)) {
                break;
            }
            elementSkipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            final String name = xmlReader.getName();
            // This element has no known children; every child is skipped.
            switch (ATTRIBUTES.indexOf(name)) {
                default: {
                    xmlReader.skipElement();
                    elementSkipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
    }

    public TextContentElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public TextContentElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // Nothing is written between the start and end tags, so any content skipped while reading
        // is absent from the written element.
        xmlWriter.writeStartElement(prefix, localName, null);
        xmlWriter.writeEndElement();
    }
}
