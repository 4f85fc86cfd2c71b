/*
 * Reads and writes a chart reference element that keeps only a relationship id. Parsing takes the
 * id attribute from the relationships namespace and skips every child element. Writing emits a
 * c-prefixed element in the DrawingML chart namespace with an r:id attribute, and declares the r
 * prefix if the writer has not yet bound it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.presentation.impl.names.NameTable;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Xml.XmlWriter;

public class ChartReference extends ElementBase {
    /**
     * Set only by an id attribute in the relationships namespace or by setRelationshipId;
     * otherwise it stays null and is passed to writeAttributeString as it is.
     */
    private String relationshipId;
    private static final NameTable attributeIndex = new NameTable("id");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop ends at the end tag named like this element.
        String elementName = reader.getLocalName();
        read_attributes(reader);
        // An empty element has no children and no end tag to consume, so reading ends after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // after skip() the reader already stands on the next node; 1 is an element, 15 an end element
        while ((isSkipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            isSkipped = false;
            if (reader.getNodeType() == 1) {
                // The table holds only "id" and the switch has only a default branch, so each
                // child element is skipped whole.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isSkipped = true;
                        continue;
                }
            }
        }
    }

    private void read_attributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            } else {
                int key = attributeIndex.indexOf(reader.getLocalName());
                switch (key) {
                    case 0:
                        // An id in any other namespace is ignored and leaves relationshipId
                        // unchanged.
                        if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(reader.getNamespaceURI())) {
                            this.relationshipId = reader.getValue();
                        }
                        break;
                }
            }
        }
        // Moves the reader off the last attribute and back to the element, which readXml needs for
        // isEmptyElement and the read loop.
        reader.moveToElement();
    }

    public ChartReference(XmlReader reader) {
        read_from(reader);
    }

    public ChartReference() {
        reset_state();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");
        // The r prefix is declared only when the relationships namespace has no prefix in scope,
        // so no second declaration is written.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeNamespacedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeAttributeString("r:id", this.relationshipId);
        writer.writeEndElement();
    }

    public final String getRelationshipId() {
        return relationshipId;
    }

    public final void setRelationshipId(String value) {
        relationshipId = value;
    }

    public abstract static class ChartReferenceFactory extends Delegate {
        public abstract ChartReference create();
    }
}
