/*
 * Holds one slide element for reading from and writing back to PresentationML XML: three boolean
 * attributes plus the children cSld, clrMapOvr, transition, timing and extLst. readXml first takes
 * the attributes through parseAttributes, then passes each known child start tag to that child
 * type's reader constructor until it meets the closing tag. writeXml writes the same data back,
 * leaving out attributes that hold their default and writing the children in a fixed order. The
 * child fields are shared by reading, by the add methods that the factory delegates call, and by
 * writing, and each add method allows at most one instance. Both readers map names to cases by
 * their position in the static childNames table, so that table and the case numbers must change
 * together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class SlideData extends ElementBase {
    /**
     * All three flags are set to true by initAttributeDefaults, and writeXml writes a flag only
     * when it has become false.
     */
    private boolean showMasterSp;
    private boolean showMasterPhAnim;
    private boolean show;
    /**
     * Required child. writeXml calls it with no null check, so initRequiredElements gives it an
     * empty instance, and readXml replaces that instance when a cSld child is read.
     */
    private CommonSlideData cSld;

    /**
     * Optional child. It stays null until it is read or created through addClrMapOvr, and writeXml
     * leaves it out while it is null; transition and timing below follow the same pattern.
     */
    private ColorMapOverride clrMapOvr;

    private SlideTransitionAlternateContent transition;

    private Timing timing;

    /**
     * Stored as the concrete ExtensionList2, while getExtLst and setExtLst use ExtensionListBase;
     * setExtLst casts on the way in.
     */
    private ExtensionList2 extLst;
    /**
     * Delegate objects built in initDelegates. Each one reports a fixed identifier string through
     * getDelegateId. The factory delegates forward to the private add methods, so code that holds
     * only a delegate can still create a child.
     */
    private ColorMapOverride.Factory clrMapOvrFactory;
    private ColorMapOverride.Setter clrMapOvrSetter;
    private SlideTransitionAlternateContent.TransitionFactory transitionFactory;
    private SlideTransitionAlternateContent.TransitionHandler transitionSetter;
    private Timing.TimingAdder timingFactory;
    private Timing.TimingSetter timingSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader r) {
        // The local name is captured before parseAttributes moves the reader across the
        // attributes, because it is the name the loop waits for in the closing tag.
        String name = r.getLocalName();
        parseAttributes(r);
        // This check runs after parseAttributes has moved back to the element, so it tests the
        // element and not its last attribute. A self-closing element has no content and no end tag
        // to wait for.
        if (r.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean unknown = false;
        // When unknown is false the loop advances with read(). When it is true and the input is
        // not at its end, the body runs on the node that skip() left current. A false result from
        // read() at the end of input also ends the loop.
        while ((unknown && !r.isEof()) || r.read()) {
            // node type 15 is the end tag; stop at the one closing this element
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), name)) {
                break;
            }
            unknown = false;
            // Only element starts (node type 1) are dispatched. Text, whitespace and every other
            // node type are passed over by the next read().
            if (r.getNodeType() == 1) {
                // Each known child goes to its type's constructor that takes the reader. A
                // repeated child replaces the earlier one, so the last occurrence wins. Indexes 5
                // to 7 are attribute names, so an element named show or showMasterSp falls to
                // default and is skipped.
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
                        extLst = new ExtensionList2(r);
                        break;
                    default:
                        // Unknown child: after skip() the flag stops the next loop test from
                        // calling read() again.
                        r.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r) {
        boolean parsed;
        // Namespace declarations are passed over. Every other attribute is matched first by its
        // name as given. If that finds no case, the name from resolveQualifiedName is tried
        // against the same cases, and a name that matches neither is ignored.
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            parsed = true;
            // Only indexes 5 to 7 are handled here. An attribute that happens to share a child
            // element's name gets index 0 to 4 and reaches default.
            switch (childNames.indexOf(r.getName())) {
                case 5:
                    showMasterSp = XmlConvert.toBoolean(r.getValue());
                    break;
                case 6:
                    showMasterPhAnim = XmlConvert.toBoolean(r.getValue());
                    break;
                case 7:
                    show = XmlConvert.toBoolean(r.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                switch (childNames.indexOf(resolveQualifiedName(r))) {
                    case 5:
                        showMasterSp = XmlConvert.toBoolean(r.getValue());
                        break;
                    case 6:
                        showMasterPhAnim = XmlConvert.toBoolean(r.getValue());
                        break;
                    case 7:
                        show = XmlConvert.toBoolean(r.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back to the owning element, so readXml's isEmptyElement test and its
        // later read() start from the element and not from the last attribute.
        r.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on, through the base class
     * readFrom.
     */
    public SlideData(XmlReader r) {
        super();
        readFrom(r);
    }
    /**
     * Builds a slide with no source XML, through the base class resetState.
     */
    public SlideData() {
        super();
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        showMasterSp = true;
        showMasterPhAnim = true;
        show = true;
    }

    @Override
    protected void initDelegates() {
        clrMapOvrFactory = new ColorMapOverride.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddClrMapOvrInternal()";
            }

            @Override
            public ColorMapOverride createClrMapOvr() {
                return addClrMapOvr();
            }
        };
        clrMapOvrSetter = new ColorMapOverride.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }
        };
        transitionFactory = new SlideTransitionAlternateContent.TransitionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddTransitionInternal()";
            }

            @Override
            public SlideTransitionAlternateContent createTransition() {
                return addTransition();
            }
        };
        transitionSetter = new SlideTransitionAlternateContent.TransitionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };
        timingFactory = new Timing.TimingAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddTimingInternal()";
            }

            @Override
            public Timing createTiming() {
                return addTiming();
            }
        };
        timingSetter = new Timing.TimingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        w.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each namespace declaration is added only when the writer has no prefix in scope for it,
        // so a declaration already made on an enclosing element is not repeated here. The same
        // check covers a, r, p14 and p15.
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

        // An attribute is written only when it differs from its true default, so the value written
        // in these three branches is always "0".
        if (!showMasterSp) {
            w.writeAttributeString("showMasterSp", showMasterSp ? "1" : "0");
        }
        if (!showMasterPhAnim) {
            w.writeAttributeString("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
        }
        if (!show) {
            w.writeAttributeString("show", show ? "1" : "0");
        }

        // Children are written in this fixed order whatever order they were read in, and the
        // optional ones only when they are non-null.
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
        if (extLst != null) {
            extLst.writeXml("p", w, "extLst");
        }

        w.writeEndElement();
    }
    public final ColorMapOverride.Factory getClrMapOvrFactory() {
        return clrMapOvrFactory;
    }

    private ColorMapOverride addClrMapOvr() {
        // At most one clrMapOvr can exist. A second call, or a call after one was read from XML,
        // throws BaseException instead of replacing the existing one.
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
        // Same one-instance rule as addClrMapOvr: a transition that was read or added earlier
        // makes this throw.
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
        // Throws once timing is set, whether the earlier instance came from readXml or from this
        // method.
        if (timing != null) {
            throw new BaseException("Only one <timing> element can be added.");
        }
        timing = new Timing();
        return timing;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst() {
        // Creates the concrete ExtensionList2 so that it matches the field's type; it throws if an
        // extension list is already present.
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The value must be an ExtensionList2 or null; any other ExtensionListBase subtype fails the
     * cast with ClassCastException. Passing null clears the child, and writeXml then leaves extLst
     * out.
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
    public final boolean getShow() {
        return show;
    }
    public final void setShow(boolean value) {
        show = value;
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
    /**
     * Returns the stored ExtensionList2 as its base type.
     */
    public final ExtensionListBase getExtLst() {
        return extLst;
    }
    /**
     * One table serves both elements and attributes: positions 0 to 4 are the children dispatched
     * in readXml, and 5 to 7 are the attributes handled in parseAttributes. Inserting or moving a
     * name shifts these indexes, and the change must be matched in every switch.
     */
    private static final NameTable childNames = new NameTable("cSld", "clrMapOvr", "transition", "timing", "extLst",
            "showMasterSp", "showMasterPhAnim", "show");
}
