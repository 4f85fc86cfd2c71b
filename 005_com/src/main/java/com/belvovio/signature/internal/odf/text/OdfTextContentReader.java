/*
 * Parses the mixed content of one element by reading its child nodes from an XmlReader into
 * contentItems, an ordered list of NamedChoice entries, and writes that list back out in the same
 * order. Each recognised child element is matched by its literal prefix:localName against
 * knownElementNames and built into a typed object by that type's reader constructor. Text and
 * whitespace nodes become "_TEXT" entries holding their string, and an unrecognised element is
 * skipped whole. The table index is the shared key of three parallel switches: readXml picks the
 * type to build, writeXml picks the cast and output name, and createElement builds a blank entry
 * on request through the elementFactory delegate.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

/**
 * Overrides ElementBase's read, write and initialisation hooks; apart from the static name table,
 * its only state is contentItems and the delegate. The element's own name and attributes are not
 * stored, so writeXml must be told which prefix and local name to emit, and the tag it writes
 * carries no attributes.
 */
public class OdfTextContentReader extends ElementBase {
    /**
     * Children in document order, each a NamedChoice whose name is a knownElementNames entry such
     * as "text:span" or "_TEXT". The value is the typed child object, or a String for "_TEXT" and
     * "text:sheet-name". readXml and createElement append to it and writeXml walks it. It is
     * assigned only in initCollections, so that hook has to run before any append.
     */
    private GenericList<NamedChoice> contentItems;
    /**
     * Set in initDelegates to a CreatorDelegate whose createPosition forwards to createElement, so
     * code holding the delegate can add a blank entry by table name without reaching this class's
     * private method.
     */
    private NamedChoice.CreatorDelegate elementFactory;

    /**
     * Reads from the reader's current start tag up to the matching end tag. On a normal return the
     * reader sits on this element's end tag, or still on the start tag if the element is empty. If
     * input runs out first, the loop stops when moveNext() returns false and keeps whatever was
     * already collected. Worked example for a parent holding "Hi", an empty text:s and "there":
     * moveNext reaches "Hi", stored as _TEXT; then text:s, index 0, built by its constructor; then
     * "there" as _TEXT; then the end tag breaks the loop, leaving three entries in that order.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Remember the element name to detect its end tag
        String elementEnd = reader.getLocalName();
        // Called while the reader is on this element's start tag. Its body is empty, so it neither
        // reads nor moves anything, and the isEmptyElement test that follows still looks at the
        // start tag. Attributes of this element are therefore dropped.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            // A self-closing tag produces no separate end-tag node. Without this return, the loop
            // below would move past the element into whatever follows it and treat those nodes as
            // its children. Returning here leaves contentItems as it was and the reader on the
            // start tag.
            return;
        }

        // Read element content; after a skipped element the reader is already positioned
        boolean skipRead = false;
        // Java binds && tighter than ||, so this reads (skipRead && !isEof()) || moveNext(). Right
        // after a skip() the first operand is true, so by short-circuit moveNext() is not called
        // and the node skip() landed on gets examined instead of being stepped over. In every
        // other pass moveNext() advances exactly one node and ends the loop when it returns false.
        // At end of input the first operand is false, which hands the decision to moveNext().
        while (skipRead && !reader.isEof() || reader.moveNext()) {
            // Stop at the end tag of this element
            if (reader.getNodeType() == 15 /* end element */
                    && StringUtils.equalsNullSafe(reader.getLocalName(), elementEnd)) {
                // Only local names are compared, so the prefix of the end tag does not matter;
                // reading a text:p start tag stores "p" and stops at the first end tag whose local
                // name is "p". The reader is left on that end tag for the caller.
                break;
            }
            // Reset the skip flag
            if (skipRead) {
                // The reset comes after the end-tag test but before the node is processed, so the
                // node reached by skip() is handled once and the next pass calls moveNext() again.
                // If the flag stayed true, the condition would keep passing without moving, and
                // the same node would be processed on every pass.
                skipRead = false;
            }

            // For an element, the key is the prefix, a colon and the local name exactly as written
            // in the document, and its index in knownElementNames picks the case. Matching is on
            // the literal prefix text, so an element written without a prefix, or under a prefix
            // not in the table, finds no entry and goes to the default case. The key always
            // contains a colon and "_TEXT" has none, so index 123 cannot be reached here.
            if (reader.getNodeType() == 1 /* element */) {
                // Process known element
                switch (knownElementNames.indexOf(StringUtils.concatAll(reader.getPrefix(), ":", reader.getLocalName()))) {
                    // Worked example: a text:s child gives prefix "text" and local name "s", key
                    // "text:s", index 0. The entry is stored under "text:" plus "s", which equals
                    // the table string, so writeXml later finds the same index 0 and casts the
                    // value back to ColumnsElement.
                    case 0: {
                        // The child reads itself from the shared reader, which is why neither
                        // moveNext() nor skip() follows here. Whatever node the constructor leaves
                        // current is where the loop's next moveNext() starts, so every case
                        // depends on its constructor leaving the reader inside or at the end of
                        // that child.
                        ColumnsElement data = new ColumnsElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "s"), data));
                        // continue rather than break matters here. break would only leave the
                        // switch and drop into the text-node test below, with whatever node the
                        // child constructor left current. continue goes straight back to the loop
                        // condition, where skipRead is false and moveNext() advances.
                        continue;
                    }
                    case 1: {
                        TextTabRefElement data = new TextTabRefElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "tab"), data));
                        continue;
                    }
                    case 2: {
                        EmptyStyleElement data = new EmptyStyleElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "line-break"), data));
                        continue;
                    }
                    case 3: {
                        PlainElement2 data = new PlainElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "soft-page-break"), data));
                        continue;
                    }
                    // Any text inside the span that SpanElement's constructor consumes never
                    // reaches this loop. It is therefore not added here as a separate _TEXT entry;
                    // only text between sibling children of this element is.
                    case 4: {
                        SpanElement data = new SpanElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "span"), data));
                        continue;
                    }
                    // text:a (index 5) and draw:a (index 33) share the local name "a" but differ
                    // in prefix. Because the prefix is part of the key, they map to Hyperlink2 and
                    // FrameElement and are written back with their own prefixes.
                    case 5: {
                        Hyperlink2 data = new Hyperlink2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "a"), data));
                        continue;
                    }
                    // bookmark, bookmark-start and bookmark-end (indices 6, 7 and 8) are separate
                    // entries. A start and its end are stored as two independent items, with any
                    // text between them kept as _TEXT entries in between. No pairing of start and
                    // end is checked anywhere in this method.
                    case 6: {
                        TextNameElement2 data = new TextNameElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark"), data));
                        continue;
                    }
                    case 7: {
                        TextNameElementAlt data = new TextNameElementAlt(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-start"), data));
                        continue;
                    }
                    case 8: {
                        TextNameElementCopy data = new TextNameElementCopy(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-end"), data));
                        continue;
                    }
                    // Reference marks follow the same three-way split as bookmarks: index 9 for
                    // the single mark, 10 for the start and 11 for the end, each a separate entry
                    // kept in document order.
                    case 9: {
                        TextNameElement3 data = new TextNameElement3(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-mark"), data));
                        continue;
                    }
                    case 10: {
                        TextNameElement data = new TextNameElement(reader);
                        contentItems.addItem(
                                new NamedChoice(StringUtils.concatAll("text:", "reference-mark-start"), data));
                        continue;
                    }
                    case 11: {
                        NameRefElement data = new NameRefElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-mark-end"), data));
                        continue;
                    }
                    // Index 12 builds a Note from the reader. As with every case, the entry name
                    // is rebuilt from the literal pieces, "text:" plus "note", rather than copied
                    // from the reader, so the stored name always equals the table string.
                    case 12: {
                        Note data = new Note(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "note"), data));
                        continue;
                    }
                    case 13: {
                        Ruby data = new Ruby(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "ruby"), data));
                        continue;
                    }
                    // The only office-prefixed entry: key "office:annotation", index 14. The
                    // stored name is rebuilt from "office:", and writeXml passes "office" as the
                    // prefix for index 14, so the same qualified name is written back.
                    case 14: {
                        AnnotationElement data = new AnnotationElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("office:", "annotation"), data));
                        continue;
                    }
                    case 15: {
                        ChangeIdElement data = new ChangeIdElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "change-marks"), data));
                        continue;
                    }
                    // Indices 16 to 33 cover the draw-prefixed shapes, frames and links, plus
                    // dr3d:scene at 31. Each builds its object from the reader, stores it under
                    // its table string and continues.
                    case 16: {
                        RectElement data = new RectElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "rect"), data));
                        continue;
                    }
                    case 17: {
                        LineElement data = new LineElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "line"), data));
                        continue;
                    }
                    case 18: {
                        PolylineElement data = new PolylineElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "polyline"), data));
                        continue;
                    }
                    case 19: {
                        PolygonElement data = new PolygonElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "polygon"), data));
                        continue;
                    }
                    case 20: {
                        RegularPolygonElement data = new RegularPolygonElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "regular-polygon"), data));
                        continue;
                    }
                    case 21: {
                        OdfDrawPathElementData data = new OdfDrawPathElementData(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "path"), data));
                        continue;
                    }
                    case 22: {
                        ShapeElement data = new ShapeElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "circle"), data));
                        continue;
                    }
                    case 23: {
                        EllipseElement data = new EllipseElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "ellipse"), data));
                        continue;
                    }
                    case 24: {
                        GroupElement data = new GroupElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "g"), data));
                        continue;
                    }
                    case 25: {
                        DrawPageAttributes data = new DrawPageAttributes(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "page-thumbnail"), data));
                        continue;
                    }
                    case 26: {
                        DrawFrameElement data = new DrawFrameElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "frame"), data));
                        continue;
                    }
                    // draw:measure is index 27 and builds a MeasureElement. text:measure, with the
                    // same local name, is index 108 and builds a TextKindElement, so the two are
                    // kept apart only by their prefix.
                    case 27: {
                        MeasureElement data = new MeasureElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "measure"), data));
                        continue;
                    }
                    case 28: {
                        DrawCaptionElement data = new DrawCaptionElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "caption"), data));
                        continue;
                    }
                    case 29: {
                        OdfConnector data = new OdfConnector(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "connector"), data));
                        continue;
                    }
                    case 30: {
                        ControlElement data = new ControlElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "control"), data));
                        continue;
                    }
                    // dr3d is the only prefix used solely by this entry. A scene written under any
                    // other prefix would not match index 31 and would be skipped by the default
                    // case.
                    case 31: {
                        Scene3D data = new Scene3D(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("dr3d:", "scene"), data));
                        continue;
                    }
                    case 32: {
                        CustomShapeElement data = new CustomShapeElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "custom-shape"), data));
                        continue;
                    }
                    case 33: {
                        FrameElement data = new FrameElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("draw:", "a"), data));
                        continue;
                    }
                    // Indices 34 to 119 are text-prefixed field and mark elements. Apart from the
                    // String-valued index 58, each follows the same pattern: build from the
                    // reader, wrap under "text:" plus the local name, then continue.
                    case 34: {
                        TextDateField data = new TextDateField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "date"), data));
                        continue;
                    }
                    case 35: {
                        TimeField data = new TimeField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "time"), data));
                        continue;
                    }
                    case 36: {
                        PageNumberStyleElement data = new PageNumberStyleElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-number"), data));
                        continue;
                    }
                    case 37: {
                        PageSelectElement data = new PageSelectElement(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "page-continuation"), data));
                        continue;
                    }
                    // Indices 38 to 52 form a run of text:sender-* fields, each with its own type.
                    // The type for a given index here must stay the same as the cast at that index
                    // in writeXml and the instance at that index in createElement.
                    case 38: {
                        FixedTextSpan data = new FixedTextSpan(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-firstname"), data));
                        continue;
                    }
                    case 39: {
                        FixedTextHeading data = new FixedTextHeading(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-lastname"), data));
                        continue;
                    }
                    case 40: {
                        FixedTextParagraph data = new FixedTextParagraph(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-initials"), data));
                        continue;
                    }
                    case 41: {
                        FixedTextRunProperties data = new FixedTextRunProperties(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-title"), data));
                        continue;
                    }
                    case 42: {
                        FixedTextFrame data = new FixedTextFrame(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-position"), data));
                        continue;
                    }
                    case 43: {
                        FixedTextItem data = new FixedTextItem(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-email"), data));
                        continue;
                    }
                    case 44: {
                        FixedTextList data = new FixedTextList(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-phone-private"), data));
                        continue;
                    }
                    case 45: {
                        FixedTextStyle data = new FixedTextStyle(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-fax"), data));
                        continue;
                    }
                    case 46: {
                        FixedTextNode data = new FixedTextNode(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-company"), data));
                        continue;
                    }
                    case 47: {
                        FixedTextTable data = new FixedTextTable(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-phone-work"), data));
                        continue;
                    }
                    case 48: {
                        FixedTextProperties data = new FixedTextProperties(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-street"), data));
                        continue;
                    }
                    case 49: {
                        FixedTextField data = new FixedTextField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-city"), data));
                        continue;
                    }
                    case 50: {
                        FixedTextNote data = new FixedTextNote(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-postal-code"), data));
                        continue;
                    }
                    case 51: {
                        FixedTextValue data = new FixedTextValue(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-country"), data));
                        continue;
                    }
                    case 52: {
                        FixedTextLink data = new FixedTextLink(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-state-or-province"), data));
                        continue;
                    }
                    case 53: {
                        FixedTextAltElementData data = new FixedTextAltElementData(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "author-name"), data));
                        continue;
                    }
                    case 54: {
                        FixedTextElementData data = new FixedTextElementData(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "author-initials"), data));
                        continue;
                    }
                    case 55: {
                        OutlineLevelElement data = new OutlineLevelElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "chapter"), data));
                        continue;
                    }
                    case 56: {
                        FixedDisplay data = new FixedDisplay(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "file-name"), data));
                        continue;
                    }
                    case 57: {
                        TextDisplay data = new TextDisplay(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "template-name"), data));
                        continue;
                    }
                    case 58: {
                        // text:sheet-name is stored as a plain String, not as an element object.
                        // moveNext() steps from the start tag onto the next node, and that node's
                        // value is taken as the sheet name. The loop's own moveNext() then lands
                        // on the sheet-name end tag. That tag is neither an element nor text, so
                        // the checks below pass over it, provided its local name differs from
                        // elementEnd. An empty sheet-name has no such node and gives an empty
                        // string.
                        String data = StringUtils.Empty;
                        if (!reader.isEmptyElement()) {
                            reader.moveNext();
                            data = reader.getValue();
                        }
                        // This value is a plain String. writeXml's case 58 casts it back to String
                        // and passes it to writeText, and createElement seeds the same entry with
                        // an empty string, so all three switches agree on the value type for index
                        // 58.
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sheet-name"), data));
                        continue;
                    }
                    // Index 59 resumes the object-building pattern right after the String-valued
                    // index 58. From here through 122 every case again passes the reader to a
                    // constructor.
                    case 59: {
                        TableCell2 data = new TableCell2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-set"), data));
                        continue;
                    }
                    case 60: {
                        DisplayField data = new DisplayField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-get"), data));
                        continue;
                    }
                    case 61: {
                        UserFieldDecl data = new UserFieldDecl(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-input"), data));
                        continue;
                    }
                    case 62: {
                        SequenceField data = new SequenceField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-field-get"), data));
                        continue;
                    }
                    case 63: {
                        NamedDescription data = new NamedDescription(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-field-input"), data));
                        continue;
                    }
                    case 64: {
                        SequenceDecl data = new SequenceDecl(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sequence"), data));
                        continue;
                    }
                    case 65: {
                        CellValue data = new CellValue(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "expression"), data));
                        continue;
                    }
                    case 66: {
                        TextDescription data = new TextDescription(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "text-input"), data));
                        continue;
                    }
                    case 67: {
                        TextFixedFlagElement data = new TextFixedFlagElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "initial-creator"), data));
                        continue;
                    }
                    case 68: {
                        FixedDateField data = new FixedDateField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "creation-date"), data));
                        continue;
                    }
                    case 69: {
                        FixedTimeField data = new FixedTimeField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "creation-time"), data));
                        continue;
                    }
                    case 70: {
                        FixedTextElement data = new FixedTextElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "description"), data));
                        continue;
                    }
                    case 71: {
                        FieldValueData data = new FieldValueData(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-defined"), data));
                        continue;
                    }
                    case 72: {
                        TimeFieldElement data = new TimeFieldElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "print-time"), data));
                        continue;
                    }
                    case 73: {
                        DateFieldElement data = new DateFieldElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "print-date"), data));
                        continue;
                    }
                    case 74: {
                        FixedTextElement2 data = new FixedTextElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "printed-by"), data));
                        continue;
                    }
                    case 75: {
                        FixedTextField2 data = new FixedTextField2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "title"), data));
                        continue;
                    }
                    case 76: {
                        TextFixedElement data = new TextFixedElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "subject"), data));
                        continue;
                    }
                    case 77: {
                        FixedTextFlagElement data = new FixedTextFlagElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "keywords"), data));
                        continue;
                    }
                    case 78: {
                        FixedTextElementCopy data = new FixedTextElementCopy(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "editing-cycles"), data));
                        continue;
                    }
                    case 79: {
                        TextDateElement data = new TextDateElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "editing-duration"), data));
                        continue;
                    }
                    case 80: {
                        TimeFieldElement2 data = new TimeFieldElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "modification-time"), data));
                        continue;
                    }
                    case 81: {
                        DateFieldElement2 data = new DateFieldElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "modification-date"), data));
                        continue;
                    }
                    case 82: {
                        FixedField data = new FixedField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "creator"), data));
                        continue;
                    }
                    case 83: {
                        NumberFormatElement2 data = new NumberFormatElement2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-count"), data));
                        continue;
                    }
                    case 84: {
                        NumberFormatElement3 data = new NumberFormatElement3(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "paragraph-count"), data));
                        continue;
                    }
                    case 85: {
                        NumberFormatElement4 data = new NumberFormatElement4(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "word-count"), data));
                        continue;
                    }
                    case 86: {
                        NumberFormatElement data = new NumberFormatElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "character-count"), data));
                        continue;
                    }
                    case 87: {
                        TextNumberFormatElement data = new TextNumberFormatElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "table-count"), data));
                        continue;
                    }
                    case 88: {
                        NumberingStyle data = new NumberingStyle(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "image-count"), data));
                        continue;
                    }
                    case 89: {
                        NumFormatStyle data = new NumFormatStyle(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "object-count"), data));
                        continue;
                    }
                    // Indices 90 to 94 are the text:database-* fields, each built and stored in
                    // turn. Several of their type names are shared in form with others in the
                    // file, so the index, not the name, fixes which type pairs with which element.
                    case 90: {
                        TextDatabaseDisplay data = new TextDatabaseDisplay(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-display"), data));
                        continue;
                    }
                    case 91: {
                        DatabaseTableSource2 data = new DatabaseTableSource2(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-next"), data));
                        continue;
                    }
                    case 92: {
                        DatabaseRowSelect data = new DatabaseRowSelect(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-row-select"), data));
                        continue;
                    }
                    case 93: {
                        DatabaseTableSource data = new DatabaseTableSource(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "database-row-number"), data));
                        continue;
                    }
                    case 94: {
                        DatabaseTableField data = new DatabaseTableField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-name"), data));
                        continue;
                    }
                    case 95: {
                        TextPageSettings data = new TextPageSettings(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "page-variable-set"), data));
                        continue;
                    }
                    case 96: {
                        StyleNumFormat data = new StyleNumFormat(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "page-variable-get"), data));
                        continue;
                    }
                    case 97: {
                        PlaceholderElement data = new PlaceholderElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "placeholder"), data));
                        continue;
                    }
                    case 98: {
                        ConditionField data = new ConditionField(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "conditional-text"), data));
                        continue;
                    }
                    case 99: {
                        ConditionalValue data = new ConditionalValue(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "hidden-text"), data));
                        continue;
                    }
                    case 100: {
                        ReferenceRef data = new ReferenceRef(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-ref"), data));
                        continue;
                    }
                    case 101: {
                        ReferenceElement data = new ReferenceElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-ref"), data));
                        continue;
                    }
                    case 102: {
                        NoteReference data = new NoteReference(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "note-ref"), data));
                        continue;
                    }
                    case 103: {
                        SequenceRef data = new SequenceRef(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "sequence-ref"), data));
                        continue;
                    }
                    case 104: {
                        HyperlinkElement data = new HyperlinkElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "script"), data));
                        continue;
                    }
                    case 105: {
                        MacroExecution data = new MacroExecution(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "execute-macro"), data));
                        continue;
                    }
                    case 106: {
                        HiddenCondition data = new HiddenCondition(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "hidden-paragraph"), data));
                        continue;
                    }
                    case 107: {
                        ConnectionNameField data = new ConnectionNameField(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "dde-connection"), data));
                        continue;
                    }
                    // text:measure (108) and draw:measure (27) share the local name "measure". The
                    // lookup uses the full prefixed key, so this case is reached only for the
                    // text-prefixed form.
                    case 108: {
                        TextKindElement data = new TextKindElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "measure"), data));
                        continue;
                    }
                    case 109: {
                        // Indices 110 to 119 are index and table-of-contents marks: toc marks at
                        // 110 to 112, user-index marks at 113 to 115, alphabetical-index marks at
                        // 116 to 118, and bibliography-mark at 119. As with bookmarks, start and
                        // end forms are stored as separate, unpaired entries.
                        TextFormulaElement data = new TextFormulaElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "table-formula"), data));
                        continue;
                    }
                    case 110: {
                        IdOutlineEntry data = new IdOutlineEntry(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark-start"), data));
                        continue;
                    }
                    case 111: {
                        IdMarker data = new IdMarker(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark-end"), data));
                        continue;
                    }
                    case 112: {
                        StringOutlineEntry data = new StringOutlineEntry(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark"), data));
                        continue;
                    }
                    case 113: {
                        UserIndexMarkStartElement data = new UserIndexMarkStartElement(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-start"), data));
                        continue;
                    }
                    case 114: {
                        UserIndexMarkEndElement data = new UserIndexMarkEndElement(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-end"), data));
                        continue;
                    }
                    case 115: {
                        UserIndexMarkElement data = new UserIndexMarkElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark"), data));
                        continue;
                    }
                    case 116: {
                        IndexMarkReference data = new IndexMarkReference(reader);
                        contentItems.addItem(
                                new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-start"), data));
                        continue;
                    }
                    case 117: {
                        IndexIdMark data = new IndexIdMark(reader);
                        contentItems.addItem(
                                new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-end"), data));
                        continue;
                    }
                    case 118: {
                        IndexEntryKeys data = new IndexEntryKeys(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark"), data));
                        continue;
                    }
                    case 119: {
                        BibliographyEntry data = new BibliographyEntry(reader);
                        contentItems
                                .addItem(new NamedChoice(StringUtils.concatAll("text:", "bibliography-mark"), data));
                        continue;
                    }
                    // Indices 120 to 122 use the presentation prefix: header, footer and
                    // date-time. writeXml writes them back with "presentation" as the prefix.
                    case 120: {
                        EmptyChartElement data = new EmptyChartElement(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "header"), data));
                        continue;
                    }
                    case 121: {
                        PlainElement3 data = new PlainElement3(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "footer"), data));
                        continue;
                    }
                    // Index 122 is the last element key. Index 123 is "_TEXT", which an element
                    // key can never equal, so from this point on the only remaining path for an
                    // element is the default case.
                    case 122: {
                        DirectionElement3 data = new DirectionElement3(reader);
                        contentItems.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "date-time"), data));
                        continue;
                    }
                    // Reached for any key not in the table, including unprefixed elements and
                    // elements under prefixes the table does not list. Such elements are skipped
                    // whole; the children inside them are not examined.
                    default:
                        // Skip unknown element; the reader is then already on the next node
                        reader.skip();
                        // Setting the flag tells the loop condition to examine the node skip()
                        // reached instead of advancing past it. Without it, a text node or start
                        // tag directly after the skipped element would be stepped over and lost.
                        // For example, after skipping an unknown element followed by the text
                        // "Tail", the reader is already on "Tail", which the next pass stores as
                        // _TEXT.
                        skipRead = true;
                        // continue also bypasses the text test below. If control fell through, a
                        // text node reached by skip() would be stored in this pass, and then
                        // stored again in the next pass, because the condition would not move the
                        // reader while skipRead is true.
                        continue;
                }
            }

            // Process mixed content preserving text
            if (reader.getNodeType() == 14 /* significant whitespace */
                    || reader.getNodeType() == 13 /* whitespace */
                    || reader.getNodeType() == 3 /* text */) {
                // Node types 3, 13 and 14 are all kept, so indentation and line breaks between
                // children survive alongside real text, and writeXml writes them back with
                // writeString. Any other node type, such as a comment, fails both the element test
                // and this test and is dropped. Each node becomes its own entry.
                String textData = reader.getValue();
                // "_TEXT" is table index 123, the name writeXml uses to choose writeString for
                // this entry.
                contentItems.addItem(new NamedChoice("_TEXT", textData));
            }
        }
    }

    /**
     * The body is empty: no attribute of this element is read or stored. writeXml writes none
     * either, so attributes present on input do not appear on output.
     */
    private void skipAttributes(XmlReader reader) {
    }

    /**
     * Builds an instance from the reader's current element through the inherited readFrom, which
     * receives the reader unchanged. This constructor assigns nothing itself, so contentItems has
     * to be created along that inherited path before readXml appends to it.
     */
    public OdfTextContentReader(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an instance without reading any input; the inherited resetState is called instead of
     * readFrom. In this class, entries can then only be added through createElement, which the
     * elementFactory delegate reaches.
     */
    public OdfTextContentReader() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // A fresh empty list is assigned each time this hook runs, so entries from an earlier read
        // or earlier createElement calls are discarded rather than merged.
        contentItems = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // Binds the delegate to this instance. It must be set up through this hook before anything
        // calls createPosition on elementFactory, since the field is assigned nowhere else.
        elementFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // Returns the same fixed string on every call. It only identifies the delegate and
                // plays no part in choosing or building entries.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RubyBaseElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Forwards to the enclosing instance, so the created entry lands in this object's
                // contentItems. A name not in the table makes createElement throw BaseException,
                // and that exception reaches the delegate's caller.
                return OdfTextContentReader.this.createElement(name);
            }
        };
    }

    /**
     * No defaults are set; the only instance state that holds content, contentItems, starts as the
     * empty list made in initCollections.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * Writes one element named by the caller's prefix and name, then each entry of contentItems in
     * list order, then the end tag. Output order follows the list exactly, so text and child
     * elements interleave as they were read or appended. With an empty list, only the start and
     * end of the element are written.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // The namespace argument is null, so this call supplies only the prefix and local name.
        // Children are given their prefixes as bare strings such as "text" or "draw".
        writer.writeStartElement(prefix, name, null);
        // An explicit iterator is used instead of a for-each loop so the finally block below can
        // dispose it when it supports that.
        Iterator<NamedChoice> iterator = contentItems.iterator();
        try {
            while (iterator.hasNext()) {
                // Each wrapper carries both the table name and the value, so the write side needs
                // no separate record of what type was read.
                NamedChoice wrapper = iterator.next();
                // The stored name, for example "text:span", is looked up in the same table used
                // for reading, giving 4 in that case. A name not in the table would match no case
                // and write nothing, since this switch has no default. The cast in each case must
                // agree with the type built for that index in readXml and createElement, or it
                // throws ClassCastException.
                switch (knownElementNames.indexOf(wrapper.getName())) {
                    // Index 0 writes the ColumnsElement back with prefix "text" and local name
                    // "s", mirroring the "text:" plus "s" name it was stored under. The colon
                    // belongs to the stored name only and is not part of the prefix passed here.
                    case 0: {
                        ((ColumnsElement)wrapper.getValue()).writeXml("text", writer, "s");
                        // Nothing follows the switch inside the loop body, so continue and break
                        // would have the same effect here: both lead straight to the next
                        // hasNext() check.
                        continue;
                    }
                    case 1: {
                        ((TextTabRefElement)wrapper.getValue()).writeXml("text", writer, "tab");
                        continue;
                    }
                    case 2: {
                        ((EmptyStyleElement)wrapper.getValue()).writeXml("text", writer, "line-break");
                        continue;
                    }
                    case 3: {
                        ((PlainElement2)wrapper.getValue()).writeXml("text", writer, "soft-page-break");
                        continue;
                    }
                    case 4: {
                        ((SpanElement)wrapper.getValue()).writeXml("text", writer, "span");
                        continue;
                    }
                    // Index 5 writes with prefix "text" and local name "a", while index 33 writes
                    // "draw" and "a". The two differ only in prefix and the cast applied.
                    case 5: {
                        ((Hyperlink2)wrapper.getValue()).writeXml("text", writer, "a");
                        continue;
                    }
                    case 6: {
                        ((TextNameElement2)wrapper.getValue()).writeXml("text", writer, "bookmark");
                        continue;
                    }
                    case 7: {
                        ((TextNameElementAlt)wrapper.getValue()).writeXml("text", writer, "bookmark-start");
                        continue;
                    }
                    case 8: {
                        ((TextNameElementCopy)wrapper.getValue()).writeXml("text", writer, "bookmark-end");
                        continue;
                    }
                    case 9: {
                        ((TextNameElement3)wrapper.getValue()).writeXml("text", writer, "reference-mark");
                        continue;
                    }
                    case 10: {
                        ((TextNameElement)wrapper.getValue()).writeXml("text", writer, "reference-mark-start");
                        continue;
                    }
                    case 11: {
                        ((NameRefElement)wrapper.getValue()).writeXml("text", writer, "reference-mark-end");
                        continue;
                    }
                    case 12: {
                        ((Note)wrapper.getValue()).writeXml("text", writer, "note");
                        continue;
                    }
                    case 13: {
                        ((Ruby)wrapper.getValue()).writeXml("text", writer, "ruby");
                        continue;
                    }
                    // Index 14 is the one entry written under the "office" prefix, matching the
                    // "office:annotation" name it was stored under.
                    case 14: {
                        ((AnnotationElement)wrapper.getValue()).writeXml("office", writer, "annotation");
                        continue;
                    }
                    case 15: {
                        ((ChangeIdElement)wrapper.getValue()).writeXml("text", writer, "change-marks");
                        continue;
                    }
                    case 16: {
                        ((RectElement)wrapper.getValue()).writeXml("draw", writer, "rect");
                        continue;
                    }
                    case 17: {
                        ((LineElement)wrapper.getValue()).writeXml("draw", writer, "line");
                        continue;
                    }
                    case 18: {
                        ((PolylineElement)wrapper.getValue()).writeXml("draw", writer, "polyline");
                        continue;
                    }
                    case 19: {
                        ((PolygonElement)wrapper.getValue()).writeXml("draw", writer, "polygon");
                        continue;
                    }
                    case 20: {
                        ((RegularPolygonElement)wrapper.getValue()).writeXml("draw", writer, "regular-polygon");
                        continue;
                    }
                    case 21: {
                        ((OdfDrawPathElementData)wrapper.getValue()).writeXml("draw", writer, "path");
                        continue;
                    }
                    case 22: {
                        ((ShapeElement)wrapper.getValue()).writeXml("draw", writer, "circle");
                        continue;
                    }
                    case 23: {
                        ((EllipseElement)wrapper.getValue()).writeXml("draw", writer, "ellipse");
                        continue;
                    }
                    case 24: {
                        ((GroupElement)wrapper.getValue()).writeXml("draw", writer, "g");
                        continue;
                    }
                    case 25: {
                        ((DrawPageAttributes)wrapper.getValue()).writeXml("draw", writer, "page-thumbnail");
                        continue;
                    }
                    case 26: {
                        ((DrawFrameElement)wrapper.getValue()).writeXml("draw", writer, "frame");
                        continue;
                    }
                    case 27: {
                        ((MeasureElement)wrapper.getValue()).writeXml("draw", writer, "measure");
                        continue;
                    }
                    case 28: {
                        ((DrawCaptionElement)wrapper.getValue()).writeXml("draw", writer, "caption");
                        continue;
                    }
                    case 29: {
                        ((OdfConnector)wrapper.getValue()).writeXml("draw", writer, "connector");
                        continue;
                    }
                    case 30: {
                        ((ControlElement)wrapper.getValue()).writeXml("draw", writer, "control");
                        continue;
                    }
                    // Index 31 writes under "dr3d". The prefix is hard-coded here rather than
                    // taken from the stored name, so the stored name and this literal have to stay
                    // in step.
                    case 31: {
                        ((Scene3D)wrapper.getValue()).writeXml("dr3d", writer, "scene");
                        continue;
                    }
                    case 32: {
                        ((CustomShapeElement)wrapper.getValue()).writeXml("draw", writer, "custom-shape");
                        continue;
                    }
                    // draw:a writes a FrameElement under the "draw" prefix. The element's own
                    // writeXml decides what appears inside it; this method only supplies the
                    // prefix and name.
                    case 33: {
                        ((FrameElement)wrapper.getValue()).writeXml("draw", writer, "a");
                        continue;
                    }
                    case 34: {
                        ((TextDateField)wrapper.getValue()).writeXml("text", writer, "date");
                        continue;
                    }
                    case 35: {
                        ((TimeField)wrapper.getValue()).writeXml("text", writer, "time");
                        continue;
                    }
                    case 36: {
                        ((PageNumberStyleElement)wrapper.getValue()).writeXml("text", writer, "page-number");
                        continue;
                    }
                    case 37: {
                        ((PageSelectElement)wrapper.getValue()).writeXml("text", writer, "page-continuation");
                        continue;
                    }
                    case 38: {
                        ((FixedTextSpan)wrapper.getValue()).writeXml("text", writer, "sender-firstname");
                        continue;
                    }
                    case 39: {
                        ((FixedTextHeading)wrapper.getValue()).writeXml("text", writer, "sender-lastname");
                        continue;
                    }
                    case 40: {
                        ((FixedTextParagraph)wrapper.getValue()).writeXml("text", writer, "sender-initials");
                        continue;
                    }
                    case 41: {
                        ((FixedTextRunProperties)wrapper.getValue()).writeXml("text", writer, "sender-title");
                        continue;
                    }
                    case 42: {
                        ((FixedTextFrame)wrapper.getValue()).writeXml("text", writer, "sender-position");
                        continue;
                    }
                    case 43: {
                        ((FixedTextItem)wrapper.getValue()).writeXml("text", writer, "sender-email");
                        continue;
                    }
                    case 44: {
                        ((FixedTextList)wrapper.getValue()).writeXml("text", writer, "sender-phone-private");
                        continue;
                    }
                    case 45: {
                        ((FixedTextStyle)wrapper.getValue()).writeXml("text", writer, "sender-fax");
                        continue;
                    }
                    case 46: {
                        ((FixedTextNode)wrapper.getValue()).writeXml("text", writer, "sender-company");
                        continue;
                    }
                    case 47: {
                        ((FixedTextTable)wrapper.getValue()).writeXml("text", writer, "sender-phone-work");
                        continue;
                    }
                    case 48: {
                        ((FixedTextProperties)wrapper.getValue()).writeXml("text", writer, "sender-street");
                        continue;
                    }
                    case 49: {
                        ((FixedTextField)wrapper.getValue()).writeXml("text", writer, "sender-city");
                        continue;
                    }
                    case 50: {
                        ((FixedTextNote)wrapper.getValue()).writeXml("text", writer, "sender-postal-code");
                        continue;
                    }
                    case 51: {
                        ((FixedTextValue)wrapper.getValue()).writeXml("text", writer, "sender-country");
                        continue;
                    }
                    case 52: {
                        ((FixedTextLink)wrapper.getValue()).writeXml("text", writer, "sender-state-or-province");
                        continue;
                    }
                    case 53: {
                        ((FixedTextAltElementData)wrapper.getValue()).writeXml("text", writer, "author-name");
                        continue;
                    }
                    case 54: {
                        ((FixedTextElementData)wrapper.getValue()).writeXml("text", writer, "author-initials");
                        continue;
                    }
                    case 55: {
                        ((OutlineLevelElement)wrapper.getValue()).writeXml("text", writer, "chapter");
                        continue;
                    }
                    case 56: {
                        ((FixedDisplay)wrapper.getValue()).writeXml("text", writer, "file-name");
                        continue;
                    }
                    case 57: {
                        ((TextDisplay)wrapper.getValue()).writeXml("text", writer, "template-name");
                        continue;
                    }
                    case 58: {
                        // Index 58 holds a String rather than an element object, so it goes
                        // through the inherited writeText with prefix "text", local name
                        // "sheet-name", the stored string and false. A sheet name that was read as
                        // empty is passed on as the empty string.
                        writeText("text", writer, "sheet-name", (String)wrapper.getValue(), false);
                        continue;
                    }
                    case 59: {
                        ((TableCell2)wrapper.getValue()).writeXml("text", writer, "variable-set");
                        continue;
                    }
                    case 60: {
                        ((DisplayField)wrapper.getValue()).writeXml("text", writer, "variable-get");
                        continue;
                    }
                    case 61: {
                        ((UserFieldDecl)wrapper.getValue()).writeXml("text", writer, "variable-input");
                        continue;
                    }
                    case 62: {
                        ((SequenceField)wrapper.getValue()).writeXml("text", writer, "user-field-get");
                        continue;
                    }
                    case 63: {
                        ((NamedDescription)wrapper.getValue()).writeXml("text", writer, "user-field-input");
                        continue;
                    }
                    case 64: {
                        ((SequenceDecl)wrapper.getValue()).writeXml("text", writer, "sequence");
                        continue;
                    }
                    case 65: {
                        ((CellValue)wrapper.getValue()).writeXml("text", writer, "expression");
                        continue;
                    }
                    case 66: {
                        ((TextDescription)wrapper.getValue()).writeXml("text", writer, "text-input");
                        continue;
                    }
                    case 67: {
                        ((TextFixedFlagElement)wrapper.getValue()).writeXml("text", writer, "initial-creator");
                        continue;
                    }
                    case 68: {
                        ((FixedDateField)wrapper.getValue()).writeXml("text", writer, "creation-date");
                        continue;
                    }
                    case 69: {
                        ((FixedTimeField)wrapper.getValue()).writeXml("text", writer, "creation-time");
                        continue;
                    }
                    case 70: {
                        ((FixedTextElement)wrapper.getValue()).writeXml("text", writer, "description");
                        continue;
                    }
                    case 71: {
                        ((FieldValueData)wrapper.getValue()).writeXml("text", writer, "user-defined");
                        continue;
                    }
                    case 72: {
                        ((TimeFieldElement)wrapper.getValue()).writeXml("text", writer, "print-time");
                        continue;
                    }
                    case 73: {
                        ((DateFieldElement)wrapper.getValue()).writeXml("text", writer, "print-date");
                        continue;
                    }
                    case 74: {
                        ((FixedTextElement2)wrapper.getValue()).writeXml("text", writer, "printed-by");
                        continue;
                    }
                    case 75: {
                        ((FixedTextField2)wrapper.getValue()).writeXml("text", writer, "title");
                        continue;
                    }
                    case 76: {
                        ((TextFixedElement)wrapper.getValue()).writeXml("text", writer, "subject");
                        continue;
                    }
                    case 77: {
                        ((FixedTextFlagElement)wrapper.getValue()).writeXml("text", writer, "keywords");
                        continue;
                    }
                    case 78: {
                        ((FixedTextElementCopy)wrapper.getValue()).writeXml("text", writer, "editing-cycles");
                        continue;
                    }
                    case 79: {
                        ((TextDateElement)wrapper.getValue()).writeXml("text", writer, "editing-duration");
                        continue;
                    }
                    case 80: {
                        ((TimeFieldElement2)wrapper.getValue()).writeXml("text", writer, "modification-time");
                        continue;
                    }
                    case 81: {
                        ((DateFieldElement2)wrapper.getValue()).writeXml("text", writer, "modification-date");
                        continue;
                    }
                    case 82: {
                        ((FixedField)wrapper.getValue()).writeXml("text", writer, "creator");
                        continue;
                    }
                    case 83: {
                        ((NumberFormatElement2)wrapper.getValue()).writeXml("text", writer, "page-count");
                        continue;
                    }
                    case 84: {
                        ((NumberFormatElement3)wrapper.getValue()).writeXml("text", writer, "paragraph-count");
                        continue;
                    }
                    case 85: {
                        ((NumberFormatElement4)wrapper.getValue()).writeXml("text", writer, "word-count");
                        continue;
                    }
                    case 86: {
                        ((NumberFormatElement)wrapper.getValue()).writeXml("text", writer, "character-count");
                        continue;
                    }
                    case 87: {
                        ((TextNumberFormatElement)wrapper.getValue()).writeXml("text", writer, "table-count");
                        continue;
                    }
                    case 88: {
                        ((NumberingStyle)wrapper.getValue()).writeXml("text", writer, "image-count");
                        continue;
                    }
                    case 89: {
                        ((NumFormatStyle)wrapper.getValue()).writeXml("text", writer, "object-count");
                        continue;
                    }
                    case 90: {
                        ((TextDatabaseDisplay)wrapper.getValue()).writeXml("text", writer, "database-display");
                        continue;
                    }
                    case 91: {
                        ((DatabaseTableSource2)wrapper.getValue()).writeXml("text", writer, "database-next");
                        continue;
                    }
                    case 92: {
                        ((DatabaseRowSelect)wrapper.getValue()).writeXml("text", writer, "database-row-select");
                        continue;
                    }
                    case 93: {
                        ((DatabaseTableSource)wrapper.getValue()).writeXml("text", writer, "database-row-number");
                        continue;
                    }
                    case 94: {
                        ((DatabaseTableField)wrapper.getValue()).writeXml("text", writer, "database-name");
                        continue;
                    }
                    case 95: {
                        ((TextPageSettings)wrapper.getValue()).writeXml("text", writer, "page-variable-set");
                        continue;
                    }
                    case 96: {
                        ((StyleNumFormat)wrapper.getValue()).writeXml("text", writer, "page-variable-get");
                        continue;
                    }
                    case 97: {
                        ((PlaceholderElement)wrapper.getValue()).writeXml("text", writer, "placeholder");
                        continue;
                    }
                    case 98: {
                        ((ConditionField)wrapper.getValue()).writeXml("text", writer, "conditional-text");
                        continue;
                    }
                    case 99: {
                        ((ConditionalValue)wrapper.getValue()).writeXml("text", writer, "hidden-text");
                        continue;
                    }
                    case 100: {
                        ((ReferenceRef)wrapper.getValue()).writeXml("text", writer, "reference-ref");
                        continue;
                    }
                    case 101: {
                        ((ReferenceElement)wrapper.getValue()).writeXml("text", writer, "bookmark-ref");
                        continue;
                    }
                    case 102: {
                        ((NoteReference)wrapper.getValue()).writeXml("text", writer, "note-ref");
                        continue;
                    }
                    case 103: {
                        ((SequenceRef)wrapper.getValue()).writeXml("text", writer, "sequence-ref");
                        continue;
                    }
                    case 104: {
                        ((HyperlinkElement)wrapper.getValue()).writeXml("text", writer, "script");
                        continue;
                    }
                    case 105: {
                        ((MacroExecution)wrapper.getValue()).writeXml("text", writer, "execute-macro");
                        continue;
                    }
                    case 106: {
                        ((HiddenCondition)wrapper.getValue()).writeXml("text", writer, "hidden-paragraph");
                        continue;
                    }
                    case 107: {
                        ((ConnectionNameField)wrapper.getValue()).writeXml("text", writer, "dde-connection");
                        continue;
                    }
                    // Index 108 writes TextKindElement under "text" and "measure", separate from
                    // the draw-prefixed measure at index 27.
                    case 108: {
                        ((TextKindElement)wrapper.getValue()).writeXml("text", writer, "measure");
                        continue;
                    }
                    case 109: {
                        ((TextFormulaElement)wrapper.getValue()).writeXml("text", writer, "table-formula");
                        continue;
                    }
                    case 110: {
                        ((IdOutlineEntry)wrapper.getValue()).writeXml("text", writer, "toc-mark-start");
                        continue;
                    }
                    case 111: {
                        ((IdMarker)wrapper.getValue()).writeXml("text", writer, "toc-mark-end");
                        continue;
                    }
                    case 112: {
                        ((StringOutlineEntry)wrapper.getValue()).writeXml("text", writer, "toc-mark");
                        continue;
                    }
                    case 113: {
                        ((UserIndexMarkStartElement)wrapper.getValue()).writeXml("text", writer, "user-index-mark-start");
                        continue;
                    }
                    case 114: {
                        ((UserIndexMarkEndElement)wrapper.getValue()).writeXml("text", writer, "user-index-mark-end");
                        continue;
                    }
                    case 115: {
                        ((UserIndexMarkElement)wrapper.getValue()).writeXml("text", writer, "user-index-mark");
                        continue;
                    }
                    case 116: {
                        ((IndexMarkReference)wrapper.getValue()).writeXml("text", writer, "alphabetical-index-mark-start");
                        continue;
                    }
                    case 117: {
                        ((IndexIdMark)wrapper.getValue()).writeXml("text", writer, "alphabetical-index-mark-end");
                        continue;
                    }
                    case 118: {
                        ((IndexEntryKeys)wrapper.getValue()).writeXml("text", writer, "alphabetical-index-mark");
                        continue;
                    }
                    case 119: {
                        ((BibliographyEntry)wrapper.getValue()).writeXml("text", writer, "bibliography-mark");
                        continue;
                    }
                    // Indices 120 to 122 write under "presentation", the last three element
                    // entries before the text entry at 123.
                    case 120: {
                        ((EmptyChartElement)wrapper.getValue()).writeXml("presentation", writer, "header");
                        continue;
                    }
                    case 121: {
                        ((PlainElement3)wrapper.getValue()).writeXml("presentation", writer, "footer");
                        continue;
                    }
                    // Index 122 is the last element case; after it comes only the text entry, so
                    // any new element index added to the table needs a matching case in this
                    // switch.
                    case 122: {
                        ((DirectionElement3)wrapper.getValue()).writeXml("presentation", writer, "date-time");
                        continue;
                    }
                    case 123: {
                        // Index 123 holds the text, whitespace and significant-whitespace runs
                        // read between children, or an empty string from createElement. It is
                        // written as character content at the point in the list where it was
                        // stored, which restores the mixed content in place.
                        writer.writeString((String)wrapper.getValue());
                        continue;
                    }
                }
            }
        } finally {
            // Disposal is attempted only when the iterator implements Disposable. Because it runs
            // in finally, it also happens when a child's writeXml throws partway through the list.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // This sits after the try/finally, so the end tag is written only when every entry was
        // written without an exception. If a child throws, the element is left open.
        writer.writeEndElement();
    }

    /**
     * Builds a blank entry for a table name, appends it to contentItems and returns the same
     * wrapper that was stored, so later changes made through it show in the list. Unlike readXml
     * it reads nothing, and it accepts "_TEXT" (index 123), which gets an empty string. Calling it
     * twice with one name adds two entries, and the order of calls becomes the output order in
     * writeXml.
     */
    private NamedChoice createElement(String name) {
        NamedChoice wrapper;
        // The name must be a full table string such as "draw:frame". A bare local name like
        // "frame" finds no entry and ends in the default case.
        switch (knownElementNames.indexOf(name)) {
            // Each case pairs the name with a new instance from the no-argument constructor of the
            // same type that readXml builds from the reader for this index, so writeXml's cast
            // works for entries from both paths.
            case 0: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "s"), new ColumnsElement());
                // break, not continue: there is no loop here, and leaving the switch leads to the
                // shared append and return below.
                break;
            }
            case 1: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "tab"), new TextTabRefElement());
                break;
            }
            case 2: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "line-break"), new EmptyStyleElement());
                break;
            }
            case 3: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "soft-page-break"), new PlainElement2());
                break;
            }
            case 4: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "span"), new SpanElement());
                break;
            }
            case 5: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "a"), new Hyperlink2());
                break;
            }
            case 6: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "bookmark"), new TextNameElement2());
                break;
            }
            case 7: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "bookmark-start"), new TextNameElementAlt());
                break;
            }
            case 8: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "bookmark-end"), new TextNameElementCopy());
                break;
            }
            case 9: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "reference-mark"), new TextNameElement3());
                break;
            }
            case 10: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-start"), new TextNameElement());
                break;
            }
            case 11: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-end"), new NameRefElement());
                break;
            }
            case 12: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "note"), new Note());
                break;
            }
            case 13: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "ruby"), new Ruby());
                break;
            }
            case 14: {
                // Index 14 gets the "office:" prefix here as well, so a created annotation entry
                // writes back under "office" just like one that was read.
                wrapper = new NamedChoice(StringUtils.concatAll("office:", "annotation"), new AnnotationElement());
                break;
            }
            case 15: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "change-marks"), new ChangeIdElement());
                break;
            }
            case 16: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "rect"), new RectElement());
                break;
            }
            case 17: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "line"), new LineElement());
                break;
            }
            case 18: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "polyline"), new PolylineElement());
                break;
            }
            case 19: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "polygon"), new PolygonElement());
                break;
            }
            case 20: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "regular-polygon"), new RegularPolygonElement());
                break;
            }
            case 21: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "path"), new OdfDrawPathElementData());
                break;
            }
            case 22: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "circle"), new ShapeElement());
                break;
            }
            case 23: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "ellipse"), new EllipseElement());
                break;
            }
            case 24: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "g"), new GroupElement());
                break;
            }
            case 25: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "page-thumbnail"), new DrawPageAttributes());
                break;
            }
            case 26: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "frame"), new DrawFrameElement());
                break;
            }
            case 27: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "measure"), new MeasureElement());
                break;
            }
            case 28: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "caption"), new DrawCaptionElement());
                break;
            }
            case 29: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "connector"), new OdfConnector());
                break;
            }
            case 30: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "control"), new ControlElement());
                break;
            }
            case 31: {
                wrapper = new NamedChoice(StringUtils.concatAll("dr3d:", "scene"), new Scene3D());
                break;
            }
            case 32: {
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "custom-shape"), new CustomShapeElement());
                break;
            }
            case 33: {
                // draw:a at index 33 creates a FrameElement, the same type readXml builds for it
                // and writeXml casts to.
                wrapper = new NamedChoice(StringUtils.concatAll("draw:", "a"), new FrameElement());
                break;
            }
            case 34: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "date"), new TextDateField());
                break;
            }
            case 35: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "time"), new TimeField());
                break;
            }
            case 36: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "page-number"), new PageNumberStyleElement());
                break;
            }
            case 37: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "page-continuation"), new PageSelectElement());
                break;
            }
            case 38: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-firstname"), new FixedTextSpan());
                break;
            }
            case 39: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-lastname"), new FixedTextHeading());
                break;
            }
            case 40: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-initials"), new FixedTextParagraph());
                break;
            }
            case 41: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-title"), new FixedTextRunProperties());
                break;
            }
            case 42: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-position"), new FixedTextFrame());
                break;
            }
            case 43: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-email"), new FixedTextItem());
                break;
            }
            case 44: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-private"), new FixedTextList());
                break;
            }
            case 45: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-fax"), new FixedTextStyle());
                break;
            }
            case 46: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-company"), new FixedTextNode());
                break;
            }
            case 47: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-work"), new FixedTextTable());
                break;
            }
            case 48: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-street"), new FixedTextProperties());
                break;
            }
            case 49: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-city"), new FixedTextField());
                break;
            }
            case 50: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-postal-code"), new FixedTextNote());
                break;
            }
            case 51: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-country"), new FixedTextValue());
                break;
            }
            case 52: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sender-state-or-province"), new FixedTextLink());
                break;
            }
            case 53: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "author-name"), new FixedTextAltElementData());
                break;
            }
            case 54: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "author-initials"), new FixedTextElementData());
                break;
            }
            case 55: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "chapter"), new OutlineLevelElement());
                break;
            }
            case 56: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "file-name"), new FixedDisplay());
                break;
            }
            case 57: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "template-name"), new TextDisplay());
                break;
            }
            // Index 58 is seeded with an empty String rather than an object. writeXml's case 58
            // casts it to String and passes it to writeText, so it must stay a String.
            case 58: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sheet-name"), StringUtils.Empty);
                break;
            }
            case 59: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "variable-set"), new TableCell2());
                break;
            }
            case 60: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "variable-get"), new DisplayField());
                break;
            }
            case 61: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "variable-input"), new UserFieldDecl());
                break;
            }
            case 62: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-field-get"), new SequenceField());
                break;
            }
            case 63: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-field-input"), new NamedDescription());
                break;
            }
            case 64: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sequence"), new SequenceDecl());
                break;
            }
            case 65: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "expression"), new CellValue());
                break;
            }
            case 66: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "text-input"), new TextDescription());
                break;
            }
            case 67: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "initial-creator"), new TextFixedFlagElement());
                break;
            }
            case 68: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "creation-date"), new FixedDateField());
                break;
            }
            case 69: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "creation-time"), new FixedTimeField());
                break;
            }
            case 70: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "description"), new FixedTextElement());
                break;
            }
            case 71: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-defined"), new FieldValueData());
                break;
            }
            case 72: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "print-time"), new TimeFieldElement());
                break;
            }
            case 73: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "print-date"), new DateFieldElement());
                break;
            }
            case 74: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "printed-by"), new FixedTextElement2());
                break;
            }
            case 75: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "title"), new FixedTextField2());
                break;
            }
            case 76: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "subject"), new TextFixedElement());
                break;
            }
            case 77: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "keywords"), new FixedTextFlagElement());
                break;
            }
            case 78: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "editing-cycles"), new FixedTextElementCopy());
                break;
            }
            case 79: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "editing-duration"), new TextDateElement());
                break;
            }
            case 80: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "modification-time"), new TimeFieldElement2());
                break;
            }
            case 81: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "modification-date"), new DateFieldElement2());
                break;
            }
            case 82: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "creator"), new FixedField());
                break;
            }
            case 83: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "page-count"), new NumberFormatElement2());
                break;
            }
            case 84: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "paragraph-count"), new NumberFormatElement3());
                break;
            }
            case 85: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "word-count"), new NumberFormatElement4());
                break;
            }
            case 86: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "character-count"), new NumberFormatElement());
                break;
            }
            case 87: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "table-count"), new TextNumberFormatElement());
                break;
            }
            case 88: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "image-count"), new NumberingStyle());
                break;
            }
            case 89: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "object-count"), new NumFormatStyle());
                break;
            }
            case 90: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "database-display"), new TextDatabaseDisplay());
                break;
            }
            case 91: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "database-next"), new DatabaseTableSource2());
                break;
            }
            case 92: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "database-row-select"), new DatabaseRowSelect());
                break;
            }
            case 93: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "database-row-number"), new DatabaseTableSource());
                break;
            }
            case 94: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "database-name"), new DatabaseTableField());
                break;
            }
            case 95: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "page-variable-set"), new TextPageSettings());
                break;
            }
            case 96: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "page-variable-get"), new StyleNumFormat());
                break;
            }
            case 97: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "placeholder"), new PlaceholderElement());
                break;
            }
            case 98: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "conditional-text"), new ConditionField());
                break;
            }
            case 99: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "hidden-text"), new ConditionalValue());
                break;
            }
            case 100: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "reference-ref"), new ReferenceRef());
                break;
            }
            case 101: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "bookmark-ref"), new ReferenceElement());
                break;
            }
            case 102: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "note-ref"), new NoteReference());
                break;
            }
            case 103: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "sequence-ref"), new SequenceRef());
                break;
            }
            case 104: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "script"), new HyperlinkElement());
                break;
            }
            case 105: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "execute-macro"), new MacroExecution());
                break;
            }
            case 106: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "hidden-paragraph"), new HiddenCondition());
                break;
            }
            case 107: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "dde-connection"), new ConnectionNameField());
                break;
            }
            case 108: {
                // text:measure (108) creates a TextKindElement. Asking for "draw:measure" instead
                // gives index 27 and a MeasureElement.
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "measure"), new TextKindElement());
                break;
            }
            case 109: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "table-formula"), new TextFormulaElement());
                break;
            }
            case 110: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-start"), new IdOutlineEntry());
                break;
            }
            case 111: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-end"), new IdMarker());
                break;
            }
            case 112: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "toc-mark"), new StringOutlineEntry());
                break;
            }
            case 113: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-start"), new UserIndexMarkStartElement());
                break;
            }
            case 114: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-end"), new UserIndexMarkEndElement());
                break;
            }
            case 115: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark"), new UserIndexMarkElement());
                break;
            }
            case 116: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-start"), new IndexMarkReference());
                break;
            }
            case 117: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-end"), new IndexIdMark());
                break;
            }
            case 118: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark"), new IndexEntryKeys());
                break;
            }
            case 119: {
                wrapper = new NamedChoice(StringUtils.concatAll("text:", "bibliography-mark"), new BibliographyEntry());
                break;
            }
            case 120: {
                wrapper = new NamedChoice(StringUtils.concatAll("presentation:", "header"), new EmptyChartElement());
                break;
            }
            case 121: {
                wrapper = new NamedChoice(StringUtils.concatAll("presentation:", "footer"), new PlainElement3());
                break;
            }
            case 122: {
                wrapper = new NamedChoice(StringUtils.concatAll("presentation:", "date-time"), new DirectionElement3());
                break;
            }
            case 123: {
                // A blank text entry, written by writeXml's case 123 with writeString. readXml
                // creates text entries directly and never reaches this path.
                wrapper = new NamedChoice("_TEXT", StringUtils.Empty);
                break;
            }
            default:
                // The exception is thrown before the append below, so an unknown name leaves
                // contentItems unchanged. For example, "text:p" is not in the table, which gives
                // the message "Wrong element: text:p".
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // Appending once here, instead of in each case, means every successful call adds exactly
        // one entry at the end of the list.
        contentItems.addItem(wrapper);
        // All three switches use literal index numbers into knownElementNames, which fixes indices
        // 0 to 123. Inserting a name anywhere except as a new index would shift every later index
        // and break the pairing of names, constructors and casts across readXml, writeXml and
        // createElement.
        return wrapper;
    }

    // Known child element names; the index of a name selects its case in the switches above
    private static final NameTable knownElementNames = new NameTable(
            "text:s",
            "text:tab",
            "text:line-break",
            "text:soft-page-break",
            "text:span",
            "text:a",
            "text:bookmark",
            "text:bookmark-start",
            "text:bookmark-end",
            "text:reference-mark",
            "text:reference-mark-start",
            "text:reference-mark-end",
            "text:note",
            "text:ruby",
            "office:annotation",
            "text:change-marks",
            "draw:rect",
            "draw:line",
            "draw:polyline",
            "draw:polygon",
            "draw:regular-polygon",
            "draw:path",
            "draw:circle",
            "draw:ellipse",
            "draw:g",
            "draw:page-thumbnail",
            "draw:frame",
            "draw:measure",
            "draw:caption",
            "draw:connector",
            "draw:control",
            "dr3d:scene",
            "draw:custom-shape",
            "draw:a",
            "text:date",
            "text:time",
            "text:page-number",
            "text:page-continuation",
            "text:sender-firstname",
            "text:sender-lastname",
            "text:sender-initials",
            "text:sender-title",
            "text:sender-position",
            "text:sender-email",
            "text:sender-phone-private",
            "text:sender-fax",
            "text:sender-company",
            "text:sender-phone-work",
            "text:sender-street",
            "text:sender-city",
            "text:sender-postal-code",
            "text:sender-country",
            "text:sender-state-or-province",
            "text:author-name",
            "text:author-initials",
            "text:chapter",
            "text:file-name",
            "text:template-name",
            "text:sheet-name",
            "text:variable-set",
            "text:variable-get",
            "text:variable-input",
            "text:user-field-get",
            "text:user-field-input",
            "text:sequence",
            "text:expression",
            "text:text-input",
            "text:initial-creator",
            "text:creation-date",
            "text:creation-time",
            "text:description",
            "text:user-defined",
            "text:print-time",
            "text:print-date",
            "text:printed-by",
            "text:title",
            "text:subject",
            "text:keywords",
            "text:editing-cycles",
            "text:editing-duration",
            "text:modification-time",
            "text:modification-date",
            "text:creator",
            "text:page-count",
            "text:paragraph-count",
            "text:word-count",
            "text:character-count",
            "text:table-count",
            "text:image-count",
            "text:object-count",
            "text:database-display",
            "text:database-next",
            "text:database-row-select",
            "text:database-row-number",
            "text:database-name",
            "text:page-variable-set",
            "text:page-variable-get",
            "text:placeholder",
            "text:conditional-text",
            "text:hidden-text",
            "text:reference-ref",
            "text:bookmark-ref",
            "text:note-ref",
            "text:sequence-ref",
            "text:script",
            "text:execute-macro",
            "text:hidden-paragraph",
            "text:dde-connection",
            "text:measure",
            "text:table-formula",
            "text:toc-mark-start",
            "text:toc-mark-end",
            "text:toc-mark",
            "text:user-index-mark-start",
            "text:user-index-mark-end",
            "text:user-index-mark",
            "text:alphabetical-index-mark-start",
            "text:alphabetical-index-mark-end",
            "text:alphabetical-index-mark",
            "text:bibliography-mark",
            "presentation:header",
            "presentation:footer",
            "presentation:date-time",
            "_TEXT");
}
