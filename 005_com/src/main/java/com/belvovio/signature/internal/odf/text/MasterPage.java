/*
 * Reads and writes an ODF <style:master-page> element. It keeps the name and style attributes, the
 * header, footer and forms children, a list of <style:style> elements, an ordered list of drawing
 * shapes and an optional notes element. readXml first reads the attributes through
 * parseAttributes. It then walks the children and builds one object per recognised element,
 * choosing by the element's position in the shared elementIndex table, and skips unknown children.
 * writeXml emits the same data in a fixed order, using each shape's stored element name to pick
 * its type and prefix. Shapes can also be added empty through the creator delegate from
 * getShapeDelegate, which routes to addShapeByName.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;

import java.util.Iterator;

/**
 * Name: Master page
 * Tag: <style:master-page>
 */
public class MasterPage extends ShapeElementBase
{
    private String name;		// style:name
    private String displayName;	// style:display-name
    private String pageLayoutName;	// style:page-layout-name
    private String drawStyleName;	// draw:style-name
    private String nextStyleName;	// style:next-style-name

    private TextBlockContainer header; // <style:header>
    private HeaderContentElement headerLeft; // <style:header-left>
    private TextParser footer; // <style:footer>
    private FooterLeftContent footerLeft; // <style:footer-left>

    private FormsElementParser forms; // <office:forms>

    /**
     * Holds every <style:style> child in the order read; readXml appends to it and writeXml writes
     * these after forms and before the shapes.
     */
    private GenericList<StyleElement> styles; // <style:style>

    // Drawing shapes
    private GenericList<NamedChoice> shapes;

    /**
     * Set only when a <presentation:notes> child is read; writeXml writes it last, after every
     * shape.
     */
    private ShapeContainer notes; // <presentation:notes>

    /**
     * Each of these delegate fields is assigned in initDelegates with an object that only reports
     * a fixed identifier string; in this class only shapeCreator has a getter.
     */
    private HeaderContentElement.ElementAddHandle headerLeftAdd;
    private HeaderContentElement.ElementSetHandle headerLeftSet;
    private FooterLeftContent.ReadHandler footerLeftRead;
    private FooterLeftContent.WriteHandler footerLeftWrite;
    private FormsElementParser.FormsSubtreeBase formsAdd;
    private FormsElementParser.FormsContainerBase formsSet;
    private StyleElement.AddDelegate styleAdd;
    private StyleElement.AppendDelegate styleSet;
    private ShapeContainer.DrawingBase notesAdd;
    private ShapeContainer.DrawingTemplate notesSet;

    /**
     * Maps names to positions. Entries 0 to 23 are child element local names and entries 24 to 28
     * are qualified attribute names. The case numbers in readXml, parseAttributes, writeXml and
     * addShapeByName all index into this order, so inserting or reordering an entry shifts every
     * switch. For example, "ellipse" sits at 13 and "style:name" at 24.
     */
    private static final NameTable elementIndex = new NameTable(
            "header", "header-left", "footer", "footer-left", "forms",
            "style", "rect", "line", "polyline", "polygon", "regular-polygon",
            "path", "circle", "ellipse", "g", "page-thumbnail", "frame",
            "measure", "caption", "connector", "control", "scene", "custom-shape",
            "notes",

            "style:name", "style:display-name", "style:page-layout-name",
            "draw:style-name", "style:next-style-name");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Remembers this element's local name so the loop below can tell its own end tag from the
        // end tags of children.
        String elementName = reader.getLocalName();

        // Attributes are read while the reader is still on the start tag; parseAttributes moves it
        // back to the element afterwards so the checks below still apply to this element.
        parseAttributes(reader);

        // An empty element has no children and no end tag to wait for, so reading stops after the
        // attributes.
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node. On the
        // following pass the loop then checks only for end of input instead of calling read(),
        // which would step over that node without looking at it.
        boolean skipRead = false;

        // Reads child elements until the end element of this one (node type 15); element nodes have type 1
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipRead = false;
            // Only element nodes are dispatched; text, comments and other node kinds fall through
            // and the loop reads on.
            if (reader.getNodeType() == 1)
            {
                switch (elementIndex.indexOf(reader.getLocalName()))
                {
                    // A repeated header, header-left, footer, footer-left, forms or notes child
                    // replaces the object read before it, so the last one wins.
                    case 0:
                        header = new TextBlockContainer(reader);
                        break;
                    case 1:
                        headerLeft = new HeaderContentElement(reader);
                        break;
                    case 2:
                        footer = new TextParser(reader);
                        break;
                    case 3:
                        footerLeft = new FooterLeftContent(reader);
                        break;
                    case 4:
                        forms = new FormsElementParser(reader);
                        break;

                    case 5:
                        // Style children accumulate, so readXml relies on the styles list already
                        // existing when it runs.
                        StyleElement style = new StyleElement(reader);
                        styles.addItem(style);
                        break;

                    case 6:
                        // Every drawing shape is stored with its element name, keeping document
                        // order. For example, <draw:ellipse> becomes NamedChoice("ellipse",
                        // EllipseElement), and writeXml later maps "ellipse" back to 13 to pick
                        // the cast and the prefix.
                        RectElement rect = new RectElement(reader);
                        shapes.addItem(new NamedChoice("rect", rect));
                        break;
                    case 7:
                        LineElement line = new LineElement(reader);
                        shapes.addItem(new NamedChoice("line", line));
                        break;
                    case 8:
                        PolylineElement polyline = new PolylineElement(reader);
                        shapes.addItem(new NamedChoice("polyline", polyline));
                        break;
                    case 9:
                        PolygonElement polygon = new PolygonElement(reader);
                        shapes.addItem(new NamedChoice("polygon", polygon));
                        break;
                    case 10:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        shapes.addItem(new NamedChoice("regular-polygon", regularPolygon));
                        break;

                    case 11:
                        OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
                        shapes.addItem(new NamedChoice("path", path));
                        break;

                    case 12:
                        // The name "circle" is paired with ShapeElement here, and writeXml casts
                        // case 12 back to that same type, so both places must change together.
                        ShapeElement circle = new ShapeElement(reader);
                        shapes.addItem(new NamedChoice("circle", circle));
                        break;

                    case 13:
                        EllipseElement ellipse = new EllipseElement(reader);
                        shapes.addItem(new NamedChoice("ellipse", ellipse));
                        break;

                    case 14:
                        GroupElement group = new GroupElement(reader);
                        shapes.addItem(new NamedChoice("g", group));
                        break;

                    case 15:
                        DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader);
                        shapes.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
                        break;
                    case 16:
                        DrawFrameElement frame = new DrawFrameElement(reader);
                        shapes.addItem(new NamedChoice("frame", frame));
                        break;
                    case 17:
                        MeasureElement measure = new MeasureElement(reader);
                        shapes.addItem(new NamedChoice("measure", measure));
                        break;
                    case 18:
                        DrawCaptionElement caption = new DrawCaptionElement(reader);
                        shapes.addItem(new NamedChoice("caption", caption));
                        break;
                    case 19:
                        OdfConnector connector = new OdfConnector(reader);
                        shapes.addItem(new NamedChoice("connector", connector));
                        break;
                    case 20:
                        ControlElement control = new ControlElement(reader);
                        shapes.addItem(new NamedChoice("control", control));
                        break;
                    case 21:
                        Scene3D scene = new Scene3D(reader);
                        shapes.addItem(new NamedChoice("scene", scene));
                        break;
                    case 22:
                        CustomShapeElement customShape = new CustomShapeElement(reader);
                        shapes.addItem(new NamedChoice("custom-shape", customShape));
                        break;

                    case 23:
                        notes = new ShapeContainer(reader);
                        break;

                    default:
                        // Any child not handled above is skipped together with its whole subtree.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Copies the five known attributes into fields and ignores namespace declarations and every
     * other attribute.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the prefix xmlns and hold no page data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean skip = false;
            // First looks up the name as written, such as "style:name", which matches only when
            // the document uses the same prefixes as the table.
            switch (elementIndex.indexOf(reader.getName()))
            {
                case 24: // style:name
                    name = reader.getValue();
                    break;
                case 25: // style:display-name
                    displayName = reader.getValue();
                    break;
                case 26: // style:page-layout-name
                    pageLayoutName = reader.getValue();
                    break;
                case 27: // draw:style-name
                    drawStyleName = reader.getValue();
                    break;
                case 28: // style:next-style-name
                    nextStyleName = reader.getValue();
                    break;
                default:
                    skip = true;
                    break;
            }
            // When the written name is not in the table, the lookup is retried with the name
            // resolveQualifiedName returns for the attribute. A name that matches neither is
            // ignored, since this second switch has no default.
            if (skip)
            {
                switch (elementIndex.indexOf(resolveQualifiedName(reader)))
                {
                    case 24: // style:name
                        name = reader.getValue();
                        break;
                    case 25: // style:display-name
                        displayName = reader.getValue();
                        break;
                    case 26: // style:page-layout-name
                        pageLayoutName = reader.getValue();
                        break;
                    case 27: // draw:style-name
                        drawStyleName = reader.getValue();
                        break;
                    case 28: // style:next-style-name
                        nextStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml can test
        // isEmptyElement and read on to the children.
        reader.moveToElement();
    }

    public MasterPage(XmlReader reader)
    {
        // Builds the object from the element the reader is positioned on, through the inherited
        // readFrom.
        readFrom(reader);
    }

    /** Initializes a new instance of this class.*/
    public MasterPage()
    {
        resetState();
    }

    /**Creates the style and shape lists.*/
    @Override
    protected void initFields()
    {
        styles = new GenericList<StyleElement>();
        shapes = new GenericList<NamedChoice>();
    }

    /**Creates the delegates for the child elements.*/
    @Override
    protected void initDelegates()
    {
        // Each delegate here only reports a fixed identifier string; the shape creator further
        // down also builds shapes.
        headerLeftAdd = new HeaderContentElement.ElementAddHandle()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddHeaderLeftInternal()";
            }
        };
        headerLeftSet = new HeaderContentElement.ElementSetHandle()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetHeaderLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData)";
            }
        };
        footerLeftRead = new FooterLeftContent.ReadHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFooterLeftInternal()";
            }
        };
        footerLeftWrite = new FooterLeftContent.WriteHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFooterLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData)";
            }
        };
        formsAdd = new FormsElementParser.FormsSubtreeBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddFormsInternal()";
            }
        };
        formsSet = new FormsElementParser.FormsContainerBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };
        styleAdd = new StyleElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddStyleInternal()";
            }
        };
        styleSet = new StyleElement.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AppendStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData)";
            }
        };
        // The only delegate with behaviour: createPosition passes the element name to
        // addShapeByName, which builds, appends and returns the new shape.
        shapeCreator = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName)
            {
                return addShapeByName(elementName);
            }
        };
        notesAdd = new ShapeContainer.DrawingBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddNotesInternal()";
            }
        };
        notesSet = new ShapeContainer.DrawingTemplate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
        // Gives header and footer empty objects; while these stay set, writeXml emits
        // <style:header> and <style:footer> for them.
        header = new TextBlockContainer();
        footer = new TextParser();
    }

    @Override
    public void writeXml(String pref, XmlWriter writer, String elementName)
    {
        // Opens the element with the caller's prefix and name, so the same object can be written
        // under another tag.
        writer.writeStartElement(pref, elementName, null);

        // Attributes must be written before any child element. style:name and
        // style:page-layout-name are written whatever their value, while the other three are
        // written only when not null.
        writer.writeAttributeString("style:name", name);
        if (displayName != null)
            writer.writeAttributeString("style:display-name", displayName);
        writer.writeAttributeString("style:page-layout-name", pageLayoutName);
        if (drawStyleName != null)
            writer.writeAttributeString("draw:style-name", drawStyleName);
        if (nextStyleName != null)
            writer.writeAttributeString("style:next-style-name", nextStyleName);
        // Children go out in a fixed order (header, header-left, footer, footer-left, forms,
        // styles, shapes, notes), whatever order they were read in.
        if (header != null)
            header.writeXml("style", writer, "header");
        if (headerLeft != null)
            headerLeft.writeXml("style", writer, "header-left");
        if (footer != null)
            footer.writeXml("style", writer, "footer");
        if (footerLeft != null)
            footerLeft.writeXml("style", writer, "footer-left");
        if (forms != null)
            forms.writeXml("office", writer, "forms");

        // The iterator is disposed in finally when it implements Disposable, so it is released
        // even if writing a style throws.
        Iterator styleIterator = styles.getEnumerator();
        try
        {
            while (styleIterator.hasNext())
                ((StyleElement)styleIterator.next()).writeXml("style", writer, "style");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(styleIterator, Disposable.class))
                ((Disposable)styleIterator).dispose();
        }

        Iterator shapeIterator = shapes.getEnumerator();
        try
        {
            while (shapeIterator.hasNext())
            {
                NamedChoice choice = (NamedChoice)shapeIterator.next();
                // The stored name selects both the cast and the prefix: for "rect", indexOf gives
                // 6 and the RectElement is written with prefix "draw" and name "rect". A name
                // outside 6 to 22 matches no case and that shape is not written.
                switch (elementIndex.indexOf(choice.getName()))
                {
                    case 6:
                        ((RectElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 7:
                        ((LineElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 8:
                        ((PolylineElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 9:
                        ((PolygonElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 10:
                        ((RegularPolygonElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 11:
                        ((OdfDrawPathElementData)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 12:
                        ((ShapeElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 13:
                        ((EllipseElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 14:
                        ((GroupElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 15:
                        ((DrawPageAttributes)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 16:
                        ((DrawFrameElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 17:
                        ((MeasureElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 18:
                        ((DrawCaptionElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 19:
                        ((OdfConnector)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    case 20:
                        ((ControlElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                    // Scene is the one shape written with the dr3d prefix instead of draw.
                    case 21:
                        ((Scene3D)choice.getValue()).writeXml("dr3d", writer, choice.getName());
                        break;
                    case 22:
                        ((CustomShapeElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(shapeIterator, Disposable.class))
                ((Disposable)shapeIterator).dispose();
        }

        if (notes != null)
            notes.writeXml("presentation", writer, "notes");

        writer.writeEndElement();
    }

    /**
     * Exposes the delegate built in initDelegates; the field is null until initDelegates has run.
     */
    public final NamedChoice.CreatorDelegate getShapeDelegate() {return shapeCreator;}
    private NamedChoice.CreatorDelegate shapeCreator;
    /**
     * Creates an empty shape for a known element name, appends it to shapes and returns it, so
     * callers fill in the returned object. For "frame", indexOf gives 16, and a new
     * DrawFrameElement is stored as NamedChoice("frame", ...).
     */
    private NamedChoice addShapeByName(String elementName)
    {
        NamedChoice item;
        switch (elementIndex.indexOf(elementName))
        {
            case 6:
                item = new NamedChoice("rect", new RectElement());
                break;
            case 7:
                item = new NamedChoice("line", new LineElement());
                break;
            case 8:
                item = new NamedChoice("polyline", new PolylineElement());
                break;
            case 9:
                item = new NamedChoice("polygon", new PolygonElement());
                break;
            case 10:
                item = new NamedChoice("regular-polygon", new RegularPolygonElement());
                break;
            case 11:
                item = new NamedChoice("path", new OdfDrawPathElementData());
                break;
            case 12:
                item = new NamedChoice("circle", new ShapeElement());
                break;
            case 13:
                item = new NamedChoice("ellipse", new EllipseElement());
                break;
            case 14:
                item = new NamedChoice("g", new GroupElement());
                break;
            case 15:
                item = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                break;
            case 16:
                item = new NamedChoice("frame", new DrawFrameElement());
                break;
            case 17:
                item = new NamedChoice("measure", new MeasureElement());
                break;
            case 18:
                item = new NamedChoice("caption", new DrawCaptionElement());
                break;
            case 19:
                item = new NamedChoice("connector", new OdfConnector());
                break;
            case 20:
                item = new NamedChoice("control", new ControlElement());
                break;
            case 21:
                item = new NamedChoice("scene", new Scene3D());
                break;
            case 22:
                item = new NamedChoice("custom-shape", new CustomShapeElement());
                break;
            default:
                // Names at 0 to 5, at 23 or at 24 to 28, and names not in the table at all, throw
                // BaseException. For example, "notes" gives the message "Wrong element: notes",
                // and nothing is appended.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        shapes.addItem(item);
        return item;
    }

    /**
     * Accessors cover three of the five attributes; displayName and nextStyleName have none in
     * this class.
     */
    public final String getName() {return name;}
    public final void setName(String value) {name = value;}
    public final String getPageLayoutName() {return pageLayoutName;}
    public final void setPageLayoutName(String value) {pageLayoutName = value;}
    public final String getDrawStyleName() {return drawStyleName;}
    public final void setDrawStyleName(String value) {drawStyleName = value;}

    /**
     * Returns the shape entries as an array, each still carrying its element name and shape
     * object.
     */
    public final NamedChoice[] getShapes() {return shapes.toArray(new NamedChoice[0]);}
}
