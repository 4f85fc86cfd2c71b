/*
 * Holds a path shade element: an integer path type carried in the "path" attribute, and an
 * optional single fillToRect child of type Inset. readXml reads the attributes first, then walks
 * the child nodes until it reaches the end element with the same local name, building the Inset
 * from the reader. writeXml emits the same shape back, leaving out the attribute when the type is
 * 0 and the child when it is null. Code that builds the element by hand gets the child through
 * getFillToRectFactory, which refuses to add a second one, also after a read has already set it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.util.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class PathShade extends ElementBase {

    /**
     * Index produced by GeometryShapeType.toIndex; 0 is what initAttributes assigns and what
     * writeXml treats as absent.
     */
    private int pathType;

    private Inset fillToRect;

    private Inset.InsetFactory fillToRectFactory;

    private Inset.InsetHandler fillToRectHandler;

    /**
     * Positions matter: index 0 is matched against child element names and index 1 against
     * attribute names, so reordering these entries breaks both switches.
     */
    private static final NameIndex names = new NameIndex("fillToRect", "path");

    @Override
    protected void readXml(XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skipElement so that the next test of the loop condition checks isAtEnd instead
        // of calling hasNextNode, and the node where the skip left the reader is examined as it
        // stands.
        boolean skipNextRead = false;
        // Node type 15 is an end element, 1 a start element.
        while (((skipNextRead && !reader.isAtEnd()) || reader.hasNextNode())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (names.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated fillToRect child replaces the earlier one, so only the last
                        // survives.
                        this.fillToRect = new Inset(reader);
                        break;

                    default:
                        reader.skipElement();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getAttributeLocalName())) {
                continue;
            }

            boolean found = true;

            switch (names.indexOf(reader.getAttributeName())) {
                case 1:
                    this.pathType = GeometryShapeType.toIndex(reader.readAttributeValue());
                    break;

                default:
                    found = false;
                    break;
            }

            if (!found) {
                // When the plain attribute name does not match, the name from resolveQualifiedName
                // gets a second try, so a prefixed form of path is still accepted; anything else,
                // including a fillToRect attribute, is ignored.
                switch (names.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        this.pathType = GeometryShapeType.toIndex(reader.readAttributeValue());
                        break;

                    default:
                        break;
                }
            }
        }

        // Returns the reader from the attributes to the element itself, which readXml relies on
        // before it asks isEmptyElement.
        reader.moveToElement();
    }

    public PathShade(XmlReader reader) {
        super();

        readFrom(reader);
    }

    public PathShade() {
        super();

        resetState();
    }

    @Override
    protected void initAttributes() {
        this.pathType = 0;
    }

    @Override
    protected void initDelegates() {
        // These delegates let outside code reach private members of this instance;
        // fillToRectFactory and fillToRectHandler are assigned nowhere else in the class.
        this.fillToRectFactory = new Inset.InsetFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.AddFillToRectInternal()";
            }

            @Override
            public Inset create() {
                return PathShade.this.createFillToRect();
            }
        };

        this.fillToRectHandler = new Inset.InsetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PathShadePropertiesElementData.SetFillToRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // A path type of 0 is never written, so a parsed value that maps to 0 does not come back
        // out as an explicit attribute.
        if (this.pathType != 0) {
            writer.writeAttributeString("path", GeometryShapeType.toName(this.pathType));
        }

        if (this.fillToRect != null) {
            // The child always gets the "a" prefix, whatever prefix this element itself was given.
            this.fillToRect.writeXml("a", writer, "fillToRect");
        }

        writer.writeEndElement();
    }

    /**
     * Property getFillToRectFactory: Gets the "fillToRect" for InsetFactory.
     */
    public final Inset.InsetFactory getFillToRectFactory() {
        return fillToRectFactory;
    }

    /**
     * @see getFillToRectFactory()
     */
    private Inset createFillToRect()
    {
        // Enforces the single-child rule; because readXml assigns the same field, calling the
        // factory on a parsed element that already had fillToRect throws.
        if (this.fillToRect != null)
            throw new BaseException("Only one <fillToRect> element can be added.");

        this.fillToRect = new Inset();
        return this.fillToRect;
    }

    /**
     * Property getPathType: Gets the "path" attribute value.
     */
    public final int getPathType() {
        return this.pathType;
    }

    /**
     * Property setPathType: Sets the "path" attribute value.
     */
    public final void setPathType(int value) {
        this.pathType = value;
    }

    /**
     * Property getFillToRect: Gets the "fillToRect" element.
     */
    public final Inset getFillToRect() {
        return this.fillToRect;
    }
}
