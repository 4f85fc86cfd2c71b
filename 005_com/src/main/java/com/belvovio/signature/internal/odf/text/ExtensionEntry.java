/*
 * Reads and writes an XML element that has an optional uri attribute and one nested content
 * element, which is parsed into ShapeStyle2. readAttributes picks up uri and returns the reader to
 * the element. readXml then walks the children, and writeXml emits the attribute followed by the
 * content. Attribute names are matched in two steps: first the raw name, then the name given by
 * resolveQualifiedName.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.names.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ExtensionEntry extends ElementBase {
    private ShapeStyle2 extension;
    private String uri;
    /**
     * Holds only "uri", so index 0 matches that attribute, and no child element name has a case of
     * its own.
     */
    private static final NameTable childNames = new NameTable("uri");

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element, so they are never matched
            // against childNames.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean matched = true;
            switch (childNames.indexOf(xmlReader.getName())) {
                case 0: {
                    this.uri = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                }
            }
            if (matched) continue;
            // This second try runs only when the raw name did not match. An attribute whose
            // resolved qualified name is uri still sets the field.
            switch (childNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 0: {
                    this.uri = xmlReader.getValue();
                }
            }
        }
        // Puts the reader back on the element after the last attribute. readXml's isEmptyElement
        // check and its read loop must start from the element node, not from an attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            // A self-closing element has no children and no end tag of its own, so without this
            // return the loop would read past the element.
            return;
        }
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no further read is needed
        while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // any child element is taken as the extension content
            switch (childNames.indexOf(xmlReader.getLocalName())) {
                default: {
                    // Each child element creates a new ShapeStyle2 that replaces the previous one,
                    // so with several children only the last one read is kept.
                    this.extension = new ShapeStyle2(xmlReader);
                    break;
                }
            }
        }
    }

    public ExtensionEntry(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public ExtensionEntry() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
        this.extension = new ShapeStyle2();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // uri is optional on output: a null value leaves the attribute out entirely.
        if (this.uri != null) {
            xmlWriter.writeAttributeString("uri", this.uri);
        }
        // The content is written with an empty prefix and an empty name. extension is dereferenced
        // without a null check, so it must be set before writing.
        this.extension.writeXml("", xmlWriter, "");
        xmlWriter.writeEndElement();
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Adder extends Delegate {
    }

}
