/*
 * Holds the non-visual parts of a graphic frame, its drawing properties (cNvPr) and its frame
 * properties (cNvGraphicFramePr), parsing them from child elements and writing them back in that
 * order. It reads no attributes, and the base type's getSeriesSource and getRangeSource accessors
 * return the two parts.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class GraphicFrameNonVisualProps extends ChartSeriesBase {
	
	// #region Fields

    private NonVisualDrawingProps2 drawingProps;
    private NonVisualGraphicFrameProps frameProps;
	
//#endregion

    // #region Fields

    private static final NameTable framePropKeys = new NameTable(
        // 0:
        "cNvPr",
        "cNvGraphicFramePr");

//#endregion

    // #region ..ctor

    public GraphicFrameNonVisualProps(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public GraphicFrameNonVisualProps() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Reading runs until the end tag with this local name; known children are parsed by their
        // own constructors, and any other child is skipped whole.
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
                // The NameTable positions give cNvPr index 0 and cNvGraphicFramePr index 1; if
                // either child appears twice, the later one wins.
                switch (framePropKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.drawingProps = new NonVisualDrawingProps2(xmlReader);
                        continue;

                    case 1:
                        this.frameProps = new NonVisualGraphicFrameProps(xmlReader);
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

        // Both parts get defaults because writeXml emits them without checking for null.
        this.drawingProps = new NonVisualDrawingProps2();
        this.frameProps = new NonVisualGraphicFrameProps();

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
		// Children are written with the "cdr" prefix regardless of the namespace used for this
		// element, and both are always present in the output.
		xmlWriter.writeStartElement(namespaceUri, localName, null);

		this.drawingProps.writeXml("cdr", xmlWriter, "cNvPr");

		this.frameProps.writeXml("cdr", xmlWriter, "cNvGraphicFramePr");

		xmlWriter.writeEndElement();
	}

	@Override
	public NonVisualDrawingProps2 getSeriesSource() {
		return drawingProps;
	}

	@Override
	public NonVisualGraphicFrameProps getRangeSource() {
		return frameProps;
	}
}
