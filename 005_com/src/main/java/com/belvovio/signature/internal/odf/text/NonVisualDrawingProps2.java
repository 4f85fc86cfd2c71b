/*
 * Holds the non-visual drawing properties of a shape: an id, a name, a description, a title, a
 * hidden flag and three optional children, namely two hyperlink elements and an extension list.
 * readXml takes the attributes through readAttributes, then builds each known child from the
 * reader and skips unknown ones. writeXml writes the attributes, then the non-null children under
 * the "a" prefix. One name table serves both lookups, with children at positions 0 to 2 and
 * attributes at 3 to 7. initDelegates wraps the private add methods and setExtLst in callback
 * objects with fixed identifier strings, and the add methods throw BaseException when a child of
 * that kind already exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// CT_NonVisualDrawingProps
public class NonVisualDrawingProps2 extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        // Compared with end-tag names to tell when this element is finished.
        String parentElement = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children, so reading ends after its attributes.
        if (reader.isEmptyElement()) return;

        // reading is true only right after skip, which already leaves the reader on the next node.
        // The condition then tests that node without calling read, which would step past it.
        for (boolean reading = false; reading && !reader.isEof() || reader.read(); ) {
            reading = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    // Only positions 0 to 2 are child names. An element named like an attribute,
                    // such as id, finds 3 to 7, falls to default and is skipped.
                    switch (childKeys.find(reader.getLocalName())) {
                        case 0: // hlinkClick
                            // A repeated child replaces the earlier one here; only the add methods
                            // enforce one of each.
                            hlinkClick = new HyperlinkElement2(reader);
                            break;
                        case 1: // hlinkHover
                            hlinkHover = new HyperlinkElement2(reader);
                            break;
                        case 2: // extLst
                            extLst = new ExtListElement(reader);
                            break;
                        default:
                            reader.skip();
                            reading = true;
                            break;
                    }
                    break;

                case 15: // end element
                    if (StringExtensions.areEqual(reader.getLocalName(), parentElement))
                        return;
                    break;

                default:
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The raw name is tried first. If it matches no attribute case, the default branch
            // retries with the name that resolveQualifiedName returns.
            switch (childKeys.find(reader.getName())) {
                case 3: // id
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so id stays in the
                    // unsigned range 0 to 4294967295.
                    id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 4: // name
                    name = reader.getValue();
                    break;
                case 5: // descr
                    description = reader.getValue();
                    break;
                case 6: // title
                    title = reader.getValue();
                    break;
                case 7: // hidden
                    hidden = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    switch (childKeys.find(resolveQualifiedName(reader))) {
                        case 3: // id
                            id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 4: // name
                            name = reader.getValue();
                            break;
                        case 5: // descr
                            description = reader.getValue();
                            break;
                        case 6: // title
                            title = reader.getValue();
                            break;
                        case 7: // hidden
                            hidden = XmlConvert.toBoolean(reader.getValue());
                            break;
                    }
                    break;
            }
        }

        // Moves from the last attribute back to the element node, so isEmptyElement in readXml
        // sees the element.
        reader.moveToElement();
    }

    public NonVisualDrawingProps2(XmlReader reader) {
        readFrom(reader);
    }

    public NonVisualDrawingProps2() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // Only hidden and description are reset here. description starts as the empty string,
        // which writeXml treats as absent.
        hidden = false;
        description = "";
    }

    @Override
    protected void initDelegates() {
        // Each creator forwards to the matching private add method, so a child made through it is
        // stored here and falls under the one-of-each rule.
        hlinkClickAdder = new HyperlinkElement2.HyperlinkCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkClickInternal()";
            }

            @Override
            public HyperlinkElement2 create() {
                return addHlinkClick();
            }
        };

        hlinkClickSetter = new HyperlinkElement2.HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };

        hlinkHoverAdder = new HyperlinkElement2.HyperlinkCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkHoverInternal()";
            }

            @Override
            public HyperlinkElement2 create() {
                return addHlinkHover();
            }
        };

        hlinkHoverSetter = new HyperlinkElement2.HyperlinkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkHoverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };

        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };

        // apply passes the value to setExtLst, whose cast requires an ExtListElement or null.
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String qualifier, XmlWriter writer, String elementName) {
        writer.writeStartElement(qualifier, elementName, null);

        // id and name are written every time, whatever their values; the other attributes are
        // written only when they differ from their defaults.
        writer.writeAttributeString("id", XmlConvert.formatUInt(id));
        writer.writeAttributeString("name", name);
        if (!"".equals(description))
            writer.writeAttributeString("descr", description);
        if (title != null)
            writer.writeAttributeString("title", title);
        // hidden is written only when true, so its value is always "1"; false, the default, is
        // omitted.
        if (hidden)
            writer.writeAttributeString("hidden", hidden ? "1" : "0");

        // Children follow the attributes in the order hlinkClick, hlinkHover, extLst, always with
        // the "a" prefix, whatever qualifier this element was given.
        if (hlinkClick != null) hlinkClick.writeXml("a", writer, "hlinkClick");
        if (hlinkHover != null) hlinkHover.writeXml("a", writer, "hlinkHover");
        if (extLst != null) extLst.writeXml("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Stored as a long so the full unsigned 32-bit range of the id attribute fits.
     */
    private long id;

    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }

    private String name;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    private String description;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    private String title;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    private boolean hidden;

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    private HyperlinkElement2.HyperlinkCreator hlinkClickAdder;

    public final HyperlinkElement2.HyperlinkCreator getHlinkClickAdder() {
        return hlinkClickAdder;
    }

    private HyperlinkElement2 addHlinkClick() {
        // A second hlinkClick throws BaseException instead of replacing the first. Reading from
        // XML assigns the field without this check.
        if (hlinkClick != null)
            throw new BaseException("Only one <hlinkClick> element can be added.");

        // Stored before it is returned, so changes made through the returned object reach
        // writeXml.
        return hlinkClick = new HyperlinkElement2();
    }

    private HyperlinkElement2.HyperlinkSetter hlinkClickSetter;
    private HyperlinkElement2 hlinkClick;

    public final HyperlinkElement2 getHlinkClick() {
        return hlinkClick;
    }

    private HyperlinkElement2.HyperlinkCreator hlinkHoverAdder;

    public final HyperlinkElement2.HyperlinkCreator getHlinkHoverAdder() {
        return hlinkHoverAdder;
    }

    /**
     * The same rule for the hover hyperlink; addExtLst below repeats it for the extension list.
     */
    private HyperlinkElement2 addHlinkHover() {
        if (hlinkHover != null)
            throw new BaseException("Only one <hlinkHover> element can be added.");

        return hlinkHover = new HyperlinkElement2();
    }

    private HyperlinkElement2.HyperlinkSetter hlinkHoverSetter;
    private HyperlinkElement2 hlinkHover;

    public final HyperlinkElement2 getHlinkHover() {
        return hlinkHover;
    }

    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;

    /**
     * The extension list is exposed through its setter; the adder has no public getter.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        return extLst = new ExtListElement();
    }

    /**
     * Null clears the list, so writeXml omits it; any other CameraStateBase subtype fails the
     * cast.
     */
    private void setExtLst(CameraStateBase value) {
        extLst = (ExtListElement) value;
    }

    private ExtListElement extLst;

    public final CameraStateBase getExtLst() {
        return extLst;
    }


    /**
     * Order matters: positions 0 to 2 are the case numbers for children in readXml, and 3 to 7
     * those for attributes in readAttributes, so inserting a name shifts both switches.
     */
    private static final NameTable childKeys =
            new NameTable(
                    "hlinkClick",
                    "hlinkHover",
                    "extLst",
                    "id",
                    "name",
                    "descr",
                    "title",
                    "hidden"
            );
}
