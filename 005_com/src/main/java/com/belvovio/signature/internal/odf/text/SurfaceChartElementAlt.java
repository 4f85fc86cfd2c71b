/*
 * Models a surface chart XML element with an optional wireframe child, a list of series, optional
 * band formats, a list of axis ids of any length and an optional extension list. readXml fills
 * these from child elements, matched by local name against childNames. writeXml emits them back
 * under the "c" prefix, in a fixed order of child kinds. No axis ids are seeded: each one comes
 * either from a parsed axId child or from addAxId, and writeXml writes out every entry it finds.
 * initDelegates builds the callback objects that outside code reaches through the get...Builder
 * accessors. The add methods for wireframe and extension list throw when one is already present,
 * while the set methods replace without a check.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

public class SurfaceChartElementAlt
    extends ElementBase
{
    @Override
    protected void readXml(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        // Saved so the loop stops only at the end tag that closes this element, not at the end
        // tags of nested ones.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no content to walk, and reading further would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader has already been moved past the current child
        boolean readChildren = false;
        // A true flag means the reader already stands on an unhandled node, so read is not called
        // again. The loop also ends when read returns false at the end of input.
        while ((readChildren || reader.read()) &&
                (reader.getNodeType() != 15 // end element
                        || !com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            readChildren = false;
            if (reader.getNodeType() == 1) { // element
                {
                    // Any prefix is dropped, so "c:axId" and "axId" both give index 3. A name
                    // without a colon is kept whole, because indexOf gives -1 and substring(0) is
                    // the full string.
                    switch (com.belvovio.signature.internal.odf.text.SurfaceChartElementAlt.childNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1))) {
                        case 0:
                            // A second wireframe child overwrites the first here, without the
                            // check that addWireframe applies.
                            wireframe = new com.belvovio.signature.internal.odf.text.InvertIfNegativeParser(reader);
                            break;
                        case 1:
                        {
                            {
                                com.belvovio.signature.internal.odf.text.SurfaceSerElementData tmp = new com.belvovio.signature.internal.odf.text.SurfaceSerElementData(reader);
                                // Series are appended in the order they appear in the document.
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
                                // Every axId child is appended, so two axId children yield a list
                                // of two, written back as two axId elements.
                                axIds.addItem(tmp);
                            }
                            break;
                        }
                        case 4:
                            // A second extLst child overwrites the first, without the check that
                            // addExtLst applies.
                            extLst = new ExtensionListElementData2(reader);
                            break;
                        default:
                            // Unrecognised children are skipped whole. The skip leaves the reader
                            // on the next node, so the flag prevents another read.
                            reader.skip();
                            readChildren = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * This element has no attributes of its own to read.
     */
    private void readAttributes(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
    }

    public SurfaceChartElementAlt(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public SurfaceChartElementAlt() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // Both lists start empty and, with initDefaults doing nothing, stay empty until children
        // are read or items are added.
        sers = new com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.SurfaceSerElementData>();
        axIds = new com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList<com.belvovio.signature.internal.odf.text.LongValue>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier from getDelegateId. The adders and setters
        // forward to the private methods of this instance, so wireframeAdder throws once a
        // wireframe exists.
        wireframeAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AddWireframeInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return SurfaceChartElementAlt.this.addWireframe();
            }
        };
        // Replaces the wireframe unconditionally, null included.
        wireframeSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.SetWireframeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void set(InvertIfNegativeParser wireframe) {
                SurfaceChartElementAlt.this.setWireframe(wireframe);
            }
        };
        // Each create call appends a fresh, empty series to sers.
        serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel create() {
                return SurfaceChartElementAlt.this.addSer();
            }
        };
        // Only getDelegateId is overridden here; no call into this instance is made.
        serAppender = new SurfaceSerElementData.SurfaceSerElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData)";
            }
        };
        bandFmtsAdder = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AddBandFmtsInternal()";
            }
        };
        // Forwards to setBandFmts, whose cast admits only BandFormatsElement instances.
        bandFmtsSetter = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.SetBandFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            @Override
            public void apply(RootNamespaces bandFmts) {
                SurfaceChartElementAlt.this.setBandFmts(bandFmts);
            }
        };
        // Each create call appends an empty LongValue to axIds and returns it for the caller to
        // fill. Unlike the wireframe, there is no limit on the count.
        axIdAdder = new LongValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AddAxIdInternal()";
            }

            @Override
            public LongValue create() {
                return SurfaceChartElementAlt.this.addAxId();
            }
        };
        // Only getDelegateId is overridden here; no call into this instance is made.
        axIdAppender = new LongValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
            }
        };
        // Goes through addExtLst, so it throws while an extension list is present.
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return SurfaceChartElementAlt.this.addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ExtensionListBase extensionList) {
                SurfaceChartElementAlt.this.setExtLst(extensionList);
            }
        };
    }

    /**
     * Nothing is seeded, so an instance built without reading has no axis ids at all.
     */
    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlWriter writer, String localName) {
        // The outer element takes the caller's prefix and name. All children use "c", written in
        // the order wireframe, ser, bandFmts, axId, extLst.
        writer.writeStartElement(prefix, localName, null);
        if (wireframe != null) {
            wireframe.writeXml("c", writer, "wireframe");
        }

        {
            // The finally block disposes the iterator when it implements Disposable, even if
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
        // Optional children are written only when non-null.
        if (bandFmts != null) {
            bandFmts.writeXml("c", writer, "bandFmts");
        }

        {
            // Every axis id is written in list order: zero entries give no axId element, and four
            // give four.
            Iterator e = axIds.getEnumerator();
            try {
                while (e.hasNext()) {
                    LongValue tmp = (LongValue) e.next();
                    tmp.writeXml("c", writer, "axId");
                }
            } finally {
                // Same disposal rule as for the series iterator.
                if (com.belvovio.signature.internal.chart.layout.core.serialization.util.TypeHelper.isInstance(e, com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable.class)) {
                    ((com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable)e).dispose();
                }
            }
        }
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
     * The first call creates and returns an empty wireframe. Later calls throw until setWireframe
     * clears the field with null.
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
     * Typed as ElementModel so serAdder can return it from its create method.
     */
    private com.belvovio.signature.internal.odf.text.ElementModel addSer() {
        com.belvovio.signature.internal.odf.text.SurfaceSerElementData tmp = new com.belvovio.signature.internal.odf.text.SurfaceSerElementData();
        sers.addItem(tmp);
        return tmp;
    }

    /**
     * Band formats are exposed only through the setter delegate, unlike the wireframe, which is
     * exposed through its adder.
     */
    @Override
    public RootNamespaces.Applier getColorBuilder() {
        return bandFmtsSetter;
    }

    /**
     * The cast requires a BandFormatsElement: any other RootNamespaces subtype throws
     * ClassCastException, while null is stored as is.
     */
    private void setBandFmts(RootNamespaces bandFmts) {
        this.bandFmts = (BandFormatsElement)bandFmts;
    }

    /**
     * Exposes the axis-id adder, which appends one more entry per call.
     */
    @Override
    public LongValue.Factory getShapeBuilder() {
        return axIdAdder;
    }

    private com.belvovio.signature.internal.odf.text.LongValue addAxId() {
        com.belvovio.signature.internal.odf.text.LongValue tmp = new com.belvovio.signature.internal.odf.text.LongValue();
        axIds.addItem(tmp);
        return tmp;
    }

    /**
     * The extension list is exposed through its setter, which replaces any existing list with no
     * one-only check.
     */
    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        return extLstSetter;
    }

    /**
     * Throws while an extension list exists; otherwise creates an empty one, stores it and returns
     * it.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData2();
        return extLst;
    }

    /**
     * The cast requires an ExtensionListElementData2; null clears the field.
     */
    private void setExtLst(ExtensionListBase extensionList) {
        extLst = (ExtensionListElementData2)extensionList;
    }

    @Override
    public com.belvovio.signature.internal.odf.text.InvertIfNegativeParser getNumbering() {
        return wireframe;
    }

    /**
     * Builds an array of the current series, in list order.
     */
    @Override
    public ElementModel[] getSubElements() {
        return sers.toArray(new SurfaceSerElementData[0]);
    }

    @Override
    public BandFormatsElement getColor() {
        return bandFmts;
    }

    /**
     * Returns every axis id in list order. This may be an empty array when none were read or
     * added.
     */
    @Override
    public LongValue[] getShapeChildren() {
        return axIds.toArray(new LongValue[0]);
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
     * Axis ids of any length, filled by readXml or addAxId and written out in full.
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
    private com.belvovio.signature.internal.odf.text.LongValue.Factory axIdAdder;
    private com.belvovio.signature.internal.odf.text.LongValue.Builder axIdAppender;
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
