/*
 * Holds one paragraph-like ODF element as four optional attributes plus an ordered list of mixed
 * content: child elements of 123 kinds, sheet-name strings and text runs. readXml fills this state
 * from an XmlReader. readAttributes takes the attributes first, then each child element is matched
 * by its prefixed name against one shared name table and built by its own class. writeXml walks
 * the list in order and writes it back. createElement, reached through the factory delegate,
 * appends an empty child of a named kind. The table's indices tie these three switches together,
 * so each index must give the same name and value type in every one of them.
 */
package com.belvovio.signature.internal.embedded.office.presentation.format.odf;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.embedded.office.presentation.format.util.NameTable;
import com.belvovio.signature.internal.embedded.office.presentation.format.util.TypeHelper;
import com.belvovio.signature.internal.embedded.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Uses ShapeElementBase for readFrom, resetState, resolveQualifiedName and writeText, and
 * overrides its init hooks to supply the child list, the factory delegate and the (empty)
 * defaults. The element's own name is not kept: readXml takes it from the reader only to find the
 * closing tag, and writeXml takes prefix and local name from its caller. The same class can
 * therefore be written under a different name than the one it was read from.
 */
public class ParagraphElement extends ShapeElementBase
{


    /**
     * Value of the text:style-name attribute, index 123 in elementNames, or null. Null means the
     * attribute was absent on input or never set, and writeXml then omits it. An empty string is
     * not null, so it is written as an empty attribute.
     */
    private String styleName;
    /**
     * Value of text:class-names, index 124, kept as the one raw string the reader returned and not
     * split into separate names. Follows the same null rule as styleName: null is omitted on
     * write.
     */
    private String classNames;
    /**
     * Value of text:cond-style-name, index 125, or null when absent; written back only when
     * non-null.
     */
    private String condStyleName;
    /**
     * Value of the text:id attribute, index 126, or null when absent. It is written back under the
     * same fixed name text:id.
     */
    private String elementId;
	/**
	 * Mixed content in document order. Each NamedChoice pairs a qualified name from elementNames,
	 * for example "text:span", or the pseudo-name "_TEXT" with a value. That value is an element
	 * object of the type the name maps to, or a String for "text:sheet-name" and "_TEXT". writeXml
	 * picks its cast from the name alone, so a name paired with a value of another type fails
	 * there with ClassCastException.
	 */
	private GenericList<NamedChoice> children;


    /**
     * Gives children its empty list. readXml, writeXml, createElement and getChildrenArray all use
     * children without a null check, so this must have run before any of them is called.
     */
    @Override
    protected void initCollections()
    {
        children = new GenericList<NamedChoice>();
    }





    /**
     * Delegate through which outside code asks this paragraph for a new child by qualified name.
     * It is assigned in initDelegates and handed out by getFactory, and is null until
     * initDelegates has run.
     */
    private NamedChoice.CreatorDelegate factory;


    @Override
    protected void initDelegates()
    {
        // An anonymous CreatorDelegate that captures this instance. Each child it creates is
        // therefore appended to this paragraph's own children list, and two paragraphs never share
        // one factory.
        factory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string, the same for every instance and every call.
                // Nothing in this class compares or parses it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                // Forwards to createElement. An unlisted name throws BaseException through this
                // path too, and a listed name returns the new entry already added to children.
                return createElement(name);
            }
        };
    }





    /**
     * No defaults are set. The four attribute fields keep Java's null, so a paragraph built
     * without input writes no attributes at all.
     */
    @Override
    protected void initDefaults()
    {
    }





    /**
     * One table is shared by child elements, attributes and text. Indices 0 to 122 are child
     * element names, 123 to 126 are this element's own attributes, and 127 is the _TEXT
     * pseudo-name for text runs. Every switch in this class uses these positions as case labels,
     * so inserting or removing an entry shifts all later indices and breaks each switch at once.
     * Names keep their prefix: "text:a" (5) and "draw:a" (33) are different entries, as are
     * "draw:measure" (27) and "text:measure" (108).
     */
    private static final NameTable elementNames = 
        new NameTable(

			"text:s",                      //0
			"text:tab",                    //1
			"text:line-break",             //2
			"text:soft-page-break",        //3
			"text:span",                   //4
			"text:a",                      //5
			"text:bookmark",               //6
			"text:bookmark-start",         //7
			"text:bookmark-end",           //8
			"text:reference-mark",         //9
			"text:reference-mark-start",   //10
			"text:reference-mark-end",     //11
			"text:note",                   //12
			"text:ruby",                   //13
			"office:annotation",           //14
			"text:change-marks",           //15
			"draw:rect",                   //16
			"draw:line",                   //17
			"draw:polyline",               //18
			"draw:polygon",                //19
			"draw:regular-polygon",        //20
			"draw:path",                   //21
			"draw:circle",                 //22
			"draw:ellipse",                //23
			"draw:g",                      //24
			"draw:page-thumbnail",         //25
			"draw:frame",                  //26
			"draw:measure",                //27
			"draw:caption",                //28
			"draw:connector",              //29
			"draw:control",                //30
			"dr3d:scene",                  //31
			"draw:custom-shape",           //32
			"draw:a",                      //33
			"text:date",                   //34
			"text:time",                   //35
			"text:page-number",            //36
			"text:page-continuation",      //37
			"text:sender-firstname",       //38
			"text:sender-lastname",        //39
			"text:sender-initials",        //40
			"text:sender-title",           //41
			"text:sender-position",        //42
			"text:sender-email",           //43
			"text:sender-phone-private",   //44
			"text:sender-fax",             //45
			"text:sender-company",         //46
			"text:sender-phone-work",      //47
			"text:sender-street",          //48
			"text:sender-city",            //49
			"text:sender-postal-code",     //50
			"text:sender-country",         //51
			"text:sender-state-or-province",//52
			"text:author-name",            //53
			"text:author-initials",        //54
			"text:chapter",                //55
			"text:file-name",              //56
			"text:template-name",          //57
			"text:sheet-name",             //58
			"text:variable-set",           //59
			"text:variable-get",           //60
			"text:variable-input",         //61
			"text:user-field-get",         //62
			"text:user-field-input",       //63
			"text:sequence",               //64
			"text:expression",             //65
			"text:text-input",             //66
			"text:initial-creator",        //67
			"text:creation-date",          //68
			"text:creation-time",          //69
			"text:description",            //70
			"text:user-defined",           //71
			"text:print-time",             //72
			"text:print-date",             //73
			"text:printed-by",             //74
			"text:title",                  //75
			"text:subject",                //76
			"text:keywords",               //77
			"text:editing-cycles",         //78
			"text:editing-duration",       //79
			"text:modification-time",      //80
			"text:modification-date",      //81
			"text:creator",                //82
			"text:page-count",             //83
			"text:paragraph-count",        //84
			"text:word-count",             //85
			"text:character-count",        //86
			"text:table-count",            //87
			"text:image-count",            //88
			"text:object-count",           //89
			"text:database-display",       //90
			"text:database-next",          //91
			"text:database-row-select",    //92
			"text:database-row-number",    //93
			"text:database-name",          //94
			"text:page-variable-set",      //95
			"text:page-variable-get",      //96
			"text:placeholder",            //97
			"text:conditional-text",       //98
			"text:hidden-text",            //99
			"text:reference-ref",          //100
			"text:bookmark-ref",           //101
			"text:note-ref",               //102
			"text:sequence-ref",           //103
			"text:script",                 //104
			"text:execute-macro",          //105
			"text:hidden-paragraph",       //106
			"text:dde-connection",         //107
			"text:measure",                //108
			"text:table-formula",          //109
			"text:toc-mark-start",         //110
			"text:toc-mark-end",           //111
			"text:toc-mark",               //112
			"text:user-index-mark-start",  //113
			"text:user-index-mark-end",    //114
			"text:user-index-mark",        //115
			"text:alphabetical-index-mark-start",//116
			"text:alphabetical-index-mark-end",//117
			"text:alphabetical-index-mark",//118
			"text:bibliography-mark",      //119
			"presentation:header",         //120
			"presentation:footer",         //121
			"presentation:date-time",      //122
			"text:style-name",             //123
			"text:class-names",            //124
			"text:cond-style-name",        //125
			"text:id",                     //126
			"_TEXT"                        //127           
        );





    /**
     * Reads the element the reader is on, up to its matching end tag. Example: for <text:p
     * text:style-name="P1">Hi <text:span>x</text:span></text:p>, styleName becomes "P1", and
     * children gets a _TEXT entry "Hi " followed by a "text:span" entry holding a SpanElement.
     * readXml itself does not clear children, so entries go after any that were already there.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // The local name is captured before readAttributes moves onto attribute nodes, because the
        // loop later compares end tags against it. Only the local name is kept, so the prefix of
        // the closing tag is not checked.
        String name = reader.getLocalName();
        // Attributes are read while the reader is still on the start tag. readAttributes moves
        // back to the element before returning, so the checks below see the element and not its
        // last attribute.
        this.readAttributes(reader);
        // A self-closing element has no content and no separate end tag. Entering the loop here
        // would start reading nodes that follow the element, and the end-tag test would not stop
        // at it.
        if (reader.isEmptyElement())
        {
            return;
        }
        {
            // Starts false, so the first pass advances from the start tag to the first content
            // node.
            boolean readNext = false;
            // Trace: with readNext false, reader.readNext() is called, and a false result (input
            // exhausted) ends the loop. With readNext true and input remaining, the body runs
            // again on the current node without advancing. At end of input, readNext() is tried
            // and its result decides. A continue from any element case arrives with readNext
            // false, so the reader steps once past the node where the child's constructor stopped.
            while ((readNext 
                        && !reader.isEof()) || reader.readNext())
            {
                // 15: end element
                if ((reader.getNodeType() == 15) 
                        && (StringUtils.equalsNullSafe(reader.getLocalName(), name)))
                {
                    // Only an end tag whose local name equals the captured name ends the read, and
                    // the reader is left on that end tag for the caller. An end tag with any other
                    // local name does not match this branch and is passed over on the next pass.
                    break;
                }
                else
                {
                    // Cleared on every node that is not the closing tag, so the no-advance effect
                    // of a skip lasts for exactly one pass.
                    readNext = false;
                }
                // 1: element
                if (reader.getNodeType() == 1)
                {
                    // The key is the literal prefix, a colon and the local name, so matching
                    // follows the prefix as written in the input, not the namespace it is bound
                    // to. An element under a prefix the table does not list lands in default and
                    // is skipped. Example: <draw:rect .../> gives the key "draw:rect", index 16,
                    // and a RectElement child.
                    int s_index1 = elementNames.indexOf(StringUtils.concatAll(reader.getPrefix(), ":", reader.getLocalName()));  switch (s_index1) 
                    {
                        case 0: 
                        {
                            // Each case hands the reader to the child's constructor and appends
                            // the result under its qualified name. The same index, name and type
                            // recur in writeXml and createElement, and all three must be changed
                            // together.
                            final ColumnsElement _item = new ColumnsElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "s"), _item)); 
                            // The continue is needed, not just tidy. Without it, the text check
                            // below would run on whatever node the constructor left the reader on,
                            // and could store that node a second time as _TEXT.
                            continue;
                        }
    
                        case 1: 
                        {
                            final TextTabRefElement _item = new TextTabRefElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "tab"), _item)); 
                            continue;
                        }
    
                        case 2: 
                        {
                            final EmptyStyleElement _item = new EmptyStyleElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "line-break"), _item)); 
                            continue;
                        }
    
                        case 3: 
                        {
                            final PlainElement2 _item = new PlainElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "soft-page-break"), _item)); 
                            continue;
                        }
    
                        case 4: 
                        {
                            final SpanElement _item = new SpanElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "span"), _item)); 
                            continue;
                        }
    
						case 5:
						{
							// "text:a" (5) and "draw:a" (33) share the local name a, and only the
							// prefix in the key separates them. This case builds Hyperlink2, while
							// case 33 builds FrameElement.
							final Hyperlink2 _item = new Hyperlink2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "a"), _item));
							continue;
						}

						case 6: 
                        {
                            final TextNameElement2 _item = new TextNameElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark"), _item)); 
                            continue;
                        }
    
                        case 7: 
                        {
                            final TextNameElementAlt _item = new TextNameElementAlt(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-start"), _item)); 
                            continue;
                        }
    
						case 8:
						{
							final TextNameElementCopy _item = new TextNameElementCopy(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-end"), _item));
							continue;
						}

						case 9: 
                        {
                            final TextNameElement3 _item = new TextNameElement3(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-mark"), _item)); 
                            continue;
                        }
    
                        case 10: 
                        {
                            final TextNameElement _item = new TextNameElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-mark-start"), _item)); 
                            continue;
                        }
    
                        case 11: 
                        {
                            final NameRefElement _item = new NameRefElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-mark-end"), _item)); 
                            continue;
                        }
    
                        case 12: 
                        {
							final Note _item = new Note(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "note"), _item));
							continue;
                        }
    
                        case 13: 
                        {
                            final Ruby _item = new Ruby(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "ruby"), _item)); 
                            continue;
                        }
    
						case 14:
						{
							// The only child under the office prefix. Both its NamedChoice name
							// and its writeXml call use "office", so the prefix survives a round
							// trip.
							final AnnotationElement _item = new AnnotationElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("office:", "annotation"), _item));
							continue;
						}

						case 15: 
                        {
                            final ChangeIdElement _item = new ChangeIdElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "change-marks"), _item)); 
                            continue;
                        }
    
                        case 16: 
                        {
							final RectElement _item = new RectElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "rect"), _item));
							continue;
                        }
    
                        case 17: 
                        {
                            final LineElement _item = new LineElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "line"), _item)); 
                            continue;
                        }
    
                        case 18: 
                        {
                            final PolylineElement _item = new PolylineElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "polyline"), _item)); 
                            continue;
                        }
    
                        case 19: 
                        {
                            final PolygonElement _item = new PolygonElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "polygon"), _item)); 
                            continue;
                        }
    
                        case 20: 
                        {
							final RegularPolygonElement _item = new RegularPolygonElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "regular-polygon"), _item));
							continue;
                        }
    
                        case 21: 
                        {
							final OdfDrawPathElementData _item = new OdfDrawPathElementData(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "path"), _item));
							continue;
                        }
    
                        case 22: 
                        {
							final ShapeElement _item = new ShapeElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "circle"), _item));
							continue;
                        }
    
						case 23:
						{
							final EllipseElement _item = new EllipseElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "ellipse"), _item));
							continue;
						}

						case 24:
						{
							final GroupElement _item = new GroupElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "g"), _item));
							continue;
						}

						case 25: 
                        {
                            final DrawPageAttributes _item = new DrawPageAttributes(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "page-thumbnail"), _item)); 
                            continue;
                        }
    
						case 26:
						{
							final DrawFrameElement _item = new DrawFrameElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "frame"), _item));
							continue;
						}

						case 27:
                        {
                            final MeasureElement _item = new MeasureElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "measure"), _item)); 
                            continue;
                        }
    
                        case 28: 
                        {
                            final DrawCaptionElement _item = new DrawCaptionElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "caption"), _item)); 
                            continue;
                        }
    
                        case 29: 
                        {
							final OdfConnector _item = new OdfConnector(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "connector"), _item));
							continue;
                        }
    
                        case 30: 
                        {
                            final ControlElement _item = new ControlElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "control"), _item)); 
                            continue;
                        }
    
                        case 31: 
                        {
                            // The only child under the dr3d prefix. Its stored name "dr3d:scene"
                            // is what writeXml later uses to find case 31 again.
                            final Scene3D _item = new Scene3D(reader); children.addItem(new NamedChoice(StringUtils.concatAll("dr3d:", "scene"), _item)); 
                            continue;
                        }
    
                        case 32: 
                        {
							final CustomShapeElement _item = new CustomShapeElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "custom-shape"), _item));
							continue;
                        }
    
                        case 33: 
                        {
                            // Same local name as case 5 but under draw. Its stored name "draw:a"
                            // keeps it apart from "text:a" when writeXml later dispatches on the
                            // name.
                            final FrameElement _item = new FrameElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("draw:", "a"), _item)); 
                            continue;
                        }
    
                        case 34: 
                        {
                            final TextDateField _item = new TextDateField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "date"), _item)); 
                            continue;
                        }
    
                        case 35: 
                        {
                            final TimeField _item = new TimeField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "time"), _item)); 
                            continue;
                        }
    
                        case 36: 
                        {
                            final PageNumberStyleElement _item = new PageNumberStyleElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-number"), _item)); 
                            continue;
                        }
    
                        case 37: 
                        {
                            final PageSelectElement _item = new PageSelectElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-continuation"), _item)); 
                            continue;
                        }
    
                        case 38: 
                        {
                            final FixedTextSpan _item = new FixedTextSpan(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-firstname"), _item)); 
                            continue;
                        }
    
                        case 39: 
                        {
                            final FixedTextHeading _item = new FixedTextHeading(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-lastname"), _item)); 
                            continue;
                        }
    
                        case 40: 
                        {
                            final FixedTextParagraph _item = new FixedTextParagraph(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-initials"), _item)); 
                            continue;
                        }
    
                        case 41: 
                        {
							final FixedTextRunProperties _item = new FixedTextRunProperties(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-title"), _item));
							continue;
                        }
    
                        case 42: 
                        {
                            final FixedTextFrame _item = new FixedTextFrame(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-position"), _item)); 
                            continue;
                        }
    
                        case 43: 
                        {
                            final FixedTextItem _item = new FixedTextItem(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-email"), _item)); 
                            continue;
                        }
    
						case 44:
                        {
                            final FixedTextList _item = new FixedTextList(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-phone-private"), _item)); 
                            continue;
                        }
    
                        case 45: 
                        {
							final FixedTextStyle _item = new FixedTextStyle(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-fax"), _item));
							continue;
                        }
    
                        case 46: 
                        {
                            final FixedTextNode _item = new FixedTextNode(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-company"), _item)); 
                            continue;
                        }
    
                        case 47: 
                        {
                            final FixedTextTable _item = new FixedTextTable(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-phone-work"), _item)); 
                            continue;
                        }
    
                        case 48: 
                        {
							final FixedTextProperties _item = new FixedTextProperties(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-street"), _item));
							continue;
                        }
    
                        case 49: 
                        {
                            final FixedTextField _item = new FixedTextField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-city"), _item)); 
                            continue;
                        }
    
                        case 50: 
                        {
                            final FixedTextNote _item = new FixedTextNote(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-postal-code"), _item)); 
                            continue;
                        }
    
                        case 51: 
                        {
                            final FixedTextValue _item = new FixedTextValue(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-country"), _item)); 
                            continue;
                        }
    
						case 52:
						{
							final FixedTextLink _item = new FixedTextLink(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sender-state-or-province"), _item));
							continue;
						}

						case 53:
						{
							final FixedTextAltElementData _item = new FixedTextAltElementData(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "author-name"), _item));
							continue;
						}

						case 54:
                        {
                            final FixedTextElementData _item = new FixedTextElementData(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "author-initials"), _item)); 
                            continue;
                        }
    
                        case 55: 
                        {
                            final OutlineLevelElement _item = new OutlineLevelElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "chapter"), _item)); 
                            continue;
                        }
    
                        case 56: 
                        {
                            final FixedDisplay _item = new FixedDisplay(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "file-name"), _item)); 
                            continue;
                        }
    
                        case 57: 
                        {
                            final TextDisplay _item = new TextDisplay(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "template-name"), _item)); 
                            continue;
                        }
    
						case 58:
						{
							// Sheet name is kept as a plain String, not an element object.
							// readNext() steps onto the content node and its value is stored, so
							// <text:sheet-name>Sheet1</text:sheet-name> yields the child value
							// "Sheet1". The reader is left on that content node. On the next pass
							// it reaches </text:sheet-name>, an end tag whose local name differs
							// from this element's name, so that tag matches neither branch and is
							// passed over. An empty sheet-name gives an empty string.
							String _item = StringUtils.Empty; if (!reader.isEmptyElement()) { reader.readNext(); _item = reader.getValue(); } children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sheet-name"), _item));
							continue;
						}

						case 59: 
                        {
                            final TableCell2 _item = new TableCell2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-set"), _item)); 
                            continue;
                        }
    
                        case 60: 
                        {
                            final DisplayField _item = new DisplayField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-get"), _item)); 
                            continue;
                        }
    
                        case 61: 
                        {
                            final UserFieldDecl _item = new UserFieldDecl(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "variable-input"), _item)); 
                            continue;
                        }
    
                        case 62: 
                        {
                            final SequenceField _item = new SequenceField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-field-get"), _item)); 
                            continue;
                        }
    
                        case 63: 
                        {
                            final NamedDescription _item = new NamedDescription(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-field-input"), _item)); 
                            continue;
                        }
    
                        case 64: 
                        {
                            final SequenceDecl _item = new SequenceDecl(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sequence"), _item)); 
                            continue;
                        }
    
						case 65:
						{
							final CellValue _item = new CellValue(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "expression"), _item));
							continue;
						}

						case 66: 
                        {
                            final TextDescription _item = new TextDescription(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "text-input"), _item)); 
                            continue;
                        }
    
						case 67:
                        {
                            final TextFixedFlagElement _item = new TextFixedFlagElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "initial-creator"), _item)); 
                            continue;
                        }
    
                        case 68: 
                        {
                            final FixedDateField _item = new FixedDateField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "creation-date"), _item)); 
                            continue;
                        }
    
                        case 69: 
                        {
                            final FixedTimeField _item = new FixedTimeField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "creation-time"), _item)); 
                            continue;
                        }
    
						case 70:
                        {
                            final FixedTextElement _item = new FixedTextElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "description"), _item)); 
                            continue;
                        }
    
                        case 71: 
                        {
                            final FieldValueData _item = new FieldValueData(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-defined"), _item)); 
                            continue;
                        }
    
                        case 72: 
                        {
                            final TimeFieldElement _item = new TimeFieldElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "print-time"), _item)); 
                            continue;
                        }
    
						case 73:
						{
							final DateFieldElement _item = new DateFieldElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "print-date"), _item));
							continue;
						}

						case 74:
						{
							final FixedTextElement2 _item = new FixedTextElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "printed-by"), _item));
							continue;
						}

						case 75:
						{
							final FixedTextField2 _item = new FixedTextField2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "title"), _item));
							continue;
						}

						case 76:
						{
							final TextFixedElement _item = new TextFixedElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "subject"), _item));
							continue;
						}

						case 77: 
                        {
                            final FixedTextFlagElement _item = new FixedTextFlagElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "keywords"), _item)); 
                            continue;
                        }
    
                        case 78: 
                        {
                            final FixedTextElementCopy _item = new FixedTextElementCopy(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "editing-cycles"), _item)); 
                            continue;
                        }
    
                        case 79: 
                        {
                            final TextDateElement _item = new TextDateElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "editing-duration"), _item)); 
                            continue;
                        }
    
						case 80:
						{
							final TimeFieldElement2 _item = new TimeFieldElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "modification-time"), _item));
							continue;
						}

						case 81:
						{
							final DateFieldElement2 _item = new DateFieldElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "modification-date"), _item));
							continue;
						}

						case 82: 
                        {
                            final FixedField _item = new FixedField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "creator"), _item)); 
                            continue;
                        }
    
                        case 83: 
                        {
                            final NumberFormatElement2 _item = new NumberFormatElement2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-count"), _item)); 
                            continue;
                        }
    
                        case 84: 
                        {
                            final NumberFormatElement3 _item = new NumberFormatElement3(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "paragraph-count"), _item)); 
                            continue;
                        }
    
                        case 85: 
                        {
                            final NumberFormatElement4 _item = new NumberFormatElement4(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "word-count"), _item)); 
                            continue;
                        }
    
                        case 86: 
                        {
                            final NumberFormatElement _item = new NumberFormatElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "character-count"), _item)); 
                            continue;
                        }
    
                        case 87: 
                        {
                            final TextNumberFormatElement _item = new TextNumberFormatElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "table-count"), _item)); 
                            continue;
                        }
    
						case 88:
						{
							final NumberingStyle _item = new NumberingStyle(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "image-count"), _item));
							continue;
						}

						case 89: 
                        {
                            final NumFormatStyle _item = new NumFormatStyle(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "object-count"), _item)); 
                            continue;
                        }
    
                        case 90: 
                        {
                            final TextDatabaseDisplay _item = new TextDatabaseDisplay(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-display"), _item)); 
                            continue;
                        }
    
						case 91:
						{
							final DatabaseTableSource2 _item = new DatabaseTableSource2(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-next"), _item));
							continue;
						}

						case 92:
                        {
                            final DatabaseRowSelect _item = new DatabaseRowSelect(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-row-select"), _item)); 
                            continue;
                        }
    
                        case 93: 
                        {
                            final DatabaseTableSource _item = new DatabaseTableSource(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-row-number"), _item)); 
                            continue;
                        }
    
                        case 94: 
                        {
                            final DatabaseTableField _item = new DatabaseTableField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "database-name"), _item)); 
                            continue;
                        }
    
                        case 95: 
                        {
                            final TextPageSettings _item = new TextPageSettings(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-variable-set"), _item)); 
                            continue;
                        }
    
						case 96:
						{
							final StyleNumFormat _item = new StyleNumFormat(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "page-variable-get"), _item));
							continue;
						}

						case 97: 
                        {
                            final PlaceholderElement _item = new PlaceholderElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "placeholder"), _item)); 
                            continue;
                        }
    
                        case 98: 
                        {
                            final ConditionField _item = new ConditionField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "conditional-text"), _item)); 
                            continue;
                        }
    
                        case 99: 
                        {
                            final ConditionalValue _item = new ConditionalValue(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "hidden-text"), _item)); 
                            continue;
                        }
    
                        case 100: 
                        {
                            final ReferenceRef _item = new ReferenceRef(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "reference-ref"), _item)); 
                            continue;
                        }
    
						case 101:
                        {
                            final ReferenceElement _item = new ReferenceElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "bookmark-ref"), _item)); 
                            continue;
                        }
    
                        case 102: 
                        {
							final NoteReference _item = new NoteReference(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "note-ref"), _item));
							continue;
                        }
    
                        case 103: 
                        {
                            final SequenceRef _item = new SequenceRef(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "sequence-ref"), _item)); 
                            continue;
                        }
    
                        case 104: 
                        {
                            final HyperlinkElement _item = new HyperlinkElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "script"), _item)); 
                            continue;
                        }
    
                        case 105: 
                        {
                            final MacroExecution _item = new MacroExecution(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "execute-macro"), _item)); 
                            continue;
                        }
    
                        case 106: 
                        {
                            final HiddenCondition _item = new HiddenCondition(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "hidden-paragraph"), _item)); 
                            continue;
                        }
    
                        case 107: 
                        {
                            final ConnectionNameField _item = new ConnectionNameField(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "dde-connection"), _item)); 
                            continue;
                        }
    
						case 108:
						{
							// Shares the local name measure with "draw:measure" at case 27. The
							// text prefix sends it here to TextKindElement, and the draw prefix
							// sends the other to MeasureElement.
							final TextKindElement _item = new TextKindElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "measure"), _item));
							continue;
						}

						case 109:
						{
							final TextFormulaElement _item = new TextFormulaElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "table-formula"), _item));
							continue;
						}

						case 110:
						{
							final IdOutlineEntry _item = new IdOutlineEntry(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark-start"), _item));
							continue;
						}

						case 111: 
                        {
                            final IdMarker _item = new IdMarker(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark-end"), _item)); 
                            continue;
                        }
    
                        case 112: 
                        {
                            final StringOutlineEntry _item = new StringOutlineEntry(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "toc-mark"), _item)); 
                            continue;
                        }
    
                        case 113: 
                        {
                            final UserIndexMarkStartElement _item = new UserIndexMarkStartElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-start"), _item)); 
                            continue;
                        }
    
                        case 114: 
                        {
                            final UserIndexMarkEndElement _item = new UserIndexMarkEndElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-end"), _item)); 
                            continue;
                        }
    
                        case 115: 
                        {
                            final UserIndexMarkElement _item = new UserIndexMarkElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "user-index-mark"), _item)); 
                            continue;
                        }
    
                        case 116: 
                        {
                            final IndexMarkReference _item = new IndexMarkReference(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-start"), _item)); 
                            continue;
                        }
    
                        case 117: 
                        {
                            final IndexIdMark _item = new IndexIdMark(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-end"), _item)); 
                            continue;
                        }
    
                        case 118: 
                        {
                            final IndexEntryKeys _item = new IndexEntryKeys(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark"), _item)); 
                            continue;
                        }
    
						case 119:
						{
							final BibliographyEntry _item = new BibliographyEntry(reader); children.addItem(new NamedChoice(StringUtils.concatAll("text:", "bibliography-mark"), _item));
							continue;
						}

						case 120:
						{
							// Indices 120 to 122 use the presentation prefix. Their write calls
							// pass "presentation", so the prefix is restored on output.
							final EmptyChartElement _item = new EmptyChartElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "header"), _item));
							continue;
						}

						case 121: 
                        {
                            final PlainElement3 _item = new PlainElement3(reader); children.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "footer"), _item)); 
                            continue;
                        }
    
						case 122:
						{
							final GenericElement _item = new GenericElement(reader); children.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "date-time"), _item));
							continue;
						}
					
						
						// Reached for any key that has no case. This includes names not in the
						// table, an element whose prefixed name equals one of the attribute names
						// at 123 to 126, and any other index indexOf returns outside 0 to 122. The
						// element is not stored, so writeXml will not emit it.
						default:
                        {
							// skip() already moves to the next node, so the next pass must not read again
							reader.skip(); readNext = true; continue;
                        }
    
					}
                }
                // 3: text, 13: whitespace, 14: significant whitespace
                if ((reader.getNodeType() == 3) 
                        || (reader.getNodeType() == 13) 
                        || (reader.getNodeType() == 14))
                {
                    // Text and both kinds of whitespace become _TEXT entries in the order they are
                    // met. Indentation between two child elements, such as a newline and two
                    // spaces between two spans, is kept as its own entry and written back through
                    // writeString. Any node type other than 1, 3, 13, 14 and the matching 15 is
                    // passed over without being stored.
                    String txt = reader.getValue();
						// Adjacent text nodes are not merged here. Each text or whitespace node
						// the reader reports becomes its own entry.
						children.addItem(new NamedChoice("_TEXT", txt));
                }
            }
        }
    }






    /**
     * Walks every attribute of the current element and keeps only the four known ones. Any other
     * attribute, including one spelled like a child element name, is dropped and is not written
     * back. When the same field is set more than once, for example under two spellings that both
     * resolve to it, the later value wins.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix. They are skipped before any lookup,
            // so they never reach the switches and are never stored.
            String ns = reader.getPrefix();
            if ("xmlns".equals(ns))
            {
                continue;
            }
            // Starts true and is cleared only by the default branch, which sends the attribute to
            // the second lookup below.
            boolean handled = true;
            // First try: the attribute name as the reader gives it, for example "text:style-name",
            // matched directly against indices 123 to 126.
            int nameIdentifier = ParagraphElement.elementNames.indexOf(reader.getAttributeName());
            switch (nameIdentifier)
            {
                case 123: 
                {
                    styleName = reader.getValue();
                    break;
                }
    
                case 124: 
                {
                    classNames = reader.getValue();
                    break;
                }
    
                case 125: 
                {
                    condStyleName = reader.getValue();
                    break;
                }
    
                case 126: 
                {
                    elementId = reader.getValue();
                    break;
                }
    
                default: 
                {
                    handled = false;
                    break;
                }
    
            }
            if (!handled)
            {
                // Second try for names the first lookup missed. resolveQualifiedName from the base
                // class supplies another form of the name, which is matched against the same four
                // indices. This switch has no default branch, so a miss here leaves the attribute
                // ignored.
                nameIdentifier = ParagraphElement.elementNames.indexOf(this.resolveQualifiedName(reader));
                     switch(nameIdentifier)
                    {
    
                        case 123: styleName = reader.getValue(); break;                                
                        case 124: classNames = reader.getValue(); break;                                
                        case 125: condStyleName = reader.getValue(); break;                                
                        case 126: elementId = reader.getValue(); break;                                
                    }
            }
        }
		// Returns the reader from the last attribute to the element node. The isEmptyElement check
		// and the first readNext in readXml then start from the element itself. With no
		// attributes, the loop body never runs and this call still does.
		reader.moveToElement();
	}
	

    /**
     * Parsing is left to readFrom in the base class. The reader should be positioned on the
     * element to read, since readXml takes the closing-tag name from the current node.
     */
    public ParagraphElement(XmlReader reader)
    {
        readFrom(reader);
    }


     
    /**
     * Creates a paragraph with no input and leaves setup to resetState in the base class. Content
     * can then be added through the factory and attributes through setStyleName before writing.
     */
    public ParagraphElement()
    {
        resetState();
    }



    /**
     * Writes the start tag, the set attributes, each child in list order, and then the end tag.
     * Example: writeXml("text", writer, "p") for the paragraph read above gives a text:p element
     * with text:style-name="P1", the text "Hi " and a text:span child written by SpanElement.
     */
    @Override public void writeXml(String ns, XmlWriter writer, String xmlName)
    {
        // The first argument is a prefix string, as the child calls passing "text" or "draw" show.
        // The name read in readXml is not used, so the output carries whatever name the caller
        // passes.
        writer.writeStartElement(ns, xmlName, null);

        // Attributes are written only when non-null and always under the fixed text: prefix. They
        // come out in the order style name, class names, conditional style name, id, whatever
        // order they had in the input.
        if (styleName != null)
        {
            writer.writeAttributeString("text:style-name", styleName);
        }
        if (classNames != null)
        {
            writer.writeAttributeString("text:class-names", classNames);
        }
        if (condStyleName != null)
        {
            writer.writeAttributeString("text:cond-style-name", condStyleName);
        }
        if (elementId != null)
        {
            writer.writeAttributeString("text:id", elementId);
        }

        // The finally block below releases this iterator even when a child's writeXml throws
        // partway through the list.
        final Iterator sl_iterator = children.iterator();
        try
        {
            while (sl_iterator.hasNext())
            {
                NamedChoice item = (NamedChoice) sl_iterator.next();
                String name = item.getName();
                // The stored qualified name picks the case; for example "text:span" gives 4. A
                // name with no case, such as one of the attribute names at 123 to 126 or a name
                // not in the table, writes nothing and raises no error.
                int nameIdentifier = ParagraphElement.elementNames.indexOf(name);
                     switch (nameIdentifier)
                    {
    
                        // Each cast relies on the type readXml or createElement stored under that
                        // name, and a mismatch fails with ClassCastException. The child is written
                        // with prefix and local name passed separately; index 0, for example,
                        // becomes prefix "text" and local name "s".
                        case 0: ((ColumnsElement)item.getValue()).writeXml("text", writer, "s"); break;
                        case 1: ((TextTabRefElement)item.getValue()).writeXml("text", writer, "tab"); break;
                        case 2: ((EmptyStyleElement)item.getValue()).writeXml("text", writer, "line-break"); break;
                        case 3: ((PlainElement2)item.getValue()).writeXml("text", writer, "soft-page-break"); break;
                        case 4: ((SpanElement)item.getValue()).writeXml("text", writer, "span"); break;
                        case 5: ((Hyperlink2)item.getValue()).writeXml("text", writer, "a"); break;
                        case 6: ((TextNameElement2)item.getValue()).writeXml("text", writer, "bookmark"); break;
                        case 7: ((TextNameElementAlt)item.getValue()).writeXml("text", writer, "bookmark-start"); break;
                        case 8: ((TextNameElementCopy)item.getValue()).writeXml("text", writer, "bookmark-end"); break;
                        case 9: ((TextNameElement3)item.getValue()).writeXml("text", writer, "reference-mark"); break;
                        case 10: ((TextNameElement)item.getValue()).writeXml("text", writer, "reference-mark-start"); break;
                        case 11: ((NameRefElement)item.getValue()).writeXml("text", writer, "reference-mark-end"); break;
                        case 12: ((Note)item.getValue()).writeXml("text", writer, "note"); break;
                        case 13: ((Ruby)item.getValue()).writeXml("text", writer, "ruby"); break;
                        case 14: ((AnnotationElement)item.getValue()).writeXml("office", writer, "annotation"); break;
                        case 15: ((ChangeIdElement)item.getValue()).writeXml("text", writer, "change-marks"); break;
                        case 16: ((RectElement)item.getValue()).writeXml("draw", writer, "rect"); break;
                        case 17: ((LineElement)item.getValue()).writeXml("draw", writer, "line"); break;
                        case 18: ((PolylineElement)item.getValue()).writeXml("draw", writer, "polyline"); break;
                        case 19: ((PolygonElement)item.getValue()).writeXml("draw", writer, "polygon"); break;
                        case 20: ((RegularPolygonElement)item.getValue()).writeXml("draw", writer, "regular-polygon"); break;
                        case 21: ((OdfDrawPathElementData)item.getValue()).writeXml("draw", writer, "path"); break;
                        case 22: ((ShapeElement)item.getValue()).writeXml("draw", writer, "circle"); break;
                        case 23: ((EllipseElement)item.getValue()).writeXml("draw", writer, "ellipse"); break;
                        case 24: ((GroupElement)item.getValue()).writeXml("draw", writer, "g"); break;
                        case 25: ((DrawPageAttributes)item.getValue()).writeXml("draw", writer, "page-thumbnail"); break;
                        case 26: ((DrawFrameElement)item.getValue()).writeXml("draw", writer, "frame"); break;
                        case 27: ((MeasureElement)item.getValue()).writeXml("draw", writer, "measure"); break;
                        case 28: ((DrawCaptionElement)item.getValue()).writeXml("draw", writer, "caption"); break;
                        case 29: ((OdfConnector)item.getValue()).writeXml("draw", writer, "connector"); break;
                        case 30: ((ControlElement)item.getValue()).writeXml("draw", writer, "control"); break;
                        case 31: ((Scene3D)item.getValue()).writeXml("dr3d", writer, "scene"); break;
                        case 32: ((CustomShapeElement)item.getValue()).writeXml("draw", writer, "custom-shape"); break;
                        // Index 33 writes "draw:a" through FrameElement, and index 5 writes
                        // "text:a" through Hyperlink2. The stored full name is the only thing that
                        // tells these two apart.
                        case 33: ((FrameElement)item.getValue()).writeXml("draw", writer, "a"); break;
                        case 34: ((TextDateField)item.getValue()).writeXml("text", writer, "date"); break;
                        case 35: ((TimeField)item.getValue()).writeXml("text", writer, "time"); break;
                        case 36: ((PageNumberStyleElement)item.getValue()).writeXml("text", writer, "page-number"); break;
                        case 37: ((PageSelectElement)item.getValue()).writeXml("text", writer, "page-continuation"); break;
                        case 38: ((FixedTextSpan)item.getValue()).writeXml("text", writer, "sender-firstname"); break;
                        case 39: ((FixedTextHeading)item.getValue()).writeXml("text", writer, "sender-lastname"); break;
                        case 40: ((FixedTextParagraph)item.getValue()).writeXml("text", writer, "sender-initials"); break;
                        case 41: ((FixedTextRunProperties)item.getValue()).writeXml("text", writer, "sender-title"); break;
                        case 42: ((FixedTextFrame)item.getValue()).writeXml("text", writer, "sender-position"); break;
                        case 43: ((FixedTextItem)item.getValue()).writeXml("text", writer, "sender-email"); break;
                        case 44: ((FixedTextList)item.getValue()).writeXml("text", writer, "sender-phone-private"); break;
                        case 45: ((FixedTextStyle)item.getValue()).writeXml("text", writer, "sender-fax"); break;
                        case 46: ((FixedTextNode)item.getValue()).writeXml("text", writer, "sender-company"); break;
                        case 47: ((FixedTextTable)item.getValue()).writeXml("text", writer, "sender-phone-work"); break;
                        case 48: ((FixedTextProperties)item.getValue()).writeXml("text", writer, "sender-street"); break;
                        case 49: ((FixedTextField)item.getValue()).writeXml("text", writer, "sender-city"); break;
                        case 50: ((FixedTextNote)item.getValue()).writeXml("text", writer, "sender-postal-code"); break;
                        case 51: ((FixedTextValue)item.getValue()).writeXml("text", writer, "sender-country"); break;
                        case 52: ((FixedTextLink)item.getValue()).writeXml("text", writer, "sender-state-or-province"); break;
                        case 53: ((FixedTextAltElementData)item.getValue()).writeXml("text", writer, "author-name"); break;
                        case 54: ((FixedTextElementData)item.getValue()).writeXml("text", writer, "author-initials"); break;
                        case 55: ((OutlineLevelElement)item.getValue()).writeXml("text", writer, "chapter"); break;
                        case 56: ((FixedDisplay)item.getValue()).writeXml("text", writer, "file-name"); break;
                        case 57: ((TextDisplay)item.getValue()).writeXml("text", writer, "template-name"); break;
                        // A sheet name is held as a String, not an element object. It therefore
                        // goes through writeText from the base class, with the stored text and a
                        // false flag, instead of through an element's writeXml.
                        case 58: writeText("text", writer, "sheet-name", (String) item.getValue(), false); break;
                        case 59: ((TableCell2)item.getValue()).writeXml("text", writer, "variable-set"); break;
                        case 60: ((DisplayField)item.getValue()).writeXml("text", writer, "variable-get"); break;
                        case 61: ((UserFieldDecl)item.getValue()).writeXml("text", writer, "variable-input"); break;
                        case 62: ((SequenceField)item.getValue()).writeXml("text", writer, "user-field-get"); break;
                        case 63: ((NamedDescription)item.getValue()).writeXml("text", writer, "user-field-input"); break;
                        case 64: ((SequenceDecl)item.getValue()).writeXml("text", writer, "sequence"); break;
                        case 65: ((CellValue)item.getValue()).writeXml("text", writer, "expression"); break;
                        case 66: ((TextDescription)item.getValue()).writeXml("text", writer, "text-input"); break;
                        case 67: ((TextFixedFlagElement)item.getValue()).writeXml("text", writer, "initial-creator"); break;
                        case 68: ((FixedDateField)item.getValue()).writeXml("text", writer, "creation-date"); break;
                        case 69: ((FixedTimeField)item.getValue()).writeXml("text", writer, "creation-time"); break;
                        case 70: ((FixedTextElement)item.getValue()).writeXml("text", writer, "description"); break;
                        case 71: ((FieldValueData)item.getValue()).writeXml("text", writer, "user-defined"); break;
                        case 72: ((TimeFieldElement)item.getValue()).writeXml("text", writer, "print-time"); break;
                        case 73: ((DateFieldElement)item.getValue()).writeXml("text", writer, "print-date"); break;
                        case 74: ((FixedTextElement2)item.getValue()).writeXml("text", writer, "printed-by"); break;
                        case 75: ((FixedTextField2)item.getValue()).writeXml("text", writer, "title"); break;
                        case 76: ((TextFixedElement)item.getValue()).writeXml("text", writer, "subject"); break;
                        case 77: ((FixedTextFlagElement)item.getValue()).writeXml("text", writer, "keywords"); break;
                        case 78: ((FixedTextElementCopy)item.getValue()).writeXml("text", writer, "editing-cycles"); break;
                        case 79: ((TextDateElement)item.getValue()).writeXml("text", writer, "editing-duration"); break;
                        case 80: ((TimeFieldElement2)item.getValue()).writeXml("text", writer, "modification-time"); break;
                        case 81: ((DateFieldElement2)item.getValue()).writeXml("text", writer, "modification-date"); break;
                        case 82: ((FixedField)item.getValue()).writeXml("text", writer, "creator"); break;
                        case 83: ((NumberFormatElement2)item.getValue()).writeXml("text", writer, "page-count"); break;
                        case 84: ((NumberFormatElement3)item.getValue()).writeXml("text", writer, "paragraph-count"); break;
                        case 85: ((NumberFormatElement4)item.getValue()).writeXml("text", writer, "word-count"); break;
                        case 86: ((NumberFormatElement)item.getValue()).writeXml("text", writer, "character-count"); break;
                        case 87: ((TextNumberFormatElement)item.getValue()).writeXml("text", writer, "table-count"); break;
                        case 88: ((NumberingStyle)item.getValue()).writeXml("text", writer, "image-count"); break;
                        case 89: ((NumFormatStyle)item.getValue()).writeXml("text", writer, "object-count"); break;
                        case 90: ((TextDatabaseDisplay)item.getValue()).writeXml("text", writer, "database-display"); break;
                        case 91: ((DatabaseTableSource2)item.getValue()).writeXml("text", writer, "database-next"); break;
                        case 92: ((DatabaseRowSelect)item.getValue()).writeXml("text", writer, "database-row-select"); break;
                        case 93: ((DatabaseTableSource)item.getValue()).writeXml("text", writer, "database-row-number"); break;
                        case 94: ((DatabaseTableField)item.getValue()).writeXml("text", writer, "database-name"); break;
                        case 95: ((TextPageSettings)item.getValue()).writeXml("text", writer, "page-variable-set"); break;
                        case 96: ((StyleNumFormat)item.getValue()).writeXml("text", writer, "page-variable-get"); break;
                        case 97: ((PlaceholderElement)item.getValue()).writeXml("text", writer, "placeholder"); break;
                        case 98: ((ConditionField)item.getValue()).writeXml("text", writer, "conditional-text"); break;
                        case 99: ((ConditionalValue)item.getValue()).writeXml("text", writer, "hidden-text"); break;
                        case 100: ((ReferenceRef)item.getValue()).writeXml("text", writer, "reference-ref"); break;
                        case 101: ((ReferenceElement)item.getValue()).writeXml("text", writer, "bookmark-ref"); break;
                        case 102: ((NoteReference)item.getValue()).writeXml("text", writer, "note-ref"); break;
                        case 103: ((SequenceRef)item.getValue()).writeXml("text", writer, "sequence-ref"); break;
                        case 104: ((HyperlinkElement)item.getValue()).writeXml("text", writer, "script"); break;
                        case 105: ((MacroExecution)item.getValue()).writeXml("text", writer, "execute-macro"); break;
                        case 106: ((HiddenCondition)item.getValue()).writeXml("text", writer, "hidden-paragraph"); break;
                        case 107: ((ConnectionNameField)item.getValue()).writeXml("text", writer, "dde-connection"); break;
                        case 108: ((TextKindElement)item.getValue()).writeXml("text", writer, "measure"); break;
                        case 109: ((TextFormulaElement)item.getValue()).writeXml("text", writer, "table-formula"); break;
                        case 110: ((IdOutlineEntry)item.getValue()).writeXml("text", writer, "toc-mark-start"); break;
                        case 111: ((IdMarker)item.getValue()).writeXml("text", writer, "toc-mark-end"); break;
                        case 112: ((StringOutlineEntry)item.getValue()).writeXml("text", writer, "toc-mark"); break;
                        case 113: ((UserIndexMarkStartElement)item.getValue()).writeXml("text", writer, "user-index-mark-start"); break;
                        case 114: ((UserIndexMarkEndElement)item.getValue()).writeXml("text", writer, "user-index-mark-end"); break;
                        case 115: ((UserIndexMarkElement)item.getValue()).writeXml("text", writer, "user-index-mark"); break;
                        case 116: ((IndexMarkReference)item.getValue()).writeXml("text", writer, "alphabetical-index-mark-start"); break;
                        case 117: ((IndexIdMark)item.getValue()).writeXml("text", writer, "alphabetical-index-mark-end"); break;
                        case 118: ((IndexEntryKeys)item.getValue()).writeXml("text", writer, "alphabetical-index-mark"); break;
                        case 119: ((BibliographyEntry)item.getValue()).writeXml("text", writer, "bibliography-mark"); break;
                        case 120: ((EmptyChartElement)item.getValue()).writeXml("presentation", writer, "header"); break;
                        case 121: ((PlainElement3)item.getValue()).writeXml("presentation", writer, "footer"); break;
                        case 122: ((GenericElement)item.getValue()).writeXml("presentation", writer, "date-time"); break;
                        // Text runs, whitespace included, are written with writeString inside the
                        // current element, between whichever children surround them in the list.
                        case 127: writer.writeString((String) item.getValue()); break;
    
                    }
            }
        }
        finally
        {
                        // The iterator is disposed only if it implements Disposable; an iterator
                        // that does not is left as it is.
                        if (TypeHelper.isInstance(sl_iterator, Disposable.class))
            {
                ((Disposable)sl_iterator).dispose();
            }
        }
        
        // Closes the element after all children. If a child throws, the finally block still runs
        // but this line does not, which leaves the element open in the writer.
        writer.writeEndElement();
    }



    /**
     * Returns the delegate built in initDelegates, or null if that has not run. Every call made
     * through it appends a child to this instance's children.
     */
    public final NamedChoice.CreatorDelegate getFactory()
    {
        return factory;
    }


    /**
     * Maps a qualified name to a new, empty child, appends it to the end of children and returns
     * it for the caller to fill. The name must carry its prefix: "text:span" gives index 4 and a
     * new SpanElement, while a bare "span" is not one of the listed names. Each call adds one more
     * entry, so asking twice for the same name gives two children.
     */
    private NamedChoice createElement(String name)
    {
        NamedChoice position;
        int nameIdentifier = ParagraphElement.elementNames.indexOf(name);
        switch (nameIdentifier)
        {


            // Every element case starts the child from its no-argument constructor, with nothing
            // read from input. The NamedChoice name built here is the same string readXml stores,
            // so writeXml finds the same case again.
            case 0: position = new NamedChoice(StringUtils.concatAll("text:", "s"), new ColumnsElement());	break;                           
           	case 1: position = new NamedChoice(StringUtils.concatAll("text:", "tab"), new TextTabRefElement());	break;                         
            case 2: position = new NamedChoice(StringUtils.concatAll("text:", "line-break"), new EmptyStyleElement());	break;                         
            case 3: position = new NamedChoice(StringUtils.concatAll("text:", "soft-page-break"), new PlainElement2());	break;                             
            case 4: position = new NamedChoice(StringUtils.concatAll("text:", "span"), new SpanElement());	break;                           
            case 5: position = new NamedChoice(StringUtils.concatAll("text:", "a"), new Hyperlink2());	break;                          
            case 6: position = new NamedChoice(StringUtils.concatAll("text:", "bookmark"), new TextNameElement2());	break;                               
            case 7: position = new NamedChoice(StringUtils.concatAll("text:", "bookmark-start"), new TextNameElementAlt());	break;                                     
            case 8: position = new NamedChoice(StringUtils.concatAll("text:", "bookmark-end"), new TextNameElementCopy());	break;                                   
            case 9: position = new NamedChoice(StringUtils.concatAll("text:", "reference-mark"), new TextNameElement3());	break;                                   
            case 10: position = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-start"), new TextNameElement());	break;                                         
            case 11: position = new NamedChoice(StringUtils.concatAll("text:", "reference-mark-end"), new NameRefElement());	break;                                       
            case 12: position = new NamedChoice(StringUtils.concatAll("text:", "note"), new Note());	break;                          
            case 13: position = new NamedChoice(StringUtils.concatAll("text:", "ruby"), new Ruby());	break;                          
            case 14: position = new NamedChoice(StringUtils.concatAll("office:", "annotation"), new AnnotationElement());	break;                                
            case 15: position = new NamedChoice(StringUtils.concatAll("text:", "change-marks"), new ChangeIdElement());	break;                                  
            case 16: position = new NamedChoice(StringUtils.concatAll("draw:", "rect"), new RectElement());	break;                         
            case 17: position = new NamedChoice(StringUtils.concatAll("draw:", "line"), new LineElement());	break;                         
            case 18: position = new NamedChoice(StringUtils.concatAll("draw:", "polyline"), new PolylineElement());	break;                             
            case 19: position = new NamedChoice(StringUtils.concatAll("draw:", "polygon"), new PolygonElement());	break;                             
            case 20: position = new NamedChoice(StringUtils.concatAll("draw:", "regular-polygon"), new RegularPolygonElement());	break;                                     
            case 21: position = new NamedChoice(StringUtils.concatAll("draw:", "path"), new OdfDrawPathElementData());	break;                             
            case 22: position = new NamedChoice(StringUtils.concatAll("draw:", "circle"), new ShapeElement());	break;                            
            case 23: position = new NamedChoice(StringUtils.concatAll("draw:", "ellipse"), new EllipseElement());	break;                              
            case 24: position = new NamedChoice(StringUtils.concatAll("draw:", "g"), new GroupElement());	break;                         
            case 25: position = new NamedChoice(StringUtils.concatAll("draw:", "page-thumbnail"), new DrawPageAttributes());	break;                                   
            case 26: position = new NamedChoice(StringUtils.concatAll("draw:", "frame"), new DrawFrameElement());	break;                           
            case 27: position = new NamedChoice(StringUtils.concatAll("draw:", "measure"), new MeasureElement());	break;                               
            case 28: position = new NamedChoice(StringUtils.concatAll("draw:", "caption"), new DrawCaptionElement());	break;                             
            case 29: position = new NamedChoice(StringUtils.concatAll("draw:", "connector"), new OdfConnector());	break;                             
            case 30: position = new NamedChoice(StringUtils.concatAll("draw:", "control"), new ControlElement());	break;                             
            case 31: position = new NamedChoice(StringUtils.concatAll("dr3d:", "scene"), new Scene3D());	break;                          
            case 32: position = new NamedChoice(StringUtils.concatAll("draw:", "custom-shape"), new CustomShapeElement());	break;                                   
            case 33: position = new NamedChoice(StringUtils.concatAll("draw:", "a"), new FrameElement());	break;                          
            case 34: position = new NamedChoice(StringUtils.concatAll("text:", "date"), new TextDateField());	break;                          
            case 35: position = new NamedChoice(StringUtils.concatAll("text:", "time"), new TimeField());	break;                          
            case 36: position = new NamedChoice(StringUtils.concatAll("text:", "page-number"), new PageNumberStyleElement());	break;                                 
            case 37: position = new NamedChoice(StringUtils.concatAll("text:", "page-continuation"), new PageSelectElement());	break;                                      
            case 38: position = new NamedChoice(StringUtils.concatAll("text:", "sender-firstname"), new FixedTextSpan());	break;                                  
            case 39: position = new NamedChoice(StringUtils.concatAll("text:", "sender-lastname"), new FixedTextHeading());	break;                                  
            case 40: position = new NamedChoice(StringUtils.concatAll("text:", "sender-initials"), new FixedTextParagraph());	break;                                     
            case 41: position = new NamedChoice(StringUtils.concatAll("text:", "sender-title"), new FixedTextRunProperties());	break;                                  
            case 42: position = new NamedChoice(StringUtils.concatAll("text:", "sender-position"), new FixedTextFrame());	break;                                  
            case 43: position = new NamedChoice(StringUtils.concatAll("text:", "sender-email"), new FixedTextItem());	break;                               
            case 44: position = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-private"), new FixedTextList());	break;                                      
            case 45: position = new NamedChoice(StringUtils.concatAll("text:", "sender-fax"), new FixedTextStyle());	break;                             
            case 46: position = new NamedChoice(StringUtils.concatAll("text:", "sender-company"), new FixedTextNode());	break;                               
            case 47: position = new NamedChoice(StringUtils.concatAll("text:", "sender-phone-work"), new FixedTextTable());	break;                                  
            case 48: position = new NamedChoice(StringUtils.concatAll("text:", "sender-street"), new FixedTextProperties());	break;                                  
            case 49: position = new NamedChoice(StringUtils.concatAll("text:", "sender-city"), new FixedTextField());	break;                               
            case 50: position = new NamedChoice(StringUtils.concatAll("text:", "sender-postal-code"), new FixedTextNote());	break;                                   
            case 51: position = new NamedChoice(StringUtils.concatAll("text:", "sender-country"), new FixedTextValue());	break;                                  
            case 52: position = new NamedChoice(StringUtils.concatAll("text:", "sender-state-or-province"), new FixedTextLink());	break;                                         
            case 53: position = new NamedChoice(StringUtils.concatAll("text:", "author-name"), new FixedTextAltElementData());	break;                                 
            case 54: position = new NamedChoice(StringUtils.concatAll("text:", "author-initials"), new FixedTextElementData());	break;                                     
            case 55: position = new NamedChoice(StringUtils.concatAll("text:", "chapter"), new OutlineLevelElement());	break;                               
            case 56: position = new NamedChoice(StringUtils.concatAll("text:", "file-name"), new FixedDisplay());	break;                             
            case 57: position = new NamedChoice(StringUtils.concatAll("text:", "template-name"), new TextDisplay());	break;                                
            // Sheet names are plain strings, so the new entry holds an empty string rather than an
            // element. writeXml later hands that string to writeText.
            case 58: position = new NamedChoice(StringUtils.concatAll("text:", "sheet-name"), StringUtils.Empty);	break;                              
            case 59: position = new NamedChoice(StringUtils.concatAll("text:", "variable-set"), new TableCell2());	break;                                
            case 60: position = new NamedChoice(StringUtils.concatAll("text:", "variable-get"), new DisplayField());	break;                                
            case 61: position = new NamedChoice(StringUtils.concatAll("text:", "variable-input"), new UserFieldDecl());	break;                                
            case 62: position = new NamedChoice(StringUtils.concatAll("text:", "user-field-get"), new SequenceField());	break;                                
            case 63: position = new NamedChoice(StringUtils.concatAll("text:", "user-field-input"), new NamedDescription());	break;                                  
            case 64: position = new NamedChoice(StringUtils.concatAll("text:", "sequence"), new SequenceDecl());	break;                              
            case 65: position = new NamedChoice(StringUtils.concatAll("text:", "expression"), new CellValue());	break;                              
            case 66: position = new NamedChoice(StringUtils.concatAll("text:", "text-input"), new TextDescription());	break;                                
            case 67: position = new NamedChoice(StringUtils.concatAll("text:", "initial-creator"), new TextFixedFlagElement());	break;                                     
            case 68: position = new NamedChoice(StringUtils.concatAll("text:", "creation-date"), new FixedDateField());	break;                                  
            case 69: position = new NamedChoice(StringUtils.concatAll("text:", "creation-time"), new FixedTimeField());	break;                                  
            case 70: position = new NamedChoice(StringUtils.concatAll("text:", "description"), new FixedTextElement());	break;                                
            case 71: position = new NamedChoice(StringUtils.concatAll("text:", "user-defined"), new FieldValueData());	break;                                
            case 72: position = new NamedChoice(StringUtils.concatAll("text:", "print-time"), new TimeFieldElement());	break;                                
            case 73: position = new NamedChoice(StringUtils.concatAll("text:", "print-date"), new DateFieldElement());	break;                                
            case 74: position = new NamedChoice(StringUtils.concatAll("text:", "printed-by"), new FixedTextElement2());	break;                                
            case 75: position = new NamedChoice(StringUtils.concatAll("text:", "title"), new FixedTextField2());	break;                             
            case 76: position = new NamedChoice(StringUtils.concatAll("text:", "subject"), new TextFixedElement());	break;                               
            case 77: position = new NamedChoice(StringUtils.concatAll("text:", "keywords"), new FixedTextFlagElement());	break;                                   
            case 78: position = new NamedChoice(StringUtils.concatAll("text:", "editing-cycles"), new FixedTextElementCopy());	break;                                      
            case 79: position = new NamedChoice(StringUtils.concatAll("text:", "editing-duration"), new TextDateElement());	break;                                      
            case 80: position = new NamedChoice(StringUtils.concatAll("text:", "modification-time"), new TimeFieldElement2());	break;                                      
            case 81: position = new NamedChoice(StringUtils.concatAll("text:", "modification-date"), new DateFieldElement2());	break;                                      
            case 82: position = new NamedChoice(StringUtils.concatAll("text:", "creator"), new FixedField());	break;                           
            case 83: position = new NamedChoice(StringUtils.concatAll("text:", "page-count"), new NumberFormatElement2());	break;                                 
            case 84: position = new NamedChoice(StringUtils.concatAll("text:", "paragraph-count"), new NumberFormatElement3());	break;                                      
            case 85: position = new NamedChoice(StringUtils.concatAll("text:", "word-count"), new NumberFormatElement4());	break;                                 
            case 86: position = new NamedChoice(StringUtils.concatAll("text:", "character-count"), new NumberFormatElement());	break;                                      
            case 87: position = new NamedChoice(StringUtils.concatAll("text:", "table-count"), new TextNumberFormatElement());	break;                                      
            case 88: position = new NamedChoice(StringUtils.concatAll("text:", "image-count"), new NumberingStyle());	break;                               
            case 89: position = new NamedChoice(StringUtils.concatAll("text:", "object-count"), new NumFormatStyle());	break;                                
            case 90: position = new NamedChoice(StringUtils.concatAll("text:", "database-display"), new TextDatabaseDisplay());	break;                                  
            case 91: position = new NamedChoice(StringUtils.concatAll("text:", "database-next"), new DatabaseTableSource2());	break;                                    
            case 92: position = new NamedChoice(StringUtils.concatAll("text:", "database-row-select"), new DatabaseRowSelect());	break;                                      
            case 93: position = new NamedChoice(StringUtils.concatAll("text:", "database-row-number"), new DatabaseTableSource());	break;                                      
            case 94: position = new NamedChoice(StringUtils.concatAll("text:", "database-name"), new DatabaseTableField());	break;                                
            case 95: position = new NamedChoice(StringUtils.concatAll("text:", "page-variable-set"), new TextPageSettings());	break;                                      
            case 96: position = new NamedChoice(StringUtils.concatAll("text:", "page-variable-get"), new StyleNumFormat());	break;                                      
            case 97: position = new NamedChoice(StringUtils.concatAll("text:", "placeholder"), new PlaceholderElement());	break;                                
            case 98: position = new NamedChoice(StringUtils.concatAll("text:", "conditional-text"), new ConditionField());	break;                                      
            case 99: position = new NamedChoice(StringUtils.concatAll("text:", "hidden-text"), new ConditionalValue());	break;                                
            case 100: position = new NamedChoice(StringUtils.concatAll("text:", "reference-ref"), new ReferenceRef());	break;                                
            case 101: position = new NamedChoice(StringUtils.concatAll("text:", "bookmark-ref"), new ReferenceElement());	break;                                
            case 102: position = new NamedChoice(StringUtils.concatAll("text:", "note-ref"), new NoteReference());	break;                             
            case 103: position = new NamedChoice(StringUtils.concatAll("text:", "sequence-ref"), new SequenceRef());	break;                                    
            case 104: position = new NamedChoice(StringUtils.concatAll("text:", "script"), new HyperlinkElement());	break;                              
            case 105: position = new NamedChoice(StringUtils.concatAll("text:", "execute-macro"), new MacroExecution());	break;                                  
            case 106: position = new NamedChoice(StringUtils.concatAll("text:", "hidden-paragraph"), new HiddenCondition());	break;                                        
            case 107: position = new NamedChoice(StringUtils.concatAll("text:", "dde-connection"), new ConnectionNameField());	break;                                      
            case 108: position = new NamedChoice(StringUtils.concatAll("text:", "measure"), new TextKindElement());	break;                          
            case 109: position = new NamedChoice(StringUtils.concatAll("text:", "table-formula"), new TextFormulaElement());	break;                                    
            case 110: position = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-start"), new IdOutlineEntry());	break;                                    
            case 111: position = new NamedChoice(StringUtils.concatAll("text:", "toc-mark-end"), new IdMarker());	break;                              
            case 112: position = new NamedChoice(StringUtils.concatAll("text:", "toc-mark"), new StringOutlineEntry());	break;                                
            case 113: position = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-start"), new UserIndexMarkStartElement());	break;                                          
            case 114: position = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark-end"), new UserIndexMarkEndElement());	break;                                        
            case 115: position = new NamedChoice(StringUtils.concatAll("text:", "user-index-mark"), new UserIndexMarkElement());	break;                                        
            case 116: position = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-start"), new IndexMarkReference());	break;                                                        
            case 117: position = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark-end"), new IndexIdMark());	break;                                               
            case 118: position = new NamedChoice(StringUtils.concatAll("text:", "alphabetical-index-mark"), new IndexEntryKeys());	break;                                          
            case 119: position = new NamedChoice(StringUtils.concatAll("text:", "bibliography-mark"), new BibliographyEntry());	break;                                      
            case 120: position = new NamedChoice(StringUtils.concatAll("presentation:", "header"), new EmptyChartElement());	break;                                
            case 121: position = new NamedChoice(StringUtils.concatAll("presentation:", "footer"), new PlainElement3());	break;                              
            case 122: position = new NamedChoice(StringUtils.concatAll("presentation:", "date-time"), new GenericElement());	break;                                
            // Adds an empty text run. An element key built in readXml always contains a colon, so
            // readXml's element switch cannot produce "_TEXT"; this path is the only one shown
            // that creates text on request.
            case 127: position = new NamedChoice("_TEXT", StringUtils.Empty);	break;                            
            // Attribute names at 123 to 126 and any name the table does not list end here with a
            // BaseException that carries the name. Nothing is added to children in that case.
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        // Appended before returning, so the returned entry is the very object held in the list.
        // The paragraph already contains it while the caller fills it in.
        children.addItem(position);
        return position;
    }



    /**
     * Returns the raw text:style-name value as read or set, or null when absent.
     */
    public final String getStyleName()
    {
        return styleName;
    }

    /**
     * Setting null drops the attribute from the next writeXml; any other value, even an empty one,
     * is written.
     */
    public final void setStyleName(String value)
    {
        styleName = value;
    }


    /**
     * Returns the children in list order, text runs included, as a NamedChoice array. Each entry's
     * name tells which type its value has, as in the writeXml switch.
     */
    public final NamedChoice[] getChildrenArray()
    {
        return children.toArray(new NamedChoice[0]);
    }



    /**
     * Abstract nested type that declares no members of its own beyond what Delegate gives it.
     */
    public static abstract class ShapeBase extends Delegate
    {
    }




    /**
     * Abstract nested type extending Delegate with no members of its own.
     */
    public static abstract class FrameBase extends Delegate
    {
    }






    /**
     * Abstract nested type extending Delegate; it adds no fields or methods.
     */
    public static abstract class ParagraphBase extends Delegate
	{
    }


}
