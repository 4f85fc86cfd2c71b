/*
 * Holds the children of an element written as scatterStyle, varyColors, a list of ser series,
 * dLbls, axId values and extLst, and converts them between XML and object form. readXml dispatches
 * each child element by name, replacing single children and appending ser and axId entries.
 * writeXml emits them in a fixed order with prefix "c", writing scatterStyle without a null check
 * and exactly the first two axId entries, both of which initDefaults supplies. Factory objects
 * from initDelegates reach private create methods; those for single children refuse a second
 * instance, while createSer appends without limit.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class ScatterChartParser extends ElementBase {
    private ScatterStyleElement scatterStyle;
    private InvertIfNegativeParser varyColors;
    /**
     * Series in document order; each <ser> read from XML and each createSer call appends one.
     */
    private GenericList<ScatterSeriesElement> sers;
    private DataLabels2 dLbls;
    /**
     * Only entries 0 and 1 are written back or returned by getFirstShape and getSecondShape.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    /**
     * serAppender and dLblsSetter report only an identifier, while serAdder and dLblsAdder create
     * and store children.
     */
    private ElementModel.ElementFactory serAdder;
    private ScatterSeriesElement.ScatterSeriesAppender serAppender;
    private DataLabels2.DelegateFactory dLblsAdder;
    private DataLabels2.DelegateBase dLblsSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Maps child local names to the switch indices 0 to 5 in readXml; any other result falls to
     * the default branch.
     */
    private static final NameTable CHILD_NAMES = new NameTable("scatterStyle", "varyColors", "ser", "dLbls", "axId", "extLst");


    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at the end tag carrying this element's own local name.
        String string = reader.getLocalName();
        consumeStart(reader);
        // A self-closing element has no children and no end tag of its own, so the method returns
        // before reading.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean test = false;
        // After a skip the reader already stands on the next node; node type 15 is an end element, 1 an element.
        while (test && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 && com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), string)) {
                break;
            }
            test = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    scatterStyle = new ScatterStyleElement(reader);
                }
                break;
                case 1: {
                    // A repeated <varyColors> replaces the earlier one, with no exception.
                    varyColors = new InvertIfNegativeParser(reader);
                }
                break;
                case 2: {
                    // Each <ser> becomes a new list entry, and nothing limits how many there are.
                    ScatterSeriesElement series = new ScatterSeriesElement(reader);
                    sers.addItem(series);
                }
                break;
                case 3: {
                    dLbls = new DataLabels2(reader);
                }
                break;
                case 4: {
                    // axId values are appended in document order; writeXml only ever emits the
                    // first two entries of the list.
                    LongValue value = new LongValue(reader);
                    axIds.addItem(value);
                }
                break;
                case 5: {
                    extLst = new ExtensionListElementData2(reader);
                }
                break;
                // Unknown children are skipped whole and not stored, so writeXml never emits them
                // again.
                default: {
                    reader.skip();
                    test = true;
                }
            }
        }
    }

    private void consumeStart(XmlReader reader) {
    }

    public ScatterChartParser(final XmlReader reader) {
        readFrom(reader);
    }

    public ScatterChartParser() {
        resetState();
    }

    /**
     * readXml and initDefaults call addItem on these lists, so this must run before either.
     */
    @Override
    protected void initCollections() {
        sers = new GenericList<ScatterSeriesElement>();
        axIds = new GenericList<LongValue>();
    }

    /**
     * Each anonymous object reports a fixed identifier; varyColorsSetter and extLstSetter forward
     * apply to the private setters, and the adders call the private create methods.
     */
    @Override
    protected void initDelegates() {
        varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return createVaryColors();
            }
        };
        varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(final InvertIfNegativeParser value) {
                setVaryColors(value);
            }
        };
        serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return createSer();
            }
        };
        serAppender = new ScatterSeriesElement.ScatterSeriesAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterSerElementData)";
            }
        };
        dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return createDLbls();
            }
        };
        dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return ScatterChartParser.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScatterChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * writeXml dereferences scatterStyle and reads axIds entries 0 and 1, which these defaults
     * provide for an instance built without XML.
     */
    @Override
    protected void initDefaults() {
        scatterStyle = new ScatterStyleElement();
        axIds.addItem(new LongValue());
        axIds.addItem(new LongValue());
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        // Written whether or not it was set explicitly, since there is no null check on
        // scatterStyle.
        scatterStyle.writeXml("c", writer, "scatterStyle");
        if (varyColors != null) {
            varyColors.writeXml("c", writer, "varyColors");
        }
        // The finally block disposes the iterator when it is Disposable, even if writing a series
        // throws.
        final Iterator<ScatterSeriesElement> iterator = sers.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ScatterSeriesElement next = iterator.next();
                next.writeXml("c", writer, "ser");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                final Disposable disposable = (Disposable) iterator;
                disposable.dispose();
            }
        }
        if (dLbls != null) {
            dLbls.writeXml("c", writer, "dLbls");
        }
        // Exactly two axId elements are written, taken from list entries 0 and 1, after the series
        // and dLbls.
        getFirstShape().writeXml("c", writer, "axId");
        getSecondShape().writeXml("c", writer, "axId");
        if (extLst != null) {
            extLst.writeXml("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Exposes the varyColors factory under the inherited method name; its create() throws if
     * varyColors is already set.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        return varyColorsAdder;
    }

    private InvertIfNegativeParser createVaryColors() {
        if (this.varyColors != null) {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        return this.varyColors = new InvertIfNegativeParser();
    }

    /**
     * Replaces varyColors directly, with no one-instance check, and accepts null.
     */
    private void setVaryColors(final InvertIfNegativeParser varyColors) {
        this.varyColors = varyColors;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return serAdder;
    }

    /**
     * Appends before returning, so the caller fills in a series that already belongs to sers; for
     * example, three calls leave three entries for getSubElements.
     */
    private ElementModel createSer() {
        ScatterSeriesElement series = new ScatterSeriesElement();
        sers.addItem(series);
        return series;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
        return dLblsAdder;
    }

    /**
     * Throws if dLbls is already present, whether it came from readXml or an earlier call.
     */
    private DataLabels2 createDLbls() {
        if (this.dLbls != null) {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        return this.dLbls = new DataLabels2();
    }

    /**
     * Hands out the extLst setter, whose apply goes to setExtLst rather than to createExtLst.
     */
    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        return extLstSetter;
    }

    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }

    /**
     * The cast throws ClassCastException for any ExtensionListBase type other than
     * ExtensionListElementData2; null clears extLst.
     */
    private void setExtLst(final ExtensionListBase extLst) {
        this.extLst = (ExtensionListElementData2) extLst;
    }

    @Override
    public ScatterStyleElement getPageSetup() {
        return scatterStyle;
    }

    @Override
    public InvertIfNegativeParser getParagraph() {
        return varyColors;
    }

    /**
     * Returns the series as an ElementModel array in insertion order.
     */
    @Override
    public ElementModel[] getSubElements() {
        return sers.toArray(new ScatterSeriesElement[0]);
    }

    @Override
    public DataLabels2 getFill() {
        return dLbls;
    }

    /**
     * Reads entry 0 of axIds, which initDefaults supplies on a fresh instance.
     */
    @Override
    public LongValue getFirstShape() {
        return axIds.get_Item(0);
    }

    @Override
    public LongValue getSecondShape() {
        return axIds.get_Item(1);
    }

    @Override
    public ExtensionListBase getStyle() {
        return extLst;
    }
}
