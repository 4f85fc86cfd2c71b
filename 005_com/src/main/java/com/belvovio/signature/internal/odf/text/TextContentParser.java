/*
 * Reads and writes one XML element that carries list and outline attributes plus mixed content,
 * meaning character data interleaved with more than a hundred kinds of inline text, field, drawing
 * and index-mark child elements. readXml first takes the attributes, then walks the child nodes.
 * It turns each recognized child into a typed object and each text node into a String, and appends
 * them as named entries to one ordered list. writeXml emits the attributes, leaving out unset
 * ones, and replays that list in order, casting each value back to the class chosen on reading.
 * createEntry, reached through the delegate built in initDelegates, appends a blank entry for a
 * given name. The positions in the static name table are the case numbers shared by every switch,
 * so the table, the reader, the writer and the creator must change together.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Holds eight attribute values and one ordered list of child entries. The element's own prefix and
 * local name are not stored: readXml only uses the local name to find the matching end tag, and
 * writeXml receives prefix and name from its caller.
 */
public class TextContentParser extends ShapeElementBase {
    /**
     * An unsigned 32-bit level kept in a long, so values up to 4294967295 stay positive. writeXml
     * writes it on every call, whether or not the attribute was present in the input.
     */
    private long outlineLevel;
    /**
     * initFields starts it at false, and writeXml writes the attribute only when the flag is true.
     * An explicit false in the input therefore leaves no attribute in the output.
     */
    private boolean restartNumbering;
    /**
     * An unsigned 32-bit value. initFields sets it to 4294967295 and writeXml tests for that same
     * number, so an input value of exactly 4294967295 is treated as unset and is not written back.
     */
    private long startValue;
    /**
     * Follows the same rule as restartNumbering: it starts false and is written only when true.
     */
    private boolean isListHeader;
    /**
     * The four string attributes stay null until parseAttributes or other code sets them. writeXml
     * tests each one only for null, so an empty string still produces an attribute with an empty
     * value.
     */
    private String styleName;
    private String classNames;
    private String condStyleName;
    /**
     * Kept as the raw attribute text, with no format or uniqueness check in this class.
     */
    private String id;
    /**
     * Each entry pairs a qualified name from elementNameIndex with a value. The value is a String
     * for text:number, text:sheet-name and _TEXT entries, and the element object built for that
     * name in every other case. Parsed content is added in the order the nodes are met;
     * createEntry adds in call order.
     */
    private GenericList<NamedChoice> contentItems;
    /**
     * Assigned by initDelegates. It hands createEntry out as a creation callback keyed by
     * qualified name, so entries made through it land in this object's contentItems.
     */
    private NamedChoice.CreatorDelegate entryResolver;

    /**
     * Positions in this table are the case labels used throughout: 0 to 123 are child element
     * names, 124 to 131 are attribute names, and 132 is the marker name for character data.
     * Lookups compare the whole prefixed string, so "text:span" gives 5 and "text:id" gives 131.
     * Inserting or reordering a name shifts every later index, and every switch in readXml,
     * parseAttributes, writeXml and createEntry would then dispatch to the wrong type.
     */
    private static final NameTable elementNameIndex = new NameTable(
            // 0
            "text:number",

            // 1
            "text:s",

            // 2
            "text:tab",

            // 3
            "text:line-break",

            // 4
            "text:soft-page-break",

            // 5
            "text:span",

            // 6
            "text:a",

            // 7
            "text:bookmark",

            // 8
            "text:bookmark-start",

            // 9
            "text:bookmark-end",

            // 10
            "text:reference-mark",

            // 11
            "text:reference-mark-start",

            // 12
            "text:reference-mark-end",

            // 13
            "text:note",

            // 14
            "text:ruby",

            // 15
            "office:annotation",

            // 16
            "text:change-marks",

            // 17
            "draw:rect",

            // 18
            "draw:line",

            // 19
            "draw:polyline",

            // 20
            "draw:polygon",

            // 21
            "draw:regular-polygon",

            // 22
            "draw:path",

            // 23
            "draw:circle",

            // 24
            "draw:ellipse",

            // 25
            "draw:g",

            // 26
            "draw:page-thumbnail",

            // 27
            "draw:frame",

            // 28
            "draw:measure",

            // 29
            "draw:caption",

            // 30
            "draw:connector",

            // 31
            "draw:control",

            // 32
            "dr3d:scene",

            // 33
            "draw:custom-shape",

            // 34
            "draw:a",

            // 35
            "text:date",

            // 36
            "text:time",

            // 37
            "text:page-number",

            // 38
            "text:page-continuation",

            // 39
            "text:sender-firstname",

            // 40
            "text:sender-lastname",

            // 41
            "text:sender-initials",

            // 42
            "text:sender-title",

            // 43
            "text:sender-position",

            // 44
            "text:sender-email",

            // 45
            "text:sender-phone-private",

            // 46
            "text:sender-fax",

            // 47
            "text:sender-company",

            // 48
            "text:sender-phone-work",

            // 49
            "text:sender-street",

            // 50
            "text:sender-city",

            // 51
            "text:sender-postal-code",

            // 52
            "text:sender-country",

            // 53
            "text:sender-state-or-province",

            // 54
            "text:author-name",

            // 55
            "text:author-initials",

            // 56
            "text:chapter",

            // 57
            "text:file-name",

            // 58
            "text:template-name",

            // 59
            "text:sheet-name",

            // 60
            "text:variable-set",

            // 61
            "text:variable-get",

            // 62
            "text:variable-input",

            // 63
            "text:user-field-get",

            // 64
            "text:user-field-input",

            // 65
            "text:sequence",

            // 66
            "text:expression",

            // 67
            "text:text-input",

            // 68
            "text:initial-creator",

            // 69
            "text:creation-date",

            // 70
            "text:creation-time",

            // 71
            "text:description",

            // 72
            "text:user-defined",

            // 73
            "text:print-time",

            // 74
            "text:print-date",

            // 75
            "text:printed-by",

            // 76
            "text:title",

            // 77
            "text:subject",

            // 78
            "text:keywords",

            // 79
            "text:editing-cycles",

            // 80
            "text:editing-duration",

            // 81
            "text:modification-time",

            // 82
            "text:modification-date",

            // 83
            "text:creator",

            // 84
            "text:page-count",

            // 85
            "text:paragraph-count",

            // 86
            "text:word-count",

            // 87
            "text:character-count",

            // 88
            "text:table-count",

            // 89
            "text:image-count",

            // 90
            "text:object-count",

            // 91
            "text:database-display",

            // 92
            "text:database-next",

            // 93
            "text:database-row-select",

            // 94
            "text:database-row-number",

            // 95
            "text:database-name",

            // 96
            "text:page-variable-set",

            // 97
            "text:page-variable-get",

            // 98
            "text:placeholder",

            // 99
            "text:conditional-text",

            // 100
            "text:hidden-text",

            // 101
            "text:reference-ref",

            // 102
            "text:bookmark-ref",

            // 103
            "text:note-ref",

            // 104
            "text:sequence-ref",

            // 105
            "text:script",

            // 106
            "text:execute-macro",

            // 107
            "text:hidden-paragraph",

            // 108
            "text:dde-connection",

            // 109
            "text:measure",

            // 110
            "text:table-formula",

            // 111
            "text:toc-mark-start",

            // 112
            "text:toc-mark-end",

            // 113
            "text:toc-mark",

            // 114
            "text:user-index-mark-start",

            // 115
            "text:user-index-mark-end",

            // 116
            "text:user-index-mark",

            // 117
            "text:alphabetical-index-mark-start",

            // 118
            "text:alphabetical-index-mark-end",

            // 119
            "text:alphabetical-index-mark",

            // 120
            "text:bibliography-mark",

            // 121
            "presentation:header",

            // 122
            "presentation:footer",

            // 123
            "presentation:date-time",

            // 124
            "text:outline-level",

            // 125
            "text:restart-numbering",

            // 126
            "text:start-value",

            // 127
            "text:is-list-header",

            // 128
            "text:style-name",

            // 129
            "text:class-names",

            // 130
            "text:cond-style-name",

            // 131
            "text:id",

            // 132
            "_TEXT");

    /**
     * Needs the reader on this element's start tag. Example: for <text:p
     * text:style-name="P1">Hi<text:s/></text:p> it sets styleName to P1. It then adds a _TEXT
     * entry "Hi" and a text:s entry, and stops at </text:p> because its local name p equals the
     * saved name.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before parseAttributes moves the reader through the attributes. The end-tag
        // test in the loop compares against this value after the reader has left this element.
        String name = reader.getLocalName();
        // Runs before the empty check. parseAttributes ends with moveToElement, so isEmptyElement
        // below is asked of the element itself and not of its last attribute.
        parseAttributes(reader);
        // A self-closing element has no children and no end tag to look for. The method returns at
        // once, the reader stays on this element, and contentItems receives nothing from this
        // call.
        if (reader.isEmptyElement()) {
            return;
        }
        {
            // Works as a 0-or-1 flag. Only the default branch below sets it, and only the loop
            // condition reads it.
            int skipped = 0;
            // Each pass reads one node, except right after a skip, which already left the reader on
            // the next node; that node is examined without reading. The loop stops at an
            // end tag whose local name equals this element's own, or when read() returns false at
            // the end of input. Only the local name is compared, so a closing tag in another
            // namespace with the same local name also ends the loop. End tags with other local
            // names are passed over.
            while ((skipped != 0 && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
                // Cleared at the start of every pass. Unless this pass ends in another skip, the
                // next pass advances with read().
                skipped = 0;
                // For node type 1, the node's prefix and local name are joined with a colon and
                // looked up in elementNameIndex. Node types other than 1 and the three text types
                // handled further down add nothing to the list.
                if (reader.getNodeType() == 1) {
                    // The key uses the prefix exactly as written in the document, not its
                    // namespace URI. A document that binds these namespaces to other prefixes
                    // matches no case, and every such child goes to the default skip. An
                    // unprefixed child cannot match either, because every element entry in the
                    // table carries a prefix and a colon.
                    switch (elementNameIndex.indexOf(StringUtils.concatAll(
                            reader.getPrefix(),
                            ":",
                            reader.getLocalName()))) {
                        // The content is kept as a plain string, taken from the node right after
                        // the start tag; an empty element gives the empty string. writeXml writes it
                        // back with writeText and createEntry starts it empty. The following loop
                        // read meets the number's own end tag, if it has one, which ends the loop
                        // only if its local name matches this element's.
                        case 0: // text:number
                        {
                            String text = StringUtils.Empty;
                            if (!reader.isEmptyElement()) {
                                reader.read();
                                text = reader.getValue();
                            }
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "number"),
                                    text));
                            break;
                        }
                        case 1: // text:s
                        {
                            // The child object is built straight from the reader, which stands on
                            // the child's start tag. The next pass calls read(), so the node the
                            // constructor leaves the reader on is not examined again by this loop.
                            // The same holds for every typed case below.
                            ColumnsElement columns = new ColumnsElement(reader);
                            // The entry name is rebuilt from literals and equals table entry 1,
                            // which writeXml looks up to choose the ColumnsElement cast. The
                            // prefix already had to be text for the lookup to reach this case, so
                            // input and stored name agree.
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "s"),
                                    columns));
                            break;
                        }
                        // Entries keep document order, with the text between them. For
                        // a<text:tab/>b the list gets _TEXT "a", then text:tab, then _TEXT "b",
                        // and writeXml emits them in that same order.
                        case 2: // text:tab
                        {
                            TextTabRefElement textTabRef = new TextTabRefElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "tab"),
                                    textTabRef));
                            break;
                        }
                        // The class stored here, EmptyStyleElement, is also the one writeXml casts
                        // to under case 3 and the one createEntry instantiates under case 3. If it
                        // changes in only one of the three places, writeXml throws a
                        // ClassCastException on entries made by another.
                        case 3: // text:line-break
                        {
                            EmptyStyleElement emptyStyle = new EmptyStyleElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "line-break"),
                                    emptyStyle));
                            break;
                        }
                        // PlainElement2 here and PlainElement3 under presentation:footer are
                        // different classes. Each is cast back only under its own index, 4 and
                        // 122.
                        case 4: // text:soft-page-break
                        {
                            PlainElement2 plainElement = new PlainElement2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "soft-page-break"),
                                    plainElement));
                            break;
                        }
                        // At this level contentItems holds exactly one entry for each child
                        // element this loop dispatches. Whatever the SpanElement holds is written
                        // later by its own writeXml, under the local name span.
                        case 5: // text:span
                        {
                            SpanElement span = new SpanElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "span"),
                                    span));
                            break;
                        }
                        // text:a (index 6) and draw:a (index 34) share the local name a. The
                        // prefix in the lookup key keeps them apart, building a Hyperlink2 here
                        // and a FrameElement there.
                        case 6: // text:a
                        {
                            Hyperlink2 hyperlink = new Hyperlink2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "a"),
                                    hyperlink));
                            break;
                        }
                        // Indices 7 to 12 are the point, start and end markers for bookmarks and
                        // reference marks, each with its own class. Start and end markers are
                        // independent entries; nothing here pairs them, so an unmatched start is
                        // kept as read.
                        case 7: // text:bookmark
                        {
                            TextNameElement2 textNameElement = new TextNameElement2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "bookmark"),
                                    textNameElement));
                            break;
                        }
                        case 8: // text:bookmark-start
                        {
                            TextNameElementAlt textNameElementAlt = new TextNameElementAlt(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "bookmark-start"),
                                    textNameElementAlt));
                            break;
                        }
                        case 9: // text:bookmark-end
                        {
                            TextNameElementCopy textNameElemCopy = new TextNameElementCopy(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "bookmark-end"),
                                    textNameElemCopy));
                            break;
                        }
                        // reference-mark, reference-mark-start and reference-mark-end use
                        // TextNameElement3, TextNameElement and NameRefElement. The numeric
                        // suffixes do not follow the table order, so the case index, not the class
                        // name, is the guide when editing.
                        case 10: // text:reference-mark
                        {
                            TextNameElement3 textNameElement3 = new TextNameElement3(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "reference-mark"),
                                    textNameElement3));
                            break;
                        }
                        case 11: // text:reference-mark-start
                        {
                            TextNameElement textNameElement1 = new TextNameElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "reference-mark-start"),
                                    textNameElement1));
                            break;
                        }
                        case 12: // text:reference-mark-end
                        {
                            NameRefElement nameRef = new NameRefElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "reference-mark-end"),
                                    nameRef));
                            break;
                        }
                        case 13: // text:note
                        {
                            Note note = new Note(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "note"),
                                    note));
                            break;
                        }
                        case 14: // text:ruby
                        {
                            Ruby ruby = new Ruby(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "ruby"),
                                    ruby));
                            break;
                        }
                        // This is the only child with the office prefix. writeXml passes the
                        // office prefix back out under case 15, matching the name stored here.
                        case 15: // office:annotation
                        {
                            AnnotationElement annotationElement = new AnnotationElement(reader);
                            contentItems.addItem(new NamedChoice(
                                    StringUtils.concatAll("office:", "annotation"),
                                    annotationElement));
                            break;
                        }
                        case 16: // text:change-marks
                        {
                            ChangeIdElement changeIdElement = new ChangeIdElement(reader);
                            contentItems.addItem(new NamedChoice(
                                    StringUtils.concatAll("text:", "change-marks"),
                                    changeIdElement));
                            break;
                        }
                        // Indices 17 to 34 are drawing children. All use the draw prefix except
                        // index 32, which uses dr3d. writeXml passes prefix and local name as
                        // separate literals, so the stored name only selects the case and is never
                        // split again.
                        case 17: // draw:rect
                        {
                            RectElement rectElement = new RectElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "rect"),
                                    rectElement));
                            break;
                        }
                        case 18: // draw:line
                        {
                            LineElement lineElement = new LineElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "line"),
                                    lineElement));
                            break;
                        }
                        case 19: // draw:polyline
                        {
                            PolylineElement polylineElement = new PolylineElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "polyline"),
                                    polylineElement));
                            break;
                        }
                        case 20: // draw:polygon
                        {
                            PolygonElement polygonElement = new PolygonElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "polygon"),
                                    polygonElement));
                            break;
                        }
                        case 21: // draw:regular-polygon
                        {
                            RegularPolygonElement regularPolygonElement = new RegularPolygonElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "regular-polygon"),
                                    regularPolygonElement));
                            break;
                        }
                        // draw:path is held in OdfDrawPathElementData. The other shapes around it
                        // use classes ending in Element, so the pairing has to be read from the
                        // case rather than guessed from a naming pattern.
                        case 22: // draw:path
                        {
                            OdfDrawPathElementData pathElement = new OdfDrawPathElementData(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "path"),
                                    pathElement));
                            break;
                        }
                        // draw:circle is held in a ShapeElement, a different class from the
                        // EllipseElement used for draw:ellipse at index 24. The two are dispatched
                        // the same way but are not interchangeable in writeXml's casts.
                        case 23: // draw:circle
                        {
                            ShapeElement shapeElement = new ShapeElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "circle"),
                                    shapeElement));
                            break;
                        }
                        case 24: // draw:ellipse
                        {
                            EllipseElement ellipseElement = new EllipseElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "ellipse"),
                                    ellipseElement));
                            break;
                        }
                        // A draw:g group becomes one GroupElement entry. This loop then continues
                        // with the node after whatever the constructor consumed.
                        case 25: // draw:g
                        {
                            GroupElement groupEle = new GroupElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "g"),
                                    groupEle));
                            break;
                        }
                        case 26: // draw:page-thumbnail
                        {
                            DrawPageAttributes drawPageAttr = new DrawPageAttributes(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "page-thumbnail"),
                                    drawPageAttr));
                            break;
                        }
                        case 27: // draw:frame
                        {
                            DrawFrameElement drawFrame = new DrawFrameElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "frame"),
                                    drawFrame));
                            break;
                        }
                        // draw:measure (index 28, MeasureElement) and text:measure (index 109,
                        // TextKindElement) share a local name; only the prefix decides which class
                        // is built.
                        case 28: // draw:measure
                        {
                            MeasureElement measureElement = new MeasureElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "measure"),
                                    measureElement));
                            break;
                        }
                        case 29: // draw:caption
                        {
                            DrawCaptionElement drawCaptionEle = new DrawCaptionElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "caption"),
                                    drawCaptionEle));
                            break;
                        }
                        case 30: // draw:connector
                        {
                            OdfConnector odfConnector = new OdfConnector(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "connector"),
                                    odfConnector));
                            break;
                        }
                        case 31: // draw:control
                        {
                            ControlElement controlElement = new ControlElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "control"),
                                    controlElement));
                            break;
                        }
                        // Built like the drawing shapes but stored under dr3d:scene. createEntry
                        // and writeXml use the same dr3d prefix for index 32, so all three places
                        // must agree on it.
                        case 32: // dr3d:scene
                        {
                            Scene3D scene = new Scene3D(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "dr3d:",
                                    "scene"),
                                    scene));
                            break;
                        }
                        case 33: // draw:custom-shape
                        {
                            CustomShapeElement customShapeElement = new CustomShapeElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "custom-shape"),
                                    customShapeElement));
                            break;
                        }
                        // Index 34 closes the drawing range. From index 35 to index 120, every
                        // child uses the text prefix, and every one is a typed object except
                        // text:sheet-name at 59.
                        case 34: // draw:a
                        {
                            FrameElement frameElement = new FrameElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "draw:",
                                    "a"),
                                    frameElement));
                            break;
                        }
                        // Indices 35 to 38 are the date, time, page-number and page-continuation
                        // fields, each stored with its own class: TextDateField, TimeField,
                        // PageNumberStyleElement and PageSelectElement.
                        case 35: // text:date
                        {
                            TextDateField textDateField = new TextDateField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "date"),
                                    textDateField));
                            break;
                        }
                        case 36: // text:time
                        {
                            TimeField timeField = new TimeField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "time"),
                                    timeField));
                            break;
                        }
                        case 37: // text:page-number
                        {
                            PageNumberStyleElement pgNumStyleEle = new PageNumberStyleElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "page-number"),
                                            pgNumStyleEle));
                            break;
                        }
                        case 38: // text:page-continuation
                        {
                            PageSelectElement pgSelectElement = new PageSelectElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "page-continuation"),
                                            pgSelectElement));
                            break;
                        }
                        // Indices 39 to 53 map to fifteen distinct classes, one per name. Each
                        // class is paired with that single index in readXml, writeXml and
                        // createEntry.
                        case 39: // text:sender-firstname
                        {
                            FixedTextSpan senderFirstName = new FixedTextSpan(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-firstname"),
                                    senderFirstName));
                            break;
                        }
                        case 40: // text:sender-lastname
                        {
                            FixedTextHeading senderLastName = new FixedTextHeading(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-lastname"),
                                    senderLastName));
                            break;
                        }
                        case 41: // text:sender-initials
                        {
                            FixedTextParagraph senderInitials = new FixedTextParagraph(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-initials"),
                                    senderInitials));
                            break;
                        }
                        case 42: // text:sender-title
                        {
                            FixedTextRunProperties senderTitle = new FixedTextRunProperties(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-title"),
                                    senderTitle));
                            break;
                        }
                        case 43: // text:sender-position
                        {
                            FixedTextFrame senderPosition = new FixedTextFrame(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-position"),
                                    senderPosition));
                            break;
                        }
                        case 44: // text:sender-email
                        {
                            FixedTextItem senderEmail = new FixedTextItem(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-email"),
                                    senderEmail));
                            break;
                        }
                        case 45: // text:sender-phone-private
                        {
                            FixedTextList senderPhonePrivate = new FixedTextList(reader);
                            contentItems.addItem(new NamedChoice(
                                    StringUtils.concatAll("text:", "sender-phone-private"),
                                    senderPhonePrivate));
                            break;
                        }
                        case 46: // text:sender-fax
                        {
                            FixedTextStyle senderFax = new FixedTextStyle(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-fax"),
                                    senderFax));
                            break;
                        }
                        case 47: // text:sender-company
                        {
                            FixedTextNode senderCompany = new FixedTextNode(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-company"),
                                    senderCompany));
                            break;
                        }
                        case 48: // text:sender-phone-work
                        {
                            FixedTextTable senderPhoneWork = new FixedTextTable(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-phone-work"),
                                    senderPhoneWork));
                            break;
                        }
                        case 49: // text:sender-street
                        {
                            FixedTextProperties senderStreet = new FixedTextProperties(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-street"),
                                    senderStreet));
                            break;
                        }
                        case 50: // text:sender-city
                        {
                            FixedTextField senderCity = new FixedTextField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-city"),
                                    senderCity));
                            break;
                        }
                        case 51: // text:sender-postal-code
                        {
                            FixedTextNote senderPostalCode = new FixedTextNote(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-postal-code"),
                                    senderPostalCode));
                            break;
                        }
                        case 52: // text:sender-country
                        {
                            FixedTextValue senderCountry = new FixedTextValue(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-country"),
                                    senderCountry));
                            break;
                        }
                        case 53: // text:sender-state-or-province
                        {
                            FixedTextLink senderStateOrProvince = new FixedTextLink(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sender-state-or-province"),
                                    senderStateOrProvince));
                            break;
                        }
                        // author-name and author-initials use FixedTextAltElementData and
                        // FixedTextElementData. These are separate classes and cannot be cast to
                        // each other in writeXml.
                        case 54: // text:author-name
                        {
                            FixedTextAltElementData authorName = new FixedTextAltElementData(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "author-name"),
                                    authorName));
                            break;
                        }
                        case 55: // text:author-initials
                        {
                            FixedTextElementData authorInitials = new FixedTextElementData(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "author-initials"),
                                    authorInitials));
                            break;
                        }
                        // text:chapter is stored in an OutlineLevelElement. Its fields are
                        // separate from this parser's own outlineLevel, which comes only from this
                        // element's text:outline-level attribute.
                        case 56: // text:chapter
                        {
                            OutlineLevelElement chapter = new OutlineLevelElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "chapter"),
                                    chapter));
                            break;
                        }
                        case 57: // text:file-name
                        {
                            FixedDisplay fileName = new FixedDisplay(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "file-name"),
                                    fileName));
                            break;
                        }
                        case 58: // text:template-name
                        {
                            TextDisplay templateName = new TextDisplay(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "template-name"),
                                    templateName));
                            break;
                        }
                        // Handled like text:number, giving a plain String or the empty string for
                        // a self-closing element. Example:
                        // <text:sheet-name>Sheet1</text:sheet-name> stores "Sheet1". The next read
                        // lands on the sheet-name end tag, which stops the loop only if this
                        // element's own local name is also sheet-name.
                        case 59: // text:sheet-name
                        {
                            String sheetName = StringUtils.Empty;
                            if (!reader.isEmptyElement()) {
                                reader.read();
                                sheetName = reader.getValue();
                            }
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sheet-name"),
                                    sheetName));
                            break;
                        }
                        // Indices 60 to 67 are variable, user-field, sequence, expression and
                        // text-input fields. Each is stored as the class named in its case;
                        // TableCell2 and CellValue are used as they stand.
                        case 60: // text:variable-set
                        {
                            TableCell2 variableSet = new TableCell2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "variable-set"),
                                    variableSet));
                            break;
                        }
                        case 61: // text:variable-get
                        {
                            DisplayField variableGet = new DisplayField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "variable-get"),
                                    variableGet));
                            break;
                        }
                        case 62: // text:variable-input
                        {
                            UserFieldDecl variableInput = new UserFieldDecl(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "variable-input"),
                                    variableInput));
                            break;
                        }
                        case 63: // text:user-field-get
                        {
                            SequenceField userFieldGet = new SequenceField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-field-get"),
                                    userFieldGet));
                            break;
                        }
                        case 64: // text:user-field-input
                        {
                            NamedDescription userFieldInput = new NamedDescription(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-field-input"),
                                    userFieldInput));
                            break;
                        }
                        case 65: // text:sequence
                        {
                            SequenceDecl sequenceDecl = new SequenceDecl(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sequence"),
                                    sequenceDecl));
                            break;
                        }
                        case 66: // text:expression
                        {
                            CellValue expression = new CellValue(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "expression"),
                                    expression));
                            break;
                        }
                        case 67: // text:text-input
                        {
                            TextDescription textInput = new TextDescription(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "text-input"),
                                    textInput));
                            break;
                        }
                        // Indices 68 to 83 are document-metadata fields. Each has a dedicated
                        // class, including the near-twins FixedTextElement at 71 and
                        // FixedTextElement2 at 75.
                        case 68: // text:initial-creator
                        {
                            TextFixedFlagElement initialCreator = new TextFixedFlagElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "initial-creator"),
                                            initialCreator));
                            break;
                        }
                        case 69: // text:creation-date
                        {
                            FixedDateField creationDate = new FixedDateField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "creation-date"),
                                    creationDate));
                            break;
                        }
                        case 70: // text:creation-time
                        {
                            FixedTimeField creationTime = new FixedTimeField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "creation-time"),
                                    creationTime));
                            break;
                        }
                        case 71: // text:description
                        {
                            FixedTextElement description = new FixedTextElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "description"),
                                    description));
                            break;
                        }
                        case 72: // text:user-defined
                        {
                            FieldValueData userDefined = new FieldValueData(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-defined"),
                                    userDefined));
                            break;
                        }
                        // print-time and print-date at 73 and 74 use TimeFieldElement and
                        // DateFieldElement. The suffixed TimeFieldElement2 and DateFieldElement2
                        // belong to modification-time and modification-date at 81 and 82.
                        case 73: // text:print-time
                        {
                            TimeFieldElement printTime = new TimeFieldElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "print-time"),
                                    printTime));
                            break;
                        }
                        case 74: // text:print-date
                        {
                            DateFieldElement printDate = new DateFieldElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "print-date"),
                                    printDate));
                            break;
                        }
                        case 75: // text:printed-by
                        {
                            FixedTextElement2 printedBy = new FixedTextElement2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "printed-by"),
                                    printedBy));
                            break;
                        }
                        case 76: // text:title
                        {
                            FixedTextField2 titleField = new FixedTextField2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "title"),
                                    titleField));
                            break;
                        }
                        case 77: // text:subject
                        {
                            TextFixedElement subject = new TextFixedElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "subject"),
                                    subject));
                            break;
                        }
                        case 78: // text:keywords
                        {
                            FixedTextFlagElement keywords = new FixedTextFlagElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "keywords"),
                                    keywords));
                            break;
                        }
                        case 79: // text:editing-cycles
                        {
                            FixedTextElementCopy editingCycles = new FixedTextElementCopy(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "editing-cycles"),
                                            editingCycles));
                            break;
                        }
                        // editing-duration is kept in a TextDateElement, which is distinct from
                        // the TextDateField used for text:date at index 35.
                        case 80: // text:editing-duration
                        {
                            TextDateElement editingDuration = new TextDateElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "editing-duration"),
                                            editingDuration));
                            break;
                        }
                        case 81: // text:modification-time
                        {
                            TimeFieldElement2 modificationTime = new TimeFieldElement2(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "modification-time"),
                                            modificationTime));
                            break;
                        }
                        case 82: // text:modification-date
                        {
                            DateFieldElement2 modificationDate = new DateFieldElement2(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "modification-date"),
                                            modificationDate));
                            break;
                        }
                        case 83: // text:creator
                        {
                            FixedField creator = new FixedField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "creator"),
                                    creator));
                            break;
                        }
                        // Indices 84 to 90 are seven count fields backed by seven distinct
                        // classes. NumberFormatElement goes with character-count, not with
                        // page-count, which uses NumberFormatElement2.
                        case 84: // text:page-count
                        {
                            NumberFormatElement2 pageCount = new NumberFormatElement2(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "page-count"),
                                            pageCount));
                            break;
                        }
                        case 85: // text:paragraph-count
                        {
                            NumberFormatElement3 paragraphCount = new NumberFormatElement3(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "paragraph-count"),
                                            paragraphCount));
                            break;
                        }
                        case 86: // text:word-count
                        {
                            NumberFormatElement4 wordCount = new NumberFormatElement4(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "word-count"),
                                            wordCount));
                            break;
                        }
                        case 87: // text:character-count
                        {
                            NumberFormatElement characterCount = new NumberFormatElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "character-count"),
                                            characterCount));
                            break;
                        }
                        case 88: // text:table-count
                        {
                            TextNumberFormatElement tableCount = new TextNumberFormatElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "table-count"),
                                            tableCount));
                            break;
                        }
                        case 89: // text:image-count
                        {
                            NumberingStyle imageCount = new NumberingStyle(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "image-count"),
                                    imageCount));
                            break;
                        }
                        case 90: // text:object-count
                        {
                            NumFormatStyle objectCount = new NumFormatStyle(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "object-count"),
                                    objectCount));
                            break;
                        }
                        // Indices 91 to 95 are database fields. DatabaseTableSource2 here and
                        // DatabaseTableSource under database-row-number at 94 are separate
                        // classes.
                        case 91: // text:database-display
                        {
                            TextDatabaseDisplay databaseDisplay = new TextDatabaseDisplay(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "database-display"),
                                            databaseDisplay));
                            break;
                        }
                        case 92: // text:database-next
                        {
                            DatabaseTableSource2 databaseNext = new DatabaseTableSource2(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "database-next"),
                                    databaseNext));
                            break;
                        }
                        case 93: // text:database-row-select
                        {
                            DatabaseRowSelect databaseRowSelect = new DatabaseRowSelect(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "database-row-select"),
                                            databaseRowSelect));
                            break;
                        }
                        case 94: // text:database-row-number
                        {
                            DatabaseTableSource databaseRowNumber = new DatabaseTableSource(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "database-row-number"),
                                            databaseRowNumber));
                            break;
                        }
                        case 95: // text:database-name
                        {
                            DatabaseTableField databaseName = new DatabaseTableField(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "database-name"),
                                    databaseName));
                            break;
                        }
                        // page-variable-set and page-variable-get use TextPageSettings and
                        // StyleNumFormat. Each is paired with its own index only.
                        case 96: // text:page-variable-set
                        {
                            TextPageSettings pageVariableSet = new TextPageSettings(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "page-variable-set"),
                                            pageVariableSet));
                            break;
                        }
                        case 97: // text:page-variable-get
                        {
                            StyleNumFormat pageVariableGet = new StyleNumFormat(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "page-variable-get"),
                                            pageVariableGet));
                            break;
                        }
                        case 98: // text:placeholder
                        {
                            PlaceholderElement placeholder = new PlaceholderElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "placeholder"),
                                            placeholder));
                            break;
                        }
                        // conditional-text and hidden-text, at 99 and 100, use ConditionField and
                        // ConditionalValue. text:hidden-paragraph at 107 uses a third class,
                        // HiddenCondition.
                        case 99: // text:conditional-text
                        {
                            ConditionField conditionalText = new ConditionField(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "conditional-text"),
                                            conditionalText));
                            break;
                        }
                        case 100: // text:hidden-text
                        {
                            ConditionalValue hiddenText = new ConditionalValue(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "hidden-text"),
                                            hiddenText));
                            break;
                        }
                        // Indices 101 to 104 are cross-references to reference marks, bookmarks,
                        // notes and sequences. The references are stored as read; nothing here
                        // checks that the target exists in the same document.
                        case 101: // text:reference-ref
                        {
                            ReferenceRef referenceRef = new ReferenceRef(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "reference-ref"),
                                    referenceRef));
                            break;
                        }
                        case 102: // text:bookmark-ref
                        {
                            ReferenceElement bookmarkRef = new ReferenceElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "bookmark-ref"),
                                    bookmarkRef));
                            break;
                        }
                        case 103: // text:note-ref
                        {
                            NoteReference noteRef = new NoteReference(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "note-ref"),
                                    noteRef));
                            break;
                        }
                        case 104: // text:sequence-ref
                        {
                            SequenceRef sequenceRef = new SequenceRef(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "sequence-ref"),
                                    sequenceRef));
                            break;
                        }
                        // text:script is stored in a HyperlinkElement, a different class from
                        // Hyperlink2 used for text:a. writeXml restores this entry under the local
                        // name script.
                        case 105: // text:script
                        {
                            HyperlinkElement hyperlinkElement = new HyperlinkElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "script"),
                                    hyperlinkElement));
                            break;
                        }
                        case 106: // text:execute-macro
                        {
                            MacroExecution executeMacro = new MacroExecution(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "execute-macro"),
                                    executeMacro));
                            break;
                        }
                        case 107: // text:hidden-paragraph
                        {
                            HiddenCondition hiddenParagraph = new HiddenCondition(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "hidden-paragraph"),
                                            hiddenParagraph));
                            break;
                        }
                        // dde-connection is stored in a ConnectionNameField, built from the reader
                        // like the other typed fields.
                        case 108: // text:dde-connection
                        {
                            ConnectionNameField ddeConnection = new ConnectionNameField(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "dde-connection"),
                                            ddeConnection));
                            break;
                        }
                        case 109: // text:measure
                        {
                            TextKindElement measureElement = new TextKindElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "measure"),
                                    measureElement));
                            break;
                        }
                        // table-formula uses TextFormulaElement. Index 110 is the last field
                        // before the mark entries begin at 111.
                        case 110: // text:table-formula
                        {
                            TextFormulaElement tableFormula = new TextFormulaElement(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "table-formula"),
                                            tableFormula));
                            break;
                        }
                        // Indices 111 to 119 come in start, end and point forms for three kinds of
                        // index mark. As with bookmarks, start and end are independent entries and
                        // nothing here pairs them.
                        case 111: // text:toc-mark-start
                        {
                            IdOutlineEntry tocMarkStart = new IdOutlineEntry(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "toc-mark-start"),
                                            tocMarkStart));
                            break;
                        }
                        case 112: // text:toc-mark-end
                        {
                            IdMarker tocMarkEnd = new IdMarker(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "toc-mark-end"),
                                    tocMarkEnd));
                            break;
                        }
                        case 113: // text:toc-mark
                        {
                            StringOutlineEntry tocMark = new StringOutlineEntry(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "toc-mark"),
                                    tocMark));
                            break;
                        }
                        case 114: // text:user-index-mark-start
                        {
                            UserIndexMarkStartElement userIndexMarkStart = new UserIndexMarkStartElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-index-mark-start"),
                                    userIndexMarkStart));
                            break;
                        }
                        case 115: // text:user-index-mark-end
                        {
                            UserIndexMarkEndElement userIndexMarkEnd = new UserIndexMarkEndElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-index-mark-end"),
                                    userIndexMarkEnd));
                            break;
                        }
                        case 116: // text:user-index-mark
                        {
                            UserIndexMarkElement userIndexMark = new UserIndexMarkElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "user-index-mark"),
                                    userIndexMark));
                            break;
                        }
                        case 117: // text:alphabetical-index-mark-start
                        {
                            IndexMarkReference alphabeticalIndexMarkStart = new IndexMarkReference(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "alphabetical-index-mark-start"),
                                            alphabeticalIndexMarkStart));
                            break;
                        }
                        case 118: // text:alphabetical-index-mark-end
                        {
                            IndexIdMark alphabeticalIndexMarkEnd = new IndexIdMark(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "alphabetical-index-mark-end"),
                                            alphabeticalIndexMarkEnd));
                            break;
                        }
                        case 119: // text:alphabetical-index-mark
                        {
                            IndexEntryKeys alphabeticalIndexMark = new IndexEntryKeys(reader);
                            contentItems.addItem(
                                    new NamedChoice(StringUtils.concatAll(
                                            "text:",
                                            "alphabetical-index-mark"),
                                            alphabeticalIndexMark));
                            break;
                        }
                        // bibliography-mark at index 120 is the last entry with the text prefix.
                        // The three entries that follow use the presentation prefix.
                        case 120: // text:bibliography-mark
                        {
                            BibliographyEntry bibliographyMark = new BibliographyEntry(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "text:",
                                    "bibliography-mark"),
                                    bibliographyMark));
                            break;
                        }
                        // Indices 121 to 123 are the last element entries. Entries 124 to 131 are
                        // attribute names with no case in this switch, so a child element named
                        // like an attribute, such as text:id, reaches the default skip.
                        case 121: // presentation:header
                        {
                            EmptyChartElement header = new EmptyChartElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "presentation:",
                                    "header"),
                                    header));
                            break;
                        }
                        case 122: // presentation:footer
                        {
                            PlainElement3 plainElement = new PlainElement3(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "presentation:",
                                    "footer"),
                                    plainElement));
                            break;
                        }
                        case 123: // presentation:date-time
                        {
                            GenericElement dateTime = new GenericElement(reader);
                            contentItems.addItem(new NamedChoice(StringUtils.concatAll(
                                    "presentation:",
                                    "date-time"),
                                    dateTime));
                            break;
                        }
                        default:
                            // unknown element: skip it; the reader already stands on the next node
                            reader.skip();
                            // With the flag set, the next loop test checks isEof() instead of
                            // reading. If skip() reached the end of input, the test falls back to
                            // read(), which ends the loop. Example: in
                            // <text:p>x<foo:bar/>y</text:p> the skip leaves the reader on y, which
                            // the next pass adds as _TEXT without a read. The skipped child adds
                            // no entry, so writeXml does not reproduce it.
                            skipped = 1;
                            break;
                    }
                } else if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                    // Each such node becomes its own entry, so text and whitespace that arrive as
                    // separate nodes stay separate; adjacent entries are not merged.
                    String text = reader.getValue();
                    // _TEXT is table entry 132, which writeXml maps to writeString and createEntry
                    // accepts. Text nodes never go through the element lookup, so readXml's switch
                    // needs no case for it.
                    contentItems.addItem(new NamedChoice(
                            "_TEXT",
                            text));
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element, fills the matching field and returns the
     * reader to the element. Attributes that match neither lookup are dropped and are not kept for
     * output.
     */
    private void parseAttributes(XmlReader reader) {
        // moveToNextAttribute returns false after the last attribute or when there are none. An
        // element without attributes therefore leaves every field at its prior value.
        while (reader.moveToNextAttribute()) {
            // Attributes with the prefix xmlns, such as a prefixed namespace declaration, are
            // passed over before any lookup. A default declaration written as plain xmlns has no
            // such prefix, so it goes through the lookups like any other attribute.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Assumed true and cleared only by the first switch's default branch, so the second
            // lookup runs just for names the literal lookup missed.
            boolean elementHandled = true;
            // getName() returns the qualified name as written, so this first lookup matches only
            // when the document uses the text prefix. For example, text:start-value gives 126.
            switch (elementNameIndex.indexOf(reader.getName())) {
                case 124: // text:outline-level
                    // The mask keeps the result between 0 and 4294967295 whatever the sign of the
                    // converted value: a converted int of -1 becomes 4294967295. Whatever
                    // XmlConvert does with text that is not a number is not caught in this method.
                    outlineLevel = XmlConvert.toUInt32(reader.getValue())
                            & 0xFFFFFFFFL;
                    break;
                case 125: // text:restart-numbering
                    // Parsed by XmlConvert's boolean rules, not by Java's Boolean.parseBoolean. On
                    // output only true is ever written.
                    restartNumbering = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 126: // text:start-value
                    // Same unsigned conversion as outline-level. Example:
                    // text:start-value="4294967295" yields the sentinel, so writeXml later omits
                    // the attribute exactly as if it had been absent.
                    startValue = XmlConvert.toUInt32(reader.getValue())
                            & 0xFFFFFFFFL;
                    break;
                case 127: // text:is-list-header
                    isListHeader = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 128: // text:style-name
                    // The string attributes are stored verbatim, with no trimming or validation,
                    // and are written back the same way.
                    styleName = reader.getValue();
                    break;
                case 129: // text:class-names
                    classNames = reader.getValue();
                    break;
                case 130: // text:cond-style-name
                    condStyleName = reader.getValue();
                    break;
                case 131: // text:id
                    id = reader.getValue();
                    break;
                default:
                    // Sends the attribute on to the second lookup instead of dropping it straight
                    // away.
                    elementHandled = false;
                    break;
            }
            if (!elementHandled) {
                // Gives the attribute a second chance under the name resolveQualifiedName returns
                // for it. The cases repeat the first switch, so a hit here fills the same field in
                // the same way.
                switch (elementNameIndex.indexOf(resolveQualifiedName(reader))) {
                    case 124: // text:outline-level
                        outlineLevel = XmlConvert.toUInt32(reader.getValue())
                                & 0xFFFFFFFFL;
                        break;
                    case 125: // text:restart-numbering
                        restartNumbering = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 126: // text:start-value
                        startValue = XmlConvert.toUInt32(reader.getValue())
                                & 0xFFFFFFFFL;
                        break;
                    case 127: // text:is-list-header
                        isListHeader = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 128: // text:style-name
                        styleName = reader.getValue();
                        break;
                    case 129: // text:class-names
                        classNames = reader.getValue();
                        break;
                    case 130: // text:cond-style-name
                        condStyleName = reader.getValue();
                        break;
                    case 131: // text:id
                        id = reader.getValue();
                        break;
                    // Unmatched under both names: continue moves to the next attribute and
                    // discards this one's value.
                    default:
                        continue;
                }
            }
        }
        // Returns the reader from the last visited attribute to the element node. readXml relies
        // on this for its isEmptyElement check and for its first read() to move into the content.
        reader.moveToElement();
    }

    /**
     * Builds the object from XML by way of the inherited readFrom, starting at the reader's
     * current position.
     */
    public TextContentParser(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an instance through the inherited resetState instead of from XML.
     */
    public TextContentParser() {
        resetState();
    }

    /**
     * Sets the defaults for the two flags and the start value, and gives contentItems a new empty
     * list. outlineLevel and the four string attributes are not touched here.
     */
    @Override
    protected void initFields() {
        restartNumbering = false;
        // 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value. Because it doubles as the
        // unset marker, a real start value can use any number below it.
        startValue = 4294967295L;
        isListHeader = false;
        // A new list replaces any previous one, so entries from earlier content are not carried
        // over when this method runs again.
        contentItems = new GenericList<>();
    }

    /**
     * Creates the callback object that exposes createEntry by qualified name.
     */
    @Override
    protected void initDelegates() {
        entryResolver = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string for this delegate; it is the same for every instance.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_HElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Forwards to createEntry, so one callback call both builds and appends an entry,
                // and it throws for any name createEntry rejects.
                return createEntry(name);
            }
        };
    }

    /**
     * Empty: this class sets up no element fields beyond the list made in initFields.
     */
    @Override
    protected void initElements() {
    }

    /**
     * Writes this element under the prefix and local name the caller supplies, then its
     * attributes, then one output item for each list entry in list order. The same content can be
     * written under a different name than it was read from.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Written on every call with no unset check, so the output always carries
        // text:outline-level with whatever outlineLevel currently holds.
        writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));
        // The ternary inside always yields true, because it is reached only when the flag is set;
        // false is expressed by leaving the attribute out.
        if (restartNumbering) {
            writer.writeAttributeString(
                    "text:restart-numbering",
                    restartNumbering ? "true" : "false");
        }
        // 4294967295 marks an unset start value
        if ((startValue & 0xFFFFFFFFL) != 4294967295L) writer.writeAttributeString("text:start-value", XmlConvert.toString(startValue));
        // Same rule as restartNumbering: only a true value reaches the output.
        if (isListHeader) {
            writer.writeAttributeString("text:is-list-header", isListHeader ? "true" : "false");
        }
        // Each string attribute is written when non-null. Attribute order in the output is fixed
        // by the order of these statements, not by the order in the input.
        if (styleName != null) writer.writeAttributeString("text:style-name", styleName);
        if (classNames != null) writer.writeAttributeString("text:class-names", classNames);
        if (condStyleName != null) writer.writeAttributeString("text:cond-style-name", condStyleName);
        if (id != null) writer.writeAttributeString("text:id", id);

        // The iterator is raw, so each item is cast to NamedChoice below. List order is output
        // order.
        Iterator iterator = contentItems.getEnumerator();
        try {
            while (iterator.hasNext()) {
                // If an entry's value class does not match the one paired with its name in readXml
                // and createEntry, the cast in its case fails with a ClassCastException.
                NamedChoice o = (NamedChoice) iterator.next();
                // Dispatch is on the stored name, looked up in the same table. There is no default
                // branch, so an entry whose name maps to none of the cases below writes nothing.
                switch (elementNameIndex.indexOf(o.getName())) {
                    case 0: // text:number
                        // Entries 0 and 59 hold Strings, not element objects. They are written
                        // through the inherited writeText helper instead of a writeXml call on the
                        // value.
                        writeText(
                                "text",
                                writer,
                                "number",
                                (String) o.getValue(),
                                false);
                        break;
                    // Each typed case casts to the class that readXml stored for the same index.
                    // That object then writes its own start tag, content and end tag under the
                    // prefix and local name given here.
                    case 1: // text:s
                        ((ColumnsElement) o.getValue()).writeXml("text", writer, "s");
                        break;
                    case 2: // text:tab
                        ((TextTabRefElement) o.getValue()).writeXml("text", writer, "tab");
                        break;
                    case 3: // text:line-break
                        ((EmptyStyleElement) o.getValue()).writeXml("text", writer, "line-break");
                        break;
                    case 4: // text:soft-page-break
                        ((PlainElement2) o.getValue()).writeXml("text", writer, "soft-page-break");
                        break;
                    case 5: // text:span
                        ((SpanElement) o.getValue()).writeXml("text", writer, "span");
                        break;
                    case 6: // text:a
                        ((Hyperlink2) o.getValue()).writeXml("text", writer, "a");
                        break;
                    case 7: // text:bookmark
                        ((TextNameElement2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "bookmark");
                        break;
                    // Bookmark and reference-mark markers at 7 to 12 are written back one by one
                    // at their list positions, so start and end markers keep their places relative
                    // to the surrounding _TEXT entries.
                    case 8: // text:bookmark-start
                        ((TextNameElementAlt) o.getValue()).writeXml(
                                "text",
                                writer,
                                "bookmark-start");
                        break;
                    case 9: // text:bookmark-end
                        ((TextNameElementCopy) o.getValue()).writeXml(
                                "text",
                                writer,
                                "bookmark-end");
                        break;
                    case 10: // text:reference-mark
                        ((TextNameElement3) o.getValue()).writeXml(
                                "text",
                                writer,
                                "reference-mark");
                        break;
                    case 11: // text:reference-mark-start
                        ((TextNameElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "reference-mark-start");
                        break;
                    case 12: // text:reference-mark-end
                        ((NameRefElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "reference-mark-end");
                        break;
                    case 13: // text:note
                        ((Note) o.getValue()).writeXml("text", writer, "note");
                        break;
                    case 14: // text:ruby
                        ((Ruby) o.getValue()).writeXml("text", writer, "ruby");
                        break;
                    // The office prefix is passed here to match the office:annotation name the
                    // entry was stored under at index 15.
                    case 15: // office:annotation
                        ((AnnotationElement) o.getValue()).writeXml(
                                "office",
                                writer,
                                "annotation");
                        break;
                    case 16: // text:change-marks
                        ((ChangeIdElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "change-marks");
                        break;
                    // Drawing entries pass draw as the prefix argument, or dr3d for index 32. The
                    // prefix and local name here must match the table string for the same index,
                    // or the output name would differ from the input.
                    case 17: // draw:rect
                        ((RectElement) o.getValue()).writeXml("draw", writer, "rect");
                        break;
                    case 18: // draw:line
                        ((LineElement) o.getValue()).writeXml("draw", writer, "line");
                        break;
                    case 19: // draw:polyline
                        ((PolylineElement) o.getValue()).writeXml("draw", writer, "polyline");
                        break;
                    case 20: // draw:polygon
                        ((PolygonElement) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "polygon");
                        break;
                    case 21: // draw:regular-polygon
                        ((RegularPolygonElement) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "regular-polygon");
                        break;
                    case 22: // draw:path
                        ((OdfDrawPathElementData) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "path");
                        break;
                    case 23: // draw:circle
                        ((ShapeElement) o.getValue()).writeXml("draw", writer, "circle");
                        break;
                    case 24: // draw:ellipse
                        ((EllipseElement) o.getValue()).writeXml("draw", writer, "ellipse");
                        break;
                    case 25: // draw:g
                        ((GroupElement) o.getValue()).writeXml("draw", writer, "g");
                        break;
                    case 26: // draw:page-thumbnail
                        ((DrawPageAttributes) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "page-thumbnail");
                        break;
                    case 27: // draw:frame
                        ((DrawFrameElement) o.getValue()).writeXml("draw", writer, "frame");
                        break;
                    case 28: // draw:measure
                        ((MeasureElement) o.getValue()).writeXml("draw", writer, "measure");
                        break;
                    case 29: // draw:caption
                        ((DrawCaptionElement) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "caption");
                        break;
                    case 30: // draw:connector
                        ((OdfConnector) o.getValue()).writeXml("draw", writer, "connector");
                        break;
                    case 31: // draw:control
                        ((ControlElement) o.getValue()).writeXml("draw", writer, "control");
                        break;
                    case 32: // dr3d:scene
                        ((Scene3D) o.getValue()).writeXml("dr3d", writer, "scene");
                        break;
                    case 33: // draw:custom-shape
                        ((CustomShapeElement) o.getValue()).writeXml(
                                "draw",
                                writer,
                                "custom-shape");
                        break;
                    // FrameElement entries come back out as draw:a. Entries at index 6 are written
                    // as Hyperlink2 objects under text:a, even though both share the local name a.
                    case 34: // draw:a
                        ((FrameElement) o.getValue()).writeXml("draw", writer, "a");
                        break;
                    case 35: // text:date
                        ((TextDateField) o.getValue()).writeXml("text", writer, "date");
                        break;
                    case 36: // text:time
                        ((TimeField) o.getValue()).writeXml("text", writer, "time");
                        break;
                    case 37: // text:page-number
                        ((PageNumberStyleElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "page-number");
                        break;
                    case 38: // text:page-continuation
                        ((PageSelectElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "page-continuation");
                        break;
                    case 39: // text:sender-firstname
                        ((FixedTextSpan) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-firstname");
                        break;
                    case 40: // text:sender-lastname
                        ((FixedTextHeading) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-lastname");
                        break;
                    case 41: // text:sender-initials
                        ((FixedTextParagraph) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-initials");
                        break;
                    case 42: // text:sender-title
                        ((FixedTextRunProperties) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-title");
                        break;
                    case 43: // text:sender-position
                        ((FixedTextFrame) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-position");
                        break;
                    case 44: // text:sender-email
                        ((FixedTextItem) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-email");
                        break;
                    case 45: // text:sender-phone-private
                        ((FixedTextList) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-phone-private");
                        break;
                    case 46: // text:sender-fax
                        ((FixedTextStyle) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-fax");
                        break;
                    case 47: // text:sender-company
                        ((FixedTextNode) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-company");
                        break;
                    case 48: // text:sender-phone-work
                        ((FixedTextTable) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-phone-work");
                        break;
                    case 49: // text:sender-street
                        ((FixedTextProperties) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-street");
                        break;
                    case 50: // text:sender-city
                        ((FixedTextField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-city");
                        break;
                    case 51: // text:sender-postal-code
                        ((FixedTextNote) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-postal-code");
                        break;
                    case 52: // text:sender-country
                        ((FixedTextValue) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-country");
                        break;
                    case 53: // text:sender-state-or-province
                        ((FixedTextLink) o.getValue()).writeXml(
                                "text",
                                writer,
                                "sender-state-or-province");
                        break;
                    case 54: // text:author-name
                        ((FixedTextAltElementData) o.getValue()).writeXml(
                                "text",
                                writer,
                                "author-name");
                        break;
                    case 55: // text:author-initials
                        ((FixedTextElementData) o.getValue()).writeXml(
                                "text",
                                writer,
                                "author-initials");
                        break;
                    // The OutlineLevelElement writes itself as text:chapter. This element's own
                    // text:outline-level attribute has already been written above, independently
                    // of it.
                    case 56: // text:chapter
                        ((OutlineLevelElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "chapter");
                        break;
                    case 57: // text:file-name
                        ((FixedDisplay) o.getValue()).writeXml(
                                "text",
                                writer,
                                "file-name");
                        break;
                    case 58: // text:template-name
                        ((TextDisplay) o.getValue()).writeXml(
                                "text",
                                writer,
                                "template-name");
                        break;
                    // Like index 0, the stored String is written with writeText. A text:sheet-name
                    // made by createEntry and left as is writes the empty string as its content.
                    case 59: // text:sheet-name
                        writeText(
                                "text",
                                writer,
                                "sheet-name",
                                (String) o.getValue(),
                                false);
                        break;
                    case 60: // text:variable-set
                        ((TableCell2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "variable-set");
                        break;
                    case 61: // text:variable-get
                        ((DisplayField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "variable-get");
                        break;
                    case 62: // text:variable-input
                        ((UserFieldDecl) o.getValue()).writeXml(
                                "text",
                                writer,
                                "variable-input");
                        break;
                    case 63: // text:user-field-get
                        ((SequenceField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-field-get");
                        break;
                    case 64: // text:user-field-input
                        ((NamedDescription) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-field-input");
                        break;
                    case 65: // text:sequence
                        ((SequenceDecl) o.getValue()).writeXml("text", writer, "sequence");
                        break;
                    case 66: // text:expression
                        ((CellValue) o.getValue()).writeXml("text", writer, "expression");
                        break;
                    case 67: // text:text-input
                        ((TextDescription) o.getValue()).writeXml(
                                "text",
                                writer,
                                "text-input");
                        break;
                    case 68: // text:initial-creator
                        ((TextFixedFlagElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "initial-creator");
                        break;
                    case 69: // text:creation-date
                        ((FixedDateField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "creation-date");
                        break;
                    case 70: // text:creation-time
                        ((FixedTimeField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "creation-time");
                        break;
                    case 71: // text:description
                        ((FixedTextElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "description");
                        break;
                    case 72: // text:user-defined
                        ((FieldValueData) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-defined");
                        break;
                    // print-time and print-date are cast to the unsuffixed TimeFieldElement and
                    // DateFieldElement. modification-time and modification-date at 81 and 82 need
                    // the suffixed classes.
                    case 73: // text:print-time
                        ((TimeFieldElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "print-time");
                        break;
                    case 74: // text:print-date
                        ((DateFieldElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "print-date");
                        break;
                    case 75: // text:printed-by
                        ((FixedTextElement2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "printed-by");
                        break;
                    case 76: // text:title
                        ((FixedTextField2) o.getValue()).writeXml("text", writer, "title");
                        break;
                    case 77: // text:subject
                        ((TextFixedElement) o.getValue()).writeXml("text", writer, "subject");
                        break;
                    case 78: // text:keywords
                        ((FixedTextFlagElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "keywords");
                        break;
                    case 79: // text:editing-cycles
                        ((FixedTextElementCopy) o.getValue()).writeXml(
                                "text",
                                writer,
                                "editing-cycles");
                        break;
                    case 80: // text:editing-duration
                        ((TextDateElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "editing-duration");
                        break;
                    case 81: // text:modification-time
                        ((TimeFieldElement2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "modification-time");
                        break;
                    case 82: // text:modification-date
                        ((DateFieldElement2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "modification-date");
                        break;
                    case 83: // text:creator
                        ((FixedField) o.getValue()).writeXml("text", writer, "creator");
                        break;
                    // The seven count fields, 84 to 90, each cast to their own class. A value made
                    // for a neighbouring count would fail here.
                    case 84: // text:page-count
                        ((NumberFormatElement2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "page-count");
                        break;
                    case 85: // text:paragraph-count
                        ((NumberFormatElement3) o.getValue()).writeXml(
                                "text",
                                writer,
                                "paragraph-count");
                        break;
                    case 86: // text:word-count
                        ((NumberFormatElement4) o.getValue()).writeXml(
                                "text",
                                writer,
                                "word-count");
                        break;
                    case 87: // text:character-count
                        ((NumberFormatElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "character-count");
                        break;
                    case 88: // text:table-count
                        ((TextNumberFormatElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "table-count");
                        break;
                    case 89: // text:image-count
                        ((NumberingStyle) o.getValue()).writeXml(
                                "text",
                                writer,
                                "image-count");
                        break;
                    case 90: // text:object-count
                        ((NumFormatStyle) o.getValue()).writeXml(
                                "text",
                                writer,
                                "object-count");
                        break;
                    // The database cases, 91 to 95, mirror readXml one for one, with
                    // DatabaseTableSource2 under database-next and DatabaseTableSource under
                    // database-row-number.
                    case 91: // text:database-display
                        ((TextDatabaseDisplay) o.getValue()).writeXml(
                                "text",
                                writer,
                                "database-display");
                        break;
                    case 92: // text:database-next
                        ((DatabaseTableSource2) o.getValue()).writeXml(
                                "text",
                                writer,
                                "database-next");
                        break;
                    case 93: // text:database-row-select
                        ((DatabaseRowSelect) o.getValue()).writeXml(
                                "text",
                                writer,
                                "database-row-select");
                        break;
                    case 94: // text:database-row-number
                        ((DatabaseTableSource) o.getValue()).writeXml(
                                "text",
                                writer,
                                "database-row-number");
                        break;
                    case 95: // text:database-name
                        ((DatabaseTableField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "database-name");
                        break;
                    case 96: // text:page-variable-set
                        ((TextPageSettings) o.getValue()).writeXml(
                                "text",
                                writer,
                                "page-variable-set");
                        break;
                    case 97: // text:page-variable-get
                        ((StyleNumFormat) o.getValue()).writeXml(
                                "text",
                                writer,
                                "page-variable-get");
                        break;
                    case 98: // text:placeholder
                        ((PlaceholderElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "placeholder");
                        break;
                    case 99: // text:conditional-text
                        ((ConditionField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "conditional-text");
                        break;
                    case 100: // text:hidden-text
                        ((ConditionalValue) o.getValue()).writeXml(
                                "text",
                                writer,
                                "hidden-text");
                        break;
                    case 101: // text:reference-ref
                        ((ReferenceRef) o.getValue()).writeXml(
                                "text",
                                writer,
                                "reference-ref");
                        break;
                    case 102: // text:bookmark-ref
                        ((ReferenceElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "bookmark-ref");
                        break;
                    case 103: // text:note-ref
                        ((NoteReference) o.getValue()).writeXml("text", writer, "note-ref");
                        break;
                    case 104: // text:sequence-ref
                        ((SequenceRef) o.getValue()).writeXml("text", writer, "sequence-ref");
                        break;
                    // A HyperlinkElement value is written under the local name script. The class
                    // name does not set the output tag; this case does.
                    case 105: // text:script
                        ((HyperlinkElement) o.getValue()).writeXml("text", writer, "script");
                        break;
                    case 106: // text:execute-macro
                        ((MacroExecution) o.getValue()).writeXml(
                                "text",
                                writer,
                                "execute-macro");
                        break;
                    case 107: // text:hidden-paragraph
                        ((HiddenCondition) o.getValue()).writeXml(
                                "text",
                                writer,
                                "hidden-paragraph");
                        break;
                    case 108: // text:dde-connection
                        ((ConnectionNameField) o.getValue()).writeXml(
                                "text",
                                writer,
                                "dde-connection");
                        break;
                    // TextKindElement entries are written as text:measure. draw:measure entries
                    // use MeasureElement under case 28.
                    case 109: // text:measure
                        ((TextKindElement) o.getValue()).writeXml("text", writer, "measure");
                        break;
                    case 110: // text:table-formula
                        ((TextFormulaElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "table-formula");
                        break;
                    // Index-mark starts, ends and points, 111 to 119, are written as separate
                    // entries in list order, with no check that a start has a matching end.
                    case 111: // text:toc-mark-start
                        ((IdOutlineEntry) o.getValue()).writeXml(
                                "text",
                                writer,
                                "toc-mark-start");
                        break;
                    case 112: // text:toc-mark-end
                        ((IdMarker) o.getValue()).writeXml("text", writer, "toc-mark-end");
                        break;
                    case 113: // text:toc-mark
                        ((StringOutlineEntry) o.getValue()).writeXml(
                                "text",
                                writer,
                                "toc-mark");
                        break;
                    case 114: // text:user-index-mark-start
                        ((UserIndexMarkStartElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-index-mark-start");
                        break;
                    case 115: // text:user-index-mark-end
                        ((UserIndexMarkEndElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-index-mark-end");
                        break;
                    case 116: // text:user-index-mark
                        ((UserIndexMarkElement) o.getValue()).writeXml(
                                "text",
                                writer,
                                "user-index-mark");
                        break;
                    case 117: // text:alphabetical-index-mark-start
                        ((IndexMarkReference) o.getValue()).writeXml(
                                "text",
                                writer,
                                "alphabetical-index-mark-start");
                        break;
                    case 118: // text:alphabetical-index-mark-end
                        ((IndexIdMark) o.getValue()).writeXml(
                                "text",
                                writer,
                                "alphabetical-index-mark-end");
                        break;
                    case 119: // text:alphabetical-index-mark
                        ((IndexEntryKeys) o.getValue()).writeXml(
                                "text",
                                writer,
                                "alphabetical-index-mark");
                        break;
                    case 120: // text:bibliography-mark
                        ((BibliographyEntry) o.getValue()).writeXml(
                                "text",
                                writer,
                                "bibliography-mark");
                        break;
                    // The presentation cases, 121 to 123, are the last element cases. Entries 124
                    // to 131 have no case here because they name attributes, which are written
                    // from fields above.
                    case 121: // presentation:header
                        ((EmptyChartElement) o.getValue()).writeXml(
                                "presentation",
                                writer,
                                "header");
                        break;
                    case 122: // presentation:footer
                        ((PlainElement3) o.getValue()).writeXml(
                                "presentation",
                                writer,
                                "footer");
                        break;
                    case 123: // presentation:date-time
                        ((GenericElement) o.getValue()).writeXml(
                                "presentation",
                                writer,
                                "date-time");
                        break;
                    // Character-data entries go straight to writeString, the only case that writes
                    // no start or end tag. An empty _TEXT entry made by createEntry contributes an
                    // empty string.
                    case 132: // _TEXT
                        writer.writeString((String) o.getValue());
                        break;
                }
            }
        } finally {
            // Runs even if a cast or a child's writeXml throws. The iterator is disposed only when
            // it implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start of this method, after all content entries have
        // been written.
        writer.writeEndElement();
    }

    /**
     * Makes a blank entry for a qualified name, appends it to contentItems and returns it.
     * Example: createEntry("text:span") appends NamedChoice("text:span", new SpanElement()) at the
     * end of the list and returns that same entry.
     */
    private NamedChoice createEntry(String elementName) {
        NamedChoice entry;
        // The argument must match a table entry exactly, prefix included; unlike readXml, no
        // prefix and local name are joined here.
        switch (elementNameIndex.indexOf(elementName)) {
            case 0: // text:number
                // String-valued names get an empty String rather than an object. This is the same
                // type readXml stores for them, so writeXml's String cast succeeds.
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "number"),
                        StringUtils.Empty);
                break;
            case 1: // text:s
                // Typed names get a new instance from the no-argument constructor, where readXml
                // uses the constructor that takes the reader.
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "s"),
                        new ColumnsElement());
                break;
            case 2: // text:tab
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "tab"),
                        new TextTabRefElement());
                break;
            case 3: // text:line-break
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "line-break"),
                        new EmptyStyleElement());
                break;
            // PlainElement2 is created for soft-page-break at index 4. PlainElement3 is used only
            // for presentation:footer at 122.
            case 4: // text:soft-page-break
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "soft-page-break"),
                        new PlainElement2());
                break;
            case 5: // text:span
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "span"),
                        new SpanElement());
                break;
            case 6: // text:a
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "a"),
                        new Hyperlink2());
                break;
            case 7: // text:bookmark
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "bookmark"),
                        new TextNameElement2());
                break;
            case 8: // text:bookmark-start
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "bookmark-start"),
                        new TextNameElementAlt());
                break;
            case 9: // text:bookmark-end
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "bookmark-end"),
                        new TextNameElementCopy());
                break;
            case 10: // text:reference-mark
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "reference-mark"),
                        new TextNameElement3());
                break;
            case 11: // text:reference-mark-start
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "reference-mark-start"),
                        new TextNameElement());
                break;
            case 12: // text:reference-mark-end
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "reference-mark-end"),
                        new NameRefElement());
                break;
            // The note entry starts as a blank Note. writeXml writes whatever state that object
            // holds when writing happens.
            case 13: // text:note
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "note"),
                        new Note());
                break;
            case 14: // text:ruby
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "ruby"),
                        new Ruby());
                break;
            case 15: // office:annotation
                entry = new NamedChoice(
                        StringUtils.concatAll("office:", "annotation"),
                        new AnnotationElement());
                break;
            case 16: // text:change-marks
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "change-marks"),
                        new ChangeIdElement());
                break;
            // The drawing range 17 to 34 creates the same classes readXml builds for those
            // indices, with draw as prefix except dr3d:scene at 32.
            case 17: // draw:rect
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "rect"),
                        new RectElement());
                break;
            case 18: // draw:line
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "line"),
                        new LineElement());
                break;
            case 19: // draw:polyline
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "polyline"),
                        new PolylineElement());
                break;
            case 20: // draw:polygon
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "polygon"),
                        new PolygonElement());
                break;
            case 21: // draw:regular-polygon
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "regular-polygon"),
                        new RegularPolygonElement());
                break;
            case 22: // draw:path
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "path"),
                        new OdfDrawPathElementData());
                break;
            // draw:circle creates a ShapeElement, matching readXml, not the EllipseElement used
            // for draw:ellipse.
            case 23: // draw:circle
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "circle"),
                        new ShapeElement());
                break;
            case 24: // draw:ellipse
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "ellipse"),
                        new EllipseElement());
                break;
            case 25: // draw:g
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "g"),
                        new GroupElement());
                break;
            case 26: // draw:page-thumbnail
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "page-thumbnail"),
                        new DrawPageAttributes());
                break;
            case 27: // draw:frame
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "frame"),
                        new DrawFrameElement());
                break;
            case 28: // draw:measure
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "measure"),
                        new MeasureElement());
                break;
            case 29: // draw:caption
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "caption"),
                        new DrawCaptionElement());
                break;
            case 30: // draw:connector
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "connector"),
                        new OdfConnector());
                break;
            case 31: // draw:control
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "control"),
                        new ControlElement());
                break;
            case 32: // dr3d:scene
                entry = new NamedChoice(
                        StringUtils.concatAll("dr3d:", "scene"),
                        new Scene3D());
                break;
            case 33: // draw:custom-shape
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "custom-shape"),
                        new CustomShapeElement());
                break;
            case 34: // draw:a
                // createEntry("draw:a") gives index 34 and a FrameElement, while
                // createEntry("text:a") gives index 6 and a Hyperlink2.
                entry = new NamedChoice(
                        StringUtils.concatAll("draw:", "a"),
                        new FrameElement());
                break;
            case 35: // text:date
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "date"),
                        new TextDateField());
                break;
            case 36: // text:time
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "time"),
                        new TimeField());
                break;
            case 37: // text:page-number
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "page-number"),
                        new PageNumberStyleElement());
                break;
            case 38: // text:page-continuation
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "page-continuation"),
                        new PageSelectElement());
                break;
            // The fifteen sender cases, 39 to 53, each create their own class. The pairing must
            // stay identical to readXml's and writeXml's for the same index.
            case 39: // text:sender-firstname
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-firstname"),
                        new FixedTextSpan());
                break;
            case 40: // text:sender-lastname
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-lastname"),
                        new FixedTextHeading());
                break;
            case 41: // text:sender-initials
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-initials"),
                        new FixedTextParagraph());
                break;
            case 42: // text:sender-title
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-title"),
                        new FixedTextRunProperties());
                break;
            case 43: // text:sender-position
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-position"),
                        new FixedTextFrame());
                break;
            case 44: // text:sender-email
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-email"),
                        new FixedTextItem());
                break;
            case 45: // text:sender-phone-private
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-phone-private"),
                        new FixedTextList());
                break;
            case 46: // text:sender-fax
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-fax"),
                        new FixedTextStyle());
                break;
            case 47: // text:sender-company
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-company"),
                        new FixedTextNode());
                break;
            case 48: // text:sender-phone-work
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-phone-work"),
                        new FixedTextTable());
                break;
            case 49: // text:sender-street
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-street"),
                        new FixedTextProperties());
                break;
            case 50: // text:sender-city
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-city"),
                        new FixedTextField());
                break;
            case 51: // text:sender-postal-code
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-postal-code"),
                        new FixedTextNote());
                break;
            case 52: // text:sender-country
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-country"),
                        new FixedTextValue());
                break;
            case 53: // text:sender-state-or-province
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sender-state-or-province"),
                        new FixedTextLink());
                break;
            case 54: // text:author-name
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "author-name"),
                        new FixedTextAltElementData());
                break;
            case 55: // text:author-initials
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "author-initials"),
                        new FixedTextElementData());
                break;
            // text:chapter creates an OutlineLevelElement, whose state is separate from this
            // parser's outlineLevel field.
            case 56: // text:chapter
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "chapter"),
                        new OutlineLevelElement());
                break;
            case 57: // text:file-name
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "file-name"),
                        new FixedDisplay());
                break;
            case 58: // text:template-name
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "template-name"),
                        new TextDisplay());
                break;
            // Like index 0, a sheet-name entry starts as the empty String, so writeXml writes it
            // with empty content until the value is replaced.
            case 59: // text:sheet-name
                entry = new NamedChoice(StringUtils.concatAll(
                        "text:",
                        "sheet-name"),
                        StringUtils.Empty);
                break;
            // Field cases 60 to 67 create TableCell2, DisplayField, UserFieldDecl, SequenceField,
            // NamedDescription, SequenceDecl, CellValue and TextDescription in index order.
            case 60: // text:variable-set
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "variable-set"),
                        new TableCell2());
                break;
            case 61: // text:variable-get
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "variable-get"),
                        new DisplayField());
                break;
            case 62: // text:variable-input
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "variable-input"),
                        new UserFieldDecl());
                break;
            case 63: // text:user-field-get
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-field-get"),
                        new SequenceField());
                break;
            case 64: // text:user-field-input
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-field-input"),
                        new NamedDescription());
                break;
            case 65: // text:sequence
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sequence"),
                        new SequenceDecl());
                break;
            case 66: // text:expression
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "expression"),
                        new CellValue());
                break;
            case 67: // text:text-input
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "text-input"),
                        new TextDescription());
                break;
            case 68: // text:initial-creator
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "initial-creator"),
                        new TextFixedFlagElement());
                break;
            case 69: // text:creation-date
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "creation-date"),
                        new FixedDateField());
                break;
            case 70: // text:creation-time
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "creation-time"),
                        new FixedTimeField());
                break;
            case 71: // text:description
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "description"),
                        new FixedTextElement());
                break;
            case 72: // text:user-defined
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-defined"),
                        new FieldValueData());
                break;
            case 73: // text:print-time
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "print-time"),
                        new TimeFieldElement());
                break;
            case 74: // text:print-date
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "print-date"),
                        new DateFieldElement());
                break;
            case 75: // text:printed-by
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "printed-by"),
                        new FixedTextElement2());
                break;
            case 76: // text:title
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "title"),
                        new FixedTextField2());
                break;
            case 77: // text:subject
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "subject"),
                        new TextFixedElement());
                break;
            case 78: // text:keywords
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "keywords"),
                        new FixedTextFlagElement());
                break;
            case 79: // text:editing-cycles
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "editing-cycles"),
                        new FixedTextElementCopy());
                break;
            case 80: // text:editing-duration
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "editing-duration"),
                        new TextDateElement());
                break;
            case 81: // text:modification-time
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "modification-time"),
                        new TimeFieldElement2());
                break;
            case 82: // text:modification-date
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "modification-date"),
                        new DateFieldElement2());
                break;
            // text:creator at 83 creates a FixedField. Nearby metadata indices 68 to 82 each use
            // their own class.
            case 83: // text:creator
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "creator"),
                        new FixedField());
                break;
            case 84: // text:page-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "page-count"),
                        new NumberFormatElement2());
                break;
            case 85: // text:paragraph-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "paragraph-count"),
                        new NumberFormatElement3());
                break;
            case 86: // text:word-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "word-count"),
                        new NumberFormatElement4());
                break;
            case 87: // text:character-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "character-count"),
                        new NumberFormatElement());
                break;
            case 88: // text:table-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "table-count"),
                        new TextNumberFormatElement());
                break;
            case 89: // text:image-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "image-count"),
                        new NumberingStyle());
                break;
            case 90: // text:object-count
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "object-count"),
                        new NumFormatStyle());
                break;
            // Database cases 91 to 95 follow the same class pairing as readXml, so an entry
            // created here passes writeXml's cast for its index.
            case 91: // text:database-display
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "database-display"),
                        new TextDatabaseDisplay());
                break;
            case 92: // text:database-next
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "database-next"),
                        new DatabaseTableSource2());
                break;
            case 93: // text:database-row-select
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "database-row-select"),
                        new DatabaseRowSelect());
                break;
            case 94: // text:database-row-number
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "database-row-number"),
                        new DatabaseTableSource());
                break;
            case 95: // text:database-name
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "database-name"),
                        new DatabaseTableField());
                break;
            case 96: // text:page-variable-set
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "page-variable-set"),
                        new TextPageSettings());
                break;
            case 97: // text:page-variable-get
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "page-variable-get"),
                        new StyleNumFormat());
                break;
            case 98: // text:placeholder
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "placeholder"),
                        new PlaceholderElement());
                break;
            case 99: // text:conditional-text
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "conditional-text"),
                        new ConditionField());
                break;
            case 100: // text:hidden-text
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "hidden-text"),
                        new ConditionalValue());
                break;
            case 101: // text:reference-ref
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "reference-ref"),
                        new ReferenceRef());
                break;
            case 102: // text:bookmark-ref
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "bookmark-ref"),
                        new ReferenceElement());
                break;
            case 103: // text:note-ref
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "note-ref"),
                        new NoteReference());
                break;
            case 104: // text:sequence-ref
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "sequence-ref"),
                        new SequenceRef());
                break;
            case 105: // text:script
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "script"),
                        new HyperlinkElement());
                break;
            case 106: // text:execute-macro
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "execute-macro"),
                        new MacroExecution());
                break;
            case 107: // text:hidden-paragraph
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "hidden-paragraph"),
                        new HiddenCondition());
                break;
            case 108: // text:dde-connection
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "dde-connection"),
                        new ConnectionNameField());
                break;
            // text:measure creates a TextKindElement; draw:measure at 28 creates a MeasureElement.
            case 109: // text:measure
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "measure"),
                        new TextKindElement());
                break;
            case 110: // text:table-formula
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "table-formula"),
                        new TextFormulaElement());
                break;
            // Index-mark cases 111 to 119 create one blank object each; a start entry created here
            // does not create a matching end entry.
            case 111: // text:toc-mark-start
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "toc-mark-start"),
                        new IdOutlineEntry());
                break;
            case 112: // text:toc-mark-end
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "toc-mark-end"),
                        new IdMarker());
                break;
            case 113: // text:toc-mark
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "toc-mark"),
                        new StringOutlineEntry());
                break;
            case 114: // text:user-index-mark-start
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-index-mark-start"),
                        new UserIndexMarkStartElement());
                break;
            case 115: // text:user-index-mark-end
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-index-mark-end"),
                        new UserIndexMarkEndElement());
                break;
            case 116: // text:user-index-mark
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "user-index-mark"),
                        new UserIndexMarkElement());
                break;
            case 117: // text:alphabetical-index-mark-start
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "alphabetical-index-mark-start"),
                        new IndexMarkReference());
                break;
            case 118: // text:alphabetical-index-mark-end
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "alphabetical-index-mark-end"),
                        new IndexIdMark());
                break;
            case 119: // text:alphabetical-index-mark
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "alphabetical-index-mark"),
                        new IndexEntryKeys());
                break;
            case 120: // text:bibliography-mark
                entry = new NamedChoice(
                        StringUtils.concatAll("text:", "bibliography-mark"),
                        new BibliographyEntry());
                break;
            // Presentation cases 121 to 123 create EmptyChartElement, PlainElement3 and
            // GenericElement with the presentation prefix, as readXml does.
            case 121: // presentation:header
                entry = new NamedChoice(StringUtils.concatAll(
                        "presentation:",
                        "header"),
                        new EmptyChartElement());
                break;
            case 122: // presentation:footer
                entry = new NamedChoice(StringUtils.concatAll(
                        "presentation:",
                        "footer"),
                        new PlainElement3());
                break;
            case 123: // presentation:date-time
                entry = new NamedChoice(StringUtils.concatAll(
                        "presentation:",
                        "date-time"),
                        new GenericElement());
                break;
            // Accepted here even though readXml builds _TEXT entries without this switch. The new
            // text entry starts empty.
            case 132: // _TEXT
                entry = new NamedChoice("_TEXT", StringUtils.Empty);
                break;
            default:
                // Attribute names at 124 to 131, and any name with no case, land here. The
                // exception is raised before addItem, so the list stays unchanged. Example:
                // createEntry("text:style-name") gives index 128 and throws.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        // Reached only after a case has set entry, so every returned entry is already in
        // contentItems, at its end.
        contentItems.addItem(entry);
        return entry;
    }
}
