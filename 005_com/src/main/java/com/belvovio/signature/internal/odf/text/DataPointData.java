/*
 * Holds one chart data point element and its optional child elements, and converts it between XML
 * and objects. readXml walks the element's children once and looks up each local name in
 * elementNames. A known name goes to a child constructor that consumes that subtree from the same
 * reader, and an unknown one is skipped. writeXml emits the children in the table's fixed order
 * and leaves out null ones, except the index, which is always written. Objects can also be filled
 * in code: initDelegates wires Delegate objects whose create methods call the private add methods,
 * which refuse a second instance, and whose apply methods replace a child outright.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.presentation.pptx.util.NameTable;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>
///             Chart data point element (dPt).
/// </summary>
public class DataPointData extends ElementBase {
    // Fields
    private UnsignedIntValue index;
    /**
     * invertIfNegative and bubble3D share the InvertIfNegativeParser type and differ only in the
     * element name used when reading and writing.
     */
    private InvertIfNegativeParser invertIfNegative;
    private MarkerElement marker;
    private InvertIfNegativeParser bubble3D;
    /**
     * Same type as index but optional: while it is null, writeXml emits no explosion element.
     */
    private UnsignedIntValue explosion;
    private ShapeProperties2 spPr;
    /**
     * Stored as the concrete EmptyChartElement2, while the delegates pass it around as ViewParser;
     * setPictureOptions casts it back on the way in.
     */
    private EmptyChartElement2 pictureOptions;
    /**
     * Stored as ExtensionListElementData2 but exposed and set through the CameraStateBase type,
     * with a cast in setExtLst.
     */
    private ExtensionListElementData2 extLst;
    /**
     * These delegate fields are assigned in initDelegates. Each adder's create calls an add method
     * that makes and stores a new child, and each setter with an apply method stores the value it
     * is given.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory invertIfNegativeAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter invertIfNegativeSetter;
    private MarkerElement.MarkerFactory markerAdder;
    private MarkerElement.MarkerBuilder markerSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory bubble3DAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter bubble3DSetter;
    private UnsignedIntValue.Creator explosionAdder;
    private UnsignedIntValue.Base explosionSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrAdder;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private ViewParser.Factory pictureOptionsAdder;
    private ViewParser.Applier pictureOptionsSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * Array order fixes the indexOf result that the readXml switch tests: idx is 0 and extLst is
     * 7. Reordering the array without renumbering the cases would put children into the wrong
     * fields.
     */
    private final static NameTable elementNames = new NameTable(new String[]{"idx", "invertIfNegative", "marker", "bubble3D", "explosion", "spPr", "pictureOptions", "extLst"});

    // Methods
    @Override
    protected void readXml(XmlReader xmlReader) {
        // Captured before any read so the loop can recognise this element's own end node among the
        // nested nodes that share the reader.
        String str = xmlReader.getLocalName();
        this.readHeader(xmlReader);
        // An empty element has no children and no end node to wait for, so reading on would
        // consume nodes that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set when the reader has already been advanced, so the next read is skipped
        boolean flag = false;
        // Calls read() unless the previous step already moved the reader (flag set and not at
        // EOF). The loop stops when read() returns false, or on a node of type 15 whose local name
        // equals str. Example: after skip() passes an unknown child, flag is true, so the node
        // that follows it is tested without another read.
        while ((flag && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), str))) {
            flag = false;
            // Only nodes of type 1 are dispatched; text, comments and other node types fall
            // through to the next read.
            if (xmlReader.getNodeType() == 1) {
                // A name that is not in elementNames does not match any numbered case and goes to
                // default.
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // Each child constructor reads its own subtree. A repeated child
                        // overwrites the earlier one, because this path has no single-instance
                        // check like the add methods.
                        index = new UnsignedIntValue(xmlReader);
                        continue;
                    case 1:
                        invertIfNegative = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 2:
                        marker = new MarkerElement(xmlReader);
                        continue;
                    case 3:
                        bubble3D = new InvertIfNegativeParser(xmlReader);
                        continue;
                    case 4:
                        explosion = new UnsignedIntValue(xmlReader);
                        continue;
                    case 5:
                        spPr = new ShapeProperties2(xmlReader);
                        continue;
                    case 6:
                        pictureOptions = new EmptyChartElement2(xmlReader);
                        // Setting flag makes the next loop test look at the current node without
                        // calling read() first.
                        flag = true;
                        continue;
                    case 7:
                        extLst = new ExtensionListElementData2(xmlReader);
                        continue;
                    default:
                        // skip() passes the whole unknown subtree, so the reader already sits on a
                        // new node, and flag keeps that node from being read past.
                        xmlReader.skip();
                        flag = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads no attributes; readXml calls it before the empty-element check, so it still runs for
     * an element with no children.
     */
    private void readHeader(XmlReader xmlReader) {
    }

    /**
     * Parses starting at the reader's current element through the inherited readFrom, with readXml
     * supplying the child dispatch.
     */
    public DataPointData(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Builds an empty data point meant to be filled in code through the adder and setter
     * delegates.
     */
    public DataPointData() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    /**
     * Each anonymous Delegate reaches its owner through DataPointData.this, so a delegate obtained
     * from one instance always changes that instance. Each getDelegateId returns its own fixed
     * identifier string.
     */
    @Override
    protected void initDelegates() {
        invertIfNegativeAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddInvertIfNegativeInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return DataPointData.this.addInvertIfNegative();
            }
        };
        invertIfNegativeSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetInvertIfNegativeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                // Replaces the current value unchecked; passing null removes invertIfNegative from
                // the next write.
                DataPointData.this.setInvertIfNegative(value);
            }
        };
        markerAdder = new MarkerElement.MarkerFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddMarkerInternal()";
            }

            @Override
            public MarkerElement createMarker() {
                return DataPointData.this.addMarker();
            }
        };
        markerSetter = new MarkerElement.MarkerBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";
            }
        };
        bubble3DAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddBubble3DInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                // Throws BaseException through addBubble3D if bubble3D is already set.
                return DataPointData.this.addBubble3D();
            }
        };
        bubble3DSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetBubble3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value) {
                DataPointData.this.setBubble3D(value);
            }
        };
        explosionAdder = new UnsignedIntValue.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddExplosionInternal()";
            }

            @Override
            public UnsignedIntValue create() {
                return DataPointData.this.addExplosion();
            }
        };
        explosionSetter = new UnsignedIntValue.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetExplosionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
        spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return DataPointData.this.addSpPr();
            }
        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                DataPointData.this.setSpPr(value);
            }
        };
        pictureOptionsAdder = new ViewParser.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddPictureOptionsInternal()";
            }

            @Override
            public ViewParser create() {
                return DataPointData.this.addPictureOptions();
            }
        };
        pictureOptionsSetter = new ViewParser.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
            }

            @Override
            public void apply(ViewParser value) {
                DataPointData.this.setPictureOptions(value);
            }
        };
        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return DataPointData.this.addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                DataPointData.this.setExtLst(value);
            }
        };
    }

    /**
     * Gives index a starting value. writeXml writes idx without a null check, so index must be set
     * before any write.
     */
    @Override
    protected void initElements() {
        index = new UnsignedIntValue();
    }

    @Override
    public void writeXml(String str, XmlWriter xmlWriter, String str2) {
        // The outer element takes the caller's prefix and local name with a null namespace, while
        // every child below is written under the fixed prefix c.
        xmlWriter.writeStartElement(str, str2, null);
        index.writeXml("c", xmlWriter, "idx");
        // Optional children follow the elementNames order after idx; each null field is skipped,
        // so an unset child leaves no trace in the output.
        if (invertIfNegative != null) {
            invertIfNegative.writeXml("c", xmlWriter, "invertIfNegative");
        }
        if (marker != null) {
            marker.writeXml("c", xmlWriter, "marker");
        }
        if (bubble3D != null) {
            bubble3D.writeXml("c", xmlWriter, "bubble3D");
        }
        if (explosion != null) {
            explosion.writeXml("c", xmlWriter, "explosion");
        }
        if (spPr != null) {
            spPr.writeXml("c", xmlWriter, "spPr");
        }
        if (pictureOptions != null) {
            pictureOptions.writeXml("c", xmlWriter, "pictureOptions");
        }
        if (extLst != null) {
            extLst.writeXml("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getInvertIfNegativeAdder() {
        return invertIfNegativeAdder;
    }

    /**
     * Single-instance rule: if invertIfNegative is already set, even by readXml, this throws
     * BaseException. The new child is stored before it is returned, so the caller fills it in
     * place.
     */
    private InvertIfNegativeParser addInvertIfNegative() {
        if (invertIfNegative != null) {
            throw new BaseException("Only one <invertIfNegative> element can be added.");
        }
        invertIfNegative = new InvertIfNegativeParser();
        return invertIfNegative;
    }

    /**
     * Unlike addInvertIfNegative, performs no duplicate check and accepts null.
     */
    private void setInvertIfNegative(InvertIfNegativeParser invertIfNegativeParser) {
        invertIfNegative = invertIfNegativeParser;
    }

    public final MarkerElement.MarkerFactory getMarkerAdder() {
        return markerAdder;
    }

    /**
     * Same rule as the other add methods: once marker is set, a second call throws BaseException.
     */
    private MarkerElement addMarker() {
        if (marker != null) {
            throw new BaseException("Only one <marker> element can be added.");
        }
        marker = new MarkerElement();
        return marker;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getBubble3DAdder() {
        return bubble3DAdder;
    }

    private InvertIfNegativeParser addBubble3D() {
        if (bubble3D != null) {
            throw new BaseException("Only one <bubble3D> element can be added.");
        }
        bubble3D = new InvertIfNegativeParser();
        return bubble3D;
    }

    private void setBubble3D(InvertIfNegativeParser invertIfNegativeParser) {
        bubble3D = invertIfNegativeParser;
    }

    public final UnsignedIntValue.Creator getExplosionAdder() {
        return explosionAdder;
    }

    private UnsignedIntValue addExplosion() {
        if (explosion != null) {
            throw new BaseException("Only one <explosion> element can be added.");
        }
        explosion = new UnsignedIntValue();
        return explosion;
    }

    public final ShapeProperties2.ShapePropertiesFactory getSpPrAdder() {
        return spPrAdder;
    }

    private ShapeProperties2 addSpPr() {
        if (spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties2();
        return spPr;
    }

    private void setSpPr(ShapeProperties2 shapeProperties2) {
        spPr = shapeProperties2;
    }

    /**
     * Only the setter delegate is exposed for pictureOptions; pictureOptionsAdder has no getter
     * here.
     */
    public final ViewParser.Applier getPictureOptionsSetter() {
        return pictureOptionsSetter;
    }

    private ViewParser addPictureOptions() {
        if (pictureOptions != null) {
            throw new BaseException("Only one <pictureOptions> element can be added.");
        }
        pictureOptions = new EmptyChartElement2();
        return pictureOptions;
    }

    private void setPictureOptions(ViewParser xmlDocumentElementParser) {
        // The cast throws ClassCastException if the value is a ViewParser that is not an
        // EmptyChartElement2; null passes and clears the field.
        pictureOptions = (EmptyChartElement2) xmlDocumentElementParser;
    }

    /**
     * For extLst the setter is exposed and the adder is not.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(CameraStateBase baseCT_ExtensionListElementData) {
        // The cast throws ClassCastException for any CameraStateBase that is not an
        // ExtensionListElementData2; null clears extLst.
        extLst = (ExtensionListElementData2) baseCT_ExtensionListElementData;
    }

    public final UnsignedIntValue getIndex() {
        return index;
    }

    public final InvertIfNegativeParser getInvertIfNegative() {
        return invertIfNegative;
    }

    public final MarkerElement getMarker() {
        return marker;
    }

    public final InvertIfNegativeParser getBubble3D() {
        return bubble3D;
    }

    public final UnsignedIntValue getExplosion() {
        return explosion;
    }

    public final ShapeProperties2 getSpPr() {
        return spPr;
    }

    /**
     * Returns the concrete EmptyChartElement2, a narrower type than the ViewParser used by the
     * pictureOptions delegates.
     */
    public final EmptyChartElement2 getPictureOptions() {
        return pictureOptions;
    }

    public final CameraStateBase getExtLst() {
        return extLst;
    }

    // Nested Types
    public abstract static class DataPointFactory extends Delegate {
        // Methods
        public abstract DataPointData create();
    }

    /**
     * Declares nothing beyond Delegate itself, unlike DataPointFactory above, which requires a
     * create method.
     */
    public abstract static class DataPointSetterBase extends Delegate {
    }
}
