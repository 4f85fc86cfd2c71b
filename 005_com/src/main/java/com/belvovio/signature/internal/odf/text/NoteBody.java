/*
 * Holds the ordered content of a note body as a list of wrapped child elements of 35 kinds, from
 * text blocks and tables to indexes, drawing shapes and change marks. readXml maps each child's
 * local name through childNames to a parser class, builds it from the reader and appends it with
 * its tag name. createChild appends an empty child of a named kind and is reached through the
 * factory set in initDelegates. writeXml walks the list in order, looks each stored name up again
 * in childNames, casts the value back to the matching class and writes it with a prefix fixed per
 * kind. All three switches share the index order of childNames, so a kind must be added or moved
 * in all of them together.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NoteBody extends ElementBase {
    /**
     * Children in document order. Every wrapper added by this class carries one of the childNames
     * strings and an instance of the class that readXml pairs with that name.
     */
    private GenericList<ElementWrapper> items;
    /**
     * Set in initDelegates; its createPosition forwards to createChild, so children added through
     * it land in items.
     */
    private ElementWrapper.ElementFactory factory;
    /**
     * A name's index in this list is its case label in readXml, writeXml and createChild, running
     * from 0 for h to 34 for change-end.
     */
    private static final NameTable childNames = new NameTable("h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop can stop at this element's own closing node.
        String localName = xmlReader.getLocalName();
        // No attributes are read and the reader is never moved, so it is still on the start node
        // when isEmptyElement is checked.
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;
        // Set to 1 after skip(), which has already moved the reader to the next node; the loop
        // then examines that node instead of calling read() again. A known child directly after an
        // unknown one is therefore not lost.
        int index = 0;
        // after a skipped element the reader already stands on the next node
        while ((index != 0 && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            index = 0;
            if (xmlReader.getNodeType() == 1) {
                // Only the local name is matched, so the prefix in the input does not choose the
                // kind; for example, any prefix with local name p lands in case 1.
                switch (childNames.getIndex(xmlReader.getLocalName())) {
                    case 0:
                        // Each child is built from the same reader and consumes its subtree. The
                        // wrapper keeps the tag name so writeXml can choose the class and tag
                        // again.
                        Object obj = new HeadingElement(xmlReader);
                        // addItem appends, so items keeps the order in which the children appear
                        // in the input, and writeXml reproduces that order.
                        items.addItem(new ElementWrapper("h", obj));
                        continue;
                    case 1:
                        obj = new ParagraphElement(xmlReader);
                        items.addItem(new ElementWrapper("p", obj));
                        continue;
                    case 2:
                        obj = new NodeCursor(xmlReader);
                        items.addItem(new ElementWrapper("list", obj));
                        continue;
                    case 3:
                        obj = new ListLevelNumber(xmlReader);
                        items.addItem(new ElementWrapper("numbered-paragraph", obj));
                        continue;
                    case 4:
                        obj = new TextContent(xmlReader);
                        items.addItem(new ElementWrapper("table", obj));
                        continue;
                    case 5:
                        obj = new FrameElement(xmlReader);
                        items.addItem(new ElementWrapper("a", obj));
                        continue;
                    case 6:
                        obj = new ErrorValues(xmlReader);
                        items.addItem(new ElementWrapper("section", obj));
                        continue;
                    case 7:
                        obj = new PlainElement2(xmlReader);
                        items.addItem(new ElementWrapper("soft-page-break", obj));
                        continue;
                    case 8:
                        obj = new TableOfContentElement(xmlReader);
                        items.addItem(new ElementWrapper("table-of-content", obj));
                        continue;
                    case 9:
                        obj = new AdjustableShapeBase(xmlReader);
                        items.addItem(new ElementWrapper("illustration-index", obj));
                        continue;
                    case 10:
                        obj = new TableIndexElement(xmlReader);
                        items.addItem(new ElementWrapper("table-index", obj));
                        continue;
                    case 11:
                        obj = new IndexSource(xmlReader);
                        items.addItem(new ElementWrapper("object-index", obj));
                        continue;
                    case 12:
                        obj = new UserIndex(xmlReader);
                        items.addItem(new ElementWrapper("user-index", obj));
                        continue;
                    case 13:
                        obj = new AlphabeticalIndexSource(xmlReader);
                        items.addItem(new ElementWrapper("alphabetical-index", obj));
                        continue;
                    case 14:
                        obj = new TextBibliography(xmlReader);
                        items.addItem(new ElementWrapper("bibliography", obj));
                        continue;
                    case 15:
                        obj = new RectElement(xmlReader);
                        items.addItem(new ElementWrapper("rect", obj));
                        continue;
                    case 16:
                        obj = new LineElement(xmlReader);
                        items.addItem(new ElementWrapper("line", obj));
                        continue;
                    case 17:
                        obj = new PolylineElement(xmlReader);
                        items.addItem(new ElementWrapper("polyline", obj));
                        continue;
                    case 18:
                        obj = new PolygonElement(xmlReader);
                        items.addItem(new ElementWrapper("polygon", obj));
                        continue;
                    case 19:
                        obj = new RegularPolygonElement(xmlReader);
                        items.addItem(new ElementWrapper("regular-polygon", obj));
                        continue;
                    case 20:
                        obj = new OdfDrawPathElementData(xmlReader);
                        items.addItem(new ElementWrapper("path", obj));
                        continue;
                    case 21:
                        // The circle kind is stored as a ShapeElement; writeXml casts it back to
                        // ShapeElement through the same index 21.
                        obj = new ShapeElement(xmlReader);
                        items.addItem(new ElementWrapper("circle", obj));
                        continue;
                    case 22:
                        obj = new EllipseElement(xmlReader);
                        items.addItem(new ElementWrapper("ellipse", obj));
                        continue;
                    case 23:
                        obj = new GroupElement(xmlReader);
                        items.addItem(new ElementWrapper("g", obj));
                        continue;
                    case 24:
                        obj = new DrawPageAttributes(xmlReader);
                        items.addItem(new ElementWrapper("page-thumbnail", obj));
                        continue;
                    case 25:
                        obj = new DrawFrameElement(xmlReader);
                        items.addItem(new ElementWrapper("frame", obj));
                        continue;
                    case 26:
                        obj = new MeasureElement(xmlReader);
                        items.addItem(new ElementWrapper("measure", obj));
                        continue;
                    case 27:
                        obj = new DrawCaptionElement(xmlReader);
                        items.addItem(new ElementWrapper("caption", obj));
                        continue;
                    case 28:
                        obj = new OdfConnector(xmlReader);
                        items.addItem(new ElementWrapper("connector", obj));
                        continue;
                    case 29:
                        obj = new ControlElement(xmlReader);
                        items.addItem(new ElementWrapper("control", obj));
                        continue;
                    case 30:
                        obj = new Scene3D(xmlReader);
                        items.addItem(new ElementWrapper("scene", obj));
                        continue;
                    case 31:
                        obj = new CustomShapeElement(xmlReader);
                        items.addItem(new ElementWrapper("custom-shape", obj));
                        continue;
                    case 32:
                        // change, change-start and change-end all use ChangeIdElement. Only the
                        // wrapper name tells them apart, and writeXml writes that name as the tag.
                        obj = new ChangeIdElement(xmlReader);
                        items.addItem(new ElementWrapper("change", obj));
                        continue;
                    case 33:
                        obj = new ChangeIdElement(xmlReader);
                        items.addItem(new ElementWrapper("change-start", obj));
                        continue;
                    case 34:
                        obj = new ChangeIdElement(xmlReader);
                        items.addItem(new ElementWrapper("change-end", obj));
                        continue;
                    default:
                        // Unlisted type-1 nodes are skipped with their subtree; nodes of other
                        // types, such as text directly under the body, are ignored without storing
                        // anything.
                        xmlReader.skip();
                        index = 1;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * Builds the body from the reader's current element through the inherited readFrom; the
     * no-argument constructor calls resetState instead.
     */
    public NoteBody(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public NoteBody() {
        resetState();
    }

    @Override
    protected void initFields() {
        // readXml and createChild both append here, so the list must exist before either runs.
        items = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory lets code that holds only an ElementFactory add children by tag
        // name; getDelegateId returns a fixed identifier string.
        factory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NoteBodyElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String str) {
                // Qualified with NoteBody.this to reach the enclosing body's private method and
                // its items list.
                return NoteBody.this.createChild(str);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        // The start tag uses the caller's prefix and name; the children follow, each as its own
        // element.
        xmlWriter.writeStartElement(prefix, localName, null);
        // The iterator is disposed in the finally block when it implements Disposable, even if a
        // child's writeXml throws.
        Iterator iterator = items.getIterator();
        try {
            ElementWrapper iElementWrapper;
            // Each child is written completely before the next. A wrapper whose value is not the
            // class its name maps to fails the cast with ClassCastException.
            while (iterator.hasNext()) {
                iElementWrapper = (ElementWrapper) iterator.next();
                // The stored name picks the cast and is also the local name written, so a wrapper
                // named scene (index 30) comes out as dr3d:scene. Prefixes by index: text for 0–3,
                // 6–14 and 32–34; table for 4; draw for 5, 15–29 and 31; dr3d for 30.
                switch (childNames.getIndex(iElementWrapper.getName())) {
                    case 0:
                        ((HeadingElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 1:
                        ((ParagraphElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 2:
                        ((NodeCursor) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 3:
                        ((ListLevelNumber) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 4:
                        ((TextContent) iElementWrapper.getValue()).writeXml("table", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 5:
                        ((FrameElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 6:
                        ((ErrorValues) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 7:
                        ((PlainElement2) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 8:
                        ((TableOfContentElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 9:
                        ((AdjustableShapeBase) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 10:
                        ((TableIndexElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 11:
                        ((IndexSource) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 12:
                        ((UserIndex) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 13:
                        ((AlphabeticalIndexSource) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 14:
                        ((TextBibliography) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 15:
                        ((RectElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 16:
                        ((LineElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 17:
                        ((PolylineElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 18:
                        ((PolygonElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 19:
                        ((RegularPolygonElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 20:
                        ((OdfDrawPathElementData) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 21:
                        ((ShapeElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 22:
                        ((EllipseElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 23:
                        ((GroupElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 24:
                        ((DrawPageAttributes) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 25:
                        ((DrawFrameElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 26:
                        ((MeasureElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 27:
                        ((DrawCaptionElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 28:
                        ((OdfConnector) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 29:
                        ((ControlElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 30:
                        ((Scene3D) iElementWrapper.getValue()).writeXml("dr3d", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 31:
                        ((CustomShapeElement) iElementWrapper.getValue()).writeXml("draw", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 32:
                        ((ChangeIdElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 33:
                        ((ChangeIdElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    case 34:
                        ((ChangeIdElement) iElementWrapper.getValue()).writeXml("text", xmlWriter, iElementWrapper.getName());
                        continue;
                    // A name outside childNames produces no output; readXml and createChild add
                    // only listed names, so items they added never reach this branch.
                    default:
                        continue;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // Placed after the finally block, so the end tag is written only when every child was
        // written without throwing.
        xmlWriter.writeEndElement();
    }

    /**
     * Creates an empty child of the kind named by localName, appends it after the existing items
     * and returns its wrapper so the caller can fill in the new element. Calling it twice with the
     * same name adds two entries.
     */
    private ElementWrapper createChild(String localName) {
        ElementWrapper iElementWrapper;
        // Uses the same childNames table, so any name accepted here is one that readXml would
        // parse and writeXml would write.
        switch (childNames.getIndex(localName)) {
            case 0:
                // Children made here come from no-argument constructors, so they hold that class's
                // defaults rather than parsed data.
                iElementWrapper = new ElementWrapper("h", new HeadingElement());
                break;
            case 1:
                iElementWrapper = new ElementWrapper("p", new ParagraphElement());
                break;
            case 2:
                iElementWrapper = new ElementWrapper("list", new NodeCursor());
                break;
            case 3:
                iElementWrapper = new ElementWrapper("numbered-paragraph", new ListLevelNumber());
                break;
            case 4:
                iElementWrapper = new ElementWrapper("table", new TextContent());
                break;
            case 5:
                iElementWrapper = new ElementWrapper("a", new FrameElement());
                break;
            case 6:
                iElementWrapper = new ElementWrapper("section", new ErrorValues());
                break;
            case 7:
                iElementWrapper = new ElementWrapper("soft-page-break", new PlainElement2());
                break;
            case 8:
                iElementWrapper = new ElementWrapper("table-of-content", new TableOfContentElement());
                break;
            case 9:
                iElementWrapper = new ElementWrapper("illustration-index", new AdjustableShapeBase());
                break;
            case 10:
                iElementWrapper = new ElementWrapper("table-index", new TableIndexElement());
                break;
            case 11:
                iElementWrapper = new ElementWrapper("object-index", new IndexSource());
                break;
            case 12:
                iElementWrapper = new ElementWrapper("user-index", new UserIndex());
                break;
            case 13:
                iElementWrapper = new ElementWrapper("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 14:
                iElementWrapper = new ElementWrapper("bibliography", new TextBibliography());
                break;
            case 15:
                iElementWrapper = new ElementWrapper("rect", new RectElement());
                break;
            case 16:
                iElementWrapper = new ElementWrapper("line", new LineElement());
                break;
            case 17:
                iElementWrapper = new ElementWrapper("polyline", new PolylineElement());
                break;
            case 18:
                iElementWrapper = new ElementWrapper("polygon", new PolygonElement());
                break;
            case 19:
                iElementWrapper = new ElementWrapper("regular-polygon", new RegularPolygonElement());
                break;
            case 20:
                iElementWrapper = new ElementWrapper("path", new OdfDrawPathElementData());
                break;
            case 21:
                iElementWrapper = new ElementWrapper("circle", new ShapeElement());
                break;
            case 22:
                iElementWrapper = new ElementWrapper("ellipse", new EllipseElement());
                break;
            case 23:
                iElementWrapper = new ElementWrapper("g", new GroupElement());
                break;
            case 24:
                iElementWrapper = new ElementWrapper("page-thumbnail", new DrawPageAttributes());
                break;
            case 25:
                iElementWrapper = new ElementWrapper("frame", new DrawFrameElement());
                break;
            case 26:
                iElementWrapper = new ElementWrapper("measure", new MeasureElement());
                break;
            case 27:
                iElementWrapper = new ElementWrapper("caption", new DrawCaptionElement());
                break;
            case 28:
                iElementWrapper = new ElementWrapper("connector", new OdfConnector());
                break;
            case 29:
                iElementWrapper = new ElementWrapper("control", new ControlElement());
                break;
            case 30:
                iElementWrapper = new ElementWrapper("scene", new Scene3D());
                break;
            case 31:
                iElementWrapper = new ElementWrapper("custom-shape", new CustomShapeElement());
                break;
            case 32:
                iElementWrapper = new ElementWrapper("change", new ChangeIdElement());
                break;
            case 33:
                iElementWrapper = new ElementWrapper("change-start", new ChangeIdElement());
                break;
            case 34:
                iElementWrapper = new ElementWrapper("change-end", new ChangeIdElement());
                break;
            default:
                // Any name outside the 35 listed throws BaseException with the message "Wrong
                // element: " followed by the name.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", localName));
        }
        // Reached only after a kind was found, so a rejected name leaves items unchanged.
        items.addItem(iElementWrapper);
        return iElementWrapper;
    }
}
