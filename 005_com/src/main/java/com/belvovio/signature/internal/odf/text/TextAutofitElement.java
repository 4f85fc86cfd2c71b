/*
 * Holds a size value sz and an autoAdjust flag for one element and converts them to and from XML
 * attributes. readAttributes accepts sz either as a string ending in '%' or as an integer in
 * thousandths, and stores it as a float. writeXml always writes the thousandths form. readXml
 * skips all content after the attributes. autoAdjust defaults to true and is written only when
 * false.
 */
package com.belvovio.signature.internal.odf.text;

public class TextAutofitElement extends ElementBase {
    /**
     * Kept in the units of the '%' form, so 62.5 stands for 62.5%; setDefaults sets NaN.
     */
    private float size;

    private boolean autoAdjust;

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        String end = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean repeat = false;
        while ((repeat && !xmlReader.isEof()) || xmlReader.read()) {
            repeat = false;
            // node type 1 is an element
            if (xmlReader.getNodeType() == 1) {
                switch (attrIndex.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        repeat = true;
                        break;
                }
                continue;
            }
            // node type 15 is an end element
            if ((xmlReader.getNodeType() == 15) && com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), end))
                break;
        }
    }

    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = true;
            switch (attrIndex.indexOf(xmlReader.getName())) {
                // Examples: "62.5%" gives 62.5 from the digits before '%', and "62500" gives 62500
                // / 1000 = 62.5. An empty value makes charAt(-1) throw
                // StringIndexOutOfBoundsException.
                case 0:
                    // a trailing '%' marks a percent string, otherwise the value is in thousandths of a percent
                    size = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') ? (float) com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toNumber(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : (com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toInteger(xmlReader.getValue()) / (float) 1000.0);
                    break;
                case 1:
                    autoAdjust = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // retry with the attribute's local name
            if (!parsed) {
                switch (attrIndex.indexOf(getAttributeLocalName(xmlReader))) {
                    case 0:
                        // Same conversion as case 0 in the first switch; keep the two in step.
                        size = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') ? (float) com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toNumber(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)) : (com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toInteger(xmlReader.getValue()) / (float) 1000.0);
                        break;
                    case 1:
                        autoAdjust = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element node for readXml's isEmptyElement check.
        xmlReader.moveToElement();
    }

    public TextAutofitElement(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TextAutofitElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // writeXml does not test for this NaN and always writes sz.
        size = Float.NaN;
        autoAdjust = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String namespace, com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(namespace, tagName, null);
        // Converts back to thousandths: 62.5 * 1000 = 62500, rounded by MathUtils.roundToEven and
        // passed through TypeHelper.castTo before formatting. So a value read as "62.5%" is
        // written as sz="62500".
        xmlWriter.writeAttributeString("sz", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromNumber(com.belvovio.signature.internal.thirdparty.office.slides.impl.util.TypeHelper.castTo(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.MathUtils.roundToEven(size * (float) 1000.0), 14)));
        // The attribute is written only when autoAdjust is false, so its value is always "0".
        if (!autoAdjust)
            xmlWriter.writeAttributeString("autoAdjust", autoAdjust ? "1" : "0");
        xmlWriter.writeEndElement();
    }

    /**
     * Positions in this table are the case labels in readAttributes.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable attrIndex = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable(
            "sz",
            "autoAdjust"
    );

    public final float getSize() {
        return size;
    }

    /**
     * No range check; any float, NaN included, is stored.
     */
    public final void setSize(float value) {
        size = value;
    }

    public final boolean isAutoAdjust() {
        return autoAdjust;
    }

    public final void setAutoAdjust(boolean value) {
        autoAdjust = value;
    }
}
