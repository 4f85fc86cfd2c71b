/*
 * Reads the text-formatting attributes of one XML element (font names, sizes, weights and styles,
 * underline and line-through settings, language and country, hyphenation and display) into typed
 * fields, and writes them back out. readXml first calls readAttributes, which looks each attribute
 * name up in ATTRIBUTE_NAMES and uses its index to choose a field and a parser, then stores each
 * child element as a ShapeStyle2 in anyElements. Attributes with no matching case are kept as raw
 * name/value pairs in extraAttributes. writeXml emits only fields that differ from their unset
 * markers: null for strings, 0 for int codes and chars, -1 for the byte flags, and 4294967295 for
 * the hyphenation counts. It then writes the extra attributes and the stored children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class TextPropertiesElement extends ElementBase {
    /**
     * Int fields filled by a converter's parse method hold codes where 0 means not set; writeXml
     * skips any such field that is still 0.
     */
    private int fontVariant;
    private int textTransform;
    /**
     * String fields keep the attribute text exactly as read, with units or colour syntax unparsed;
     * null means the attribute is absent and is not written.
     */
    private String color;
    /**
     * Byte flags are three-state: -1 means not set, 1 is written as "true", and any other value is
     * written as "false".
     */
    private byte useWindowFontColor;
    private byte textOutline;
    /**
     * Shares LineTypeConverter with textUnderlineType, so line-through and underline type codes
     * come from the same value range.
     */
    private int lineThroughType;
    private int lineThroughStyle;
    private String lineThroughWidth;
    private String lineThroughColor;
    private String lineThroughText;
    private String lineThroughTextStyle;
    private String textPosition;
    private String fontName;
    private String fontNameAsian;
    private String fontNameComplex;
    private String fontFamily;
    private String fontFamilyAsian;
    private String fontFamilyComplex;
    private int fontFamilyGeneric;
    private int fontFamilyGenericAsian;
    private int fontFamilyGenericComplex;
    private String fontStyleName;
    private String fontStyleNameAsian;
    private String fontStyleNameComplex;
    private int fontPitch;
    private int fontPitchAsian;
    private int fontPitchComplex;
    private String fontCharset;
    private String fontCharsetAsian;
    private String fontCharsetComplex;
    private String fontSize;
    private String fontSizeAsian;
    private String fontSizeComplex;
    private String fontSizeRel;
    private String fontSizeRelAsian;
    private String fontSizeRelComplex;
    private int scriptType;
    private String letterSpacing;
    private String language;
    private String languageAsian;
    private String languageComplex;
    private String country;
    private String countryAsian;
    private String countryComplex;
    private int fontStyle;
    private int fontStyleAsian;
    private int fontStyleComplex;
    private int fontRelief;
    private String textShadow;
    private int textUnderlineType;
    private int textUnderlineStyle;
    private String textUnderlineWidth;
    private String textUnderlineColor;
    private int fontWeight;
    private int fontWeightAsian;
    private int fontWeightComplex;
    private int textUnderlineMode;
    private int textLineThroughMode;
    private byte letterKerning;
    private byte textBlinking;
    private String backgroundColor;
    private int textCombine;
    /**
     * A char value of 0 means not set, so a NUL combine character can never be written back.
     */
    private char textCombineStartChar;
    private char textCombineEndChar;
    private String textEmphasize;
    private String textScale;
    /**
     * Read with XmlConvert.toInt32 rather than a converter; because 0 doubles as not set, an
     * explicit angle of 0 from the input is dropped on write.
     */
    private int textRotationAngle;
    private int textRotationScale;
    private byte hyphenate;
    /**
     * Holds an unsigned 32-bit count widened into a long, so it always lies in 0..4294967295; the
     * top value 4294967295 is the not-set marker.
     */
    private long hyphenationRemainCharCount;
    private long hyphenationPushCharCount;
    private int textDisplay;
    private int textCondition;
    /**
     * Attributes readAttributes did not recognise, in the order read; writeXml emits them after
     * all typed attributes with their names and values unchanged.
     */
    private GenericList<NamedChoice> extraAttributes;
    /**
     * Child elements read by readXml, in document order; writeXml emits them after every
     * attribute.
     */
    private GenericList<ShapeStyle2> anyElements;
    /**
     * Set in initDelegates to an object that only returns a fixed identifier string from
     * getDelegateId.
     */
    private RootNamespaces.Callback rootNamespaceCallback;
    /**
     * Set in initDelegates the same way as rootNamespaceCallback, with its own fixed identifier
     * string.
     */
    private ShapeStyle2.Options shapeStyleOptions;
    /**
     * Position in this table is the case number in readAttributes: index 0 is fo:font-variant and
     * index 72 is text:condition, 73 names in all. Inserting or reordering names shifts every
     * later index and mismatches those cases. The order also matches the field declarations and
     * the order writeXml emits attributes in.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(new String[]{"fo:font-variant", "fo:text-transform", "fo:color", "style:use-window-font-color", "style:text-outline", "style:text-line-through-type", "style:text-line-through-style", "style:text-line-through-width", "style:text-line-through-color", "style:text-line-through-text", "style:text-line-through-text-style", "style:text-position", "style:font-name", "style:font-name-asian", "style:font-name-complex", "fo:font-family", "style:font-family-asian", "style:font-family-complex", "style:font-family-generic", "style:font-family-generic-asian", "style:font-family-generic-complex", "style:font-style-name", "style:font-style-name-asian", "style:font-style-name-complex", "style:font-pitch", "style:font-pitch-asian", "style:font-pitch-complex", "style:font-charset", "style:font-charset-asian", "style:font-charset-complex", "fo:font-size", "style:font-size-asian", "style:font-size-complex", "style:font-size-rel", "style:font-size-rel-asian", "style:font-size-rel-complex", "style:script-type", "fo:letter-spacing", "fo:language", "style:language-asian", "style:language-complex", "fo:country", "style:country-asian", "style:country-complex", "fo:font-style", "style:font-style-asian", "style:font-style-complex", "style:font-relief", "fo:text-shadow", "style:text-underline-type", "style:text-underline-style", "style:text-underline-width", "style:text-underline-color", "fo:font-weight", "style:font-weight-asian", "style:font-weight-complex", "style:text-underline-mode", "style:text-line-through-mode", "style:letter-kerning", "style:text-blinking", "fo:background-color", "style:text-combine", "style:text-combine-start-char", "style:text-combine-end-char", "style:text-emphasize", "style:text-scale", "style:text-rotation-angle", "style:text-rotation-scale", "fo:hyphenate", "fo:hyphenation-remain-char-count", "fo:hyphenation-push-char-count", "text:display", "text:condition"});

    /**
     * Reads this element's attributes first and then its children, stopping at the end tag whose
     * name matches the start tag.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes moves the reader onto attribute nodes, where getName
        // would return an attribute name; the loop compares end tags against this value.
        String endName = reader.getName();
        // readAttributes ends by moving the reader back to the element, which the isEmptyElement
        // test below depends on.
        readAttributes(reader);
        // A self-closing element has no children and no separate end tag, so reading on would
        // consume content past this element.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean hasPending = false;

        // Walks the child nodes up to the matching end element; every child element is kept as-is.
        while ((hasPending && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), endName))) {
            hasPending = false;
            // Only nodes of type 1 are stored; nodes of any other type are passed over until the
            // matching end tag stops the loop.
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element goes to anyElements
                // whatever index the name lookup returns, including names that match an attribute
                // in the table.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        // The ShapeStyle2 is built from the reader while it is positioned on the
                        // child; the list keeps children in the order writeXml will replay them.
                        this.anyElements.addItem(new ShapeStyle2(reader));
                        continue;
                }
            }
        }

    }

    /**
     * Visits the attributes of the current element one at a time, stores each in a typed field or
     * in extraAttributes, and finally returns the reader to the element node.
     */
    private void readAttributes(XmlReader reader) {
        while (true) {
            // The first call moves from the element to its first attribute; once no attributes
            // remain it returns false and control drops to moveToElement.
            if (reader.moveToNextAttribute()) {
                // Attributes whose prefix is xmlns are namespace declarations; they are skipped,
                // so they are neither parsed nor copied into extraAttributes.
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }
                // The name from resolveQualifiedName is looked up in ATTRIBUTE_NAMES, and the
                // index chooses the case. Any index with no case goes to default, so unknown
                // attributes are kept rather than dropped.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        this.fontVariant = FontVariantKind.parse(reader.getAttributeValue());
                        continue;
                    case 1:
                        this.textTransform = TextCaseType.parseTextCase(reader.getAttributeValue());
                        continue;
                    case 2:
                        this.color = reader.getAttributeValue();
                        continue;
                    case 3:
                        // parseBooleanValue yields the byte flag form used by writeXml, where 1 is
                        // written as "true" and -1 as absent.
                        this.useWindowFontColor = this.parseBooleanValue(reader.getAttributeValue());
                        continue;
                    case 4:
                        this.textOutline = this.parseBooleanValue(reader.getAttributeValue());
                        continue;
                    case 5:
                        // Shares LineTypeConverter with case 49 (underline type), so both fields
                        // hold codes from the same set.
                        this.lineThroughType = LineTypeConverter.parse(reader.getAttributeValue());
                        continue;
                    case 6:
                        this.lineThroughStyle = LineStyleConverter.parse(reader.getAttributeValue());
                        continue;
                    case 7:
                        this.lineThroughWidth = reader.getAttributeValue();
                        continue;
                    case 8:
                        this.lineThroughColor = reader.getAttributeValue();
                        continue;
                    case 9:
                        this.lineThroughText = reader.getAttributeValue();
                        continue;
                    case 10:
                        this.lineThroughTextStyle = reader.getAttributeValue();
                        continue;
                    case 11:
                        this.textPosition = reader.getAttributeValue();
                        continue;
                    case 12:
                        this.fontName = reader.getAttributeValue();
                        continue;
                    case 13:
                        this.fontNameAsian = reader.getAttributeValue();
                        continue;
                    case 14:
                        this.fontNameComplex = reader.getAttributeValue();
                        continue;
                    case 15:
                        this.fontFamily = reader.getAttributeValue();
                        continue;
                    case 16:
                        this.fontFamilyAsian = reader.getAttributeValue();
                        continue;
                    case 17:
                        this.fontFamilyComplex = reader.getAttributeValue();
                        continue;
                    case 18:
                        // The three generic font-family attributes, for the default, Asian and
                        // complex scripts, all go through FontFamily.parse into separate fields.
                        this.fontFamilyGeneric = FontFamily.parse(reader.getAttributeValue());
                        continue;
                    case 19:
                        this.fontFamilyGenericAsian = FontFamily.parse(reader.getAttributeValue());
                        continue;
                    case 20:
                        this.fontFamilyGenericComplex = FontFamily.parse(reader.getAttributeValue());
                        continue;
                    case 21:
                        this.fontStyleName = reader.getAttributeValue();
                        continue;
                    case 22:
                        this.fontStyleNameAsian = reader.getAttributeValue();
                        continue;
                    case 23:
                        this.fontStyleNameComplex = reader.getAttributeValue();
                        continue;
                    case 24:
                        this.fontPitch = FixedVariableKind.parse(reader.getAttributeValue());
                        continue;
                    case 25:
                        this.fontPitchAsian = FixedVariableKind.parse(reader.getAttributeValue());
                        continue;
                    case 26:
                        this.fontPitchComplex = FixedVariableKind.parse(reader.getAttributeValue());
                        continue;
                    case 27:
                        this.fontCharset = reader.getAttributeValue();
                        continue;
                    case 28:
                        this.fontCharsetAsian = reader.getAttributeValue();
                        continue;
                    case 29:
                        this.fontCharsetComplex = reader.getAttributeValue();
                        continue;
                    case 30:
                        this.fontSize = reader.getAttributeValue();
                        continue;
                    case 31:
                        this.fontSizeAsian = reader.getAttributeValue();
                        continue;
                    case 32:
                        this.fontSizeComplex = reader.getAttributeValue();
                        continue;
                    case 33:
                        this.fontSizeRel = reader.getAttributeValue();
                        continue;
                    case 34:
                        this.fontSizeRelAsian = reader.getAttributeValue();
                        continue;
                    case 35:
                        this.fontSizeRelComplex = reader.getAttributeValue();
                        continue;
                    case 36:
                        // Converted to an int code by FontScript.parseValue; writeXml turns it
                        // back into text with FontScript.toXmlName.
                        this.scriptType = FontScript.parseValue(reader.getAttributeValue());
                        continue;
                    case 37:
                        this.letterSpacing = reader.getAttributeValue();
                        continue;
                    case 38:
                        this.language = reader.getAttributeValue();
                        continue;
                    case 39:
                        this.languageAsian = reader.getAttributeValue();
                        continue;
                    case 40:
                        this.languageComplex = reader.getAttributeValue();
                        continue;
                    case 41:
                        this.country = reader.getAttributeValue();
                        continue;
                    case 42:
                        this.countryAsian = reader.getAttributeValue();
                        continue;
                    case 43:
                        this.countryComplex = reader.getAttributeValue();
                        continue;
                    case 44:
                        this.fontStyle = FontStyleKind.parse(reader.getAttributeValue());
                        continue;
                    case 45:
                        this.fontStyleAsian = FontStyleKind.parse(reader.getAttributeValue());
                        continue;
                    case 46:
                        this.fontStyleComplex = FontStyleKind.parse(reader.getAttributeValue());
                        continue;
                    case 47:
                        this.fontRelief = ReliefStyle.parse(reader.getAttributeValue());
                        continue;
                    case 48:
                        this.textShadow = reader.getAttributeValue();
                        continue;
                    case 49:
                        this.textUnderlineType = LineTypeConverter.parse(reader.getAttributeValue());
                        continue;
                    case 50:
                        this.textUnderlineStyle = LineStyleConverter.parse(reader.getAttributeValue());
                        continue;
                    case 51:
                        this.textUnderlineWidth = reader.getAttributeValue();
                        continue;
                    case 52:
                        this.textUnderlineColor = reader.getAttributeValue();
                        continue;
                    case 53:
                        this.fontWeight = FontWeightKind.parse(reader.getAttributeValue());
                        continue;
                    case 54:
                        this.fontWeightAsian = FontWeightKind.parse(reader.getAttributeValue());
                        continue;
                    case 55:
                        this.fontWeightComplex = FontWeightKind.parse(reader.getAttributeValue());
                        continue;
                    case 56:
                        // Underline mode and line-through mode (case 57) both use WhitespaceModes,
                        // so their codes share one range.
                        this.textUnderlineMode = WhitespaceModes.parseMode(reader.getAttributeValue());
                        continue;
                    case 57:
                        this.textLineThroughMode = WhitespaceModes.parseMode(reader.getAttributeValue());
                        continue;
                    case 58:
                        this.letterKerning = this.parseBooleanValue(reader.getAttributeValue());
                        continue;
                    case 59:
                        this.textBlinking = this.parseBooleanValue(reader.getAttributeValue());
                        continue;
                    case 60:
                        this.backgroundColor = reader.getAttributeValue();
                        continue;
                    case 61:
                        this.textCombine = RuleMode.parseValue(reader.getAttributeValue());
                        continue;
                    case 62:
                        // Converted with XmlConvert.toChar, so the field holds a single character
                        // rather than the raw text.
                        this.textCombineStartChar = XmlConvert.toChar(reader.getAttributeValue());
                        continue;
                    case 63:
                        this.textCombineEndChar = XmlConvert.toChar(reader.getAttributeValue());
                        continue;
                    case 64:
                        this.textEmphasize = reader.getAttributeValue();
                        continue;
                    case 65:
                        this.textScale = reader.getAttributeValue();
                        continue;
                    case 66:
                        // Parsed as a signed 32-bit integer, so the value is stored as a number
                        // rather than as the attribute text.
                        this.textRotationAngle = XmlConvert.toInt32(reader.getAttributeValue());
                        continue;
                    case 67:
                        this.textRotationScale = LineSpacingType.parseValue(reader.getAttributeValue());
                        continue;
                    case 68:
                        this.hyphenate = this.parseBooleanValue(reader.getAttributeValue());
                        continue;
                    case 69:
                        // The count is stored as an unsigned 32-bit value.
                        this.hyphenationRemainCharCount = XmlConvert.toUInt32(reader.getAttributeValue()) & 4294967295L;
                        continue;
                    case 70:
                        // Same masking as case 69. A value with all 32 bits set, such as
                        // 4294967295, comes out equal to the not-set marker, so writeXml leaves it
                        // out.
                        this.hyphenationPushCharCount = XmlConvert.toUInt32(reader.getAttributeValue()) & 4294967295L;
                        continue;
                    case 71:
                        // Parsed by TextDisplayConverter into an int code; 0 is the not-set value
                        // that writeXml skips.
                        this.textDisplay = TextDisplayConverter.parse(reader.getAttributeValue());
                        continue;
                    case 72:
                        this.textCondition = NoneOption.parse(reader.getAttributeValue());
                        continue;
                    default:
                        // Unrecognised attributes are stored under getName(), with their prefix.
                        // Their values are kept as raw strings and are not checked.
                        this.extraAttributes.addItem(new NamedChoice(reader.getName(), reader.getAttributeValue()));
                        continue;
                }
            }

            // Without this step the reader would stay on the last attribute. isEmptyElement would
            // then not describe the element, and readXml's child loop would start from the wrong
            // node.
            reader.moveToElement();
            return;
        }
    }

    /**
     * Hands the reader to the inherited readFrom; readXml above is the override this class
     * supplies for that reading.
     */
    public TextPropertiesElement(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Creates an element without a reader, leaving initialisation to the inherited doReset.
     */
    public TextPropertiesElement() {
        this.doReset();
    }

    /**
     * Assigns the not-set markers that writeXml tests. String fields are not touched here; on a
     * new object they start as null, which writeXml also treats as absent.
     */
    @Override
    protected void setDefaults() {
        // Int codes reset to 0, the value writeXml treats as not set.
        this.fontVariant = 0;
        this.textTransform = 0;
        // -1 is the not-set state of a byte flag; 0 would instead be written as "false".
        this.useWindowFontColor = -1;
        this.textOutline = -1;
        this.lineThroughType = 0;
        this.lineThroughStyle = 0;
        this.fontFamilyGeneric = 0;
        this.fontFamilyGenericAsian = 0;
        this.fontFamilyGenericComplex = 0;
        this.fontPitch = 0;
        this.fontPitchAsian = 0;
        this.fontPitchComplex = 0;
        this.scriptType = 0;
        this.fontStyle = 0;
        this.fontStyleAsian = 0;
        this.fontStyleComplex = 0;
        this.fontRelief = 0;
        this.textUnderlineType = 0;
        this.textUnderlineStyle = 0;
        this.fontWeight = 0;
        this.fontWeightAsian = 0;
        this.fontWeightComplex = 0;
        this.textUnderlineMode = 0;
        this.textLineThroughMode = 0;
        this.letterKerning = -1;
        this.textBlinking = -1;
        this.textCombine = 0;
        // 0 clears a combine character so that writeXml omits it.
        this.textCombineStartChar = 0;
        this.textCombineEndChar = 0;
        this.textRotationAngle = 0;
        this.textRotationScale = 0;
        this.hyphenate = -1;
        // 4294967295 is the largest unsigned 32-bit value and marks both hyphenation counts as not
        // set.
        this.hyphenationRemainCharCount = 4294967295L;
        this.hyphenationPushCharCount = 4294967295L;
        this.textDisplay = 0;
        this.textCondition = 0;
        // readAttributes and readXml add to these lists and writeXml iterates them, so both must
        // exist before any of those methods runs.
        this.extraAttributes = new GenericList<>();
        this.anyElements = new GenericList<>();
    }

    /**
     * Each anonymous subclass overrides only getDelegateId and returns a fixed identifier string;
     * neither object is called anywhere else in this class.
     */
    @Override
    protected void initDelegates() {
        this.rootNamespaceCallback = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.shapeStyleOptions = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    /**
     * Overrides the hook with an empty body, so nothing runs after initialisation for this
     * element.
     */
    @Override
    protected void afterInit() {
    }

    /**
     * Writes one element named by prefix and localName. Its typed attributes come first, in
     * ATTRIBUTE_NAMES order, then the unrecognised attributes, then the stored child elements,
     * then the end tag.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // No namespace is passed, so the writer resolves the prefix from the namespaces already in
        // scope.
        writer.writeStartElement(prefix, localName, null);
        // Int code fields are emitted only when nonzero, and each is formatted by the same
        // converter that parsed it in readAttributes.
        if (this.fontVariant != 0) {
            writer.writeAttributeString("fo:font-variant", FontVariantKind.format(this.fontVariant));
        }

        if (this.textTransform != 0) {
            writer.writeAttributeString("fo:text-transform", TextCaseType.formatTextCase(this.textTransform));
        }

        // String fields are written verbatim when non-null; an empty string still produces the
        // attribute with an empty value.
        if (this.color != null) {
            writer.writeAttributeString("fo:color", this.color);
        }

        // Byte flags: -1 is omitted, 1 gives "true", and any other value, such as 0 or 2, gives
        // "false".
        if (this.useWindowFontColor != -1) {
            writer.writeAttributeString("style:use-window-font-color", this.useWindowFontColor == 1 ? "true" : "false");
        }

        if (this.textOutline != -1) {
            writer.writeAttributeString("style:text-outline", this.textOutline == 1 ? "true" : "false");
        }

        if (this.lineThroughType != 0) {
            writer.writeAttributeString("style:text-line-through-type", LineTypeConverter.format(this.lineThroughType));
        }

        if (this.lineThroughStyle != 0) {
            writer.writeAttributeString("style:text-line-through-style", LineStyleConverter.format(this.lineThroughStyle));
        }

        if (this.lineThroughWidth != null) {
            writer.writeAttributeString("style:text-line-through-width", this.lineThroughWidth);
        }

        if (this.lineThroughColor != null) {
            writer.writeAttributeString("style:text-line-through-color", this.lineThroughColor);
        }

        if (this.lineThroughText != null) {
            writer.writeAttributeString("style:text-line-through-text", this.lineThroughText);
        }

        if (this.lineThroughTextStyle != null) {
            writer.writeAttributeString("style:text-line-through-text-style", this.lineThroughTextStyle);
        }

        if (this.textPosition != null) {
            writer.writeAttributeString("style:text-position", this.textPosition);
        }

        if (this.fontName != null) {
            writer.writeAttributeString("style:font-name", this.fontName);
        }

        if (this.fontNameAsian != null) {
            writer.writeAttributeString("style:font-name-asian", this.fontNameAsian);
        }

        if (this.fontNameComplex != null) {
            writer.writeAttributeString("style:font-name-complex", this.fontNameComplex);
        }

        if (this.fontFamily != null) {
            writer.writeAttributeString("fo:font-family", this.fontFamily);
        }

        if (this.fontFamilyAsian != null) {
            writer.writeAttributeString("style:font-family-asian", this.fontFamilyAsian);
        }

        if (this.fontFamilyComplex != null) {
            writer.writeAttributeString("style:font-family-complex", this.fontFamilyComplex);
        }

        // The generic families for the default, Asian and complex scripts are each written only
        // when their code is nonzero, so any of the three can be present alone.
        if (this.fontFamilyGeneric != 0) {
            writer.writeAttributeString("style:font-family-generic", FontFamily.format(this.fontFamilyGeneric));
        }

        if (this.fontFamilyGenericAsian != 0) {
            writer.writeAttributeString("style:font-family-generic-asian", FontFamily.format(this.fontFamilyGenericAsian));
        }

        if (this.fontFamilyGenericComplex != 0) {
            writer.writeAttributeString("style:font-family-generic-complex", FontFamily.format(this.fontFamilyGenericComplex));
        }

        if (this.fontStyleName != null) {
            writer.writeAttributeString("style:font-style-name", this.fontStyleName);
        }

        if (this.fontStyleNameAsian != null) {
            writer.writeAttributeString("style:font-style-name-asian", this.fontStyleNameAsian);
        }

        if (this.fontStyleNameComplex != null) {
            writer.writeAttributeString("style:font-style-name-complex", this.fontStyleNameComplex);
        }

        if (this.fontPitch != 0) {
            writer.writeAttributeString("style:font-pitch", FixedVariableKind.format(this.fontPitch));
        }

        if (this.fontPitchAsian != 0) {
            writer.writeAttributeString("style:font-pitch-asian", FixedVariableKind.format(this.fontPitchAsian));
        }

        if (this.fontPitchComplex != 0) {
            writer.writeAttributeString("style:font-pitch-complex", FixedVariableKind.format(this.fontPitchComplex));
        }

        if (this.fontCharset != null) {
            writer.writeAttributeString("style:font-charset", this.fontCharset);
        }

        if (this.fontCharsetAsian != null) {
            writer.writeAttributeString("style:font-charset-asian", this.fontCharsetAsian);
        }

        if (this.fontCharsetComplex != null) {
            writer.writeAttributeString("style:font-charset-complex", this.fontCharsetComplex);
        }

        if (this.fontSize != null) {
            writer.writeAttributeString("fo:font-size", this.fontSize);
        }

        if (this.fontSizeAsian != null) {
            writer.writeAttributeString("style:font-size-asian", this.fontSizeAsian);
        }

        if (this.fontSizeComplex != null) {
            writer.writeAttributeString("style:font-size-complex", this.fontSizeComplex);
        }

        if (this.fontSizeRel != null) {
            writer.writeAttributeString("style:font-size-rel", this.fontSizeRel);
        }

        if (this.fontSizeRelAsian != null) {
            writer.writeAttributeString("style:font-size-rel-asian", this.fontSizeRelAsian);
        }

        if (this.fontSizeRelComplex != null) {
            writer.writeAttributeString("style:font-size-rel-complex", this.fontSizeRelComplex);
        }

        // Formatted with FontScript.toXmlName, the counterpart of the parseValue call in
        // readAttributes.
        if (this.scriptType != 0) {
            writer.writeAttributeString("style:script-type", FontScript.toXmlName(this.scriptType));
        }

        if (this.letterSpacing != null) {
            writer.writeAttributeString("fo:letter-spacing", this.letterSpacing);
        }

        if (this.language != null) {
            writer.writeAttributeString("fo:language", this.language);
        }

        if (this.languageAsian != null) {
            writer.writeAttributeString("style:language-asian", this.languageAsian);
        }

        if (this.languageComplex != null) {
            writer.writeAttributeString("style:language-complex", this.languageComplex);
        }

        if (this.country != null) {
            writer.writeAttributeString("fo:country", this.country);
        }

        if (this.countryAsian != null) {
            writer.writeAttributeString("style:country-asian", this.countryAsian);
        }

        if (this.countryComplex != null) {
            writer.writeAttributeString("style:country-complex", this.countryComplex);
        }

        if (this.fontStyle != 0) {
            writer.writeAttributeString("fo:font-style", FontStyleKind.format(this.fontStyle));
        }

        if (this.fontStyleAsian != 0) {
            writer.writeAttributeString("style:font-style-asian", FontStyleKind.format(this.fontStyleAsian));
        }

        if (this.fontStyleComplex != 0) {
            writer.writeAttributeString("style:font-style-complex", FontStyleKind.format(this.fontStyleComplex));
        }

        if (this.fontRelief != 0) {
            writer.writeAttributeString("style:font-relief", ReliefStyle.format(this.fontRelief));
        }

        if (this.textShadow != null) {
            writer.writeAttributeString("fo:text-shadow", this.textShadow);
        }

        if (this.textUnderlineType != 0) {
            writer.writeAttributeString("style:text-underline-type", LineTypeConverter.format(this.textUnderlineType));
        }

        if (this.textUnderlineStyle != 0) {
            writer.writeAttributeString("style:text-underline-style", LineStyleConverter.format(this.textUnderlineStyle));
        }

        if (this.textUnderlineWidth != null) {
            writer.writeAttributeString("style:text-underline-width", this.textUnderlineWidth);
        }

        if (this.textUnderlineColor != null) {
            writer.writeAttributeString("style:text-underline-color", this.textUnderlineColor);
        }

        if (this.fontWeight != 0) {
            writer.writeAttributeString("fo:font-weight", FontWeightKind.format(this.fontWeight));
        }

        if (this.fontWeightAsian != 0) {
            writer.writeAttributeString("style:font-weight-asian", FontWeightKind.format(this.fontWeightAsian));
        }

        if (this.fontWeightComplex != 0) {
            writer.writeAttributeString("style:font-weight-complex", FontWeightKind.format(this.fontWeightComplex));
        }

        if (this.textUnderlineMode != 0) {
            writer.writeAttributeString("style:text-underline-mode", WhitespaceModes.formatMode(this.textUnderlineMode));
        }

        if (this.textLineThroughMode != 0) {
            writer.writeAttributeString("style:text-line-through-mode", WhitespaceModes.formatMode(this.textLineThroughMode));
        }

        if (this.letterKerning != -1) {
            writer.writeAttributeString("style:letter-kerning", this.letterKerning == 1 ? "true" : "false");
        }

        if (this.textBlinking != -1) {
            writer.writeAttributeString("style:text-blinking", this.textBlinking == 1 ? "true" : "false");
        }

        if (this.backgroundColor != null) {
            writer.writeAttributeString("fo:background-color", this.backgroundColor);
        }

        if (this.textCombine != 0) {
            writer.writeAttributeString("style:text-combine", RuleMode.toXmlName(this.textCombine));
        }

        // Combine characters are written only when nonzero, converted back to text with
        // XmlConvert.toStringChar.
        if (this.textCombineStartChar != 0) {
            writer.writeAttributeString("style:text-combine-start-char", XmlConvert.toStringChar(this.textCombineStartChar));
        }

        if (this.textCombineEndChar != 0) {
            writer.writeAttributeString("style:text-combine-end-char", XmlConvert.toStringChar(this.textCombineEndChar));
        }

        if (this.textEmphasize != null) {
            writer.writeAttributeString("style:text-emphasize", this.textEmphasize);
        }

        if (this.textScale != null) {
            writer.writeAttributeString("style:text-scale", this.textScale);
        }

        // An angle of 0 counts as not set, so a rotation of 0 read from the input is left out
        // here.
        if (this.textRotationAngle != 0) {
            writer.writeAttributeString("style:text-rotation-angle", XmlConvert.toStringInt(this.textRotationAngle));
        }

        if (this.textRotationScale != 0) {
            writer.writeAttributeString("style:text-rotation-scale", LineSpacingType.toXmlName(this.textRotationScale));
        }

        if (this.hyphenate != -1) {
            writer.writeAttributeString("fo:hyphenate", this.hyphenate == 1 ? "true" : "false");
        }

        // 4294967295 (unsigned -1) marks an unset count.
        if ((this.hyphenationRemainCharCount & 4294967295L) != 4294967295L) {
            // Example: a count of 2 read from the input is stored as 2L and written as "2"; the
            // untouched default 4294967295 is skipped by the test above.
            writer.writeAttributeString("fo:hyphenation-remain-char-count", XmlConvert.toStringLong(this.hyphenationRemainCharCount));
        }

        if ((this.hyphenationPushCharCount & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("fo:hyphenation-push-char-count", XmlConvert.toStringLong(this.hyphenationPushCharCount));
        }

        // Written only for a nonzero display code, formatted by TextDisplayConverter.
        if (this.textDisplay != 0) {
            writer.writeAttributeString("text:display", TextDisplayConverter.format(this.textDisplay));
        }

        if (this.textCondition != 0) {
            writer.writeAttributeString("text:condition", NoneOption.format(this.textCondition));
        }

        // Extra attributes go after all typed attributes, with the names and values that
        // readAttributes stored.
        Iterator attributeIterator = this.extraAttributes.iterator();

        try {
            while (attributeIterator.hasNext()) {
                NamedChoice attribute = (NamedChoice) attributeIterator.next();

                writer.writeAttributeString(attribute.getName(), (String) attribute.getValue());
            }
        } finally {
            // Runs even if writing throws, so an iterator that implements Disposable is always
            // released.
            if (TypeHelper.isInstance(attributeIterator, Disposable.class)) {
                ((Disposable) attributeIterator).dispose();
            }

        }

        // Children are written only after every attribute, because an XmlWriter accepts attributes
        // only before any child content of the open element.
        Iterator elementIterator = this.anyElements.iterator();

        try {
            while (elementIterator.hasNext()) {
                ShapeStyle2 element = (ShapeStyle2) elementIterator.next();

                // Each stored child is written with an empty prefix and local name, leaving the
                // naming to the child's own writeXml.
                element.writeXml("", writer, "");
            }
        } finally {
            // Same release pattern as for the attribute iterator above.
            if (TypeHelper.isInstance(elementIterator, Disposable.class)) {
                ((Disposable) elementIterator).dispose();
            }

        }

        // Closes the element opened at the start of the method, after all attributes and children.
        writer.writeEndElement();
    }

    /**
     * Takes a FontVariantKind code; 0 clears the attribute so that writeXml omits it.
     */
    public final void setFontVariant(int value) {
        this.fontVariant = value;
    }

    public final void setTextTransform(int value) {
        this.textTransform = value;
    }

    /**
     * Returns the fo:color text as read or set, or null when absent.
     */
    public final String getColor() {
        return this.color;
    }

    public final void setColor(String value) {
        this.color = value;
    }

    /**
     * Byte flag: pass -1 to clear, 1 for true, or any other value for false.
     */
    public final void setTextOutline(byte value) {
        this.textOutline = value;
    }

    public final void setLineThroughType(int value) {
        this.lineThroughType = value;
    }

    /**
     * Returns the LineStyleConverter code, or 0 when no line-through style is set.
     */
    public final int getLineThroughStyle() {
        return this.lineThroughStyle;
    }

    public final void setLineThroughStyle(int value) {
        this.lineThroughStyle = value;
    }

    public final void setLineThroughWidth(String value) {
        this.lineThroughWidth = value;
    }

    public final void setLineThroughColor(String value) {
        this.lineThroughColor = value;
    }

    public final void setLineThroughTextStyle(String value) {
        this.lineThroughTextStyle = value;
    }

    /**
     * Returns the raw style:text-position text without splitting it into parts.
     */
    public final String getTextPosition() {
        return this.textPosition;
    }

    public final void setTextPosition(String value) {
        this.textPosition = value;
    }

    /**
     * Returns the raw style:font-name value, or null when the attribute was absent.
     */
    public final String getFontName() {
        return this.fontName;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final void setFontFamily(String value) {
        this.fontFamily = value;
    }

    public final String getFontFamilyAsian() {
        return this.fontFamilyAsian;
    }

    public final void setFontFamilyAsian(String value) {
        this.fontFamilyAsian = value;
    }

    public final String getFontFamilyComplex() {
        return this.fontFamilyComplex;
    }

    public final void setFontFamilyComplex(String value) {
        this.fontFamilyComplex = value;
    }

    /**
     * Returns the fo:font-size text unparsed, so any unit or percent sign is still part of the
     * string.
     */
    public final String getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(String value) {
        this.fontSize = value;
    }

    public final void setLetterSpacing(String value) {
        this.letterSpacing = value;
    }

    public final void setLanguage(String value) {
        this.language = value;
    }

    public final void setCountry(String value) {
        this.country = value;
    }

    /**
     * Returns the FontStyleKind code, or 0 when fo:font-style is not set.
     */
    public final int getFontStyle() {
        return this.fontStyle;
    }

    public final void setFontStyle(int value) {
        this.fontStyle = value;
    }

    /**
     * Takes a ReliefStyle code; 0 clears the attribute.
     */
    public final void setFontRelief(int value) {
        this.fontRelief = value;
    }

    public final void setTextShadow(String value) {
        this.textShadow = value;
    }

    /**
     * Returns the LineTypeConverter code, or 0 when not set; the code space is shared with the
     * line-through type.
     */
    public final int getTextUnderlineType() {
        return this.textUnderlineType;
    }

    public final void setTextUnderlineType(int value) {
        this.textUnderlineType = value;
    }

    public final int getTextUnderlineStyle() {
        return this.textUnderlineStyle;
    }

    public final void setTextUnderlineStyle(int value) {
        this.textUnderlineStyle = value;
    }

    /**
     * Returns the FontWeightKind code, or 0 when no fo:font-weight was read or set.
     */
    public final int getFontWeight() {
        return this.fontWeight;
    }

    public final void setFontWeight(int value) {
        this.fontWeight = value;
    }

    /**
     * Byte flag: pass -1 to clear, 1 for true, or any other value for false.
     */
    public final void setLetterKerning(byte value) {
        this.letterKerning = value;
    }

    /**
     * An empty abstract Delegate subtype; it declares no members of its own.
     */
    public abstract static class TextPropertiesBase extends Delegate {
    }

    /**
     * A Delegate subtype whose implementations supply new TextPropertiesElement instances through
     * createTextProperties.
     */
    public abstract static class TextPropertiesFactory extends Delegate {
        public abstract TextPropertiesElement createTextProperties();
    }
}
