/*
 * Stands in for an element whose content is not modelled. readXml consumes the element and all of
 * its children, so the reader ends up past it. writeXml emits only an empty element with the
 * caller's prefix and local name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class UnknownElement extends ShapeElementBase {
    /**
     * Holds only an empty string, so no child name gets a case of its own in readXml.
     */
    private static final NameTable names;

    @Override
    protected void readXml(final XmlReader reader) {
        final String tagName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean processed = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), tagName))) {
            processed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The switch has only a default, so every child element is skipped whole, whatever
            // indexOf returns.
            switch (UnknownElement.names.indexOf(reader.getName())) {
                default: {
                    reader.skip();
                    processed = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    public UnknownElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    public UnknownElement() {
        this.resetState();
    }

    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // Attributes and children seen while reading are not kept, so writing this element back
        // always yields an empty element.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }

    static {
        names = new NameTable("");
    }
}
