/*
 * Models a radar chart element: a radarStyle value, optional varyColors, any number of ser
 * entries, optional dLbls, axId entries and an optional extLst. readXml sorts each child by its
 * index in CHILD_NAMES into the matching field or list and skips unknown children; writeXml emits
 * them back in one fixed order. Delegates set up in initDelegates let outside code create single
 * children, refusing a second one, or replace them, while the ser factory appends to the list. The
 * lists come from initFields, and radarStyle plus two axId entries come from initRequiredElements.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class RadarChartElementData extends ElementBase
{
    /**
     * writeXml writes this with no null check, so it must be set, by initRequiredElements or by
     * parsing, before writing.
     */
    private IntValue radarStyle;
    private InvertIfNegativeParser varyColors;
    /**
     * Series in document order; when empty, no ser element is written.
     */
    private GenericList<CssValue> sers;
    private DataLabels2 dLbls;
    /**
     * writeXml writes only entries 0 and 1; parsed axId entries are appended to whatever the list
     * already holds.
     */
    private GenericList<LongValue> axIds;
    private ExtensionListElementData2 extLst;
    private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;
    private ElementModel.ElementFactory serFactory;
    private CssValue.Appender serAppender;
    private DataLabels2.DelegateFactory dLblsFactory;
    private DataLabels2.DelegateBase dLblsSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * The case numbers in readXml are indices into this table, so reordering it changes which
     * field each child fills.
     */
    private static final NameTable CHILD_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readNextChild = false;
        while ((readNextChild && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                break;
            }
            readNextChild = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String childName = reader.getLocalName();
            // Single children (radarStyle, varyColors, dLbls, extLst) are overwritten when
            // repeated, so the last occurrence wins; ser and axId accumulate.
            switch (RadarChartElementData.CHILD_NAMES.indexOf(childName))
            {
                case 0:
                {
                    this.radarStyle = new IntValue(reader);
                    break;
                }
                case 1:
                {
                    this.varyColors = new InvertIfNegativeParser(reader);
                    break;
                }
                case 2:
                {
                    final CssValue serE = new CssValue(reader);
                    this.sers.addItem(serE);
                    // Unlike the skip branch, readNextChild stays false after a child parser, so
                    // the loop calls read() before the next check.
                    break;
                }
                case 3:
                {
                    this.dLbls = new DataLabels2(reader);
                    break;
                }
                case 4:
                {
                    final LongValue axIdE = new LongValue(reader);
                    this.axIds.addItem(axIdE);
                    break;
                }
                case 5:
                {
                    this.extLst = new ExtensionListElementData2(reader);
                    break;
                }
                default:
                {
                    // skip moves past the whole unknown subtree; readNextChild then avoids a
                    // second read that would step over the following node.
                    reader.skip();
                    readNextChild = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public RadarChartElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public RadarChartElementData()
    {
        this.resetState();
    }

    @Override
    protected void initFields()
    {
        this.sers = new GenericList<CssValue>();
        this.axIds = new GenericList<LongValue>();
    }

    @Override
    protected void initDelegates()
    {
        this.varyColorsFactory = new InvertIfNegativeParser.InvertIfNegativeFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddVaryColorsInternal()";
            }

            @Override
            public InvertIfNegativeParser create()
            {
                return createVaryColors();
            }
        };
        this.varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser varyColor)
            {
                setVaryColors(varyColor);
            }
        };
        this.serFactory = new ElementModel.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddSerInternal()";
            }

            @Override
            public ElementModel createElement()
            {
                return createSer();
            }
        };
        this.serAppender = new CssValue.Appender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData)";
            }
        };
        this.dLblsFactory = new DataLabels2.DelegateFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddDLblsInternal()";
            }

            @Override
            public DataLabels2 create()
            {
                return createDLbls();
            }
        };
        this.dLblsSetter = new DataLabels2.DelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };
        this.extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return createExtLst();
            }
        };
        this.extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList)
            {
                setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
        this.radarStyle = new IntValue();
        // Two entries are added because writeXml, getFirstShape and getSecondShape read indices 0
        // and 1.
        this.axIds.addItem(new LongValue());
        this.axIds.addItem(new LongValue());
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);
        // Order matters: radarStyle, varyColors, ser, dLbls, the two axId entries and extLst are
        // written in this sequence, each with prefix "c" and its tag name.
        this.radarStyle.writeXml("c", writer, "radarStyle");
        if (this.varyColors != null)
        {
            this.varyColors.writeXml("c", writer, "varyColors");
        }
        Iterator iterator = this.sers.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ((CssValue)iterator.next()).writeXml("c", writer, "ser");
            }
        }
        finally
        {
            // release the enumerator if it holds resources
            if (TypeUtils.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        if (this.dLbls != null)
        {
            this.dLbls.writeXml("c", writer, "dLbls");
        }
        // Takes axIds items 0 and 1 instead of iterating, so entries beyond the second are not
        // written.
        this.getFirstShape().writeXml("c", writer, "axId");
        this.getSecondShape().writeXml("c", writer, "axId");
        if (this.extLst != null)
        {
            this.extLst.writeXml("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Returns the varyColors factory, so creating through it goes to createVaryColors and follows
     * its one-only rule.
     */
    @Override
    public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder()
    {
        return this.varyColorsFactory;
    }

    /**
     * Throws BaseException if varyColors already exists from parsing or an earlier create;
     * otherwise stores and returns a fresh empty one.
     */
    private InvertIfNegativeParser createVaryColors()
    {
        if (this.varyColors != null)
        {
            throw new BaseException("Only one <varyColors> element can be added.");
        }
        return this.varyColors = new InvertIfNegativeParser();
    }

    /**
     * Setter path used by varyColorsSetter; it replaces freely and accepts null, which removes
     * varyColors from the output.
     */
    private void setVaryColors(InvertIfNegativeParser varyColors)
    {
        this.varyColors = varyColors;
    }

    @Override
    public ElementModel.ElementFactory getSubElementBuilder()
    {
        return this.serFactory;
    }

    /**
     * No limit: each call appends one empty series at the end and returns it for the caller to
     * fill.
     */
    private ElementModel createSer()
    {
        final CssValue ser = new CssValue();
        this.sers.addItem(ser);
        return ser;
    }

    @Override
    public DataLabels2.DelegateFactory getFillBuilder()
    {
        return this.dLblsFactory;
    }

    /**
     * Same one-only rule as createVaryColors, applied to dLbls.
     */
    private DataLabels2 createDLbls()
    {
        if (this.dLbls != null)
        {
            throw new BaseException("Only one <dLbls> element can be added.");
        }
        return this.dLbls = new DataLabels2();
    }

    /**
     * Hands out the extLst setter, whose apply calls setExtLst.
     */
    @Override
    public ExtensionListBase.Setter getStyleBuilder()
    {
        return this.extLstSetter;
    }

    private ExtensionListBase createExtLst()
    {
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }

    /**
     * The cast throws ClassCastException for any ExtensionListBase that is not an
     * ExtensionListElementData2; null passes and clears extLst.
     */
    private void setExtLst(ExtensionListBase extLstBase)
    {
        this.extLst = (ExtensionListElementData2)extLstBase;
    }

    @Override
    public IntValue getGeometry()
    {
        return this.radarStyle;
    }

    @Override
    public InvertIfNegativeParser getParagraph()
    {
        return this.varyColors;
    }

    @Override
    public ElementModel[] getSubElements()
    {
        // Returns the series as an array in list order, empty when there are none.
        return this.sers.toArray(new CssValue[0]);
    }

    @Override
    public DataLabels2 getFill()
    {
        return this.dLbls;
    }

    @Override
    public LongValue getFirstShape()
    {
        // Item 0 of axIds is the first axis id written and item 1 the second.
        return this.axIds.get_Item(0);
    }

    @Override
    public LongValue getSecondShape()
    {
        return this.axIds.get_Item(1);
    }

    @Override
    public ExtensionListBase getStyle()
    {
        return this.extLst;
    }

    static
    {
        CHILD_NAMES = new NameTable("radarStyle", "varyColors", "ser", "dLbls", "axId", "extLst");
    }
}
