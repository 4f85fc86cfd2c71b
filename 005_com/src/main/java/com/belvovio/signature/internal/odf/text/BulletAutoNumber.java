/*
 * Holds the auto-numbering settings of a bullet, a type byte and a start number, which are read
 * from the element's attributes and written back as attributes. readAttributes parses "type"
 * through BulletAutoNumberType and "startAt" through XmlConvert, trying the raw attribute name
 * first and the resolved name second. readXml then skips every child element. Defaults come from
 * initAttributes (type 0, startAt 1), and writeXml always writes type but leaves out startAt when
 * it still equals that default.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class BulletAutoNumber extends ElementBase {
    private byte type;
    private int startAt;
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("type",
                                                                  "startAt");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already sits on the next node, so read() is not called again for
        // that pass of the loop.
        boolean processed = false;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
        {
            processed = false;
            if (reader.getNodeType() == 1) {
                // The attribute-name table serves only as a lookup here; with no case labels,
                // every child element falls to default and is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        processed = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no numbering settings and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    type = BulletAutoNumberType.parse(reader.getValue());
                    break;
                case 1:
                    startAt = XmlConvert.parseInt(reader.getValue());
                    break;
                default:
                    processed = false;
            }
            if (!processed) {
                // Retry with the namespace-resolved attribute name.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        type = BulletAutoNumberType.parse(reader.getValue());
                        break;
                    case 1:
                        startAt = XmlConvert.parseInt(reader.getValue());
                        break;
                    default:
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml's
        // isEmptyElement check and child loop rely on.
        reader.moveToElement();
    }

    public BulletAutoNumber(XmlReader reader) {
        readFrom(reader);
    }

    public BulletAutoNumber() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        type = 0;
        startAt = 1;
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void initRequiredElements() {}

    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);
        writer.writeAttributeString("type", BulletAutoNumberType.format(type));
        // startAt 1 is the default set in initAttributes and is left out. For example, startAt 3
        // writes startAt="3", while startAt 1 writes nothing.
        if (startAt != 1) {
            writer.writeAttributeString("startAt", XmlConvert.formatInt(startAt));
        }
        writer.writeEndElement();
    }

    public final byte getType() {
        return type;
    }

    public final void setType(byte value) {
        type = value;
    }

    public final int getStartAt() {
        return startAt;
    }

    public final void setStartAt(int value) {
        startAt = value;
    }

}
