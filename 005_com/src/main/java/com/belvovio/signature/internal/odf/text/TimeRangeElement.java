/*
 * Stores a start and end pair, read from attributes st and end, as unsigned 32-bit values in
 * longs. readXml reads the attributes and then skips every child element up to the element's own
 * end tag. writeXml writes both attributes every time. setDefaults assigns nothing, and these
 * methods never check that start comes before end.
 */
package com.belvovio.signature.internal.odf.text;

public class TimeRangeElement extends ElementBase {

    /**
     * Unsigned 32-bit value from attribute st.
     */
    private long start;

    /**
     * Value from attribute end; inside readXml a local variable of the same name hides this field.
     */
    private long end;
    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        // This local holds the tag name and shadows the field end, so inside readXml the field can
        // only be reached as this.end.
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
                case 0:
                    // The mask gives values from 0 to 4294967295; for example, a 32-bit pattern of
                    // all ones becomes 4294967295 instead of -1.
                    start = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.end = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    parsed = false;
                    break;
            }
            // retry with the attribute's local name
            if (!parsed) {
                switch (attrIndex.indexOf(getAttributeLocalName(xmlReader))) {
                    case 0:
                        start = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        this.end = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element node for readXml's isEmptyElement check.
        xmlReader.moveToElement();
    }

    public TimeRangeElement(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TimeRangeElement() {
        resetState();
    }

    /**
     * Assigns nothing, so no default is applied to start or end here.
     */
    @Override
    protected void setDefaults() {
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
        // fromUInt32 receives the long unchanged; the setters place no limit on it.
        xmlWriter.writeAttributeString("st", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(start));
        xmlWriter.writeAttributeString("end", com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.fromUInt32(end));
        xmlWriter.writeEndElement();
    }

    /**
     * st is index 0 and end is index 1, matching the cases in readAttributes.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable attrIndex = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable(
            "st",
            "end"
    );

    public final long getStart() { return start; }

    public final void setStart(long value) { start = value; }

    public final long getEnd() { return end; }

    /**
     * Any long is accepted, with no check against start.
     */
    public final void setEnd(long value) { end = value; }
}
