/*
 * Reads and writes a rotation animation behavior element: the by, from and to angles and bounceEnd
 * are attributes, and cBhvr is the only child it keeps. readXml parses the attributes through
 * readAttributes, then scans the children, building a CommonBehaviorData for cBhvr and skipping
 * anything else. The floats start as NaN, which writeXml treats as absent, and each value present
 * is scaled back to the integer form it was read from.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimateRotationBehavior extends ElementBase {
    // by, from and to are stored divided by 60000, written back multiplied by 60000
    private float by;
    private float from;
    private float to;
    /**
     * Read from a percentage or from an integer in thousandths; NaN when unset.
     */
    private float bounceEnd;
    /**
     * writeXml writes this without a null check, so it must be set before output.
     */
    private CommonBehaviorData common;
    /**
     * Index 0 is the only child element and 1 to 4 are attributes. p14:bounceEnd carries a prefix,
     * so it only matches through the qualified-name retry in readAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cBhvr", "by", "from", "to", "p14:bounceEnd");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName;
        localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean flag = false;
        // flag records that skip() already advanced the reader, so the next pass must not advance
        // again. The loop ends at the end tag (node type 15) matching this element's local name.
        while ((flag && !xmlReader.isEof() || xmlReader.moveToNextElement()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            flag = false;
            if (xmlReader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        common = new CommonBehaviorData(xmlReader);
                        continue;
                    }
                    default: {
                        xmlReader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;
            boolean flag = true;
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 1: {
                    by = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                    break;
                }
                case 2: {
                    from = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                    break;
                }
                case 3: {
                    to = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                    break;
                }
                case 4: {
                    // "25%" gives 25.0, and "25000" divided by 1000 also gives 25.0.
                    bounceEnd = xmlReader.readValue().charAt(xmlReader.readValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.readValue(), 0, xmlReader.readValue().length() - 1)) : XmlConvert.toInt32(xmlReader.readValue()) / 1000.0F;
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                // Retried with resolveQualifiedName when the local name found no handled entry.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 1: {
                        by = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                        break;
                    }
                    case 2: {
                        from = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                        break;
                    }
                    case 3: {
                        to = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                        break;
                    }
                    case 4: {
                        bounceEnd = xmlReader.readValue().charAt(xmlReader.readValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.readValue(), 0, xmlReader.readValue().length() - 1)) : XmlConvert.toInt32(xmlReader.readValue()) / 1000.0F;
                        break;
                    }
                }
            }
        }
        // Returns to the element node so readXml can test isEmptyElement.
        xmlReader.moveToElement();
    }

    public AnimateRotationBehavior(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public AnimateRotationBehavior() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        by = Float.NaN;
        from = Float.NaN;
        to = Float.NaN;
        bounceEnd = Float.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
        common = new CommonBehaviorData();
    }

    @Override
    public void writeXml(String tagPrefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(tagPrefix, localName, null);
        if (!DoubleUtils.isNaN(by)) {
            // -180.0 times 60000 gives -10800000, rounded half to even, then formatted.
            xmlWriter.writeAttributeString("by", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(by * 60000.0F), 14)));
        }
        if (!DoubleUtils.isNaN(from)) {
            xmlWriter.writeAttributeString("from", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(from * 60000.0F), 14)));
        }
        if (!DoubleUtils.isNaN(to)) {
            xmlWriter.writeAttributeString("to", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(to * 60000.0F), 14)));
        }
        if (!DoubleUtils.isNaN(bounceEnd)) {
            xmlWriter.writeAttributeString("p14:bounceEnd", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(bounceEnd * 1000.0F), 14)));
        }
        // cBhvr is the only child written, after all attributes.
        common.writeXml("p", xmlWriter, "cBhvr");
        xmlWriter.writeEndElement();
    }

    public final float getBy() {
        return by;
    }

    /**
     * Takes the value in the divided scale; NaN drops the attribute from output.
     */
    public final void setBy(float value) {
        by = value;
    }

    public final float getFrom() {
        return from;
    }

    public final void setFrom(float value) {
        from = value;
    }

    public final float getTo() {
        return to;
    }

    public final void setTo(float value) {
        to = value;
    }

    public final CommonBehaviorData getCommon() {
        return common;
    }
}
