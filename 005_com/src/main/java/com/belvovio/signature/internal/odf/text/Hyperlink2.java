/*
 * Reads one link element (xlink:href, xlink:type, office:name and related attributes) from an
 * XmlReader into fields and an ordered child list, and writes it back to an XmlWriter. Reading
 * takes the attributes first, then walks the content, turning each recognised child element into
 * its own parsed object and each text or whitespace node into a "_TEXT" string, in document order.
 * One name table drives three parallel switches, in readXml, writeXml and createChild, so a table
 * index ties one qualified name to one Java class in all three. Writing emits attributes, leaving
 * out defaults, then replays the children in stored order. Callers can also add default-built
 * children by name through a creator delegate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.shared.xmlparser.common.NameTable;
import com.belvovio.signature.internal.core.office.shared.xmlparser.common.TypeChecks;

import java.util.Iterator;

/**
 * An instance comes either from an XmlReader, through the reader constructor, or starts empty and
 * is filled through childFactory. The children list is the only collection state. readXml,
 * createChild and writeXml all read or append to it, and getChildren hands out a fresh array of
 * its entries. The attribute fields are plain values, so a parsed instance can be written back
 * without re-reading the source.
 */
public class Hyperlink2 extends ElementBase {

    /**
     * Value of office:name. Only readAttributes sets it, and null means the attribute was absent,
     * so writeXml leaves it out. readXml declares a local variable with the same identifier, which
     * is why readAttributes writes through this.name.
     */
    private String name;
    /**
     * Value of office:title, handled like name: set from either attribute lookup in readAttributes
     * and written only when non-null.
     */
    private String title;
    /**
     * Value of xlink:href, also returned by getHref. initFields does not assign it, so it stays
     * null unless an href attribute was read. writeXml passes it to writeAttributeString without
     * the null check the other string fields get.
     */
    private String href;
    /**
     * Integer code produced by SimpleMode.parse from xlink:type. initFields starts it at
     * TYPE_SIMPLE, and writeXml emits xlink:type only when the code differs from that value.
     */
    private int type;

    /**
     * Computed once at class load by parsing "simple". It serves both as the initial type and as
     * the value writeXml treats as the default. Example: reading xlink:type="simple" stores
     * TYPE_SIMPLE, so writing the same object again produces no xlink:type attribute at all.
     */
    public static final int TYPE_SIMPLE = SimpleMode.parse("simple");

    /**
     * Code from LoadMode.parse of xlink:actuate. initFields sets 0, and writeXml skips the
     * attribute whenever the code is 0, so any parsed value equal to 0 is not written back.
     */
    private int actuate;
    /**
     * Value of office:target-frame-name. It is null until read and written only when non-null.
     */
    private String targetFrameName;
    /**
     * Code from ReplaceMode.parse of xlink:show. Like actuate, 0 is the starting value and marks
     * the attribute as absent on output.
     */
    private int show;
    /**
     * Value of text:style-name, written only when non-null. visitedStyleName below follows the
     * same rule for text:visited-style-name.
     */
    private String styleName;
    private String visitedStyleName;
    /**
     * Mixed content in document order. Each entry pairs a qualified name with a value. For
     * recognised child elements the value is a parsed object of the class bound to that name's
     * table index. For "text:sheet-name" and "_TEXT" the value is a String. writeXml casts each
     * value by its name, so name and value type must stay paired as readXml and createChild build
     * them. initFields replaces the list with a new empty one.
     */
    private GenericList<NamedChoice> children;
    /**
     * Delegate built in initDelegates whose createPosition routes to the private createChild.
     * Within this class it is the only path by which outside code can append a default child.
     */
    private NamedChoice.CreatorDelegate childFactory;

    /**
     * Position in this table is meaning. Indices 0 to 123 are the child element names matched in
     * readXml, writeXml and createChild. Indices 124 to 132 are the qualified attribute names
     * office:name, office:title, xlink:href, xlink:type, xlink:actuate, office:target-frame-name,
     * xlink:show, text:style-name and text:visited-style-name, used by readAttributes. Index 133
     * is the "_TEXT" marker for character data. Inserting, removing or reordering any entry shifts
     * every later index, so all four switches would need the same change.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("office:event-listeners", "text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time", "office:name", "office:title", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show", "text:style-name", "text:visited-style-name", "_TEXT");

    /**
     * Parses this element from the reader: attributes first, then content until this element's end
     * tag. Each child element with a table index of 0 to 123 is handed to its class's reader
     * constructor and appended to children. Text and whitespace nodes are appended as "_TEXT"
     * strings, and unknown elements are stepped over. The resulting list keeps the original order
     * of text and elements, which writeXml replays unchanged.
     */
    @Override
    protected void readXml(XmlReader reader) {

        // Remembered so the loop can recognise this element's own end tag. Only the local part is
        // kept and compared, not the prefix. The variable shadows the name field.
        String name = reader.getLocalName();
        // readAttributes ends with moveToElement, so the isEmptyElement check below is asked of
        // the element node itself and not of the last attribute visited.
        readAttributes(reader);
        // A self-closing link such as <text:a xlink:href="#x"/> has no content and no end tag.
        // Without this return the loop would start consuming whatever follows the element in its
        // parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set only by the default branch. readNext there has already moved the reader, so while
        // the flag is set and input remains, the loop test bypasses hasContent and examines the
        // node readNext left the reader on, instead of advancing past it unseen. At end of input
        // the flag no longer short-circuits, and hasContent decides whether the loop ends.
        boolean skip = false;
        // node types: 1 = element, 15 = end element, 3 = text, 13/14 = whitespace
        while (((skip &&!reader.isEof()) || reader.hasContent())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            // Cleared at the top of every pass so only the pass right after a default branch
            // avoids the hasContent advance.
            skip = false;
            // Element nodes are dispatched by qualified name. Text and whitespace are handled in
            // the else-if below, and every other node type, such as comments or end tags of other
            // elements, is ignored and passed by the next hasContent call.
            if (reader.getNodeType() == 1) {
                // The key is the prefix exactly as written in the document, a colon and the local
                // name. Example: prefix "text" and local "span" give "text:span", index 5, which
                // builds a SpanElement. Prefix "draw" and local "a" give "draw:a", index 34, a
                // FrameElement. The same element written with another prefix does not match an
                // entry and goes to the default branch.
                switch (ELEMENT_NAMES.indexOf(StringUtils.concatAll(reader.getPrefix(), ":", reader.getLocalName()))) {
                    // Every case follows one pattern. The child's class is constructed from the
                    // reader while the reader sits on the child's start tag, and the result is
                    // appended with a name built from the same prefix and local part as the table
                    // entry at that index. writeXml relies on that equality to find the same index
                    // and cast to the same class.
                    case 0: {
                        EventListenersParser par = new EventListenersParser(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("office:", "event-listeners"), par));
                    }
                    break;
                    case 1: {
                        ColumnsElement par = new ColumnsElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","s"), par));
                    }
                    break;
                    case 2: {
                        TextTabRefElement par = new TextTabRefElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","tab"), par));
                    }
                    break;
                    case 3: {
                        EmptyStyleElement par = new EmptyStyleElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","line-break"), par));
                    }
                    break;
                    case 4: {
                        PlainElement2 par = new PlainElement2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","soft-page-break"), par));
                    }
                    break;
                    case 5: {
                        SpanElement par = new SpanElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","span"), par));
                    }
                    break;
                    // A nested text:a is parsed recursively by another Hyperlink2, which gets its
                    // own children list. Its end tag also has local name "a", so the recursive
                    // readXml is the one that must consume it for this outer loop to continue.
                    case 6: {
                        Hyperlink2 par = new Hyperlink2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","a"), par));
                    }
                    break;
                    case 7: {
                        TextNameElement2 par = new TextNameElement2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","bookmark"), par));
                    }
                    break;
                    case 8: {
                        TextNameElementAlt par = new TextNameElementAlt(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","bookmark-start"), par));
                    }
                    break;
                    case 9: {
                        TextNameElementCopy par = new TextNameElementCopy(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","bookmark-end"), par));
                    }
                    break;
                    case 10: {
                        TextNameElement3 par = new TextNameElement3(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","reference-mark"), par));
                    }
                    break;
                    case 11: {
                        TextNameElement par = new TextNameElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","reference-mark-start"), par));
                    }
                    break;
                    case 12: {
                        NameRefElement par = new NameRefElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","reference-mark-end"), par));
                    }
                    break;
                    case 13: {
                        Note par = new Note(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","note"), par));
                    }
                    break;
                    case 14: {
                        Ruby par = new Ruby(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","ruby"), par));
                    }
                    break;
                    // One of the few children outside the text prefix: office:annotation at index
                    // 15. writeXml must pass "office" rather than "text" as its prefix.
                    case 15: {
                        AnnotationElement par = new AnnotationElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("office:","annotation"), par));
                    }
                    break;
                    case 16: {
                        ChangeIdElement par = new ChangeIdElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","change-marks"), par));
                    }
                    break;
                    case 17: {
                        RectElement par = new RectElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","rect"), par));
                    }
                    break;
                    case 18: {
                        LineElement par = new LineElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","line"), par));
                    }
                    break;
                    case 19: {
                        PolylineElement par = new PolylineElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","polyline"), par));
                    }
                    break;
                    case 20: {
                        PolygonElement par = new PolygonElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","polygon"), par));
                    }
                    break;
                    case 21: {
                        RegularPolygonElement par = new RegularPolygonElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","regular-polygon"), par));
                    }
                    break;
                    case 22: {
                        OdfDrawPathElementData par = new OdfDrawPathElementData(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","path"), par));
                    }
                    break;
                    case 23: {
                        ShapeElement par = new ShapeElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","circle"), par));
                    }
                    break;
                    case 24: {
                        EllipseElement par = new EllipseElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","ellipse"), par));
                    }
                    break;
                    case 25: {
                        GroupElement par = new GroupElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","g"), par));
                    }
                    break;
                    case 26: {
                        DrawPageAttributes par = new DrawPageAttributes(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","page-thumbnail"), par));
                    }
                    break;
                    case 27: {
                        DrawFrameElement par = new DrawFrameElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","frame"), par));
                    }
                    break;
                    case 28: {
                        MeasureElement par = new MeasureElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","measure"), par));
                    }
                    break;
                    case 29: {
                        DrawCaptionElement par = new DrawCaptionElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","caption"), par));
                    }
                    break;
                    case 30: {
                        OdfConnector par = new OdfConnector(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","connector"), par));
                    }
                    break;
                    case 31: {
                        ControlElement par = new ControlElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","control"), par));
                    }
                    break;
                    // The only dr3d entry, index 32. Its name is assembled with the "dr3d:" prefix
                    // so it matches the table string exactly.
                    case 32: {
                        Scene3D par = new Scene3D(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("dr3d:","scene"), par));
                    }
                    break;
                    case 33: {
                        CustomShapeElement par = new CustomShapeElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","custom-shape"), par));
                    }
                    break;
                    // draw:a (index 34) is a different child from text:a (index 6) and is parsed
                    // by FrameElement, not by this class, even though both local names are "a".
                    case 34: {
                        FrameElement par = new FrameElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("draw:","a"), par));
                    }
                    break;
                    case 35: {
                        TextDateField par = new TextDateField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","date"), par));
                    }
                    break;
                    case 36: {
                        TimeField par = new TimeField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","time"), par));
                    }
                    break;
                    case 37: {
                        PageNumberStyleElement par = new PageNumberStyleElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","page-number"), par));
                    }
                    break;
                    case 38: {
                        PageSelectElement par = new PageSelectElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","page-continuation"), par));
                    }
                    break;
                    case 39: {
                        FixedTextSpan par = new FixedTextSpan(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-firstname"), par));
                    }
                    break;
                    case 40: {
                        FixedTextHeading par = new FixedTextHeading(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-lastname"), par));
                    }
                    break;
                    case 41: {
                        FixedTextParagraph par = new FixedTextParagraph(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-initials"), par));
                    }
                    break;
                    case 42: {
                        FixedTextRunProperties par = new FixedTextRunProperties(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-title"), par));
                    }
                    break;
                    case 43: {
                        FixedTextFrame par = new FixedTextFrame(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-position"), par));
                    }
                    break;
                    case 44: {
                        FixedTextItem par = new FixedTextItem(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-email"), par));
                    }
                    break;
                    case 45: {
                        FixedTextList par = new FixedTextList(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-phone-private"), par));
                    }
                    break;
                    case 46: {
                        FixedTextStyle par = new FixedTextStyle(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-fax"), par));
                    }
                    break;
                    case 47: {
                        FixedTextNode par = new FixedTextNode(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-company"), par));
                    }
                    break;
                    case 48: {
                        FixedTextTable par = new FixedTextTable(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-phone-work"), par));
                    }
                    break;
                    case 49: {
                        FixedTextProperties par = new FixedTextProperties(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-street"), par));
                    }
                    break;
                    case 50: {
                        FixedTextField par = new FixedTextField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-city"), par));
                    }
                    break;
                    case 51: {
                        FixedTextNote par = new FixedTextNote(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-postal-code"), par));
                    }
                    break;
                    case 52: {
                        FixedTextValue par = new FixedTextValue(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-country"), par));
                    }
                    break;
                    case 53: {
                        FixedTextLink par = new FixedTextLink(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sender-state-or-province"), par));
                    }
                    break;
                    case 54: {
                        FixedTextAltElementData par = new FixedTextAltElementData(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","author-name"), par));
                    }
                    break;
                    case 55: {
                        FixedTextElementData par = new FixedTextElementData(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","author-initials"), par));
                    }
                    break;
                    case 56: {
                        OutlineLevelElement par = new OutlineLevelElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","chapter"), par));
                    }
                    break;
                    case 57: {
                        FixedDisplay par = new FixedDisplay(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","file-name"), par));
                    }
                    break;
                    case 58: {
                        TextDisplay par = new TextDisplay(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","template-name"), par));
                    }
                    break;
                    case 59: {
                        // text:sheet-name is the only element kept as a plain String instead of a
                        // parsed object. The boolean from hasContent is discarded, and the stored
                        // value is whatever getValue returns afterwards. writeXml and createChild
                        // treat index 59 as a String as well; if this changes to an object, the
                        // cast in writeXml fails. An empty sheet-name gives an empty string.
                        String par = StringUtils.Empty;
                        if (!reader.isEmptyElement()) {
                            reader.hasContent();
                            par = reader.getValue();
                        }
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sheet-name"), par));
                    }
                    break;
                    case 60: {
                        TableCell2 par = new TableCell2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","variable-set"), par));
                    }
                    break;
                    case 61: {
                        DisplayField par = new DisplayField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","variable-get"), par));
                    }
                    break;
                    case 62: {
                        UserFieldDecl par = new UserFieldDecl(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","variable-input"), par));
                    }
                    break;
                    case 63: {
                        SequenceField par = new SequenceField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-field-get"), par));
                    }
                    break;
                    case 64: {
                        NamedDescription par = new NamedDescription(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-field-input"), par));
                    }
                    break;
                    case 65: {
                        SequenceDecl par = new SequenceDecl(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sequence"), par));
                    }
                    break;
                    case 66: {
                        CellValue par = new CellValue(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","expression"), par));
                    }
                    break;
                    case 67: {
                        TextDescription par = new TextDescription(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","text-input"), par));
                    }
                    break;
                    case 68: {
                        TextFixedFlagElement par = new TextFixedFlagElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","initial-creator"), par));
                    }
                    break;
                    case 69: {
                        FixedDateField par = new FixedDateField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","creation-date"), par));
                    }
                    break;
                    case 70: {
                        FixedTimeField par = new FixedTimeField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","creation-time"), par));
                    }
                    break;
                    case 71: {
                        FixedTextElement par = new FixedTextElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","description"), par));
                    }
                    break;
                    case 72: {
                        FieldValueData par = new FieldValueData(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-defined"), par));
                    }
                    break;
                    case 73: {
                        TimeFieldElement par = new TimeFieldElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","print-time"), par));
                    }
                    break;
                    case 74: {
                        DateFieldElement par = new DateFieldElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","print-date"), par));
                    }
                    break;
                    case 75: {
                        DocVariableCollection par = new DocVariableCollection(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","printed-by"), par));
                    }
                    break;
                    case 76: {
                        FixedTextField2 par = new FixedTextField2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","title"), par));
                    }
                    break;
                    case 77: {
                        TextFixedElement par = new TextFixedElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","subject"), par));
                    }
                    break;
                    case 78: {
                        FixedTextFlagElement par = new FixedTextFlagElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","keywords"), par));
                    }
                    break;
                    case 79: {
                        FixedTextElementCopy par = new FixedTextElementCopy(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","editing-cycles"), par));
                    }
                    break;
                    case 80: {
                        TextDateElement par = new TextDateElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","editing-duration"), par));
                    }
                    break;
                    case 81: {
                        TimeFieldElement2 par = new TimeFieldElement2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","modification-time"), par));
                    }
                    break;
                    case 82: {
                        DateFieldElement2 par = new DateFieldElement2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","modification-date"), par));
                    }
                    break;
                    case 83: {
                        FixedField par = new FixedField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","creator"), par));
                    }
                    break;
                    case 84: {
                        NumberFormatElement2 par = new NumberFormatElement2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","page-count"), par));
                    }
                    break;
                    case 85: {
                        NumberFormatElement3 par = new NumberFormatElement3(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","paragraph-count"), par));
                    }
                    break;
                    case 86: {
                        NumberFormatElement4 par = new NumberFormatElement4(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","word-count"), par));
                    }
                    break;
                    case 87: {
                        NumberFormatElement par = new NumberFormatElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","character-count"), par));
                    }
                    break;
                    case 88: {
                        TextNumberFormatElement par = new TextNumberFormatElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","table-count"), par));
                    }
                    break;
                    case 89: {
                        NumberingStyle par = new NumberingStyle(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","image-count"), par));
                    }
                    break;
                    case 90: {
                        NumFormatStyle par = new NumFormatStyle(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","object-count"), par));
                    }
                    break;
                    case 91: {
                        TextDatabaseDisplay par = new TextDatabaseDisplay(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","database-display"), par));
                    }
                    break;
                    case 92: {
                        DatabaseTableSource2 par = new DatabaseTableSource2(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","database-next"), par));
                    }
                    break;
                    case 93: {
                        DatabaseRowSelect par = new DatabaseRowSelect(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","database-row-select"), par));
                    }
                    break;
                    case 94: {
                        DatabaseTableSource par = new DatabaseTableSource(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","database-row-number"), par));
                    }
                    break;
                    case 95: {
                        DatabaseTableField par = new DatabaseTableField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","database-name"), par));
                    }
                    break;
                    case 96: {
                        TextPageSettings par = new TextPageSettings(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","page-variable-set"), par));
                    }
                    break;
                    case 97: {
                        StyleNumFormat par = new StyleNumFormat(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","page-variable-get"), par));
                    }
                    break;
                    case 98: {
                        PlaceholderElement par = new PlaceholderElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","placeholder"), par));
                    }
                    break;
                    case 99: {
                        ConditionField par = new ConditionField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","conditional-text"), par));
                    }
                    break;
                    case 100: {
                        ConditionalValue par = new ConditionalValue(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","hidden-text"), par));
                    }
                    break;
                    case 101: {
                        ReferenceRef par = new ReferenceRef(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","reference-ref"), par));
                    }
                    break;
                    case 102: {
                        ReferenceElement par = new ReferenceElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","bookmark-ref"), par));
                    }
                    break;
                    case 103: {
                        NoteReference par = new NoteReference(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","note-ref"), par));
                    }
                    break;
                    case 104: {
                        SequenceRef par = new SequenceRef(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","sequence-ref"), par));
                    }
                    break;
                    case 105: {
                        HyperlinkElement par = new HyperlinkElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","script"), par));
                    }
                    break;
                    case 106: {
                        MacroExecution par = new MacroExecution(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","execute-macro"), par));
                    }
                    break;
                    case 107: {
                        HiddenCondition par = new HiddenCondition(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","hidden-paragraph"), par));
                    }
                    break;
                    case 108: {
                        ConnectionNameField par = new ConnectionNameField(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","dde-connection"), par));
                    }
                    break;
                    case 109: {
                        TextKindElement par = new TextKindElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","measure"), par));
                    }
                    break;
                    case 110: {
                        TextFormulaElement par = new TextFormulaElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","table-formula"), par));
                    }
                    break;
                    case 111: {
                        IdOutlineEntry par = new IdOutlineEntry(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","toc-mark-start"), par));
                    }
                    break;
                    case 112: {
                        IdMarker par = new IdMarker(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","toc-mark-end"), par));
                    }
                    break;
                    case 113: {
                        StringOutlineEntry par = new StringOutlineEntry(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","toc-mark"), par));
                    }
                    break;
                    case 114: {
                        UserIndexMarkStartElement par = new UserIndexMarkStartElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-index-mark-start"), par));
                    }
                    break;
                    case 115: {
                        UserIndexMarkEndElement par = new UserIndexMarkEndElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-index-mark-end"), par));
                    }
                    break;
                    case 116: {
                        UserIndexMarkElement par = new UserIndexMarkElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","user-index-mark"), par));
                    }
                    break;
                    case 117: {
                        IndexMarkReference par = new IndexMarkReference(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","alphabetical-index-mark-start"), par));
                    }
                    break;
                    case 118: {
                        IndexIdMark par = new IndexIdMark(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","alphabetical-index-mark-end"), par));
                    }
                    break;
                    case 119: {
                        IndexEntryKeys par = new IndexEntryKeys(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","alphabetical-index-mark"), par));
                    }
                    break;
                    case 120: {
                        BibliographyEntry par = new BibliographyEntry(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("text:","bibliography-mark"), par));
                    }
                    break;
                    // Indices 121 to 123 are the presentation-prefixed children, the last element
                    // entries before the attribute block at 124. A name lookup that lands on 124
                    // to 133 falls to default here, since no case handles them.
                    case 121: {
                        EmptyChartElement par = new EmptyChartElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("presentation:","header"), par));
                    }
                    break;
                    case 122: {
                        PlainElement3 par = new PlainElement3(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("presentation:","footer"), par));
                    }
                    break;
                    case 123: {
                        GenericElement par = new GenericElement(reader);
                        children.addItem(new NamedChoice(StringUtils.concatAll("presentation:","date-time"), par));
                    }
                    break;
                    // Reached for any element whose qualified name is missing from the table or
                    // maps to an index above 123. The element is not stored, so its content is
                    // dropped from children and from any later writeXml output.
                    default:
                        // Moves the reader away from the unrecognised element. Because the reader
                        // has already moved, the next pass must inspect the current node without
                        // another hasContent call.
                        reader.readNext();
                        // Tells the loop condition that the reader is already positioned on the
                        // next node to examine.
                        skip = true;
                }
            } else if (reader.getNodeType() == 3 || reader.getNodeType() == 14 || reader.getNodeType() == 13) {
                // Node types 3, 13 and 14 (text and the two whitespace kinds) are all kept, so
                // indentation or line breaks inside the link survive a read and write round trip
                // as separate "_TEXT" entries.
                String val = reader.getValue();
                // "_TEXT" is table index 133, which writeXml handles by writing the string as
                // character data. Adjacent text nodes reported separately by the reader become
                // separate entries in their original order.
                children.addItem(new NamedChoice("_TEXT", val));
            }
        }
    }

    /**
     * Copies each recognised attribute into its field and ignores the rest. For every attribute it
     * first looks up the name from getAttributeLocalName. If that matches none of indices 124 to
     * 132, it retries with the name from the inherited resolveQualifiedName. Attributes matching
     * neither lookup are silently skipped, since the second switch has no default.
     */
    private void readAttributes(XmlReader reader) {
        // Iterates the attribute nodes of the current element. Each pass leaves the reader on an
        // attribute, which is why moveToElement is needed after the loop.
        while (reader.moveToNextAttribute()) {
            // Attributes carrying the xmlns prefix are namespace declarations, not link data, so
            // they are passed over before any table lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Starts true and is cleared only by the first switch's default. The fallback lookup
            // therefore runs only when the first lookup matched none of the nine attribute cases.
            boolean found = true;
            // Attribute positions in the table start at 124. Example: a name mapping to 126 stores
            // the value in href, and one mapping to 130 goes through ReplaceMode into show.
            switch (ELEMENT_NAMES.indexOf(reader.getAttributeLocalName())) {
                // Cases 124 to 132 assign string values directly and convert the three enumerated
                // attributes, type, actuate and show, to integer codes by their parse helpers.
                case 124:
                    this.name = reader.getValue();
                    break;
                case 125:
                    this.title = reader.getValue();
                    break;
                case 126:
                    this.href = reader.getValue();
                    break;
                case 127:
                    // The enumerated xlink:type text is stored as its SimpleMode code, and
                    // writeXml turns it back with SimpleMode.format. A parsed value equal to
                    // TYPE_SIMPLE is later omitted on output.
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 128:
                    // LoadMode turns xlink:actuate into a code. A code of 0 is indistinguishable
                    // from "not set" when writing.
                    actuate = LoadMode.parse(reader.getValue());
                    break;
                case 129:
                    targetFrameName = reader.getValue();
                    break;
                case 130:
                    // xlink:show goes through ReplaceMode. As with actuate, a code of 0 is not
                    // written back.
                    show = ReplaceMode.parse(reader.getValue());
                    break;
                case 131:
                    styleName = reader.getValue();
                    break;
                case 132:
                    visitedStyleName = reader.getValue();
                    break;
                // No attribute entry matched the name as first looked up, so the qualified form is
                // tried below.
                default:
                    found = false;
            }
            // The second switch repeats the nine assignments exactly. A change to one attribute's
            // handling must be made in both switches, or the result would depend on which lookup
            // found the attribute.
            if (!found) {
                // Keyed by resolveQualifiedName(reader), the second way of naming the attribute.
                // Any name still not in 124 to 132 is dropped.
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 124:
                        this.name = reader.getValue();
                        break;
                    case 125:
                        this.title = reader.getValue();
                        break;
                    case 126:
                        this.href = reader.getValue();
                        break;
                    case 127:
                        type = SimpleMode.parse(reader.getValue());
                        break;
                    case 128:
                        actuate = LoadMode.parse(reader.getValue());
                        break;
                    case 129:
                        targetFrameName = reader.getValue();
                        break;
                    case 130:
                        show = ReplaceMode.parse(reader.getValue());
                        break;
                    case 131:
                        styleName = reader.getValue();
                        break;
                    case 132:
                        visitedStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. readXml's next steps,
        // isEmptyElement and then hasContent, must operate on the element; left on an attribute,
        // they would be answering for that attribute instead.
        reader.moveToElement();
    }

    /**
     * Creates a link parsed from the reader's current element through the inherited readFrom.
     * Since readXml appends to children, the list made by initFields must already exist when
     * readXml runs.
     */
    public Hyperlink2(XmlReader reader) {
        // The reader is expected to sit on the link's start tag. The local name read there is what
        // readXml later compares end tags against.
        readFrom(reader);
    }

    /**
     * Creates an empty link through the inherited resetState, for callers that build content with
     * childFactory and then write it. Its children list starts empty and href stays null until set
     * by parsing.
     */
    public Hyperlink2() {
        // Puts the instance in the same starting state the field initialisers in initFields
        // describe: type TYPE_SIMPLE, actuate and show 0, and a new empty children list.
        resetState();
    }

    /**
     * Sets the starting values that writeXml treats as defaults. An instance never parsed
     * therefore writes no xlink:type, xlink:actuate or xlink:show. The string fields, href
     * included, are not touched here.
     */
    @Override
    protected void initFields() {
        // Starting at TYPE_SIMPLE means an object with no xlink:type in its source writes none
        // either, because writeXml compares against this same constant.
        type = TYPE_SIMPLE;
        // 0 is the "absent" code for both actuate and show, matching the != 0 checks in writeXml.
        actuate = 0;
        show = 0;
        // A new list on each call, so re-running this discards every child from before; nothing
        // else keeps a reference to the old list here.
        this.children = new GenericList<>();
    }

    /**
     * Installs childFactory, the delegate through which outside code adds a child by qualified
     * name. Its createPosition forwards to createChild on this same instance, so children land in
     * this link's list.
     */
    @Override
    protected void initDelegates() {
        // Anonymous inner class, so Hyperlink2.this refers to the link whose initDelegates created
        // it. Each instance has its own delegate bound to its own children list.
        this.childFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for the delegate. No code here derives
                // anything from it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // createChild both builds and appends, so every successful call grows children by
                // one. A name outside the cases throws BaseException, which propagates to the
                // delegate's caller.
                return Hyperlink2.this.createChild(name);
            }
        };
    }

    /**
     * No extension handlers are set up for this element; the override is left empty.
     */
    @Override
    protected void initExtensions() {
    }

    /**
     * Emits the start tag with the given prefix and local name, then the attributes, then each
     * child in list order, then the end tag. Each child is written by casting its value to the
     * class its name maps to, or as a string for text and sheet-name entries. An entry whose name
     * has no case in the switch is passed over without output.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // The third argument is null, so no namespace URI is given with the start element; the
        // caller's prefix and name are used as given, for example "text" and "a".
        writer.writeStartElement(prefix, name, null);
        // Optional string attributes follow one rule: null means not present, so nothing is
        // written. This mirrors readAttributes, where only attributes actually present assign
        // their field.
        if (this.name != null) {
            writer.writeAttributeString("office:name", this.name);
        }
        if (this.title != null) {
            writer.writeAttributeString("office:title", this.title);
        }
        // Written with no null check, unlike every other attribute in this method. For an instance
        // built with the no-argument constructor, href is still null at this point.
        writer.writeAttributeString("xlink:href", this.href);
        // Example: a parsed xlink:type="simple" gives TYPE_SIMPLE and nothing is written; any
        // other code is formatted back to text by SimpleMode.format.
        if (type != TYPE_SIMPLE) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        // 0 is the initFields value, so only a non-zero LoadMode code produces xlink:actuate.
        if (actuate != 0) {
            writer.writeAttributeString("xlink:actuate", LoadMode.format(actuate));
        }
        if (targetFrameName != null) {
            writer.writeAttributeString("office:target-frame-name", targetFrameName);
        }
        // Same rule as actuate: only a non-zero ReplaceMode code is formatted and written.
        if (show != 0) {
            writer.writeAttributeString("xlink:show", ReplaceMode.format(show));
        }
        if (styleName != null) {
            writer.writeAttributeString("text:style-name", styleName);
        }
        if (visitedStyleName != null) {
            writer.writeAttributeString("text:visited-style-name", visitedStyleName);
        }
        // Children are written in stored order, which is the document order from readXml plus any
        // entries createChild appended at the end.
        Iterator<NamedChoice> it = this.children.iterator();
        // The try/finally ensures the iterator is released even if a child's writeXml throws
        // partway through.
        try {
            while (it.hasNext()) {
                NamedChoice el = it.next();
                // The stored qualified name picks both the class to cast to and the prefix and
                // local name to write. Example: "text:note" is index 13, so the value is cast to
                // Note and written as prefix "text", name "note". A value of another class under
                // that name throws ClassCastException here.
                switch (ELEMENT_NAMES.indexOf(el.getName())) {
                    // Each case splits the table entry back into prefix and local name. The prefix
                    // passed must match the one in the table string, since readXml will only
                    // recognise the element again under that exact qualified name.
                    case 0:
                        ((EventListenersParser) el.getValue()).writeXml("office", writer, "event-listeners");
                        break;
                    case 1:
                        ((ColumnsElement) el.getValue()).writeXml("text", writer, "s");
                        break;
                    case 2:
                        ((TextTabRefElement) el.getValue()).writeXml("text", writer, "tab");
                        break;
                    case 3:
                        ((EmptyStyleElement) el.getValue()).writeXml("text", writer, "line-break");
                        break;
                    case 4:
                        ((PlainElement2) el.getValue()).writeXml("text", writer, "soft-page-break");
                        break;
                    case 5:
                        ((SpanElement) el.getValue()).writeXml("text", writer, "span");
                        break;
                    // A nested link writes itself recursively with "text" and "a", producing its
                    // own attributes and children inside this element.
                    case 6:
                        ((Hyperlink2) el.getValue()).writeXml("text", writer, "a");
                        break;
                    case 7:
                        ((TextNameElement2) el.getValue()).writeXml("text", writer, "bookmark");
                        break;
                    case 8:
                        ((TextNameElementAlt) el.getValue()).writeXml("text", writer, "bookmark-start");
                        break;
                    case 9:
                        ((TextNameElementCopy) el.getValue()).writeXml("text", writer, "bookmark-end");
                        break;
                    case 10:
                        ((TextNameElement3) el.getValue()).writeXml("text", writer, "reference-mark");
                        break;
                    case 11:
                        ((TextNameElement) el.getValue()).writeXml("text", writer, "reference-mark-start");
                        break;
                    case 12:
                        ((NameRefElement) el.getValue()).writeXml("text", writer, "reference-mark-end");
                        break;
                    case 13:
                        ((Note) el.getValue()).writeXml("text", writer, "note");
                        break;
                    case 14:
                        ((Ruby) el.getValue()).writeXml("text", writer, "ruby");
                        break;
                    // Prefix "office", matching the office:annotation entry, unlike the
                    // surrounding text-prefixed cases.
                    case 15:
                        ((AnnotationElement) el.getValue()).writeXml("office", writer, "annotation");
                        break;
                    case 16:
                        ((ChangeIdElement) el.getValue()).writeXml("text", writer, "change-marks");
                        break;
                    case 17:
                        ((RectElement) el.getValue()).writeXml("draw", writer, "rect");
                        break;
                    case 18:
                        ((LineElement) el.getValue()).writeXml("draw", writer, "line");
                        break;
                    case 19:
                        ((PolylineElement) el.getValue()).writeXml("draw", writer, "polyline");
                        break;
                    case 20:
                        ((PolygonElement) el.getValue()).writeXml("draw", writer, "polygon");
                        break;
                    case 21:
                        ((RegularPolygonElement) el.getValue()).writeXml("draw", writer, "regular-polygon");
                        break;
                    case 22:
                        ((OdfDrawPathElementData) el.getValue()).writeXml("draw", writer, "path");
                        break;
                    case 23:
                        ((ShapeElement) el.getValue()).writeXml("draw", writer, "circle");
                        break;
                    case 24:
                        ((EllipseElement) el.getValue()).writeXml("draw", writer, "ellipse");
                        break;
                    case 25:
                        ((GroupElement) el.getValue()).writeXml("draw", writer, "g");
                        break;
                    case 26:
                        ((DrawPageAttributes) el.getValue()).writeXml("draw", writer, "page-thumbnail");
                        break;
                    case 27:
                        ((DrawFrameElement) el.getValue()).writeXml("draw", writer, "frame");
                        break;
                    case 28:
                        ((MeasureElement) el.getValue()).writeXml("draw", writer, "measure");
                        break;
                    case 29:
                        ((DrawCaptionElement) el.getValue()).writeXml("draw", writer, "caption");
                        break;
                    case 30:
                        ((OdfConnector) el.getValue()).writeXml("draw", writer, "connector");
                        break;
                    case 31:
                        ((ControlElement) el.getValue()).writeXml("draw", writer, "control");
                        break;
                    // Prefix "dr3d", the only case using it, matching the table entry at index 32.
                    case 32:
                        ((Scene3D) el.getValue()).writeXml("dr3d", writer, "scene");
                        break;
                    case 33:
                        ((CustomShapeElement) el.getValue()).writeXml("draw", writer, "custom-shape");
                        break;
                    // Written as draw:a with FrameElement's own writeXml, distinct from the text:a
                    // case at index 6.
                    case 34:
                        ((FrameElement) el.getValue()).writeXml("draw", writer, "a");
                        break;
                    case 35:
                        ((TextDateField) el.getValue()).writeXml("text", writer, "date");
                        break;
                    case 36:
                        ((TimeField) el.getValue()).writeXml("text", writer, "time");
                        break;
                    case 37:
                        ((PageNumberStyleElement) el.getValue()).writeXml("text", writer, "page-number");
                        break;
                    case 38:
                        ((PageSelectElement) el.getValue()).writeXml("text", writer, "page-continuation");
                        break;
                    case 39:
                        ((FixedTextSpan) el.getValue()).writeXml("text", writer, "sender-firstname");
                        break;
                    case 40:
                        ((FixedTextHeading) el.getValue()).writeXml("text", writer, "sender-lastname");
                        break;
                    case 41:
                        ((FixedTextParagraph) el.getValue()).writeXml("text", writer, "sender-initials");
                        break;
                    case 42:
                        ((FixedTextRunProperties) el.getValue()).writeXml("text", writer, "sender-title");
                        break;
                    case 43:
                        ((FixedTextFrame) el.getValue()).writeXml("text", writer, "sender-position");
                        break;
                    case 44:
                        ((FixedTextItem) el.getValue()).writeXml("text", writer, "sender-email");
                        break;
                    case 45:
                        ((FixedTextList) el.getValue()).writeXml("text", writer, "sender-phone-private");
                        break;
                    case 46:
                        ((FixedTextStyle) el.getValue()).writeXml("text", writer, "sender-fax");
                        break;
                    case 47:
                        ((FixedTextNode) el.getValue()).writeXml("text", writer, "sender-company");
                        break;
                    case 48:
                        ((FixedTextTable) el.getValue()).writeXml("text", writer, "sender-phone-work");
                        break;
                    case 49:
                        ((FixedTextProperties) el.getValue()).writeXml("text", writer, "sender-street");
                        break;
                    case 50:
                        ((FixedTextField) el.getValue()).writeXml("text", writer, "sender-city");
                        break;
                    case 51:
                        ((FixedTextNote) el.getValue()).writeXml("text", writer, "sender-postal-code");
                        break;
                    case 52:
                        ((FixedTextValue) el.getValue()).writeXml("text", writer, "sender-country");
                        break;
                    case 53:
                        ((FixedTextLink) el.getValue()).writeXml("text", writer, "sender-state-or-province");
                        break;
                    case 54:
                        ((FixedTextAltElementData) el.getValue()).writeXml("text", writer, "author-name");
                        break;
                    case 55:
                        ((FixedTextElementData) el.getValue()).writeXml("text", writer, "author-initials");
                        break;
                    case 56:
                        ((OutlineLevelElement) el.getValue()).writeXml("text", writer, "chapter");
                        break;
                    case 57:
                        ((FixedDisplay) el.getValue()).writeXml("text", writer, "file-name");
                        break;
                    case 58:
                        ((TextDisplay) el.getValue()).writeXml("text", writer, "template-name");
                        break;
                    // The sheet-name entry holds a plain String, from readXml or createChild, so
                    // it is written through the inherited writeText instead of an object's
                    // writeXml. The cast fails if a non-String value is stored under this name.
                    case 59:
                        writeText("text", writer, "sheet-name", (String) el.getValue(), false);
                        break;
                    case 60:
                        ((TableCell2) el.getValue()).writeXml("text", writer, "variable-set");
                        break;
                    case 61:
                        ((DisplayField) el.getValue()).writeXml("text", writer, "variable-get");
                        break;
                    case 62:
                        ((UserFieldDecl) el.getValue()).writeXml("text", writer, "variable-input");
                        break;
                    case 63:
                        ((SequenceField) el.getValue()).writeXml("text", writer, "user-field-get");
                        break;
                    case 64:
                        ((NamedDescription) el.getValue()).writeXml("text", writer, "user-field-input");
                        break;
                    case 65:
                        ((SequenceDecl) el.getValue()).writeXml("text", writer, "sequence");
                        break;
                    case 66:
                        ((CellValue) el.getValue()).writeXml("text", writer, "expression");
                        break;
                    case 67:
                        ((TextDescription) el.getValue()).writeXml("text", writer, "text-input");
                        break;
                    case 68:
                        ((TextFixedFlagElement) el.getValue()).writeXml("text", writer, "initial-creator");
                        break;
                    case 69:
                        ((FixedDateField) el.getValue()).writeXml("text", writer, "creation-date");
                        break;
                    case 70:
                        ((FixedTimeField) el.getValue()).writeXml("text", writer, "creation-time");
                        break;
                    case 71:
                        ((FixedTextElement) el.getValue()).writeXml("text", writer, "description");
                        break;
                    case 72:
                        ((FieldValueData) el.getValue()).writeXml("text", writer, "user-defined");
                        break;
                    case 73:
                        ((TimeFieldElement) el.getValue()).writeXml("text", writer, "print-time");
                        break;
                    case 74:
                        ((DateFieldElement) el.getValue()).writeXml("text", writer, "print-date");
                        break;
                    case 75:
                        ((DocVariableCollection) el.getValue()).writeXml("text", writer, "printed-by");
                        break;
                    case 76:
                        ((FixedTextField2) el.getValue()).writeXml("text", writer, "title");
                        break;
                    case 77:
                        ((TextFixedElement) el.getValue()).writeXml("text", writer, "subject");
                        break;
                    case 78:
                        ((FixedTextFlagElement) el.getValue()).writeXml("text", writer, "keywords");
                        break;
                    case 79:
                        ((FixedTextElementCopy) el.getValue()).writeXml("text", writer, "editing-cycles");
                        break;
                    case 80:
                        ((TextDateElement) el.getValue()).writeXml("text", writer, "editing-duration");
                        break;
                    case 81:
                        ((TimeFieldElement2) el.getValue()).writeXml("text", writer, "modification-time");
                        break;
                    case 82:
                        ((DateFieldElement2) el.getValue()).writeXml("text", writer, "modification-date");
                        break;
                    case 83:
                        ((FixedField) el.getValue()).writeXml("text", writer, "creator");
                        break;
                    case 84:
                        ((NumberFormatElement2) el.getValue()).writeXml("text", writer, "page-count");
                        break;
                    case 85:
                        ((NumberFormatElement3) el.getValue()).writeXml("text", writer, "paragraph-count");
                        break;
                    case 86:
                        ((NumberFormatElement4) el.getValue()).writeXml("text", writer, "word-count");
                        break;
                    case 87:
                        ((NumberFormatElement) el.getValue()).writeXml("text", writer, "character-count");
                        break;
                    case 88:
                        ((TextNumberFormatElement) el.getValue()).writeXml("text", writer, "table-count");
                        break;
                    case 89:
                        ((NumberingStyle) el.getValue()).writeXml("text", writer, "image-count");
                        break;
                    case 90:
                        ((NumFormatStyle) el.getValue()).writeXml("text", writer, "object-count");
                        break;
                    case 91:
                        ((TextDatabaseDisplay) el.getValue()).writeXml("text", writer, "database-display");
                        break;
                    case 92:
                        ((DatabaseTableSource2) el.getValue()).writeXml("text", writer, "database-next");
                        break;
                    case 93:
                        ((DatabaseRowSelect) el.getValue()).writeXml("text", writer, "database-row-select");
                        break;
                    case 94:
                        ((DatabaseTableSource) el.getValue()).writeXml("text", writer, "database-row-number");
                        break;
                    case 95:
                        ((DatabaseTableField) el.getValue()).writeXml("text", writer, "database-name");
                        break;
                    case 96:
                        ((TextPageSettings) el.getValue()).writeXml("text", writer, "page-variable-set");
                        break;
                    case 97:
                        ((StyleNumFormat) el.getValue()).writeXml("text", writer, "page-variable-get");
                        break;
                    case 98:
                        ((PlaceholderElement) el.getValue()).writeXml("text", writer, "placeholder");
                        break;
                    case 99:
                        ((ConditionField) el.getValue()).writeXml("text", writer, "conditional-text");
                        break;
                    case 100:
                        ((ConditionalValue) el.getValue()).writeXml("text", writer, "hidden-text");
                        break;
                    case 101:
                        ((ReferenceRef) el.getValue()).writeXml("text", writer, "reference-ref");
                        break;
                    case 102:
                        ((ReferenceElement) el.getValue()).writeXml("text", writer, "bookmark-ref");
                        break;
                    case 103:
                        ((NoteReference) el.getValue()).writeXml("text", writer, "note-ref");
                        break;
                    case 104:
                        ((SequenceRef) el.getValue()).writeXml("text", writer, "sequence-ref");
                        break;
                    case 105:
                        ((HyperlinkElement) el.getValue()).writeXml("text", writer, "script");
                        break;
                    case 106:
                        ((MacroExecution) el.getValue()).writeXml("text", writer, "execute-macro");
                        break;
                    case 107:
                        ((HiddenCondition) el.getValue()).writeXml("text", writer, "hidden-paragraph");
                        break;
                    case 108:
                        ((ConnectionNameField) el.getValue()).writeXml("text", writer, "dde-connection");
                        break;
                    case 109:
                        ((TextKindElement) el.getValue()).writeXml("text", writer, "measure");
                        break;
                    case 110:
                        ((TextFormulaElement) el.getValue()).writeXml("text", writer, "table-formula");
                        break;
                    case 111:
                        ((IdOutlineEntry) el.getValue()).writeXml("text", writer, "toc-mark-start");
                        break;
                    case 112:
                        ((IdMarker) el.getValue()).writeXml("text", writer, "toc-mark-end");
                        break;
                    case 113:
                        ((StringOutlineEntry) el.getValue()).writeXml("text", writer, "toc-mark");
                        break;
                    case 114:
                        ((UserIndexMarkStartElement) el.getValue()).writeXml("text", writer, "user-index-mark-start");
                        break;
                    case 115:
                        ((UserIndexMarkEndElement) el.getValue()).writeXml("text", writer, "user-index-mark-end");
                        break;
                    case 116:
                        ((UserIndexMarkElement) el.getValue()).writeXml("text", writer, "user-index-mark");
                        break;
                    case 117:
                        ((IndexMarkReference) el.getValue()).writeXml("text", writer, "alphabetical-index-mark-start");
                        break;
                    case 118:
                        ((IndexIdMark) el.getValue()).writeXml("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 119:
                        ((IndexEntryKeys) el.getValue()).writeXml("text", writer, "alphabetical-index-mark");
                        break;
                    case 120:
                        ((BibliographyEntry) el.getValue()).writeXml("text", writer, "bibliography-mark");
                        break;
                    // The three presentation children use prefix "presentation". After this come
                    // the attribute indices 124 to 132, which children never carry, and then the
                    // text marker.
                    case 121:
                        ((EmptyChartElement) el.getValue()).writeXml("presentation", writer, "header");
                        break;
                    case 122:
                        ((PlainElement3) el.getValue()).writeXml("presentation", writer, "footer");
                        break;
                    case 123:
                        ((GenericElement) el.getValue()).writeXml("presentation", writer, "date-time");
                        break;
                    // "_TEXT" entries, from text or whitespace nodes or from createChild, are
                    // written as character data between the child elements, keeping their original
                    // position in the content.
                    case 133:
                        writer.writeString((String) el.getValue());
                        break;
                }
            }
        } finally {
            // Some iterators in this library are Disposable. The check disposes one only when it
            // actually implements that interface and otherwise does nothing.
            if (TypeChecks.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        // Closes the element opened at the top. It runs only if the child loop completed; after an
        // exception, the finally block runs but this call is skipped.
        writer.writeEndElement();
    }

    /**
     * Builds a default child for the given qualified name, appends it to children and returns it,
     * so the caller can fill in the same node that is now last in the list. Names must be in the
     * table's qualified form. Example: "text:tab" is index 2 and gives a new TextTabRefElement
     * under the name "text:tab". Any index without a case, including the attribute entries 124 to
     * 132, throws.
     */
    private NamedChoice createChild(String name) {
        NamedChoice node;
        // Uses the same table as readXml and writeXml, and each case pairs the name with the same
        // class those methods use at that index, so anything created here can later be written
        // without a cast failure.
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                node = new NamedChoice(StringUtils.concatAll("office:", "event-listeners"), new EventListenersParser());
                break;
            case 1:
                node = new NamedChoice(StringUtils.concatAll("text:", "s"), new ColumnsElement());
                break;
            case 2:
                node = new NamedChoice(StringUtils.concatAll("text:", "tab"), new TextTabRefElement());
                break;
            case 3:
                node = new NamedChoice(StringUtils.concatAll("text:", "line-break"), new EmptyStyleElement());
                break;
            case 4:
                node = new NamedChoice(StringUtils.concatAll("text:", "soft-page-break"), new PlainElement2());
                break;
            case 5:
                node = new NamedChoice(StringUtils.concatAll("text:", "span"), new SpanElement());
                break;
            // A nested link is created empty with the no-argument constructor, so its own children
            // list starts empty and it has its own childFactory for adding content.
            case 6:
                node = new NamedChoice(StringUtils.concatAll("text:", "a"), new Hyperlink2());
                break;
            case 7:
                node = new NamedChoice(StringUtils.concatAll("text:", "bookmark"), new TextNameElement2());
                break;
            case 8:
                node = new NamedChoice(StringUtils.concatAll("text:", "bookmark-start"), new TextNameElementAlt());
                break;
            case 9:
                node = new NamedChoice(StringUtils.concatAll("text:", "bookmark-end"), new TextNameElementCopy());
                break;
            case 10:
                node = new NamedChoice(StringUtils.concatAll("text:", "reference-mark"), new TextNameElement3());
                break;
            case 11:
                node = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-start"), new TextNameElement());
                break;
            case 12:
                node = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-end"), new NameRefElement());
                break;
            case 13:
                node = new NamedChoice(StringUtils.concatAll("text:", "note"), new Note());
                break;
            case 14:
                node = new NamedChoice(StringUtils.concatAll("text:", "ruby"), new Ruby());
                break;
            case 15:
                node = new NamedChoice(StringUtils.concatAll("office:", "annotation"), new AnnotationElement());
                break;
            case 16:
                node = new NamedChoice(StringUtils.concatAll("text:", "change-marks"), new ChangeIdElement());
                break;
            case 17:
                node = new NamedChoice(StringUtils.concatAll("draw:", "rect"), new RectElement());
                break;
            case 18:
                node = new NamedChoice(StringUtils.concatAll("draw:", "line"), new LineElement());
                break;
            case 19:
                node = new NamedChoice(StringUtils.concatAll("draw:", "polyline"), new PolylineElement());
                break;
            case 20:
                node = new NamedChoice(StringUtils.concatAll("draw:", "polygon"), new PolygonElement());
                break;
            case 21:
                node = new NamedChoice(StringUtils.concatAll("draw:", "regular-polygon"), new RegularPolygonElement());
                break;
            case 22:
                node = new NamedChoice(StringUtils.concatAll("draw:", "path"), new OdfDrawPathElementData());
                break;
            case 23:
                node = new NamedChoice(StringUtils.concatAll("draw:", "circle"), new ShapeElement());
                break;
            case 24:
                node = new NamedChoice(StringUtils.concatAll("draw:", "ellipse"), new EllipseElement());
                break;
            case 25:
                node = new NamedChoice(StringUtils.concatAll("draw:", "g"), new GroupElement());
                break;
            case 26:
                node = new NamedChoice(StringUtils.concatAll("draw:", "page-thumbnail"), new DrawPageAttributes());
                break;
            case 27:
                node = new NamedChoice(StringUtils.concatAll("draw:", "frame"), new DrawFrameElement());
                break;
            case 28:
                node = new NamedChoice(StringUtils.concatAll("draw:", "measure"), new MeasureElement());
                break;
            case 29:
                node = new NamedChoice(StringUtils.concatAll("draw:", "caption"), new DrawCaptionElement());
                break;
            case 30:
                node = new NamedChoice(StringUtils.concatAll("draw:", "connector"), new OdfConnector());
                break;
            case 31:
                node = new NamedChoice(StringUtils.concatAll("draw:", "control"), new ControlElement());
                break;
            case 32:
                node = new NamedChoice(StringUtils.concatAll("dr3d:", "scene"), new Scene3D());
                break;
            case 33:
                node = new NamedChoice(StringUtils.concatAll("draw:", "custom-shape"), new CustomShapeElement());
                break;
            // draw:a again maps to FrameElement, in step with readXml and writeXml, kept separate
            // from the text:a case above.
            case 34:
                node = new NamedChoice(StringUtils.concatAll("draw:", "a"), new FrameElement());
                break;
            case 35:
                node = new NamedChoice(StringUtils.concatAll("text:", "date"), new TextDateField());
                break;
            case 36:
                node = new NamedChoice(StringUtils.concatAll("text:", "time"), new TimeField());
                break;
            case 37:
                node = new NamedChoice(StringUtils.concatAll("text:", "page-number"), new PageNumberStyleElement());
                break;
            case 38:
                node = new NamedChoice(StringUtils.concatAll("text:", "page-continuation"), new PageSelectElement());
                break;
            case 39:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-firstname"), new FixedTextSpan());
                break;
            case 40:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-lastname"), new FixedTextHeading());
                break;
            case 41:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-initials"), new FixedTextParagraph());
                break;
            case 42:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-title"), new FixedTextRunProperties());
                break;
            case 43:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-position"), new FixedTextFrame());
                break;
            case 44:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-email"), new FixedTextItem());
                break;
            case 45:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-private"), new FixedTextList());
                break;
            case 46:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-fax"), new FixedTextStyle());
                break;
            case 47:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-company"), new FixedTextNode());
                break;
            case 48:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-work"), new FixedTextTable());
                break;
            case 49:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-street"), new FixedTextProperties());
                break;
            case 50:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-city"), new FixedTextField());
                break;
            case 51:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-postal-code"), new FixedTextNote());
                break;
            case 52:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-country"), new FixedTextValue());
                break;
            case 53:
                node = new NamedChoice(StringUtils.concatAll("text:", "sender-state-or-province"), new FixedTextLink());
                break;
            case 54:
                node = new NamedChoice(StringUtils.concatAll("text:", "author-name"), new FixedTextAltElementData());
                break;
            case 55:
                node = new NamedChoice(StringUtils.concatAll("text:", "author-initials"), new FixedTextElementData());
                break;
            case 56:
                node = new NamedChoice(StringUtils.concatAll("text:", "chapter"), new OutlineLevelElement());
                break;
            case 57:
                node = new NamedChoice(StringUtils.concatAll("text:", "file-name"), new FixedDisplay());
                break;
            case 58:
                node = new NamedChoice(StringUtils.concatAll("text:", "template-name"), new TextDisplay());
                break;
            // Starts as an empty string rather than an object, matching readXml's String value.
            // writeXml casts this entry to String.
            case 59:
                node = new NamedChoice(StringUtils.concatAll("text:", "sheet-name"), StringUtils.Empty);
                break;
            case 60:
                node = new NamedChoice(StringUtils.concatAll("text:", "variable-set"), new TableCell2());
                break;
            case 61:
                node = new NamedChoice(StringUtils.concatAll("text:", "variable-get"), new DisplayField());
                break;
            case 62:
                node = new NamedChoice(StringUtils.concatAll("text:", "variable-input"), new UserFieldDecl());
                break;
            case 63:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-field-get"), new SequenceField());
                break;
            case 64:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-field-input"), new NamedDescription());
                break;
            case 65:
                node = new NamedChoice(StringUtils.concatAll("text:", "sequence"), new SequenceDecl());
                break;
            case 66:
                node = new NamedChoice(StringUtils.concatAll("text:", "expression"), new CellValue());
                break;
            case 67:
                node = new NamedChoice(StringUtils.concatAll("text:", "text-input"), new TextDescription());
                break;
            case 68:
                node = new NamedChoice(StringUtils.concatAll("text:", "initial-creator"), new TextFixedFlagElement());
                break;
            case 69:
                node = new NamedChoice(StringUtils.concatAll("text:", "creation-date"), new FixedDateField());
                break;
            case 70:
                node = new NamedChoice(StringUtils.concatAll("text:", "creation-time"), new FixedTimeField());
                break;
            case 71:
                node = new NamedChoice(StringUtils.concatAll("text:", "description"), new FixedTextElement());
                break;
            case 72:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-defined"), new FieldValueData());
                break;
            case 73:
                node = new NamedChoice(StringUtils.concatAll("text:", "print-time"), new TimeFieldElement());
                break;
            case 74:
                node = new NamedChoice(StringUtils.concatAll("text:", "print-date"), new DateFieldElement());
                break;
            case 75:
                node = new NamedChoice(StringUtils.concatAll("text:", "printed-by"), new DocVariableCollection());
                break;
            case 76:
                node = new NamedChoice(StringUtils.concatAll("text:", "title"), new FixedTextField2());
                break;
            case 77:
                node = new NamedChoice(StringUtils.concatAll("text:", "subject"), new TextFixedElement());
                break;
            case 78:
                node = new NamedChoice(StringUtils.concatAll("text:", "keywords"), new FixedTextFlagElement());
                break;
            case 79:
                node = new NamedChoice(StringUtils.concatAll("text:", "editing-cycles"), new FixedTextElementCopy());
                break;
            case 80:
                node = new NamedChoice(StringUtils.concatAll("text:", "editing-duration"), new TextDateElement());
                break;
            case 81:
                node = new NamedChoice(StringUtils.concatAll("text:", "modification-time"), new TimeFieldElement2());
                break;
            case 82:
                node = new NamedChoice(StringUtils.concatAll("text:", "modification-date"), new DateFieldElement2());
                break;
            case 83:
                node = new NamedChoice(StringUtils.concatAll("text:", "creator"), new FixedField());
                break;
            case 84:
                node = new NamedChoice(StringUtils.concatAll("text:", "page-count"), new NumberFormatElement2());
                break;
            case 85:
                node = new NamedChoice(StringUtils.concatAll("text:", "paragraph-count"), new NumberFormatElement3());
                break;
            case 86:
                node = new NamedChoice(StringUtils.concatAll("text:", "word-count"), new NumberFormatElement4());
                break;
            case 87:
                node = new NamedChoice(StringUtils.concatAll("text:", "character-count"), new NumberFormatElement());
                break;
            case 88:
                node = new NamedChoice(StringUtils.concatAll("text:", "table-count"), new TextNumberFormatElement());
                break;
            case 89:
                node = new NamedChoice(StringUtils.concatAll("text:", "image-count"), new NumberingStyle());
                break;
            case 90:
                node = new NamedChoice(StringUtils.concatAll("text:", "object-count"), new NumFormatStyle());
                break;
            case 91:
                node = new NamedChoice(StringUtils.concatAll("text:", "database-display"), new TextDatabaseDisplay());
                break;
            case 92:
                node = new NamedChoice(StringUtils.concatAll("text:", "database-next"), new DatabaseTableSource2());
                break;
            case 93:
                node = new NamedChoice(StringUtils.concatAll("text:", "database-row-select"), new DatabaseRowSelect());
                break;
            case 94:
                node = new NamedChoice(StringUtils.concatAll("text:", "database-row-number"), new DatabaseTableSource());
                break;
            case 95:
                node = new NamedChoice(StringUtils.concatAll("text:", "database-name"), new DatabaseTableField());
                break;
            case 96:
                node = new NamedChoice(StringUtils.concatAll("text:", "page-variable-set"), new TextPageSettings());
                break;
            case 97:
                node = new NamedChoice(StringUtils.concatAll("text:", "page-variable-get"), new StyleNumFormat());
                break;
            case 98:
                node = new NamedChoice(StringUtils.concatAll("text:", "placeholder"), new PlaceholderElement());
                break;
            case 99:
                node = new NamedChoice(StringUtils.concatAll("text:", "conditional-text"), new ConditionField());
                break;
            case 100:
                node = new NamedChoice(StringUtils.concatAll("text:", "hidden-text"), new ConditionalValue());
                break;
            case 101:
                node = new NamedChoice(StringUtils.concatAll("text:", "reference-ref"), new ReferenceRef());
                break;
            case 102:
                node = new NamedChoice(StringUtils.concatAll("text:", "bookmark-ref"), new ReferenceElement());
                break;
            case 103:
                node = new NamedChoice(StringUtils.concatAll("text:", "note-ref"), new NoteReference());
                break;
            case 104:
                node = new NamedChoice(StringUtils.concatAll("text:", "sequence-ref"), new SequenceRef());
                break;
            case 105:
                node = new NamedChoice(StringUtils.concatAll("text:", "script"), new HyperlinkElement());
                break;
            case 106:
                node = new NamedChoice(StringUtils.concatAll("text:", "execute-macro"), new MacroExecution());
                break;
            case 107:
                node = new NamedChoice(StringUtils.concatAll("text:", "hidden-paragraph"), new HiddenCondition());
                break;
            case 108:
                node = new NamedChoice(StringUtils.concatAll("text:", "dde-connection"), new ConnectionNameField());
                break;
            case 109:
                node = new NamedChoice(StringUtils.concatAll("text:", "measure"), new TextKindElement());
                break;
            case 110:
                node = new NamedChoice(StringUtils.concatAll("text:", "table-formula"), new TextFormulaElement());
                break;
            case 111:
                node = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-start"), new IdOutlineEntry());
                break;
            case 112:
                node = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-end"), new IdMarker());
                break;
            case 113:
                node = new NamedChoice(StringUtils.concatAll("text:", "toc-mark"), new StringOutlineEntry());
                break;
            case 114:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-start"), new UserIndexMarkStartElement());
                break;
            case 115:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-end"), new UserIndexMarkEndElement());
                break;
            case 116:
                node = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark"), new UserIndexMarkElement());
                break;
            case 117:
                node = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-start"), new IndexMarkReference());
                break;
            case 118:
                node = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-end"), new IndexIdMark());
                break;
            case 119:
                node = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark"), new IndexEntryKeys());
                break;
            case 120:
                node = new NamedChoice(StringUtils.concatAll("text:", "bibliography-mark"), new BibliographyEntry());
                break;
            case 121:
                node = new NamedChoice(StringUtils.concatAll("presentation:", "header"), new EmptyChartElement());
                break;
            case 122:
                node = new NamedChoice(StringUtils.concatAll("presentation:", "footer"), new PlainElement3());
                break;
            case 123:
                node = new NamedChoice(StringUtils.concatAll("presentation:", "date-time"), new GenericElement());
                break;
            // Creates a text entry whose value begins as the empty string. Written unchanged, it
            // adds no characters between its neighbours.
            case 133:
                node = new NamedChoice("_TEXT", StringUtils.Empty);
                break;
            // Reached for any name with no case, for example an unqualified "tab" or an attribute
            // name such as "xlink:href". Nothing is appended before the throw, so children is
            // unchanged on failure.
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // Appending happens here, after the switch, so only successfully matched names add an
        // entry. Each call appends exactly one entry, even for a name already present.
        children.addItem(node);
        return node;
    }

    /**
     * Returns the raw xlink:href value as read, without resolving or checking it. It is null when
     * no href attribute was read, because initFields does not assign it.
     */
    public final String getHref() {
        return this.href;
    }

    /**
     * Returns a new array with the current entries in content order, text entries included. Adding
     * or removing array slots does not change children, but the NamedChoice objects in it are the
     * same ones the list holds.
     */
    public final NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }
}
