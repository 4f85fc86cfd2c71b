/*
 * Holds the attributes and child elements of one element in the PresentationML main namespace,
 * reads them from an XmlReader and writes them back through an XmlWriter under the "p" prefix.
 * readXml first pulls attributes through readAttributes, then walks the child nodes and uses the
 * shared ELEMENT_NAMES table to map each known local name to a field holding a parsed child
 * object. writeXml emits the same attributes and children in table order and leaves out any
 * attribute whose value equals what initDefaults assigns. initDelegates builds callback objects,
 * handed out by public getters, that let other code create a child once or replace it through this
 * class's private add and set methods. Each child field stays null until it is read, created or
 * set, except extentData, which writeXml needs to be non-null.
 */
package com.belvovio.signature.internal.core.office.slides.impl.parser;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class MailMergeSource
        extends ElementBase {
    /**
     * Zoom as a plain number: a bare attribute value is divided by 1000 on read and multiplied by
     * 1000 on write, while a value ending in '%' is stored as written.
     */
    private float serverZoom;
    private int firstSlideNum;
    private boolean showSpecialPlsOnTitleSld;
    private boolean rtl;
    private boolean removePersonalInfoOnSave;
    private boolean compatMode;
    private boolean strictFirstAndLastChars;
    private boolean embedTrueTypeFonts;
    private boolean saveSubsetFonts;
    private boolean autoCompressPictures;
    /**
     * Kept in a long so the unsigned 32-bit attribute value fits without turning negative; reading
     * masks it to 0..4294967295.
     */
    private long bookmarkIdSeed;

    /**
     * Child element objects; each stays null when its element is absent, and writeXml skips every
     * null one except extentData.
     */
    private SlideMasterIdList slideMasterIdList;
    private NotesMasterIdList notesMasterIdList;
    private HandoutMasterIdList handoutMasterIdList;
    private SlideIdList slideIdList;
    private SlideSize slideSize;
    /**
     * Written back under the local name "notesSz", the one child that writeXml outputs without a
     * null check.
     */
    private ExtentData extentData;
    /**
     * The names here differ from the XML: imageData is written as "smartTags", emptyElement as
     * "photoAlbum", defaultElement as "kinsoku" and cryptoProviderElement as "modifyVerifier".
     */
    private ImageData imageData;
    private EmbeddedFontList embeddedFontList;
    private CustomShowList customShowList;
    private EmptyElement emptyElement;
    private CustomerDataList customerDataList;
    private DefaultElement defaultElement;
    private TextListStyle textListStyle;
    private CryptoProviderElement cryptoProviderElement;
    private ExtensionList extensionList;

    /**
     * Delegate objects built in initDelegates; each one either creates a child through an add*
     * method or replaces it through a set* method, and names itself through getDelegateId.
     */
    private SlideMasterIdList.SlideMasterIdListFactory slideMasterIdListFactory;
    private SlideMasterIdList.SlideMasterIdListBase slideMasterIdListBase;

    private NotesMasterIdList.NotesMasterIdListFactory notesMasterIdListFactory;
    private NotesMasterIdList.NotesMasterIdListBase notesMasterIdListBase;

    private HandoutMasterIdList.HandoutMasterIdAddDelegate handoutMasterIdAddDelegate;
    private HandoutMasterIdList.HandoutMasterIdSetDelegate handoutMasterIdSetDelegate;
    private SlideIdList.SlideIdListAddHandler slideIdListAddHandler;
    private SlideIdList.SlideIdListAppendHandler slideIdListAppendHandler;

    private SlideSize.SlideSizeCreator slideSizeCreator;
    private SlideSize.SlideSizeBase slideSizeBase;
    private RootNamespaces.Callback smartTagsCallback;
    private RootNamespaces.Applier smartTagsApplier;
    private EmbeddedFontList.EmbeddedFontListFactory embeddedFontListFactory;
    private EmbeddedFontList.EmbeddedFontListAppender embeddedFontListAppender;
    private CustomShowList.CustomShowListAdder customShowListAdder;
    private CustomShowList.CustomShowListAppender customShowListAppender;
    private RootNamespaces.Callback photoAlbumCallback;
    private RootNamespaces.Applier photoAlbumApplier;
    private CustomerDataList.CustomerDataListAdder customerDataListAdder;
    private CustomerDataList.CustomerDataListAppender customerDataListAppender;
    private RootNamespaces.Callback kinsokuCallback;
    private RootNamespaces.Applier kinsokuApplier;
    private TextListStyle.AddChildDelegate addChildDelegate;
    private TextListStyle.SetChildDelegate setChildDelegate;
    private CryptoProviderElement.CryptoProviderFactory cryptoProviderFactory;
    private CryptoProviderElement.CryptoProviderUpdater cryptoProviderUpdater;
    private ExtensionListBase.Creator extLstCreator;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * One table for both kinds of name: positions 0 to 14 are child element local names in the
     * order writeXml emits them, and 15 to 25 are attribute names. The case numbers in readXml and
     * readAttributes are these positions, so inserting or reordering a name shifts every case
     * after it.
     */
    private final static NameTable ELEMENT_NAMES;

    static {
        ELEMENT_NAMES = new NameTable(
                "sldMasterIdLst",
                "notesMasterIdLst",
                "handoutMasterIdLst",
                "sldIdLst",
                "sldSz",
                "notesSz",
                "smartTags",
                "embeddedFontLst",
                "custShowLst",
                "photoAlbum",
                "custDataLst",
                "kinsoku",
                "defaultTextStyle",
                "modifyVerifier",
                "extLst",
                "serverZoom",
                "firstSlideNum",
                "showSpecialPlsOnTitleSld",
                "rtl",
                "removePersonalInfoOnSave",
                "compatMode",
                "strictFirstAndLastChars",
                "embedTrueTypeFonts",
                "saveSubsetFonts",
                "autoCompressPictures",
                "bookmarkIdSeed"
        );
    }

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Stored so the loop can recognise the end node that carries this element's own local
        // name.
        String name = xmlReader.getLocalName();
        // Attributes are read before the empty check because a self-closing element can still
        // carry them; readAttributes moves the reader back onto the element so isEmptyElement
        // tests the element and not its last attribute.
        readAttributes(xmlReader);

        // A self-closing element has no children, so every child field keeps the value it had
        // before the call.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // set when the reader already stands on the next node and must not be advanced again
        boolean processToNext = false;

        // With the flag set and input left, the loop examines the current node again without
        // reading; otherwise read() advances, and a false result from read() ends the loop.
        while ((processToNext && !xmlReader.isEof()) || xmlReader.read()) {
            processToNext = false;

            // Only a node of type 15 whose local name matches the saved name ends the loop; any
            // other node of that type falls through and is ignored.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(),
                    name)) {
                break;
            }

            // Only nodes of type 1 are dispatched. Every other node type is passed over by the
            // next read().
            if (xmlReader.getNodeType() == 1) {
                // A child that appears twice just overwrites its field with the later object. The
                // one-only check in the add* methods is not applied on this path.
                switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        slideMasterIdList = new SlideMasterIdList(xmlReader);
                        break;
                    case 1:
                        notesMasterIdList = new NotesMasterIdList(xmlReader);
                        break;
                    case 2:
                        handoutMasterIdList = new HandoutMasterIdList(xmlReader);
                        break;
                    case 3:
                        slideIdList = new SlideIdList(xmlReader);
                        break;
                    case 4:
                        slideSize = new SlideSize(xmlReader);
                        break;
                    case 5:
                        extentData = new ExtentData(xmlReader);
                        break;
                    case 6:
                        imageData = new ImageData(xmlReader);
                        // These three children and the default branch set the flag, so the node
                        // the reader now stands on is tested at the top of the loop instead of
                        // being skipped by another read().
                        processToNext = true;
                        break;
                    case 7:
                        embeddedFontList = new EmbeddedFontList(xmlReader);
                        break;
                    case 8:
                        customShowList = new CustomShowList(xmlReader);
                        break;
                    case 9:
                        emptyElement = new EmptyElement(xmlReader);
                        processToNext = true;
                        break;
                    case 10:
                        customerDataList = new CustomerDataList(xmlReader);
                        break;
                    case 11:
                        defaultElement = new DefaultElement(xmlReader);
                        processToNext = true;
                        break;
                    case 12:
                        textListStyle = new TextListStyle(xmlReader);
                        break;
                    case 13:
                        cryptoProviderElement = new CryptoProviderElement(xmlReader);
                        break;
                    case 14:
                        extensionList = new ExtensionList(xmlReader);
                        break;
                    default:
                        // An unknown child element is skipped as a whole, including its subtree,
                        // so none of its content reaches the switch.
                        xmlReader.skip();
                        processToNext = true;
                        break;

                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones into the
     * matching fields. Unknown attributes are passed over, and fields whose attributes are missing
     * keep their current values.
     */
    private void readAttributes(XmlReader xmlReader) {
        boolean processed;
        while (xmlReader.moveToNextAttribute()) {
            processed = false;

            // Namespace declarations are not data attributes, so they are never looked up in the
            // name table.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // First lookup uses the name as the reader reports it; a match sets processed so the
            // second lookup is skipped.
            switch (ELEMENT_NAMES.indexOf(xmlReader.getName())) {
                // Example: "75%" has its last character cut off and parses to 75.0, while "75000"
                // parses as an integer and becomes 75000 / 1000.0f = 75.0.
                case 15:
                    // a value ending in '%' is taken as is, otherwise it is scaled down by 1000
                    serverZoom = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
                            ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1))
                            : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0f;
                    // Marks the attribute as handled so the namespace-resolved lookup below does
                    // not run for it.
                    processed = true;
                    break;
                case 16:
                    firstSlideNum = XmlConvert.toInt32(xmlReader.getValue());
                    processed = true;
                    break;
                case 17:
                    showSpecialPlsOnTitleSld = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 18:
                    rtl = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 19:
                    removePersonalInfoOnSave = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 20:
                    compatMode = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 21:
                    strictFirstAndLastChars = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 22:
                    embedTrueTypeFonts = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 23:
                    saveSubsetFonts = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 24:
                    autoCompressPictures = XmlConvert.toBoolean(xmlReader.getValue());
                    processed = true;
                    break;
                case 25:
                    // Example: a value of "4294967295" stays 4294967295 in the long field, because
                    // the mask keeps only the low 32 bits as an unsigned number.
                    bookmarkIdSeed = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    processed = true;
                    break;

            }

            // retry with the namespace-resolved name when the plain name is unknown
            if (!processed) {
                // Runs only for attributes the first switch did not match. The cases repeat the
                // same conversions as above, and a name found in neither lookup is ignored.
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 15:
                        serverZoom = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
                                ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1))
                                : XmlConvert.toInt32(xmlReader.getValue()) / 1000.0f;
                        break;
                    case 16:
                        firstSlideNum = XmlConvert.toInt32(xmlReader.getValue());
                        break;
                    case 17:
                        showSpecialPlsOnTitleSld = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 18:
                        rtl = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 19:
                        removePersonalInfoOnSave = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 20:
                        compatMode = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 21:
                        strictFirstAndLastChars = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 22:
                        embedTrueTypeFonts = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 23:
                        saveSubsetFonts = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 24:
                        autoCompressPictures = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 25:
                        bookmarkIdSeed = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself; readXml depends on
        // this for isEmptyElement and for reading the first child.
        xmlReader.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public MailMergeSource(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an object that has not been read, through the inherited resetState.
     */
    public MailMergeSource() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Each value here matches the condition writeXml uses to omit its attribute: 50.0, 1,
        // true, true, true and 1 are omitted, and the false flags are written only when true.
        // Changing a default without changing that condition would alter the output.
        serverZoom = 50.0f;
        firstSlideNum = 1;
        showSpecialPlsOnTitleSld = true;
        rtl = false;
        removePersonalInfoOnSave = false;
        compatMode = false;
        strictFirstAndLastChars = true;
        embedTrueTypeFonts = false;
        saveSubsetFonts = false;
        autoCompressPictures = true;
        bookmarkIdSeed = 1;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous class returns a fixed identifying string from getDelegateId. The
        // factory-style ones forward to the matching private add* method, and the applier-style
        // ones forward to a private set* method.
        slideMasterIdListFactory = new SlideMasterIdList.SlideMasterIdListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldMasterIdLstInternal()";
            }

            @Override
            public SlideMasterIdList createSlideMasterIdList() {
                // Goes through addSlideMasterIdList, so a second call throws BaseException once
                // the list exists.
                return addSlideMasterIdList();
            }

        };
        slideMasterIdListBase = new SlideMasterIdList.SlideMasterIdListBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData)";
            }

        };
        notesMasterIdListFactory = new NotesMasterIdList.NotesMasterIdListFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddNotesMasterIdLstInternal()";
            }


            @Override
            public NotesMasterIdList createNotesMasterIdList() {
                return addNotesMasterIdList();
            }

        };
        notesMasterIdListBase = new NotesMasterIdList.NotesMasterIdListBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetNotesMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData)";
            }

        };
        handoutMasterIdAddDelegate = new HandoutMasterIdList.HandoutMasterIdAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddHandoutMasterIdLstInternal()";
            }

            @Override
            public HandoutMasterIdList createHandoutMasterIdList() {
                return addHandoutMasterIdList();
            }

        };
        handoutMasterIdSetDelegate = new HandoutMasterIdList.HandoutMasterIdSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetHandoutMasterIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData)";
            }

        };
        slideIdListAddHandler = new SlideIdList.SlideIdListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldIdLstInternal()";
            }

            @Override
            public SlideIdList createSlideIdList() {
                return addSlideIdList();
            }

        };
        slideIdListAppendHandler = new SlideIdList.SlideIdListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData)";
            }

        };
        slideSizeCreator = new SlideSize.SlideSizeCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSldSzInternal()";
            }

            @Override
            public SlideSize createSlideSize() {
                return addSlideSize();
            }

        };
        slideSizeBase = new SlideSize.SlideSizeBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSldSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideSizeElementData)";
            }

        };
        smartTagsCallback = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddSmartTagsInternal()";
            }


        };
        smartTagsApplier = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetSmartTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces smartTags) {
                // setSmartTags casts to ImageData, so the argument must be an ImageData at runtime
                // or the cast throws ClassCastException.
                setSmartTags(smartTags);
            }

        };
        embeddedFontListFactory = new EmbeddedFontList.EmbeddedFontListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddEmbeddedFontLstInternal()";
            }


            @Override
            public EmbeddedFontList create() {
                return addEmbeddedFontList();
            }

        };
        embeddedFontListAppender = new EmbeddedFontList.EmbeddedFontListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetEmbeddedFontLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData)";
            }

        };
        customShowListAdder = new CustomShowList.CustomShowListAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustShowLstInternal()";
            }

            @Override
            public CustomShowList createCustomShowList() {
                return addCustomShowList();
            }

        };
        customShowListAppender = new CustomShowList.CustomShowListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustShowLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowListElementData)";
            }

        };
        photoAlbumCallback = new RootNamespaces.Callback() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddPhotoAlbumInternal()";
            }

        };
        photoAlbumApplier = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetPhotoAlbumInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces photoAlbum) {
                // setPhotoAlbum casts to EmptyElement; any other RootNamespaces subtype throws
                // ClassCastException.
                setPhotoAlbum(photoAlbum);
            }

        };
        customerDataListAdder = new CustomerDataList.CustomerDataListAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustomerDataList createCustomerDataList() {
                return addCustomerDataList();
            }

        };
        customerDataListAppender = new CustomerDataList.CustomerDataListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }

        };
        kinsokuCallback = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddKinsokuInternal()";
            }

        };
        kinsokuApplier = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetKinsokuInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces kinsoku) {
                // setKinsoku casts to DefaultElement, so only that subtype or null is accepted.
                setKinsoku(kinsoku);
            }

        };
        addChildDelegate = new TextListStyle.AddChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddDefaultTextStyleInternal()";
            }

            @Override
            public TextListStyle createTextListStyle() {
                return addDefaultTextStyle();
            }

        };
        setChildDelegate = new TextListStyle.SetChildDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetDefaultTextStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }

        };
        cryptoProviderFactory = new CryptoProviderElement.CryptoProviderFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddModifyVerifierInternal()";
            }

        };
        cryptoProviderUpdater = new CryptoProviderElement.CryptoProviderUpdater() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetModifyVerifierInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ModifyVerifierElementData)";
            }

            @Override
            public void apply(CryptoProviderElement modifyVerifier) {
                // Replaces the stored modifyVerifier child directly, with no one-only check;
                // passing null removes it from the output.
                setModifyVerifier(modifyVerifier);
            }

        };
        extLstCreator = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }

        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.PresentationElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extLst) {
                // setExtLst casts to ExtensionList, so another ExtensionListBase subtype throws
                // ClassCastException.
                setExtLst(extLst);
            }

        };
    }

    @Override
    protected void initRequiredElements() {
        // writeXml calls extentData.writeXml without a null check, so this object must exist
        // before any write.
        extentData = new ExtentData();
    }

    @Override
    public void writeXml(String at, XmlWriter xmlWriter, String rt) {
        // The at parameter is not used; the element always gets prefix "p" in the presentationml
        // namespace, and rt supplies its local name.
        xmlWriter.writeStartElement("p", rt, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // The r and a prefixes are declared only when no enclosing scope already binds their
        // namespaces, which keeps nested writes from repeating the declaration.
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            xmlWriter.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        // Example: a zoom of 33.3 is written as round(33.3 * 1000) = 33300, and reading "33300"
        // gives back 33.3; the exact default 50.0 writes nothing.
        if (serverZoom != 50.0f) {
            xmlWriter.writeAttribute("serverZoom",
                    XmlConvert.formatInt32(TypeHelper.castToInt32(MathUtils.round(serverZoom * 1000.0f), 14)));
        }

        if (firstSlideNum != 1) {
            xmlWriter.writeAttribute("firstSlideNum", XmlConvert.formatInt32(firstSlideNum));
        }

        // Each boolean attribute is written only when it differs from its default, so the ternary
        // always yields the non-default value; here that is "0".
        if (!showSpecialPlsOnTitleSld) {
            xmlWriter.writeAttribute("showSpecialPlsOnTitleSld", (showSpecialPlsOnTitleSld) ? "1" : "0");
        }
        if (rtl) {
            xmlWriter.writeAttribute("rtl", (rtl) ? "1" : "0");
        }
        if (removePersonalInfoOnSave) {
            xmlWriter.writeAttribute("removePersonalInfoOnSave", (removePersonalInfoOnSave) ? "1" : "0");
        }

        if (compatMode) {
            xmlWriter.writeAttribute("compatMode", (compatMode) ? "1" : "0");
        }
        if (!strictFirstAndLastChars) {
            xmlWriter.writeAttribute("strictFirstAndLastChars", (strictFirstAndLastChars) ? "1" : "0");
        }

        if (embedTrueTypeFonts) {
            xmlWriter.writeAttribute("embedTrueTypeFonts", (embedTrueTypeFonts) ? "1" : "0");
        }
        if (saveSubsetFonts) {
            xmlWriter.writeAttribute("saveSubsetFonts", (saveSubsetFonts) ? "1" : "0");
        }

        if (!autoCompressPictures) {
            xmlWriter.writeAttribute("autoCompressPictures", (autoCompressPictures) ? "1" : "0");
        }

        // Only the low 32 bits are compared with the default 1, which matches the unsigned range
        // that reading produces.
        if (((bookmarkIdSeed) & 0xffffffffL) != 1) {
            xmlWriter.writeAttribute("bookmarkIdSeed", XmlConvert.formatUInt32(bookmarkIdSeed));
        }

        // Children are written in ELEMENT_NAMES order, and that fixes the element order in the
        // output. Each field is paired here with its XML name, which can differ from the field
        // name.
        if (slideMasterIdList != null) {
            slideMasterIdList.writeXml("p", xmlWriter, "sldMasterIdLst");
        }
        if (notesMasterIdList != null) {
            notesMasterIdList.writeXml("p", xmlWriter, "notesMasterIdLst");
        }
        if (handoutMasterIdList != null) {
            handoutMasterIdList.writeXml("p", xmlWriter, "handoutMasterIdLst");
        }
        if (slideIdList != null) {
            slideIdList.writeXml("p", xmlWriter, "sldIdLst");
        }
        if (slideSize != null) {
            slideSize.writeXml("p", xmlWriter, "sldSz");
        }
        // Always emitted, so the output contains a notesSz element even when none was read.
        extentData.writeXml("p", xmlWriter, "notesSz");
        if (imageData != null) {
            imageData.writeXml("p", xmlWriter, "smartTags");
        }
        if (embeddedFontList != null) {
            embeddedFontList.writeXml("p", xmlWriter, "embeddedFontLst");
        }
        if (customShowList != null) {
            customShowList.writeXml("p", xmlWriter, "custShowLst");
        }
        if (emptyElement != null) {
            emptyElement.writeXml("p", xmlWriter, "photoAlbum");
        }
        if (customerDataList != null) {
            customerDataList.writeXml("p", xmlWriter, "custDataLst");
        }
        if (defaultElement != null) {
            defaultElement.writeXml("p", xmlWriter, "kinsoku");
        }
        if (textListStyle != null) {
            textListStyle.writeXml("p", xmlWriter, "defaultTextStyle");
        }
        if (cryptoProviderElement != null) {
            cryptoProviderElement.writeXml("p", xmlWriter, "modifyVerifier");
        }
        if (extensionList != null) {
            extensionList.writeXml("p", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }


    /**
     * Exposes the creating delegate so other code can add the list without reaching the private
     * method; the call fails once a list is present.
     */
    public final SlideMasterIdList.SlideMasterIdListFactory getSlideMasterIdListFactory() {
        return slideMasterIdListFactory;
    }

    /**
     * Enforces a single child: it throws BaseException if the list already exists. Otherwise it
     * stores a new empty list and returns that same instance, so the caller fills the object this
     * element will later write.
     */
    private SlideMasterIdList addSlideMasterIdList() {
        if (slideMasterIdList != null) {
            throw new BaseException("Only one <sldMasterIdLst> element can be added.");
        }

        slideMasterIdList = new SlideMasterIdList();
        return slideMasterIdList;
    }

    public final NotesMasterIdList.NotesMasterIdListFactory getNotesMasterIdListFactory() {
        return notesMasterIdListFactory;
    }

    private NotesMasterIdList addNotesMasterIdList() {
        if (notesMasterIdList != null) {
            throw new BaseException("Only one <notesMasterIdLst> element can be added.");
        }

        notesMasterIdList = new NotesMasterIdList();
        return notesMasterIdList;
    }

    public final HandoutMasterIdList.HandoutMasterIdAddDelegate getHandoutMasterIdAddDelegate() {
        return handoutMasterIdAddDelegate;
    }

    private HandoutMasterIdList addHandoutMasterIdList() {
        if (handoutMasterIdList != null) {
            throw new BaseException("Only one <handoutMasterIdLst> element can be added.");
        }

        handoutMasterIdList = new HandoutMasterIdList();
        return handoutMasterIdList;
    }

    public final SlideIdList.SlideIdListAddHandler getSlideIdListAddHandler() {
        return slideIdListAddHandler;
    }

    private SlideIdList addSlideIdList() {
        if (slideIdList != null) {
            throw new BaseException("Only one <sldIdLst> element can be added.");
        }

        slideIdList = new SlideIdList();
        return slideIdList;
    }

    public final SlideSize.SlideSizeCreator getSlideSizeCreator() {
        return slideSizeCreator;
    }

    private SlideSize addSlideSize() {
        if (slideSize != null) {
            throw new BaseException("Only one <sldSz> element can be added.");
        }

        slideSize = new SlideSize();
        return slideSize;
    }

    public final RootNamespaces.Applier getSmartTagsApplier() {
        return smartTagsApplier;
    }

    /**
     * Replaces the smartTags child without a one-only check; null clears it, so writeXml omits it.
     */
    private void setSmartTags(RootNamespaces smartTags) {
        imageData = (ImageData) smartTags;
    }

    public final EmbeddedFontList.EmbeddedFontListFactory getEmbeddedFontListFactory() {
        return embeddedFontListFactory;
    }

    /**
     * Same one-only rule as the other add* methods: a second call throws BaseException instead of
     * discarding the existing list.
     */
    private EmbeddedFontList addEmbeddedFontList() {
        if (embeddedFontList != null) {
            throw new BaseException("Only one <embeddedFontLst> element can be added.");
        }

        embeddedFontList = new EmbeddedFontList();
        return embeddedFontList;
    }

    public final CustomShowList.CustomShowListAdder getCustomShowListAdder() {
        return customShowListAdder;
    }

    private CustomShowList addCustomShowList() {
        if (customShowList != null) {
            throw new BaseException("Only one <custShowLst> element can be added.");
        }

        customShowList = new CustomShowList();
        return customShowList;
    }

    public final RootNamespaces.Applier getPhotoAlbumApplier() {
        return photoAlbumApplier;
    }

    /**
     * Stores the photoAlbum child, which writeXml writes from the emptyElement field.
     */
    private void setPhotoAlbum(RootNamespaces photoAlbum) {
        emptyElement = (EmptyElement) photoAlbum;
    }

    public final CustomerDataList.CustomerDataListAdder getCustomerDataListAdder() {
        return customerDataListAdder;
    }

    private CustomerDataList addCustomerDataList() {
        if (customerDataList != null) {
            throw new BaseException("Only one <custDataLst> element can be added.");
        }

        customerDataList = new CustomerDataList();
        return customerDataList;
    }

    public final RootNamespaces.Applier getKinsokuApplier() {
        return kinsokuApplier;
    }

    /**
     * Stores the kinsoku child; writeXml writes it from the defaultElement field.
     */
    private void setKinsoku(RootNamespaces kinsoku) {
        defaultElement = (DefaultElement) kinsoku;
    }

    public final TextListStyle.AddChildDelegate getAddChildDelegate() {
        return addChildDelegate;
    }

    /**
     * Creates the child written as defaultTextStyle and throws BaseException if one exists
     * already.
     */
    private TextListStyle addDefaultTextStyle() {
        if (textListStyle != null) {
            throw new BaseException("Only one <defaultTextStyle> element can be added.");
        }

        textListStyle = new TextListStyle();
        return textListStyle;
    }

    public final CryptoProviderElement.CryptoProviderUpdater getCryptoProviderUpdater() {
        return cryptoProviderUpdater;
    }

    private void setModifyVerifier(CryptoProviderElement modifyVerifier) {
        cryptoProviderElement = modifyVerifier;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates the extLst child once; unlike setExtLst, this path refuses to replace an existing
     * list.
     */
    private ExtensionListBase addExtLst() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     * Unlike addExtLst, this path replaces any existing list without checking.
     */
    private void setExtLst(ExtensionListBase extLst) {
        extensionList = (ExtensionList) extLst;
    }

    public final float getServerZoom() {
        return serverZoom;
    }

    /**
     * No range check is made; the value is written as round(value * 1000) cast to a 32-bit
     * integer, and exactly 50.0 is not written at all.
     */
    public final void setServerZoom(float value) {
        serverZoom = value;
    }

    public final int getFirstSlideNum() {
        return firstSlideNum;
    }

    /**
     * Any int is accepted; only a value other than 1 appears in the output.
     */
    public final void setFirstSlideNum(int value) {
        firstSlideNum = value;
    }

    public final boolean isShowSpecialPlsOnTitleSld() {
        return showSpecialPlsOnTitleSld;
    }

    public final void setShowSpecialPlsOnTitleSld(boolean value) {
        showSpecialPlsOnTitleSld = value;
    }

    public final boolean isRtl() {
        return rtl;
    }

    public final void setRtl(boolean value) {
        rtl = value;
    }

    public final boolean isRemovePersonalInfoOnSave() {
        return removePersonalInfoOnSave;
    }

    public final void setRemovePersonalInfoOnSave(boolean value) {
        removePersonalInfoOnSave = value;
    }

    public final boolean isCompatMode() {
        return compatMode;
    }

    public final void setCompatMode(boolean value) {
        compatMode = value;
    }

    public final boolean isStrictFirstAndLastChars() {
        return strictFirstAndLastChars;
    }

    public final void setStrictFirstAndLastChars(boolean value) {
        strictFirstAndLastChars = value;
    }

    /**
     * Writing true adds embedTrueTypeFonts="1" to the output; false, the default, omits the
     * attribute.
     */
    public final void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) {
        this.embedTrueTypeFonts = embedTrueTypeFonts;
    }

    public final boolean isSaveSubsetFonts() {
        return saveSubsetFonts;
    }

    public final void setSaveSubsetFonts(boolean value) {
        saveSubsetFonts = value;
    }

    public final boolean isAutoCompressPictures() {
        return autoCompressPictures;
    }

    public final void setAutoCompressPictures(boolean value) {
        autoCompressPictures = value;
    }

    public final long getBookmarkIdSeed() {
        return bookmarkIdSeed;
    }

    /**
     * Stores any long as given; writeXml compares only the low 32 bits with 1 and formats the
     * value as unsigned 32-bit.
     */
    public final void setBookmarkIdSeed(long value) {
        bookmarkIdSeed = value;
    }

    /**
     * Returns null when no sldMasterIdLst was read or added; the same holds for the child getters
     * below, except getExtentData.
     */
    public final SlideMasterIdList getSlideMasterIdList() {
        return slideMasterIdList;
    }

    public final NotesMasterIdList getNotesMasterIdList() {
        return notesMasterIdList;
    }

    public final HandoutMasterIdList getHandoutMasterIdList() {
        return handoutMasterIdList;
    }

    public final SlideIdList getSlideIdList() {
        return slideIdList;
    }

    public final SlideSize getSlideSize() {
        return slideSize;
    }

    /**
     * Not null after initRequiredElements has run.
     */
    public final ExtentData getExtentData() {
        return extentData;
    }

    public final ImageData getImageData() {
        return imageData;
    }

    public final EmbeddedFontList getEmbeddedFontList() {
        return embeddedFontList;
    }

    public final CustomShowList getCustomShowList() {
        return customShowList;
    }

    public final EmptyElement getEmptyElement() {
        return emptyElement;
    }

    public final CustomerDataList getCustomerDataList() {
        return customerDataList;
    }

    public final DefaultElement getDefaultElement() {
        return defaultElement;
    }

    public final TextListStyle getTextListStyle() {
        return textListStyle;
    }

    public final CryptoProviderElement getCryptoProviderElement() {
        return cryptoProviderElement;
    }

    /**
     * Returned through the base type, though the field and setExtLst both hold an ExtensionList.
     */
    public final ExtensionListBase getExtensionList() {
        return extensionList;
    }
}
