/*
 * Reads a text box element from an XmlReader into seven optional string attributes and an ordered
 * list of typed child elements, and writes the same data back through an XmlWriter. The static
 * elementNames table is shared by the read, write and create paths: positions 0 to 34 hold child
 * element local names and 35 to 41 hold prefixed attribute names, and every switch depends on
 * those positions. Each child is kept as a NamedChoice pairing its element name with a parsed
 * object, and that name later picks the cast and the namespace id used on write. Children and
 * attributes the table does not name are dropped on read, so they are never written back. The
 * children list only exists once initLists has run, so reading, writing and createChild all need
 * that call first.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * ODF text box.
 */
public class TextBox extends ShapeElementBase {
    /**
     * These seven attribute values are kept exactly as read, without parsing; null means the
     * attribute was absent, and writeXml leaves null ones out.
     */
    private String chainNextName;
    private String cornerRadius;
    private String minHeight;
    private String minWidth;
    private String maxHeight;
    private String maxWidth;
    private String textId;

    /**
     * Holds children in the order they were read or created; writeXml emits them in this same
     * order.
     */
    private GenericList<NamedChoice> children;
    /**
     * Built by initDelegates; it hands each name to createChild, so every call both builds and
     * appends a child.
     */
    private NamedChoice.CreatorDelegate childFactory;

	/**
	 * Positions in this table are the case labels used by readXml, readAttributes, writeXml and
	 * createChild, so inserting or reordering a name shifts every switch. Child names carry no
	 * prefix because they are matched against the reader's local name, while attribute names keep
	 * their prefix because they are matched against the qualified name. For example, "p" is 1 and
	 * "fo:min-width" is 38.
	 */
	private static final NameTable elementNames = new NameTable(
            "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break",
            "table-of-content", "illustration-index", "table-index", "object-index", "user-index",
            "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon",
            "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector",
            "control", "scene", "custom-shape", "change", "change-start", "change-end",

            "draw:chain-next-name",
            "draw:corner-radius",
            "fo:min-height",
            "fo:min-width",
            "fo:max-height",
            "fo:max-width",
            "text:id"
    );

    /**
     * Reads data from the source <code>XmlReader</code>.
     *
     * @param reader The stream reader to import data from.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Remembered so the loop can find this element's end tag: the loop stops at the first
        // end-element node whose local name equals start.
        String start = reader.getLocalName();
        // Attributes are read before the empty-element check so a self-closing text box still
        // keeps them. readAttributes finishes by moving back to the element, which isEmptyElement
        // needs.
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so entering the loop would read on
        // into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;

        // after skip() the reader already stands on the next node, so it is not read again
        while ((skipReading && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), start))) {
            // Cleared at once so the next pass calls read() again unless another unknown element
            // is skipped.
            skipReading = false;

            // Node type 1 is an element start; text, whitespace and other node kinds are passed
            // over without being stored.
            if (reader.getNodeType() == 1) {
                // The match uses the local name only, so the element's namespace prefix is not
                // checked. Each known name builds its parser from the reader and appends it under
                // the literal name, which keeps the list in document order. Example: <text:p>
                // gives index 1 and is stored as "p" holding an OdfTextContentParser.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        TextContentParser h = new TextContentParser(reader);
                        children.addItem(new NamedChoice("h", h));
                        break;
                    case 1:
                        OdfTextContentParser p = new OdfTextContentParser(reader);
                        children.addItem(new NamedChoice("p", p));
                        break;
                    case 2:
                        ListElement list = new ListElement(reader);
                        children.addItem(new NamedChoice("list", list));
                        break;
                    case 3:
                        ListLevelNumber numberedParagraph = new ListLevelNumber(reader);
                        children.addItem(new NamedChoice("numbered-paragraph", numberedParagraph));
                        break;
                    case 4:
                        TableElement table = new TableElement(reader);
                        children.addItem(new NamedChoice("table", table));
                        break;
                    // The element named "a" is stored as a FrameElement; writeXml later writes it
                    // with namespace id "draw".
                    case 5:
                        FrameElement a = new FrameElement(reader);
                        children.addItem(new NamedChoice("a", a));
                        break;
                    case 6:
                        SectionElement section = new SectionElement(reader);
                        children.addItem(new NamedChoice("section", section));
                        break;
                    case 7:
                        PlainElement2 softPageBreak = new PlainElement2(reader);
                        children.addItem(new NamedChoice("soft-page-break", softPageBreak));
                        break;
                    case 8:
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        children.addItem(new NamedChoice("table-of-content", tableOfContent));
                        break;
                    case 9:
                        IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                        children.addItem(new NamedChoice("illustration-index", illustrationIndex));
                        break;
                    case 10:
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        children.addItem(new NamedChoice("table-index", tableIndex));
                        break;
                    case 11:
                        IndexSource objectIndex = new IndexSource(reader);
                        children.addItem(new NamedChoice("object-index", objectIndex));
                        break;
                    case 12:
                        UserIndex userIndex = new UserIndex(reader);
                        children.addItem(new NamedChoice("user-index", userIndex));
                        break;
                    case 13:
                        AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                        children.addItem(new NamedChoice("alphabetical-index", alphabeticalIndex));
                        break;
                    case 14:
                        TextBibliography bibliography = new TextBibliography(reader);
                        children.addItem(new NamedChoice("bibliography", bibliography));
                        break;
                    case 15:
                        RectElement rect = new RectElement(reader);
                        children.addItem(new NamedChoice("rect", rect));
                        break;
                    case 16:
                        LineElement line = new LineElement(reader);
                        children.addItem(new NamedChoice("line", line));
                        break;
                    case 17:
                        PolylineElement polyline = new PolylineElement(reader);
                        children.addItem(new NamedChoice("polyline", polyline));
                        break;
                    case 18:
                        PolygonElement polygon = new PolygonElement(reader);
                        children.addItem(new NamedChoice("polygon", polygon));
                        break;
                    case 19:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        children.addItem(new NamedChoice("regular-polygon", regularPolygon));
                        break;
                    case 20:
                        OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
                        children.addItem(new NamedChoice("path", path));
                        break;
                    case 21:
                        ShapeElement circle = new ShapeElement(reader);
                        children.addItem(new NamedChoice("circle", circle));
                        break;
                    case 22:
                        EllipseElement ellipse = new EllipseElement(reader);
                        children.addItem(new NamedChoice("ellipse", ellipse));
                        break;
                    case 23:
                        GroupElement g = new GroupElement(reader);
                        children.addItem(new NamedChoice("g", g));
                        break;
                    case 24:
                        DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader);
                        children.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
                        break;
                    case 25:
                        DrawFrameElement frame = new DrawFrameElement(reader);
                        children.addItem(new NamedChoice("frame", frame));
                        break;
                    case 26:
                        MeasureElement measure = new MeasureElement(reader);
                        children.addItem(new NamedChoice("measure", measure));
                        break;
                    case 27:
                        DrawCaptionElement caption = new DrawCaptionElement(reader);
                        children.addItem(new NamedChoice("caption", caption));
                        break;
                    case 28:
                        OdfConnector connector = new OdfConnector(reader);
                        children.addItem(new NamedChoice("connector", connector));
                        break;
                    case 29:
                        ControlElement control = new ControlElement(reader);
                        children.addItem(new NamedChoice("control", control));
                        break;
                    case 30:
                        Scene3D scene = new Scene3D(reader);
                        children.addItem(new NamedChoice("scene", scene));
                        break;
                    case 31:
                        CustomShapeElement customShape = new CustomShapeElement(reader);
                        children.addItem(new NamedChoice("custom-shape", customShape));
                        break;
                    // The change, change-start and change-end entries share one class, so only the
                    // stored name tells them apart when written.
                    case 32:
                        ChangeIdElement change = new ChangeIdElement(reader);
                        children.addItem(new NamedChoice("change", change));
                        break;
                    case 33:
                        ChangeIdElement changeStart = new ChangeIdElement(reader);
                        children.addItem(new NamedChoice("change-start", changeStart));
                        break;
                    case 34:
                        ChangeIdElement changeEnd = new ChangeIdElement(reader);
                        children.addItem(new NamedChoice("change-end", changeEnd));
                        break;
                    // Unknown children are skipped and not stored, so writeXml will not reproduce
                    // them.
                    default:
                        skipReading = true;
                        reader.skip();
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the seven known ones in fields. Any
     * other attribute is ignored and so is lost on write.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Prefixed namespace declarations such as xmlns:draw are never stored as attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // True means the written name already matched. The default branch sets it false, which
            // runs the second lookup below.
            boolean skip = true;
            // The first lookup uses the name as written; for example, "draw:corner-radius" gives
            // 36 and sets cornerRadius. Child element names in the table fall to the default
            // branch here, because only cases 35 to 41 are handled.
            switch (elementNames.indexOf(reader.getName())) {
                case 35:
                    chainNextName = reader.getValue();
                    break;
                case 36:
                    cornerRadius = reader.getValue();
                    break;
                case 37:
                    minHeight = reader.getValue();
                    break;
                case 38:
                    minWidth = reader.getValue();
                    break;
                case 39:
                    maxHeight = reader.getValue();
                    break;
                case 40:
                    maxWidth = reader.getValue();
                    break;
                case 41:
                    textId = reader.getValue();
                    break;
                default:
                    skip = false;
                    break;
            }

            // not matched by its written name: try the name with the prefix resolved
            if (!skip) {
                // An attribute that is unmatched here as well has no default branch and is
                // dropped.
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 35:
                        chainNextName = reader.getValue();
                        break;
                    case 36:
                        cornerRadius = reader.getValue();
                        break;
                    case 37:
                        minHeight = reader.getValue();
                        break;
                    case 38:
                        minWidth = reader.getValue();
                        break;
                    case 39:
                        maxHeight = reader.getValue();
                        break;
                    case 40:
                        maxWidth = reader.getValue();
                        break;
                    case 41:
                        textId = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element itself, so that readXml's
        // isEmptyElement and read() act on the element.
        reader.moveToElement();
    }

	/**
	 * Fills the new instance from reader through the base class readFrom.
	 */
	public TextBox(XmlReader reader) {
        readFrom(reader);
	}

    /**
     * Builds an empty text box through the base class resetState.
     */
    public TextBox() {
        resetState();
    }

    @Override
    protected void initLists() {
        // Replaces children with a new empty list, dropping any children held before.
        children = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // The factory only forwards to createChild, so every child it makes is also appended to
        // this text box.
        childFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_TextBoxElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Names outside the child entries make createChild throw, so callers must pass one
                // of the 35 child names.
                return createChild(name);
            }
        };
    }
	
    /**
     * No attribute gets a default, so each one stays null until it is read or set.
     */
    @Override
    protected void initDefaults() {
        
    }


    /**
     * Writes XML representation into the target <c>XmlWriter</c>.
     *
     * @param nsId   Optional namespace Id for the XML representation.
     * @param writer The destination stream.
     * @param name   Optional name for the XML representation.
     */
    @Override
    public void writeXml(String nsId, XmlWriter writer, String name) {
        // Starts the element with the caller's namespace id and name. The seven attributes then
        // follow in a fixed order, not in the order they were read.
        writer.writeStartElement(nsId, name, null);

        // Each attribute is written only when non-null, with its prefixed name passed as a single
        // string, so an absent attribute stays absent on a round trip.
        if (chainNextName != null) {
            writer.writeAttributeString("draw:chain-next-name", chainNextName);
        }
        if (cornerRadius != null) {
            writer.writeAttributeString("draw:corner-radius", cornerRadius);
        }
        if (minHeight != null) {
            writer.writeAttributeString("fo:min-height", minHeight);
        }
        if (minWidth != null) {
            writer.writeAttributeString("fo:min-width", minWidth);
        }
        if (maxHeight != null) {
            writer.writeAttributeString("fo:max-height", maxHeight);
        }
        if (maxWidth != null) {
            writer.writeAttributeString("fo:max-width", maxWidth);
        }
        if (textId != null) {
            writer.writeAttributeString("text:id", textId);
        }

        // Children are written in list order, which is document order for read data and call order
        // for createChild.
        Iterator<NamedChoice> it = children.iterator();
        try {
            while (it.hasNext()) {
                NamedChoice t = it.next();
                // The stored name picks both the cast and the namespace id: text-content children
                // get "text", table gets "table", the drawing shapes and "a" get "draw", and scene
                // gets "dr3d". Example: a child named "rect" hits index 15, is cast to RectElement
                // and is written with "draw". A value of another type makes the cast throw, and a
                // name outside 0 to 34 matches no case and is not written.
                switch (elementNames.indexOf(t.getName())) {
                    case 0:
                        TextContentParser h = (TextContentParser) t.getValue();
                        h.writeXml("text", writer, t.getName());
                        break;
                    case 1:
                        OdfTextContentParser p = (OdfTextContentParser) t.getValue();
                        p.writeXml("text", writer, t.getName());
                        break;
                    case 2:
                        ListElement list = (ListElement) t.getValue();
                        list.writeXml("text", writer, t.getName());
                        break;
                    case 3:
                        ListLevelNumber numberedParagraph = (ListLevelNumber) t.getValue();
                        numberedParagraph.writeXml("text", writer, t.getName());
                        break;
                    case 4:
                        TableElement table = (TableElement) t.getValue();
                        table.writeXml("table", writer, t.getName());
                        break;
                    case 5:
                        FrameElement a = (FrameElement) t.getValue();
                        a.writeXml("draw", writer, t.getName());
                        break;
                    case 6:
                        SectionElement section = (SectionElement) t.getValue();
                        section.writeXml("text", writer, t.getName());
                        break;
                    case 7:
                        PlainElement2 softPageBreak = (PlainElement2) t.getValue();
                        softPageBreak.writeXml("text", writer, t.getName());
                        break;
                    case 8:
                        TableOfContentElement tableOfContent = (TableOfContentElement) t.getValue();
                        tableOfContent.writeXml("text", writer, t.getName());
                        break;
                    case 9:
                        IllustrationIndex illustrationIndex = (IllustrationIndex) t.getValue();
                        illustrationIndex.writeXml("text", writer, t.getName());
                        break;
                    case 10:
                        TableIndexElement tableIndex = (TableIndexElement) t.getValue();
                        tableIndex.writeXml("text", writer, t.getName());
                        break;
                    case 11:
                        IndexSource objectIndex = (IndexSource) t.getValue();
                        objectIndex.writeXml("text", writer, t.getName());
                        break;
                    case 12:
                        UserIndex userIndex = (UserIndex) t.getValue();
                        userIndex.writeXml("text", writer, t.getName());
                        break;
                    case 13:
                        AlphabeticalIndexSource alphabeticalIndex = (AlphabeticalIndexSource) t.getValue();
                        alphabeticalIndex.writeXml("text", writer, t.getName());
                        break;
                    case 14:
                        TextBibliography bibliography = (TextBibliography) t.getValue();
                        bibliography.writeXml("text", writer, t.getName());
                        break;
                    case 15:
                        RectElement rect = (RectElement) t.getValue();
                        rect.writeXml("draw", writer, t.getName());
                        break;
                    case 16:
                        LineElement line = (LineElement) t.getValue();
                        line.writeXml("draw", writer, t.getName());
                        break;
                    case 17:
                        PolylineElement polyline = (PolylineElement) t.getValue();
                        polyline.writeXml("draw", writer, t.getName());
                        break;
                    case 18:
                        PolygonElement polygon = (PolygonElement) t.getValue();
                        polygon.writeXml("draw", writer, t.getName());
                        break;
                    case 19:
                        RegularPolygonElement regularPolygon = (RegularPolygonElement) t.getValue();
                        regularPolygon.writeXml("draw", writer, t.getName());
                        break;
                    case 20:
                        OdfDrawPathElementData path = (OdfDrawPathElementData) t.getValue();
                        path.writeXml("draw", writer, t.getName());
                        break;
                    case 21:
                        ShapeElement circle = (ShapeElement) t.getValue();
                        circle.writeXml("draw", writer, t.getName());
                        break;
                    case 22:
                        EllipseElement ellipse = (EllipseElement) t.getValue();
                        ellipse.writeXml("draw", writer, t.getName());
                        break;
                    case 23:
                        GroupElement g = (GroupElement) t.getValue();
                        g.writeXml("draw", writer, t.getName());
                        break;
                    case 24:
                        DrawPageAttributes pageThumbnail = (DrawPageAttributes) t.getValue();
                        pageThumbnail.writeXml("draw", writer, t.getName());
                        break;
                    case 25:
                        DrawFrameElement frame = (DrawFrameElement) t.getValue();
                        frame.writeXml("draw", writer, t.getName());
                        break;
                    case 26:
                        MeasureElement measure = (MeasureElement) t.getValue();
                        measure.writeXml("draw", writer, t.getName());
                        break;
                    case 27:
                        DrawCaptionElement caption = (DrawCaptionElement) t.getValue();
                        caption.writeXml("draw", writer, t.getName());
                        break;
                    case 28:
                        OdfConnector connector = (OdfConnector) t.getValue();
                        connector.writeXml("draw", writer, t.getName());
                        break;
                    case 29:
                        ControlElement control = (ControlElement) t.getValue();
                        control.writeXml("draw", writer, t.getName());
                        break;
                    case 30:
                        Scene3D scene = (Scene3D) t.getValue();
                        scene.writeXml("dr3d", writer, t.getName());
                        break;
                    case 31:
                        CustomShapeElement customShape = (CustomShapeElement) t.getValue();
                        customShape.writeXml("draw", writer, t.getName());
                        break;
                    case 32:
                        ChangeIdElement change = (ChangeIdElement) t.getValue();
                        change.writeXml("text", writer, t.getName());
                        break;
                    case 33:
                        ChangeIdElement changeStart = (ChangeIdElement) t.getValue();
                        changeStart.writeXml("text", writer, t.getName());
                        break;
                    case 34:
                        ChangeIdElement changeEnd = (ChangeIdElement) t.getValue();
                        changeEnd.writeXml("text", writer, t.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child's writeXml throws, and disposes the iterator when it is
            // Disposable.
            if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }

        // Closed only after all children have been written, so they nest inside this element.
        writer.writeEndElement();
    }

    /**
     * Returns factory to create child elements
     */
    public final NamedChoice.CreatorDelegate getChildFactory() {
        // Null until initDelegates has run.
        return childFactory;
    }


    /**
     * Creates an empty child element for the given name and appends it to the children.
     */
    private NamedChoice createChild(String name) {
        // Builds an empty child of the named kind through its no-argument constructor. Only names
        // at positions 0 to 34 are accepted, and anything else throws BaseException. That includes
        // the seven attribute names also held in the table: for example, "text:id" gives 41 and
        // falls to the default branch.
        NamedChoice child;
        switch (elementNames.indexOf(name)) {
            case 0:
                child = new NamedChoice("h", new TextContentParser());
                break;
            case 1:
                child = new NamedChoice("p", new OdfTextContentParser());
                break;
            case 2:
                child = new NamedChoice("list", new ListElement());
                break;
            case 3:
                child = new NamedChoice("numbered-paragraph", new ListLevelNumber());
                break;
            case 4:
                child = new NamedChoice("table", new TableElement());
                break;
            case 5:
                child = new NamedChoice("a", new FrameElement());
                break;
            case 6:
                child = new NamedChoice("section", new SectionElement());
                break;
            case 7:
                child = new NamedChoice("soft-page-break", new PlainElement2());
                break;
            case 8:
                child = new NamedChoice("table-of-content", new TableOfContentElement());
                break;
            case 9:
                child = new NamedChoice("illustration-index", new IllustrationIndex());
                break;
            case 10:
                child = new NamedChoice("table-index", new TableIndexElement());
                break;
            case 11:
                child = new NamedChoice("object-index", new IndexSource());
                break;
            case 12:
                child = new NamedChoice("user-index", new UserIndex());
                break;
            case 13:
                child = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 14:
                child = new NamedChoice("bibliography", new TextBibliography());
                break;
            case 15:
                child = new NamedChoice("rect", new RectElement());
                break;
            case 16:
                child = new NamedChoice("line", new LineElement());
                break;
            case 17:
                child = new NamedChoice("polyline", new PolylineElement());
                break;
            case 18:
                child = new NamedChoice("polygon", new PolygonElement());
                break;
            case 19:
                child = new NamedChoice("regular-polygon", new RegularPolygonElement());
                break;
            case 20:
                child = new NamedChoice("path", new OdfDrawPathElementData());
                break;
            case 21:
                child = new NamedChoice("circle", new ShapeElement());
                break;
            case 22:
                child = new NamedChoice("ellipse", new EllipseElement());
                break;
            case 23:
                child = new NamedChoice("g", new GroupElement());
                break;
            case 24:
                child = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                break;
            case 25:
                child = new NamedChoice("frame", new DrawFrameElement());
                break;
            case 26:
                child = new NamedChoice("measure", new MeasureElement());
                break;
            case 27:
                child = new NamedChoice("caption", new DrawCaptionElement());
                break;
            case 28:
                child = new NamedChoice("connector", new OdfConnector());
                break;
            case 29:
                child = new NamedChoice("control", new ControlElement());
                break;
            case 30:
                child = new NamedChoice("scene", new Scene3D());
                break;
            case 31:
                child = new NamedChoice("custom-shape", new CustomShapeElement());
                break;
            case 32:
                child = new NamedChoice("change", new ChangeIdElement());
                break;
            case 33:
                child = new NamedChoice("change-start", new ChangeIdElement());
                break;
            case 34:
                child = new NamedChoice("change-end", new ChangeIdElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        // Appended before returning, so the new child is written after all existing children, and
        // the caller fills in the returned instance in place.
        children.addItem(child);
        return child;
    }


    /**
     * Gets the child content elements.
     */
    public final NamedChoice[] getChildren() {
        // Returns the children as an array in list order, the same order writeXml uses.
        return children.toArray(new NamedChoice[0]);
    }
}
