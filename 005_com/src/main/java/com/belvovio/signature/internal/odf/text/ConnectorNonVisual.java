/*
 * Reads and writes an element with no attributes and three children: cNvPr, cNvCxnSpPr and nvPr.
 * readXml builds a NonVisualDrawingProps2, NonVisualConnectorProps or NonVisualDrawingProps for
 * each matching child and skips unknown ones; writeXml emits all three in that order with the "p"
 * prefix. The getFill, getLine and getEffects overrides inherited from FillProperties2 return
 * these three children rather than fill, line or effect data.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.collections.NameTable;

public class ConnectorNonVisual extends FillProperties2 {
    /**
     * A child seen twice is parsed twice and the later object replaces the earlier one; the loop
     * ends at the closing node carrying the starting name.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        final String strInitName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isChildReaded;
        // After skipping an unknown child the reader already stands on the next node, so no read is done then.
        for (boolean bFlag2 = false; bFlag2 && !xmlReader.isEof() || xmlReader.read(); bFlag2 = isChildReaded) {
            isChildReaded = false;
            if (xmlReader.getNodeType() == 1) {
                switch (ConnectorNonVisual.elementNames.indexOf(xmlReader.getName())) {
                    case 0:
                        nonVisualDrawingProps = new NonVisualDrawingProps2(xmlReader);
                        break;
                    case 1:
                        connectorProps = new NonVisualConnectorProps(xmlReader);
                        break;
                    case 2:
                        applicationProps = new NonVisualDrawingProps(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isChildReaded = true;
                        break;
                }
            }
            if (xmlReader.getNodeType() == 15 && StringUtils.equals(xmlReader.getName(), strInitName)) {
                break;
            }
        }
    }

    /**
     * Takes no attributes: any present on the element are left unread and the reader is not moved.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    public ConnectorNonVisual(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    public ConnectorNonVisual() {
        this.resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        // Empty.
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * All three children are required, so each gets a default object that writeXml can write
     * without a null check.
     */
    @Override
    protected void initRequiredElements() {
        nonVisualDrawingProps = new NonVisualDrawingProps2();
        connectorProps = new NonVisualConnectorProps();
        applicationProps = new NonVisualDrawingProps();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        nonVisualDrawingProps.writeXml("p", xmlWriter, "cNvPr");
        connectorProps.writeXml("p", xmlWriter, "cNvCxnSpPr");
        applicationProps.writeXml("p", xmlWriter, "nvPr");
        xmlWriter.writeEndElement();
    }

    private static final NameTable elementNames;
    @Override
    public NonVisualDrawingProps2 getFill() {
        return nonVisualDrawingProps;
    }

    private NonVisualDrawingProps2 nonVisualDrawingProps;
    @Override
    public NonVisualConnectorProps getLine() {
        return connectorProps;
    }

    private NonVisualConnectorProps connectorProps;
    @Override
    public NonVisualDrawingProps getEffects() {
        return applicationProps;
    }

    private NonVisualDrawingProps applicationProps;

    static {
        elementNames = new NameTable("cNvPr", "cNvCxnSpPr", "nvPr");
    }
}
