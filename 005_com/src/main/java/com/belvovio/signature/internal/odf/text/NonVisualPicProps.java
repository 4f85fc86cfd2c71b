/*
 * Holds the two non-visual parts of a picture, its drawing properties and its picture properties,
 * and moves them between XML and objects. readXml hands each cNvPr or cNvPicPr child to the
 * matching class's reader constructor and skips any other child. initElements supplies empty
 * instances, and writeXml writes both parts, drawing properties first. The inherited getters
 * getPathList and getGuideList are overridden to return these two parts.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.serialization.util.NameTable;

public class NonVisualPicProps extends ShapeGeometryData {
    private static final NameTable childNames = new NameTable("cNvPr", "cNvPicPr");

    public NonVisualPicProps(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        skipContent(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the following node
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated child replaces the earlier one. The child's own constructor
                    // consumes it, so skipped stays false and the loop calls read() to move past
                    // it.
                    nvPr = new NonVisualDrawingProps2(reader);
                    break;
                case 1:
                    picPr = new NonVisualPictureProperties(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void skipContent(com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
        nvPr = new NonVisualDrawingProps2();
        picPr = new NonVisualPictureProperties();
    }

    public NonVisualPicProps() {
        resetState();
    }

    @Override
    public void writeXml(String ns, com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Child prefixes are fixed to cdr, whatever ns this element itself was written with.
        nvPr.writeXml("cdr", writer, "cNvPr");
        picPr.writeXml("cdr", writer, "cNvPicPr");
        writer.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps2 getPathList() {
        return nvPr;
    }

    @Override
    public NonVisualPictureProperties getGuideList() {
        return picPr;
    }

    private NonVisualDrawingProps2 nvPr;
    private NonVisualPictureProperties picPr;

}
