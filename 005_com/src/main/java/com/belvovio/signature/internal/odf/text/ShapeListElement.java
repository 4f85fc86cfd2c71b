/*
 * Reads and writes an XML element made of optional presentation and style attributes plus an
 * ordered list of drawing-shape children, keeping each child as a NamedChoice that pairs its local
 * element name with a parsed object. readXml captures the attributes first, then walks the child
 * nodes, building one typed object per recognised shape name and skipping everything else.
 * writeXml replays the attributes and then the list in the same order. One lookup table,
 * elementIndex, drives every switch, so a name maps to the same index and type in readXml,
 * createShape and writeXml. createShape, reached through shapeFactory, appends an empty shape of
 * the named kind.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Holds the state read from one element; the attribute fields and the shapes list are filled by
 * readXml or createShape and emitted again by writeXml.
 */
public class ShapeListElement extends ShapeElementBase
{
    /**
     * Raw value of presentation:use-header-name as read; null means the attribute was absent, and
     * writeXml then leaves it out. footerName, dateTimeName, presentationPageLayoutName and
     * drawStyleName follow the same rule.
     */
    private String headerName;
    private String footerName;
    private String dateTimeName;
    private String presentationPageLayoutName;
    /**
     * Raw value of style:page-layout-name; unlike the other attribute fields, writeXml writes it
     * without a null check.
     */
    private String pageLayoutName;
    private String drawStyleName;
    /**
     * Child shapes in document or creation order, each keyed by the bare local name that later
     * selects its cast and output tag.
     */
    private GenericList<NamedChoice> shapes;

    /**
     * Factory that builds a shape from an element name; its creation method forwards to
     * createShape, so each use also appends to shapes.
     */
    private NamedChoice.CreatorDelegate shapeFactory;

    /**
     * Indices 0 to 16 are child element local names and 17 to 22 are qualified attribute names;
     * every switch in the class depends on these positions, so inserting or reordering an entry
     * shifts all case labels.
     */
    private static final NameTable elementIndex = new NameTable(
        "rect", //0
        "line", //1
        "polyline", //2
        "polygon", //3
        "regular-polygon", //4
        "path", //5
        "circle", //6
        "ellipse", //7
        "g", //8
        "page-thumbnail", //9
        "frame", //10
        "measure", //11
        "caption", //12
        "connector", //13
        "control", //14
        "scene", //15
        "custom-shape", //16
        "presentation:use-header-name", //17
        "presentation:use-footer-name", //18
        "presentation:use-date-time-name", //19
        "presentation:presentation-page-layout-name", //20
        "style:page-layout-name", //21
        "draw:style-name" //22
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        // Local name of this element, kept so the loop stops at the first end element with the
        // same local name.
        String tag = reader.getLocalName();
        // Attributes must be read while the reader still sits on the start element; readAttributes
        // ends by moving back to it.
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so entering the loop would read
        // on into the parent's following nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Without this flag, the node that follows a skipped element would be passed over by an
        // extra read().
        boolean xml = false;
        // after a skip the reader already stands on the next node
        while ((xml && !reader.isEof()) || reader.read())
        {
            // Nodes that are neither elements nor end elements, such as text or whitespace, match
            // neither test and are passed over by the next read().
            int type = reader.getNodeType();
            // 15: end element
            if (type == 15 && StringUtils.areEqual(reader.getLocalName(), tag))
                break;
            // Cleared on every node so a skip affects only the one iteration that follows it.
            xml = false;
            // 1: element
            if (type == 1)
            {
                // Dispatch uses the local name only, so the prefix is not checked; attribute
                // entries 17 to 22 contain a colon and never match a local name.
                switch (elementIndex.indexOf(reader.getLocalName()))
                {
                    case 0: //rect
                    {
                        // Each recognised child is parsed by its own type's reader constructor and
                        // stored under its bare local name.
                        RectElement rect = new RectElement(reader);
                        shapes.addItem(new NamedChoice("rect", rect));
                        break;
                    }
                    case 1: //line
                    {
                        LineElement line = new LineElement(reader);
                        shapes.addItem(new NamedChoice("line", line));
                        break;
                    }
                    case 2: //polyline
                    {
                        PolylineElement polyline = new PolylineElement(reader);
                        shapes.addItem(new NamedChoice("polyline", polyline));
                        break;
                    }
                    case 3: //polygon
                    {
                        PolygonElement polygon = new PolygonElement(reader);
                        shapes.addItem(new NamedChoice("polygon", polygon));
                        break;
                    }
                    case 4: //regular-polygon
                    {
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        shapes.addItem(new NamedChoice("regular-polygon", regularPolygon));
                        break;
                    }
                    case 5: //path
                    {
                        OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
                        shapes.addItem(new NamedChoice("path", path));
                        break;
                    }
                    case 6: //circle
                    {
                        // A circle is stored as a ShapeElement, and writeXml casts it back to that
                        // same type.
                        ShapeElement circle = new ShapeElement(reader);
                        shapes.addItem(new NamedChoice("circle", circle));
                        break;
                    }
                    case 7: //ellipse
                    {
                        EllipseElement ellipse = new EllipseElement(reader);
                        shapes.addItem(new NamedChoice("ellipse", ellipse));
                        break;
                    }
                    case 8: //g
                    {
                        GroupElement group = new GroupElement(reader);
                        shapes.addItem(new NamedChoice("g", group));
                        break;
                    }
                    case 9: //page-thumbnail
                    {
                        DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader);
                        shapes.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
                        break;
                    }
                    case 10: //frame
                    {
                        DrawFrameElement frame = new DrawFrameElement(reader);
                        shapes.addItem(new NamedChoice("frame", frame));
                        break;
                    }
                    case 11: //measure
                    {
                        MeasureElement measure = new MeasureElement(reader);
                        shapes.addItem(new NamedChoice("measure", measure));
                        break;
                    }
                    case 12: //caption
                    {
                        DrawCaptionElement caption = new DrawCaptionElement(reader);
                        shapes.addItem(new NamedChoice("caption", caption));
                        break;
                    }
                    case 13: //connector
                    {
                        OdfConnector connector = new OdfConnector(reader);
                        shapes.addItem(new NamedChoice("connector", connector));
                        break;
                    }
                    case 14: //control
                    {
                        ControlElement control = new ControlElement(reader);
                        shapes.addItem(new NamedChoice("control", control));
                        break;
                    }
                    case 15: //scene
                    {
                        // A scene is stored as Scene3D, and writeXml later writes it with the dr3d
                        // prefix instead of draw.
                        Scene3D scene = new Scene3D(reader);
                        shapes.addItem(new NamedChoice("scene", scene));
                        break;
                    }
                    case 16: //custom-shape
                    {
                        CustomShapeElement customShape = new CustomShapeElement(reader);
                        shapes.addItem(new NamedChoice("custom-shape", customShape));
                        break;
                    }
                    default:
                    {
                        // An unrecognised child and its whole subtree are dropped here, so
                        // writeXml will not write it back out.
                        reader.skip();
                        xml = true;
                        continue;
                    }
                }
                // After a recognised child the flag stays false, so the next iteration advances
                // with read().
                continue;
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the six known ones, matching first
     * by the name as written and then by the namespace-resolved name; anything else is ignored
     * without error.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations written as xmlns:x carry no data for this element and are
            // skipped.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Records whether the literal name matched, so the resolved-name lookup runs only as a
            // fallback.
            boolean found = true;
            // First try the name exactly as written in the document, for example draw:style-name.
            switch (elementIndex.indexOf(reader.getName()))
            {
                case 17: //presentation:use-header-name
                    headerName = reader.getValue();
                    break;
                case 18: //presentation:use-footer-name
                    footerName = reader.getValue();
                    break;
                case 19: //presentation:use-date-time-name
                    dateTimeName = reader.getValue();
                    break;
                case 20: //presentation:presentation-page-layout-name
                    presentationPageLayoutName = reader.getValue();
                    break;
                case 21: //style:page-layout-name
                    pageLayoutName = reader.getValue();
                    break;
                case 22: //draw:style-name
                    drawStyleName = reader.getValue();
                    break;
                // Attribute names equal to an element entry from 0 to 16 also land here, and since
                // the second switch has no cases for those indices they are ignored.
                default:
                    found = false;
                    break;
            }
            // retry with the namespace-resolved attribute name
            if (!found)
            {
                // An attribute matching neither the written nor the resolved name changes no
                // field.
                switch (elementIndex.indexOf(resolveQualifiedName(reader)))
                {
                    case 17: //presentation:use-header-name
                        headerName = reader.getValue();
                        break;
                    case 18: //presentation:use-footer-name
                        footerName = reader.getValue();
                        break;
                    case 19: //presentation:use-date-time-name
                        dateTimeName = reader.getValue();
                        break;
                    case 20: //presentation:presentation-page-layout-name
                        presentationPageLayoutName = reader.getValue();
                        break;
                    case 21: //style:page-layout-name
                        pageLayoutName = reader.getValue();
                        break;
                    case 22: //draw:style-name
                        drawStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so readXml's later
        // isEmptyElement and read() calls act on the element itself.
        reader.moveToElement();
    }

    public ShapeListElement(XmlReader reader)
    {
        // Parsing is left to the inherited readFrom; the shapes list must already exist when
        // readXml adds to it.
        readFrom(reader);
    }

    public ShapeListElement()
    {
        // Builds an empty instance with no shapes read from any document.
        resetState();
    }

    @Override
    protected void initializeCollections()
    {
        // The only assignment of shapes in this class; readXml and createShape add to it without a
        // null check.
        shapes = new GenericList<NamedChoice>();
    }

    @Override
    protected void initializeDelegates()
    {
        // The anonymous delegate holds no state of its own and relies on this instance's
        // createShape and shapes list.
        shapeFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string for the delegate; it takes no part in building
                // shapes.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HandoutMasterElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String s)
            {
                return createShape(s);
            }
        };
    }

    /**
     * No attribute defaults are assigned here.
     */
    @Override
    protected void initializeAttributes()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tag)
    {
        // The element is opened with the caller's prefix and tag; writeEndElement closes it after
        // the attributes and every shape have been written.
        writer.writeStartElement(prefix, tag, null);
        if (headerName != null)
        {
            writer.writeAttributeString("presentation:use-header-name", headerName);
        }

        if (footerName != null)
        {
            writer.writeAttributeString("presentation:use-footer-name", footerName);
        }

        if (dateTimeName != null)
        {
            writer.writeAttributeString("presentation:use-date-time-name", dateTimeName);
        }

        if (presentationPageLayoutName != null)
        {
            writer.writeAttributeString("presentation:presentation-page-layout-name", presentationPageLayoutName);
        }

        // Written on every call, even when no value was read or set.
        writer.writeAttributeString("style:page-layout-name", pageLayoutName);

        if (drawStyleName != null)
        {
            writer.writeAttributeString("draw:style-name", drawStyleName);
        }

        // Shapes are written in list order, which is the order they were read or created.
        Iterator<NamedChoice> iterator = shapes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice shape = iterator.next();
                // Each case casts the value back to the type that readXml and createShape pair
                // with that name, so a NamedChoice whose value has another type fails with
                // ClassCastException; names outside 0 to 16 match no case and are not written.
                switch (elementIndex.indexOf(shape.getName()))
                {
                    case 0: //rect
                        ((RectElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 1: //line
                        ((LineElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 2: //polyline
                        ((PolylineElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 3: //polygon
                        ((PolygonElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 4: //regular-polygon
                        ((RegularPolygonElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 5: //path
                        ((OdfDrawPathElementData) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 6: //circle
                        ((ShapeElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 7: //ellipse
                        ((EllipseElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 8: //g
                        ((GroupElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 9: //page-thumbnail
                        ((DrawPageAttributes) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 10: //frame
                        ((DrawFrameElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 11: //measure
                        ((MeasureElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 12: //caption
                        ((DrawCaptionElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 13: //connector
                        ((OdfConnector) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    case 14: //control
                        ((ControlElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                    // Scene is the only shape written with the dr3d prefix; every other case uses
                    // draw.
                    case 15: //scene
                        ((Scene3D) shape.getValue()).writeXml("dr3d", writer, shape.getName());
                        break;
                    case 16: //custom-shape
                        ((CustomShapeElement) shape.getValue()).writeXml("draw", writer, shape.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even when a child's writeXml throws, releasing the iterator if its type needs
            // disposal; writeEndElement is then not reached.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Builds an empty shape for a known element local name, appends it to shapes and returns it,
     * so the caller can fill it in afterwards.
     */
    private NamedChoice createShape(String elementName)
    {
        NamedChoice shape;
        switch (elementIndex.indexOf(elementName))
        {
            case 0: //rect
                shape = new NamedChoice("rect", new RectElement());
                break;
            case 1: //line
                shape = new NamedChoice("line", new LineElement());
                break;
            case 2: //polyline
                shape = new NamedChoice("polyline", new PolylineElement());
                break;
            case 3: //polygon
                shape = new NamedChoice("polygon", new PolygonElement());
                break;
            case 4: //regular-polygon
                shape = new NamedChoice("regular-polygon", new RegularPolygonElement());
                break;
            case 5: //path
                shape = new NamedChoice("path", new OdfDrawPathElementData());
                break;
            case 6: //circle
                shape = new NamedChoice("circle", new ShapeElement());
                break;
            case 7: //ellipse
                shape = new NamedChoice("ellipse", new EllipseElement());
                break;
            case 8: //g
                shape = new NamedChoice("g", new GroupElement());
                break;
            case 9: //page-thumbnail
                shape = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                break;
            case 10: //frame
                shape = new NamedChoice("frame", new DrawFrameElement());
                break;
            case 11: //measure
                shape = new NamedChoice("measure", new MeasureElement());
                break;
            case 12: //caption
                shape = new NamedChoice("caption", new DrawCaptionElement());
                break;
            case 13: //connector
                shape = new NamedChoice("connector", new OdfConnector());
                break;
            case 14: //control
                shape = new NamedChoice("control", new ControlElement());
                break;
            case 15: //scene
                shape = new NamedChoice("scene", new Scene3D());
                break;
            case 16: //custom-shape
                shape = new NamedChoice("custom-shape", new CustomShapeElement());
                break;
            // Any name outside indices 0 to 16 throws, including attribute names such as
            // draw:style-name; for example, star gives the message "Wrong element: star".
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", elementName));
        }
        // Reached only after a successful match, so an unknown name leaves the list unchanged.
        shapes.addItem(shape);
        return shape;
    }
}
