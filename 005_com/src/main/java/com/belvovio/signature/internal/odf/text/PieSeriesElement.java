/*
 * Holds the children of one ser element and converts them to and from XML in the same way as
 * PieChartElement. readXml maps child local names through elementNames to fields; it keeps one
 * object for each single child and appends every dPt to dPts. initRequiredElements creates idx and
 * order up front, and writeXml writes them unconditionally, while the other single children are
 * written only when non-null. Factory delegates from initDelegates reach private add methods that
 * reject a second copy of a single child, and the setter delegates for spPr and extLst replace
 * those fields directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.runtime.NameTable;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class PieSeriesElement extends ElementModel {
    /**
     * idx and order must be non-null when writing. initRequiredElements creates them, and readXml
     * replaces them when the input has them.
     */
    private UnsignedIntValue idx;
    private UnsignedIntValue order;
    /**
     * The remaining single children stay null until read or added, and writeXml omits each null
     * one; dPts may hold any number of entries.
     */
    private StringRefValue tx;
    private ShapeProperties2 spPr;
    private UnsignedIntValue explosion;
    private GenericList<DataPointData> dPts;
    private DataLabels2 dLbls;
    private AxisDataSource cat;
    private NumDataSource val;
    private ExtensionListElementData2 extLst;
    /**
     * Delegates built by initDelegates. Each reports a fixed identifier string, and where it
     * overrides create, createElement, createAxisDataSource or apply it calls one private add or
     * set method of this instance.
     */
    private StringRefValue.Factory txAdder;
    private StringRefValue.Builder txSetter;
    private ShapeProperties2.ShapePropertiesFactory spPrAdder;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private UnsignedIntValue.Creator explosionAdder;
    private UnsignedIntValue.Base explosionSetter;
    private DataPointData.DataPointFactory dPtAdder;
    private DataPointData.DataPointSetterBase dPtSetter;
    private DataLabels2.DelegateFactory dLblsAdder;
    private DataLabels2.DelegateBase dLblsSetter;
    private AxisDataSource.AxisDataSourceFactory catAdder;
    private AxisDataSource.AxisDataSourceBase catSetter;
    private NumDataSource.NumDataSourceFactory valAdder;
    private NumDataSource.NumDataSourceBase valSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * The index of each name selects the readXml switch case: 0 idx, 1 order, 2 tx, 3 spPr, 4
     * explosion, 5 dPt, 6 dLbls, 7 cat, 8 val, 9 extLst.
     */
    private static final NameTable elementNames;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before reading on, so the loop can stop at the end element that carries this
        // same local name.
        String local = reader.getLocalName();
        skipElement(reader);
        // An empty element has no children; no field is touched, and the reader is not moved past
        // this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child elements until the end element (node type 0xF) of this element
        boolean skipped = false;
        // When the previous child was skipped, the reader already sits on the next node, so only
        // end of input is checked. Otherwise read() advances. Reading stops at end of input or at
        // an end element named local, whatever its namespace.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 0xF || !StringUtils.equalsNullSafe(reader.getLocalName(), local))) {
            skipped = false;
            // Only type 1 nodes are dispatched by name; other node types fall through to the next
            // read().
            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A child read here replaces the field's current object, and a repeated
                        // single child keeps only its last occurrence.
                        this.idx = new UnsignedIntValue(reader);
                        break;
                    case 1:
                        this.order = new UnsignedIntValue(reader);
                        break;
                    case 2:
                        this.tx = new StringRefValue(reader);
                        break;
                    case 3:
                        this.spPr = new ShapeProperties2(reader);
                        break;
                    case 4:
                        // explosion shares the UnsignedIntValue type with idx and order; only its
                        // position in elementNames tells the three apart.
                        this.explosion = new UnsignedIntValue(reader);
                        break;
                    case 5:
                        // Every dPt child is appended to dPts in document order, so repeated data
                        // points are all kept.
                        DataPointData dataPoint = new DataPointData(reader);
                        this.dPts.addItem(dataPoint);
                        break;
                    case 6:
                        this.dLbls = new DataLabels2(reader);
                        break;
                    case 7:
                        this.cat = new AxisDataSource(reader);
                        break;
                    case 8:
                        this.val = new NumDataSource(reader);
                        break;
                    case 9:
                        this.extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // Unmatched children are skipped with their whole subtree. The flag keeps
                        // the loop from also calling read(), which would pass over the next
                        // sibling unseen.
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void skipElement(XmlReader reader) {
    }

    public PieSeriesElement(XmlReader reader) {
        readFrom(reader);
    }

    public PieSeriesElement() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // dPts starts empty; readXml and addDPt append to it.
        this.dPts = new GenericList<DataPointData>();
    }

    @Override
    protected void initDelegates() {
        // createElement reaches addTx, which throws once tx exists.
        this.txAdder = new StringRefValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddTxInternal()";
            }

            @Override
            public StringRefValue createElement() {
                return addTx();
            }
        };

        this.txSetter = new StringRefValue.Builder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
            }

        };

        this.spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addSpPr();
            }
        };

        // apply swaps spPr directly through setSpPr, without the check in addSpPr.
        this.spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 shapePr) {
                setSpPr(shapePr);
            }
        };

        this.explosionAdder = new UnsignedIntValue.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddExplosionInternal()";
            }

            @Override
            public UnsignedIntValue create() {
                return addExplosion();
            }
        };

        this.explosionSetter = new UnsignedIntValue.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetExplosionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }

        };

        // create never throws; each call appends a fresh DataPointData through addDPt.
        this.dPtAdder = new DataPointData.DataPointFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddDPtInternal()";
            }

            @Override
            public DataPointData create() {
                return addDPt();
            }
        };

        this.dPtSetter = new DataPointData.DataPointSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
            }

        };

        this.dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };

        this.dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };

        // createAxisDataSource reaches addCat, so only the first call on an element succeeds.
        this.catAdder = new AxisDataSource.AxisDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddCatInternal()";
            }

            @Override
            public AxisDataSource createAxisDataSource() {
                return addCat();
            }
        };

        this.catSetter = new AxisDataSource.AxisDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
            }

        };

        this.valAdder = new NumDataSource.NumDataSourceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddValInternal()";
            }

            @Override
            public NumDataSource create() {
                return addVal();
            }
        };

        this.valSetter = new NumDataSource.NumDataSourceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }

        };

        this.extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };

        // apply replaces extLst through setExtLst, which casts the value to
        // ExtensionListElementData2.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList) {
                setExtLst(extensionList);
            }
        };

    }

    @Override
    protected void initRequiredElements() {
        // Creates the two children that writeXml writes without a null check; every other single
        // child is left null.
        this.idx = new UnsignedIntValue();
        this.order = new UnsignedIntValue();
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String local) {
        // The output order is fixed as idx, order, tx, spPr, explosion, each dPt, dLbls, cat, val,
        // extLst, matching elementNames whatever order the input used.
        writer.writeStartElement(namespace, local, null);
        // No null check: writing needs idx and order to be set, unlike the optional children after
        // them.
        this.idx.writeXml("c", writer, "idx");
        this.order.writeXml("c", writer, "order");
        if (this.tx != null) {
            this.tx.writeXml("c", writer, "tx");
        }

        if (this.spPr != null) {
            this.spPr.writeXml("c", writer, "spPr");
        }

        if (this.explosion != null) {
            this.explosion.writeXml("c", writer, "explosion");
        }

        // The iterator is disposed in the finally block when it implements Disposable, even if
        // writing a data point throws.
        Iterator iterator = this.dPts.getEnumerator();
        try {
            while (iterator.hasNext()) {
                DataPointData element = (DataPointData)iterator.next();
                element.writeXml("c", writer, "dPt");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        if (this.dLbls != null) {
            this.dLbls.writeXml("c", writer, "dLbls");
        }

        if (this.cat != null) {
            this.cat.writeXml("c", writer, "cat");
        }

        if (this.val != null) {
            this.val.writeXml("c", writer, "val");
        }

        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    public StringRefValue.Factory getReflectionBuilder() {
        return txAdder;
    }

    /**
     * On a new series the first call creates tx and returns it; a second call throws BaseException
     * naming <tx>.
     */
    private StringRefValue addTx() {
        if (this.tx != null) {
            throw new BaseException("Only one <tx> element can be added.");
        }

        this.tx = new StringRefValue();
        return this.tx;
    }

    @Override
    public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder() {
        return spPrAdder;
    }

    private ShapeProperties2 addSpPr() {
        if (this.spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }

        this.spPr = new ShapeProperties2();
        return this.spPr;
    }

    /**
     * Replaces spPr unconditionally; passing null drops spPr from the written output.
     */
    private void setSpPr(ShapeProperties2 val) {
        this.spPr = val;
    }

    @Override
    public UnsignedIntValue.Creator getNoteBuilder() {
        return explosionAdder;
    }

    /**
     * Same one-only rule as tx: an existing explosion makes this throw instead of replacing it.
     */
    private UnsignedIntValue addExplosion() {
        if (this.explosion != null) {
            throw new BaseException("Only one <explosion> element can be added.");
        }

        this.explosion = new UnsignedIntValue();
        return this.explosion;
    }

    @Override
    public DataPointData.DataPointFactory getCellsBuilder() {
        return dPtAdder;
    }

    /**
     * No limit: each call appends and returns a new DataPointData, which is later written as its
     * own dPt child in insertion order.
     */
    private DataPointData addDPt() {
        DataPointData dataPoint = new DataPointData();
        this.dPts.addItem(dataPoint);

        return dataPoint;
    }

    @Override
    public DataLabels2.DelegateFactory getCellBuilder() {
        return dLblsAdder;
    }

    private DataLabels2 addDLbls() {
        if (this.dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }

        this.dLbls = new DataLabels2();
        return this.dLbls;
    }

    @Override
    public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder() {
        return catAdder;
    }

    private AxisDataSource addCat() {
        if (this.cat != null) {
            throw new BaseException("Only one <cat> element can be added.");
        }

        this.cat = new AxisDataSource();
        return this.cat;
    }

    @Override
    public NumDataSource.NumDataSourceFactory getParagraphBuilder() {
        // Hands out the factory whose create runs addVal, the only guarded way here to create val.
        return valAdder;
    }

    private NumDataSource addVal() {
        if (this.val != null) {
            throw new BaseException("Only one <val> element can be added.");
        }

        this.val = new NumDataSource();
        return this.val;
    }

    /**
     * Two accessors expose extLst: getShadowBuilder gives the factory that creates it, and getGlow
     * gives the setter that replaces it.
     */
    @Override
    public ExtensionListBase.Creator getShadowBuilder() {
        return extLstAdder;
    }

    @Override
    public ExtensionListBase.Setter getGlow() {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase val) {
        // The cast accepts null but throws ClassCastException for any other ExtensionListBase
        // subtype.
        this.extLst = (ExtensionListElementData2)val;
    }

    /**
     * Returns idx; getSecondaryFill below returns order.
     */
    @Override
    public UnsignedIntValue getPrimaryFill() {
        return this.idx;
    }

    @Override
    public UnsignedIntValue getSecondaryFill() {
        return this.order;
    }

    @Override
    public StringRefValue getReflection() {
        return this.tx;
    }

    @Override
    public ShapeProperties2 getLineStyle() {
        return this.spPr;
    }

    @Override
    public UnsignedIntValue getNote() {
        return this.explosion;
    }

    @Override
    public DataPointData[] getCells() {
        // Returns the data points in their stored order as a DataPointData array.
        return dPts.toArray(new DataPointData[0]);
    }

    @Override
    public DataLabels2 getCell() {
        return this.dLbls;
    }

    @Override
    public AxisDataSource getTextBox() {
        return this.cat;
    }

    @Override
    public NumDataSource getParagraph() {
        return this.val;
    }

    @Override
    public ExtensionListBase getShadow() {
        return this.extLst;
    }

    /**
     * Delegate subtype with no members of its own; PieChartElement builds its serAdapter from it.
     */
    public abstract static class SeriesAdapter extends Delegate {
    }

    static {
        // Reordering these names would change which field each child lands in, because readXml
        // switches on their indexes.
        elementNames = new NameTable("idx", "order", "tx", "spPr", "explosion", "dPt", "dLbls", "cat", "val", "extLst");
    }
}
