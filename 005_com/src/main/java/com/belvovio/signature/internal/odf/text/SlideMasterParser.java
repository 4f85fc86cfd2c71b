/*
 * Reads and writes a slide master element and keeps each of its parts in a field. readXml first
 * takes the preserve attribute, then dispatches each child element by local name to the reading
 * constructor of the matching type and skips unknown ones. writeXml emits the parts back in a
 * fixed order: cSld and clrMap always, and each optional part only when its field is set.
 * initDelegates wraps the private add and set methods in handler objects exposed through getters,
 * so other code can create or replace an optional part. The add methods allow at most one of each
 * part.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.lookup.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SlideMasterParser extends ElementBase {
    /**
     * Written as a preserve attribute only when true. False is the default from initDefaults and
     * is left out of the output.
     */
    private boolean preserve;
    private CommonSlideData commonSlideData;
    private ColorMappingElement colorMap;
    private SlideLayoutIdList slideLayoutIdList;
    private SlideTransitionAlternateContent transition;
    private Timing timing;
    private HeaderFooterElement headerFooter;
    private MasterTextStyles textStyles;
    private ExtensionList2 extensionList;
    /**
     * Handler objects built by initDelegates and null until it runs. Each holds a fixed id string,
     * and some also forward to the private add or set methods below.
     */
    private SlideLayoutIdList.SlideLayoutIdListAddHandler slideLayoutIdListAdder;
    private SlideLayoutIdList.SlideLayoutIdListAppendHandler slideLayoutIdListSetter;
    private SlideTransitionAlternateContent.TransitionFactory transitionAdder;
    private SlideTransitionAlternateContent.TransitionHandler transitionSetter;
    private Timing.TimingAdder timingAdder;
    private Timing.TimingSetter timingSetter;
    private HeaderFooterElement.HeaderFooterFactory headerFooterAdder;
    private HeaderFooterElement.HeaderFooterUpdater headerFooterSetter;
    private MasterTextStyles.MasterTextStylesCreator textStylesAdder;
    private MasterTextStyles.MasterTextStylesSetterBase textStylesSetter;
    private ExtensionListBase.Creator extensionListAdder;
    private ExtensionListBase.Setter extensionListSetter;
    /**
     * The switch cases in readXml and readAttributes are written against the order of these names:
     * indexes 0 to 7 for child elements and 8 for the preserve attribute. Moving a name changes
     * which case it reaches.
     */
    private static final NameTable elementNames = new NameTable("cSld", "clrMap", "sldLayoutIdLst", "transition", "timing", "hf", "txStyles", "extLst", "preserve");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Saved before readAttributes moves the reader onto attributes, where getLocalName would
        // return an attribute's name instead.
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // An empty element has no children, so after its attributes there is nothing more to read.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
        boolean flag = false;
        // Ends at the end tag named like the start tag, or when readNext finds no more nodes.
        // Children are not checked for order or count, so a repeated child overwrites the earlier
        // one.
        while ((flag && !xmlReader.isEof() || xmlReader.readNext())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            flag = false;
            if (xmlReader.getNodeType() != 1)
                continue;
            // These assignments bypass the add methods, so no one-only check applies while
            // reading. An element named preserve yields index 8, which has no case here and is
            // skipped like any unknown child.
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    this.commonSlideData = new CommonSlideData(xmlReader);
                    break;
                case 1:
                    this.colorMap = new ColorMappingElement(xmlReader);
                    break;
                case 2:
                    this.slideLayoutIdList = new SlideLayoutIdList(xmlReader);
                    break;
                case 3:
                    this.transition = new SlideTransitionAlternateContent(xmlReader);
                    break;
                case 4:
                    this.timing = new Timing(xmlReader);
                    break;
                case 5:
                    this.headerFooter = new HeaderFooterElement(xmlReader);
                    break;
                case 6:
                    this.textStyles = new MasterTextStyles(xmlReader);
                    break;
                case 7:
                    this.extensionList = new ExtensionList2(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    flag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // Visits every attribute of the element. The moveToElement call afterwards returns the
        // reader to the element itself, so the isEmptyElement check and child loop in readXml
        // start from there and not from the last attribute.
        while (xmlReader.moveToNextAttribute()) {
            // Only the bare xmlns default-namespace declaration is passed over here; prefixed
            // declarations such as xmlns:a are not caught by this test.
            if ("xmlns".equals(xmlReader.getName()))
                continue;

            boolean handled = true;

            // The attribute's local name is tried first. Only when that is not preserve does the
            // second lookup, on the name from resolveQualifiedName, get a chance to set the flag.
            switch (elementNames.indexOf(xmlReader.getAttributeLocalName())) {
                case 8:
                    this.setPreserve(XmlConvert.toBoolean(xmlReader.getValue()));
                    break;
                default:
                    handled = false;
            }

            if (!handled) {
                switch (elementNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 8:
                        this.setPreserve(XmlConvert.toBoolean(xmlReader.getValue()));
                        break;
                    default:
                        break;
                }
            }

        }
        xmlReader.moveToElement();
    }

    public SlideMasterParser(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public SlideMasterParser() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // False matches the omission rule in writeXml, so a fresh instance writes no preserve
        // attribute.
        this.preserve = false;
    }

    @Override
    protected void initDelegates() {
        // Each adder forwards creation to its private add method, so a call made through it gets
        // the same one-only check and the same exception as a direct call.
        this.slideLayoutIdListAdder = new SlideLayoutIdList.SlideLayoutIdListAddHandler() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddSldLayoutIdLstInternal()";
            }

            @Override
            public SlideLayoutIdList createSlideLayoutIdList() {

                return addSlideLayoutIdListInternal();
            }
        };
        // Of the setters, only the header/footer and extension list ones override apply; the
        // layout list, transition, timing and text styles setters supply only their id string.
        this.slideLayoutIdListSetter = new SlideLayoutIdList.SlideLayoutIdListAppendHandler() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetSldLayoutIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData)";
            }
        };
        this.transitionAdder = new SlideTransitionAlternateContent.TransitionFactory() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTransitionInternal()";
            }

            @Override
            public SlideTransitionAlternateContent createTransition() {

                return addTransitionInternal();
            }
        };
        this.transitionSetter = new SlideTransitionAlternateContent.TransitionHandler() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };
        this.timingAdder = new Timing.TimingAdder() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTimingInternal()";
            }

            @Override
            public Timing createTiming() {

                return addTimingInternal();
            }
        };
        this.timingSetter = new Timing.TimingSetter() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };
        this.headerFooterAdder = new HeaderFooterElement.HeaderFooterFactory() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddHfInternal()";
            }

            @Override
            public HeaderFooterElement createHeaderFooter() {

                return addHeaderFooterInternal();
            }
        };
        this.headerFooterSetter = new HeaderFooterElement.HeaderFooterUpdater() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }

            // Forwards to setHeaderFooterInternal, which replaces the field without any check.
            @Override
            public void apply(HeaderFooterElement obj) {

                setHeaderFooterInternal(obj);
            }
        };
        this.textStylesAdder = new MasterTextStyles.MasterTextStylesCreator() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTxStylesInternal()";
            }

            @Override
            public MasterTextStyles createTextStyles() {

                return addTextStylesInternal();
            }
        };
        this.textStylesSetter = new MasterTextStyles.MasterTextStylesSetterBase() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTxStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData)";
            }
        };
        this.extensionListAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {

                return addExtensionListInternal();
            }
        };
        this.extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase obj) {

                // The object passed in is cast to ExtensionList2 inside setExtensionListInternal,
                // so any other ExtensionListBase subtype fails there.
                setExtensionListInternal(obj);
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
        // writeXml writes cSld and clrMap without null checks, so an instance built without a
        // reader needs these two empty parts. The other parts stay null and are omitted on output.
        this.commonSlideData = new CommonSlideData();
        this.colorMap = new ColorMappingElement();
    }

    @Override
    public void writeXml(String p, XmlWriter xmlWriter, String s) {

        // The p argument is not used: the element always carries the p prefix in the presentation
        // namespace, with local name s. Each of a, r, p14 and p15 is declared only when the writer
        // has no prefix for that namespace in scope yet, so an ancestor's declaration is not
        // repeated.
        xmlWriter.writeStartElement("p", s, "http://schemas.openxmlformats.org/presentationml/2006/main");
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            xmlWriter.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            xmlWriter.writeAttributeString("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (xmlWriter.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
            xmlWriter.writeAttributeString("xmlns", "p14", null,
                    "http://schemas.microsoft.com/office/powerpoint/2010/main");
        if (xmlWriter.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null)
            xmlWriter.writeAttributeString("xmlns", "p15", null,
                    "http://schemas.microsoft.com/office/powerpoint/2012/main");
        if (this.preserve)
            xmlWriter.writeAttributeString("preserve", this.preserve ? "1" : "0");
        // Children are written in this fixed sequence, whatever order they were read in, with the
        // two required parts first.
        this.commonSlideData.writeXml("p", xmlWriter, "cSld");
        this.colorMap.writeXml("p", xmlWriter, "clrMap");
        if (this.slideLayoutIdList != null)
            this.slideLayoutIdList.writeXml("p", xmlWriter, "sldLayoutIdLst");
        if (this.transition != null)
            this.transition.writeXml("p", xmlWriter, "transition");
        if (this.timing != null)
            this.timing.writeXml("p", xmlWriter, "timing");
        if (this.headerFooter != null)
            this.headerFooter.writeXml("p", xmlWriter, "hf");
        if (this.textStyles != null)
            this.textStyles.writeXml("p", xmlWriter, "txStyles");
        if (this.extensionList != null)
            this.extensionList.writeXml("p", xmlWriter, "extLst");
        xmlWriter.writeEndElement();
    }

    /**
     * Gets the adder of the slide layout IDs list element.
     */
    public final SlideLayoutIdList.SlideLayoutIdListAddHandler getSlideLayoutIdListAdder() {
        // Null until initDelegates has run. A second createSlideLayoutIdList through this handler
        // throws, because addSlideLayoutIdListInternal then finds the list already set.
        return slideLayoutIdListAdder;
    }

    /**
     * Creates and stores an empty layout id list and returns it for the caller to fill. It throws
     * BaseException when a list exists already, whether from an earlier add or from readXml: after
     * reading a master that contains sldLayoutIdLst, the first call through the adder throws.
     */
    private SlideLayoutIdList addSlideLayoutIdListInternal() {

        if (this.slideLayoutIdList != null)
            throw new BaseException("Only one <sldLayoutIdLst> element can be added.");
        this.slideLayoutIdList = new SlideLayoutIdList();
        return this.slideLayoutIdList;
    }

    /**
     * Gets the adder of the transition element.
     */
    public final SlideTransitionAlternateContent.TransitionFactory getTransitionAdder() {
        return transitionAdder;
    }

    /**
     * Same pattern as the layout list: the new empty transition is stored before it is returned,
     * so the caller fills the very object writeXml will later emit.
     */
    private SlideTransitionAlternateContent addTransitionInternal() {

        if (this.transition != null)
            throw new BaseException("Only one <transition> element can be added.");
        this.transition = new SlideTransitionAlternateContent();
        return this.transition;
    }

    /**
     * Gets the adder of the timing element.
     */
    public final Timing.TimingAdder getTimingAdder() {
        return timingAdder;
    }

    /**
     * Throws when timing is already set, including a timing read from XML; otherwise stores and
     * returns a new empty one.
     */
    private Timing addTimingInternal() {

        if (this.timing != null)
            throw new BaseException("Only one <timing> element can be added.");
        this.timing = new Timing();
        return this.timing;
    }

    /**
     * Gets the adder of the header/footer element.
     */
    public final HeaderFooterElement.HeaderFooterFactory getHeaderFooterAdder() {
        return headerFooterAdder;
    }

    /**
     * Creates hf only when absent. Replacing an existing one has to go through the setter handler,
     * which has no such check.
     */
    private HeaderFooterElement addHeaderFooterInternal() {

        if (this.headerFooter != null)
            throw new BaseException("Only one <hf> element can be added.");
        this.headerFooter = new HeaderFooterElement();
        return this.headerFooter;
    }

    /**
     * Sets the parsed header/footer element to the instance's field.
     */
    private void setHeaderFooterInternal(HeaderFooterElement headerFooterElement) {
        // Unlike addHeaderFooterInternal, this replaces any existing element and accepts null,
        // which removes hf from the output of writeXml.
        this.headerFooter = headerFooterElement;
    }

    /**
     * Gets the adder of the master text styles element.
     */
    public final MasterTextStyles.MasterTextStylesCreator getTextStylesAdder() {
        return textStylesAdder;
    }

    /**
     * One txStyles at most. The check sees a value from readXml or from an earlier call, and
     * throws BaseException in either case.
     */
    private MasterTextStyles addTextStylesInternal() {

        if (this.textStyles != null)
            throw new BaseException("Only one <txStyles> element can be added.");
        this.textStyles = new MasterTextStyles();
        return this.textStyles;
    }

    /**
     * Gets the setter of the extension list element.
     */
    public final ExtensionListBase.Setter getExtensionListSetter() {
        return extensionListSetter;
    }

    /**
     * The new list is created as ExtensionList2, the same type readXml builds, so the field always
     * holds that subtype.
     */
    private ExtensionListBase addExtensionListInternal() {

        if (this.extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");
        this.extensionList = new ExtensionList2();
        return this.extensionList;
    }

    private void setExtensionListInternal(ExtensionListBase extensionListBase) {
        // A subtype other than ExtensionList2 throws ClassCastException here. Null passes the cast
        // and drops extLst from the output.
        this.extensionList = (ExtensionList2) extensionListBase;
    }

    public final boolean isPreserve() {
        return preserve;
    }

    public final void setPreserve(boolean value) {
        preserve = value;
    }

    public final CommonSlideData getCommonSlideData() {
        // writeXml dereferences this part without a check, so it is expected to be non-null
        // whenever the master is written.
        return commonSlideData;
    }

    /**
     * Gets the color map.
     */
    public final ColorMappingElement getColorMap() {
        return colorMap;
    }

    /**
     * Gets the slide layout IDs.
     */
    public final SlideLayoutIdList getLayoutIdList() {
        return slideLayoutIdList;
    }

    /**
     * Gets the slide transition.
     */
    public final SlideTransitionAlternateContent getTransition() {
        return transition;
    }

    public final Timing getTiming() {
        return timing;
    }

    public final HeaderFooterElement getHeaderFooter() {
        return headerFooter;
    }

    /**
     * Gets the text styles.
     */
    public final MasterTextStyles getTextStyles() {
        return textStyles;
    }

    /**
     * Gets the extension list.
     */
    public final ExtensionListBase getExtensionList() {
        // Returned as the base type, although the field holds an ExtensionList2.
        return extensionList;
    }
}
