/*
 * Models the presentation view properties element. It has two attributes, lastView and
 * showComments, and up to eight optional child elements, each held in its own field and null when
 * absent. readXml builds each known child with its own class and readAttributes fills the
 * attributes. writeXml writes everything back under the "p" prefix in a fixed order, leaving out
 * attributes that hold their defaults and children that are null. Adder delegates let other code
 * create a missing child through the add methods, each of which refuses a second instance, and
 * some setter delegates assign a child built elsewhere. One name table serves both the children,
 * at indices 0 to 7, and the attributes, at 8 and 9.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element data of the presentation view properties.
 */
public class ViewProperties extends ElementBase {
    /**
     * Integer code from SlideViewNames; writeXml leaves the attribute out while it equals
     * defaultLastView.
     */
    private int lastView;
    /**
     * Defaults to true, and only false is ever written.
     */
    private boolean showComments;
    /**
     * Each child field stays null until its element is read, added or set, and writeXml writes
     * only the non-null ones.
     */
    private NormalViewProperties normalViewPr;
    private SlideViewPropertiesData slideViewPr;
    private OutlineViewProperties outlineViewPr;
    private DefaultElementData notesTextViewPr;
    private SlideElement sorterViewPr;
    private NotesViewProperties notesViewPr;
    private ExtentData gridSpacing;
    private ExtensionList extLst;
    /**
     * Adder and setter pairs, one pair per child kind, built in initDelegates. Where an adder
     * overrides its creation method, that method calls the matching add method on this instance.
     */
    private NormalViewProperties.NormalViewPropertiesFactory normalViewPrAdder;
    private NormalViewProperties.NormalViewPropertiesBase normalViewPrSetter;
    private SlideViewPropertiesData.ViewPropertiesFactory slideViewPrAdder;
    private SlideViewPropertiesData.ViewPropertiesBase slideViewPrSetter;
    private OutlineViewProperties.SldLstAdderBase outlineViewPrAdder;
    private OutlineViewProperties.SldLstSetterBase outlineViewPrSetter;
    private RootNamespaces.Callback notesTextViewPrAdder;
    private RootNamespaces.Applier notesTextViewPrSetter;
    private RootNamespaces.Callback sorterViewPrAdder;
    private RootNamespaces.Applier sorterViewPrSetter;
    private NotesViewProperties.NotesViewPropertiesFactory notesViewPrAdder;
    private NotesViewProperties.NotesViewPropertiesBase notesViewPrSetter;
    private ExtentData.ExtentCreator gridSpacingAdder;
    private ExtentData.ExtentSetter gridSpacingSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved local name; the loop ends at the end tag that matches it, so a child's end tag
        // does not end it.
        String explicitNs = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // set when the reader already stands on the next node and must not be advanced
        boolean emptyElement = false;
        // node type 15 is an end element, 1 a start element
        while ((emptyElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils
                .equalsNullSafe(reader.getLocalName(), explicitNs))) {
            // Reset on every pass; only a skip or one of the two children below sets it again
            // before the next test.
            emptyElement = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Indices 0 to 7 select a child. The attribute names at 8 and 9 have no case here, so
            // a child element named lastView or showComments is skipped like any unknown tag.
            switch (VIEW_PROPERTY_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated normalViewPr child simply replaces the earlier object here,
                    // whereas addNormalViewPr throws in the same situation.
                    normalViewPr = new NormalViewProperties(reader);
                    break;
                case 1:
                    slideViewPr = new SlideViewPropertiesData(reader);
                    break;
                case 2:
                    outlineViewPr = new OutlineViewProperties(reader);
                    break;
                case 3:
                    // Unlike the other children, the reader is treated as already standing on the
                    // following node after this constructor, so the flag stops the loop from
                    // reading past it.
                    notesTextViewPr = new DefaultElementData(reader);
                    emptyElement = true;
                    break;
                case 4:
                    // Same handling as notesTextViewPr: no extra read happens after construction.
                    sorterViewPr = new SlideElement(reader);
                    emptyElement = true;
                    break;
                case 5:
                    notesViewPr = new NotesViewProperties(reader);
                    break;
                case 6:
                    gridSpacing = new ExtentData(reader);
                    break;
                case 7:
                    extLst = new ExtensionList(reader);
                    break;
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            // Only indices 8 and 9 are attributes; an attribute whose name matches a child, such
            // as normalViewPr, finds no case and is ignored.
            switch (VIEW_PROPERTY_NAMES.indexOf(reader.getName())) {
                case 8:
                    // The text goes through SlideViewNames.fromName, so lastView holds the code it
                    // returns and not the name.
                    lastView = SlideViewNames.fromName(reader.getValue());
                    break;
                case 9:
                    showComments = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                // Second lookup, by the name resolveQualifiedName gives, with the same handling as
                // the first.
                switch (VIEW_PROPERTY_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 8:
                        lastView = SlideViewNames.fromName(reader.getValue());
                        break;
                    case 9:
                        showComments = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element node, which readXml's isEmptyElement check and read
        // loop start from.
        reader.moveToElement();
    }

    public ViewProperties(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Starts from the defaults in initDefaults rather than from parsed content.
     */
    public ViewProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These match the values writeXml checks against, so a newly built object writes neither
        // attribute: lastView equals defaultLastView and showComments is true.
        lastView = defaultLastView;
        showComments = true;
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed id string from getDelegateId. Those that override a
        // creation or apply method forward to this instance's add or set method, so the delegate
        // acts on the object that built it.
        normalViewPrAdder = new NormalViewProperties.NormalViewPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddNormalViewPrInternal()";
            }

            @Override
            public NormalViewProperties createNormalViewProperties() {
                return addNormalViewPr();
            }
        };

        normalViewPrSetter = new NormalViewProperties.NormalViewPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetNormalViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser.p_CT_NormalViewPropertiesElementData)";
            }
        };

        slideViewPrAdder = new SlideViewPropertiesData.ViewPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddSlideViewPrInternal()";
            }

            @Override
            public SlideViewPropertiesData createViewProperties() {
                return addSlideViewPr();
            }
        };

        slideViewPrSetter = new SlideViewPropertiesData.ViewPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetSlideViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".p_CT_SlideViewPropertiesElementData)";
            }
        };

        outlineViewPrAdder = new OutlineViewProperties.SldLstAdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddOutlineViewPrInternal()";
            }
        };

        outlineViewPrSetter = new OutlineViewProperties.SldLstSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetOutlineViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".p_CT_OutlineViewPropertiesElementData)";
            }
        };

        // Its getDelegateId is the only member it overrides here.
        notesTextViewPrAdder = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddNotesTextViewPrInternal()";
            }
        };

        notesTextViewPrSetter = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetNotesTextViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces element) {
                // Forwards to setNotesTextViewPr, which casts the argument, so only a
                // DefaultElementData may be passed.
                setNotesTextViewPr(element);
            }
        };

        sorterViewPrAdder = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddSorterViewPrInternal()";
            }
        };

        sorterViewPrSetter = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetSorterViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces element) {
                // Forwards to setSorterViewPr, which casts without a check, so the argument must
                // be a SlideElement.
                setSorterViewPr(element);
            }
        };

        notesViewPrAdder = new NotesViewProperties.NotesViewPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddNotesViewPrInternal()";
            }

            @Override
            public NotesViewProperties createNotesViewProperties() {
                return addNotesViewPr();
            }
        };

        notesViewPrSetter = new NotesViewProperties.NotesViewPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetNotesViewPrInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".p_CT_NotesViewPropertiesElementData)";
            }
        };

        gridSpacingAdder = new ExtentData.ExtentCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddGridSpacingInternal()";
            }

            @Override
            public ExtentData createGridSpacing() {
                // Goes through addGridSpacing, so a second call on the same object throws.
                return addGridSpacing();
            }
        };

        gridSpacingSetter = new ExtentData.ExtentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetGridSpacingInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".a_CT_PositiveSize2DElementData)";
            }
        };

        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                // Goes through addExtLst, so a second call on the same object throws.
                return addExtLst();
            }
        };

        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "ViewPropertiesElementData" +
                       ".SetExtLstInternal(Aspose.Slides.PptxSerialization." +
                       "PartParser.XmlParser" +
                       ".BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList) {
                // Forwards to setExtLst, which casts to ExtensionList and skips the one-only
                // check.
                setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String elemName) {
        // The element is always written with prefix "p" in the presentation namespace, whatever
        // pfx holds.
        writer.writeStartElement("p", elemName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Declares the a and r prefixes only when the writer has no prefix in scope for the
        // drawing and relationships namespaces, so a declaration on an outer element is reused
        // rather than repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // Example: after reading lastView="sldView" the field equals defaultLastView, so the
        // attribute is dropped on writing; any other view is written back through
        // SlideViewNames.toName.
        if (lastView != defaultLastView) {
            writer.writeAttributeString("lastView", SlideViewNames.toName(lastView));
        }
        // Written only when false, so the value written here is always "0"; true, the default, is
        // left implicit.
        if (!showComments) {
            writer.writeAttributeString("showComments", showComments ? "1" : "0");
        }
        // The children follow the fixed order normalViewPr, slideViewPr, outlineViewPr,
        // notesTextViewPr, sorterViewPr, notesViewPr, gridSpacing, extLst, whatever order they
        // were read or added in.
        if (normalViewPr != null) {
            normalViewPr.writeXml("p", writer, "normalViewPr");
        }
        if (slideViewPr != null) {
            slideViewPr.writeXml("p", writer, "slideViewPr");
        }
        if (outlineViewPr != null) {
            outlineViewPr.writeXml("p", writer, "outlineViewPr");
        }
        if (notesTextViewPr != null) {
            notesTextViewPr.writeXml("p", writer, "notesTextViewPr");
        }
        if (sorterViewPr != null) {
            sorterViewPr.writeXml("p", writer, "sorterViewPr");
        }
        if (notesViewPr != null) {
            notesViewPr.writeXml("p", writer, "notesViewPr");
        }
        if (gridSpacing != null) {
            gridSpacing.writeXml("p", writer, "gridSpacing");
        }
        if (extLst != null) {
            extLst.writeXml("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final NormalViewProperties.NormalViewPropertiesFactory getNormalViewPrAdder() {
        return normalViewPrAdder;
    }

    /**
     * Creates an empty normalViewPr and returns it for the caller to fill. It throws BaseException
     * if one already exists, whether that one was read from XML or added earlier.
     */
    private NormalViewProperties addNormalViewPr() {
        if (normalViewPr != null) {
            throw new BaseException("Only one <normalViewPr> element can be added.");
        }
        normalViewPr = new NormalViewProperties();
        return normalViewPr;
    }

    public final SlideViewPropertiesData.ViewPropertiesFactory getSlideViewPrAdder() {
        return slideViewPrAdder;
    }

    /**
     * Same one-only rule as addNormalViewPr, applied to slideViewPr.
     */
    private SlideViewPropertiesData addSlideViewPr() {
        if (slideViewPr != null) {
            throw new BaseException("Only one <slideViewPr> element can be added.");
        }
        slideViewPr = new SlideViewPropertiesData();
        return slideViewPr;
    }

    /**
     * Assigns without the one-only check and replaces any earlier child; a RootNamespaces that is
     * not a DefaultElementData fails the cast with ClassCastException.
     */
    private void setNotesTextViewPr(RootNamespaces element) {
        notesTextViewPr = (DefaultElementData) element;
    }

    /**
     * Same as setNotesTextViewPr, but the argument must be a SlideElement.
     */
    private void setSorterViewPr(RootNamespaces element) {
        sorterViewPr = (SlideElement) element;
    }

    public final NotesViewProperties.NotesViewPropertiesFactory getNotesViewPrAdder() {
        return notesViewPrAdder;
    }

    /**
     * Same one-only rule, applied to notesViewPr.
     */
    private NotesViewProperties addNotesViewPr() {
        if (notesViewPr != null) {
            throw new BaseException("Only one <notesViewPr> element can be added.");
        }
        notesViewPr = new NotesViewProperties();
        return notesViewPr;
    }

    /**
     * Same one-only rule, applied to gridSpacing.
     */
    private ExtentData addGridSpacing() {
        if (gridSpacing != null) {
            throw new BaseException("Only one <gridSpacing> element can be added.");
        }
        gridSpacing = new ExtentData();
        return gridSpacing;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        // The new list is an ExtensionList, the same concrete type that readXml builds and that
        // setExtLst's cast requires.
        extLst = new ExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionListBase extensionList) {
        // Replaces any existing extLst; a value that is not an ExtensionList fails the cast.
        extLst = (ExtensionList) extensionList;
    }

    /**
     * Returns the code from SlideViewNames, not the view name text.
     */
    public final int getLastView() {
        return this.lastView;
    }

    /**
     * Any int is accepted; writeXml passes it to SlideViewNames.toName only when it differs from
     * defaultLastView.
     */
    public final void setLastView(int value) {
        this.lastView = value;
    }

    public final boolean isShowComments() {
        return this.showComments;
    }

    public final void setShowComments(boolean value) {
        this.showComments = value;
    }

    /**
     * Null when the element was neither read nor added; the same holds for the three getters
     * below.
     */
    public final NormalViewProperties getNormalViewPr() {
        return this.normalViewPr;
    }

    public final SlideViewPropertiesData getSlideViewPr() {
        return this.slideViewPr;
    }

    public final OutlineViewProperties getOutlineViewPr() {
        return this.outlineViewPr;
    }

    public final NotesViewProperties getNotesViewPr() {
        return this.notesViewPr;
    }

    /**
     * Computed once in the static block from the name sldView; both initDefaults and writeXml
     * compare against it.
     */
    public static final int defaultLastView;
    /**
     * Position in this table is the index used by both readXml and readAttributes: normalViewPr
     * through extLst take 0 to 7 as children, and lastView and showComments take 8 and 9 as
     * attributes. Reordering the table changes both switches.
     */
    private static final NameTable VIEW_PROPERTY_NAMES;

    static {
        defaultLastView = SlideViewNames.fromName("sldView");
        VIEW_PROPERTY_NAMES = new NameTable(
                "normalViewPr",
                "slideViewPr",
                "outlineViewPr",
                "notesTextViewPr",
                "sorterViewPr",
                "notesViewPr",
                "gridSpacing",
                "extLst",
                "lastView",
                "showComments"
        );
    }
}
