/*
 * Models the non-visual properties of a graphic frame as three child elements: drawing properties,
 * frame properties and general non-visual properties. readXml builds each known child from the
 * reader and skips every other element until its own end tag. writeXml always writes all three
 * children in a fixed order with prefix p. The three getters return those children under the names
 * that ChartSeriesBase declares.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class NonVisualGraphicFrame extends ChartSeriesBase {


    /**
     * Each child is replaced when it is read again, so a repeated element keeps its last
     * occurrence.
     */
    private NonVisualDrawingProps2 cNvPr;
    private NonVisualGraphicFrameProps cNvGraphicFramePr;
    private NonVisualDrawingProps nvPr;

    private static final NameTable attributeNames = new NameTable(new String[]{
            "cNvPr",
            "cNvGraphicFramePr",
            "nvPr"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // advanced marks that skip() already moved the reader to an unread node, which must be
            // examined without another read().
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element, and only this element's own end tag stops
                // parsing.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Whether a case ends in continue or break, control returns to the
                            // loop head with advanced false, so the next node is read.
                            cNvPr = new NonVisualDrawingProps2(xmlReader);
                            continue;
                        case 1:
                            cNvGraphicFramePr = new NonVisualGraphicFrameProps(xmlReader);
                            break;
                        case 2:
                            nvPr = new NonVisualDrawingProps(xmlReader);
                            continue;
                        default:
                            // Unknown elements are skipped with their subtree, leaving the reader
                            // on the following node.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }
    private void readAttributes(XmlReader xmlReader) {
    }

    public NonVisualGraphicFrame(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public NonVisualGraphicFrame() {
        initialize();
    }

  
    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {

    }

    
    @Override
    protected void initRequiredChildren() {
        // Empty children, so writeXml, which has no null checks, can run on a newly created
        // instance.
        cNvPr = new NonVisualDrawingProps2();
        cNvGraphicFramePr = new NonVisualGraphicFrameProps();
        nvPr = new NonVisualDrawingProps();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The prefix is always p, regardless of the prefix passed in for this element.
        cNvPr.writeXml("p", xmlWriter, "cNvPr");
        cNvGraphicFramePr.writeXml("p", xmlWriter, "cNvGraphicFramePr");
        nvPr.writeXml("p", xmlWriter, "nvPr");
        xmlWriter.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps2 getSeriesSource() {
        return cNvPr;
    }

    @Override
    public NonVisualGraphicFrameProps getRangeSource() {
        return cNvGraphicFramePr;
    }

    @Override
    public NonVisualDrawingProps getDataSource() {
        return nvPr;
    }
}
