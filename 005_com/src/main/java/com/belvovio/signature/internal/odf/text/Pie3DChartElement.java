/*
 * Models a chart element with an optional varyColors child, any number of "ser" series, an
 * optional "dLbls" child and an optional "extLst" child. readXml sends each child element, chosen
 * by local name, to the matching child constructor. writeXml emits the children in a fixed order
 * under the "c" prefix. The private add and set methods build or replace children, and
 * initDelegates wraps them in delegate objects that the builder getters hand out. The series list
 * comes from initDefaults and must exist before readXml or addSeries append to it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class Pie3DChartElement extends ElementBase
{
    /**
     * Optional child. Null means absent, and writeXml then writes nothing for it.
     */
    private InvertIfNegativeParser varyColors;

    @Override
    public InvertIfNegativeParser getParagraph()
    {
        return varyColors;
    }

    /**
     * Series in document order. readXml and addSeries append to it, and writeXml emits them in the
     * same order.
     */
    private GenericList<PieSeriesElement> series;

    @Override
    public ElementModel[] getSubElements()
    {
        return series.toArray(new PieSeriesElement[0]);
    }

    private DataLabels2 dataLabels;

    @Override
    public DataLabels2 getFill()
    {
        return dataLabels;
    }

    private ExtensionListElementData2 extensionList;

    @Override
    public ExtensionListBase getStyle()
    {
        return extensionList;
    }

    /**
     * Delegates built in initDelegates, each bound to this instance. Every adder or setter
     * forwards to one of the private methods below, which lets code outside the class create or
     * replace children.
     */
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory seriesAdder;
    private PieSeriesElement.SeriesAdapter seriesAppender;
    private DataLabels2.DelegateFactory dataLabelsAdder;
    private DataLabels2.DelegateBase dataLabelsSetter;
    private ExtensionListBase.Creator extensionListAdder;
    private ExtensionListBase.Setter extensionListSetter;

    /**
     * Refuses a second varyColors child, whether the first came from an earlier call or from
     * readXml. Otherwise it stores a new empty child and returns it.
     */
    private InvertIfNegativeParser addVaryColors()
    {
        if (varyColors != null)
            throw new BaseException("Only one <varyColors> element can be added.");
        return (varyColors = new InvertIfNegativeParser());
    }

    private void setVaryColors(InvertIfNegativeParser varyColors)
    {
    	this.varyColors = varyColors;
    }

    /**
     * Series have no limit. Each call appends one more empty series and returns it for the caller
     * to fill.
     */
    private ElementModel addSeries()
    {
        PieSeriesElement t = new PieSeriesElement();
        series.addItem(t);
        return t;
    }

    /**
     * Like addVaryColors, it throws if a dLbls child is already present, including one set by
     * readXml.
     */
    private DataLabels2 addDataLabels()
    {
        if (dataLabels != null)
            throw new BaseException("Only one <dLbls> element can be added.");
        return (dataLabels = new DataLabels2());
    }

    private ExtensionListBase addExtensionList()
    {
        if (extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");
        return (extensionList = new ExtensionListElementData2());
    }

    private void setExtensionList(ExtensionListBase extensionList)
    {
    	// Because of the cast, only an ExtensionListElementData2 can be stored. Any other
    	// ExtensionListBase subtype throws ClassCastException, and null clears the child.
    	this.extensionList = (ExtensionListElementData2)extensionList;
    }

    /**
     * The switch in readXml depends on these positions: 0 is varyColors, 1 is ser, 2 is dLbls and
     * 3 is extLst.
     */
    private static final NameTable attrNames = new NameTable(
        "varyColors",
        "ser",
        "dLbls",
        "extLst"
    );
    @Override
    protected void readXml(XmlReader reader)
    {
        String qualifiedName = reader.getName();
        parseUnknownAttributes(reader);
        if (reader.isEmptyElement()) 
        	return;
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15 closes this element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), qualifiedName))
                break;
            if (reader.getNodeType() != 1) 
            	continue;
            // Matching uses the local name, so any prefix works: "c:ser" and "ser" both give index
            // 1.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // Direct assignment means a second varyColors in the input replaces the first
                    // instead of throwing as addVaryColors would. dLbls and extLst behave the same
                    // way.
                    varyColors = new InvertIfNegativeParser(reader);
                    break;
                }
                case 1:
                {
                    // Each ser element adds a new entry, so three in the input give three series,
                    // kept in input order.
                    PieSeriesElement t = new PieSeriesElement(reader);
                    series.addItem(t);
                    break;
                }
                case 2:
                {
                    dataLabels = new DataLabels2(reader);
                    break;
                }
                case 3:
                {
                    extensionList = new ExtensionListElementData2(reader);
                    break;
                }
                default:
                {
                    reader.skip();
                    // Unknown children are skipped. skip() already leaves the reader on the next
                    // node, so the next loop test looks at it without calling read().
                    needRead = true;
                    continue;
                }
            }
        }
    }

    /**
     * Reads no attributes. The reader never leaves the element, so readXml's isEmptyElement check
     * still applies to it.
     */
    private void parseUnknownAttributes(XmlReader reader)
    {
    }

    public Pie3DChartElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public Pie3DChartElement()
    {
        resetState();
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate returns a fixed identifier string from getDelegateId and
        // forwards its create or apply call to the matching private method of this instance.
        varyColorsAdder =
            new InvertIfNegativeParser.InvertIfNegativeFactory() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddVaryColorsInternal()";
                }
                @Override
                public InvertIfNegativeParser create()
                {
                    return addVaryColors();
                }
            };
        varyColorsSetter =
            new InvertIfNegativeParser.InvertIfNegativeSetter() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
                }
                @Override
                public void apply(InvertIfNegativeParser obj)
                {
                    setVaryColors(obj);
                }
            };
        seriesAdder =
            new ElementModel.ElementFactory() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddSerInternal()";
                }
                @Override
                public ElementModel createElement()
                {
                    return addSeries();
                }
            };
        // This delegate, like dataLabelsSetter, overrides only getDelegateId and forwards to no
        // method of this class.
        seriesAppender =
            new PieSeriesElement.SeriesAdapter() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
                }
            };
        dataLabelsAdder =
            new DataLabels2.DelegateFactory() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddDLblsInternal()";
                }
                @Override
                public DataLabels2 create()
                {
                    return addDataLabels();
                }
            };
        dataLabelsSetter =
            new DataLabels2.DelegateBase() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
                }
            };
        extensionListAdder =
            new ExtensionListBase.Creator() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddExtLstInternal()";
                }
                @Override
                public ExtensionListBase create()
                {
                    return addExtensionList();
                }
            };
        extensionListSetter =
            new ExtensionListBase.Setter() {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }
                @Override
                public void apply(ExtensionListBase obj)
                {
                    setExtensionList(obj);
                }
            };
    }

    @Override
    protected void initDefaults()
    {
        // Starts a new empty list, so any series held before are dropped.
        series = new GenericList<PieSeriesElement>();
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String paramPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(paramPrefix, elementName, null);
        // Output order is fixed: varyColors, every series, dLbls, then extLst. Each is written
        // with the "c" prefix whatever paramPrefix was, and absent children are simply left out.
        if (varyColors != null)
            varyColors.writeXml("c", writer, "varyColors");
        {
            Iterator<PieSeriesElement> enumerator = series.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    PieSeriesElement item = enumerator.next();
                    item.writeXml("c", writer, "ser");
                }
            }
            finally
            {
                // Runs in finally, so an iterator that implements Disposable is disposed even when
                // writing a series throws.
                if (TypeHelper.isInstance(enumerator, Disposable.class))
                {
                    Disposable enumeratorDisposable = (Disposable)enumerator;
                    enumeratorDisposable.dispose();
                }
            }
        }
        if (dataLabels != null)
            dataLabels.writeXml("c", writer, "dLbls");
        if (extensionList != null)
            extensionList.writeXml("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder()
    {
        return varyColorsAdder;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder()
    {
        return seriesAdder;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder()
    {
        return dataLabelsAdder;
    }

    /**
     * Hands out the extLst setter rather than extensionListAdder, so callers replace the child
     * through setExtensionList instead of creating one through addExtensionList.
     */
    @Override
    public ExtensionListBase.Setter getStyleBuilder()
    {
        return extensionListSetter;
    }
}
