/*
 * Reads one text-character property element from an XmlReader into fields and writes it back with
 * an XmlWriter. On input, readXml first calls readAttributes and then walks the child elements,
 * mapping each name to a field through the shared elementNames table. writeXml runs the other way:
 * it emits an attribute only when its field holds something other than its unset marker, and a
 * child only when its field is not null. initializeAttributes sets the unset markers: -1 for the
 * byte fields and NaN for the scaled float fields. Children can also be built in code through the
 * Creator delegates that the get...Factory methods return, and each of those refuses to create a
 * second instance of the same child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleExtensions;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathematicalFunctions;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Fills in the hooks of ShapeElementBase that it overrides: readXml, initializeAttributes,
 * initializeDelegates and initializeChildren. Construction goes through the inherited readFrom or
 * resetState.
 */
public class TextCharacterProperties extends ShapeElementBase {
    /**
     * Tri-state flag: -1 means absent and is not written, 1 is written as "1", and any other value
     * is written as "0". bold, italic, normalizeHeight and noProof use the same encoding.
     */
    private byte kumimoji;
    /**
     * Copied verbatim from the lang attribute; null means the attribute is not written.
     * altLanguage and bookmark follow the same rule for altLang and bmk.
     */
    private String language;
    private String altLanguage;
    /**
     * Font size in whole units. The sz attribute is divided by 100 on read, so "1800" becomes
     * 18.0, and multiplied by 100 on write. NaN means unset.
     */
    private float fontSize;
    private byte bold;
    private byte italic;
    /**
     * Underline code produced by UnderlineTypeConverter.parseUnderlineType and turned back into
     * text by formatUnderlineType; -1 means unset.
     */
    private byte underline;
    /**
     * Strike code from TextStrikeType.parse, written back through TextStrikeType.format; -1 means
     * unset.
     */
    private byte strike;
    /**
     * Uses the same hundredths scaling as fontSize, so kern "120" is stored as 1.2; NaN means
     * unset.
     */
    private float kerning;
    /**
     * Code for the cap attribute, produced by BuildVisibilityMode.parse and written back through
     * BuildVisibilityMode.format; -1 means unset.
     */
    private byte capitalization;
    /**
     * The spc attribute divided by 100, so "-50" becomes -0.5; NaN means unset.
     */
    private float spacing;
    private byte normalizeHeight;
    /**
     * Accepts two attribute forms (see readAttributes) but is always written multiplied by 1000.
     * NaN means unset.
     */
    private float baseline;
    private byte noProof;
    /**
     * dirty, error and smartTagClean are plain booleans with no unset state. writeXml emits each
     * one only when it differs from the value initializeAttributes gives it: true, false and true
     * respectively.
     */
    private boolean dirty;
    private boolean error;
    private boolean smartTagClean;
    /**
     * Held in a long so the unsigned 32-bit smtId value keeps its full range; 0 means the
     * attribute is not written.
     */
    private long smartTagId;
    private String bookmark;
    /**
     * Child elements from here on: a null field means the element is absent, and writeXml skips
     * it.
     */
    private LineProperties line;
    /**
     * NamedChoice pairs an element name with its parsed object. The name, looked up in
     * elementNames at indices 1 to 6, decides which concrete class writeXml casts the value to.
     */
    private NamedChoice fill;
    /**
     * Named effectLst with an EffectList value, or effectDag with an EffectContainer value.
     */
    private NamedChoice effectProperties;
    private ColorChoiceElement highlight;
    /**
     * Named uLnTx holding a TextUnderlineLineFollowText, or uLn holding a LineProperties.
     */
    private NamedChoice textUnderlineLine;
    /**
     * Named uFillTx holding a TextUnderlineFillFollowText, or uFill holding a
     * FillPropertiesElement.
     */
    private NamedChoice textUnderlineFill;
    private FontElementData latin;
    private FontElementData eastAsian;
    private FontElementData complexScript;
    private FontElementData symbol;
    private HyperlinkElementData hlinkClick;
    private HyperlinkElementData hlinkMouseOver;
    private OfficeArtExtensionList extLst;
    /**
     * Delegates built in initializeDelegates. The Creator ones call the matching private create
     * method of this same instance, so they always add children to the object that built them.
     */
    private LineProperties.Creator lineFactory;
    private LineProperties.Setter lineSetter;
    private NamedChoice.Creator fillFactory;
    private NamedChoice.Creator effectFactory;
    private ColorChoiceElement.Creator highlightFactory;
    private ColorChoiceElement.Setter highlightSetter;
    private NamedChoice.Creator textUnderlineLineFactory;
    private NamedChoice.Creator textUnderlineFillFactory;
    private FontElementData.Creator latinFactory;
    private FontElementData.Setter latinSetter;
    private FontElementData.Creator eastAsianFactory;
    private FontElementData.Setter eastAsianSetter;
    private FontElementData.Creator complexScriptFactory;
    private FontElementData.Setter complexScriptSetter;
    private FontElementData.Creator symbolFactory;
    private FontElementData.Setter symbolSetter;
    private HyperlinkElementData.Creator hlinkClickFactory;
    private HyperlinkElementData.Setter hlinkClickSetter;
    private HyperlinkElementData.Creator hlinkMouseOverFactory;
    private HyperlinkElementData.Setter hlinkMouseOverSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * One lookup table for both child element names (indices 0 to 20) and attribute local names
     * (21 to 39). Every case number in readXml, readAttributes, writeXml and the create methods
     * depends on this exact order, so inserting or moving a name shifts every case after it.
     */
    private static final NameTable elementNames = new NameTable("ln", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "highlight", "uLnTx", "uLn", "uFillTx", "uFill", "latin", "ea", "cs", "sym", "hlinkClick", "hlinkMouseOver", "extLst", "kumimoji", "lang", "altLang", "sz", "b", "i", "u", "strike", "kern", "cap", "spc", "normalizeH", "baseline", "noProof", "dirty", "err", "smtClean", "smtId", "bmk");

    /**
     * Parses the element the reader is on. Attributes are read first because readAttributes ends
     * with moveToElement, which leaves the reader on the element so isEmptyElement can be asked.
     * For an empty element nothing more is read.
     */
    @Override
    protected void readXml(final XmlReader xmlReader) {
        // Kept so the loop can recognise the closing node of this same element.
        final String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after an unknown child is skipped. While it is true and the reader does not report
        // wasSkipped, the loop condition does not call readNext. The node the reader already sits
        // on after skipElement is then examined instead of being passed over.
        boolean b = false;
        while ((b && !xmlReader.wasSkipped()) || xmlReader.readNext()) {
            // A node of type 15 whose name equals the remembered opening name ends the child loop.
            if (xmlReader.getNodeType() == 15 && StringExtensions.equalsNullSafe(xmlReader.getName(), name)) {
                break;
            }
            b = false;
            // Only nodes of type 1 are dispatched; every other node is passed over.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Each child constructor takes the reader and reads its own element. If the same kind
            // of child appears twice, the later one replaces the earlier one here, whereas the
            // create methods throw.
            switch (TextCharacterProperties.elementNames.indexOf(xmlReader.getName())) {
                case 0: {
                    // The ln child goes into line, which is separate from the uLn underline line
                    // handled in case 11, even though both are LineProperties.
                    this.line = new LineProperties(xmlReader);
                    break;
                }
                case 1: {
                    // Cases 1 to 6 all store into fill, so only the last fill child seen is kept.
                    // The NamedChoice name recorded here is what writeXml later switches on to
                    // pick the cast.
                    this.fill = new NamedChoice("noFill", new EmptyEffect(xmlReader));
                    break;
                }
                case 2: {
                    this.fill = new NamedChoice("solidFill", new SolidColorFillProperties(xmlReader));
                    break;
                }
                case 3: {
                    this.fill = new NamedChoice("gradFill", new GradientFillProperties(xmlReader));
                    break;
                }
                case 4: {
                    this.fill = new NamedChoice("blipFill", new BlipFillProperties(xmlReader));
                    break;
                }
                case 5: {
                    this.fill = new NamedChoice("pattFill", new PatternFillProperties(xmlReader));
                    break;
                }
                case 6: {
                    this.fill = new NamedChoice("grpFill", new GroupFillProperties(xmlReader));
                    break;
                }
                case 7: {
                    // Cases 7 and 8 share effectProperties, and the last one seen is kept.
                    this.effectProperties = new NamedChoice("effectLst", new EffectList(xmlReader));
                    break;
                }
                case 8: {
                    this.effectProperties = new NamedChoice("effectDag", new EffectContainer(xmlReader));
                    break;
                }
                case 9: {
                    // highlight holds a single ColorChoiceElement with no name wrapper, because it
                    // has only one element form.
                    this.highlight = new ColorChoiceElement(xmlReader);
                    break;
                }
                case 10: {
                    // Cases 10 and 11 share textUnderlineLine in the same last-one-wins way; cases
                    // 12 and 13 do the same for textUnderlineFill.
                    this.textUnderlineLine = new NamedChoice("uLnTx", new TextUnderlineLineFollowText(xmlReader));
                    break;
                }
                case 11: {
                    this.textUnderlineLine = new NamedChoice("uLn", new LineProperties(xmlReader));
                    break;
                }
                case 12: {
                    this.textUnderlineFill = new NamedChoice("uFillTx", new TextUnderlineFillFollowText(xmlReader));
                    break;
                }
                case 13: {
                    this.textUnderlineFill = new NamedChoice("uFill", new FillPropertiesElement(xmlReader));
                    break;
                }
                case 14: {
                    // All four font children use FontElementData and differ only in which field
                    // they fill.
                    this.latin = new FontElementData(xmlReader);
                    break;
                }
                case 15: {
                    this.eastAsian = new FontElementData(xmlReader);
                    break;
                }
                case 16: {
                    this.complexScript = new FontElementData(xmlReader);
                    break;
                }
                case 17: {
                    this.symbol = new FontElementData(xmlReader);
                    break;
                }
                case 18: {
                    // hlinkClick and hlinkMouseOver are both HyperlinkElementData, kept apart by
                    // their element names.
                    this.hlinkClick = new HyperlinkElementData(xmlReader);
                    break;
                }
                case 19: {
                    this.hlinkMouseOver = new HyperlinkElementData(xmlReader);
                    break;
                }
                case 20: {
                    this.extLst = new OfficeArtExtensionList(xmlReader);
                    break;
                }
                // Any other name is skipped whole, including one from indices 21 to 39 if it
                // appears as an element rather than an attribute.
                default: {
                    xmlReader.skipElement();
                    b = true;
                    break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the ones it recognises; unknown
     * attributes are ignored. Each attribute is matched by its local name first, and only if that
     * fails is the name from resolveAttributeName tried. Both passes use the same conversions.
     */
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is passed over without any lookup.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            // Stays true while the first lookup handles the attribute; the default case clears it
            // so the second lookup runs.
            boolean b = true;
            switch (TextCharacterProperties.elementNames.indexOf(xmlReader.getLocalName())) {
                case 21: {
                    // parseBooleanValue yields the byte stored in each tri-state field.
                    this.kumimoji = this.parseBooleanValue(xmlReader.getAttributeValue());
                    break;
                }
                case 22: {
                    this.language = xmlReader.getAttributeValue();
                    break;
                }
                case 23: {
                    this.altLanguage = xmlReader.getAttributeValue();
                    break;
                }
                case 24: {
                    // Converts hundredths to whole units, e.g. sz="2400" gives 24.0.
                    this.fontSize = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                    break;
                }
                case 25: {
                    this.bold = this.parseBooleanValue(xmlReader.getAttributeValue());
                    break;
                }
                case 26: {
                    this.italic = this.parseBooleanValue(xmlReader.getAttributeValue());
                    break;
                }
                case 27: {
                    this.underline = UnderlineTypeConverter.parseUnderlineType(xmlReader.getAttributeValue());
                    break;
                }
                case 28: {
                    this.strike = TextStrikeType.parse(xmlReader.getAttributeValue());
                    break;
                }
                case 29: {
                    this.kerning = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                    break;
                }
                case 30: {
                    // The cap value becomes a byte code that writeXml hands back to
                    // BuildVisibilityMode.format.
                    this.capitalization = BuildVisibilityMode.parse(xmlReader.getAttributeValue());
                    break;
                }
                case 31: {
                    this.spacing = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                    break;
                }
                case 32: {
                    this.normalizeHeight = this.parseBooleanValue(xmlReader.getAttributeValue());
                    break;
                }
                case 33: {
                    // A trailing percent sign selects the percentage form, taken without scaling,
                    // so "30%" gives 30.0. Any other text is divided by 1000, so "-25000" gives
                    // -25.0. writeXml always uses the second form, so "30%" is written back as
                    // "30000".
                    this.baseline = ((xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%') ? ((float)XmlConvert.parseDouble(StringExtensions.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))) : (XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 1000.0f));
                    break;
                }
                case 34: {
                    this.noProof = this.parseBooleanValue(xmlReader.getAttributeValue());
                    break;
                }
                case 35: {
                    // dirty, err and smtClean go through XmlConvert.parseBoolean and become plain
                    // true or false, not tri-state bytes.
                    this.dirty = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                    break;
                }
                case 36: {
                    this.error = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                    break;
                }
                case 37: {
                    this.smartTagClean = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                    break;
                }
                case 38: {
                    // The mask keeps only the low 32 bits. If the parsed value is an int with its
                    // sign bit set, e.g. -1, it is stored as 4294967295 rather than as a negative
                    // long.
                    this.smartTagId = XmlConvert.parseUnsignedInt(xmlReader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 39: {
                    this.bookmark = xmlReader.getAttributeValue();
                    break;
                }
                default: {
                    // Marks the attribute as unmatched so the resolved name is tried next.
                    b = false;
                    break;
                }
            }
            if (!b) {
                // Retry the lookup with the attribute name resolved by the base class.
                switch (TextCharacterProperties.elementNames.indexOf(this.resolveAttributeName(xmlReader))) {
                    // continue goes straight to the next attribute. A name that matches nothing
                    // here also leaves the switch and moves on, so it is dropped without error.
                    case 21: {
                        this.kumimoji = this.parseBooleanValue(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 22: {
                        this.language = xmlReader.getAttributeValue();
                        continue;
                    }
                    case 23: {
                        this.altLanguage = xmlReader.getAttributeValue();
                        continue;
                    }
                    case 24: {
                        this.fontSize = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                        continue;
                    }
                    case 25: {
                        this.bold = this.parseBooleanValue(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 26: {
                        this.italic = this.parseBooleanValue(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 27: {
                        this.underline = UnderlineTypeConverter.parseUnderlineType(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 28: {
                        this.strike = TextStrikeType.parse(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 29: {
                        this.kerning = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                        continue;
                    }
                    case 30: {
                        this.capitalization = BuildVisibilityMode.parse(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 31: {
                        this.spacing = XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 100.0f;
                        continue;
                    }
                    case 32: {
                        this.normalizeHeight = this.parseBooleanValue(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 33: {
                        // Same two baseline forms as the first pass: "50%" gives 50.0 and "50000"
                        // also gives 50.0.
                        this.baseline = ((xmlReader.getAttributeValue().charAt(xmlReader.getAttributeValue().length() - 1) == '%') ? ((float)XmlConvert.parseDouble(StringExtensions.substring(xmlReader.getAttributeValue(), 0, xmlReader.getAttributeValue().length() - 1))) : (XmlConvert.parseSingle(xmlReader.getAttributeValue()) / 1000.0f));
                        continue;
                    }
                    case 34: {
                        this.noProof = this.parseBooleanValue(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 35: {
                        this.dirty = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 36: {
                        this.error = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 37: {
                        this.smartTagClean = XmlConvert.parseBoolean(xmlReader.getAttributeValue());
                        continue;
                    }
                    case 38: {
                        this.smartTagId = XmlConvert.parseUnsignedInt(xmlReader.getAttributeValue()) & 0xFFFFFFFFL;
                        continue;
                    }
                    case 39: {
                        this.bookmark = xmlReader.getAttributeValue();
                        continue;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element, which readXml needs for
        // its isEmptyElement check and its child loop.
        xmlReader.moveToElement();
    }

    /**
     * Sets each field to its unset marker: -1 for the tri-state bytes and enum codes, and NaN for
     * the scaled floats. dirty, error, smartTagClean and smartTagId get the defaults that writeXml
     * leaves out. language, altLanguage and bookmark are not set here.
     */
    @Override
    protected void initializeAttributes() {
        this.kumimoji = -1;
        this.fontSize = Float.NaN;
        this.bold = -1;
        this.italic = -1;
        this.underline = -1;
        this.strike = -1;
        this.kerning = Float.NaN;
        this.capitalization = -1;
        this.spacing = Float.NaN;
        this.normalizeHeight = -1;
        this.baseline = Float.NaN;
        this.noProof = -1;
        this.dirty = true;
        this.error = false;
        this.smartTagClean = true;
        this.smartTagId = 0L;
    }

    /**
     * Builds the factory and setter delegates. Each one overrides getDelegateId to return a fixed
     * identifier string, and the Creator ones forward to this instance's private create methods.
     */
    @Override
    protected void initializeDelegates() {
        this.lineFactory = new LineProperties.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLnInternal()";
            }

            @Override
            public LineProperties createLine() {
                return TextCharacterProperties.this.createLine();
            }
        };
        // visit hands the object to setLine, which unlike createLine does not check for an
        // existing line and just replaces it.
        this.lineSetter = new LineProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }

            @Override
            public void visit(final LineProperties lineProperties) {
                TextCharacterProperties.this.setLine(lineProperties);
            }
        };
        // The String passed to createPosition names the fill wanted, e.g. "solidFill", and
        // createFill checks it against elementNames.
        this.fillFactory = new NamedChoice.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String s) {
                return TextCharacterProperties.this.createFill(s);
            }
        };
        // Only "effectLst" and "effectDag" are accepted here; createEffectProperties rejects any
        // other name.
        this.effectFactory = new NamedChoice.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String s) {
                return TextCharacterProperties.this.createEffectProperties(s);
            }
        };
        this.highlightFactory = new ColorChoiceElement.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlightInternal()";
            }

            @Override
            public ColorChoiceElement create() {
                return TextCharacterProperties.this.createHighlight();
            }
        };
        this.highlightSetter = new ColorChoiceElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        // Accepts "uLnTx" or "uLn"; createTextUnderlineLine rejects any other name.
        this.textUnderlineLineFactory = new NamedChoice.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineLineInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String s) {
                return TextCharacterProperties.this.createTextUnderlineLine(s);
            }
        };
        // Accepts "uFillTx" or "uFill"; createTextUnderlineFill rejects any other name.
        this.textUnderlineFillFactory = new NamedChoice.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddTextUnderlineFillInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String s) {
                return TextCharacterProperties.this.createTextUnderlineFill(s);
            }
        };
        this.latinFactory = new FontElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatinInternal()";
            }

            @Override
            public FontElementData create() {
                return TextCharacterProperties.this.createLatin();
            }
        };
        this.latinSetter = new FontElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetLatinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.eastAsianFactory = new FontElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEaInternal()";
            }

            @Override
            public FontElementData create() {
                return TextCharacterProperties.this.createEastAsian();
            }
        };
        this.eastAsianSetter = new FontElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetEaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.complexScriptFactory = new FontElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCsInternal()";
            }

            @Override
            public FontElementData create() {
                return TextCharacterProperties.this.createComplexScript();
            }
        };
        this.complexScriptSetter = new FontElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.symbolFactory = new FontElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSymInternal()";
            }

            @Override
            public FontElementData create() {
                return TextCharacterProperties.this.createSymbol();
            }
        };
        this.symbolSetter = new FontElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetSymInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFontElementData)";
            }
        };
        this.hlinkClickFactory = new HyperlinkElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClickInternal()";
            }

            @Override
            public HyperlinkElementData create() {
                return TextCharacterProperties.this.createHlinkClick();
            }
        };
        this.hlinkClickSetter = new HyperlinkElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        this.hlinkMouseOverFactory = new HyperlinkElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOverInternal()";
            }

            @Override
            public HyperlinkElementData create() {
                return TextCharacterProperties.this.createHlinkMouseOver();
            }
        };
        this.hlinkMouseOverSetter = new HyperlinkElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetHlinkMouseOverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        // The list returned to callers is typed as ExtensionListBase, but the object behind it is
        // an OfficeArtExtensionList.
        this.extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return TextCharacterProperties.this.createExtLst();
            }
        };
        // apply passes the list to setExtLst, which casts it, so the argument must be an
        // OfficeArtExtensionList.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extensionListBase) {
                TextCharacterProperties.this.setExtLst(extensionListBase);
            }
        };
    }

    /**
     * Nothing is prepared here; the child fields keep Java's null default until they are read or
     * created.
     */
    @Override
    protected void initializeChildren() {
    }

    /**
     * Opens the element with the names given, writes every set attribute, then every non-null
     * child with prefix "a" and a fixed local name, and closes the element. All attributes are
     * written before any child is started, which attribute writes on an open start tag require.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        if (this.kumimoji != -1) {
            // Any stored value other than 1 is written as "0", including a stray 2.
            xmlWriter.writeAttributeString("kumimoji", (this.kumimoji == 1) ? "1" : "0");
        }
        if (this.language != null) {
            xmlWriter.writeAttributeString("lang", this.language);
        }
        if (this.altLanguage != null) {
            xmlWriter.writeAttributeString("altLang", this.altLanguage);
        }
        if (!DoubleExtensions.isNaN(this.fontSize)) {
            // Scales back to hundredths before rounding, so 18.0 becomes 1800. The result goes
            // through roundToEven and TypeHelper.fitToWidth with 14 before being turned into text.
            xmlWriter.writeAttributeString("sz", XmlConvert.toXmlString(TypeHelper.fitToWidth(MathematicalFunctions.roundToEven(this.fontSize * 100.0f), 14)));
        }
        if (this.bold != -1) {
            xmlWriter.writeAttributeString("b", (this.bold == 1) ? "1" : "0");
        }
        if (this.italic != -1) {
            xmlWriter.writeAttributeString("i", (this.italic == 1) ? "1" : "0");
        }
        if (this.underline != -1) {
            // The text form comes from UnderlineTypeConverter, the same converter used for
            // reading.
            xmlWriter.writeAttributeString("u", UnderlineTypeConverter.formatUnderlineType(this.underline));
        }
        if (this.strike != -1) {
            xmlWriter.writeAttributeString("strike", TextStrikeType.format(this.strike));
        }
        if (!DoubleExtensions.isNaN(this.kerning)) {
            // Same path as sz, e.g. kerning 1.2 becomes "120".
            xmlWriter.writeAttributeString("kern", XmlConvert.toXmlString(TypeHelper.fitToWidth(MathematicalFunctions.roundToEven(this.kerning * 100.0f), 14)));
        }
        if (this.capitalization != -1) {
            xmlWriter.writeAttributeString("cap", BuildVisibilityMode.format(this.capitalization));
        }
        if (!DoubleExtensions.isNaN(this.spacing)) {
            // Same path as sz, e.g. spacing -0.5 becomes "-50".
            xmlWriter.writeAttributeString("spc", XmlConvert.toXmlString(TypeHelper.fitToWidth(MathematicalFunctions.roundToEven(this.spacing * 100.0f), 14)));
        }
        if (this.normalizeHeight != -1) {
            xmlWriter.writeAttributeString("normalizeH", (this.normalizeHeight == 1) ? "1" : "0");
        }
        if (!DoubleExtensions.isNaN(this.baseline)) {
            // Written in thousandths, so 30.0 becomes "30000", even if it was read from "30%".
            xmlWriter.writeAttributeString("baseline", XmlConvert.toXmlString(TypeHelper.fitToWidth(MathematicalFunctions.roundToEven(this.baseline * 1000.0f), 14)));
        }
        if (this.noProof != -1) {
            xmlWriter.writeAttributeString("noProof", (this.noProof == 1) ? "1" : "0");
        }
        // dirty is written only when false, so its value is always "0"; the default true is left
        // out.
        if (!this.dirty) {
            xmlWriter.writeAttributeString("dirty", this.dirty ? "1" : "0");
        }
        // err appears only when true, so it is always written as "1".
        if (this.error) {
            xmlWriter.writeAttributeString("err", this.error ? "1" : "0");
        }
        // smtClean appears only when false, so it is written as "0".
        if (!this.smartTagClean) {
            xmlWriter.writeAttributeString("smtClean", this.smartTagClean ? "1" : "0");
        }
        // Uses the same mask as reading, so only the low 32 bits decide whether smtId is written.
        if ((this.smartTagId & 0xFFFFFFFFL) != 0x0L) {
            xmlWriter.writeAttributeString("smtId", XmlConvert.toUnsignedXmlString(this.smartTagId));
        }
        if (this.bookmark != null) {
            xmlWriter.writeAttributeString("bmk", this.bookmark);
        }
        // Children follow a fixed order: line, fill, effects, highlight, underline line, underline
        // fill, latin, ea, cs, sym, the two hyperlinks and extLst.
        if (this.line != null) {
            this.line.writeXml("a", xmlWriter, "ln");
        }
        if (this.fill != null) {
            // The cast is chosen by the stored name. A NamedChoice whose value does not match its
            // name, e.g. "gradFill" holding a SolidColorFillProperties, fails with
            // ClassCastException, and a name outside indices 1 to 6 writes nothing.
            switch (TextCharacterProperties.elementNames.indexOf(this.fill.getName())) {
                case 1: {
                    ((EmptyEffect)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
                case 2: {
                    ((SolidColorFillProperties)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
                case 3: {
                    ((GradientFillProperties)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
                case 4: {
                    ((BlipFillProperties)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
                case 5: {
                    ((PatternFillProperties)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
                case 6: {
                    ((GroupFillProperties)this.fill.getValue()).writeXml("a", xmlWriter, this.fill.getName());
                    break;
                }
            }
        }
        if (this.effectProperties != null) {
            // Dispatches on the stored name in the same way for indices 7 and 8; any other name
            // writes nothing.
            switch (TextCharacterProperties.elementNames.indexOf(this.effectProperties.getName())) {
                case 7: {
                    ((EffectList)this.effectProperties.getValue()).writeXml("a", xmlWriter, this.effectProperties.getName());
                    break;
                }
                case 8: {
                    ((EffectContainer)this.effectProperties.getValue()).writeXml("a", xmlWriter, this.effectProperties.getName());
                    break;
                }
            }
        }
        if (this.highlight != null) {
            this.highlight.writeXml("a", xmlWriter, "highlight");
        }
        if (this.textUnderlineLine != null) {
            // Dispatches on the stored name for indices 10 and 11. The uLn case reuses
            // LineProperties.writeXml under the name uLn.
            switch (TextCharacterProperties.elementNames.indexOf(this.textUnderlineLine.getName())) {
                case 10: {
                    ((TextUnderlineLineFollowText)this.textUnderlineLine.getValue()).writeXml("a", xmlWriter, this.textUnderlineLine.getName());
                    break;
                }
                case 11: {
                    ((LineProperties)this.textUnderlineLine.getValue()).writeXml("a", xmlWriter, this.textUnderlineLine.getName());
                    break;
                }
            }
        }
        if (this.textUnderlineFill != null) {
            // Dispatches on the stored name for indices 12 and 13; any other name writes nothing.
            switch (TextCharacterProperties.elementNames.indexOf(this.textUnderlineFill.getName())) {
                case 12: {
                    ((TextUnderlineFillFollowText)this.textUnderlineFill.getValue()).writeXml("a", xmlWriter, this.textUnderlineFill.getName());
                    break;
                }
                case 13: {
                    ((FillPropertiesElement)this.textUnderlineFill.getValue()).writeXml("a", xmlWriter, this.textUnderlineFill.getName());
                    break;
                }
            }
        }
        if (this.latin != null) {
            // Each font child is written under its own fixed local name, matching the names
            // readXml dispatches on.
            this.latin.writeXml("a", xmlWriter, "latin");
        }
        if (this.eastAsian != null) {
            this.eastAsian.writeXml("a", xmlWriter, "ea");
        }
        if (this.complexScript != null) {
            this.complexScript.writeXml("a", xmlWriter, "cs");
        }
        if (this.symbol != null) {
            this.symbol.writeXml("a", xmlWriter, "sym");
        }
        if (this.hlinkClick != null) {
            this.hlinkClick.writeXml("a", xmlWriter, "hlinkClick");
        }
        if (this.hlinkMouseOver != null) {
            this.hlinkMouseOver.writeXml("a", xmlWriter, "hlinkMouseOver");
        }
        if (this.extLst != null) {
            this.extLst.writeXml("a", xmlWriter, "extLst");
        }
        // Closes the element opened at the start, after all children.
        xmlWriter.writeEndElement();
    }

    /**
     * Builds the object from the reader through the inherited readFrom.
     */
    public TextCharacterProperties(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Builds an empty object through the inherited resetState.
     */
    public TextCharacterProperties() {
        this.resetState();
    }

    /**
     * Returns the factory for the single ln child. Its create call throws BaseException if a line
     * already exists, whether it came from parsing or from an earlier create.
     */
    public final LineProperties.Creator getLineFactory() {
        return this.lineFactory;
    }

    /**
     * Creates, stores and returns a fresh LineProperties, so the caller fills in the very object
     * this instance now holds.
     */
    private LineProperties createLine() {
        if (this.line != null) {
            throw new BaseException("Only one <ln> element can be added.");
        }
        return this.line = new LineProperties();
    }

    private void setLine(final LineProperties line) {
        this.line = line;
    }

    /**
     * Returns the factory for the single highlight child; a second create throws.
     */
    public final ColorChoiceElement.Creator getHighlightFactory() {
        return this.highlightFactory;
    }

    /**
     * Uses the same one-instance guard as createLine, here for the highlight colour.
     */
    private ColorChoiceElement createHighlight() {
        if (this.highlight != null) {
            throw new BaseException("Only one <highlight> element can be added.");
        }
        return this.highlight = new ColorChoiceElement();
    }

    /**
     * Returns the factory for the latin font child; a second create throws.
     */
    public final FontElementData.Creator getLatinFactory() {
        return this.latinFactory;
    }

    /**
     * latin, ea, cs and sym each have their own field and guard, so creating one font never blocks
     * the others.
     */
    private FontElementData createLatin() {
        if (this.latin != null) {
            throw new BaseException("Only one <latin> element can be added.");
        }
        return this.latin = new FontElementData();
    }

    public final FontElementData.Creator getEastAsianFactory() {
        return this.eastAsianFactory;
    }

    private FontElementData createEastAsian() {
        if (this.eastAsian != null) {
            throw new BaseException("Only one <ea> element can be added.");
        }
        return this.eastAsian = new FontElementData();
    }

    public final FontElementData.Creator getComplexScriptFactory() {
        return this.complexScriptFactory;
    }

    private FontElementData createComplexScript() {
        if (this.complexScript != null) {
            throw new BaseException("Only one <cs> element can be added.");
        }
        return this.complexScript = new FontElementData();
    }

    public final FontElementData.Creator getSymbolFactory() {
        return this.symbolFactory;
    }

    private FontElementData createSymbol() {
        if (this.symbol != null) {
            throw new BaseException("Only one <sym> element can be added.");
        }
        return this.symbol = new FontElementData();
    }

    /**
     * Returns the factory for the click hyperlink; a second create throws.
     */
    public final HyperlinkElementData.Creator getHlinkClickFactory() {
        return this.hlinkClickFactory;
    }

    /**
     * The click and mouse-over hyperlinks have separate guards, so each can be created once.
     */
    private HyperlinkElementData createHlinkClick() {
        if (this.hlinkClick != null) {
            throw new BaseException("Only one <hlinkClick> element can be added.");
        }
        return this.hlinkClick = new HyperlinkElementData();
    }

    public final HyperlinkElementData.Creator getHlinkMouseOverFactory() {
        return this.hlinkMouseOverFactory;
    }

    private HyperlinkElementData createHlinkMouseOver() {
        if (this.hlinkMouseOver != null) {
            throw new BaseException("Only one <hlinkMouseOver> element can be added.");
        }
        return this.hlinkMouseOver = new HyperlinkElementData();
    }

    /**
     * Creates an OfficeArtExtensionList, the type that setExtLst also requires, and returns it as
     * ExtensionListBase.
     */
    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new OfficeArtExtensionList();
    }

    /**
     * The cast requires an OfficeArtExtensionList; any other ExtensionListBase throws
     * ClassCastException. null is accepted and clears the list.
     */
    private void setExtLst(final ExtensionListBase extensionListBase) {
        this.extLst = (OfficeArtExtensionList)extensionListBase;
    }

    /**
     * Returns the factory that takes an element name and creates the effect child.
     */
    public final NamedChoice.Creator getEffectFactory() {
        return this.effectFactory;
    }

    /**
     * The existing value is checked before the name is validated, so a second call reports the
     * field as already initialized even when the name is also wrong. "effectLst" finds index 7 and
     * stores an empty EffectList.
     */
    private NamedChoice createEffectProperties(final String s) {
        if (this.effectProperties != null) {
            throw new BaseException("EffectProperties already is initialized.");
        }
        switch (TextCharacterProperties.elementNames.indexOf(s)) {
            case 7: {
                this.effectProperties = new NamedChoice("effectLst", new EffectList());
                break;
            }
            case 8: {
                this.effectProperties = new NamedChoice("effectDag", new EffectContainer());
                break;
            }
            default: {
                // Any other name throws with that name in the message, including valid fill names.
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", s));
            }
        }
        return this.effectProperties;
    }

    /**
     * Returns the factory that takes a fill element name and creates the fill child.
     */
    public final NamedChoice.Creator getFillFactory() {
        return this.fillFactory;
    }

    /**
     * Accepts the names at indices 1 to 6 and stores an empty instance of the matching fill class.
     * "ln" at index 0 and every attribute name fall to the default case.
     */
    private NamedChoice createFill(final String s) {
        if (this.fill != null) {
            throw new BaseException("FillProperties already is initialized.");
        }
        switch (TextCharacterProperties.elementNames.indexOf(s)) {
            case 1: {
                this.fill = new NamedChoice("noFill", new EmptyEffect());
                break;
            }
            case 2: {
                this.fill = new NamedChoice("solidFill", new SolidColorFillProperties());
                break;
            }
            case 3: {
                this.fill = new NamedChoice("gradFill", new GradientFillProperties());
                break;
            }
            case 4: {
                this.fill = new NamedChoice("blipFill", new BlipFillProperties());
                break;
            }
            case 5: {
                this.fill = new NamedChoice("pattFill", new PatternFillProperties());
                break;
            }
            case 6: {
                this.fill = new NamedChoice("grpFill", new GroupFillProperties());
                break;
            }
            default: {
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", s));
            }
        }
        return this.fill;
    }

    /**
     * Returns the factory that takes an underline fill name.
     */
    public final NamedChoice.Creator getTextUnderlineFillFactory() {
        return this.textUnderlineFillFactory;
    }

    /**
     * "uFillTx" at index 12 stores a TextUnderlineFillFollowText and "uFill" at 13 stores a
     * FillPropertiesElement. As in the other choice creators, the existing-value check runs first.
     */
    private NamedChoice createTextUnderlineFill(final String s) {
        if (this.textUnderlineFill != null) {
            throw new BaseException("TextUnderlineFill already is initialized.");
        }
        switch (TextCharacterProperties.elementNames.indexOf(s)) {
            case 12: {
                this.textUnderlineFill = new NamedChoice("uFillTx", new TextUnderlineFillFollowText());
                break;
            }
            case 13: {
                this.textUnderlineFill = new NamedChoice("uFill", new FillPropertiesElement());
                break;
            }
            default: {
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", s));
            }
        }
        return this.textUnderlineFill;
    }

    /**
     * Returns the factory that takes an underline line name.
     */
    public final NamedChoice.Creator getTextUnderlineLineFactory() {
        return this.textUnderlineLineFactory;
    }

    /**
     * "uLnTx" at index 10 stores a TextUnderlineLineFollowText and "uLn" at 11 stores a
     * LineProperties. Any other name throws.
     */
    private NamedChoice createTextUnderlineLine(final String s) {
        if (this.textUnderlineLine != null) {
            throw new BaseException("TextUnderlineLine already is initialized.");
        }
        switch (TextCharacterProperties.elementNames.indexOf(s)) {
            case 10: {
                this.textUnderlineLine = new NamedChoice("uLnTx", new TextUnderlineLineFollowText());
                break;
            }
            case 11: {
                this.textUnderlineLine = new NamedChoice("uLn", new LineProperties());
                break;
            }
            default: {
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", s));
            }
        }
        return this.textUnderlineLine;
    }

    /**
     * Returns the raw tri-state byte, which is -1 when unset.
     */
    public final byte getKumimoji() {
        return this.kumimoji;
    }

    /**
     * Accepts any byte: -1 removes the attribute, 1 writes "1" and anything else writes "0".
     */
    public final void setKumimoji(final byte kumimoji) {
        this.kumimoji = kumimoji;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(final String language) {
        this.language = language;
    }

    public final String getAltLanguage() {
        return this.altLanguage;
    }

    public final void setAltLanguage(final String altLanguage) {
        this.altLanguage = altLanguage;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    /**
     * Takes whole units; writeXml multiplies by 100, so 10.5 is written as "1050". Passing NaN
     * removes the attribute.
     */
    public final void setFontSize(final float fontSize) {
        this.fontSize = fontSize;
    }

    public final byte getBold() {
        return this.bold;
    }

    public final void setBold(final byte bold) {
        this.bold = bold;
    }

    public final byte getItalic() {
        return this.italic;
    }

    public final void setItalic(final byte italic) {
        this.italic = italic;
    }

    public final byte getUnderline() {
        return this.underline;
    }

    /**
     * Takes a code understood by UnderlineTypeConverter.formatUnderlineType; -1 removes the
     * attribute.
     */
    public final void setUnderline(final byte underline) {
        this.underline = underline;
    }

    public final byte getStrike() {
        return this.strike;
    }

    public final void setStrike(final byte strike) {
        this.strike = strike;
    }

    public final float getKerning() {
        return this.kerning;
    }

    /**
     * Whole units, written times 100; NaN removes kern.
     */
    public final void setKerning(final float kerning) {
        this.kerning = kerning;
    }

    public final byte getCapitalization() {
        return this.capitalization;
    }

    public final void setCapitalization(final byte capitalization) {
        this.capitalization = capitalization;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    /**
     * Whole units, written times 100; NaN removes spc.
     */
    public final void setSpacing(final float spacing) {
        this.spacing = spacing;
    }

    public final byte getNormalizeHeight() {
        return this.normalizeHeight;
    }

    public final void setNormalizeHeight(final byte normalizeHeight) {
        this.normalizeHeight = normalizeHeight;
    }

    public final float getBaseline() {
        return this.baseline;
    }

    /**
     * Written times 1000, so 12.5 becomes "12500"; NaN removes the attribute.
     */
    public final void setBaseline(final float baseline) {
        this.baseline = baseline;
    }

    public final byte getNoProof() {
        return this.noProof;
    }

    public final void setNoProof(final byte noProof) {
        this.noProof = noProof;
    }

    /**
     * false makes writeXml emit dirty="0"; true leaves the attribute out.
     */
    public final void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    public final boolean getError() {
        return this.error;
    }

    /**
     * true makes writeXml emit err="1"; false leaves it out.
     */
    public final void setError(final boolean error) {
        this.error = error;
    }

    public final boolean getSmartTagClean() {
        return this.smartTagClean;
    }

    /**
     * false makes writeXml emit smtClean="0"; true leaves it out.
     */
    public final void setSmartTagClean(final boolean smartTagClean) {
        this.smartTagClean = smartTagClean;
    }

    public final long getSmartTagId() {
        return this.smartTagId;
    }

    /**
     * Only the low 32 bits are written, so a value such as 4294967296, whose low 32 bits are zero,
     * writes no smtId.
     */
    public final void setSmartTagId(final long smartTagId) {
        this.smartTagId = smartTagId;
    }

    public final String getBookmark() {
        return this.bookmark;
    }

    /**
     * null removes the bmk attribute.
     */
    public final void setBookmark(final String bookmark) {
        this.bookmark = bookmark;
    }

    public final LineProperties getLine() {
        return this.line;
    }

    /**
     * Returns the name and value pair; check getName before casting getValue, since the name fixes
     * the value's class.
     */
    public final NamedChoice getFill() {
        return this.fill;
    }

    public final NamedChoice getEffectProperties() {
        return this.effectProperties;
    }

    public final ColorChoiceElement getHighlight() {
        return this.highlight;
    }

    /**
     * The name is uLnTx or uLn and decides whether the value is a TextUnderlineLineFollowText or a
     * LineProperties.
     */
    public final NamedChoice getTextUnderlineLine() {
        return this.textUnderlineLine;
    }

    public final NamedChoice getTextUnderlineFill() {
        return this.textUnderlineFill;
    }

    public final FontElementData getLatin() {
        return this.latin;
    }

    public final FontElementData getEastAsian() {
        return this.eastAsian;
    }

    public final FontElementData getComplexScript() {
        return this.complexScript;
    }

    public final FontElementData getSymbol() {
        return this.symbol;
    }

    public final HyperlinkElementData getHlinkClick() {
        return this.hlinkClick;
    }

    public final HyperlinkElementData getHlinkMouseOver() {
        return this.hlinkMouseOver;
    }

    /**
     * Abstract delegate whose create returns a TextCharacterProperties.
     */
    public abstract static class Creator extends Delegate
    {
        public abstract TextCharacterProperties create();
    }

    /**
     * Abstract delegate whose apply receives a TextCharacterProperties.
     */
    public abstract static class Applier extends Delegate
    {
        public abstract void apply(TextCharacterProperties p0);
    }
}
