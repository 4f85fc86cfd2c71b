/*
 * Models a text span with mixed content. It reads the element's two style attributes and its
 * ordered run of child elements and text from an XmlReader, keeps them as a list of name/value
 * pairs, and writes them back out in the same order. One static name table drives all of it:
 * readXml, writeXml and createItem each switch on the index that table gives for a qualified name,
 * so the three switches must agree entry for entry. Children are parsed by their own constructors
 * taking the reader, while text, whitespace and sheet-name content are stored as plain strings.
 * Content can also be built in code through the item factory, which appends a default child for a
 * given name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.ported.office.shared.impl.util.NameTable;
import com.belvovio.signature.internal.ported.office.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.ported.office.shared.ms.System.Disposable;
import com.belvovio.signature.internal.ported.office.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.ported.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.shared.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Extends ElementBase, whose readFrom, resetState, resolveQualifiedName and writeText this class
 * calls. It fills in the initializeLists, initializeDelegates and initializeValues hooks and
 * overrides readXml and writeXml.
 */
public class SpanElement extends ElementBase
{
	/**
	 * Value of the text:style-name attribute as read or set; null means the attribute is absent,
	 * and writeXml then omits it.
	 */
	private String styleName;
	/**
	 * Raw value of text:class-names, kept as one unsplit string and written back unchanged; like
	 * styleName it stays null when the attribute is absent.
	 */
	private String classNames;
	/**
	 * Ordered mixed content of the span. Each entry pairs a qualified name from knownElements with
	 * either a child object or a String (for _TEXT runs and text:sheet-name). Its position is the
	 * document order in which readXml met it, or the order in which createItem was called. Only
	 * initializeLists creates it; readXml and createItem append to it and writeXml replays it, so
	 * it must exist before any of them runs.
	 */
	private GenericList<NamedChoice> items;

	/**
	 * Maps each qualified name this class handles to an integer, and the case numbers in every
	 * switch below follow the positions marked in this list: 0 to 122 are child elements, 123 and
	 * 124 are the two attribute names, and 125 is the pseudo-name used for text runs. Because the
	 * index comes from the position, inserting or removing a name shifts every later index, and
	 * readXml, readStyleAttributes, writeXml and createItem would then dispatch to the wrong types
	 * unless all are renumbered together. The table is static and shared by every instance.
	 */
	private static final NameTable knownElements = new NameTable(
		// 0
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
		// 11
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
		// 22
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
		// 33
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
		// 43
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
		// 53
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
		// 63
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
		// 73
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
		// 83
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
		// 93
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
		// 103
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
		// 113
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
		// 123
		"text:style-name",
		"text:class-names",
		// 125
		"_TEXT");

	/**
	 * Fills this span from the reader, which must be positioned on the span's start element.
	 * Attributes are read first. Then, unless the element is empty, each node up to the matching
	 * end element becomes one items entry: known child elements through their reader constructors,
	 * text and whitespace as strings, and unknown elements are skipped. Example: for <text:span
	 * text:style-name="T1">Hello <text:tab/>world</text:span> the result is styleName T1 and three
	 * items: _TEXT "Hello ", text:tab, and _TEXT "world".
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The span's own local name is kept so the loop can recognise its closing tag; only the
		// local name is compared there, not the prefix.
		String localName = reader.getLocalName();
		
		// Set when the previous iteration left the reader already on the next node, so the loop
		// test must not call read() again; the default branch after skipElement is the only place
		// that sets it.
		boolean isItemRead = false;
		// Attributes are consumed first. readStyleAttributes ends with moveToElement, which puts
		// the reader back on the span element, so the isEmptyElement test below sees the element
		// and not its last attribute.
		readStyleAttributes(reader);
		// A self-closing span such as <text:span text:style-name="T1"/> has no end tag to look
		// for, so the method returns with items left as initializeLists made it and only the
		// attributes set.
		if (reader.isEmptyElement())
		{
			return;
		}
		// node type 15 is an end element
		while ((isItemRead && !reader.isEOF() || reader.read()) && (reader.getNodeType() != 15 || !StringExtensions
																									.equalsNullSafe(reader.getLocalName(),
																																	localName)))
		{
			// The loop test reads as (isItemRead and not EOF) or read(). After a skip the reader
			// already sits on the next node, so no read() is made; otherwise read() advances one
			// node and ends the loop when it returns false at the end of input. The loop also
			// stops on an end element whose local name equals the span's. A nested child consumes
			// its own end tag, so a nested text:span's closing tag is the current node before
			// read() moves past it and is never tested here. The flag is cleared so the next test
			// advances normally.
			isItemRead = false;
			
			// Node types follow the numbering used by the reader: 1 is an element, 3 text, 13
			// whitespace and 14 significant whitespace. Any node type not listed falls through
			// both case groups and adds nothing.
			switch (reader.getNodeType())
			{
				// element
				case 1:
					// The lookup key is the literal prefix, a colon and the local name, so
					// matching depends on the prefix spelled in the document. An element written
					// as text:tab finds index 1, while the same element under any other prefix
					// finds no case and is skipped by the default branch. Elements sharing a local
					// name stay apart; for example, draw:measure gives 27 and text:measure gives
					// 108.
					switch (knownElements.get(StringExtensions.concatAll(reader.getPrefix(), ":", reader.getLocalName())))
					{
						// Each element case follows one pattern: the child's constructor is handed
						// the reader and parses the child's whole subtree, and the result is
						// appended under its qualified name. The next loop test calls read(), so
						// each such constructor is relied on to leave the reader on the child's
						// last node, either its end tag or the empty element itself.
						case 0:
							ColumnsElement columnsElement = new ColumnsElement(reader);
							// The stored name is rebuilt from its prefix and local part, giving
							// the same string as the table entry, here text:s. writeXml looks that
							// name up again, so it must match a knownElements entry exactly or the
							// item produces no output.
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "s"), (Object)columnsElement));
							break;
						
						case 1:
							TextTabRefElement textTabRefElement = new TextTabRefElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "tab"), (Object)textTabRefElement));
							break;
						
						case 2:
							EmptyStyleElement emptyStyleElement = new EmptyStyleElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "line-break"), (Object)emptyStyleElement));
							break;
						
						case 3:
							PlainElement2 plainElement2 = new PlainElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "soft-page-break"), (Object)plainElement2));
							break;
						
						case 4:
							// A nested span is read recursively into a new SpanElement with its
							// own items and attributes. Its readXml stops on its own closing tag,
							// so the inner and outer spans never share content.
							SpanElement spanElement = new SpanElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "span"), (Object)spanElement));
							break;
						
						case 5:
							Hyperlink2 hyperlink2 = new Hyperlink2(reader);
							// text:a at index 5 and draw:a at index 33 share a local name but are
							// different entries with different types: Hyperlink2 here and
							// FrameElement there.
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "a"), (Object)hyperlink2));
							break;
						
						case 6:
							TextNameElement2 textNameElement2 = new TextNameElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "bookmark"), (Object)textNameElement2));
							break;
						
						case 7:
							TextNameElementAlt textNameElementAlt = new TextNameElementAlt(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "bookmark-start"), (Object)textNameElementAlt));
							break;
						
						case 8:
							TextNameElementCopy textNameElementCopy = new TextNameElementCopy(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "bookmark-end"), (Object)textNameElementCopy));
							break;
						
						case 9:
							TextNameElement3 textNameElement3 = new TextNameElement3(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "reference-mark"), (Object)textNameElement3));
							break;
						
						case 10:
							TextNameElement textNameElement = new TextNameElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "reference-mark-start"), (Object)textNameElement));
							break;
						
						case 11:
							NameRefElement nameRefElement = new NameRefElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "reference-mark-end"), (Object)nameRefElement));
							break;
						
						case 12:
							Note note = new Note(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "note"), (Object)note));
							break;
						
						case 13:
							Ruby ruby = new Ruby(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "ruby"), (Object)ruby));
							break;
						
						case 14:
							AnnotationElement annotationElement = new AnnotationElement(reader);
							// Not every entry uses the text prefix. This one is office:annotation,
							// and both the stored name and the prefix passed on write keep office,
							// so the round trip preserves it.
							items.addItem(new NamedChoice(StringExtensions.concatAll("office:", "annotation"), (Object)annotationElement));
							break;
						
						case 15:
							ChangeIdElement changeIdElement = new ChangeIdElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "change-marks"), (Object)changeIdElement));
							break;
						
						case 16:
							RectElement rectElement = new RectElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "rect"), (Object)rectElement));
							break;
						
						case 17:
							LineElement lineElement = new LineElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "line"), (Object)lineElement));
							break;
						
						case 18:
							PolylineElement polylineElement = new PolylineElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "polyline"), (Object)polylineElement));
							break;
						
						case 19:
							PolygonElement polygonElement = new PolygonElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "polygon"), (Object)polygonElement));
							break;
						
						case 20:
							RegularPolygonElement regularPolygonElement = new RegularPolygonElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "regular-polygon"), (Object)regularPolygonElement));
							break;
						
						case 21:
							OdfDrawPathElementData odfDrawPathElementData = new OdfDrawPathElementData(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "path"), (Object)odfDrawPathElementData));
							break;
						
						case 22:
							ShapeElement shapeElement = new ShapeElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "circle"), (Object)shapeElement));
							break;
						
						case 23:
							EllipseElement ellipseElement = new EllipseElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "ellipse"), (Object)ellipseElement));
							break;
						
						case 24:
							GroupElement groupElement = new GroupElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "g"), (Object)groupElement));
							break;
						
						case 25:
							DrawPageAttributes drawPageAttributes = new DrawPageAttributes(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "page-thumbnail"), (Object)drawPageAttributes));
							break;
						
						case 26:
							DrawFrameElement drawFrameElement = new DrawFrameElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "frame"), (Object)drawFrameElement));
							break;
						
						case 27:
							MeasureElement measureElement = new MeasureElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "measure"), (Object)measureElement));
							break;
						
						case 28:
							DrawCaptionElement drawCaptionElement = new DrawCaptionElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "caption"), (Object)drawCaptionElement));
							break;
						
						case 29:
							OdfConnector odfConnector = new OdfConnector(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "connector"), (Object)odfConnector));
							break;
						
						case 30:
							ControlElement controlElement = new ControlElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "control"), (Object)controlElement));
							break;
						
						case 31:
							Scene3D scene3D = new Scene3D(reader);
							// The 3D scene is the only entry under the dr3d prefix; its stored
							// name is dr3d:scene.
							items.addItem(new NamedChoice(StringExtensions.concatAll("dr3d:", "scene"), (Object)scene3D));
							break;
						
						case 32:
							CustomShapeElement customShapeElement = new CustomShapeElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "custom-shape"), (Object)customShapeElement));
							break;
						
						case 33:
							FrameElement frameElement = new FrameElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("draw:", "a"), (Object)frameElement));
							break;
						
						case 34:
							TextDateField textDateField = new TextDateField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "date"), (Object)textDateField));
							break;
						
						case 35:
							TimeField timeField = new TimeField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "time"), (Object)timeField));
							break;
						
						case 36:
							PageNumberStyleElement pageNumberStyleElement = new PageNumberStyleElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "page-number"), (Object)pageNumberStyleElement));
							break;
						
						case 37:
							PageSelectElement pageSelectElement = new PageSelectElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "page-continuation"), (Object)pageSelectElement));
							break;
						
						case 38:
							// The sender, author and document-information fields from 38 onward
							// follow the same pattern: one reader constructor per name, stored
							// under text: plus the local name given in the table.
							FixedTextSpan fixedTextSpan = new FixedTextSpan(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-firstname"), (Object)fixedTextSpan));
							break;
						
						case 39:
							FixedTextHeading fixedTextHeading = new FixedTextHeading(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-lastname"), (Object)fixedTextHeading));
							break;
						
						case 40:
							FixedTextParagraph fixedTextParagraph = new FixedTextParagraph(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-initials"), (Object)fixedTextParagraph));
							break;
						
						case 41:
							FixedTextRunProperties fixedTextRunProperties = new FixedTextRunProperties(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-title"), (Object)fixedTextRunProperties));
							break;
						
						case 42:
							FixedTextFrame fixedTextFrame = new FixedTextFrame(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-position"), (Object)fixedTextFrame));
							break;
						
						case 43:
							FixedTextItem fixedTextItem = new FixedTextItem(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-email"), (Object)fixedTextItem));
							break;
						
						case 44:
							FixedTextList fixedTextList = new FixedTextList(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-phone-private"), (Object)fixedTextList));
							break;
						
						case 45:
							FixedTextStyle fixedTextStyle = new FixedTextStyle(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-fax"), (Object)fixedTextStyle));
							break;
						
						case 46:
							FixedTextNode fixedTextNode = new FixedTextNode(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-company"), (Object)fixedTextNode));
							break;
						
						case 47:
							FixedTextTable fixedTextTable = new FixedTextTable(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-phone-work"), (Object)fixedTextTable));
							break;
						
						case 48:
							FixedTextProperties fixedTextProperties = new FixedTextProperties(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-street"), (Object)fixedTextProperties));
							break;
						
						case 49:
							FixedTextField fixedTextField = new FixedTextField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-city"), (Object)fixedTextField));
							break;
						
						case 50:
							FixedTextNote fixedTextNote = new FixedTextNote(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-postal-code"), (Object)fixedTextNote));
							break;
						
						case 51:
							FixedTextValue fixedTextValue = new FixedTextValue(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-country"), (Object)fixedTextValue));
							break;
						
						case 52:
							FixedTextLink fixedTextLink = new FixedTextLink(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sender-state-or-province"), (Object)fixedTextLink));
							break;
						
						case 53:
							FixedTextAltElementData fixedTextAltElementData = new FixedTextAltElementData(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "author-name"), (Object)fixedTextAltElementData));
							break;
						
						case 54:
							FixedTextElementData fixedTextElementData = new FixedTextElementData(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "author-initials"), (Object)fixedTextElementData));
							break;
						
						case 55:
							OutlineLevelElement outlineLevelElement = new OutlineLevelElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "chapter"), (Object)outlineLevelElement));
							break;
						
						case 56:
							FixedDisplay fixedDisplay = new FixedDisplay(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "file-name"), (Object)fixedDisplay));
							break;
						
						case 57:
							TextDisplay textDisplay = new TextDisplay(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "template-name"), (Object)textDisplay));
							break;
						
						case 58:
							// Sheet-name content is kept as a plain String instead of a child
							// object. It starts from the empty string, so an empty text:sheet-name
							// element still yields an item.
							String s = StringExtensions.Empty;
							if (!reader.isEmptyElement())
							{
								// read() steps onto the first child node, and its value is taken
								// as the name. The reader is left there, and the next loop test's
								// read() moves on to the sheet-name end tag. That tag is an end
								// element with local name sheet-name, so it ends the loop only if
								// the span's own local name is also sheet-name.
								reader.read();
								s = reader.getValue();
							}
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sheet-name"), (Object)s));
							break;
						
						case 59:
							TableCell2 tableCell2 = new TableCell2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "variable-set"), (Object)tableCell2));
							break;
						
						case 60:
							DisplayField displayField = new DisplayField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "variable-get"), (Object)displayField));
							break;
						
						case 61:
							UserFieldDecl userFieldDecl = new UserFieldDecl(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "variable-input"), (Object)userFieldDecl));
							break;
						
						case 62:
							SequenceField sequenceField = new SequenceField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-field-get"), (Object)sequenceField));
							break;
						
						case 63:
							NamedDescription namedDescription = new NamedDescription(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-field-input"), (Object)namedDescription));
							break;
						
						case 64:
							SequenceDecl sequenceDecl = new SequenceDecl(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sequence"), (Object)sequenceDecl));
							break;
						
						case 65:
							CellValue cellValue = new CellValue(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "expression"), (Object)cellValue));
							break;
						
						case 66:
							TextDescription textDescription = new TextDescription(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "text-input"), (Object)textDescription));
							break;
						
						case 67:
							TextFixedFlagElement textFixedFlagElement = new TextFixedFlagElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "initial-creator"), (Object)textFixedFlagElement));
							break;
						
						case 68:
							FixedDateField fixedDateField = new FixedDateField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "creation-date"), (Object)fixedDateField));
							break;
						
						case 69:
							FixedTimeField fixedTimeField = new FixedTimeField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "creation-time"), (Object)fixedTimeField));
							break;
						
						case 70:
							FixedTextElement fixedTextElement = new FixedTextElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "description"), (Object)fixedTextElement));
							break;
						
						case 71:
							FieldValueData fieldValueData = new FieldValueData(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-defined"), (Object)fieldValueData));
							break;
						
						case 72:
							TimeFieldElement timeFieldElement = new TimeFieldElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "print-time"), (Object)timeFieldElement));
							break;
						
						case 73:
							DateFieldElement dateFieldElement = new DateFieldElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "print-date"), (Object)dateFieldElement));
							break;
						
						case 74:
							FixedTextElement2 fixedTextElement2 = new FixedTextElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "printed-by"), (Object)fixedTextElement2));
							break;
						
						case 75:
							FixedTextField2 fixedTextField2 = new FixedTextField2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "title"), (Object)fixedTextField2));
							break;
						
						case 76:
							TextFixedElement textFixedElement = new TextFixedElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "subject"), (Object)textFixedElement));
							break;
						
						case 77:
							FixedTextFlagElement fixedTextFlagElement = new FixedTextFlagElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "keywords"), (Object)fixedTextFlagElement));
							break;
						
						case 78:
							FixedTextElementCopy fixedTextElementCopy = new FixedTextElementCopy(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "editing-cycles"), (Object)fixedTextElementCopy));
							break;
						
						case 79:
							TextDateElement textDateElement = new TextDateElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "editing-duration"), (Object)textDateElement));
							break;
						
						case 80:
							TimeFieldElement2 timeFieldElement2 = new TimeFieldElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "modification-time"), (Object)timeFieldElement2));
							break;
						
						case 81:
							DateFieldElement2 dateFieldElement2 = new DateFieldElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "modification-date"), (Object)dateFieldElement2));
							break;
						
						case 82:
							FixedField fixedField = new FixedField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "creator"), (Object)fixedField));
							break;
						
						case 83:
							NumberFormatElement2 numberFormatElement2 = new NumberFormatElement2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "page-count"), (Object)numberFormatElement2));
							break;
						
						case 84:
							NumberFormatElement3 numberFormatElement3 = new NumberFormatElement3(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "paragraph-count"), (Object)numberFormatElement3));
							break;
						
						case 85:
							NumberFormatElement4 numberFormatElement4 = new NumberFormatElement4(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "word-count"), (Object)numberFormatElement4));
							break;
						
						case 86:
							NumberFormatElement numberFormatElement = new NumberFormatElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "character-count"), (Object)numberFormatElement));
							break;
						
						case 87:
							TextNumberFormatElement textNumberFormatElement = new TextNumberFormatElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "table-count"), (Object)textNumberFormatElement));
							break;
						
						case 88:
							NumberingStyle numberingStyle = new NumberingStyle(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "image-count"), (Object)numberingStyle));
							break;
						
						case 89:
							NumFormatStyle numFormatStyle = new NumFormatStyle(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "object-count"), (Object)numFormatStyle));
							break;
						
						case 90:
							TextDatabaseDisplay textDatabaseDisplay = new TextDatabaseDisplay(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "database-display"), (Object)textDatabaseDisplay));
							break;
						
						case 91:
							DatabaseTableSource2 databaseTableSource2 = new DatabaseTableSource2(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "database-next"), (Object)databaseTableSource2));
							break;
						
						case 92:
							DatabaseRowSelect databaseRowSelect = new DatabaseRowSelect(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "database-row-select"), (Object)databaseRowSelect));
							break;
						
						case 93:
							DatabaseTableSource databaseTableSource = new DatabaseTableSource(reader);
							items
								.addItem(new NamedChoice(StringExtensions.concatAll("text:", "database-row-number"), (Object)databaseTableSource));
							break;
						
						case 94:
							DatabaseTableField databaseTableField = new DatabaseTableField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "database-name"), (Object)databaseTableField));
							break;
						
						case 95:
							TextPageSettings textPageSettings = new TextPageSettings(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "page-variable-set"), (Object)textPageSettings));
							break;
						
						case 96:
							StyleNumFormat styleNumFormat = new StyleNumFormat(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "page-variable-get"), (Object)styleNumFormat));
							break;
						
						case 97:
							PlaceholderElement placeholderElement = new PlaceholderElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "placeholder"), (Object)placeholderElement));
							break;
						
						case 98:
							ConditionField conditionField = new ConditionField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "conditional-text"), (Object)conditionField));
							break;
						
						case 99:
							ConditionalValue conditionalValue = new ConditionalValue(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "hidden-text"), (Object)conditionalValue));
							break;
						
						case 100:
							ReferenceRef referenceRef = new ReferenceRef(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "reference-ref"), (Object)referenceRef));
							break;
						
						case 101:
							ReferenceElement referenceElement = new ReferenceElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "bookmark-ref"), (Object)referenceElement));
							break;
						
						case 102:
							NoteReference noteReference = new NoteReference(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "note-ref"), (Object)noteReference));
							break;
						
						case 103:
							SequenceRef sequenceRef = new SequenceRef(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "sequence-ref"), (Object)sequenceRef));
							break;
						
						case 104:
							HyperlinkElement hyperlinkElement = new HyperlinkElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "script"), (Object)hyperlinkElement));
							break;
						
						case 105:
							MacroExecution macroExecution = new MacroExecution(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "execute-macro"), (Object)macroExecution));
							break;
						
						case 106:
							HiddenCondition hiddenCondition = new HiddenCondition(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "hidden-paragraph"), (Object)hiddenCondition));
							break;
						
						case 107:
							ConnectionNameField connectionNameField = new ConnectionNameField(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "dde-connection"), (Object)connectionNameField));
							break;
						
						case 108:
							TextKindElement textKindElement = new TextKindElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "measure"), (Object)textKindElement));
							break;
						
						case 109:
							TextFormulaElement textFormulaElement = new TextFormulaElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "table-formula"), (Object)textFormulaElement));
							break;
						
						case 110:
							IdOutlineEntry idOutlineEntry = new IdOutlineEntry(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "toc-mark-start"), (Object)idOutlineEntry));
							break;
						
						case 111:
							IdMarker idMarker = new IdMarker(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "toc-mark-end"), (Object)idMarker));
							break;
						
						case 112:
							StringOutlineEntry stringOutlineEntry = new StringOutlineEntry(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "toc-mark"), (Object)stringOutlineEntry));
							break;
						
						case 113:
							UserIndexMarkStartElement userIndexMarkStartElement = new UserIndexMarkStartElement(reader);
							items
								.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark-start"), (Object)userIndexMarkStartElement));
							break;
						
						case 114:
							UserIndexMarkEndElement userIndexMarkEndElement = new UserIndexMarkEndElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark-end"), (Object)userIndexMarkEndElement));
							break;
						
						case 115:
							UserIndexMarkElement userIndexMarkElement = new UserIndexMarkElement(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark"), (Object)userIndexMarkElement));
							break;
						
						case 116:
							IndexMarkReference indexMarkReference = new IndexMarkReference(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark-start"), (Object)indexMarkReference));
							break;
						
						case 117:
							IndexIdMark indexIdMark = new IndexIdMark(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark-end"), (Object)indexIdMark));
							break;
						
						case 118:
							IndexEntryKeys indexEntryKeys = new IndexEntryKeys(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark"), (Object)indexEntryKeys));
							break;
						
						case 119:
							BibliographyEntry bibliographyEntry = new BibliographyEntry(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("text:", "bibliography-mark"), (Object)bibliographyEntry));
							break;
						
						case 120:
							EmptyChartElement emptyChartElement = new EmptyChartElement(reader);
							// The last three element entries, 120 to 122, use the presentation
							// prefix for header, footer and date-time.
							items.addItem(new NamedChoice(StringExtensions.concatAll("presentation:", "header"), (Object)emptyChartElement));
							break;
						
						case 121:
							PlainElement3 plainElement3 = new PlainElement3(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("presentation:", "footer"), (Object)plainElement3));
							break;
						
						case 122:
							DirectionElement3 directionElement3 = new DirectionElement3(reader);
							items.addItem(new NamedChoice(StringExtensions.concatAll("presentation:", "date-time"), (Object)directionElement3));
							break;
						
						default:
							// Unknown elements, and any element whose name lands on indices 123 to
							// 125, are skipped with their whole subtree and leave no item. They
							// are therefore absent from a later writeXml.
							reader.skipElement();
							// The skip already leaves the reader past the skipped element, on the
							// next node, so the flag stops the next loop test from reading past
							// that node unseen.
							isItemRead = true;
							break;
					}
					
					// Ends the element case of the outer switch; without it, control would fall
					// into the text cases and add a _TEXT item for the element.
					break;
				
				// whitespace, significant whitespace and text
				case 13:
				// Text, whitespace and significant whitespace are all kept, so indentation between
				// child elements becomes _TEXT items and is written back as is by writeXml.
				case 14:
				case 3:
					// Each text node the reader reports becomes its own item; nothing joins
					// neighbouring text runs into one string.
					String s = reader.getValue();
					items.addItem(new NamedChoice("_TEXT", (Object)s));
					break;
			}
		}
	}

	/**
	 * Reads the span's attributes into styleName and classNames and discards all others, so
	 * attributes other than these two are not kept for writeXml. If the same attribute matches
	 * twice, the later value overwrites the earlier one.
	 */
	private void readStyleAttributes(XmlReader reader)
	{
		// moveToNextAttribute walks the attributes of the current element and returns false after
		// the last one, leaving the reader on an attribute; that is why moveToElement follows the
		// loop.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carrying the xmlns prefix are skipped before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			// Records whether the literal attribute name already matched, so the fallback lookup
			// below runs only when it did not.
			boolean elementType = false;
			
			// First try uses the attribute's name as written: text:style-name gives 123 and
			// text:class-names gives 124. Any other index, element names included, falls through
			// with the flag still false.
			switch (knownElements.get(reader.getName()))
			{
				case 123:
					styleName = reader.getValue();
					elementType = true;
					break;
				
				case 124:
					classNames = reader.getValue();
					elementType = true;
					break;
			}
			
			if (!elementType)
			{
				// Fallback: the name produced by the inherited resolveQualifiedName for the
				// current attribute is looked up in the same table. An attribute whose written
				// name differs can still reach styleName or classNames if that helper yields
				// text:style-name or text:class-names.
				switch (knownElements.get(resolveQualifiedName(reader)))
				{
					case 123:
						styleName = reader.getValue();
						break;
					
					case 124:
						classNames = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node; the isEmptyElement and
		// read() calls in readXml assume that position.
		reader.moveToElement();
	}

	/**
	 * Builds a span straight from a reader through the inherited readFrom; the reader must be on
	 * the span's start element. readXml uses this constructor for nested spans.
	 */
	public SpanElement(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty span through the inherited resetState, for code that fills it through
	 * setStyleName and the item factory instead of from XML.
	 */
	public SpanElement()
	{
		resetState();
	}

	@Override
	protected void initializeLists()
	{
		// Creates the empty content list. This is the only assignment to items in this class, so
		// it has to run before readXml, createItem or writeXml touch the list.
		items = new GenericList<NamedChoice>();
	}

	@Override
	protected void initializeDelegates()
	{
		// Installs the factory that outside code uses to add children by name. The anonymous
		// delegate holds a reference to this span, so items it creates land in this instance's
		// list.
		itemFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				// A fixed identifier string for the delegate; nothing in this class reads it.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SpanElementData.AddMixedContentElementInternal(System.String)";
			}
			@Override
			public NamedChoice createPosition(String name)
			{
				// Forwards to createItem, which both creates and appends. A caller must not add
				// the returned item to the list again, or it would be written twice.
				return createItem(name);
			}
		};
	}

	/**
	 * No scalar defaults are set: styleName and classNames start as null, which writeXml treats as
	 * absent attributes.
	 */
	@Override
	protected void initializeValues()
	{
	}

	/**
	 * Writes the span as an element named by the caller's prefix and local name, then its non-null
	 * attributes, then every item in list order, and closes it. The caller chooses the name, which
	 * is how a parent writes a nested span as text:span. Example: styleName T1 with items _TEXT
	 * "Hello ", text:tab and _TEXT "world" writes a span carrying text:style-name T1 that contains
	 * Hello, a tab child, and world.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String baseLocalName)
	{
		// The namespace argument is null, so the writer is given only the prefix and local name
		// for the start tag.
		writer.writeStartElement(prefix, baseLocalName, null);
		
		// Null means absent: a span with no style attribute gets none written, while an empty
		// string is still written as an empty attribute.
		if (styleName != null)
		{
			// The attribute is written under the fixed name text:style-name, whatever name the
			// attribute had when it was read.
			writer.writeAttributeString("text:style-name", styleName);
		}
		
		if (classNames != null)
		{
			writer.writeAttributeString("text:class-names", classNames);
		}
		
		// Items are written in list order. This preserves the document order readXml produced and
		// interleaves text with child elements as read.
		Iterator enumerator = items.getIterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Each item's stored name is looked up again in knownElements. The case reached
				// decides both the cast and the prefix and local name handed to the child's
				// writeXml, so a value whose type disagrees with its name throws a
				// ClassCastException here.
				NamedChoice item = (NamedChoice)enumerator.next();
				// Any index without a case here, 123 and 124 among them, writes nothing, and that
				// item is left out of the output.
				switch (knownElements.get(item.getName()))
				{
					// Case numbers mirror readXml and createItem; for index 0, the stored
					// ColumnsElement writes itself as text:s.
					case 0:
						((ColumnsElement)item.getValue()).writeXml("text", writer, "s");
						break;
					
					case 1:
						((TextTabRefElement)item.getValue()).writeXml("text", writer, "tab");
						break;
					
					case 2:
						((EmptyStyleElement)item.getValue())
							.writeXml("text", writer, "line-break");
						break;
					
					case 3:
						((PlainElement2)item.getValue())
							.writeXml("text", writer, "soft-page-break");
						break;
					
					// A nested span writes itself recursively under text:span, producing its own
					// attributes and items inside this element.
					case 4:
						((SpanElement)item.getValue())
							.writeXml("text", writer, "span");
						break;
					
					case 5:
						((Hyperlink2)item.getValue()).writeXml("text", writer, "a");
						break;
					
					case 6:
						((TextNameElement2)item.getValue())
							.writeXml("text", writer, "bookmark");
						break;
					
					case 7:
						((TextNameElementAlt)item.getValue())
							.writeXml("text", writer, "bookmark-start");
						break;
					
					case 8:
						((TextNameElementCopy)item.getValue())
							.writeXml("text", writer, "bookmark-end");
						break;
					
					case 9:
						((TextNameElement3)item.getValue())
							.writeXml("text", writer, "reference-mark");
						break;
					
					case 10:
						((TextNameElement)item.getValue())
							.writeXml("text", writer, "reference-mark-start");
						break;
					
					case 11:
						((NameRefElement)item.getValue())
							.writeXml("text", writer, "reference-mark-end");
						break;
					
					case 12:
						((Note)item.getValue()).writeXml("text", writer, "note");
						break;
					
					case 13:
						((Ruby)item.getValue()).writeXml("text", writer, "ruby");
						break;
					
					case 14:
						((AnnotationElement)item.getValue())
							.writeXml("office", writer, "annotation");
						break;
					
					case 15:
						((ChangeIdElement)item.getValue())
							.writeXml("text", writer, "change-marks");
						break;
					
					case 16:
						((RectElement)item.getValue()).writeXml("draw", writer, "rect");
						break;
					
					case 17:
						((LineElement)item.getValue()).writeXml("draw", writer, "line");
						break;
					
					case 18:
						((PolylineElement)item.getValue())
							.writeXml("draw", writer, "polyline");
						break;
					
					case 19:
						((PolygonElement)item.getValue())
							.writeXml("draw", writer, "polygon");
						break;
					
					case 20:
						((RegularPolygonElement)item.getValue())
							.writeXml("draw", writer, "regular-polygon");
						break;
					
					case 21:
						((OdfDrawPathElementData)item.getValue())
							.writeXml("draw", writer, "path");
						break;
					
					case 22:
						((ShapeElement)item.getValue())
							.writeXml("draw", writer, "circle");
						break;
					
					case 23:
						((EllipseElement)item.getValue())
							.writeXml("draw", writer, "ellipse");
						break;
					
					case 24:
						((GroupElement)item.getValue()).writeXml("draw", writer, "g");
						break;
					
					case 25:
						((DrawPageAttributes)item.getValue())
							.writeXml("draw", writer, "page-thumbnail");
						break;
					
					case 26:
						((DrawFrameElement)item.getValue())
							.writeXml("draw", writer, "frame");
						break;
					
					case 27:
						((MeasureElement)item.getValue())
							.writeXml("draw", writer, "measure");
						break;
					
					case 28:
						((DrawCaptionElement)item.getValue())
							.writeXml("draw", writer, "caption");
						break;
					
					case 29:
						((OdfConnector)item.getValue())
							.writeXml("draw", writer, "connector");
						break;
					
					case 30:
						((ControlElement)item.getValue())
							.writeXml("draw", writer, "control");
						break;
					
					case 31:
						((Scene3D)item.getValue()).writeXml("dr3d", writer, "scene");
						break;
					
					case 32:
						((CustomShapeElement)item.getValue())
							.writeXml("draw", writer, "custom-shape");
						break;
					
					// Index 33, draw:a, is written by FrameElement with the draw prefix, separate
					// from the text:a entry at index 5.
					case 33:
						((FrameElement)item.getValue())
							.writeXml("draw", writer, "a");
						break;
					
					case 34:
						((TextDateField)item.getValue())
							.writeXml("text", writer, "date");
						break;
					
					case 35:
						((TimeField)item.getValue())
							.writeXml("text", writer, "time");
						break;
					
					case 36:
						((PageNumberStyleElement)item.getValue())
							.writeXml("text", writer, "page-number");
						break;
					
					case 37:
						((PageSelectElement)item.getValue())
							.writeXml("text", writer, "page-continuation");
						break;
					
					case 38:
						((FixedTextSpan)item.getValue())
							.writeXml("text", writer, "sender-firstname");
						break;
					
					case 39:
						((FixedTextHeading)item.getValue())
							.writeXml("text", writer, "sender-lastname");
						break;
					
					case 40:
						((FixedTextParagraph)item.getValue())
							.writeXml("text", writer, "sender-initials");
						break;
					
					case 41:
						((FixedTextRunProperties)item.getValue())
							.writeXml("text", writer, "sender-title");
						break;
					
					case 42:
						((FixedTextFrame)item.getValue())
							.writeXml("text", writer, "sender-position");
						break;
					
					case 43:
						((FixedTextItem)item.getValue())
							.writeXml("text", writer, "sender-email");
						break;
					
					case 44:
						((FixedTextList)item.getValue())
							.writeXml("text", writer, "sender-phone-private");
						break;
					
					case 45:
						((FixedTextStyle)item.getValue())
							.writeXml("text", writer, "sender-fax");
						break;
					
					case 46:
						((FixedTextNode)item.getValue())
							.writeXml("text", writer, "sender-company");
						break;
					
					case 47:
						((FixedTextTable)item.getValue())
							.writeXml("text", writer, "sender-phone-work");
						break;
					
					case 48:
						((FixedTextProperties)item.getValue())
							.writeXml("text", writer, "sender-street");
						break;
					
					case 49:
						((FixedTextField)item.getValue())
							.writeXml("text", writer, "sender-city");
						break;
					
					case 50:
						((FixedTextNote)item.getValue())
							.writeXml("text", writer, "sender-postal-code");
						break;
					
					case 51:
						((FixedTextValue)item.getValue())
							.writeXml("text", writer, "sender-country");
						break;
					
					case 52:
						((FixedTextLink)item.getValue())
							.writeXml("text", writer, "sender-state-or-province");
						break;
					
					case 53:
						((FixedTextAltElementData)item.getValue())
							.writeXml("text", writer, "author-name");
						break;
					
					case 54:
						((FixedTextElementData)item.getValue())
							.writeXml("text", writer, "author-initials");
						break;
					
					case 55:
						((OutlineLevelElement)item.getValue())
							.writeXml("text", writer, "chapter");
						break;
					
					case 56:
						((FixedDisplay)item.getValue())
							.writeXml("text", writer, "file-name");
						break;
					
					case 57:
						((TextDisplay)item.getValue())
							.writeXml("text", writer, "template-name");
						break;
					
					case 58:
						// Sheet-name items hold a String, so the inherited writeText emits the
						// text:sheet-name element around it instead of delegating to a child
						// object; the final argument is passed as false.
						writeText("text", writer, "sheet-name", (String)item.getValue(), false);
						break;
					
					case 59:
						((TableCell2)item.getValue())
							.writeXml("text", writer, "variable-set");
						break;
					
					case 60:
						((DisplayField)item.getValue())
							.writeXml("text", writer, "variable-get");
						break;
					
					case 61:
						((UserFieldDecl)item.getValue())
							.writeXml("text", writer, "variable-input");
						break;
					
					case 62:
						((SequenceField)item.getValue())
							.writeXml("text", writer, "user-field-get");
						break;
					
					case 63:
						((NamedDescription)item.getValue())
							.writeXml("text", writer, "user-field-input");
						break;
					
					case 64:
						((SequenceDecl)item.getValue())
							.writeXml("text", writer, "sequence");
						break;
					
					case 65:
						((CellValue)item.getValue()).writeXml("text", writer, "expression");
						break;
					
					case 66:
						((TextDescription)item.getValue())
							.writeXml("text", writer, "text-input");
						break;
					
					case 67:
						((TextFixedFlagElement)item.getValue())
							.writeXml("text", writer, "initial-creator");
						break;
					
					case 68:
						((FixedDateField)item.getValue())
							.writeXml("text", writer, "creation-date");
						break;
					
					case 69:
						((FixedTimeField)item.getValue())
							.writeXml("text", writer, "creation-time");
						break;
					
					case 70:
						((FixedTextElement)item.getValue())
							.writeXml("text", writer, "description");
						break;
					
					case 71:
						((FieldValueData)item.getValue())
							.writeXml("text", writer, "user-defined");
						break;
					
					case 72:
						((TimeFieldElement)item.getValue())
							.writeXml("text", writer, "print-time");
						break;
					
					case 73:
						((DateFieldElement)item.getValue())
							.writeXml("text", writer, "print-date");
						break;
					
					case 74:
						((FixedTextElement2)item.getValue())
							.writeXml("text", writer, "printed-by");
						break;
					
					case 75:
						((FixedTextField2)item.getValue())
							.writeXml("text", writer, "title");
						break;
					
					case 76:
						((TextFixedElement)item.getValue())
							.writeXml("text", writer, "subject");
						break;
					
					case 77:
						((FixedTextFlagElement)item.getValue())
							.writeXml("text", writer, "keywords");
						break;
					
					case 78:
						((FixedTextElementCopy)item.getValue())
							.writeXml("text", writer, "editing-cycles");
						break;
					
					case 79:
						((TextDateElement)item.getValue())
							.writeXml("text", writer, "editing-duration");
						break;
					
					case 80:
						((TimeFieldElement2)item.getValue())
							.writeXml("text", writer, "modification-time");
						break;
					
					case 81:
						((DateFieldElement2)item.getValue())
							.writeXml("text", writer, "modification-date");
						break;
					
					case 82:
						((FixedField)item.getValue())
							.writeXml("text", writer, "creator");
						break;
					
					case 83:
						((NumberFormatElement2)item.getValue())
							.writeXml("text", writer, "page-count");
						break;
					
					case 84:
						((NumberFormatElement3)item.getValue())
							.writeXml("text", writer, "paragraph-count");
						break;
					
					case 85:
						((NumberFormatElement4)item.getValue())
							.writeXml("text", writer, "word-count");
						break;
					
					case 86:
						((NumberFormatElement)item.getValue())
							.writeXml("text", writer, "character-count");
						break;
					
					case 87:
						((TextNumberFormatElement)item.getValue())
							.writeXml("text", writer, "table-count");
						break;
					
					case 88:
						((NumberingStyle)item.getValue())
							.writeXml("text", writer, "image-count");
						break;
					
					case 89:
						((NumFormatStyle)item.getValue())
							.writeXml("text", writer, "object-count");
						break;
					
					case 90:
						((TextDatabaseDisplay)item.getValue())
							.writeXml("text", writer, "database-display");
						break;
					
					case 91:
						((DatabaseTableSource2)item.getValue())
							.writeXml("text", writer, "database-next");
						break;
					
					case 92:
						((DatabaseRowSelect)item.getValue())
							.writeXml("text", writer, "database-row-select");
						break;
					
					case 93:
						((DatabaseTableSource)item.getValue())
							.writeXml("text", writer, "database-row-number");
						break;
					
					case 94:
						((DatabaseTableField)item.getValue())
							.writeXml("text", writer, "database-name");
						break;
					
					case 95:
						((TextPageSettings)item.getValue())
							.writeXml("text", writer, "page-variable-set");
						break;
					
					case 96:
						((StyleNumFormat)item.getValue())
							.writeXml("text", writer, "page-variable-get");
						break;
					
					case 97:
						((PlaceholderElement)item.getValue())
							.writeXml("text", writer, "placeholder");
						break;
					
					case 98:
						((ConditionField)item.getValue())
							.writeXml("text", writer, "conditional-text");
						break;
					
					case 99:
						((ConditionalValue)item.getValue())
							.writeXml("text", writer, "hidden-text");
						break;
					
					case 100:
						((ReferenceRef)item.getValue())
							.writeXml("text", writer, "reference-ref");
						break;
					
					case 101:
						((ReferenceElement)item.getValue())
							.writeXml("text", writer, "bookmark-ref");
						break;
					
					case 102:
						((NoteReference)item.getValue())
							.writeXml("text", writer, "note-ref");
						break;
					
					case 103:
						((SequenceRef)item.getValue())
							.writeXml("text", writer, "sequence-ref");
						break;
					
					case 104:
						((HyperlinkElement)item.getValue())
							.writeXml("text", writer, "script");
						break;
					
					case 105:
						((MacroExecution)item.getValue())
							.writeXml("text", writer, "execute-macro");
						break;
					
					case 106:
						((HiddenCondition)item.getValue())
							.writeXml("text", writer, "hidden-paragraph");
						break;
					
					case 107:
						((ConnectionNameField)item.getValue())
							.writeXml("text", writer, "dde-connection");
						break;
					
					// text:measure at 108 is written by TextKindElement with the text prefix,
					// while draw:measure at 27 goes through MeasureElement. Each keeps its own
					// prefix because the stored name decided the index.
					case 108:
						((TextKindElement)item.getValue())
							.writeXml("text", writer, "measure");
						break;
					
					case 109:
						((TextFormulaElement)item.getValue())
							.writeXml("text", writer, "table-formula");
						break;
					
					case 110:
						((IdOutlineEntry)item.getValue())
							.writeXml("text", writer, "toc-mark-start");
						break;
					
					case 111:
						((IdMarker)item.getValue())
							.writeXml("text", writer, "toc-mark-end");
						break;
					
					case 112:
						((StringOutlineEntry)item.getValue())
							.writeXml("text", writer, "toc-mark");
						break;
					
					case 113:
						((UserIndexMarkStartElement)item.getValue())
							.writeXml("text", writer, "user-index-mark-start");
						break;
					
					case 114:
						((UserIndexMarkEndElement)item.getValue())
							.writeXml("text", writer, "user-index-mark-end");
						break;
					
					case 115:
						((UserIndexMarkElement)item.getValue())
							.writeXml("text", writer, "user-index-mark");
						break;
					
					case 116:
						((IndexMarkReference)item.getValue())
							.writeXml("text", writer, "alphabetical-index-mark-start");
						break;
					
					case 117:
						((IndexIdMark)item.getValue())
							.writeXml("text", writer, "alphabetical-index-mark-end");
						break;
					
					case 118:
						((IndexEntryKeys)item.getValue())
							.writeXml("text", writer, "alphabetical-index-mark");
						break;
					
					case 119:
						((BibliographyEntry)item.getValue())
							.writeXml("text", writer, "bibliography-mark");
						break;
					
					case 120:
						((EmptyChartElement)item.getValue())
							.writeXml("presentation", writer, "header");
						break;
					
					case 121:
						((PlainElement3)item.getValue())
							.writeXml("presentation", writer, "footer");
						break;
					
					case 122:
						((DirectionElement3)item.getValue())
							.writeXml("presentation", writer, "date-time");
						break;
					
					case 125:
						// _TEXT items are written as character content at the position they hold
						// in the list, between the neighbouring child elements.
						writer.writeString((String)item.getValue());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally when it implements Disposable, so it is released
			// even if a child's writeXml throws; an iterator that is not Disposable skips this
			// step.
			if (TypeHelper.isInstanceOf((Object)enumerator, Disposable.class))
			{
				((Disposable)((enumerator instanceof Disposable) ? enumerator : null)).dispose();
			}
		}
		// Closes the span only after all items. If an exception escapes the loop, this line is not
		// reached and the element stays open in the writer.
		writer.writeEndElement();
	}

	/**
	 * Returns the factory installed by initializeDelegates; until that hook has run, the field is
	 * null.
	 */
	public final NamedChoice.CreatorDelegate getItemFactory()
	{
		return itemFactory;
	}
	/**
	 * Assigned only in initializeDelegates.
	 */
	private NamedChoice.CreatorDelegate itemFactory;
	
	/**
	 * Creates a default child for a qualified name, appends it to items, and returns it so the
	 * caller can fill it in. Example: createItem("text:tab") looks up 1, appends a text:tab entry
	 * holding a new TextTabRefElement, and returns that entry; calling it twice appends two
	 * entries.
	 */
	private NamedChoice createItem(String name)
	{
		NamedChoice result;
		// Uses the same index scheme as readXml and writeXml, so the name given here must be an
		// exact table entry, prefix included.
		switch (knownElements.get(name))
		{
			case 0:
				// Each child is made with its no-argument constructor, so it starts in its default
				// state rather than from XML.
				result = new NamedChoice(StringExtensions.concatAll("text:", "s"), new ColumnsElement());
				break;
			
			case 1:
				result = new NamedChoice(StringExtensions.concatAll("text:", "tab"), new TextTabRefElement());
				break;
			
			case 2:
				result = new NamedChoice(StringExtensions.concatAll("text:", "line-break"), new EmptyStyleElement());
				break;
			
			case 3:
				result = new NamedChoice(StringExtensions.concatAll("text:", "soft-page-break"), new PlainElement2());
				break;
			
			case 4:
				// A nested span made here starts empty through the default constructor; content is
				// then added through that child's own item factory.
				result = new NamedChoice(StringExtensions.concatAll("text:", "span"), new SpanElement());
				break;
			
			case 5:
				result = new NamedChoice(StringExtensions.concatAll("text:", "a"), new Hyperlink2());
				break;
			
			case 6:
				result = new NamedChoice(StringExtensions.concatAll("text:", "bookmark"), new TextNameElement2());
				break;
			
			case 7:
				result = new NamedChoice(StringExtensions.concatAll("text:", "bookmark-start"), new TextNameElementAlt());
				break;
			
			case 8:
				result = new NamedChoice(StringExtensions.concatAll("text:", "bookmark-end"), new TextNameElementCopy());
				break;
			
			case 9:
				result = new NamedChoice(StringExtensions.concatAll("text:", "reference-mark"), new TextNameElement3());
				break;
			
			case 10:
				result = new NamedChoice(StringExtensions.concatAll("text:", "reference-mark-start"), new TextNameElement());
				break;
			
			case 11:
				result = new NamedChoice(StringExtensions.concatAll("text:", "reference-mark-end"), new NameRefElement());
				break;
			
			case 12:
				result = new NamedChoice(StringExtensions.concatAll("text:", "note"), new Note());
				break;
			
			case 13:
				result = new NamedChoice(StringExtensions.concatAll("text:", "ruby"), new Ruby());
				break;
			
			case 14:
				result = new NamedChoice(StringExtensions.concatAll("office:", "annotation"), new AnnotationElement());
				break;
			
			case 15:
				result = new NamedChoice(StringExtensions.concatAll("text:", "change-marks"), new ChangeIdElement());
				break;
			
			case 16:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "rect"), new RectElement());
				break;
			
			case 17:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "line"), new LineElement());
				break;
			
			case 18:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "polyline"), new PolylineElement());
				break;
			
			case 19:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "polygon"), new PolygonElement());
				break;
			
			case 20:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "regular-polygon"), new RegularPolygonElement());
				break;
			
			case 21:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "path"), new OdfDrawPathElementData());
				break;
			
			case 22:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "circle"), new ShapeElement());
				break;
			
			case 23:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "ellipse"), new EllipseElement());
				break;
			
			case 24:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "g"), new GroupElement());
				break;
			
			case 25:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "page-thumbnail"), new DrawPageAttributes());
				break;
			
			case 26:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "frame"), new DrawFrameElement());
				break;
			
			case 27:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "measure"), new MeasureElement());
				break;
			
			case 28:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "caption"), new DrawCaptionElement());
				break;
			
			case 29:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "connector"), new OdfConnector());
				break;
			
			case 30:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "control"), new ControlElement());
				break;
			
			case 31:
				result = new NamedChoice(StringExtensions.concatAll("dr3d:", "scene"), new Scene3D());
				break;
			
			case 32:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "custom-shape"), new CustomShapeElement());
				break;
			
			case 33:
				result = new NamedChoice(StringExtensions.concatAll("draw:", "a"), new FrameElement());
				break;
			
			case 34:
				result = new NamedChoice(StringExtensions.concatAll("text:", "date"), new TextDateField());
				break;
			
			case 35:
				result = new NamedChoice(StringExtensions.concatAll("text:", "time"), new TimeField());
				break;
			
			case 36:
				result = new NamedChoice(StringExtensions.concatAll("text:", "page-number"), new PageNumberStyleElement());
				break;
			
			case 37:
				result = new NamedChoice(StringExtensions.concatAll("text:", "page-continuation"), new PageSelectElement());
				break;
			
			case 38:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-firstname"), new FixedTextSpan());
				break;
			
			case 39:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-lastname"), new FixedTextHeading());
				break;
			
			case 40:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-initials"), new FixedTextParagraph());
				break;
			
			case 41:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-title"), new FixedTextRunProperties());
				break;
			
			case 42:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-position"), new FixedTextFrame());
				break;
			
			case 43:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-email"), new FixedTextItem());
				break;
			
			case 44:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-phone-private"), new FixedTextList());
				break;
			
			case 45:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-fax"), new FixedTextStyle());
				break;
			
			case 46:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-company"), new FixedTextNode());
				break;
			
			case 47:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-phone-work"), new FixedTextTable());
				break;
			
			case 48:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-street"), new FixedTextProperties());
				break;
			
			case 49:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-city"), new FixedTextField());
				break;
			
			case 50:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-postal-code"), new FixedTextNote());
				break;
			
			case 51:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-country"), new FixedTextValue());
				break;
			
			case 52:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sender-state-or-province"), new FixedTextLink());
				break;
			
			case 53:
				result = new NamedChoice(StringExtensions.concatAll("text:", "author-name"), new FixedTextAltElementData());
				break;
			
			case 54:
				result = new NamedChoice(StringExtensions.concatAll("text:", "author-initials"), new FixedTextElementData());
				break;
			
			case 55:
				result = new NamedChoice(StringExtensions.concatAll("text:", "chapter"), new OutlineLevelElement());
				break;
			
			case 56:
				result = new NamedChoice(StringExtensions.concatAll("text:", "file-name"), new FixedDisplay());
				break;
			
			case 57:
				result = new NamedChoice(StringExtensions.concatAll("text:", "template-name"), new TextDisplay());
				break;
			
			case 58:
				// Sheet-name starts as an empty string, the same value readXml keeps for an empty
				// text:sheet-name element.
				result = new NamedChoice(StringExtensions.concatAll("text:", "sheet-name"), (Object)StringExtensions.Empty);
				break;
			
			case 59:
				result = new NamedChoice(StringExtensions.concatAll("text:", "variable-set"), new TableCell2());
				break;
			
			case 60:
				result = new NamedChoice(StringExtensions.concatAll("text:", "variable-get"), new DisplayField());
				break;
			
			case 61:
				result = new NamedChoice(StringExtensions.concatAll("text:", "variable-input"), new UserFieldDecl());
				break;
			
			case 62:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-field-get"), new SequenceField());
				break;
			
			case 63:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-field-input"), new NamedDescription());
				break;
			
			case 64:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sequence"), new SequenceDecl());
				break;
			
			case 65:
				result = new NamedChoice(StringExtensions.concatAll("text:", "expression"), new CellValue());
				break;
			
			case 66:
				result = new NamedChoice(StringExtensions.concatAll("text:", "text-input"), new TextDescription());
				break;
			
			case 67:
				result = new NamedChoice(StringExtensions.concatAll("text:", "initial-creator"), new TextFixedFlagElement());
				break;
			
			case 68:
				result = new NamedChoice(StringExtensions.concatAll("text:", "creation-date"), new FixedDateField());
				break;
			
			case 69:
				result = new NamedChoice(StringExtensions.concatAll("text:", "creation-time"), new FixedTimeField());
				break;
			
			case 70:
				result = new NamedChoice(StringExtensions.concatAll("text:", "description"), new FixedTextElement());
				break;
			
			case 71:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-defined"), new FieldValueData());
				break;
			
			case 72:
				result = new NamedChoice(StringExtensions.concatAll("text:", "print-time"), new TimeFieldElement());
				break;
			
			case 73:
				result = new NamedChoice(StringExtensions.concatAll("text:", "print-date"), new DateFieldElement());
				break;
			
			case 74:
				result = new NamedChoice(StringExtensions.concatAll("text:", "printed-by"), new FixedTextElement2());
				break;
			
			case 75:
				result = new NamedChoice(StringExtensions.concatAll("text:", "title"), new FixedTextField2());
				break;
			
			case 76:
				result = new NamedChoice(StringExtensions.concatAll("text:", "subject"), new TextFixedElement());
				break;
			
			case 77:
				result = new NamedChoice(StringExtensions.concatAll("text:", "keywords"), new FixedTextFlagElement());
				break;
			
			case 78:
				result = new NamedChoice(StringExtensions.concatAll("text:", "editing-cycles"), new FixedTextElementCopy());
				break;
			
			case 79:
				result = new NamedChoice(StringExtensions.concatAll("text:", "editing-duration"), new TextDateElement());
				break;
			
			case 80:
				result = new NamedChoice(StringExtensions.concatAll("text:", "modification-time"), new TimeFieldElement2());
				break;
			
			case 81:
				result = new NamedChoice(StringExtensions.concatAll("text:", "modification-date"), new DateFieldElement2());
				break;
			
			case 82:
				result = new NamedChoice(StringExtensions.concatAll("text:", "creator"), new FixedField());
				break;
			
			case 83:
				result = new NamedChoice(StringExtensions.concatAll("text:", "page-count"), new NumberFormatElement2());
				break;
			
			case 84:
				result = new NamedChoice(StringExtensions.concatAll("text:", "paragraph-count"), new NumberFormatElement3());
				break;
			
			case 85:
				result = new NamedChoice(StringExtensions.concatAll("text:", "word-count"), new NumberFormatElement4());
				break;
			
			case 86:
				result = new NamedChoice(StringExtensions.concatAll("text:", "character-count"), new NumberFormatElement());
				break;
			
			case 87:
				result = new NamedChoice(StringExtensions.concatAll("text:", "table-count"), new TextNumberFormatElement());
				break;
			
			case 88:
				result = new NamedChoice(StringExtensions.concatAll("text:", "image-count"), new NumberingStyle());
				break;
			
			case 89:
				result = new NamedChoice(StringExtensions.concatAll("text:", "object-count"), new NumFormatStyle());
				break;
			
			case 90:
				result = new NamedChoice(StringExtensions.concatAll("text:", "database-display"), new TextDatabaseDisplay());
				break;
			
			case 91:
				result = new NamedChoice(StringExtensions.concatAll("text:", "database-next"), new DatabaseTableSource2());
				break;
			
			case 92:
				result = new NamedChoice(StringExtensions.concatAll("text:", "database-row-select"), new DatabaseRowSelect());
				break;
			
			case 93:
				result = new NamedChoice(StringExtensions.concatAll("text:", "database-row-number"), new DatabaseTableSource());
				break;
			
			case 94:
				result = new NamedChoice(StringExtensions.concatAll("text:", "database-name"), new DatabaseTableField());
				break;
			
			case 95:
				result = new NamedChoice(StringExtensions.concatAll("text:", "page-variable-set"), new TextPageSettings());
				break;
			
			case 96:
				result = new NamedChoice(StringExtensions.concatAll("text:", "page-variable-get"), new StyleNumFormat());
				break;
			
			case 97:
				result = new NamedChoice(StringExtensions.concatAll("text:", "placeholder"), new PlaceholderElement());
				break;
			
			case 98:
				result = new NamedChoice(StringExtensions.concatAll("text:", "conditional-text"), new ConditionField());
				break;
			
			case 99:
				result = new NamedChoice(StringExtensions.concatAll("text:", "hidden-text"), new ConditionalValue());
				break;
			
			case 100:
				result = new NamedChoice(StringExtensions.concatAll("text:", "reference-ref"), new ReferenceRef());
				break;
			
			case 101:
				result = new NamedChoice(StringExtensions.concatAll("text:", "bookmark-ref"), new ReferenceElement());
				break;
			
			case 102:
				result = new NamedChoice(StringExtensions.concatAll("text:", "note-ref"), new NoteReference());
				break;
			
			case 103:
				result = new NamedChoice(StringExtensions.concatAll("text:", "sequence-ref"), new SequenceRef());
				break;
			
			case 104:
				result = new NamedChoice(StringExtensions.concatAll("text:", "script"), new HyperlinkElement());
				break;
			
			case 105:
				result = new NamedChoice(StringExtensions.concatAll("text:", "execute-macro"), new MacroExecution());
				break;
			
			case 106:
				result = new NamedChoice(StringExtensions.concatAll("text:", "hidden-paragraph"), new HiddenCondition());
				break;
			
			case 107:
				result = new NamedChoice(StringExtensions.concatAll("text:", "dde-connection"), new ConnectionNameField());
				break;
			
			case 108:
				result = new NamedChoice(StringExtensions.concatAll("text:", "measure"), new TextKindElement());
				break;
			
			case 109:
				result = new NamedChoice(StringExtensions.concatAll("text:", "table-formula"), new TextFormulaElement());
				break;
			
			case 110:
				result = new NamedChoice(StringExtensions.concatAll("text:", "toc-mark-start"), new IdOutlineEntry());
				break;
			
			case 111:
				result = new NamedChoice(StringExtensions.concatAll("text:", "toc-mark-end"), new IdMarker());
				break;
			
			case 112:
				result = new NamedChoice(StringExtensions.concatAll("text:", "toc-mark"), new StringOutlineEntry());
				break;
			
			case 113:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark-start"),
											new UserIndexMarkStartElement());
				break;
			
			case 114:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark-end"), new UserIndexMarkEndElement());
				break;
			
			case 115:
				result = new NamedChoice(StringExtensions.concatAll("text:", "user-index-mark"), new UserIndexMarkElement());
				break;
			
			case 116:
				result = new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark-start"), new IndexMarkReference());
				break;
			
			case 117:
				result = new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark-end"), new IndexIdMark());
				break;
			
			case 118:
				result = new NamedChoice(StringExtensions.concatAll("text:", "alphabetical-index-mark"), new IndexEntryKeys());
				break;
			
			case 119:
				result = new NamedChoice(StringExtensions.concatAll("text:", "bibliography-mark"), new BibliographyEntry());
				break;
			
			case 120:
				result = new NamedChoice(StringExtensions.concatAll("presentation:", "header"), new EmptyChartElement());
				break;
			
			case 121:
				result = new NamedChoice(StringExtensions.concatAll("presentation:", "footer"), new PlainElement3());
				break;
			
			case 122:
				result = new NamedChoice(StringExtensions.concatAll("presentation:", "date-time"), new DirectionElement3());
				break;
			
			case 125:
				// An empty text run stored under the _TEXT pseudo-name; writeXml writes its string
				// as character content.
				result = new NamedChoice("_TEXT", (Object)StringExtensions.Empty);
				break;
			
			default:
				// Unknown names, and the attribute names at 123 and 124, throw before anything is
				// appended, so a failed call leaves items unchanged.
				throw new BaseException(StringExtensions.concatAll("Wrong element: ", name));
		}
		
		// Appended at the end, so children created this way follow any content already present, in
		// call order.
		items.addItem(result);
		// The same entry that now sits in items is returned, so changes made through it are seen
		// by writeXml.
		return result;
	}

	/**
	 * Returns the text:style-name value as read or set; it is null when the attribute was absent
	 * and nothing was set.
	 */
	public final String getStyleName()
	{
		return styleName;
	}
	/**
	 * Passing null removes the attribute from the next writeXml; no check is made on the value.
	 */
	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/**
	 * Returns the items as an array in list order, each entry a name paired with either a child
	 * object or a String.
	 */
	public final NamedChoice[] getItemArray()
	{
		return items.toArray(new NamedChoice[0]);
	}
}
