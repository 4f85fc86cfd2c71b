/*
 * Holds the formatting of one paragraph level and moves it between an XML element and typed
 * fields. readXml first has readAttributes fill the scalar fields, then walks the child elements
 * and dispatches each by its index in the shared name table. writeXml emits only attributes that
 * differ from the unset markers chosen in setDefaults, then the present children in a fixed order.
 * The adder delegates built in initDelegates let outside code create each child once, and they
 * throw if that child already exists. Length attributes are divided by 12700 when read and
 * multiplied back with rounding when written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.common.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.common.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Represents the text paragraph formatting properties for a single level of paragraph.
 */
public class TextParagraphProperties extends ShapeElementBase {
    /**
     * Attribute value divided by 12700. NaN means the attribute is absent, and writeXml then omits
     * marL.
     */
    private double marginLeft;

    private double marginRight;

    /**
     * The value is kept as read, with no scaling. -1 means unset, and writeXml then omits lvl.
     */
    private int level;

    private double indent;

    /**
     * Index produced by TextAlignType2.toIndex. 0 is the unset value, and writeXml does not write
     * algn for it.
     */
    private int alignment;

    private double defaultTabSize;

    /**
     * Three-state flag. -1 means unset and nothing is written; 1 is written as "1"; any other
     * value is written as "0".
     */
    private byte rtl;

    private byte eaLineBreak;

    private int fontAlignment;

    private byte latinLineBreak;

    private byte hangingPunctuation;

    /**
     * Null means there is no lnSpc child. readXml or addLineSpacing fills it, and writeXml skips
     * it while null.
     */
    private TextSpacing lineSpacing;

    private TextSpacing spaceBefore;

    private TextSpacing spaceAfter;

    /**
     * Wraps whichever of the two alternative bullet color elements was read or added. The
     * wrapper's name decides which cast writeXml applies.
     */
    private ElementWrapper bulletColor;

    private ElementWrapper bulletSize;

    private ElementWrapper bulletTypeface;

    private ElementWrapper bullet;

    private TabStopListElement tabList;

    private TextCharacterProperties defaultRunProperties;

    private OfficeArtExtensionList extensionList;

    /**
     * Exposed through getLineSpacingAdder. Its create method calls addLineSpacing, so the
     * one-lnSpc rule holds for outside callers too.
     */
    private TextSpacing.Factory lineSpacingAdder;

    private TextSpacing.Holder lineSpacingSetter;

    private TextSpacing.Factory spaceBeforeAdder;

    private TextSpacing.Holder spaceBeforeSetter;

    private TextSpacing.Factory spaceAfterAdder;

    private TextSpacing.Holder spaceAfterSetter;

    private ElementWrapper.ElementFactory bulletColorAdder;

    private ElementWrapper.ElementFactory bulletSizeAdder;

    private ElementWrapper.ElementFactory bulletTypefaceAdder;

    private ElementWrapper.ElementFactory bulletAdder;

    private TabStopListElement.TabStopListFactory tabListAdder;

    private TabStopListElement.TabStopListDelegate tabListSetter;

    private TextCharacterProperties.Creator defRPrAdder;

    private TextCharacterProperties.Applier defRPrSetter;

    private ExtensionListBase.Creator extLstAdder;

    private ExtensionListBase.Setter extLstSetter;

    /**
     * Reads the specified XML reader.
     *
     * @param reader The XmlReader to be read.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        // The element's own name is captured so the loop below can recognise its matching end tag
        // and stop there.
        final String name = reader.getLocalName();
        // readAttributes leaves the reader back on the element node, so the empty-element test
        // below checks the element and not its last attribute.
        readAttributes(reader);
        // A self-closing element has no children and no end tag. Entering the loop would read on
        // into the siblings that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already sits on the next node. This flag makes the next pass
        // handle that node without calling read(), which would otherwise step past and lose it.
        boolean useCachedToken = false;
        while ((useCachedToken && !reader.isEof()) || reader.read()) {
            useCachedToken = false;
            // node type 1: element
            if ((reader.getNodeType() == 1)) {
                // indexOf gives the name's position in paragraphPropertyNames, where positions 0
                // to 16 are child elements. For example, "buClr" gives 4. Any other name,
                // including an attribute name, falls to default.
                switch (paragraphPropertyNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // If a child appears more than once, each occurrence replaces the previous
                        // one, so the last one wins.
                        this.lineSpacing = new TextSpacing(reader);
                        continue;
                    }

                    case 1: {
                        this.spaceBefore = new TextSpacing(reader);
                        continue;
                    }

                    case 2: {
                        this.spaceAfter = new TextSpacing(reader);
                        continue;
                    }

                    case 3: {
                        // Cases 3 and 4 both fill bulletColor as alternatives, so a later one
                        // overwrites an earlier one. The element name stored in the wrapper is
                        // what writeXml later switches on.
                        this.bulletColor = new ElementWrapper("buClrTx", new UnknownTextBodyProperties(reader));
                        continue;
                    }

                    case 4: {
                        this.bulletColor = new ElementWrapper("buClr", new ColorChoiceElement(reader));
                        continue;
                    }

                    case 5: {
                        // Cases 5 to 7 are the three alternatives for bulletSize. The last one
                        // read replaces any earlier one.
                        this.bulletSize = new ElementWrapper("buSzTx", new EmptyElement6(reader));
                        continue;
                    }

                    case 6: {
                        this.bulletSize = new ElementWrapper("buSzPct", new SecondsElement(reader));
                        continue;
                    }

                    case 7: {
                        this.bulletSize = new ElementWrapper("buSzPts", new HundredthsElement(reader));
                        continue;
                    }

                    case 8: {
                        // Cases 8 and 9 are alternatives for bulletTypeface, stored under their
                        // element names.
                        this.bulletTypeface = new ElementWrapper("buFontTx", new EmptyValueElement(reader));
                        continue;
                    }

                    case 9: {
                        this.bulletTypeface = new ElementWrapper("buFont", new FontElementData(reader));
                        continue;
                    }

                    case 10: {
                        // Cases 10 to 13 are the four alternatives for bullet. Only the last one
                        // read is kept.
                        this.bullet = new ElementWrapper("buNone", new BlankElementB(reader));
                        continue;
                    }

                    case 11: {
                        this.bullet = new ElementWrapper("buAutoNum", new BulletAutoNumber(reader));
                        continue;
                    }

                    case 12: {
                        this.bullet = new ElementWrapper("buChar", new CharElement(reader));
                        continue;
                    }

                    case 13: {
                        this.bullet = new ElementWrapper("buBlip", new BlipFillElement(reader));
                        continue;
                    }

                    case 14: {
                        this.tabList = new TabStopListElement(reader);
                        continue;
                    }

                    case 15: {
                        this.defaultRunProperties = new TextCharacterProperties(reader);
                        continue;
                    }

                    case 16: {
                        this.extensionList = new OfficeArtExtensionList(reader);
                        continue;
                    }

                    // The unknown child is skipped together with its whole subtree. The
                    // cached-token flag then keeps the node that skip() moved onto.
                    default: {
                        reader.skip();
                        useCachedToken = true;
                        continue;
                    }
                }
            }

            // node type 15: end element
            if ((reader.getNodeType() == 15)
                    && StringUtils.equalsNullSafe(reader.getLocalName(), name)) {
                break;
            }
        }
    }

    /**
     * Each attribute is matched in two passes. The first uses the reader's name; the second uses
     * the name resolveQualifiedName returns, and runs only when the first found nothing.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Starts true and is cleared only by the first switch's default. That means the second
            // lookup runs only for attributes the first lookup did not match.
            boolean foundAttr = true;
            // Namespace declarations are not properties, so they are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (paragraphPropertyNames.indexOf(reader.getName())) {
                // Positions 0x11 to 0x1b (17 to 27) in the name table are the attributes, starting
                // with "marL". For example, marL="457200" gives 457200 / 12700 = 36.0.
                case 0x11: {
                    this.marginLeft = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x12: {
                    this.marginRight = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x13: {
                    // Parsed with XmlConvert.toInt32. Unlike the length attributes, it is not
                    // divided.
                    this.level = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 0x14: {
                    // The indent is divided by 12700 in the same way as the margins. For example,
                    // -228600 gives -18.0.
                    this.indent = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x15: {
                    // The text value is turned into an integer index. writeXml reverses this with
                    // TextAlignType2.toName.
                    this.alignment = TextAlignType2.toIndex(reader.getValue());
                    break;
                }

                case 0x16: {
                    this.defaultTabSize = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x17: {
                    // rtl and the other flag attributes are turned into a byte by
                    // parseBooleanValue. writeXml then writes "1" only when the stored byte is 1.
                    this.rtl = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x18: {
                    this.eaLineBreak = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x19: {
                    // Parsed by TextVerticalAlignment.parse. writeXml formats it back with
                    // TextVerticalAlignment.format unless it is -1.
                    this.fontAlignment = TextVerticalAlignment.parse(reader.getValue());
                    break;
                }

                case 0x1a: {
                    this.latinLineBreak = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x1b: {
                    this.hangingPunctuation = parseBooleanValue(reader.getValue());
                    break;
                }


                // Marks the attribute as unmatched so the qualified-name lookup below gets a
                // chance at it.
                default: {
                    foundAttr = false;
                    break;
                }
            }

            if (foundAttr) {
                continue;
            }

            // Second chance for attributes whose reader name did not match, using the resolved
            // name. The cases repeat the first switch.
            switch (paragraphPropertyNames.indexOf(resolveQualifiedName(reader))) {
                case 0x11: {
                    this.marginLeft = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x12: {
                    this.marginRight = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x13: {
                    this.level = XmlConvert.toInt32(reader.getValue());
                    break;
                }

                case 0x14: {
                    this.indent = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x15: {
                    this.alignment = TextAlignType2.toIndex(reader.getValue());
                    break;
                }

                case 0x16: {
                    this.defaultTabSize = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                }

                case 0x17: {
                    this.rtl = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x18: {
                    this.eaLineBreak = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x19: {
                    this.fontAlignment = TextVerticalAlignment.parse(reader.getValue());
                    break;
                }

                case 0x1a: {
                    this.latinLineBreak = parseBooleanValue(reader.getValue());
                    break;
                }

                case 0x1b: {
                    this.hangingPunctuation = parseBooleanValue(reader.getValue());
                    break;
                }


                // Attributes that match neither lookup are ignored and leave no trace on the
                // instance.
                default: {
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. readXml's isEmptyElement
        // and read calls depend on that position.
        reader.moveToElement();
    }

    /**
     * Fills the instance from the reader through the inherited readFrom, rather than starting from
     * setDefaults values in this constructor.
     */
    public TextParagraphProperties(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Initializes a new instance of the {@link TextParagraphProperties} class.
     */
    public TextParagraphProperties() {
        this.resetState();
    }

    /**
     * Sets the default values of the attributes.
     */
    @Override
    protected void setDefaults() {
        // These markers are exactly the values writeXml tests. With every child reference null, a
        // default instance writes a bare start and end element with no attributes.
        this.marginLeft = Double.NaN;
        this.marginRight = Double.NaN;
        this.level = -1;
        this.indent = Double.NaN;
        // Unlike the other scalars, alignment uses 0 as its unset value rather than -1 or NaN.
        this.alignment = 0;
        this.defaultTabSize = Double.NaN;
        this.rtl = -1;
        this.eaLineBreak = -1;
        this.fontAlignment = -1;
        this.latinLineBreak = -1;
        this.hangingPunctuation = -1;
    }

    @Override
    protected void initDelegates() {
        // Each adder delegate forwards to a private add method. Its getDelegateId returns a fixed
        // identifier string.
        this.lineSpacingAdder = new TextSpacing.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddLnSpcInternal()";
            }

            @Override
            public TextSpacing create() {
                return addLineSpacing();
            }
        };
        // Overrides only getDelegateId and calls no method of this class.
        this.lineSpacingSetter = new TextSpacing.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetLnSpcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        this.spaceBeforeAdder = new TextSpacing.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcBefInternal()";
            }

            @Override
            public TextSpacing create() {
                return addSpaceBefore();
            }
        };
        this.spaceBeforeSetter = new TextSpacing.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcBefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        this.spaceAfterAdder = new TextSpacing.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcAftInternal()";
            }

            @Override
            public TextSpacing create() {
                return addSpaceAfter();
            }
        };
        this.spaceAfterSetter = new TextSpacing.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcAftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        // createPosition passes the requested element name on. addBulletColor uses that name to
        // choose between the two color alternatives, or throws.
        this.bulletColorAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletColorInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return addBulletColor(name);
            }
        };
        this.bulletSizeAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletSizeInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return addBulletSize(name);
            }
        };
        this.bulletTypefaceAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletTypefaceInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return addBulletTypeface(name);
            }
        };
        this.bulletAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return addBullet(name);
            }
        };
        // Routes outside creation of tabLst through addTabList, so a second tab list is rejected.
        this.tabListAdder = new TabStopListElement.TabStopListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTabLstInternal()";
            }

            @Override
            public TabStopListElement createTabStopList() {
                return addTabList();
            }
        };
        this.tabListSetter = new TabStopListElement.TabStopListDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetTabLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData)";
            }
        };
        this.defRPrAdder = new TextCharacterProperties.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddDefRPrInternal()";
            }

            @Override
            public TextCharacterProperties create() {
                return addDefRPr();
            }
        };
        // apply replaces defaultRunProperties through setDefRPr without the duplicate check the
        // adder makes.
        this.defRPrSetter = new TextCharacterProperties.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(final TextCharacterProperties properties) {
                setDefRPr(properties);
            }
        };
        this.extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        // setExtLst casts the argument to OfficeArtExtensionList, so passing any other
        // ExtensionListBase subtype throws ClassCastException.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extLst) {
                setExtLst(extLst);
            }
        };
    }

    /**
     * Nothing to set up here, because every child reference stays null until it is read or added.
     */
    @Override
    protected void initChildren() {

    }

    /**
     * Writes XML representation using the specified XML writer.
     *
     * @param prefix The prefix string.
     * @param writer The XmlWriter to which is written.
     * @param name   The name string.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        // The start element is written with the caller's prefix and name and a null namespace
        // argument.
        writer.writeStartElement(prefix, name, null);
        if (!DoubleUtil.isNaN(this.marginLeft)) {
            // Reverses the read-side division. The value is multiplied by 12700, rounded, and cast
            // through TypeHelper before formatting. For example, 36.0 becomes 457200 and 1.5
            // becomes 19050.
            writer.writeAttributeString("marL", XmlConvert.formatNumber(TypeHelper.castTo(MathUtils.round(this.marginLeft * 12700), 14)));
        }

        if (!DoubleUtil.isNaN(this.marginRight)) {
            writer.writeAttributeString("marR", XmlConvert.formatNumber(TypeHelper.castTo(MathUtils.round(this.marginRight * 12700), 14)));
        }

        if (this.level != -1) {
            // level is written exactly as stored, with no scaling.
            writer.writeAttributeString("lvl", XmlConvert.toString(this.level));
        }

        if (!DoubleUtil.isNaN(this.indent)) {
            writer.writeAttributeString("indent", XmlConvert.formatNumber(TypeHelper.castTo(MathUtils.round(this.indent * 12700), 14)));
        }

        if (this.alignment != 0) {
            writer.writeAttributeString("algn", TextAlignType2.toName(this.alignment));
        }

        if (!DoubleUtil.isNaN(this.defaultTabSize)) {
            writer.writeAttributeString("defTabSz", XmlConvert.formatNumber(TypeHelper.castTo(MathUtils.round(this.defaultTabSize * 12700), 14)));
        }

        if (this.rtl != -1) {
            // Any stored value other than -1 and 1 is written as "0". For example, a byte of 2
            // produces rtl="0".
            writer.writeAttributeString("rtl", this.rtl == 1 ? "1" : "0");
        }

        if (this.eaLineBreak != -1) {
            writer.writeAttributeString("eaLnBrk", this.eaLineBreak == 1 ? "1" : "0");
        }

        if (this.fontAlignment != -1) {
            writer.writeAttributeString("fontAlgn", TextVerticalAlignment.format(this.fontAlignment));
        }

        if (this.latinLineBreak != -1) {
            writer.writeAttributeString("latinLnBrk", this.latinLineBreak == 1 ? "1" : "0");
        }

        if (this.hangingPunctuation != -1) {
            writer.writeAttributeString("hangingPunct", this.hangingPunctuation == 1 ? "1" : "0");
        }

        // Children are always written in this fixed order, whatever order they were read in:
        // lnSpc, spcBef, spcAft, bullet color, size, typeface, bullet, tabLst, defRPr, extLst.
        if (this.lineSpacing != null) {
            this.lineSpacing.writeXml("a", writer, "lnSpc");
        }

        if (this.spaceBefore != null) {
            this.spaceBefore.writeXml("a", writer, "spcBef");
        }

        if (this.spaceAfter != null) {
            this.spaceAfter.writeXml("a", writer, "spcAft");
        }

        if (this.bulletColor != null) {
            // The wrapper's name is looked up again to pick the right cast. Because the switch has
            // no default, a wrapper whose name is not index 3 or 4 writes nothing.
            switch (paragraphPropertyNames.indexOf(this.bulletColor.getName())) {
                case 3: {
                    ((UnknownTextBodyProperties) bulletColor.getValue()).writeXml("a", writer, bulletColor.getName());
                    break;
                }

                case 4: {
                    ((ColorChoiceElement) bulletColor.getValue()).writeXml("a", writer, bulletColor.getName());
                    break;
                }


            }
        }

        if (this.bulletSize != null) {
            // Indices 5 to 7 select the bullet size cast. Any other wrapper name produces no
            // output.
            switch (paragraphPropertyNames.indexOf(this.bulletSize.getName())) {
                case 5: {
                    ((EmptyElement6) bulletSize.getValue()).writeXml("a", writer, bulletSize.getName());
                    break;
                }

                case 6: {
                    ((SecondsElement) bulletSize.getValue()).writeXml("a", writer, bulletSize.getName());
                    break;
                }

                case 7: {
                    ((HundredthsElement) bulletSize.getValue()).writeXml("a", writer, bulletSize.getName());
                    break;
                }


            }
        }

        if (this.bulletTypeface != null) {
            // Indices 8 and 9 select the typeface cast. Any other wrapper name produces no output.
            switch (paragraphPropertyNames.indexOf(this.bulletTypeface.getName())) {
                case 8: {
                    ((EmptyValueElement) bulletTypeface.getValue()).writeXml("a", writer, bulletTypeface.getName());
                    break;
                }

                case 9: {
                    ((FontElementData) bulletTypeface.getValue()).writeXml("a", writer, bulletTypeface.getName());
                    break;
                }


            }
        }

        if (this.bullet != null) {
            // Indices 10 to 13 select the bullet cast. Any other wrapper name produces no output.
            switch (paragraphPropertyNames.indexOf(this.bullet.getName())) {
                case 10: {
                    ((BlankElementB) bullet.getValue()).writeXml("a", writer, bullet.getName());
                    break;
                }

                case 11: {
                    ((BulletAutoNumber) bullet.getValue()).writeXml("a", writer, bullet.getName());
                    break;
                }

                case 12: {
                    ((CharElement) bullet.getValue()).writeXml("a", writer, bullet.getName());
                    break;
                }

                case 13: {
                    ((BlipFillElement) bullet.getValue()).writeXml("a", writer, bullet.getName());
                    break;
                }


            }
        }

        if (this.tabList != null) {
            this.tabList.writeXml("a", writer, "tabLst");
        }

        if (this.defaultRunProperties != null) {
            this.defaultRunProperties.writeXml("a", writer, "defRPr");
        }

        if (this.extensionList != null) {
            this.extensionList.writeXml("a", writer, "extLst");
        }

        // Closes the element opened at the start. Each child's writeXml is expected to write its
        // own complete element before this point.
        writer.writeEndElement();
    }

    public final TextSpacing.Factory getLineSpacingAdder() {
        return lineSpacingAdder;
    }

    /**
     * Creates an empty TextSpacing for the caller to fill in. Because readXml assigns lineSpacing
     * directly, calling this after reading a document that contained lnSpc throws.
     */
    private TextSpacing addLineSpacing() {
        if (this.lineSpacing != null) {
            throw new BaseException("Only one <lnSpc> element can be added.");
        }

        this.lineSpacing = new TextSpacing();
        return this.lineSpacing;
    }

    public final TextSpacing.Factory getSpaceBeforeAdder() {
        return spaceBeforeAdder;
    }

    private TextSpacing addSpaceBefore() {
        if (this.spaceBefore != null) {
            throw new BaseException("Only one <spcBef> element can be added.");
        }

        this.spaceBefore = new TextSpacing();
        return this.spaceBefore;
    }

    public final TextSpacing.Factory getSpaceAfterAdder() {
        return spaceAfterAdder;
    }

    /**
     * Same one-only rule as addLineSpacing, applied to spcAft.
     */
    private TextSpacing addSpaceAfter() {
        if (this.spaceAfter != null) {
            throw new BaseException("Only one <spcAft> element can be added.");
        }

        this.spaceAfter = new TextSpacing();
        return this.spaceAfter;
    }

    public final TabStopListElement.TabStopListFactory getTabListAdder() {
        return tabListAdder;
    }

    /**
     * Throws if a tab list is already present, whether it came from readXml or an earlier add.
     * Otherwise it stores a new empty list and returns it.
     */
    private TabStopListElement addTabList() {
        if (this.tabList != null) {
            throw new BaseException("Only one <tabLst> element can be added.");
        }

        this.tabList = new TabStopListElement();
        return this.tabList;
    }

    public final TextCharacterProperties.Creator getDefRPrAdder() {
        return defRPrAdder;
    }

    /**
     * Throws if defRPr already exists. Otherwise it returns a new, empty TextCharacterProperties
     * that is already attached to this paragraph.
     */
    private TextCharacterProperties addDefRPr() {
        if (this.defaultRunProperties != null) {
            throw new BaseException("Only one <defRPr> element can be added.");
        }

        this.defaultRunProperties = new TextCharacterProperties();
        return this.defaultRunProperties;
    }

    /**
     * Replaces the current default run properties unconditionally. Null is also stored, and
     * writeXml then omits defRPr.
     */
    private void setDefRPr(final TextCharacterProperties defaultRunProperties) {
        this.defaultRunProperties = defaultRunProperties;
    }

    /**
     * Stores a new OfficeArtExtensionList and returns it as its base type. Calling it twice
     * throws.
     */
    private ExtensionListBase addExtLst() {
        if (this.extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extensionList = new OfficeArtExtensionList();
        return this.extensionList;
    }

    private void setExtLst(final ExtensionListBase extLst) {
        this.extensionList = (OfficeArtExtensionList) extLst;
    }

    public final ElementWrapper.ElementFactory getBulletAdder() {
        return bulletAdder;
    }

    /**
     * The occupied slot is checked before the name, so an existing bullet throws even when the
     * name is bad. For example, "buChar" gives index 12 and a CharElement, while "lnSpc" gives
     * index 0 and throws.
     */
    private ElementWrapper addBullet(final String name) {
        if (this.bullet != null) {
            throw new BaseException("TextBullet already is initialized.");
        }

        switch (paragraphPropertyNames.indexOf(name)) {
            case 10: {
                this.bullet = new ElementWrapper("buNone", new BlankElementB());
                break;
            }

            case 11: {
                this.bullet = new ElementWrapper("buAutoNum", new BulletAutoNumber());
                break;
            }

            case 12: {
                this.bullet = new ElementWrapper("buChar", new CharElement());
                break;
            }

            case 13: {
                this.bullet = new ElementWrapper("buBlip", new BlipFillElement());
                break;
            }

            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return this.bullet;
    }

    public final ElementWrapper.ElementFactory getBulletColorAdder() {
        return bulletColorAdder;
    }

    /**
     * Accepts only "buClrTx" (index 3) or "buClr" (index 4). Any other name, even a known
     * paragraph property, throws "Wrong element".
     */
    private ElementWrapper addBulletColor(final String name) {
        if (this.bulletColor != null) {
            throw new BaseException("TextBulletColor already is initialized.");
        }

        switch (paragraphPropertyNames.indexOf(name)) {
            case 3: {
                this.bulletColor = new ElementWrapper("buClrTx", new UnknownTextBodyProperties());
                break;
            }

            case 4: {
                this.bulletColor = new ElementWrapper("buClr", new ColorChoiceElement());
                break;
            }

            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return this.bulletColor;
    }

    public final ElementWrapper.ElementFactory getBulletSizeAdder() {
        return bulletSizeAdder;
    }

    /**
     * Accepts the three size names at indices 5 to 7. The new value's type matches what readXml
     * builds for the same name.
     */
    private ElementWrapper addBulletSize(final String name) {
        if (this.bulletSize != null) {
            throw new BaseException("TextBulletSize already is initialized.");
        }

        switch (paragraphPropertyNames.indexOf(name)) {
            case 5: {
                this.bulletSize = new ElementWrapper("buSzTx", new EmptyElement6());
                break;
            }

            case 6: {
                this.bulletSize = new ElementWrapper("buSzPct", new SecondsElement());
                break;
            }

            case 7: {
                this.bulletSize = new ElementWrapper("buSzPts", new HundredthsElement());
                break;
            }

            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return this.bulletSize;
    }

    public final ElementWrapper.ElementFactory getBulletTypefaceAdder() {
        return bulletTypefaceAdder;
    }

    /**
     * Accepts "buFontTx" (index 8) or "buFont" (index 9). The slot must be empty, or it throws.
     */
    private ElementWrapper addBulletTypeface(final String name) {
        if (this.bulletTypeface != null) {
            throw new BaseException("TextBulletTypeface already is initialized.");
        }

        switch (paragraphPropertyNames.indexOf(name)) {
            case 8: {
                this.bulletTypeface = new ElementWrapper("buFontTx", new EmptyValueElement());
                break;
            }

            case 9: {
                this.bulletTypeface = new ElementWrapper("buFont", new FontElementData());
                break;
            }

            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return this.bulletTypeface;
    }

    /**
     * Gets the left margin; NaN when not set.
     *
     * @return left margin
     */
    public final double getMarginLeft() {
        // Returned in the divided units readXml stores, not in the raw attribute units.
        return this.marginLeft;
    }

    /**
     * Sets the left margin.
     *
     * @param value left margin
     */
    public final void setMarginLeft(final double value) {
        this.marginLeft = value;
    }

    /**
     * Gets the right margin.
     *
     * @return marginRight
     */
    public final double getMarginRight() {
        return this.marginRight;
    }

    /**
     * Sets the right margin.
     *
     * @param value marginRight
     */
    public final void setMarginRight(final double value) {
        // NaN is allowed and makes writeXml omit marR.
        this.marginRight = value;
    }

    /**
     * Gets the level of text list for this paragraph; -1 when not set.
     *
     * @return level
     */
    public final int getLevel() {
        return this.level;
    }

    /**
     * Sets the level of text list for this paragraph.
     *
     * @param value level
     */
    public final void setLevel(final int value) {
        this.level = value;
    }

    /**
     * Gets the indent which will be applied to the first line of text in
     * the paragraph.
     *
     * @return The indent; NaN when not set.
     */
    public final double getIndent() {
        return this.indent;
    }

    /**
     * Sets the indent which will be applied to the first line of text in
     * the paragraph.
     *
     * @param value The value to be set.
     */
    public final void setIndent(final double value) {
        this.indent = value;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final void setAlignment(final int value) {
        this.alignment = value;
    }

    /**
     * Same divided units as the margins. NaN means unset.
     */
    public final double getDefaultTabSize() {
        return this.defaultTabSize;
    }

    public final void setDefaultTabSize(final double value) {
        this.defaultTabSize = value;
    }

    /**
     * Returns -1 when unset. Otherwise it returns the byte parseBooleanValue produced or a setter
     * stored.
     */
    public final byte getRtl() {
        return this.rtl;
    }

    public final void setRtl(final byte value) {
        this.rtl = value;
    }

    public final byte getEaLineBreak() {
        return this.eaLineBreak;
    }

    public final void setEaLineBreak(final byte value) {
        this.eaLineBreak = value;
    }

    public final int getFontAlignment() {
        return this.fontAlignment;
    }

    public final void setFontAlignment(final int value) {
        this.fontAlignment = value;
    }

    public final byte getLatinLineBreak() {
        return this.latinLineBreak;
    }

    public final void setLatinLineBreak(final byte value) {
        this.latinLineBreak = value;
    }

    public final byte getHangingPunctuation() {
        return this.hangingPunctuation;
    }

    public final void setHangingPunctuation(final byte value) {
        this.hangingPunctuation = value;
    }

    public final TextSpacing getLineSpacing() {
        return this.lineSpacing;
    }

    public final TextSpacing getSpaceBefore() {
        return this.spaceBefore;
    }

    public final TextSpacing getSpaceAfter() {
        return this.spaceAfter;
    }

    public final ElementWrapper getBulletColor() {
        return this.bulletColor;
    }

    public final ElementWrapper getBulletSize() {
        return this.bulletSize;
    }

    public final ElementWrapper getBulletTypeface() {
        return this.bulletTypeface;
    }

    /**
     * The caller must check the wrapper's name to know which of the four value types getValue
     * holds.
     */
    public final ElementWrapper getBullet() {
        return this.bullet;
    }

    public final TabStopListElement getTabList() {
        return this.tabList;
    }

    public final TextCharacterProperties getDefaultRunProperties() {
        return this.defaultRunProperties;
    }

    /**
     * The position of each name is what every switch in this class depends on: 0 to 16 are child
     * elements and 17 to 27 are attributes. Inserting, removing or reordering a name silently
     * shifts every case.
     */
    private static final NameTable paragraphPropertyNames = new NameTable("lnSpc", "spcBef", "spcAft", "buClrTx", "buClr", "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum", "buChar", "buBlip", "tabLst", "defRPr", "extLst", "marL", "marR", "lvl", "indent", "algn", "defTabSz", "rtl", "eaLnBrk", "fontAlgn", "latinLnBrk", "hangingPunct");


    /**
     * Declares no members of its own beyond those of Delegate.
     */
    public abstract static class ParagraphPropertiesHandler extends Delegate {

    }


    /**
     * A delegate whose create method supplies a TextParagraphProperties instance.
     */
    public abstract static class ParagraphPropertiesCreator extends Delegate {

        public abstract TextParagraphProperties create();


    }


}
