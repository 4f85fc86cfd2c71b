/*
 * Reads and writes an anchor element made of a from position, an extent and a single shape chosen
 * from five shape kinds. readXml walks the element's children, building PointData and ExtentData
 * for the two position parts and wrapping the shape in a NamedChoice tagged with its element name;
 * writeXml later uses that tag to pick both the cast and the element name. Shapes can also be
 * added in code through the creator delegate built in initDelegates, which calls createShape and
 * refuses a second shape.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.odf.collections.NameTable;

public class AnchorShapeElement extends ShapeElementBase {
	
	// #region Fields

    private PointData fromAnchor;
    private ExtentData extAnchor;

    /**
     * Holds the single shape child; its name is one of "sp", "grpSp", "graphicFrame", "cxnSp" or
     * "pic", and that name fixes the runtime type of its value. It is null until a shape is read
     * or created.
     */
    private NamedChoice shape;

//#endregion

    // #region Fields

    private static final NameTable shapeKeys = new NameTable(
        // 0:
        "from",
        "ext",
        // 2:
        "sp",
        "grpSp",
        "graphicFrame",
        "cxnSp",
        "pic");

//#endregion

    // #region ..ctor

    public AnchorShapeElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public AnchorShapeElement() {
        this.resetState();
    }

//#endregion

    // #region Methods

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The start element's local name is kept so the loop below stops at its own matching end
        // tag rather than at the end tag of some child.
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
                // The position in shapeKeys picks the case: a "pic" child gives index 6 and
                // becomes a PictureElementData, while names outside the table go to default and
                // are skipped with their subtree. A later shape child replaces an earlier one,
                // since each case simply reassigns the field.
                switch (shapeKeys.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        this.fromAnchor = new PointData(xmlReader);
                        continue;

                    case 1:
                        this.extAnchor = new ExtentData(xmlReader);
                        continue;

                    case 2:
                        this.shape = new NamedChoice("sp", new ShapeElement3(xmlReader));
                        continue;

                    case 3:
                        this.shape = new NamedChoice("grpSp", new GroupShapeElement(xmlReader));
                        continue;

                    case 4:
                        this.shape = new NamedChoice("graphicFrame", new GraphicFrameShape(xmlReader));
                        continue;

                    case 5:
                        this.shape = new NamedChoice("cxnSp", new ConnectorShape3(xmlReader));
                        continue;

                    case 6:
                        this.shape = new NamedChoice("pic", new PictureElementData(xmlReader));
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

        // Defaults for the two anchor parts, which writeXml writes without a null check; the shape
        // gets no default and stays optional.
        this.fromAnchor = new PointData();
        this.extAnchor = new ExtentData();

    }

    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initDelegates() {
        // Gives callers a way to add a shape by its element name; each call runs createShape on
        // this instance.
        this.shapeFactory = new NamedChoice.CreatorDelegate() {
            
            // #region Methods

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_AbsSizeAnchorElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String arg) {
                return AnchorShapeElement.this.createShape(arg);
            }

            //#endregion

        };
    }

//#endregion

	@Override
	public void writeXml(String namespaceUri, XmlWriter xmlWriter,
			String localName) {
		xmlWriter.writeStartElement(namespaceUri, localName, null);

		// Children go out in a fixed order, from, then ext, then the shape, all with the "cdr"
		// prefix.
		this.fromAnchor.writeXml("cdr", xmlWriter, "from");

		this.extAnchor.writeXml("cdr", xmlWriter, "ext");

		if (this.shape != null) {
			// The stored name maps back to the same indexes used when reading, so each cast
			// matches the type that readXml or createShape paired with that name.
			switch (shapeKeys.indexOf(this.shape.getName())) {
			case 2:
				((ShapeElement3) this.shape.getValue()).writeXml("cdr",
						xmlWriter, this.shape.getName());
				break;
			case 3:
				((GroupShapeElement) this.shape.getValue())
						.writeXml("cdr", xmlWriter, this.shape.getName());
				break;
			case 4:
				((GraphicFrameShape) this.shape.getValue())
						.writeXml("cdr", xmlWriter, this.shape.getName());
				break;
			case 5:
				((ConnectorShape3) this.shape.getValue())
						.writeXml("cdr", xmlWriter, this.shape.getName());
				break;
			case 6:
				((PictureElementData) this.shape.getValue())
						.writeXml("cdr", xmlWriter, this.shape.getName());
				break;
			default:
				break;
			}
		}

		xmlWriter.writeEndElement();
	}

	private NamedChoice.CreatorDelegate shapeFactory;

	private NamedChoice createShape(String name) {
		// Only one shape per anchor: a second call fails, even when the first shape came from
		// parsing.
		if (this.shape != null) {
			throw new BaseException("Shape already is initialized.");
		}

		// Indexes 0 and 1 are the anchor parts, not shapes, so createShape("from") falls to
		// default and throws just as an unknown name would.
		switch (shapeKeys.indexOf(name)) {
		case 2:
			this.shape = new NamedChoice("sp", new ShapeElement3());
			break;
		case 3:
			this.shape = new NamedChoice("grpSp", new GroupShapeElement());
			break;
		case 4:
			this.shape = new NamedChoice("graphicFrame",
					new GraphicFrameShape());
			break;
		case 5:
			this.shape = new NamedChoice("cxnSp", new ConnectorShape3());
			break;
		case 6:
			this.shape = new NamedChoice("pic",
					new PictureElementData());
			break;
		default:
			throw new BaseException(StringExtensions.concatAll(
					"Wrong element: ", name));
		}

		return this.shape;
	}

	public final NamedChoice getShape() {
		return this.shape;
	}
}
