/*
 * Holds a hue value read from the "val" attribute. The attribute's integer is divided by 60000 and
 * kept as a float in the field named minutes. readXml skips every child element up to the matching
 * end tag. writeXml reverses the scaling and writes an empty element that carries only val.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.odf.common.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class HueTransform extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // The skip flag makes the loop test the node where skipCurrent left the reader instead of
        // reading past it.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                switch (nameTable.indexOf(reader.getName())) {
                    default:
                        reader.skipCurrent();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean readAttr = true;
            switch (nameTable.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // The integer is divided by 60000.0f, giving a float: "5400000" becomes 90.0
                    // and "30000" becomes 0.5.
                    minutes = XmlConvert.toInt32(reader.getAttributeValue()) / 60000.0f;
                    break;
                default:
                    readAttr = false;
                    break;
            }

            if (!readAttr) {
                // Fallback lookup by the name from resolveQualifiedName, used when the local name
                // was not "val".
                switch (nameTable.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        minutes = XmlConvert.toInt32(reader.getAttributeValue()) / 60000.0f;
                        break;
                }

            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml tests the
        // element.
        reader.moveToElement();
    }

    public HueTransform(XmlReader reader) {
        readFrom(reader);
    }

    public HueTransform() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Stays NaN until a val attribute is read or setMinutes is called.
        minutes = Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Multiplied back by 60000 and rounded with roundToEven, so 90.0 is written as "5400000",
        // the same integer it was read from.
        writer.writeAttributeString("val", XmlConvert.toString(TypeHelper.int_(MathUtils.roundToEven(minutes * 60000.0f), 14)));
        writer.writeEndElement();
    }

    private final static NameTable nameTable = new NameTable(
            "val"
    );

    private float minutes;

    public final float getMinutes() {
        return this.minutes;
    }

    public final void setMinutes(float value) {
        this.minutes = value;
    }
}
