/*
 * Holds the children of one error-bars element of a chart series, reads them from an XML reader
 * and writes them back in a fixed order. Reading walks the element's children once. It matches
 * each local name against a name table, hands the reader to the matching child type's constructor
 * and skips unknown children. When the element is built in code, callers get creator delegates
 * whose create calls a private add method that allows at most one of each child. For noEndCap,
 * spPr and extLst there are also setter delegates that replace the child outright. writeXml emits
 * a child only when it is present, except errBarType and errValType, which it always writes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.office.slides.pptx.names.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

/**
 * <p>Specifies the properties for the error bars on a series.</p>
 */
public class ErrorBarsElementData extends ElementBase
{
    /**
     * The switch in readXml depends on these positions: index 0 is errDir and index 8 is extLst.
     * Reordering the names here changes which field each child is stored in.
     */
    private static final NameTable childNames = new NameTable("errDir", "errBarType", "errValType", "noEndCap", "plus", "minus", "val", "spPr", "extLst");

    /**
     * <p>Specifies which direction the error bars shall be
     * shown for this a series.</p>
     */
    private IntValueElementData2 errDirElement;

    /**
     * <p>Specifies which end or ends have the drawn error bar.</p>
     */
    private ErrorBarTypeElementData errBarTypeElement;

    /**
     * <p>Specifies how the value shown with each data point
     * is specified.</p>
     */
    private PercentageElementData errValTypeElement;

    /**
     * <p>Specifies whether the error bars have no end cap-style,
     * or whether they have standard cap.</p>
     */
    private InvertIfNegativeParser noEndCapElement;

    /**
     * <p>Specifies the positive values shown for the chosen
     * error bar display.</p>
     */
    private NumDataSource plusElement;

    /**
     * <p>Specifies the negative values shown for the chosen
     * error bar display.</p>
     */
    private NumDataSource minusElement;

    /**
     * <p>Specifies the value of the error bars on a series.</p>
     */
    private DoubleElement valElement;

    /**
     * <p>Specifies the appearance of the error bars.</p>
     */
    private ShapeProperties2 spPrElement;

    /**
     * <p>Specifies the extension list for this error bars entry.</p>
     */
    private ExtensionListElementData2 extLstElement;

    /**
     * The creator and setter delegates for the children are all filled by initDelegates. Each
     * creator calls the matching add method, and the noEndCap, spPr and extLst setters call the
     * matching set method.
     */
    private IntValueElementData2.IntValueElementFactory errDirCreator;

    private IntValueElementData2.IntValueElementHandler errDirSetter;

    private InvertIfNegativeParser.InvertIfNegativeFactory noEndCapCreator;

    private InvertIfNegativeParser.InvertIfNegativeSetter noEndCapSetter;

    private NumDataSource.NumDataSourceFactory plusCreator;

    private NumDataSource.NumDataSourceBase plusSetter;

    private NumDataSource.NumDataSourceFactory minusCreator;

    private NumDataSource.NumDataSourceBase minusSetter;

    private DoubleElement.DoubleElementFactory valCreator;

    private DoubleElement.DoubleElementBase valSetter;

    private ShapeProperties2.ShapePropertiesFactory spPrCreator;

    private ShapeProperties2.ShapePropertiesSetter spPrSetter;

    private ExtensionListBase.Creator extLstCreator;

    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end tag and stop there.
        String rootName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so nothing more is
        // read.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Starts false so that the first pass always calls read, stepping from the start tag to
        // the first child node.
        boolean skipCurrent = false;
        // after a skipped child the reader already stands on the next node
        while (skipCurrent && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), rootName))
            {
                return;
            }
            // Cleared once a node is examined, so that a normal child parse is followed by a fresh
            // read.
            skipCurrent = false;

            // node type 1 is an element
            if (reader.getNodeType() != 1)
            {
                // Any node that is not a start element, such as text or another element's end tag,
                // is passed over.
                continue;
            }

            // Each recognised child replaces its field, so if a child appears twice the later one
            // wins. Unlike the add methods, reading never throws on duplicates.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    errDirElement = new IntValueElementData2(reader);
                    break;
                case 1:
                    errBarTypeElement = new ErrorBarTypeElementData(reader);
                    break;
                case 2:
                    errValTypeElement = new PercentageElementData(reader);
                    break;
                case 3:
                    noEndCapElement = new InvertIfNegativeParser(reader);
                    break;
                case 4:
                    plusElement = new NumDataSource(reader);
                    break;
                case 5:
                    minusElement = new NumDataSource(reader);
                    break;
                case 6:
                    valElement = new DoubleElement(reader);
                    break;
                case 7:
                    spPrElement = new ShapeProperties2(reader);
                    break;
                case 8:
                    extLstElement = new ExtensionListElementData2(reader);
                    break;
                // Unrecognised children are skipped whole. skip leaves the reader on the node
                // after them, which is why the next pass must not read again.
                default:
                    skipCurrent = true;
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Builds the element by parsing from the reader, which must be positioned on the error-bars
     * start tag, since its local name becomes the end-tag marker.
     */
    public ErrorBarsElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    /**
     * Builds the element through resetState, for assembling error bars in code before writing
     * them.
     */
    public ErrorBarsElementData()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    /**
     * Each delegate pairs a getDelegateId string with one private add or set method of this
     * instance, so a delegate always acts on the object that created it.
     */
    @Override
    protected void initDelegates()
    {
        errDirCreator = new IntValueElementData2.IntValueElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddErrDirInternal()";
            }

            @Override
            public IntValueElementData2 create()
            {
                return addErrDir();
            }
        };
        errDirSetter = new IntValueElementData2.IntValueElementHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetErrDirInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrDirElementData)";
            }
        };
        noEndCapCreator = new InvertIfNegativeParser.InvertIfNegativeFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddNoEndCapInternal()";
            }

            @Override
            public InvertIfNegativeParser create()
            {
                return addNoEndCap();
            }
        };
        noEndCapSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetNoEndCapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value)
            {
                setNoEndCap(value);
            }
        };
        plusCreator = new NumDataSource.NumDataSourceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddPlusInternal()";
            }

            @Override
            public NumDataSource create()
            {
                return addPlus();
            }
        };
        plusSetter = new NumDataSource.NumDataSourceBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetPlusInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        minusCreator = new NumDataSource.NumDataSourceFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddMinusInternal()";
            }

            @Override
            public NumDataSource create()
            {
                return addMinus();
            }
        };
        minusSetter = new NumDataSource.NumDataSourceBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetMinusInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
            }
        };
        valCreator = new DoubleElement.DoubleElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddValInternal()";
            }

            @Override
            public DoubleElement create()
            {
                return addVal();
            }
        };
        valSetter = new DoubleElement.DoubleElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };
        spPrCreator = new ShapeProperties2.ShapePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create()
            {
                return addSpPr();
            }
        };
        spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value)
            {
                setSpPr(value);
            }
        };
        extLstCreator = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value)
            {
                setExtLst(value);
            }
        };
    }

    /**
     * errBarType and errValType get default instances here because writeXml writes them without a
     * null check. Every other child stays null until it is read or added.
     */
    @Override
    protected void initChildren()
    {
        errBarTypeElement = new ErrorBarTypeElementData();
        errValTypeElement = new PercentageElementData();
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
    {
        // The element itself uses the caller's prefix and name, while every child is written with
        // the fixed prefix c.
        writer.writeStartElement(nsPrefix, nodeName, null);

        // Children are written in the same order as the name table, and optional ones are left out
        // while null.
        if (errDirElement != null)
        {
            errDirElement.writeXml("c", writer, "errDir");
        }
        errBarTypeElement.writeXml("c", writer, "errBarType");
        errValTypeElement.writeXml("c", writer, "errValType");
        if (noEndCapElement != null)
        {
            noEndCapElement.writeXml("c", writer, "noEndCap");
        }
        if (plusElement != null)
        {
            plusElement.writeXml("c", writer, "plus");
        }
        if (minusElement != null)
        {
            minusElement.writeXml("c", writer, "minus");
        }
        if (valElement != null)
        {
            valElement.writeXml("c", writer, "val");
        }
        if (spPrElement != null)
        {
            spPrElement.writeXml("c", writer, "spPr");
        }
        if (extLstElement != null)
        {
            extLstElement.writeXml("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Callers add errDir through this delegate rather than a public method; its create returns the
     * new child so the caller can fill it in.
     */
    public final IntValueElementData2.IntValueElementFactory getErrDirCreator()
    {
        return errDirCreator;
    }

    /**
     * Every add method below follows this check-then-create pattern: a second call throws
     * BaseException instead of replacing the existing child.
     */
    private IntValueElementData2 addErrDir()
    {
        if (errDirElement != null)
        {
            throw new BaseException("Only one <errDir> element can be added.");
        }
        errDirElement = new IntValueElementData2();
        return errDirElement;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getNoEndCapCreator()
    {
        return noEndCapCreator;
    }

    private InvertIfNegativeParser addNoEndCap()
    {
        if (noEndCapElement != null)
        {
            throw new BaseException("Only one <noEndCap> element can be added.");
        }
        noEndCapElement = new InvertIfNegativeParser();
        return noEndCapElement;
    }

    /**
     * Unlike addNoEndCap, this replaces any existing child without a check and accepts null, which
     * drops noEndCap from the output.
     */
    private void setNoEndCap(InvertIfNegativeParser value)
    {
        noEndCapElement = value;
    }

    public final NumDataSource.NumDataSourceFactory getPlusCreator()
    {
        return plusCreator;
    }

    private NumDataSource addPlus()
    {
        if (plusElement != null)
        {
            throw new BaseException("Only one <plus> element can be added.");
        }
        plusElement = new NumDataSource();
        return plusElement;
    }

    public final NumDataSource.NumDataSourceFactory getMinusCreator()
    {
        return minusCreator;
    }

    private NumDataSource addMinus()
    {
        if (minusElement != null)
        {
            throw new BaseException("Only one <minus> element can be added.");
        }
        minusElement = new NumDataSource();
        return minusElement;
    }

    public final DoubleElement.DoubleElementFactory getValCreator()
    {
        return valCreator;
    }

    private DoubleElement addVal()
    {
        if (valElement != null)
        {
            throw new BaseException("Only one <val> element can be added.");
        }
        valElement = new DoubleElement();
        return valElement;
    }

    public final ShapeProperties2.ShapePropertiesFactory getSpPrCreator()
    {
        return spPrCreator;
    }

    private ShapeProperties2 addSpPr()
    {
        if (spPrElement != null)
        {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        spPrElement = new ShapeProperties2();
        return spPrElement;
    }

    /**
     * Replaces any existing spPr without the one-only check; null drops spPr from the output.
     */
    private void setSpPr(ShapeProperties2 value)
    {
        spPrElement = value;
    }

    /**
     * For extLst this class exposes the setter, not the creator.
     */
    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst()
    {
        if (extLstElement != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLstElement = new ExtensionListElementData2();
        return extLstElement;
    }

    /**
     * The cast requires value to be an ExtensionListElementData2, and any other ExtensionListBase
     * subtype throws ClassCastException. Null passes the cast and removes extLst from the output.
     */
    private void setExtLst(ExtensionListBase value)
    {
        extLstElement = (ExtensionListElementData2)value;
    }

    /**
     * <p>Specifies which direction the error bars shall be
     * shown for this a series.</p>
     */
    public final IntValueElementData2 getErrDir()
    {
        return errDirElement;
    }

    /**
     * <p>Specifies which end or ends have the drawn error bar.</p>
     */
    public final ErrorBarTypeElementData getErrBarType()
    {
        return errBarTypeElement;
    }

    /**
     * <p>Specifies how the value shown with each data point
     * is specified.</p>
     */
    public final PercentageElementData getErrValType()
    {
        return errValTypeElement;
    }

    /**
     * <p>Specifies whether the error bars have no end cap-style,
     * or whether they have standard cap.</p>
     */
    public final InvertIfNegativeParser getNoEndCap()
    {
        return noEndCapElement;
    }

    /**
     * <p>Specifies the negative values shown for the chosen
     * error bar display.</p>
     */
    public final NumDataSource getMinus()
    {
        return minusElement;
    }

    /**
     * <p>Specifies the value of the error bars on a series.</p>
     */
    public final DoubleElement getVal()
    {
        return valElement;
    }

    /**
     * <p>Specifies the appearance of the error bars.</p>
     */
    public final ShapeProperties2 getSpPr()
    {
        return spPrElement;
    }

    /**
     * <p>Specifies the positive values shown for the chosen
     * error bar display.</p>
     */
    public final NumDataSource getPlus()
    {
        return plusElement;
    }

    /**
     * <p>Specifies the extension list for this error bars entry.</p>
     */
    public final ExtensionListBase getExtLst()
    {
        return extLstElement;
    }

    /**
     * Abstract delegate types through which a parent element can expose hooks for holding, setting
     * or creating an ErrorBarsElementData.
     */
    public abstract static class Holder extends Delegate
    {
    }

    public abstract static class Setter extends Delegate
    {
    }

    public abstract static class Creator extends Delegate
    {
        /**
         * Implementations return the error-bars element they create, in the same way this class's
         * creators return their children.
         */
        public abstract ErrorBarsElementData create();
    }
}
