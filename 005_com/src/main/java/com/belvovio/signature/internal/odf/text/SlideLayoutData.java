/*
 * Holds one slide layout element for reading and writing PresentationML XML. It has six
 * attributes, among them a layout type kept as a byte code from SlideLayoutTypes, and the children
 * cSld, clrMapOvr, transition, timing, hf and extLst. readXml reads the attributes through
 * parseAttributes, then loops over the element's content and passes each known child start tag to
 * that child type's reader constructor until the matching end tag. writeXml adds any namespace
 * declarations that are missing, writes only the attributes that differ from the values set in
 * initAttributeDefaults, and emits the children in a fixed order. The add methods, reached through
 * the factory delegates, share the child fields with reading and writing and allow at most one of
 * each child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class SlideLayoutData extends ElementBase {
    /**
     * Byte code of the custom layout type, computed once at class load by parsing the name cust.
     * It is both the default type and the one value that writeXml does not write out.
     */
    public static final byte customType;
    private boolean showMasterSp;
    private boolean showMasterPhAnim;
    /**
     * Empty by default. writeXml omits the attribute while the value equals "", so setting it back
     * to "" removes the attribute from the output.
     */
    private String matchingName;
    /**
     * Layout type as the byte that SlideLayoutTypes.parseLayoutType returns. writeXml turns it
     * back into text with formatLayoutType.
     */
    private byte type;
    /**
     * preserve and userDrawn both default to false and are written only when true.
     */
    private boolean preserve;
    private boolean userDrawn;
    /**
     * Required child. writeXml uses it without a null check, so initRequiredElements always
     * supplies an empty instance, and readXml swaps in the parsed one when a cSld child appears.
     */
    private CommonSlideData cSld;
    private ColorMapOverride clrMapOvr;
    private SlideTransitionAlternateContent transition;
    private Timing timing;

    /**
     * Optional hf child. It is null unless it is read, created by addHf, or set through the
     * hfSetter delegate, and writeXml skips it while it is null.
     */
    private HeaderFooterElement hf;
    /**
     * Kept as ExtensionList2, while the public getter and the setter delegate work with
     * ExtensionListBase.
     */
    private ExtensionList2 extLst;

    /**
     * Delegates built in initDelegates. Each carries a fixed identifier from getDelegateId. The
     * factories call the private add methods, and hfSetter and extLstSetter call setHf and
     * setExtLst.
     */
    private ColorMapOverride.Factory clrMapOvrFactory;
    private ColorMapOverride.Setter clrMapOvrSetter;
    private SlideTransitionAlternateContent.TransitionFactory transitionFactory;
    private SlideTransitionAlternateContent.TransitionHandler transitionSetter;
    private Timing.TimingAdder timingFactory;
    private Timing.TimingSetter timingSetter;
    private HeaderFooterElement.HeaderFooterFactory hfFactory;
    private HeaderFooterElement.HeaderFooterUpdater hfSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    static {
        // The static block runs before any instance exists, so initAttributeDefaults and writeXml
        // can always compare against a computed customType.
        customType = SlideLayoutTypes.parseLayoutType("cust");
    }

    @Override
    protected void readXml(XmlReader r) {
        // The element's local name is taken while the reader is still on the element.
        // parseAttributes later moves onto the attributes, and the loop needs this name to
        // recognise its own end tag.
        String name = r.getLocalName();
        parseAttributes(r);
        // This is only meaningful after parseAttributes has returned to the element. A
        // self-closing layout keeps its attribute values and its initial children.
        if (r.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean unknown = false;
        // A normal step calls read(). After an unknown child has been skipped, the body instead
        // runs on the current node unless the reader reports the end of input. Either way a false
        // read() at the end of the input stops the loop.
        while ((unknown && !r.isEof()) || r.read()) {
            // node type 15 is the end tag; stop at the one closing this element
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), name)) {
                break;
            }
            unknown = false;
            // Only element starts (node type 1) reach the switch; text, comments and whitespace
            // are passed over.
            if (r.getNodeType() == 1) {
                // Positions 0 to 5 of childNames are the children. A child that repeats overwrites
                // the earlier field, so the last one read is kept, and a child named like one of
                // the attributes (index 6 to 11) is treated as unknown.
                switch (childNames.indexOf(r.getLocalName())) {
                    case 0:
                        cSld = new CommonSlideData(r);
                        break;
                    case 1:
                        clrMapOvr = new ColorMapOverride(r);
                        break;
                    case 2:
                        transition = new SlideTransitionAlternateContent(r);
                        break;
                    case 3:
                        timing = new Timing(r);
                        break;
                    case 4:
                        hf = new HeaderFooterElement(r);
                        break;
                    case 5:
                        extLst = new ExtensionList2(r);
                        break;
                    default:
                        // skip() leaves the reader on the node after the unknown element, and the
                        // flag keeps the next loop test from reading past that node.
                        r.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r) {
        boolean parsed;
        while (r.moveToNextAttribute()) {
            // xmlns declarations are not layout attributes and are passed over before any
            // matching.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            parsed = true;
            // The first match uses the attribute's name as it appears. Positions 6 to 11 are the
            // six attributes, and any other index, including a child element's name, reaches
            // default.
            switch (childNames.indexOf(r.getName())) {
                case 6:
                    showMasterSp = XmlConvert.toBoolean(r.getValue());
                    break;
                case 7:
                    showMasterPhAnim = XmlConvert.toBoolean(r.getValue());
                    break;
                case 8:
                    // matchingName is kept as the raw attribute text, with no conversion.
                    matchingName = r.getValue();
                    break;
                case 9:
                    // The attribute text is converted to the byte code by
                    // SlideLayoutTypes.parseLayoutType, the same converter that produced
                    // customType.
                    type = SlideLayoutTypes.parseLayoutType(r.getValue());
                    break;
                case 10:
                    preserve = XmlConvert.toBoolean(r.getValue());
                    break;
                case 11:
                    userDrawn = XmlConvert.toBoolean(r.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                // Fallback when the plain name matched nothing: the name from resolveQualifiedName
                // is tried against the same six cases. An attribute matching neither name is
                // dropped, and the field keeps its current value.
                switch (childNames.indexOf(resolveQualifiedName(r))) {
                    case 6:
                        showMasterSp = XmlConvert.toBoolean(r.getValue());
                        break;
                    case 7:
                        showMasterPhAnim = XmlConvert.toBoolean(r.getValue());
                        break;
                    case 8:
                        matchingName = r.getValue();
                        break;
                    case 9:
                        type = SlideLayoutTypes.parseLayoutType(r.getValue());
                        break;
                    case 10:
                        preserve = XmlConvert.toBoolean(r.getValue());
                        break;
                    case 11:
                        userDrawn = XmlConvert.toBoolean(r.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the layout element so that readXml's isEmptyElement and read()
        // calls work from the element rather than from the last attribute.
        r.moveToElement();
    }

    /**
     * Reads the layout from the element the reader is positioned on, through the base class
     * readFrom.
     */
    public SlideLayoutData(XmlReader r) {
        super();
        readFrom(r);
    }
    /**
     * Creates a layout with no XML behind it, through the base class resetState.
     */
    public SlideLayoutData() {
        super();
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        showMasterSp = true;
        showMasterPhAnim = true;
        matchingName = "";
        type = customType;
        preserve = false;
        userDrawn = false;
    }

    @Override
    protected void initDelegates() {
        clrMapOvrFactory = new ColorMapOverride.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddClrMapOvrInternal()";
            }
            @Override
            public ColorMapOverride createClrMapOvr() {
                return addClrMapOvr();
            }
        };
        clrMapOvrSetter = new ColorMapOverride.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }
        };
        transitionFactory = new SlideTransitionAlternateContent.TransitionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTransitionInternal()";
            }
            @Override
            public SlideTransitionAlternateContent createTransition() {
                return addTransition();
            }
        };
        transitionSetter = new SlideTransitionAlternateContent.TransitionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };
        timingFactory = new Timing.TimingAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTimingInternal()";
            }
            @Override
            public Timing createTiming() {
                return addTiming();
            }
        };
        timingSetter = new Timing.TimingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };
        // Creating through this delegate follows addHf's rule, so it throws if an hf child already
        // exists.
        hfFactory = new HeaderFooterElement.HeaderFooterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddHfInternal()";
            }
            @Override
            public HeaderFooterElement create() {
                return addHf();
            }
        };
        // Unlike hfFactory, this delegate goes through setHf, which replaces any existing hf
        // without a check.
        hfSetter = new HeaderFooterElement.HeaderFooterUpdater() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }
            @Override
            public void apply(HeaderFooterElement v) {
                setHf(v);
            }
        };
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddExtLstInternal()";
            }
            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void apply(ExtensionListBase lst) {
                setExtLst(lst);
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        cSld = new CommonSlideData();
    }

    @Override
    public void writeXml(String nsp, XmlWriter w, String name) {
        // The element is always written with prefix p in the presentation namespace, under the
        // caller-supplied local name.
        w.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // A namespace declaration is written only when lookupPrefix finds no prefix already in
        // scope for it, which keeps a declaration on an enclosing element from being repeated. The
        // same applies to a, r, p14 and p15.
        if (w.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            w.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            w.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (w.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
            w.writeAttributeString("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        }

        if (w.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null) {
            w.writeAttributeString("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
        }

        // Both show flags default to true, so these branches only ever write "0".
        if (!showMasterSp) {
            w.writeAttributeString("showMasterSp", showMasterSp ? "1" : "0");
        }
        if (!showMasterPhAnim) {
            w.writeAttributeString("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
        }
        // A non-empty matchingName is written as is. The default empty string produces no
        // attribute.
        if (!"".equals(matchingName)) {
            w.writeAttributeString("matchingName", matchingName);
        }
        // Any type other than customType is written as the text that formatLayoutType returns. The
        // custom type is left implicit.
        if (type != customType) {
            w.writeAttributeString("type", SlideLayoutTypes.formatLayoutType(type));
        }
        // preserve and userDrawn default to false, so only a true value is written, and the value
        // written is always "1".
        if (preserve) {
            w.writeAttributeString("preserve", preserve ? "1" : "0");
        }
        if (userDrawn) {
            w.writeAttributeString("userDrawn", userDrawn ? "1" : "0");
        }

        // Children are written in this fixed order, with hf between timing and extLst, regardless
        // of the order they had in the input. Null optional children are skipped.
        cSld.writeXml("p", w, "cSld");
        if (clrMapOvr != null) {
            clrMapOvr.writeXml("p", w, "clrMapOvr");
        }
        if (transition != null) {
            transition.writeXml("p", w, "transition");
        }
        if (timing != null) {
            timing.writeXml("p", w, "timing");
        }
        if (hf != null) {
            hf.writeXml("p", w, "hf");
        }
        if (extLst != null) {
            extLst.writeXml("p", w, "extLst");
        }

        w.writeEndElement();
    }
    public final ColorMapOverride.Factory getClrMapOvrFactory() {
        return clrMapOvrFactory;
    }

    private ColorMapOverride addClrMapOvr() {
        // A clrMapOvr that was already read or added makes this throw BaseException rather than
        // discard the existing one.
        if (clrMapOvr != null) {
            throw new BaseException("Only one <clrMapOvr> element can be added.");
        }
        clrMapOvr = new ColorMapOverride();
        return clrMapOvr;
    }

    public final SlideTransitionAlternateContent.TransitionFactory getTransitionFactory() {
        return transitionFactory;
    }

    private SlideTransitionAlternateContent addTransition() {
        // One transition at most; a second request throws.
        if (transition != null) {
            throw new BaseException("Only one <transition> element can be added.");
        }
        transition = new SlideTransitionAlternateContent();
        return transition;
    }

    public final Timing.TimingAdder getTimingFactory() {
        return timingFactory;
    }

    private Timing addTiming() {
        // One timing at most; a second request throws.
        if (timing != null) {
            throw new BaseException("Only one <timing> element can be added.");
        }
        timing = new Timing();
        return timing;
    }

    public final HeaderFooterElement.HeaderFooterFactory getHfFactory() {
        return hfFactory;
    }

    private HeaderFooterElement addHf() {
        // The hf child follows the same one-instance rule, and the new HeaderFooterElement starts
        // from that type's own defaults.
        if (hf != null) {
            throw new BaseException("Only one <hf> element can be added.");
        }
        hf = new HeaderFooterElement();
        return hf;
    }

    /**
     * Replaces hf directly with no one-instance check. Passing null removes hf from the output.
     */
    private void setHf(HeaderFooterElement value) {
        hf = value;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates the concrete ExtensionList2 so that the field's type matches, and refuses a second
     * list.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Only an ExtensionList2 or null is accepted. Any other ExtensionListBase subtype throws
     * ClassCastException, and null clears the list.
     */
    private void setExtLst(ExtensionListBase value) {
        extLst = (ExtensionList2) value;
    }
    public final boolean getShowMasterSp() {
        return showMasterSp;
    }
    public final void setShowMasterSp(boolean value) {
        showMasterSp = value;
    }
    public final boolean getShowMasterPhAnim() {
        return showMasterPhAnim;
    }
    public final void setShowMasterPhAnim(boolean value) {
        showMasterPhAnim = value;
    }
    public final String getMatchingName() {
        return matchingName;
    }
    public final void setMatchingName(String value) {
        matchingName = value;
    }
    /**
     * Returns the raw byte code. Comparing it with customType tells whether writeXml will emit a
     * type attribute.
     */
    public final byte getType() {
        return type;
    }
    public final void setType(byte value)  {
        type = value;
    }
    public final boolean getPreserve() {
        return preserve;
    }
    public final void setPreserve(boolean value) {
        preserve = value;
    }
    public final boolean getUserDrawn() {
        return userDrawn;
    }
    public final void setUserDrawn(boolean value) {
        userDrawn = value;
    }
    public final CommonSlideData getCSld() {
        return cSld;
    }
    public final ColorMapOverride getClrMapOvr() {
        return clrMapOvr;
    }
    public final SlideTransitionAlternateContent getTransition() {
        return transition;
    }
    public final Timing getTiming() {
        return timing;
    }
    public final HeaderFooterElement getHf() {
        return hf;
    }
    /**
     * Returns the stored ExtensionList2 as its base type.
     */
    public final ExtensionListBase getExtLst() {
        return extLst;
    }
    /**
     * One table serves both children and attributes: positions 0 to 5 are the child elements
     * dispatched in readXml, and 6 to 11 are the attributes handled in parseAttributes. Any
     * reordering shifts the case numbers in all three switches.
     */
    private static final NameTable childNames = new NameTable(
            "cSld",
            "clrMapOvr",
            "transition",
            "timing",
            "hf",
            "extLst",
            "showMasterSp",
            "showMasterPhAnim",
            "matchingName",
            "type",
            "preserve",
            "userDrawn");
}
