/*
 * Models a surface chart XML element with an optional wireframe child, a list of series, optional
 * band formats, three axis ids and an optional extension list. readXml fills these from child
 * elements, matched by local name against childNames. writeXml emits them back in a fixed order
 * under the "c" prefix. initCollections creates the lists, and initDelegates builds the callback
 * objects that outside code reaches through the get...Builder accessors. initDefaults seeds the
 * three axis ids that writeXml reads by index. The add methods refuse a second wireframe or
 * extension list, while the set methods replace them without a check.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

public class SurfaceChartElement
    extends ElementBase
{
    @Override
    protected void readXml(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        // Kept so the loop can tell the closing tag of this element from the end tags of its
        // children.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has nothing inside it and no separate end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader has already been moved past the current child
        boolean readChildren = false;
        // The loop ends on the end tag named like the opening one, or when read returns false at
        // the end of input. A true flag means the reader already stands on a node that has not
        // been handled yet.
        while ((readChildren || reader.read()) &&
                (reader.getNodeType() != 15 // end element
                        || !com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            readChildren = false;
            if (reader.getNodeType() == 1) { // element
                {
                    // Any prefix is stripped before matching, so "c:ser" and "ser" both give index
                    // 1. For a name without a colon, indexOf gives -1 and substring(0) keeps the
                    // whole name.
                    switch (com.belvovio.signature.internal.odf.text.SurfaceChartElement.childNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1))) {
                        case 0:
                            // A repeated wireframe child replaces the earlier one, without the
                            // check that addWireframe applies.
                            wireframe = new com.belvovio.signature.internal.odf.text.InvertIfNegativeParser(reader);
                            break;
                        case 1:
                        {
                            {
                                com.belvovio.signature.internal.odf.text.SurfaceSerElementData tmp = new com.belvovio.signature.internal.odf.text.SurfaceSerElementData(reader);
                                // Each ser child is appended, so the series keep their document
                                // order.
                                sers.addItem(tmp);
                            }
                            break;
                        }
                        case 2:
                            bandFmts = new BandFormatsElement(reader);
                            // The raw child is read whole, which leaves the reader on the node
                            // after it, so the flag keeps the loop from reading again.
                            readChildren = true;
                            break;
                        case 3:
                        {
                            {
                                com.belvovio.signature.internal.odf.text.LongValue tmp = new com.belvovio.signature.internal.odf.text.LongValue(reader);
                                // Appended to axIds. writeXml emits only the entries at indices 0,
                                // 1 and 2.
                                axIds.addItem(tmp);
                            }
                            break;
                        }
                        case 4:
                            extLst = new ExtensionListElementData2(reader);
                            break;
                        default:
                            // Unknown children are skipped whole. The skip leaves the reader on
                            // the following node, hence the flag.
                            reader.skip();
                            readChildren = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * The element takes no attributes of its own, so nothing is read here.
     */
    private void readAttributes(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
    }

    public SurfaceChartElement(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public SurfaceChartElement() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // Both lists start empty. initDefaults adds to axIds, so it needs this list to exist
        // first.
        sers = new com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.SurfaceSerElementData>();
        axIds = new com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.LongValue>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate pairs the fixed string from getDelegateId with a call into this instance.
        // wireframeAdder goes through addWireframe, so it throws once a wireframe exists.
        wireframeAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddWireframeInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return SurfaceChartElement.this.addWireframe();
            }
        };
        // Replaces the wireframe unconditionally, null included.
        wireframeSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetWireframeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void set(InvertIfNegativeParser wireframe) {
                SurfaceChartElement.this.setWireframe(wireframe);
            }
        };
        // Creates and appends a new empty series on each call.
        serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel create() {
                return SurfaceChartElement.this.addSer();
            }
        };
        // Only getDelegateId is overridden here; no call into this instance is made.
        serAppender = new SurfaceSerElementData.SurfaceSerElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData)";
            }
        };
        bandFmtsAdder = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddBandFmtsInternal()";
            }
        };
        // Passes the value on to setBandFmts, whose cast accepts only BandFormatsElement
        // instances.
        bandFmtsSetter = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetBandFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces bandFmts) {
                SurfaceChartElement.this.setBandFmts(bandFmts);
            }
        };
        // Creates an empty extension list through addExtLst, and fails if one is already set.
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return SurfaceChartElement.this.addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Surface3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ExtensionListBase extensionList) {
                SurfaceChartElement.this.setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void initDefaults() {
        // Three placeholder axis ids give getFirstShape, getSecondShape and getThirdShape their
        // entries at indices 0 to 2.
        axIds.addItem(new com.belvovio.signature.internal.odf.text.LongValue());
        axIds.addItem(new com.belvovio.signature.internal.odf.text.LongValue());
        axIds.addItem(new com.belvovio.signature.internal.odf.text.LongValue());
    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlWriter writer, String localName) {
        // The outer element uses the caller's prefix and name. Every child is written with the "c"
        // prefix, in the order wireframe, ser, bandFmts, axId, extLst.
        writer.writeStartElement(prefix, localName, null);
        if (wireframe != null) {
            wireframe.writeXml("c", writer, "wireframe");
        }

        {
            // The finally block disposes the iterator if it implements Disposable, even when
            // writing a series throws.
            Iterator e = sers.getEnumerator();
            try {
                while (e.hasNext()) {
                    SurfaceSerElementData ser = (SurfaceSerElementData) e.next();
                    ser.writeXml("c", writer, "ser");
                }
            } finally {
                if (com.belvovio.signature.internal.chart.layout.core.serialization.util.TypeHelper.isInstance(e, com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable.class)) {
                    ((com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable)e).dispose();
                }
            }
        }
        // Band formats, like wireframe and extLst, are written only when set. A null field leaves
        // no element at all.
        if (bandFmts != null) {
            bandFmts.writeXml("c", writer, "bandFmts");
        }

        // Exactly three axId elements are written, from indices 0, 1 and 2. These calls need at
        // least three entries in axIds, and entries past the third are not written.
        getFirstShape().writeXml("c", writer, "axId");
        getSecondShape().writeXml("c", writer, "axId");
        getThirdShape().writeXml("c", writer, "axId");
        if (extLst != null) {
            extLst.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * For the wireframe, the adding delegate is handed out, not the setter.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getNumberingBuilder() {
        return wireframeAdder;
    }

    /**
     * The first call creates an empty wireframe and returns it. Any later call throws while one is
     * present, and only setWireframe with null clears it.
     */
    private com.belvovio.signature.internal.odf.text.InvertIfNegativeParser addWireframe() {
        if (wireframe != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <wireframe> element can be added.");
        }

        wireframe = new com.belvovio.signature.internal.odf.text.InvertIfNegativeParser();
        return wireframe;
    }

    private void setWireframe(com.belvovio.signature.internal.odf.text.InvertIfNegativeParser wireframe) {
        this.wireframe = wireframe;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return serAdder;
    }

    /**
     * Returned as ElementModel so the serAdder delegate can pass it on as its create result.
     */
    private com.belvovio.signature.internal.odf.text.ElementModel addSer() {
        com.belvovio.signature.internal.odf.text.SurfaceSerElementData tmp = new com.belvovio.signature.internal.odf.text.SurfaceSerElementData();
        sers.addItem(tmp);
        return tmp;
    }

    /**
     * Band formats are exposed through the setter delegate, unlike the wireframe, which is exposed
     * through its adder.
     */
    @Override
    public RootNamespaces.Applier getColorBuilder() {
        return bandFmtsSetter;
    }

    private void setBandFmts(RootNamespaces bandFmts) {
        // The cast requires a BandFormatsElement: any other RootNamespaces subtype throws
        // ClassCastException, while null is stored as is.
        this.bandFmts = (BandFormatsElement)bandFmts;
    }

    /**
     * The extension list is exposed through its setter. A set through it replaces any existing
     * list with no one-only check.
     */
    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    private void setExtLst(ExtensionListBase extensionList) {
        extLst = (ExtensionListElementData2)extensionList;
    }

    @Override
    public com.belvovio.signature.internal.odf.text.InvertIfNegativeParser getNumbering() {
        return wireframe;
    }

    @Override
    public ElementModel[] getSubElements() {
        return sers.toArray(new SurfaceSerElementData[0]);
    }

    @Override
    public BandFormatsElement getColor() {
        return bandFmts;
    }

    /**
     * Indices 0 to 2 of axIds back the three axis accessors, which writeXml uses in that order.
     */
    @Override
    public com.belvovio.signature.internal.odf.text.LongValue getFirstShape() {
        return axIds.get_Item(0);
    }

    @Override
    public com.belvovio.signature.internal.odf.text.LongValue getSecondShape() {
        return axIds.get_Item(1);
    }

    @Override
    public com.belvovio.signature.internal.odf.text.LongValue getThirdShape() {
        return axIds.get_Item(2);
    }

    @Override
    public ExtensionListBase getStyle() {
        return extLst;
    }

    /**
     * Null when the child is absent; writeXml then omits it.
     */
    private com.belvovio.signature.internal.odf.text.InvertIfNegativeParser wireframe;
    private com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<SurfaceSerElementData> sers;
    private BandFormatsElement bandFmts;
    /**
     * Holds the axis ids in the order they were added. Only the first three are used for output.
     */
    private com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.LongValue> axIds;
    private ExtensionListElementData2 extLst;
    /**
     * Delegate objects built in initDelegates. Each holds a fixed identifier, and the adders and
     * setters call back into this instance.
     */
    private com.belvovio.signature.internal.odf.text.InvertIfNegativeParser.InvertIfNegativeFactory wireframeAdder;
    private com.belvovio.signature.internal.odf.text.InvertIfNegativeParser.InvertIfNegativeSetter wireframeSetter;
    private com.belvovio.signature.internal.odf.text.ElementModel.ElementFactory serAdder;
    private com.belvovio.signature.internal.odf.text.SurfaceSerElementData.SurfaceSerElementBase serAppender;
    private com.belvovio.signature.internal.odf.text.RootNamespaces.Callback bandFmtsAdder;
    private com.belvovio.signature.internal.odf.text.RootNamespaces.Applier bandFmtsSetter;
    private com.belvovio.signature.internal.odf.text.ExtensionListBase.Creator extLstAdder;
    private com.belvovio.signature.internal.odf.text.ExtensionListBase.Setter extLstSetter;

    /**
     * Index order matters: readXml's switch maps 0 to wireframe, 1 to ser, 2 to bandFmts, 3 to
     * axId and 4 to extLst.
     */
    private static final com.belvovio.signature.internal.chart.layout.core.serialization.util.NameTable childNames;

    static {
        childNames = new com.belvovio.signature.internal.chart.layout.core.serialization.util.NameTable(
                "wireframe",
                "ser",
                "bandFmts",
                "axId",
                "extLst"
        );
    }
}
