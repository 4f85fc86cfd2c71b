/*
 * Holds the children of a pie chart element and converts them to and from XML. readXml walks the
 * child elements once and maps each local name through elementNames to a field. varyColors, dLbls,
 * firstSliceAng and extLst each keep one object, and a repeated child keeps only the last one
 * read, while every ser child is appended to series. Outside parsing, callers use the delegates
 * built in initDelegates; their create methods reach private add methods that refuse a second copy
 * of a single child. writeXml emits the children in a fixed order under the prefix "c" and leaves
 * out each single child that is null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.runtime.NameTable;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class PieChartElement extends ElementBase {
    /**
     * The single-child fields below stay null, and series stays empty, until readXml or an add
     * method fills them; writeXml omits each null one.
     */
    private InvertIfNegativeParser varyColors;
    private GenericList<PieSeriesElement> series;
    private DataLabels2 dLbls;
    private EnumValueElementData firstSliceAng;
    private ExtensionListElementData2 extLst;
    /**
     * Delegates built by initDelegates. Each reports a fixed identifier string through
     * getDelegateId, and where it overrides create, createElement or apply it calls one private
     * add or set method of this instance.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory serAdder;
    private PieSeriesElement.SeriesAdapter serAdapter;
    private DataLabels2.DelegateFactory dLblsAdder;
    private DataLabels2.DelegateBase dLblsSetter;
    private EnumValueElementData.EnumValueElementFactory firstSliceAngAdder;
    private EnumValueElementData.EnumValueElementHandler firstSliceAngSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Maps child local names to the readXml switch cases: 0 varyColors, 1 ser, 2 dLbls, 3
     * firstSliceAng, 4 extLst. Reordering these names would route children into the wrong fields.
     */
    private static final NameTable elementNames;

    @Override
    protected void readXml(XmlReader reader) {
        // The local name is captured before reading further, so that the loop can recognise the
        // end tag of this element among its children.
        String local = reader.getLocalName();
        skipElement(reader);
        // An empty element has no children to read, so returning here keeps the fields as they are
        // and avoids reading on into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child elements until the end element (node type 0xF) of this element
        boolean skipped = false;
        // After reader.skip() the reader already stands on the next node, so the skipped flag
        // suppresses another read() and only checks for end of input. Otherwise read() advances.
        // The loop stops when input runs out or at an end element whose local name equals local;
        // only the local name is compared, not the namespace.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 0xF || !StringUtils.equalsNullSafe(reader.getLocalName(), local))) {
            skipped = false;
            // Only nodes of type 1 are dispatched by name; any other node type is passed over by
            // the next read().
            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated single child overwrites the field, so for two varyColors
                        // children the second one is kept.
                        this.varyColors = new InvertIfNegativeParser(reader);
                        break;
                    case 1:
                        // Unlike the single children, every ser child is kept, appended to series
                        // in document order.
                        PieSeriesElement element = new PieSeriesElement(reader);
                        this.series.addItem(element);
                        break;
                    case 2:
                        this.dLbls = new DataLabels2(reader);
                        break;
                    case 3:
                        this.firstSliceAng = new EnumValueElementData(reader);
                        break;
                    case 4:
                        this.extLst = new ExtensionListElementData2(reader);
                        break;
                    default:
                        // Children with a name that maps to no case are skipped whole, along with
                        // their descendants. Setting skipped keeps the loop condition from calling
                        // read() as well, which would step over the sibling that follows.
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void skipElement(XmlReader reader) {
    }

    public PieChartElement(XmlReader reader) {
        readFrom(reader);
    }

    public PieChartElement() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // series starts empty; readXml and addSer are the code here that append to it.
        this.series = new GenericList<PieSeriesElement>();
    }

    @Override
    protected void initDelegates() {
        // create reaches addVaryColors, so on one element a second create call throws
        // BaseException.
        this.varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return addVaryColors();
            }
        };

        this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser varyColors) {
                setVaryColors(varyColors);
            }
        };

        // Unlike the single-child factories, createElement here never throws; each call appends a
        // new series through addSer.
        this.serAdder = new ElementModel.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement() {
                return addSer();
            }
        };

        this.serAdapter = new PieSeriesElement.SeriesAdapter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
            }
        };

        this.dLblsAdder = new DataLabels2.DelegateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create() {
                return addDLbls();
            }
        };

        this.dLblsSetter = new DataLabels2.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };

        this.firstSliceAngAdder = new EnumValueElementData.EnumValueElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddFirstSliceAngInternal()";
            }

            @Override
            public EnumValueElementData create() {
                return addFirstSliceAng();
            }
        };

        this.firstSliceAngSetter = new EnumValueElementData.EnumValueElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetFirstSliceAngInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_FirstSliceAngElementData)";
            }

        };


        this.extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };

        // apply replaces extLst directly through setExtLst, without the one-only check in
        // addExtLst.
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList) {
                setExtLst(extensionList);
            }
        };

    }

    /**
     * Nothing is created here, so a freshly constructed element has every single child null and
     * writes only its own start and end tags.
     */
    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String local) {
        // Children are written in elementNames order whatever order they were read in, so a read
        // followed by a write can reorder them. Each child is written with prefix c and its own
        // local name.
        writer.writeStartElement(namespace, local, null);
        if (this.varyColors != null) {
            this.varyColors.writeXml("c", writer, "varyColors");
        }

        // The iterator is disposed in the finally block when it implements Disposable, even if
        // writing a series throws.
        Iterator iterator = this.series.getEnumerator();
        try {
            while (iterator.hasNext()) {
                PieSeriesElement element = (PieSeriesElement)iterator.next();
                element.writeXml("c", writer, "ser");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        if (this.dLbls != null) {
            this.dLbls.writeXml("c", writer, "dLbls");
        }

        if (this.firstSliceAng != null) {
            this.firstSliceAng.writeXml("c", writer, "firstSliceAng");
        }

        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder() {
        // Hands out the factory whose create runs addVaryColors.
        return varyColorsAdder;
    }

    private InvertIfNegativeParser addVaryColors() {
        // Keeps at most one varyColors. The first call returns a fresh InvertIfNegativeParser; a
        // second call throws BaseException with the message naming <varyColors>.
        if (this.varyColors != null) {
            throw new BaseException("Only one <varyColors> element can be added.");
        }

        this.varyColors = new InvertIfNegativeParser();
        return this.varyColors;
    }

    /**
     * No guard here: the value replaces any existing one, and null removes varyColors from the
     * written output.
     */
    private void setVaryColors(InvertIfNegativeParser val) {
        this.varyColors = val;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder() {
        return serAdder;
    }

    /**
     * Series have no limit. Each call creates, appends and returns a new PieSeriesElement, which
     * writeXml later emits as a ser child in insertion order.
     */
    private ElementModel addSer() {
        PieSeriesElement element = new PieSeriesElement();
        this.series.addItem(element);

        return element;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder() {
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
    public EnumValueElementData.EnumValueElementFactory getHyperlinkBuilder() {
        return firstSliceAngAdder;
    }

    private EnumValueElementData addFirstSliceAng() {
        if (this.firstSliceAng != null) {
            throw new BaseException("Only one <firstSliceAng> element can be added.");
        }
        this.firstSliceAng = new EnumValueElementData();
        return this.firstSliceAng;
    }

    @Override
    public ExtensionListBase.Setter getStyleBuilder() {
        // Returns the setter delegate, whose apply replaces extLst.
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
        // The cast accepts null but throws ClassCastException for any ExtensionListBase that is
        // not an ExtensionListElementData2.
        this.extLst = (ExtensionListElementData2)val;
    }

    @Override
    public InvertIfNegativeParser getParagraph() {
        return this.varyColors;
    }

    @Override
    public ElementModel[] getSubElements() {
        // Returns the series in their stored order as an array typed for ElementModel callers.
        return series.toArray(new PieSeriesElement[0]);
    }

    @Override
    public DataLabels2 getFill() {
        return this.dLbls;
    }

    @Override
    public EnumValueElementData getHyperlink() {
        return this.firstSliceAng;
    }

    @Override
    public ExtensionListBase getStyle() {
        return this.extLst;
    }

    static {
        // The position of each name is the case number that the readXml switch depends on.
        elementNames = new NameTable("varyColors", "ser", "dLbls", "firstSliceAng", "extLst");
    }
}
