/*
 * Holds the paragraph formatting attributes of one ODF style element and converts them to and from
 * XML. Reading starts with readAttributes, which stores each recognised attribute in its matching
 * field. readXml then walks the child elements up to this element's end tag: tab-stops, drop-cap
 * and background-image children are kept as named wrappers, and every other child goes to a second
 * list. writeXml writes this state back in a fixed order: the attributes that are set, then the
 * named children, then the other children. One static name table is the lookup for both attribute
 * names and child names, so every switch depends on its index order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Unset values are marked by sentinels instead of separate flags: null for strings, 0 for enum
 * codes, -1 for tri-state bytes, 4294967295 for unsigned counts, and false for numberLines.
 * writeXml checks each field against its sentinel to decide whether to emit that attribute.
 */
public class StyleParagraphProperties extends ElementBase
{
    /**
     * String-valued attributes are kept exactly as read, with no unit parsing or validation; null
     * means the attribute is absent and will not be written.
     */
    private String lineHeight;
    private String lineHeightAtLeast;
    private String lineSpacing;
    /**
     * Tri-state flag: -1 means unset, 1 is written as "true", and any other value is written as
     * "false".
     */
    private byte fontIndependentLineSpacing;
    /**
     * Enum code produced by the matching parse method; 0 means unset, and writeXml converts
     * nonzero codes back to text with nameOf.
     */
    private int textAlign;
    private int textAlignLast;
    private byte justifySingleWord;
    private int keepTogether;
    /**
     * Unsigned 32-bit count held in a long; 4294967295 (all 32 bits set) means unset.
     */
    private long widows;
    private long orphans;
    private String tabStopDistance;
    private int hyphenationKeep;
    private String hyphenationLadderCount;
    private byte registerTrue;
    private String marginLeft;
    private String marginRight;
    private String textIndent;
    private byte autoTextIndent;
    private String marginTop;
    private String marginBottom;
    private String margin;
    private int breakBefore;
    private int breakAfter;
    private String backgroundColor;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private String shadow;
    private int keepWithNext;
    /**
     * Plain boolean with no unset state; only true is ever written out.
     */
    private boolean numberLines;
    /**
     * Same unsigned sentinel scheme as widows and orphans: 4294967295 means no line number.
     */
    private long lineNumber;
    private int textAutospace;
    private int punctuationWrap;
    private int lineBreak;
    private int verticalAlign;
    private int writingMode;
    private byte writingModeAutomatic;
    private byte snapToLayoutGrid;
    private String pageNumber;
    private String backgroundTransparency;
    /**
     * Child elements whose names come from the first three table entries, stored in document order
     * with their element name so writeXml can choose the cast and the output tag.
     */
    private GenericList<ElementWrapper> styleElements;
    /**
     * All other child elements, in document order; writeXml emits them after the named children.
     */
    private GenericList<ShapeStyle2> anyElements;
    /**
     * Factory that turns a child name into a new empty child by calling createStyleElement; it is
     * built in initDelegates.
     */
    private ElementWrapper.ElementFactory styleElementFactory;
    private RootNamespaces.Callback anyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;
    /**
     * Shared lookup for both child element names (indices 0–2) and attribute names (indices 3–54);
     * the switch case numbers throughout the class are positions in this table.
     */
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        // The name is taken before readAttributes moves across the attributes, while the reader is
        // still on the element itself; the loop needs it to recognise this element's closing tag.
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children and no end tag with this name, so looping on
        // would read into the following siblings.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        byte skipped = 0;
        // skipped is only ever set to 0 in this method, so each pass comes down to read(). The
        // loop ends when read returns false or when this element's end tag is reached.
        while ((skipped != 0 && !xmlReader.isEof()) || xmlReader.read()) {
            // stop at the end tag of this element
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                return;
            }
            skipped = 0;
            // Only nodes of type 1 go on to the name lookup; every other node is passed over
            // without being stored.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Children are looked up by local name in the same table as the attributes; only
            // indices 0–2 are child names, so for example "tab-stops" gives 0. Each child object
            // is built from the reader positioned at that child.
            switch (StyleParagraphProperties.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    final TabStops tabStops = new TabStops(xmlReader);
                    this.styleElements.addItem(new ElementWrapper("tab-stops", tabStops));
                    break;
                }
                case 1: {
                    // A drop-cap child is held in a LineNumberingStyle object; the wrapper name
                    // "drop-cap" is what writeXml later uses to cast it back and to name the
                    // output tag.
                    final LineNumberingStyle lineNumberingStyle = new LineNumberingStyle(xmlReader);
                    this.styleElements.addItem(new ElementWrapper("drop-cap", lineNumberingStyle));
                    break;
                }
                case 2: {
                    final BackgroundImageStyle backgroundImageStyle = new BackgroundImageStyle(xmlReader);
                    this.styleElements.addItem(new ElementWrapper("background-image", backgroundImageStyle));
                    break;
                }
                default: {
                    // Any other index, including a name not in the table, keeps the child as a
                    // ShapeStyle2 in anyElements, so unknown content is carried through to
                    // writeXml rather than dropped.
                    final ShapeStyle2 shapeStyle2 = new ShapeStyle2(xmlReader);
                    this.anyElements.addItem(shapeStyle2);
                    break;
                }
            }
        }
    }
    
    /**
     * Copies every recognised attribute of the current element into its field, then returns the
     * reader to the element. Values are converted according to the field type: strings are kept
     * raw, enums go through their parse methods, tri-states through parseBooleanValue, and counts
     * through XmlConvert.toUInt32. An attribute that appears twice keeps its last value.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no property value, so they are skipped before any
            // lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Records whether the first lookup, by written name, found a field; a miss leads to a
            // second lookup by resolved name.
            byte matched = 1;
            // The lookup uses the name exactly as written, prefix included, for example
            // "fo:widows", which gives index 11.
            switch (StyleParagraphProperties.attributeNames.indexOf(xmlReader.getName())) {
                case 3: {
                    this.lineHeight = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.lineHeightAtLeast = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.lineSpacing = xmlReader.getValue();
                    break;
                }
                case 6: {
                    // The result of parseBooleanValue is stored as the tri-state byte that
                    // writeXml compares against -1 and 1.
                    this.fontIndependentLineSpacing = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.textAlign = TextAlignment.parse(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.textAlignLast = ParagraphAlignment.parse(xmlReader.getValue());
                    break;
                }
                case 9: {
                    this.justifySingleWord = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 10: {
                    this.keepTogether = AutoAlwaysMode.parse(xmlReader.getValue());
                    break;
                }
                case 11: {
                    // The mask keeps the toUInt32 result unsigned inside the long; for example "2"
                    // is stored as 2. An input of 4294967295 equals the unset sentinel, so
                    // writeXml then omits it, just as if it had not been set.
                    this.widows = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 12: {
                    this.orphans = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 13: {
                    this.tabStopDistance = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.hyphenationKeep = PageBreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.hyphenationLadderCount = xmlReader.getValue();
                    break;
                }
                case 16: {
                    this.registerTrue = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 17: {
                    this.marginLeft = xmlReader.getValue();
                    break;
                }
                case 18: {
                    this.marginRight = xmlReader.getValue();
                    break;
                }
                case 19: {
                    this.textIndent = xmlReader.getValue();
                    break;
                }
                case 20: {
                    this.autoTextIndent = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 21: {
                    this.marginTop = xmlReader.getValue();
                    break;
                }
                case 22: {
                    this.marginBottom = xmlReader.getValue();
                    break;
                }
                case 23: {
                    this.margin = xmlReader.getValue();
                    break;
                }
                case 24: {
                    this.breakBefore = BreakKind.parse(xmlReader.getValue());
                    break;
                }
                case 25: {
                    this.breakAfter = BreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 26: {
                    this.backgroundColor = xmlReader.getValue();
                    break;
                }
                case 27: {
                    this.border = xmlReader.getValue();
                    break;
                }
                case 28: {
                    this.borderTop = xmlReader.getValue();
                    break;
                }
                case 29: {
                    this.borderBottom = xmlReader.getValue();
                    break;
                }
                case 30: {
                    this.borderLeft = xmlReader.getValue();
                    break;
                }
                case 31: {
                    this.borderRight = xmlReader.getValue();
                    break;
                }
                case 32: {
                    this.borderLineWidth = xmlReader.getValue();
                    break;
                }
                case 33: {
                    this.borderLineWidthTop = xmlReader.getValue();
                    break;
                }
                case 34: {
                    this.borderLineWidthBottom = xmlReader.getValue();
                    break;
                }
                case 35: {
                    this.borderLineWidthLeft = xmlReader.getValue();
                    break;
                }
                case 36: {
                    this.borderLineWidthRight = xmlReader.getValue();
                    break;
                }
                case 37: {
                    this.padding = xmlReader.getValue();
                    break;
                }
                case 38: {
                    this.paddingTop = xmlReader.getValue();
                    break;
                }
                case 39: {
                    this.paddingBottom = xmlReader.getValue();
                    break;
                }
                case 40: {
                    this.paddingLeft = xmlReader.getValue();
                    break;
                }
                case 41: {
                    this.paddingRight = xmlReader.getValue();
                    break;
                }
                case 42: {
                    this.shadow = xmlReader.getValue();
                    break;
                }
                case 43: {
                    this.keepWithNext = AutoAlwaysPolicy.parse(xmlReader.getValue());
                    break;
                }
                case 44: {
                    // numberLines takes XmlConvert.toBoolean directly, so an explicit "false"
                    // leaves the field the same as its default.
                    this.numberLines = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 45: {
                    this.lineNumber = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 46: {
                    this.textAutospace = ListStyleMode.parseValue(xmlReader.getValue());
                    break;
                }
                case 47: {
                    this.punctuationWrap = TextIndentMode.parse(xmlReader.getValue());
                    break;
                }
                case 48: {
                    this.lineBreak = LineBreakStrictness.parse(xmlReader.getValue());
                    break;
                }
                case 49: {
                    this.verticalAlign = VerticalAlignmentBaseline.parseValue(xmlReader.getValue());
                    break;
                }
                case 50: {
                    this.writingMode = WritingDirection3.parseValue(xmlReader.getValue());
                    break;
                }
                case 51: {
                    this.writingModeAutomatic = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 52: {
                    this.snapToLayoutGrid = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 53: {
                    this.pageNumber = xmlReader.getValue();
                    break;
                }
                case 54: {
                    this.backgroundTransparency = xmlReader.getValue();
                    break;
                }
                default: {
                    // No field matched the written name; clearing the flag sends this attribute to
                    // the second lookup below.
                    matched = 0;
                    break;
                }
            }
            if (matched != 0) {
                continue;
            }
            // not found by its written name: retry with the resolved qualified name
            final String qualifiedName = this.resolveQualifiedName(xmlReader);
            switch (StyleParagraphProperties.attributeNames.indexOf(qualifiedName)) {
                case 3: {
                    this.lineHeight = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.lineHeightAtLeast = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.lineSpacing = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.fontIndependentLineSpacing = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.textAlign = TextAlignment.parse(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.textAlignLast = ParagraphAlignment.parse(xmlReader.getValue());
                    break;
                }
                case 9: {
                    this.justifySingleWord = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 10: {
                    this.keepTogether = AutoAlwaysMode.parse(xmlReader.getValue());
                    break;
                }
                case 11: {
                    this.widows = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 12: {
                    this.orphans = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 13: {
                    this.tabStopDistance = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.hyphenationKeep = PageBreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.hyphenationLadderCount = xmlReader.getValue();
                    break;
                }
                case 16: {
                    this.registerTrue = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 17: {
                    this.marginLeft = xmlReader.getValue();
                    break;
                }
                case 18: {
                    this.marginRight = xmlReader.getValue();
                    break;
                }
                case 19: {
                    this.textIndent = xmlReader.getValue();
                    break;
                }
                case 20: {
                    this.autoTextIndent = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 21: {
                    this.marginTop = xmlReader.getValue();
                    break;
                }
                case 22: {
                    this.marginBottom = xmlReader.getValue();
                    break;
                }
                case 23: {
                    this.margin = xmlReader.getValue();
                    break;
                }
                case 24: {
                    this.breakBefore = BreakKind.parse(xmlReader.getValue());
                    break;
                }
                case 25: {
                    this.breakAfter = BreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 26: {
                    this.backgroundColor = xmlReader.getValue();
                    break;
                }
                case 27: {
                    this.border = xmlReader.getValue();
                    break;
                }
                case 28: {
                    this.borderTop = xmlReader.getValue();
                    break;
                }
                case 29: {
                    this.borderBottom = xmlReader.getValue();
                    break;
                }
                case 30: {
                    this.borderLeft = xmlReader.getValue();
                    break;
                }
                case 31: {
                    this.borderRight = xmlReader.getValue();
                    break;
                }
                case 32: {
                    this.borderLineWidth = xmlReader.getValue();
                    break;
                }
                case 33: {
                    this.borderLineWidthTop = xmlReader.getValue();
                    break;
                }
                case 34: {
                    this.borderLineWidthBottom = xmlReader.getValue();
                    break;
                }
                case 35: {
                    this.borderLineWidthLeft = xmlReader.getValue();
                    break;
                }
                case 36: {
                    this.borderLineWidthRight = xmlReader.getValue();
                    break;
                }
                case 37: {
                    this.padding = xmlReader.getValue();
                    break;
                }
                case 38: {
                    this.paddingTop = xmlReader.getValue();
                    break;
                }
                case 39: {
                    this.paddingBottom = xmlReader.getValue();
                    break;
                }
                case 40: {
                    this.paddingLeft = xmlReader.getValue();
                    break;
                }
                case 41: {
                    this.paddingRight = xmlReader.getValue();
                    break;
                }
                case 42: {
                    this.shadow = xmlReader.getValue();
                    break;
                }
                case 43: {
                    this.keepWithNext = AutoAlwaysPolicy.parse(xmlReader.getValue());
                    break;
                }
                case 44: {
                    this.numberLines = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 45: {
                    this.lineNumber = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 46: {
                    this.textAutospace = ListStyleMode.parseValue(xmlReader.getValue());
                    break;
                }
                case 47: {
                    this.punctuationWrap = TextIndentMode.parse(xmlReader.getValue());
                    break;
                }
                case 48: {
                    this.lineBreak = LineBreakStrictness.parse(xmlReader.getValue());
                    break;
                }
                case 49: {
                    this.verticalAlign = VerticalAlignmentBaseline.parseValue(xmlReader.getValue());
                    break;
                }
                case 50: {
                    this.writingMode = WritingDirection3.parseValue(xmlReader.getValue());
                    break;
                }
                case 51: {
                    this.writingModeAutomatic = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 52: {
                    this.snapToLayoutGrid = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 53: {
                    this.pageNumber = xmlReader.getValue();
                    break;
                }
                case 54: {
                    this.backgroundTransparency = xmlReader.getValue();
                    // This continue goes to the same place a break would, the next attribute,
                    // because the switch is the last statement in the loop.
                    continue;
                }
            }
        }
        // Moving back from the last attribute to the element is what lets readXml call
        // isEmptyElement and read() from the element's own position.
        xmlReader.moveToElement();
    }
    
    /**
     * Builds the object by reading the element at the reader's current position through the
     * inherited readFrom.
     */
    public StyleParagraphProperties(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    /**
     * Builds an empty object with no XML input, through the inherited resetState.
     */
    public StyleParagraphProperties() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.fontIndependentLineSpacing = -1;
        this.textAlign = 0;
        this.textAlignLast = 0;
        this.justifySingleWord = -1;
        this.keepTogether = 0;
        // 4294967295 is the 32-bit all-ones value that writeXml masks and compares against to
        // treat widows, orphans and lineNumber as unset.
        this.widows = 4294967295L;
        this.orphans = 4294967295L;
        this.hyphenationKeep = 0;
        this.registerTrue = -1;
        this.autoTextIndent = -1;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepWithNext = 0;
        this.numberLines = false;
        this.lineNumber = 4294967295L;
        this.textAutospace = 0;
        this.punctuationWrap = 0;
        this.lineBreak = 0;
        this.verticalAlign = 0;
        this.writingMode = 0;
        this.writingModeAutomatic = -1;
        this.snapToLayoutGrid = -1;
        this.styleElements = new GenericList<ElementWrapper>();
        this.anyElements = new GenericList<ShapeStyle2>();
    }
    
    @Override
    protected void initDelegates() {
        this.styleElementFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // The identifier is a fixed string that labels this callback.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddStrictElementInternal(System.String)";
            }
            
            @Override
            public ElementWrapper createPosition(final String name) {
                // The new child is also added to styleElements inside createStyleElement, so a
                // caller gets an object that writeXml will already include.
                return StyleParagraphProperties.this.createStyleElement(name);
            }
        };
        this.anyElementDelegate = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.appendAnyElementDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
    
    /**
     * No extra initialisation is needed after the defaults and delegates are set up.
     */
    @Override
    protected void completeInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.lineHeight != null) {
            xmlWriter.writeAttributeString("fo:line-height", this.lineHeight);
        }
        if (this.lineHeightAtLeast != null) {
            xmlWriter.writeAttributeString("style:line-height-at-least", this.lineHeightAtLeast);
        }
        if (this.lineSpacing != null) {
            xmlWriter.writeAttributeString("style:line-spacing", this.lineSpacing);
        }
        // A tri-state of -1 is left out; 1 becomes "true" and any other value becomes "false", so
        // a value read as false and written back gives "false".
        if (this.fontIndependentLineSpacing != -1) {
            xmlWriter.writeAttributeString("style:font-independent-line-spacing", (this.fontIndependentLineSpacing == 1) ? "true" : "false");
        }
        // Enum codes of 0 are left out; other codes are turned back into text by the same helper
        // class whose parse produced them.
        if (this.textAlign != 0) {
            xmlWriter.writeAttributeString("fo:text-align", TextAlignment.nameOf(this.textAlign));
        }
        if (this.textAlignLast != 0) {
            xmlWriter.writeAttributeString("fo:text-align-last", ParagraphAlignment.nameOf(this.textAlignLast));
        }
        if (this.justifySingleWord != -1) {
            xmlWriter.writeAttributeString("style:justify-single-word", (this.justifySingleWord == 1) ? "true" : "false");
        }
        if (this.keepTogether != 0) {
            xmlWriter.writeAttributeString("fo:keep-together", AutoAlwaysMode.nameOf(this.keepTogether));
        }
        // Only the low 32 bits are compared with all-ones, so the default 4294967295 is left out,
        // while a count of 2 is written as "2".
        if ((this.widows & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            xmlWriter.writeAttributeString("fo:widows", XmlConvert.toString(this.widows));
        }
        if ((this.orphans & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            xmlWriter.writeAttributeString("fo:orphans", XmlConvert.toString(this.orphans));
        }
        if (this.tabStopDistance != null) {
            xmlWriter.writeAttributeString("style:tab-stop-distance", this.tabStopDistance);
        }
        if (this.hyphenationKeep != 0) {
            xmlWriter.writeAttributeString("fo:hyphenation-keep", PageBreakMode.nameOf(this.hyphenationKeep));
        }
        if (this.hyphenationLadderCount != null) {
            xmlWriter.writeAttributeString("fo:hyphenation-ladder-count", this.hyphenationLadderCount);
        }
        if (this.registerTrue != -1) {
            xmlWriter.writeAttributeString("style:register-true", (this.registerTrue == 1) ? "true" : "false");
        }
        if (this.marginLeft != null) {
            xmlWriter.writeAttributeString("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null) {
            xmlWriter.writeAttributeString("fo:margin-right", this.marginRight);
        }
        if (this.textIndent != null) {
            xmlWriter.writeAttributeString("fo:text-indent", this.textIndent);
        }
        if (this.autoTextIndent != -1) {
            xmlWriter.writeAttributeString("style:auto-text-indent", (this.autoTextIndent == 1) ? "true" : "false");
        }
        if (this.marginTop != null) {
            xmlWriter.writeAttributeString("fo:margin-top", this.marginTop);
        }
        if (this.marginBottom != null) {
            xmlWriter.writeAttributeString("fo:margin-bottom", this.marginBottom);
        }
        if (this.margin != null) {
            xmlWriter.writeAttributeString("fo:margin", this.margin);
        }
        if (this.breakBefore != 0) {
            xmlWriter.writeAttributeString("fo:break-before", BreakKind.nameOf(this.breakBefore));
        }
        if (this.breakAfter != 0) {
            xmlWriter.writeAttributeString("fo:break-after", BreakMode.nameOf(this.breakAfter));
        }
        if (this.backgroundColor != null) {
            xmlWriter.writeAttributeString("fo:background-color", this.backgroundColor);
        }
        if (this.border != null) {
            xmlWriter.writeAttributeString("fo:border", this.border);
        }
        if (this.borderTop != null) {
            xmlWriter.writeAttributeString("fo:border-top", this.borderTop);
        }
        if (this.borderBottom != null) {
            xmlWriter.writeAttributeString("fo:border-bottom", this.borderBottom);
        }
        if (this.borderLeft != null) {
            xmlWriter.writeAttributeString("fo:border-left", this.borderLeft);
        }
        if (this.borderRight != null) {
            xmlWriter.writeAttributeString("fo:border-right", this.borderRight);
        }
        if (this.borderLineWidth != null) {
            xmlWriter.writeAttributeString("style:border-line-width", this.borderLineWidth);
        }
        if (this.borderLineWidthTop != null) {
            xmlWriter.writeAttributeString("style:border-line-width-top", this.borderLineWidthTop);
        }
        if (this.borderLineWidthBottom != null) {
            xmlWriter.writeAttributeString("style:border-line-width-bottom", this.borderLineWidthBottom);
        }
        if (this.borderLineWidthLeft != null) {
            xmlWriter.writeAttributeString("style:border-line-width-left", this.borderLineWidthLeft);
        }
        if (this.borderLineWidthRight != null) {
            xmlWriter.writeAttributeString("style:border-line-width-right", this.borderLineWidthRight);
        }
        if (this.padding != null) {
            xmlWriter.writeAttributeString("fo:padding", this.padding);
        }
        if (this.paddingTop != null) {
            xmlWriter.writeAttributeString("fo:padding-top", this.paddingTop);
        }
        if (this.paddingBottom != null) {
            xmlWriter.writeAttributeString("fo:padding-bottom", this.paddingBottom);
        }
        if (this.paddingLeft != null) {
            xmlWriter.writeAttributeString("fo:padding-left", this.paddingLeft);
        }
        if (this.paddingRight != null) {
            xmlWriter.writeAttributeString("fo:padding-right", this.paddingRight);
        }
        if (this.shadow != null) {
            xmlWriter.writeAttributeString("style:shadow", this.shadow);
        }
        if (this.keepWithNext != 0) {
            xmlWriter.writeAttributeString("fo:keep-with-next", AutoAlwaysPolicy.nameOf(this.keepWithNext));
        }
        // numberLines has no unset state, so false is never written; only true produces the
        // attribute.
        if (this.numberLines) {
            xmlWriter.writeAttributeString("text:number-lines", this.numberLines ? "true" : "false");
        }
        if ((this.lineNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            xmlWriter.writeAttributeString("text:line-number", XmlConvert.toString(this.lineNumber));
        }
        if (this.textAutospace != 0) {
            xmlWriter.writeAttributeString("style:text-autospace", ListStyleMode.toXmlName(this.textAutospace));
        }
        if (this.punctuationWrap != 0) {
            xmlWriter.writeAttributeString("style:punctuation-wrap", TextIndentMode.format(this.punctuationWrap));
        }
        if (this.lineBreak != 0) {
            xmlWriter.writeAttributeString("style:line-break", LineBreakStrictness.format(this.lineBreak));
        }
        if (this.verticalAlign != 0) {
            xmlWriter.writeAttributeString("style:vertical-align", VerticalAlignmentBaseline.toXmlName(this.verticalAlign));
        }
        if (this.writingMode != 0) {
            xmlWriter.writeAttributeString("style:writing-mode", WritingDirection3.toXmlName(this.writingMode));
        }
        if (this.writingModeAutomatic != -1) {
            xmlWriter.writeAttributeString("style:writing-mode-automatic", (this.writingModeAutomatic == 1) ? "true" : "false");
        }
        if (this.snapToLayoutGrid != -1) {
            xmlWriter.writeAttributeString("style:snap-to-layout-grid", (this.snapToLayoutGrid == 1) ? "true" : "false");
        }
        if (this.pageNumber != null) {
            xmlWriter.writeAttributeString("style:page-number", this.pageNumber);
        }
        if (this.backgroundTransparency != null) {
            xmlWriter.writeAttributeString("style:background-transparency", this.backgroundTransparency);
        }
        // Named children are written in list order and selected by their stored name. A wrapper
        // whose name is not one of the first three table entries matches no case and writes
        // nothing.
        final Iterator iterator = this.styleElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ElementWrapper elementWrapper = (ElementWrapper)iterator.next();
                switch (StyleParagraphProperties.attributeNames.indexOf(elementWrapper.getName())) {
                    // Each named child is written with the "style" prefix and its stored name as
                    // the local name.
                    case 0: {
                        ((TabStops)elementWrapper.getValue()).writeXml("style", xmlWriter, elementWrapper.getName());
                        break;
                    }
                    case 1: {
                        ((LineNumberingStyle)elementWrapper.getValue()).writeXml("style", xmlWriter, elementWrapper.getName());
                        break;
                    }
                    case 2: {
                        ((BackgroundImageStyle)elementWrapper.getValue()).writeXml("style", xmlWriter, elementWrapper.getName());
                        break;
                    }
                }
            }
        }
        finally {
            // The iterator from getEnumerator is disposed only if it implements Disposable; the
            // finally block makes sure this happens even when writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        final Iterator anyIterator = this.anyElements.getEnumerator();
        try {
            // Other children are given an empty prefix and an empty name, so each ShapeStyle2
            // supplies its own tag from what it read.
            while (anyIterator.hasNext()) {
                ((ShapeStyle2)anyIterator.next()).writeXml("", xmlWriter, "");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(anyIterator, Disposable.class)) {
                ((Disposable)anyIterator).dispose();
            }
        }
        // Closes the element opened at the start, after all attributes and children have been
        // written.
        xmlWriter.writeEndElement();
    }
    
    /**
     * Creates an empty child for a recognised child name, appends it to styleElements and returns
     * it. For example, "drop-cap" gives index 1 and a wrapper holding a new LineNumberingStyle.
     * Because the whole table is searched, an attribute name such as "fo:margin" gives 23 and
     * falls to the default case.
     */
    private ElementWrapper createStyleElement(final String name) {
        ElementWrapper elementWrapper;
        switch (StyleParagraphProperties.attributeNames.indexOf(name)) {
            case 0: {
                elementWrapper = new ElementWrapper("tab-stops", new TabStops());
                break;
            }
            case 1: {
                elementWrapper = new ElementWrapper("drop-cap", new LineNumberingStyle());
                break;
            }
            case 2: {
                elementWrapper = new ElementWrapper("background-image", new BackgroundImageStyle());
                break;
            }
            default: {
                // Names outside the first three table entries, or missing from the table, are
                // rejected with a BaseException whose message includes the name.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        this.styleElements.addItem(elementWrapper);
        return elementWrapper;
    }
    
    /**
     * Returns the raw string as read or set, or null when the attribute is absent.
     */
    public final String getLineHeight() {
        return this.lineHeight;
    }
    
    public final void setLineHeight(final String lineHeight) {
        this.lineHeight = lineHeight;
    }
    
    /**
     * Returns the tri-state code: -1 unset, 1 true, any other value false.
     */
    public final byte getFontIndependentLineSpacing() {
        return this.fontIndependentLineSpacing;
    }
    
    /**
     * Passing -1 clears the attribute, so writeXml omits it.
     */
    public final void setFontIndependentLineSpacing(final byte fontIndependentLineSpacing) {
        this.fontIndependentLineSpacing = fontIndependentLineSpacing;
    }
    
    public final int getTextAlign() {
        return this.textAlign;
    }
    
    /**
     * Setting 0 marks the alignment as unset, so writeXml leaves out fo:text-align.
     */
    public final void setTextAlign(final int textAlign) {
        this.textAlign = textAlign;
    }
    
    /**
     * A null value removes style:tab-stop-distance from the written output.
     */
    public final void setTabStopDistance(final String tabStopDistance) {
        this.tabStopDistance = tabStopDistance;
    }
    
    public final String getMarginLeft() {
        return this.marginLeft;
    }
    
    public final void setMarginLeft(final String marginLeft) {
        this.marginLeft = marginLeft;
    }
    
    public final String getMarginRight() {
        return this.marginRight;
    }
    
    public final void setMarginRight(final String marginRight) {
        this.marginRight = marginRight;
    }
    
    public final String getTextIndent() {
        return this.textIndent;
    }
    
    public final void setTextIndent(final String textIndent) {
        this.textIndent = textIndent;
    }
    
    public final String getMarginTop() {
        return this.marginTop;
    }
    
    public final void setMarginTop(final String marginTop) {
        this.marginTop = marginTop;
    }
    
    public final String getMarginBottom() {
        return this.marginBottom;
    }
    
    public final void setMarginBottom(final String marginBottom) {
        this.marginBottom = marginBottom;
    }
    
    /**
     * Sets fo:border-top only; border (fo:border) is stored separately, and writeXml emits both
     * when both are set.
     */
    public final void setBorderTop(final String borderTop) {
        this.borderTop = borderTop;
    }
    
    public final void setBorderBottom(final String borderBottom) {
        this.borderBottom = borderBottom;
    }
    
    public final void setBorderLeft(final String borderLeft) {
        this.borderLeft = borderLeft;
    }
    
    public final void setBorderRight(final String borderRight) {
        this.borderRight = borderRight;
    }
    
    /**
     * Each side's line width is separate from borderLineWidth, which writeXml writes as well when
     * it is set.
     */
    public final void setBorderLineWidthTop(final String borderLineWidthTop) {
        this.borderLineWidthTop = borderLineWidthTop;
    }
    
    public final void setBorderLineWidthBottom(final String borderLineWidthBottom) {
        this.borderLineWidthBottom = borderLineWidthBottom;
    }
    
    public final void setBorderLineWidthLeft(final String borderLineWidthLeft) {
        this.borderLineWidthLeft = borderLineWidthLeft;
    }
    
    public final void setBorderLineWidthRight(final String borderLineWidthRight) {
        this.borderLineWidthRight = borderLineWidthRight;
    }
    
    /**
     * Returns the value of fo:padding-top alone; it does not fall back to the general padding
     * value.
     */
    public final String getPaddingTop() {
        return this.paddingTop;
    }
    
    public final String getPaddingBottom() {
        return this.paddingBottom;
    }
    
    public final String getPaddingLeft() {
        return this.paddingLeft;
    }
    
    public final String getPaddingRight() {
        return this.paddingRight;
    }
    
    /**
     * The code must be one that TextIndentMode.format can turn into text, because writeXml passes
     * every nonzero value to it.
     */
    public final void setPunctuationWrap(final int punctuationWrap) {
        this.punctuationWrap = punctuationWrap;
    }
    
    public final int getVerticalAlign() {
        return this.verticalAlign;
    }
    
    /**
     * 0 clears the attribute; other codes are written through VerticalAlignmentBaseline.toXmlName.
     */
    public final void setVerticalAlign(final int verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
    
    /**
     * 0 clears style:writing-mode; other codes are written through WritingDirection3.toXmlName.
     */
    public final void setWritingMode(final int writingMode) {
        this.writingMode = writingMode;
    }
    
    static {
        // The order here fixes every case number in the class: the three child names take indices
        // 0–2 and the attributes take 3–54. Inserting or removing an entry shifts the indices
        // after it and breaks every switch that uses them.
        attributeNames = new NameTable("tab-stops", "drop-cap", "background-image", "fo:line-height", "style:line-height-at-least", "style:line-spacing", "style:font-independent-line-spacing", "fo:text-align", "fo:text-align-last", "style:justify-single-word", "fo:keep-together", "fo:widows", "fo:orphans", "style:tab-stop-distance", "fo:hyphenation-keep", "fo:hyphenation-ladder-count", "style:register-true", "fo:margin-left", "fo:margin-right", "fo:text-indent", "style:auto-text-indent", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:break-before", "fo:break-after", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:keep-with-next", "text:number-lines", "text:line-number", "style:text-autospace", "style:punctuation-wrap", "style:line-break", "style:vertical-align", "style:writing-mode", "style:writing-mode-automatic", "style:snap-to-layout-grid", "style:page-number", "style:background-transparency");
    }
}
