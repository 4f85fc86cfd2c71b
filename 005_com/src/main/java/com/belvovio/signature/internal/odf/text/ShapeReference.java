/*
 * Reads and writes an element whose only data is the spid attribute. readAttributes picks up spid,
 * and readElements skips every child element. writeXml emits a com-prefixed element in the
 * compatibility namespace that carries spid, which can also be changed through setSpid.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class ShapeReference extends ShapeElementBase {
    private String spid;
    /**
     * Holds only the attribute name spid, at position 0; it has no child element names.
     */
    private final static NameTable attributeNames;

    @Override
    protected void readElements(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // After a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // With no element entries in the table, every child element is skipped and its
                // content discarded.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean match = true;
            // spid is matched by its written name first, then retried under resolveQualifiedName's
            // name.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    spid = reader.getValue();
                    break;
                default:
                    match = false;
                    break;
            }

            if (!match) {
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        spid = reader.getValue();
                }
            }
        }

        // Returns to the element node so readElements' isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    public ShapeReference(XmlReader reader) {
        this.readFrom(reader);
    }

    public ShapeReference() {
        this.resetState();
    }

    /**
     * No defaults: spid stays null until read or set through setSpid.
     */
    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String name, XmlWriter writer, String prefixOverride) {
        writer.writeStartElement("com", prefixOverride, "http://schemas.openxmlformats.org/drawingml/2006/compatibility");
        // spid is written on every call, whatever its value.
        writer.writeAttribute("spid", spid);
        writer.writeEndElement();
    }

    public final String getSpid() {
        return spid;
    }

    public final void setSpid(String value) {
        spid = value;
    }

    static {
        attributeNames = new NameTable("spid");
    }

    /**
     * Abstract delegate whose create supplies a ShapeReference.
     */
    public abstract static class Creator extends Delegate {
        public abstract ShapeReference create();
    }
}
