/*
 * Models the ordered mixed content of an ODF index body: headings, paragraphs, lists, tables,
 * sections, nested indexes, drawing shapes, change marks and an index title. readXml builds one
 * typed object for each recognised child element and appends it to items, wrapped together with
 * its element name. createItem, reached through itemFactory, appends an empty object of a named
 * kind instead. writeXml walks items in order and uses each wrapper's name to cast the value back
 * and to choose its namespace prefix. ELEMENT_NAMES links the three switches by index, so for each
 * name the parsed type, the created type and the write prefix have to stay aligned.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class IndexBody extends ElementBase {
    /**
     * Each wrapper pairs an element name with the object parsed or created for it. List order is
     * document order, and it is the order writeXml emits.
     */
    private GenericList<ElementWrapper> items;
    /**
     * Created in initDelegates; its createPosition forwards to createItem, so anything made
     * through it is appended to the end of items.
     */
    private ElementWrapper.CreatorDelegate itemFactory;
    /**
     * An entry's index is the case label in readXml, writeXml and createItem alike; inserting or
     * reordering names would shift all three switches together. The names carry no prefix, since
     * writeXml supplies the prefix per kind.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "index-title");

    @Override
    protected void readXml(XmlReader reader) {
        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // examines that node instead of calling read() and losing it.
        Boolean skipCurrent = false;
        // Taken before readAttributes runs, so the loop stops at the end tag that has this
        // element's own name.
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so entering the loop would read past it into sibling
        // content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Holders for the kinds below; each one is assigned just before its wrapper is added, and
        // none is read afterwards.
        TextContentParser textContentParser;
        OdfTextContentParser odfTextContentParser;
        ListElement listElement;
        ListLevelNumber listLevelNumber;
        TextContent textContent;
        FrameElement frameElement;
        SectionElement sectionElement;
        PlainElement2 plainElement2;
        TableOfContentElement tableOfContentElement;
        IllustrationIndex illustrationIndex;
        TableIndexElement tableIndexElement;
        IndexSource indexSource;
        UserIndex userIndex;
        AlphabeticalIndexSource alphabeticalIndexSource;
        TextBibliography textBibliography;
        RectElement rectElement;
        LineElement lineElement;
        PolylineElement polylineElement;
        PolygonElement polygonElement;
        RegularPolygonElement regularPolygonElement;
        OdfDrawPathElementData odfDrawPathElementData;
        ShapeElement shapeElement;
        EllipseElement ellipseElement;
        GroupElement groupElement;
        DrawPageAttributes drawPageAttributes;
        DrawFrameElement drawFrameElement;
        MeasureElement measureElement;
        DrawCaptionElement drawCaptionElement;
        OdfConnector odfConnector;
        ControlElement controlElement;
        Scene3D scene3D;
        CustomShapeElement customShapeElement;
        ChangeIdElement changeIdElement;
        ChangeIdElement changeStartElement;
        ChangeIdElement changeEndElement;
        IndexTitle indexTitle;
        // read child nodes until the matching end element (node type 15)
        while ((skipCurrent && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), startName))) {
            skipCurrent = false;
            // Only element starts are dispatched, so text between children is not kept.
            if (reader.getNodeType() == 1) {
                // Unlike many element classes, the lookup uses reader.getName(), and any name not
                // in the table reaches the default branch.
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // The child constructor consumes the whole subtree, so skipCurrent stays
                        // false and the loop advances with read().
                        textContentParser = new TextContentParser(reader);
                        items.addItem(new ElementWrapper("h", textContentParser));
                        skipCurrent = false;
                        break;
                    case 1:
                        // Paragraphs and headings use different parser classes, and writeXml casts
                        // each back to its own class by name, so the wrapper name and the value
                        // type must match.
                        odfTextContentParser = new OdfTextContentParser(reader);
                        items.addItem(new ElementWrapper("p", odfTextContentParser));
                        skipCurrent = false;
                        break;
                    case 2:
                        // Lists go under the text prefix on write, like headings and paragraphs.
                        listElement = new ListElement(reader);
                        items.addItem(new ElementWrapper("list", listElement));
                        skipCurrent = false;
                        break;
                    case 3:
                        // Held as ListLevelNumber; writeXml reproduces the "numbered-paragraph"
                        // tag from the wrapper name, not from the value.
                        listLevelNumber = new ListLevelNumber(reader);
                        items.addItem(new ElementWrapper("numbered-paragraph", listLevelNumber));
                        skipCurrent = false;
                        break;
                    case 4:
                        // "table" is held as TextContent, and it is the only kind that writeXml
                        // emits with the table prefix.
                        textContent = new TextContent(reader);
                        items.addItem(new ElementWrapper("table", textContent));
                        skipCurrent = false;
                        break;
                    case 5:
                        // "a" is held as FrameElement and, unlike the other text-level kinds, is
                        // written with the draw prefix.
                        frameElement = new FrameElement(reader);
                        items.addItem(new ElementWrapper("a", frameElement));
                        skipCurrent = false;
                        break;
                    case 6:
                        // Sections go back out with the text prefix.
                        sectionElement = new SectionElement(reader);
                        items.addItem(new ElementWrapper("section", sectionElement));
                        skipCurrent = false;
                        break;
                    case 7:
                        // Stored as PlainElement2 even though it is a page break marker; the
                        // wrapper name alone decides the tag written back.
                        plainElement2 = new PlainElement2(reader);
                        items.addItem(new ElementWrapper("soft-page-break", plainElement2));
                        skipCurrent = false;
                        break;
                    case 8:
                        // Cases 8 to 14 are nested index elements, each parsed by its own class
                        // and written back under the text prefix.
                        tableOfContentElement = new TableOfContentElement(reader);
                        items.addItem(new ElementWrapper("table-of-content", tableOfContentElement));
                        skipCurrent = false;
                        break;
                    case 9:
                        illustrationIndex = new IllustrationIndex(reader);
                        items.addItem(new ElementWrapper("illustration-index", illustrationIndex));
                        skipCurrent = false;
                        break;
                    case 10:
                        tableIndexElement = new TableIndexElement(reader);
                        items.addItem(new ElementWrapper("table-index", tableIndexElement));
                        skipCurrent = false;
                        break;
                    case 11:
                        // Stored as IndexSource, yet the wrapper name keeps it as "object-index",
                        // and that name is what writeXml emits.
                        indexSource = new IndexSource(reader);
                        items.addItem(new ElementWrapper("object-index", indexSource));
                        skipCurrent = false;
                        break;
                    case 12:
                        userIndex = new UserIndex(reader);
                        items.addItem(new ElementWrapper("user-index", userIndex));
                        skipCurrent = false;
                        break;
                    case 13:
                        // Stored as AlphabeticalIndexSource, written back under the
                        // "alphabetical-index" name it was read with.
                        alphabeticalIndexSource = new AlphabeticalIndexSource(reader);
                        items.addItem(new ElementWrapper("alphabetical-index", alphabeticalIndexSource));
                        skipCurrent = false;
                        break;
                    case 14:
                        textBibliography = new TextBibliography(reader);
                        items.addItem(new ElementWrapper("bibliography", textBibliography));
                        skipCurrent = false;
                        break;
                    case 15:
                        // Cases 15 to 31 are drawing content; all of them are written with the
                        // draw prefix except "scene", which uses dr3d.
                        rectElement = new RectElement(reader);
                        items.addItem(new ElementWrapper("rect", rectElement));
                        skipCurrent = false;
                        break;
                    case 16:
                        lineElement = new LineElement(reader);
                        items.addItem(new ElementWrapper("line", lineElement));
                        skipCurrent = false;
                        break;
                    case 17:
                        polylineElement = new PolylineElement(reader);
                        items.addItem(new ElementWrapper("polyline", polylineElement));
                        skipCurrent = false;
                        break;
                    case 18:
                        polygonElement = new PolygonElement(reader);
                        items.addItem(new ElementWrapper("polygon", polygonElement));
                        skipCurrent = false;
                        break;
                    case 19:
                        regularPolygonElement = new RegularPolygonElement(reader);
                        items.addItem(new ElementWrapper("regular-polygon", regularPolygonElement));
                        skipCurrent = false;
                        break;
                    case 20:
                        odfDrawPathElementData = new OdfDrawPathElementData(reader);
                        items.addItem(new ElementWrapper("path", odfDrawPathElementData));
                        skipCurrent = false;
                        break;
                    case 21:
                        // A circle is held as ShapeElement, which is a different class from the
                        // one used for ellipses.
                        shapeElement = new ShapeElement(reader);
                        items.addItem(new ElementWrapper("circle", shapeElement));
                        skipCurrent = false;
                        break;
                    case 22:
                        ellipseElement = new EllipseElement(reader);
                        items.addItem(new ElementWrapper("ellipse", ellipseElement));
                        skipCurrent = false;
                        break;
                    case 23:
                        // Groups are parsed by GroupElement, which is given the reader and
                        // consumes the group's whole subtree, nested shapes included.
                        groupElement = new GroupElement(reader);
                        items.addItem(new ElementWrapper("g", groupElement));
                        skipCurrent = false;
                        break;
                    case 24:
                        // Stored as DrawPageAttributes; the "page-thumbnail" tag comes back from
                        // the wrapper name.
                        drawPageAttributes = new DrawPageAttributes(reader);
                        items.addItem(new ElementWrapper("page-thumbnail", drawPageAttributes));
                        skipCurrent = false;
                        break;
                    case 25:
                        // "frame" uses DrawFrameElement, which is distinct from the FrameElement
                        // used for "a".
                        drawFrameElement = new DrawFrameElement(reader);
                        items.addItem(new ElementWrapper("frame", drawFrameElement));
                        skipCurrent = false;
                        break;
                    case 26:
                        measureElement = new MeasureElement(reader);
                        items.addItem(new ElementWrapper("measure", measureElement));
                        skipCurrent = false;
                        break;
                    case 27:
                        drawCaptionElement = new DrawCaptionElement(reader);
                        items.addItem(new ElementWrapper("caption", drawCaptionElement));
                        skipCurrent = false;
                        break;
                    case 28:
                        odfConnector = new OdfConnector(reader);
                        items.addItem(new ElementWrapper("connector", odfConnector));
                        skipCurrent = false;
                        break;
                    case 29:
                        controlElement = new ControlElement(reader);
                        items.addItem(new ElementWrapper("control", controlElement));
                        skipCurrent = false;
                        break;
                    case 30:
                        // The one kind written with the dr3d prefix.
                        scene3D = new Scene3D(reader);
                        items.addItem(new ElementWrapper("scene", scene3D));
                        skipCurrent = false;
                        break;
                    case 31:
                        customShapeElement = new CustomShapeElement(reader);
                        items.addItem(new ElementWrapper("custom-shape", customShapeElement));
                        skipCurrent = false;
                        break;
                    case 32:
                        // Cases 32 to 34 all use ChangeIdElement, so only the wrapper name
                        // ("change", "change-start" or "change-end") tells them apart and decides
                        // the tag written.
                        changeIdElement = new ChangeIdElement(reader);
                        items.addItem(new ElementWrapper("change", changeIdElement));
                        skipCurrent = false;
                        break;
                    case 33:
                        changeStartElement = new ChangeIdElement(reader);
                        items.addItem(new ElementWrapper("change-start", changeStartElement));
                        skipCurrent = false;
                        break;
                    case 34:
                        changeEndElement = new ChangeIdElement(reader);
                        items.addItem(new ElementWrapper("change-end", changeEndElement));
                        skipCurrent = false;
                        break;
                    case 35:
                        // The index title also becomes an ordinary item, kept in document order
                        // with the others rather than in a separate field.
                        indexTitle = new IndexTitle(reader);
                        items.addItem(new ElementWrapper("index-title", indexTitle));
                        skipCurrent = false;
                        break;
                    default:
                        // The unrecognised child is skipped along with its subtree and is lost on
                        // write.
                        reader.skip();
                        skipCurrent = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads no attributes, so any attributes on the index body are neither stored nor written
     * back, and the reader is not moved.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the body from the reader's current element through ElementBase.readFrom.
     */
    public IndexBody(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds a body without XML input through ElementBase.resetState.
     */
    public IndexBody() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Creates the empty list that readXml and createItem append to.
        items = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Besides returning its identifier, this delegate creates items, so outside code can add
        // content in a chosen order.
        itemFactory = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexBodyElementData.AddIndexContentMainItemsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String objectType) {
                // Example: createPosition("rect") appends a wrapper named "rect" that holds a new
                // RectElement, and returns that wrapper.
                return createItem(objectType);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // No namespace URI is passed, so the element is written with the caller's prefix and local
        // name.
        writer.writeStartElement(prefix, localName, null);
        // Iteration follows insertion order, so content is written in the order it was read or
        // created.
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper item = (ElementWrapper) iterator.next();
                // The stored name picks the cast and the prefix. A name outside the table matches
                // no case and writes nothing, and a value whose type does not match its name would
                // fail the cast.
                switch (ELEMENT_NAMES.indexOf(item.getName())) {
                    case 0:
                        ((TextContentParser) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 1:
                        ((OdfTextContentParser) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 2:
                        ((ListElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 3:
                        ((ListLevelNumber) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 4:
                        ((TextContent) item.getValue()).writeXml("table", writer, item.getName());
                        break;
                    case 5:
                        ((FrameElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 6:
                        ((SectionElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 7:
                        ((PlainElement2) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 8:
                        ((TableOfContentElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 9:
                        ((IllustrationIndex) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 10:
                        ((TableIndexElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 11:
                        ((IndexSource) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 12:
                        ((UserIndex) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 13:
                        ((AlphabeticalIndexSource) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 14:
                        ((TextBibliography) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 15:
                        ((RectElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 16:
                        ((LineElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 17:
                        ((PolylineElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 18:
                        ((PolygonElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 19:
                        ((RegularPolygonElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 20:
                        ((OdfDrawPathElementData) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 21:
                        ((ShapeElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 22:
                        ((EllipseElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 23:
                        ((GroupElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 24:
                        ((DrawPageAttributes) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 25:
                        ((DrawFrameElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 26:
                        ((MeasureElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 27:
                        ((DrawCaptionElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 28:
                        ((OdfConnector) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 29:
                        ((ControlElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 30:
                        ((Scene3D) item.getValue()).writeXml("dr3d", writer, item.getName());
                        break;
                    case 31:
                        ((CustomShapeElement) item.getValue()).writeXml("draw", writer, item.getName());
                        break;
                    case 32:
                        ((ChangeIdElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 33:
                        ((ChangeIdElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 34:
                        ((ChangeIdElement) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                    case 35:
                        ((IndexTitle) item.getValue()).writeXml("text", writer, item.getName());
                        break;
                }
            }
        } finally {
            // Runs even when a child's writeXml throws, so an iterator that holds resources is
            // always released; the end tag is then not written.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element started above, after every item has been written.
        writer.writeEndElement();
    }

    /**
     * Makes an empty object of the named kind, appends it to items and returns its wrapper.
     * Example: "change-start" gives a new ChangeIdElement wrapped under that name, which writeXml
     * later emits as a text-prefixed change-start element.
     */
    private ElementWrapper createItem(String objectType) {
        ElementWrapper newObject;
        switch (ELEMENT_NAMES.indexOf(objectType)) {
            case 0:
                // Every created object comes from its no-argument constructor, so it holds only
                // that class's defaults until filled in.
                newObject = new ElementWrapper("h", new TextContentParser());
                break;
            case 1:
                newObject = new ElementWrapper("p", new OdfTextContentParser());
                break;
            case 2:
                newObject = new ElementWrapper("list", new ListElement());
                break;
            case 3:
                newObject = new ElementWrapper("numbered-paragraph", new ListLevelNumber());
                break;
            case 4:
                newObject = new ElementWrapper("table", new TextContent());
                break;
            case 5:
                newObject = new ElementWrapper("a", new FrameElement());
                break;
            case 6:
                newObject = new ElementWrapper("section", new SectionElement());
                break;
            case 7:
                newObject = new ElementWrapper("soft-page-break", new PlainElement2());
                break;
            case 8:
                newObject = new ElementWrapper("table-of-content", new TableOfContentElement());
                break;
            case 9:
                newObject = new ElementWrapper("illustration-index", new IllustrationIndex());
                break;
            case 10:
                newObject = new ElementWrapper("table-index", new TableIndexElement());
                break;
            case 11:
                newObject = new ElementWrapper("object-index", new IndexSource());
                break;
            case 12:
                newObject = new ElementWrapper("user-index", new UserIndex());
                break;
            case 13:
                newObject = new ElementWrapper("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 14:
                newObject = new ElementWrapper("bibliography", new TextBibliography());
                break;
            case 15:
                newObject = new ElementWrapper("rect", new RectElement());
                break;
            case 16:
                newObject = new ElementWrapper("line", new LineElement());
                break;
            case 17:
                newObject = new ElementWrapper("polyline", new PolylineElement());
                break;
            case 18:
                newObject = new ElementWrapper("polygon", new PolygonElement());
                break;
            case 19:
                newObject = new ElementWrapper("regular-polygon", new RegularPolygonElement());
                break;
            case 20:
                newObject = new ElementWrapper("path", new OdfDrawPathElementData());
                break;
            case 21:
                newObject = new ElementWrapper("circle", new ShapeElement());
                break;
            case 22:
                newObject = new ElementWrapper("ellipse", new EllipseElement());
                break;
            case 23:
                newObject = new ElementWrapper("g", new GroupElement());
                break;
            case 24:
                newObject = new ElementWrapper("page-thumbnail", new DrawPageAttributes());
                break;
            case 25:
                newObject = new ElementWrapper("frame", new DrawFrameElement());
                break;
            case 26:
                newObject = new ElementWrapper("measure", new MeasureElement());
                break;
            case 27:
                newObject = new ElementWrapper("caption", new DrawCaptionElement());
                break;
            case 28:
                newObject = new ElementWrapper("connector", new OdfConnector());
                break;
            case 29:
                newObject = new ElementWrapper("control", new ControlElement());
                break;
            case 30:
                newObject = new ElementWrapper("scene", new Scene3D());
                break;
            case 31:
                newObject = new ElementWrapper("custom-shape", new CustomShapeElement());
                break;
            case 32:
                // Cases 32 to 34 create the same type; the name given here is the only thing that
                // distinguishes them later.
                newObject = new ElementWrapper("change", new ChangeIdElement());
                break;
            case 33:
                newObject = new ElementWrapper("change-start", new ChangeIdElement());
                break;
            case 34:
                newObject = new ElementWrapper("change-end", new ChangeIdElement());
                break;
            case 35:
                newObject = new ElementWrapper("index-title", new IndexTitle());
                break;
            default:
                // Any name not in ELEMENT_NAMES fails here before anything is added, so items
                // never gains a wrapper that writeXml cannot dispatch.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", objectType));
        }
        // Appended at the end, so created items follow any content read earlier.
        items.addItem(newObject);
        return newObject;
    }
}
