package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/**
 * Root element of a slide part.
 * Holds the common slide data, an optional color mapping override and an optional extension list.
 */
public class SlideDataElement extends ElementBase {
    /**
     * Initializes a new instance of the {@code SlideDataElement} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public SlideDataElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code SlideDataElement} class.
     */

    public SlideDataElement() {
        this.resetState();
    }

    /**
     * Sets the members to a default state.
     */
    @Override
    protected void initDefaults() {
        // Both flags default to true. writeXml emits an attribute only when a flag is false, so a
        // default reads back from an absent attribute.
        showMasterSp = true;
        showMasterPhAnim = true;
    }

    /**
     * Creates the delegates that add or set the child elements.
     */
    @Override
    protected void initDelegates() {
        clrMapOvrAdder = new ColorMappingOverride.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddClrMapOvrInternal()";
            }

            @Override
            public ColorMappingOverride create() {
                // Throws if an override is already present.
                return addClrMapOvr();
            }
        };
        clrMapOvrSetter = new ColorMappingOverride.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }

        };
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtLst(value);
            }
        };
    }

    /**
     * writeXml calls cSld without a null check, so this must leave it non-null.
     */
    @Override
    protected void initRequiredFields() {
        // Fill the required fields.
        cSld = new CommonSlideData();
    }

    private ColorMappingOverride addClrMapOvr() {
        // The adder refuses a second override with BaseException. readXml, by contrast, replaces
        // an earlier one silently.
        if (clrMapOvr != null) {
            throw new BaseException("Only one <clrMapOvr> element can be added.");
        }
        clrMapOvr = new ColorMappingOverride();
        return clrMapOvr;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase value) {

        // Any ExtensionListBase other than an ExtensionList2 throws ClassCastException here, while
        // null clears the list.
        extLst = (ExtensionList2) value;
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tagName) {
        // The element is always written with the "p" prefix and this namespace, ignoring the
        // prefix argument. Children are written with "p" as well.
        writer.writeStartElement("p", tagName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The a and r namespaces are declared only when the writer has no prefix for them in
        // scope, which avoids repeating an ancestor's declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (!showMasterSp) {
            // This line is reached only when the flag is false, so the written value is always
            // "0".
            writer.writeAttributeString("showMasterSp", showMasterSp ? "1" : "0");
        }
        if (!showMasterPhAnim) {
            writer.writeAttributeString("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
        }
        // Child order is fixed: cSld, then clrMapOvr, then extLst. Each optional child is written
        // only if set.
        cSld.writeXml("p", writer, "cSld");
        if (clrMapOvr != null) {
            clrMapOvr.writeXml("p", writer, "clrMapOvr");
        }
        if (extLst != null) {
            extLst.writeXml("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(): the reader already stands on the next node, so no read() is needed.
        boolean isAssigned = false;
        {
            XmlReader flattenReader = xmlReader;
            while (true) {
                boolean wasSkipped = isAssigned;
                isAssigned = true;
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            case 1:

                                // Indices 0 to 2 are the child names in NAMES. A repeated child
                                // replaces the earlier one, so the last one wins.
                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    case 0:
                                        cSld = new CommonSlideData(flattenReader);
                                        break;
                                    case 1:
                                        clrMapOvr = new ColorMappingOverride(flattenReader);
                                        break;
                                    case 2:
                                        extLst = new ExtensionList2(flattenReader);
                                        break;
                                    default:
                                        // Unknown children are skipped whole, and the flag tells
                                        // the next pass not to call read() again.
                                        flattenReader.skip();
                                        isAssigned = true;
                                        break;
                                }
                                break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Reads attributes of the {@code ElementBase} object from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    private void readAttributes(XmlReader xmlReader) {
        boolean isAssigned;
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not properties and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            isAssigned = true;
            // The literal attribute name is tried first. Only if it matches nothing is the name
            // from resolveQualifiedName tried against the same table.
            switch (NAMES.indexOf(xmlReader.getName())) {
                case 3:

                    // XmlConvert.toBoolean accepts "1" and "0" as well as "true" and "false".
                    showMasterSp = XmlConvert.toBoolean(xmlReader.getValue());

                    break;
                case 4:
                    showMasterPhAnim = XmlConvert.toBoolean(xmlReader.getValue());

                    break;
                default:
                    isAssigned = false;
                    break;
            }
            if (isAssigned) {
                continue;
            }
            switch (NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 3:

                    showMasterSp = XmlConvert.toBoolean(xmlReader.getValue());

                    break;
                case 4:
                    showMasterPhAnim = XmlConvert.toBoolean(xmlReader.getValue());

                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readXml can test
        // isEmptyElement and read the children.
        xmlReader.moveToElement();
    }

    /**
     * This table is shared by the children (0 to 2) and the attributes (3 to 4), so the case
     * numbers in readXml and readAttributes depend on this order.
     */
    private static final NameTable NAMES = new NameTable("cSld", "clrMapOvr", "extLst", "showMasterSp", "showMasterPhAnim");
    public final ColorMappingOverride.Creator getClrMapOvrAdder() {
        return clrMapOvrAdder;
    }

    private ColorMappingOverride.Creator clrMapOvrAdder;

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionListBase.Setter extLstSetter;


    private boolean showMasterSp;
    private boolean showMasterPhAnim;
    private CommonSlideData cSld;
    private ColorMappingOverride clrMapOvr;
    private ExtensionList2 extLst;
    private ColorMappingOverride.Setter clrMapOvrSetter;
    private ExtensionListBase.Creator extLstAdder;

    /**
     * Gets or sets whether the shapes of the master slide are shown on this slide.<br/>
     * Defaults to {@code true}; the attribute is only written when {@code false}.
     *
     * @return Whether master shapes are shown.
     */
    public final boolean getShowMasterSp() {
        return showMasterSp;
    }

    public final void setShowMasterSp(boolean value) {
        showMasterSp = value;
    }

    /**
     * Gets or sets whether the placeholder animations of the master slide are shown on this slide.<br/>
     * Defaults to {@code true}; the attribute is only written when {@code false}.
     *
     * @return Whether master placeholder animations are shown.
     */
    public final boolean getShowMasterPhAnim() {
        return showMasterPhAnim;
    }

    public final void setShowMasterPhAnim(boolean value) {
        showMasterPhAnim = value;
    }

    /**
     * Gets the common slide data.
     *
     * @return The common slide data.
     */
    public final CommonSlideData getCSld() {
        return cSld;
    }

    /**
     * Gets the optional color mapping override.
     *
     * @return The color mapping override, or {@code null}.
     */
    public final ColorMappingOverride getClrMapOvr() {
        return clrMapOvr;
    }

    /**
     * Gets the optional extension list.
     *
     * @return The extension list, or {@code null}.
     */
    public final ExtensionListBase getExtLst() {
        return extLst;
    }


}
