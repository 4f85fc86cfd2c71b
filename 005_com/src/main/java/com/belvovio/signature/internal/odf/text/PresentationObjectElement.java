/*
 * Maps one XML element with an object reference and four geometry attributes to fields and writes
 * them back. readAttributes converts the object reference with ObjectIdCodec and keeps x, y, width
 * and height as raw strings. readXml then skips all children up to the element's end node.
 * writeXml writes all five attributes under their prefixed names. Unlike the other element classes
 * here, this attribute table holds prefixed names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class PresentationObjectElement extends ElementBase
{
    /**
     * Parsed from presentation:object and formatted back to it through ObjectIdCodec.
     */
    private int shapeId;
    /**
     * These four geometry values are kept as the attribute text and are never parsed.
     */
    private String xPos;
    private String yPos;
    private String width;
    private String height;
    /**
     * Every entry contains a colon, and an XML local name never does, so matches come through the
     * retry with resolveQualifiedName rather than the first lookup.
     */
    private static final NameTable attrNames = new NameTable(new String[] { "presentation:object", "svg:x", "svg:y", "svg:width", "svg:height" });
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip child elements until the closing tag of this element.
        boolean flag = false;
        // A true flag means reader.skip() already advanced to the next node, so read() is not
        // called on that pass.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                switch (PresentationObjectElement.attrNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            // Stays true only when the local-name switch below matched, and that gates the retry.
            boolean flag = true;
            switch (PresentationObjectElement.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.shapeId = ObjectIdCodec.parse(reader.getAttributeValue());
                    break;
                }
                case 1: {
                    this.xPos = reader.getAttributeValue();
                    break;
                }
                case 2: {
                    this.yPos = reader.getAttributeValue();
                    break;
                }
                case 3: {
                    this.width = reader.getAttributeValue();
                    break;
                }
                case 4: {
                    this.height = reader.getAttributeValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Retry with the prefixed attribute name.
            if (!flag) {
                // Positions 0 to 4 follow the table order: object, x, y, width, height.
                switch (PresentationObjectElement.attrNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.shapeId = ObjectIdCodec.parse(reader.getAttributeValue());
                        continue;
                    }
                    case 1: {
                        this.xPos = reader.getAttributeValue();
                        continue;
                    }
                    case 2: {
                        this.yPos = reader.getAttributeValue();
                        continue;
                    }
                    case 3: {
                        this.width = reader.getAttributeValue();
                        continue;
                    }
                    case 4: {
                        this.height = reader.getAttributeValue();
                        continue;
                    }
                }
            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml sees the
        // element, not an attribute.
        reader.moveToElement();
    }
    
    public PresentationObjectElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public PresentationObjectElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // Only shapeId gets a start value; the four strings stay null until read.
        this.shapeId = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void finishInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        // All five attributes are written every time, including geometry that was never read.
        writer.writeAttributeString("presentation:object", ObjectIdCodec.format(this.shapeId));
        writer.writeAttributeString("svg:x", this.xPos);
        writer.writeAttributeString("svg:y", this.yPos);
        writer.writeAttributeString("svg:width", this.width);
        writer.writeAttributeString("svg:height", this.height);
        writer.writeEndElement();
    }
    
    /**
     * Empty nested Delegate subtypes that declare no members.
     */
    public static abstract class WriterBase extends Delegate
    {
    }
    
    public static abstract class ReaderBase extends Delegate
    {
    }
}
