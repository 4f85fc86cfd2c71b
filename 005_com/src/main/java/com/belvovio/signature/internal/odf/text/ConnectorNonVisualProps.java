/*
 * Holds the two non-visual parts of a connector, its drawing properties (cNvPr) and its connector
 * properties (cNvCxnSpPr), reading them from XML and writing them back in that order. It reads no
 * attributes of its own, and the base type's getFill and getLine accessors return the two parts.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class ConnectorNonVisualProps extends FillProperties2 {
	
	// #region Fields

    private NonVisualDrawingProps2 drawingProps;
    private NonVisualConnectorProps connectionProps;
	
//#endregion

    // #region Fields

    private static final NameTable connectorPropKeys = new NameTable(
        // 0:
        "cNvPr",
        "cNvCxnSpPr");

//#endregion

    // #region ..ctor

    public ConnectorNonVisualProps(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public ConnectorNonVisualProps() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The start tag's local name marks where reading stops; children matched by
        // connectorPropKeys are parsed by their own constructors, and any other child is skipped.
        final String xmlEvent = xmlReader.getLocalName();

        this.readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // set when skip() has already moved the reader to the next node
        boolean skipped = false;
        // node type 15 is an end element, 1 an element
        while ((skipped && !xmlReader.isEOF() || xmlReader.read())
                && (xmlReader.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(xmlReader.getLocalName(), xmlEvent))) {
            skipped = false;
            if (xmlReader.getNodeType() == 1) {
                // Index 0 is cNvPr and index 1 is cNvCxnSpPr, following the order given to the
                // NameTable; a repeated child overwrites the earlier one.
                switch (connectorPropKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.drawingProps = new NonVisualDrawingProps2(xmlReader);
                        continue;

                    case 1:
                        this.connectionProps = new NonVisualConnectorProps(xmlReader);
                        continue;

                    default:
                        xmlReader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {}

    @Override
    protected void initElements() {

        // Default parts, so that writeXml, which writes both without null checks, always has
        // something to emit.
        this.drawingProps = new NonVisualDrawingProps2();
        this.connectionProps = new NonVisualConnectorProps();

    }

    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initDelegates() {

    }

//#endregion
	
	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter,
			String localName) {
		// Both children are emitted with the "cdr" prefix whatever namespace this element itself
		// uses, and neither is ever left out.
		xmlWriter.writeStartElement(namespaceUri, localName, null);

		this.drawingProps.writeXml("cdr", xmlWriter, "cNvPr");

		this.connectionProps.writeXml("cdr", xmlWriter,
				"cNvCxnSpPr");

		xmlWriter.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps2 getFill() {
		return drawingProps;
	}

	@Override
	public NonVisualConnectorProps getLine() {
		return connectionProps;
	}
	
}
