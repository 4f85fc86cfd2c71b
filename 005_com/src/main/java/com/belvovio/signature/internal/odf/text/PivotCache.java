/*
 * Holds a pivot-cache entry with a numeric cache id and a relationship id attribute. readXml reads
 * both attributes and skips every child element. writeXml always writes both attributes on an
 * element with no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class PivotCache extends ShapeElementBase {
    /**
     * Unsigned 32-bit id kept in a long; initDefaults leaves it alone, so it stays 0 when the
     * attribute is absent.
     */
    private long cacheId;
    /**
     * Stays null when no r:id attribute is read.
     */
    private String relId;

    public static abstract class PivotCacheAdder extends Delegate {
    }

    public static abstract class PivotCacheAppender extends Delegate {
    }

    public PivotCache(XmlReader reader) {
        load(reader);
    }


    public PivotCache() {
        super();
        initialize();
    }


    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initComplete() {
    }


    @Override
    protected void readXml(XmlReader reader) {
        String elemName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // This element has no known children; every child element is skipped
        for (boolean skipReader = false; (skipReader && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)); ) {
            skipReader = false;
            if (reader.getNodeType() == 1) {
                int localNameId = attributeNames.indexOf(reader.getName());


                switch (localNameId) {
                    default: {
                        // skip moves past the whole child, so the next pass must not call readNext
                        // as well.
                        reader.skip();
                        skipReader = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean knownAttr = true;
            // The local name of r:id is id, which the table does not contain, so that attribute
            // can be matched only by the qualified-name fallback below.
            int index = attributeNames.indexOf(reader.getAttributeLocalName());

            switch (index) {
                case 0:
                    this.cacheId = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.relId = (reader.readAttributeValue());
                    break;
                default:
                    knownAttr = false;
            }

            // Fall back to the qualified name for attributes not matched by their local name
            if (!knownAttr)
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        this.cacheId = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        this.relId = (reader.readAttributeValue());
                        break;
                    default:
                        break;
                }
        }
        reader.moveToElement();
    }

    /**
     * r:id is stored with its prefix so that the qualified-name fallback can match it.
     */
    private static final NameTable attributeNames = new NameTable("cacheId", "r:id");

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String elementLocalName) {
        writer.writeStartElement(writerPrefix, elementLocalName, null);

        // Written even at its default of 0, unlike the optional attributes of the other elements
        // here.
        writer.writeAttributeString("cacheId", XmlConvert.toString(this.cacheId));


        writer.writeAttributeString("r:id", this.relId);

        writer.writeEndElement();
    }
}
