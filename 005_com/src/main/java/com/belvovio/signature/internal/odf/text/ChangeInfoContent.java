/*
 * Models an element holding one change-info child, followed by an ordered mix of text, table,
 * drawing, index and change-mark children. readXml walks the element's children. A change-info
 * child replaces the changeInfo field, each of the 35 other listed names is built from the reader
 * and appended to children under its name, and anything else is skipped. writeXml writes
 * change-info first and then replays children in list order, choosing each namespace prefix from
 * the name's position in Index.ELEMENT_NAMES. createElement, reached through the resolver
 * delegate, builds an empty child by name and appends it, so added children serialize the same way
 * as parsed ones.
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

public class ChangeInfoContent extends ElementBase {
    /**
     * Written by writeXml before every other child. It is created empty by initializeElements and
     * replaced whole when a change-info element is read, so input with two change-info elements
     * keeps only the last.
     */
    private ChangeInfoElement changeInfo;
    /**
     * Holds the remaining children in document order. Each entry pairs an element name with an
     * object whose concrete class is fixed by that name, and writeXml relies on that pairing when
     * it casts the value back.
     */
    private GenericList<NamedChoice> children;
    /**
     * Hands createElement to outside callers through the NamedChoice.CreatorDelegate interface. It
     * is assigned in initializeDelegates and stays null until that hook has run.
     */
    private NamedChoice.CreatorDelegate resolver;

    private void skipAttributes(XmlReader reader) {
    }

    /**
     * Builds the content from the reader through the inherited readFrom. readXml below records the
     * current node's name first, so the reader must sit on this element's start tag.
     */
    public ChangeInfoContent(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an instance with no parsed input through the inherited resetState. writeXml needs
     * changeInfo and children to be non-null, and the initialize hooks below provide them.
     */
    public ChangeInfoContent() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // A new empty list replaces any earlier one each time this hook runs, so children from a
        // previous state are dropped rather than merged.
        children = new GenericList<NamedChoice>();
    }

    @Override
    protected void initializeDelegates() {
        // The anonymous delegate is bound to this instance, so every element it creates is
        // appended to this object's own children list.
        resolver = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string as the delegate id. No code in this class
                // reads that string back.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DeletionElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Names that createElement does not list throw a BaseException rather than
                // producing a null result.
                return createElement(name);
            }
        };
    }

    @Override
    protected void initializeElements() {
        // An empty change-info is in place from the start, so writeXml can emit one even when the
        // input had none.
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // The namespace argument is null, so the caller's prefix and local name are all that
        // identify the outer element.
        writer.writeStartElement(prefix, localName, null);
        // change-info is always written first, with the office prefix and the fixed name
        // change-info, wherever it appeared in the input.
        changeInfo.writeXml("office", writer, "change-info");
        Iterator iterator = children.getIterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice element = (NamedChoice) iterator.next();
                // The entry's name is looked up in the shared table and that position picks both
                // the cast and the prefix. For example, an entry named rect sits at 16, so it is
                // cast to RectElement and written with the draw prefix. Any position outside 1 to
                // 35, including 0 for change-info, matches no case and the entry is written out as
                // nothing.
                switch (Index.ELEMENT_NAMES.indexOf(element.getName())) {
                    case 1: {
                        ((TextContentParser) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 2: {
                        ((ParagraphElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 3: {
                        ((ListElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 4: {
                        ((ListLevelNumber) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    // Tables use the table prefix, unlike the surrounding text-prefixed cases.
                    case 5: {
                        ((TableElement) element.getValue()).writeXml("table", writer, element.getName());
                        break;
                    }
                    // The name a is cast to FrameElement and written with the draw prefix, not the
                    // text prefix that headings and paragraphs use.
                    case 6: {
                        ((FrameElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 7: {
                        ((SectionElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 8: {
                        ((SoftPageBreakElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 9: {
                        ((TableOfContentElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 10: {
                        ((IllustrationIndex) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 11: {
                        ((TableIndexElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 12: {
                        ((IndexSource) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 13: {
                        ((UserIndex) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 14: {
                        ((AlphabeticalIndexSource) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 15: {
                        ((TextBibliography) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 16: {
                        ((RectElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    // Positions 16 through 30 and 32 use the draw prefix. Only position 31
                    // differs.
                    case 17: {
                        ((LineElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 18: {
                        ((PolylineElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 19: {
                        ((PolygonElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 20: {
                        ((RegularPolygonElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 21: {
                        ((OdfDrawPathElementData) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 22: {
                        ((ShapeElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 23: {
                        ((EllipseElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 24: {
                        ((GroupElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 25: {
                        ((DrawPageAttributes) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 26: {
                        ((DrawFrameElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 27: {
                        ((MeasureElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 28: {
                        ((DrawCaptionElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 29: {
                        ((OdfConnector) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    case 30: {
                        ((ControlElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    // scene is the one child written with the dr3d prefix.
                    case 31: {
                        ((Scene3D) element.getValue()).writeXml("dr3d", writer, element.getName());
                        break;
                    }
                    case 32: {
                        ((CustomShapeElement) element.getValue()).writeXml("draw", writer, element.getName());
                        break;
                    }
                    // Positions 33 to 35 all hold a ChangeIdElement. The stored name alone decides
                    // whether change, change-start or change-end is written.
                    case 33: {
                        ((ChangeIdElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 34: {
                        ((ChangeIdElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                    case 35: {
                        ((ChangeIdElement) element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    }
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable. Because this runs in
            // finally, it also runs when a cast or a child write throws; in that case the
            // exception propagates and writeEndElement below is never reached.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start of this method, after change-info and all
        // children.
        writer.writeEndElement();
    }

    /**
     * Builds an empty child for a listed name and appends it to children before returning it. The
     * caller therefore fills in an object that is already in place and will be serialized.
     */
    private NamedChoice createElement(String name) {
        NamedChoice element;
        // Position 0 (change-info) has no case here, so it falls to default and throws like an
        // unknown name. This keeps changeInfo the only change-info this class holds.
        switch (Index.ELEMENT_NAMES.indexOf(name)) {
            case 1: {
                // Each literal name matches its table entry exactly, so writeXml's lookup of the
                // stored name lands on the same case number.
                element = new NamedChoice("h", new TextContentParser());
                break;
            }
            case 2: {
                element = new NamedChoice("p", new ParagraphElement());
                break;
            }
            case 3: {
                element = new NamedChoice("list", new ListElement());
                break;
            }
            case 4: {
                element = new NamedChoice("numbered-paragraph", new ListLevelNumber());
                break;
            }
            case 5: {
                element = new NamedChoice("table", new TableElement());
                break;
            }
            case 6: {
                // The name a is paired with FrameElement, matching case 6 in writeXml and readXml.
                element = new NamedChoice("a", new FrameElement());
                break;
            }
            case 7: {
                element = new NamedChoice("section", new SectionElement());
                break;
            }
            case 8: {
                element = new NamedChoice("soft-page-break", new SoftPageBreakElement());
                break;
            }
            case 9: {
                element = new NamedChoice("table-of-content", new TableOfContentElement());
                break;
            }
            case 10: {
                element = new NamedChoice("illustration-index", new IllustrationIndex());
                break;
            }
            case 11: {
                element = new NamedChoice("table-index", new TableIndexElement());
                break;
            }
            case 12: {
                element = new NamedChoice("object-index", new IndexSource());
                break;
            }
            case 13: {
                element = new NamedChoice("user-index", new UserIndex());
                break;
            }
            case 14: {
                element = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource());
                break;
            }
            case 15: {
                element = new NamedChoice("bibliography", new TextBibliography());
                break;
            }
            case 16: {
                element = new NamedChoice("rect", new RectElement());
                break;
            }
            case 17: {
                element = new NamedChoice("line", new LineElement());
                break;
            }
            case 18: {
                element = new NamedChoice("polyline", new PolylineElement());
                break;
            }
            case 19: {
                element = new NamedChoice("polygon", new PolygonElement());
                break;
            }
            case 20: {
                element = new NamedChoice("regular-polygon", new RegularPolygonElement());
                break;
            }
            case 21: {
                element = new NamedChoice("path", new OdfDrawPathElementData());
                break;
            }
            case 22: {
                // circle is paired with ShapeElement, matching case 22 in writeXml and readXml.
                element = new NamedChoice("circle", new ShapeElement());
                break;
            }
            case 23: {
                element = new NamedChoice("ellipse", new EllipseElement());
                break;
            }
            case 24: {
                element = new NamedChoice("g", new GroupElement());
                break;
            }
            case 25: {
                element = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                break;
            }
            case 26: {
                element = new NamedChoice("frame", new DrawFrameElement());
                break;
            }
            case 27: {
                element = new NamedChoice("measure", new MeasureElement());
                break;
            }
            case 28: {
                element = new NamedChoice("caption", new DrawCaptionElement());
                break;
            }
            case 29: {
                element = new NamedChoice("connector", new OdfConnector());
                break;
            }
            case 30: {
                element = new NamedChoice("control", new ControlElement());
                break;
            }
            case 31: {
                element = new NamedChoice("scene", new Scene3D());
                break;
            }
            case 32: {
                element = new NamedChoice("custom-shape", new CustomShapeElement());
                break;
            }
            case 33: {
                // change, change-start and change-end all get a ChangeIdElement. Only the stored
                // name tells them apart on output.
                element = new NamedChoice("change", new ChangeIdElement());
                break;
            }
            case 34: {
                element = new NamedChoice("change-start", new ChangeIdElement());
                break;
            }
            case 35: {
                element = new NamedChoice("change-end", new ChangeIdElement());
                break;
            }
            default: {
                // The message ends with the rejected name, which may be null if the caller passed
                // null.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        // Appended at the end of the list, so a created element is written after all children that
        // already exist.
        children.addItem(element);
        return element;
    }

    @Override
    protected void readXml(XmlReader reader) {
        // The start element's name is captured before any read. The loop below ends at the first
        // node of type 15 that carries this same name.
        String name = reader.getName();
        skipAttributes(reader);
        // A self-closing element has no children to read, so children and changeInfo keep whatever
        // state they had before this call.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set to 1 only after reader.skip(). Skip already leaves the reader on the next unread
        // node, so the following loop test must examine that node instead of calling read() and
        // stepping past it.
        int skip = 0;
        // With skip set and the reader not at end of file, the current node is used as is;
        // otherwise read() advances, and a false read() ends the loop. Either way the loop also
        // ends on a type-15 node named like the start element.
        while ((skip != 0 && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            skip = 0;
            // Only nodes of type 1 are dispatched. Text and any other node kinds between children
            // are ignored.
            if (reader.getNodeType() != 1) continue;
            // Each child constructor receives the reader on the child's start tag. skip stays 0
            // afterwards, so the next pass advances with read().
            switch (Index.ELEMENT_NAMES.indexOf(reader.getName())) {
                case 0: {
                    // Replaces changeInfo outright. With several change-info elements, only the
                    // last survives.
                    changeInfo = new ChangeInfoElement(reader);
                    break;
                }
                case 1: {
                    TextContentParser heading = new TextContentParser(reader);
                    // Stores the literal name beside the parsed object, which is how writeXml
                    // later recovers the type to cast to.
                    children.addItem(new NamedChoice("h", heading));
                    break;
                }
                case 2: {
                    ParagraphElement paragraph = new ParagraphElement(reader);
                    children.addItem(new NamedChoice("p", paragraph));
                    break;
                }
                case 3: {
                    ListElement list = new ListElement(reader);
                    children.addItem(new NamedChoice("list", list));
                    break;
                }
                case 4: {
                    ListLevelNumber numberedParagraph = new ListLevelNumber(reader);
                    children.addItem(new NamedChoice("numbered-paragraph", numberedParagraph));
                    break;
                }
                case 5: {
                    TableElement table = new TableElement(reader);
                    children.addItem(new NamedChoice("table", table));
                    break;
                }
                case 6: {
                    FrameElement frame = new FrameElement(reader);
                    children.addItem(new NamedChoice("a", frame));
                    break;
                }
                case 7: {
                    SectionElement section = new SectionElement(reader);
                    children.addItem(new NamedChoice("section", section));
                    break;
                }
                case 8: {
                    SoftPageBreakElement softPageBreak = new SoftPageBreakElement(reader);
                    children.addItem(new NamedChoice("soft-page-break", softPageBreak));
                    break;
                }
                case 9: {
                    TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                    children.addItem(new NamedChoice("table-of-content", tableOfContent));
                    break;
                }
                case 10: {
                    IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                    children.addItem(new NamedChoice("illustration-index", illustrationIndex));
                    break;
                }
                case 11: {
                    TableIndexElement tableIndex = new TableIndexElement(reader);
                    children.addItem(new NamedChoice("table-index", tableIndex));
                    break;
                }
                case 12: {
                    IndexSource objectIndex = new IndexSource(reader);
                    children.addItem(new NamedChoice("object-index", objectIndex));
                    break;
                }
                case 13: {
                    UserIndex userIndex = new UserIndex(reader);
                    children.addItem(new NamedChoice("user-index", userIndex));
                    break;
                }
                case 14: {
                    AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                    children.addItem(new NamedChoice("alphabetical-index", alphabeticalIndex));
                    break;
                }
                case 15: {
                    TextBibliography bibliography = new TextBibliography(reader);
                    children.addItem(new NamedChoice("bibliography", bibliography));
                    break;
                }
                case 16: {
                    RectElement rect = new RectElement(reader);
                    children.addItem(new NamedChoice("rect", rect));
                    break;
                }
                case 17: {
                    LineElement line = new LineElement(reader);
                    children.addItem(new NamedChoice("line", line));
                    break;
                }
                case 18: {
                    PolylineElement polyline = new PolylineElement(reader);
                    children.addItem(new NamedChoice("polyline", polyline));
                    break;
                }
                case 19: {
                    PolygonElement polygon = new PolygonElement(reader);
                    children.addItem(new NamedChoice("polygon", polygon));
                    break;
                }
                case 20: {
                    RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                    children.addItem(new NamedChoice("regular-polygon", regularPolygon));
                    break;
                }
                case 21: {
                    OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
                    children.addItem(new NamedChoice("path", path));
                    break;
                }
                case 22: {
                    ShapeElement circle = new ShapeElement(reader);
                    children.addItem(new NamedChoice("circle", circle));
                    break;
                }
                case 23: {
                    EllipseElement ellipse = new EllipseElement(reader);
                    children.addItem(new NamedChoice("ellipse", ellipse));
                    break;
                }
                case 24: {
                    GroupElement group = new GroupElement(reader);
                    children.addItem(new NamedChoice("g", group));
                    break;
                }
                case 25: {
                    DrawPageAttributes pageThumbnail = new DrawPageAttributes(reader);
                    children.addItem(new NamedChoice("page-thumbnail", pageThumbnail));
                    break;
                }
                case 26: {
                    DrawFrameElement drawFrame = new DrawFrameElement(reader);
                    children.addItem(new NamedChoice("frame", drawFrame));
                    break;
                }
                case 27: {
                    MeasureElement measure = new MeasureElement(reader);
                    children.addItem(new NamedChoice("measure", measure));
                    break;
                }
                case 28: {
                    DrawCaptionElement caption = new DrawCaptionElement(reader);
                    children.addItem(new NamedChoice("caption", caption));
                    break;
                }
                case 29: {
                    OdfConnector connector = new OdfConnector(reader);
                    children.addItem(new NamedChoice("connector", connector));
                    break;
                }
                case 30: {
                    ControlElement control = new ControlElement(reader);
                    children.addItem(new NamedChoice("control", control));
                    break;
                }
                case 31: {
                    Scene3D scene = new Scene3D(reader);
                    children.addItem(new NamedChoice("scene", scene));
                    break;
                }
                case 32: {
                    CustomShapeElement customShape = new CustomShapeElement(reader);
                    children.addItem(new NamedChoice("custom-shape", customShape));
                    break;
                }
                // The three change cases build identical ChangeIdElement objects. Only the name
                // passed to NamedChoice differs.
                case 33: {
                    ChangeIdElement change = new ChangeIdElement(reader);
                    children.addItem(new NamedChoice("change", change));
                    break;
                }
                case 34: {
                    ChangeIdElement change = new ChangeIdElement(reader);
                    children.addItem(new NamedChoice("change-start", change));
                    break;
                }
                case 35: {
                    ChangeIdElement change = new ChangeIdElement(reader);
                    children.addItem(new NamedChoice("change-end", change));
                    break;
                }
                default: {
                    // Unlisted child elements are skipped together with their content. Setting
                    // skip to 1 makes the next pass examine the node reached by skip() rather than
                    // reading past it.
                    reader.skip();
                    skip = 1;
                }
            }
        }
    }

    /**
     * Holds the one name table that all three switches use. Each entry's position is its case
     * number, for example change-info at 0, h at 1 and change-end at 35, so inserting or
     * reordering a name would misroute every switch.
     */
    private static class Index {
        private static final NameTable ELEMENT_NAMES = new NameTable("change-info", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

        /**
         * Private constructor, so only the static table is ever used.
         */
        private Index() {
        }
    }
}
