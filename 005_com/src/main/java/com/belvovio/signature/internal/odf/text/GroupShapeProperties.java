/*
 * Models a group-shape properties element. It reads an optional bwMode attribute and the element's
 * children from an XmlReader, keeping at most one transform, one fill, one effect container, one
 * scene3d and one extension list, and writes them back in a fixed order. Fill and effect children
 * are held in ElementWrapper objects that pair the child's element name with its parsed value, so
 * writeXml can choose the type to cast to. Programmatic construction goes through delegate objects
 * built in initDelegates, whose add and create methods refuse a second instance of a child that is
 * already set. One name table indexes both the child element names and the attribute name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class GroupShapeProperties extends ElementBase {
    /**
     * Encoded black-and-white mode from the bwMode attribute, parsed and formatted by
     * ColorTypeMapper; -1 means the attribute was absent, and writeXml then leaves it out.
     */
    private byte blackWhiteMode;

    private GroupTransform2D transform;

    /**
     * Holds the one fill child; its wrapper name (noFill, solidFill, gradFill, blipFill, pattFill
     * or grpFill) decides the runtime type of the wrapped value.
     */
    private ElementWrapper fillProperties;

    /**
     * Same pattern for effects: the name effectLst holds an EffectList and the name effectDag
     * holds an EffectContainer.
     */
    private ElementWrapper effectProperties;

    private Scene3D2 scene3d;

    private ExtListElement extLst;

    private GroupTransform2D.GroupTransformCreator addTransformFactory;

    private GroupTransform2D.GroupTransformSetter setTransformSetter;

    private ElementWrapper.ElementFactory fillPropertiesFactory;

    private ElementWrapper.ElementFactory effectPropertiesFactory;

    private Scene3D2.Scene3DFactory addScene3dFactory;

    private Scene3D2.Scene3DSetter setScene3dSetter;

    private CameraStateBase.Creator extLstFactory;

    private CameraStateBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Remembers the element's own local name so the loop can stop at its matching end tag.
        String parentnodeHash = xmlReader.getLocalName();
        // Attributes are read first, while the reader is still on the start tag; readAttributes
        // moves the reader back to the element so isEmptyElement below tests the element itself.
        readAttributes(xmlReader);

        // A self-closing element has no children and no end tag to wait for, so reading stops
        // here.
        if (xmlReader.isEmptyElement())
            return;

        // Set after skip(), which advances the reader itself; the loop condition then examines the
        // current node instead of calling read() again and passing over it.
        boolean writeStartElement = false;
        while (writeStartElement && !xmlReader.isEof() || xmlReader.read()) {
            // 15 is the end element node type
            if (xmlReader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentnodeHash))
                break;
            writeStartElement = false;
            // 1 is the element node type
            if (xmlReader.getNodeType() == 1) {
                // Child names map to fixed indices in childNames. For example, a solidFill child
                // gives index 2 and is parsed into SolidColorFillProperties, which is wrapped
                // under the name solidFill.
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        transform = new GroupTransform2D(xmlReader);
                        break;
                    }
                    case 1: {
                        // Cases 1 through 6 all assign the same slot, so if several fill children
                        // appear, only the last one read is kept; cases 7 and 8 do the same for
                        // effectProperties.
                        fillProperties = new ElementWrapper("noFill", new EmptyEffect(xmlReader));
                        break;
                    }
                    case 2: {
                        fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties(xmlReader));
                        break;
                    }
                    case 3: {
                        fillProperties = new ElementWrapper("gradFill", new GradientFillProperties(xmlReader));
                        break;
                    }
                    case 4: {
                        fillProperties = new ElementWrapper("blipFill", new BlipFillProperties(xmlReader));
                        break;
                    }
                    case 5: {
                        fillProperties = new ElementWrapper("pattFill", new PatternFill2(xmlReader));
                        break;
                    }
                    case 6: {
                        fillProperties = new ElementWrapper("grpFill", new GroupFillProperties(xmlReader));
                        break;
                    }
                    case 7: {
                        effectProperties = new ElementWrapper("effectLst", new EffectList(xmlReader));
                        break;
                    }
                    case 8: {
                        effectProperties = new ElementWrapper("effectDag", new EffectContainer(xmlReader));
                        break;
                    }
                    case 9: {
                        scene3d = new Scene3D2(xmlReader);
                        break;
                    }
                    case 10: {
                        extLst = new ExtListElement(xmlReader);
                        break;
                    }
                    // Unknown children, including an element named bwMode at index 11, are skipped
                    // whole rather than failing the read.
                    default: {
                        xmlReader.skip();
                        writeStartElement = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // Visits each attribute once; namespace declarations carrying the xmlns prefix are
        // ignored.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean isProcessed = true;
            // First matches the name as written; only index 11, bwMode, is handled, so an
            // attribute that happens to share a child element's name is ignored.
            switch (childNames.indexOf(xmlReader.getName())) {
                case 11: {
                    blackWhiteMode = ColorTypeMapper.parseValue(xmlReader.getValue());
                    break;
                }
                default: {
                    isProcessed = false;
                    break;
                }
            }
            if (!isProcessed) {
                // When the written name does not match, tries the name given by
                // resolveQualifiedName from ElementBase and applies the same bwMode rule.
                switch (childNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 11: {
                        blackWhiteMode = ColorTypeMapper.parseValue(xmlReader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element, so the caller's
        // isEmptyElement and read calls start from the element node.
        xmlReader.moveToElement();
    }

    /**
     * Builds the properties from the element the reader is on, through readFrom in ElementBase.
     */
    public GroupShapeProperties(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Builds an instance with no parsed input through resetState in ElementBase.
     */
    public GroupShapeProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // -1 marks bwMode as unset.
        blackWhiteMode = -1;
    }

    @Override
    protected void initDelegates() {
        // Each delegate below forwards to this instance, letting callers add or set a child
        // through an object; getDelegateId returns a fixed identifier string for that operation.
        addTransformFactory = new GroupTransform2D.GroupTransformCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddXfrmInternal()";
            }

            @Override
            public GroupTransform2D create() {
                return addTransform();
            }
        };
        // Assigns the transform directly, replacing any existing one without the single-instance
        // check that addTransform applies.
        setTransformSetter = new GroupTransform2D.GroupTransformSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData)";
            }

            @Override
            public void apply(GroupTransform2D value) {
                transform = value;
            }
        };
        // Passes the requested child name to createFillProperties, which builds the matching empty
        // fill value.
        fillPropertiesFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String position) {
                return createFillProperties(position);
            }
        };
        effectPropertiesFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String position) {
                return createEffectProperties(position);
            }
        };
        addScene3dFactory = new Scene3D2.Scene3DFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddScene3dInternal()";
            }

            @Override
            public Scene3D2 create() {
                return addScene3d();
            }
        };
        // Unlike addScene3d, this setter replaces an existing scene3d without complaint, and null
        // clears it.
        setScene3dSetter = new Scene3D2.Scene3DSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            /**
             * Apply this delegate to specific value.
             *
             * @param value The value.
             */
            @Override
            public void apply(Scene3D2 value) {
                setScene3d(value);
            }
        };
        extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            /**
             * Apply this delegate to specific value.
             *
             * @param value The value.
             */
            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        // Output order is fixed: the bwMode attribute, then xfrm, fill, effects, scene3d and
        // extLst; each child is written with the namespace argument "a", whatever namespace the
        // parent uses.
        xmlWriter.writeStartElement(namespace, name, null);
        // Leaves out bwMode while it still holds the -1 default.
        if (blackWhiteMode != -1)
            xmlWriter.writeAttributeString("bwMode", ColorTypeMapper.formatValue(blackWhiteMode));
        if (transform != null)
            transform.writeXml("a", xmlWriter, "xfrm");
        if (fillProperties != null) {
            // The wrapper's name selects the cast. A name outside indices 1 to 6 writes no fill at
            // all, and a value whose type does not match its name fails the cast.
            switch (childNames.indexOf(fillProperties.getName())) {
                case 1: {
                    ((EmptyEffect) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 2: {
                    ((SolidColorFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 3: {
                    ((GradientFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 4: {
                    ((BlipFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 5: {
                    ((PatternFill2) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 6: {
                    ((GroupFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
            }
        }
        if (effectProperties != null) {
            // Only effectLst (index 7) and effectDag (index 8) are written; a wrapper with any
            // other name is left out.
            switch (childNames.indexOf(effectProperties.getName())) {
                case 7: {
                    ((EffectList) effectProperties.getValue()).writeXml("a", xmlWriter, effectProperties.getName());
                    break;
                }
                case 8: {
                    ((EffectContainer) effectProperties.getValue()).writeXml("a", xmlWriter, effectProperties.getName());
                    break;
                }
            }
        }
        if (scene3d != null)
            scene3d.writeXml("a", xmlWriter, "scene3d");
        if (extLst != null)
            extLst.writeXml("a", xmlWriter, "extLst");
        xmlWriter.writeEndElement();
    }

    public final GroupTransform2D.GroupTransformCreator getAddTransformFactory() {
        return addTransformFactory;
    }

    private GroupTransform2D addTransform() {
        // Only one transform may exist; a second add throws BaseException instead of replacing the
        // first.
        if (transform != null)
            throw new BaseException("Only one <xfrm> element can be added.");
        transform = new GroupTransform2D();
        return transform;
    }

    public final Scene3D2.Scene3DFactory getAddScene3dFactory() {
        return addScene3dFactory;
    }

    private Scene3D2 addScene3d() {
        // Same single-instance rule for scene3d.
        if (scene3d != null)
            throw new BaseException("Only one <scene3d> element can be added.");
        scene3d = new Scene3D2();
        return scene3d;
    }

    private void setScene3d(Scene3D2 value) {
        scene3d = value;
    }

    private CameraStateBase addExtLst() {
        // Same single-instance rule for the extension list.
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new ExtListElement();
        return extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // The cast fails with ClassCastException for any CameraStateBase that is not an
        // ExtListElement; null is accepted and clears the list.
        extLst = (ExtListElement) value;
    }

    public final ElementWrapper.ElementFactory getEffectPropertiesFactory() {
        return effectPropertiesFactory;
    }

    private ElementWrapper createEffectProperties(String name) {
        // Refuses a second effect container, so callers must start from an instance that has none.
        if (effectProperties != null)
            throw new BaseException("EffectProperties already is initialized.");
        // Example: "effectDag" gives index 8 and an empty EffectContainer, and "effectLst" gives
        // index 7; any other name, such as "noFill" at index 1, throws Wrong element.
        switch (childNames.indexOf(name)) {
            case 7: {
                effectProperties = new ElementWrapper("effectLst", new EffectList());
                break;
            }
            case 8: {
                effectProperties = new ElementWrapper("effectDag", new EffectContainer());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        return effectProperties;
    }

    public final ElementWrapper.ElementFactory getFillPropertiesFactory() {
        return fillPropertiesFactory;
    }

    private ElementWrapper createFillProperties(String name) {
        // Refuses a second fill even of a different kind, because all fill kinds share this one
        // slot.
        if (fillProperties != null)
            throw new BaseException("FillProperties already is initialized.");
        // Example: "pattFill" gives index 5 and an empty PatternFill2 stored under that name;
        // "xfrm" gives index 0 and throws Wrong element, as does any name not in the table.
        switch (childNames.indexOf(name)) {
            case 1: {
                fillProperties = new ElementWrapper("noFill", new EmptyEffect());
                break;
            }
            case 2: {
                fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties());
                break;
            }
            case 3: {
                fillProperties = new ElementWrapper("gradFill", new GradientFillProperties());
                break;
            }
            case 4: {
                fillProperties = new ElementWrapper("blipFill", new BlipFillProperties());
                break;
            }
            case 5: {
                fillProperties = new ElementWrapper("pattFill", new PatternFill2());
                break;
            }
            case 6: {
                fillProperties = new ElementWrapper("grpFill", new GroupFillProperties());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        return fillProperties;
    }

    public final GroupTransform2D getTransform() {
        return transform;
    }

    public final ElementWrapper getFillProperties() {
        return fillProperties;
    }

    public final ElementWrapper getEffectProperties() {
        return effectProperties;
    }

    public final Scene3D2 getScene3d() {
        return scene3d;
    }

    /**
     * Element names occupy indices 0 to 10 and the bwMode attribute is 11. readXml,
     * readAttributes, writeXml and the create methods use these positions as case labels, so
     * inserting or reordering a name shifts every case.
     */
    private static final NameTable childNames = new NameTable(
            "xfrm",
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill",
            "effectLst",
            "effectDag",
            "scene3d",
            "extLst",
            "bwMode");
}
