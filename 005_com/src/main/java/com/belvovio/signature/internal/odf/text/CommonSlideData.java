/*
 * Reads and writes one XML element holding a slide's common data: an optional name attribute, an
 * optional bg child, a required spTree child, and optional custDataLst, controls and extLst
 * children. readXml walks the element's children once, building a typed object for each known name
 * and skipping the rest, while writeXml emits them back in a fixed order with the "p" prefix. One
 * NameTable maps both child and attribute names to the indices the switches use. Adder objects let
 * outside code create the single bg, custDataLst, controls or extLst child, and each add fails
 * once that child exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.collections.NameTable;

public class CommonSlideData extends ElementBase {
    /**
     * Parses from the reader's current element: its name is remembered first, attributes are read,
     * and then each direct child up to the matching closing node is dispatched by its index in
     * elementNames. A self-closing element returns before any read, so only its attributes apply.
     * A repeated known child replaces the earlier object instead of failing, unlike the add
     * methods.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        final String strInitName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isChildReaded;
        // After skipping an unknown child the reader already stands on the next node, so no read is done then.
        for (boolean bFlag2 = false; bFlag2 && !xmlReader.isEof() || xmlReader.read(); bFlag2 = isChildReaded) {
            isChildReaded = false;
            if (xmlReader.getNodeType() == 1) {
                // Indices 0 to 4 follow the table order bg, spTree, custDataLst, controls, extLst;
                // a child element called name gets index 5 here and so falls to the skipping
                // default like any unknown element.
                switch (CommonSlideData.elementNames.indexOf(xmlReader.getName())) {
                    case 0:
                        background = new BackgroundElement(xmlReader);
                        break;
                    case 1:
                        shapeTree = new GroupShape2(xmlReader);
                        break;
                    case 2:
                        customerDataList = new CustomerDataList(xmlReader);
                        break;
                    case 3:
                        controls = new ControlListElement(xmlReader);
                        break;
                    case 4:
                        extensionList = new ExtensionList(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isChildReaded = true;
                        break;
                }
            }
            // Only a node of type 15 whose name equals the starting element's name ends the loop;
            // such nodes for children have other names and do not stop it.
            if (xmlReader.getNodeType() == 15 && StringUtils.equals(xmlReader.getName(), strInitName)) {
                break;
            }
        }
    }

    /**
     * Visits every attribute, ignoring those with the xmlns prefix; only index 5 (name) is stored.
     * The plain local name is tried first, and if it does not match, the name from
     * resolveQualifiedName gets a second lookup. Whatever the outcome, the reader is moved back to
     * the element so readXml can test isEmptyElement and read the children from there.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isAttributeReaded = true;
            switch (CommonSlideData.elementNames.indexOf(xmlReader.getLocalName())) {
                case 5:
                    name = xmlReader.getValue();
                    break;
                default:
                    isAttributeReaded = false;
                    break;
            }
            if (!isAttributeReaded) {
                switch (CommonSlideData.elementNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 5:
                        name = xmlReader.getValue();
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    /**
     * Builds the object by parsing through the inherited load, starting at the element the reader
     * is on.
     */
    public CommonSlideData(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    /**
     * Builds an object in its default state through the inherited resetState, without any XML.
     */
    public CommonSlideData() {
        this.resetState();
    }

    /**
     * The empty string stands for no name: writeXml leaves the attribute out whenever name equals
     * it.
     */
    @Override
    protected void initAttributeDefaults() {
        name = "";
    }

    /**
     * Creates the callback objects. Each adder forwards to the matching private add method of this
     * instance and each getDelegateId returns a fixed identifying string; the bg, custDataLst and
     * controls setters only supply that string, while the extLst setter forwards to
     * setExtensionList.
     */
    @Override
    protected void initDelegates() {
        backgroundAdder = new BackgroundElement.BgAdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddBgInternal()";
            }

            @Override
            public BackgroundElement addBackground() {
                return CommonSlideData.this.addBackground();
            }
        };
        backgroundSetter = new BackgroundElement.BgSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData)";
            }
        };
        customerDataListAdder = new CustomerDataList.CustomerDataListAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustomerDataList addCustomerDataList() {
                return CommonSlideData.this.addCustomerDataList();
            }
        };
        customerDataListSetter = new CustomerDataList.CustomerDataListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };
        controlsAdder = new ControlListElement.ControlListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddControlsInternal()";
            }

            @Override
            public ControlListElement addControls() {
                return CommonSlideData.this.addControls();
            }
        };
        controlsSetter = new ControlListElement.ControlListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetControlsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData)";
            }
        };
        extensionListAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase addExtensionList() {
                return CommonSlideData.this.addExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtensionList(ExtensionListBase extensionList) {
                CommonSlideData.this.setExtensionList(extensionList);
            }
        };
    }

    /**
     * Only spTree is created here, since it is the one child writeXml emits without a null check;
     * the other children are not created here.
     */
    @Override
    protected void initRequiredElements() {
        shapeTree = new GroupShape2();
    }

    /**
     * Emits the start tag with the given prefix and name, then the children in the order bg,
     * spTree, custDataLst, controls, extLst, each with the "p" prefix whatever prefix the caller
     * passed. For example, a default object given the name "Title" writes the name attribute plus
     * only the spTree child.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        if (!"".equals(this.name)) {
            xmlWriter.writeAttributeString("name", this.name);
        }
        if (background != null) {
            background.writeXml("p", xmlWriter, "bg");
        }
        shapeTree.writeXml("p", xmlWriter, "spTree");
        if (customerDataList != null) {
            customerDataList.writeXml("p", xmlWriter, "custDataLst");
        }
        if (controls != null) {
            controls.writeXml("p", xmlWriter, "controls");
        }
        if (extensionList != null) {
            extensionList.writeXml("p", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Shared lookup of child and attribute names; its order fixes the case numbers in readXml and
     * parseAttributes.
     */
    private static final NameTable elementNames;
    public final BackgroundElement.BgAdderBase getBackgroundAdder() {
        return backgroundAdder;
    }
    private BackgroundElement.BgAdderBase backgroundAdder;
    private BackgroundElement.BgSetterBase backgroundSetter;

    /**
     * Creates the background on the first call and returns it; a later call throws BaseException,
     * even when the first background came from parsing.
     */
    private BackgroundElement addBackground() {
        if (background != null) {
            throw new BaseException("Only one <bg> element can be added.");
        }
        return background = new BackgroundElement();
    }
    public final CustomerDataList.CustomerDataListAdder getCustomerDataListAdder() {
        return customerDataListAdder;
    }
    private CustomerDataList.CustomerDataListAdder customerDataListAdder;
    private CustomerDataList.CustomerDataListAppender customerDataListSetter;

    /**
     * Same once-only rule as addBackground, for the customer data list.
     */
    private CustomerDataList addCustomerDataList() {
        if (customerDataList != null) {
            throw new BaseException("Only one <custDataLst> element can be added.");
        }
        return customerDataList = new CustomerDataList();
    }
    public final ControlListElement.ControlListFactory getControlsAdder() {
        return controlsAdder;
    }
    private ControlListElement.ControlListFactory controlsAdder;
    private ControlListElement.ControlListSetter controlsSetter;

    /**
     * Same once-only rule, for the controls list.
     */
    private ControlListElement addControls() {
        if (controls != null) {
            throw new BaseException("Only one <controls> element can be added.");
        }
        return controls = new ControlListElement();
    }
    public final ExtensionListBase.Setter getExtensionListSetter() {
        return extensionListSetter;
    }
    private ExtensionListBase.Creator extensionListAdder;
    private ExtensionListBase.Setter extensionListSetter;

    /**
     * Creates an ExtensionList, the concrete type that setExtensionList also expects, and throws
     * if one is already stored.
     */
    private ExtensionListBase addExtensionList() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return extensionList = new ExtensionList();
    }

    /**
     * Casts to ExtensionList, so any other ExtensionListBase subclass throws ClassCastException; a
     * null argument passes the cast and clears the stored list, after which writeXml omits extLst.
     */
    private void setExtensionList(final ExtensionListBase extensionList) {
        this.extensionList = ((ExtensionList) extensionList);
    }

    public final String getName() {
        return name;
    }

    private String name;
    /**
     * Accepts any value; a null is not equal to "" and so still reaches writeAttributeString in
     * writeXml.
     */
    public final void setName(final String name) {
        this.name = name;
    }

    public final BackgroundElement getBackground() {
        return background;
    }

    private BackgroundElement background;
    /**
     * Declared as ShapeStyleBase, though the stored object is always a GroupShape2.
     */
    public final ShapeStyleBase getShapeTree() {
        return shapeTree;
    }

    private GroupShape2 shapeTree;
    public final CustomerDataList getCustomerDataList() {
        return customerDataList;
    }

    private CustomerDataList customerDataList;
    public final ControlListElement getControls() {
        return controls;
    }

    private ControlListElement controls;
    public final ExtensionListBase getExtensionList() {
        return extensionList;
    }

    private ExtensionList extensionList;

    static {
        elementNames = new NameTable("bg", "spTree", "custDataLst", "controls", "extLst", "name");
    }
}
