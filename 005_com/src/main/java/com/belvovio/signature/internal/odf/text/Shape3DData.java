/*
 * Holds 3D shape settings: three lengths, a preset material index, and up to five optional
 * children (top and bottom bevel, extrusion and contour colour, extension list). readXml fills the
 * object from an XmlReader, attributes first and then children. writeXml emits the same structure
 * back, converting lengths between points and EMUs. Creator and setter delegates built in
 * initDelegates let outside code add each child through a private create method that refuses a
 * second instance. The values set in initDefaults are exactly those writeXml leaves out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.serialization.util.TypeHelper;

public class Shape3DData extends ShapeElementBase {
    /**
     * Lengths are held in points; each one is written back only when it is not exactly 0.0.
     */
    private double depth;
    private double extrusionHeight;
    private double contourWidth;
    /**
     * Index into EffectNameTable, turned back into a name by nameAt when written.
     */
    private int presetMaterial;
    /**
     * Children stay null until they are parsed, created through a creator delegate or, for the
     * list, set; writeXml writes only the non-null ones.
     */
    private PresetShape bevelT;
    private PresetShape bevelB;
    private ColorChoiceElement extrusionColor;
    private ColorChoiceElement contourColor;
    private OfficeArtExtensionList extensionList;
    /**
     * Delegate pairs built per instance in initDelegates; each creator forwards to the matching
     * private create method, and only the extension-list setter overrides apply here.
     */
    private PresetShape.Factory bevelTCreator;
    private PresetShape.Holder bevelTSetter;
    private PresetShape.Factory bevelBCreator;
    private PresetShape.Holder bevelBSetter;
    private ColorChoiceElement.ColorChoiceProvider extrusionColorCreator;
    private ColorChoiceElement.ColorChoiceBase extrusionColorSetter;
    private ColorChoiceElement.ColorChoiceProvider contourColorCreator;
    private ColorChoiceElement.ColorChoiceBase contourColorSetter;
    private ExtensionListBase.Creator extensionListCreator;
    private ExtensionListBase.Setter extensionListSetter;
    /**
     * Index of "warmMatte", computed once in the static block; initDefaults and writeXml both
     * compare against it.
     */
    public static final int DEFAULT_PRST_MATERIAL;
    /**
     * Indices 0-4 are child element names and 5-8 are attribute names; readXml and readAttributes
     * switch on these positions.
     */
    private static final NameTable ELEMENT_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can recognise this element's own closing tag among the nodes it reads.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // True only on the pass right after an unknown child was skipped; the isEof test ends the
        // loop if that skip reached the end of input.
        boolean unknownElementsFound = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((unknownElementsFound && !reader.isEof()) || reader.read()) {
            unknownElementsFound = false;
            // node type 1: element
            if (reader.getNodeType() == 1) {
                // Each known child is parsed by its own constructor from the current position. A
                // repeated child overwrites the earlier field value, so the last one wins.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        bevelT = new PresetShape(reader);
                        break;
                    }

                    case 1: {
                        bevelB = new PresetShape(reader);
                        break;
                    }

                    case 2: {
                        extrusionColor = new ColorChoiceElement(reader);
                        break;
                    }

                    case 3: {
                        contourColor = new ColorChoiceElement(reader);
                        break;
                    }

                    case 4: {
                        extensionList = new OfficeArtExtensionList(reader);
                        break;
                    }

                    default: {
                        // Unknown children are skipped together with their content. A child named
                        // like an attribute (index 5-8) also lands here, since no element case
                        // covers those indices.
                        reader.skip();
                        unknownElementsFound = true;
                        break;
                    }
                }
            }
            // node type 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    break;
                }
            }
        }
    }

    /**
     * Walks every attribute except xmlns-prefixed declarations. A name not found by its plain form
     * gets one retry through resolveQualifiedName, and names still unmatched are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean handled = true;
            if (!"xmlns".equals(reader.getPrefix())) {
                // lengths are kept in points; the XML holds EMUs (12700 per point)
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 5: {
                        // Example: z="25400" gives 25400 / 12700.0 = 2.0 points; the
                        // floating-point divisor keeps fractions, so 6350 gives 0.5.
                        depth = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                        break;
                    }

                    case 6: {
                        extrusionHeight = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                        break;
                    }

                    case 7: {
                        contourWidth = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                        break;
                    }

                    case 8: {
                        presetMaterial = EffectNameTable.indexOf(reader.getValue());
                        break;
                    }

                    default: {
                        handled = false;
                        break;
                    }
                }

                if (!handled) {
                    // This switch has only cases 5-8, so any other name, including one that names
                    // a child element, is dropped without error.
                    switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 5: {
                            depth = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                            break;
                        }

                        case 6: {
                            extrusionHeight = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                            break;
                        }

                        case 7: {
                            contourWidth = XmlConvert.toInteger(reader.getValue()) / 12700.0;
                            break;
                        }

                        case 8: {
                            presetMaterial = EffectNameTable.indexOf(reader.getValue());
                            break;
                        }

                    }

                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    public Shape3DData(XmlReader reader) {
        this.readFrom(reader);
    }

    public Shape3DData() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        depth = 0.0;
        extrusionHeight = 0.0;
        contourWidth = 0.0;
        presetMaterial = DEFAULT_PRST_MATERIAL;
    }

    @Override
    protected void initDelegates() {
        bevelTCreator = new PresetShape.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelTInternal()";
            }

            @Override
            public PresetShape create() {
                return createBevelT();
            }
        };
        bevelTSetter = new PresetShape.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
            }
        };
        bevelBCreator = new PresetShape.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelBInternal()";
            }

            @Override
            public PresetShape create() {
                return createBevelB();
            }
        };
        bevelBSetter = new PresetShape.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
            }
        };
        extrusionColorCreator = new ColorChoiceElement.ColorChoiceProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtrusionClrInternal()";
            }

            @Override
            public ColorChoiceElement create() {
                return createExtrusionColor();
            }
        };
        extrusionColorSetter = new ColorChoiceElement.ColorChoiceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtrusionClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        contourColorCreator = new ColorChoiceElement.ColorChoiceProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddContourClrInternal()";
            }

            @Override
            public ColorChoiceElement create() {
                return createContourColor();
            }
        };
        contourColorSetter = new ColorChoiceElement.ColorChoiceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetContourClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        extensionListCreator = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtensionList(value);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String elementName, XmlWriter writer, String nspace) {
        writer.writeStartElement(elementName, nspace, null);
        if (depth != 0.0) {
            // Points go back to EMUs by multiplying by 12700 and rounding with
            // MathUtils.roundToEven before the cast; 2.0 points becomes 25400.
            writer.writeAttributeString("z", XmlConvert.toXmlString(
                    TypeHelper.castTo(MathUtils.roundToEven(depth * 12700.0), 14)));
        }
        if (extrusionHeight != 0.0) {
            writer.writeAttributeString("extrusionH", XmlConvert.toXmlString(
                    TypeHelper.castTo(MathUtils.roundToEven(extrusionHeight * 12700.0), 14)));
        }
        if (contourWidth != 0.0) {
            writer.writeAttributeString("contourW", XmlConvert.toXmlString(
                    TypeHelper.castTo(MathUtils.roundToEven(contourWidth * 12700.0), 14)));
        }
        // The material is written by name, and only when it differs from the warmMatte default.
        if (presetMaterial != DEFAULT_PRST_MATERIAL) {
            writer.writeAttributeString("prstMaterial", EffectNameTable.nameAt(presetMaterial));
        }

        if (bevelT != null) {
            bevelT.writeXml("a", writer, "bevelT");
        }
        if (bevelB != null) {
            bevelB.writeXml("a", writer, "bevelB");
        }
        if (extrusionColor != null) {
            extrusionColor.writeXml("a", writer, "extrusionClr");
        }
        if (contourColor != null) {
            contourColor.writeXml("a", writer, "contourClr");
        }
        if (extensionList != null) {
            extensionList.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final PresetShape.Factory getBevelTCreator() {
        return bevelTCreator;
    }

    /**
     * Backs bevelTCreator. Creates an empty bevel and stores it, throwing BaseException if one is
     * already present, whether parsed or created before.
     */
    private PresetShape createBevelT() {
        if (bevelT != null) {
            throw new BaseException("Only one <bevelT> element can be added.");
        }

        bevelT = new PresetShape();
        return bevelT;
    }

    public final PresetShape.Factory getBevelBCreator() {
        return bevelBCreator;
    }

    /**
     * Same single-instance rule as createBevelT, applied to the bottom bevel.
     */
    private PresetShape createBevelB() {
        if (bevelB != null) {
            throw new BaseException("Only one <bevelB> element can be added.");
        }

        bevelB = new PresetShape();
        return bevelB;
    }

    public final ColorChoiceElement.ColorChoiceProvider getExtrusionColorCreator() {
        return extrusionColorCreator;
    }

    /**
     * Throws if an extrusion colour was already parsed or created; otherwise stores and returns a
     * new empty one.
     */
    private ColorChoiceElement createExtrusionColor() {
        if (extrusionColor != null) {
            throw new BaseException("Only one <extrusionClr> element can be added.");
        }

        extrusionColor = new ColorChoiceElement();
        return extrusionColor;
    }

    public final ColorChoiceElement.ColorChoiceProvider getContourColorCreator() {
        return contourColorCreator;
    }

    /**
     * Throws if a contour colour exists already; otherwise stores and returns a new empty one.
     */
    private ColorChoiceElement createContourColor() {
        if (contourColor != null) {
            throw new BaseException("Only one <contourClr> element can be added.");
        }

        contourColor = new ColorChoiceElement();
        return contourColor;
    }

    /**
     * Refuses a second list with BaseException, so parsing an extLst and then creating one also
     * fails.
     */
    private ExtensionListBase createExtensionList() {
        if (extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extensionList = new OfficeArtExtensionList();
        return extensionList;
    }

    /**
     * Replaces the list with no single-instance check. The cast throws ClassCastException for an
     * ExtensionListBase that is not an OfficeArtExtensionList, and null clears the list.
     */
    private void setExtensionList(ExtensionListBase value) {
        extensionList = (OfficeArtExtensionList) value;
    }

    public final double getDepth() {
        return depth;
    }

    /**
     * Takes points; a value of exactly 0.0 leaves the z attribute out of the output.
     */
    public final void setDepth(double value) {
        depth = value;
    }

    public final double getExtrusionHeight() {
        return extrusionHeight;
    }

    public final void setExtrusionHeight(double value) {
        extrusionHeight = value;
    }

    public final double getContourWidth() {
        return contourWidth;
    }

    public final void setContourWidth(double value) {
        contourWidth = value;
    }

    public final int getPresetMaterial() {
        return presetMaterial;
    }

    /**
     * Expects an EffectNameTable index, since writeXml looks the name up from it with nameAt.
     */
    public final void setPresetMaterial(int value) {
        presetMaterial = value;
    }

    /**
     * Returns null when no top bevel has been read or created.
     */
    public final PresetShape getBevelT() {
        return bevelT;
    }

    public final PresetShape getBevelB() {
        return bevelB;
    }

    public final ColorChoiceElement getExtrusionColor() {
        return extrusionColor;
    }

    public final ColorChoiceElement getContourColor() {
        return contourColor;
    }

    static {
        DEFAULT_PRST_MATERIAL = EffectNameTable.indexOf("warmMatte");
        // Reordering these names changes which field each switch case fills in readXml and
        // readAttributes.
        ELEMENT_NAMES = new NameTable("bevelT", "bevelB", "extrusionClr", "contourClr", "extLst", "z", "extrusionH",
                "contourW", "prstMaterial");
    }

    /**
     * Delegate types for assigning or creating a whole Shape3DData from outside.
     */
    public abstract static class Setter extends Delegate {
        public abstract void apply(Shape3DData value);
    }

    public abstract static class Creator extends Delegate {
        public abstract Shape3DData create();
    }
}
