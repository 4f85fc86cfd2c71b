/*
 * Models an element whose only data is a dir attribute, held as the int code from Direction2.
 * readXml reads the attributes and then skips any content up to the matching end tag. writeXml
 * writes dir only when it differs from DIR_OUT, the value setDefaults assigns. So an element read
 * with dir="out" is written back with no dir attribute.
 */
package com.belvovio.signature.internal.odf.text;

public class DirectionElement2 extends ElementBase {
    private int dirValue;

    /**
     * Code for the text "out", computed once by Direction2.parse when the class loads; it serves
     * both as the default and as the value that writeXml leaves out.
     */
    public static final int DIR_OUT = Direction2.parse("out");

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
                // Only a default branch, so every child element is skipped.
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
        // Only an attribute named dir, prefixed or not, is kept; all others, and xmlns
        // declarations, are ignored.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = true;
            switch (attrIndex.indexOf(xmlReader.getName())) {
                case 0:
                    dirValue = Direction2.parse(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // retry with the attribute's local name
            if (!parsed) {
                switch (attrIndex.indexOf(getAttributeLocalName(xmlReader))) {
                    case 0:
                        dirValue = Direction2.parse(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element node for readXml's isEmptyElement check.
        xmlReader.moveToElement();
    }

    public DirectionElement2(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public DirectionElement2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // This default is the same value writeXml tests against before writing dir.
        dirValue = DIR_OUT;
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
        if (dirValue != DIR_OUT)
            xmlWriter.writeAttributeString("dir", Direction2.format(dirValue));
        xmlWriter.writeEndElement();
    }

    /**
     * Index 0 is the dir case in readAttributes.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable attrIndex = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable(
            "dir"
    );

    public final int getDir() { return dirValue; }

    /**
     * Accepts any int; Direction2.format alone decides how the value is written.
     */
    public final void setDir(int value) { dirValue = value; }
}
