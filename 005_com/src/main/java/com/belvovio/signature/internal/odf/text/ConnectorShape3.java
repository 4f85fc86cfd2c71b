/*
 * Represents a connector shape with optional macro and fPublished attributes and three children:
 * non-visual properties, shape properties and an optional style. readXml reads the attributes
 * first and then walks the child elements by name; writeXml emits attributes and children back in
 * a fixed order. A style can also be created in code through the factory returned by
 * getFormatSchemeAdder, which calls createStyle and allows only one style. The inherited accessors
 * getColorSchemeData, getFontSchemeData and getFormatSchemeData return the three children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class ConnectorShape3 extends StyleSource {
	
	// #region Fields

    private String macro;
    /**
     * Set to false in initAttributes; only a true value is ever written out.
     */
    private boolean published;

    private ConnectorNonVisualProps nonVisualProps;
    private ShapeProperties2 shapeProps;
    private StyleReferences style;
	
//#endregion

    // #region Fields

    private static final NameTable connectorKeys = new NameTable(
        // 0:
        "nvCxnSpPr",
        "spPr",
        "style",
        // 3:
        "macro",
        "fPublished");

//#endregion

    // #region ..ctor

    public ConnectorShape3(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public ConnectorShape3() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        final String xmlEvent = xmlReader.getLocalName();

        // Attributes must be read while the reader is still on the start tag; readAttributes ends
        // with moveToElement, so the emptiness check and the child loop start from the element
        // itself.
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
                // Only indexes 0 to 2 are children; a child element named like the attributes at 3
                // or 4 would be skipped like any unknown element.
                switch (connectorKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.nonVisualProps = new ConnectorNonVisualProps(xmlReader);
                        continue;

                    case 1:
                        this.shapeProps = new ShapeProperties2(xmlReader);
                        continue;

                    case 2:
                        this.style = new StyleReferences(xmlReader);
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
                // Inside a do-while, continue jumps to the moveToNextAttribute condition, so
                // namespace declarations are passed over without ending the loop.
                if ("xmlns".equals(xmlReader.getPrefix()))
                    continue;
                boolean parsed = true;

                // The attribute's name is tried as written first; if that misses, the name from
                // resolveQualifiedName is tried. A name that matches neither, or that matches a
                // child index from 0 to 2, is ignored.
                switch (connectorKeys.indexOf(xmlReader.getName())) {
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
                    switch (connectorKeys.indexOf(key)) {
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

        // Returns the reader from the last attribute to the owning element, which readXml relies
        // on for its next steps.
        xmlReader.moveToElement();
    }

    @Override
    protected void initElements() {

        // Defaults for the two children that writeXml writes without null checks; style has no
        // default and stays optional.
        this.nonVisualProps = new ConnectorNonVisualProps();
        this.shapeProps = new ShapeProperties2();

    }

    @Override
    protected void initAttributes() {

        this.published = false;

    }

    @Override
    protected void initDelegates() {
        // Factory handed out by getFormatSchemeAdder; its create() routes to createStyle on this
        // instance.
        this.styleDelegate = new StyleReferences.StyleReferencesFactory() {

            // #region Methods

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create() {
                return ConnectorShape3.this.createStyle();
            }

            // #endregion

        };

        // This setter object only supplies its identifier string.
        this.setStyleDelegate = new StyleReferences.StyleReferencesSetter() {
        	
            // #region Methods
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }

//#endregion

        };
    }

//#endregion

	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter,
			String localName) {
		xmlWriter.writeStartElement(namespaceUri, localName, null);

		if (this.macro != null) {
			xmlWriter.writeAttributeString("macro", this.macro);
		}
		// Because the attribute is written only inside this check, its value is always "1"; a
		// false flag is expressed by leaving fPublished out.
		if (this.published) {
			xmlWriter.writeAttributeString("fPublished", this.published ? "1"
					: "0");
		}

		// Child order on output is nvCxnSpPr, then spPr, then style when present, each with the
		// "cdr" prefix.
		this.nonVisualProps.writeXml("cdr", xmlWriter, "nvCxnSpPr");

		this.shapeProps.writeXml("cdr", xmlWriter, "spPr");

		if (this.style != null) {
			this.style.writeXml("cdr", xmlWriter, "style");
		}

		xmlWriter.writeEndElement();
	}

	private StyleReferences.StyleReferencesFactory styleDelegate;
	private StyleReferences.StyleReferencesSetter setStyleDelegate;

	@Override
	public StyleReferences.StyleReferencesFactory getFormatSchemeAdder() {
		return styleDelegate;
	}

	private StyleReferences createStyle() {
		// At most one style: a second call fails, including when the style was read from XML.
		if (this.style != null) {
			throw new BaseException(
					"Only one <style> element can be added.");
		}

		this.style = new StyleReferences();
		return this.style;
	}

	@Override
	public FillProperties2 getColorSchemeData() {
		return nonVisualProps;
	}

	@Override
	public ShapeProperties2 getFontSchemeData() {
		return shapeProps;
	}

	@Override
	public StyleReferences getFormatSchemeData() {
		return style;
	}
	
}
