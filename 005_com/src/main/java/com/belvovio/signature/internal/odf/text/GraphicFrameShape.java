/*
 * Represents a graphic frame with optional macro and fPublished attributes and three children:
 * non-visual properties, a transform and the graphic itself. readXml reads the attributes first
 * and then dispatches children by local name; writeXml writes them back in the same order. The
 * accessors getShapeProperties, getTextProperties and getChartStyle return the three children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class GraphicFrameShape extends ShapeBase {
	
	// #region Fields

    private String macro;
    private boolean published;

    private GraphicFrameNonVisualProps nonVisualProps;
    private TextProperties transform;
    /**
     * Starts from the default set in initElements; readXml replaces it when a graphic child is
     * present.
     */
    private GraphicData graphic;

//#endregion

    // #region Fields

    private static final NameTable frameKeys = new NameTable(
        // 0:
        "nvGraphicFramePr",
        "xfrm",
        "graphic",
        // 3:
        "macro",
        "fPublished");

//#endregion

    // #region ..ctor

    public GraphicFrameShape(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public GraphicFrameShape() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        final String xmlEvent = xmlReader.getLocalName();

        // Attributes are consumed before the child loop; readAttributes moves the reader back to
        // the element, so isEmptyElement applies to the element itself.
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
                // nvGraphicFramePr, xfrm and graphic are indexes 0 to 2, and the xfrm child is
                // parsed by TextProperties. Other children, including any named macro or
                // fPublished, are skipped.
                switch (frameKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.nonVisualProps = new GraphicFrameNonVisualProps(xmlReader);
                        continue;

                    case 1:
                        this.transform = new TextProperties(xmlReader);
                        continue;

                    case 2:
                        this.graphic = new GraphicData(xmlReader);
                        continue;

                    default:
                        xmlReader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {

        if (xmlReader.moveToNextAttribute()) {
            String key;
            do {
                // continue in this do-while goes to the moveToNextAttribute test, so xmlns
                // declarations are skipped and scanning carries on.
                if ("xmlns".equals(xmlReader.getPrefix()))
                    continue;
                boolean parsed = true;

                // Matching tries the name as written and then the name from resolveQualifiedName;
                // an attribute that matches neither stays unread.
                switch (frameKeys.indexOf(xmlReader.getName())) {
                    case 3:
                        this.macro = xmlReader.getValue();
                        break;
                    case 4:
                        this.published = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        parsed = false;
                        break;
                }

                if (!parsed) {
                    key = resolveQualifiedName(xmlReader);
                    switch (frameKeys.indexOf(key)) {
                        case 3:
                            this.macro = xmlReader.getValue();
                            break;
                        case 4:
                            this.published = XmlConvert.toBoolean(xmlReader.getValue());
                            break;
                    }
                }
            }
            while (xmlReader.moveToNextAttribute());
        }

        // Leaves the reader on the element rather than on its last attribute, as readXml's next
        // steps expect.
        xmlReader.moveToElement();
    }

    @Override
    protected void initElements() {

        // All three children get defaults, since writeXml writes each one without a null check.
        this.nonVisualProps = new GraphicFrameNonVisualProps();
        this.transform = new TextProperties();
        this.graphic = new GraphicData();

    }

    @Override
    protected void initAttributes() {

        // An absent fPublished attribute means false.
        this.published = false;

    }

    @Override
    protected void initDelegates() {

    }

//#endregion
	
	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter,
			String localName) {
		xmlWriter.writeStartElement(namespaceUri, localName, null);
		if (this.macro != null) {
			xmlWriter.writeAttributeString("macro", this.macro);
		}
		// Only a true flag is written, so the value emitted is always "1".
		if (this.published) {
			xmlWriter.writeAttributeString("fPublished", this.published ? "1"
					: "0");
		}

		this.nonVisualProps.writeXml("cdr", xmlWriter,
				"nvGraphicFramePr");

		this.transform.writeXml("cdr", xmlWriter, "xfrm");

		// Unlike the other two children, graphic is written with the "a" prefix, and it comes
		// last.
		this.graphic.writeXml("a", xmlWriter, "graphic");

		xmlWriter.writeEndElement();
	}

	@Override
	public ChartSeriesBase getShapeProperties() {
		return nonVisualProps;
	}

	@Override
	public TextProperties getTextProperties() {
		return transform;
	}

	@Override
	public GraphicData getChartStyle() {
		return graphic;
	}

}
