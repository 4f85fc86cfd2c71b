/*
 * Reads and writes an element with two optional attributes. The "i" attribute becomes a
 * ShapeTypeAttributes built from the reader, and "annotation" is stored as a BooleanText code.
 * Child elements are never kept: readXml skips each one with its subtree. writeXml writes an
 * attribute only when its field differs from the default (null or 0), under the caller's prefix
 * and local name and with no namespace.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class InkAnnotation extends ElementBase {
    /**
     * Null unless an "i" attribute was read, and "i" is written back only while this is set.
     */
    private ShapeTypeAttributes inkData;
    /**
     * Holds a BooleanText code. setDefaults sets 0 and writeXml never writes 0, so an input value
     * that parses to 0 disappears on output.
     */
    private int annotation;
    private static final NameTable attributeTable;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Kept so that the loop can recognise the closing node of this element.
        final String base = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already sits on the next node, so read() is not called again
        // while this is set.
        boolean skipped = false;
    outer:
        while (skipped && !reader.isEof() || reader.read()) {
            // A type-15 node with this element's local name ends the read; any node not of type 1
            // is ignored.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), base)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // No child name has a case here, so every child element is skipped with its subtree
            // whatever the lookup returns.
            switch (InkAnnotation.attributeTable.lookup(reader.getLocalName())) {
                default: {
                    reader.skip();
                    skipped = true;
                    continue outer;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Matches only names written exactly as "i" or "annotation"; anything else falls
            // through to the retry below.
            switch (InkAnnotation.attributeTable.lookup(reader.getName())) {
                default: {
                    matched = false;
                    break;
                }
                case 0: {
                    // The constructor receives the reader while it is positioned on the "i"
                    // attribute.
                    this.inkData = new ShapeTypeAttributes(reader);
                    break;
                }
                case 1: {
                    this.annotation = BooleanText.parse(reader.getValue());
                    break;
                }
            }
            // Not matched by its raw name: retry with the namespace-resolved name.
            if (!matched) {
                switch (InkAnnotation.attributeTable.lookup(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.inkData = new ShapeTypeAttributes(reader);
                        continue;
                    }
                    case 1: {
                        this.annotation = BooleanText.parse(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Moves the reader back from the attributes to the element, so readXml can check
        // isEmptyElement.
        reader.moveToElement();
    }
    
    public InkAnnotation(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public InkAnnotation() {
        this.resetState();
    }
    
    @Override
    protected void setDefaults() {
        this.annotation = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.inkData != null) {
            // Serialised through toXmlValue back into a single attribute string.
            xmlWriter.writeAttributeString("i", this.inkData.toXmlValue());
        }
        if (this.annotation != 0) {
            xmlWriter.writeAttributeString("annotation", BooleanText.format(this.annotation));
        }
        xmlWriter.writeEndElement();
    }
    
    static {
        attributeTable = new NameTable("i", "annotation");
    }
}
