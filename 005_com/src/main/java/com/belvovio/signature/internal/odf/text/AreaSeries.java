/*
 * Models an XML element whose children are idx, order, tx, spPr, pictureOptions, dPt, dLbls,
 * trendline, errBars, cat, val and extLst, and moves them between an XmlReader, fields and an
 * XmlWriter. readXml fills the single-valued fields and three lists as children arrive, and
 * writeXml emits them again under the c prefix in a fixed order. Delegate objects built in
 * initDelegates let outside code create or replace children through private add and set methods.
 * Each add method for a single-valued child refuses a second copy, while the list adders always
 * append. The two constructors hand off to the inherited readFrom or resetState.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.TypeHelper;

public class AreaSeries extends ElementModel
{
	/**
	 * Holds the idx child. initDefaults creates it and writeXml writes it without a null check, so
	 * it is expected to be non-null when writing.
	 */
	private UnsignedIntValue index;
	/**
	 * Holds the order child and is handled like index: it is defaulted in initDefaults and always
	 * written.
	 */
	private UnsignedIntValue order;
	private StringRefValue tx;
	private ShapeProperties2 spPr;
	private EmptyChartElement2 pictureOptions;
	/**
	 * Repeated dPt children in the order they were read or added. Both readXml and addDPt append
	 * here, so the list must already exist, which initCollections provides.
	 */
	private GenericList<DataPointData> dPtList;
	private DataLabels2 dLbls;
	private GenericList<TrendlineElement> trendlineList;
	private GenericList<ErrorBarsElementData> errBarsList;
	private AxisDataSource cat;
	private NumDataSource val;
	private ExtensionListElementData2 extLst;

	/**
	 * Adder and setter delegate pairs, one pair per child, built in initDelegates and handed out
	 * by the builder getters. Where an adder overrides a create method, it forwards to the
	 * matching private add method.
	 */
	private StringRefValue.Factory txAdder;
	private StringRefValue.Builder txSetter;
	private ShapeProperties2.ShapePropertiesFactory spPrAdder;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private XmlBackedNamespaces.Factory pictureOptionsAdder;
	private XmlBackedNamespaces.Applier pictureOptionsSetter;
	private DataPointData.DataPointFactory dPtAdder;
	private DataPointData.DataPointSetterBase dPtAppender;
	private DataLabels2.DelegateFactory dLblsAdder;
	private DataLabels2.DelegateBase dLblsSetter;
	private TrendlineElement.ElementFactory trendlineAdder;
	private TrendlineElement.ElementHandler trendlineAppender;
	private ErrorBarsElementData.Creator errBarsAdder;
	private ErrorBarsElementData.Holder errBarsAppender;
	private AxisDataSource.AxisDataSourceFactory catAdder;
	private AxisDataSource.AxisDataSourceBase catSetter;
	private NumDataSource.NumDataSourceFactory valAdder;
	private NumDataSource.NumDataSourceBase valSetter;
	private ExtensionListBase.Creator extLstAdder;
	private ExtensionListBase.Setter extLstSetter;
	/**
	 * Maps a child's local name to its switch index in readXml, from idx at 0 through extLst at
	 * 11. A name not in this table falls to the default branch and is skipped.
	 */
	private static final NameTable childNames = new NameTable("idx", "order", "tx", "spPr", "pictureOptions", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the loop so that reading stops at the end tag with this same local name,
		// not at the end tag of some nested child.
		String startName = reader.getLocalName();
		skipStart(reader);
		// A self-closing element has no children and no end tag, so continuing would read into the
		// following sibling nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// true when the reader already stands on the next node and must not read again
		boolean finish = false;
		// node type 1 is an element start, 15 is an element end
		while ((finish && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			// Cleared first so that only a branch below can ask the next pass to skip its read.
			finish = false;
			if (reader.getNodeType() == 1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated single-valued child replaces the earlier one, so with two idx
						// children the second one wins.
						index = new UnsignedIntValue(reader);
						break;
					case 1:
						order = new UnsignedIntValue(reader);
						break;
					case 2:
						tx = new StringRefValue(reader);
						break;
					case 3:
						spPr = new ShapeProperties2(reader);
						break;
					case 4:
						pictureOptions = new EmptyChartElement2(reader);
						// After pictureOptions the loop uses the node the reader now stands on
						// instead of reading another, so that node is not passed over.
						finish = true;
						break;
					case 5:
					{
						DataPointData dPt = new DataPointData(reader);
						// Repeated dPt children accumulate in document order instead of replacing
						// each other. trendline and errBars below work the same way.
						dPtList.addItem(dPt);
						break;
					}
					case 6:
						dLbls = new DataLabels2(reader);
						break;
					case 7:
					{
						TrendlineElement trendline = new TrendlineElement(reader);
						trendlineList.addItem(trendline);
						break;
					}
					case 8:
					{
						ErrorBarsElementData errBars = new ErrorBarsElementData(reader);
						errBarsList.addItem(errBars);
						break;
					}
					case 9:
						cat = new AxisDataSource(reader);
						break;
					case 10:
						val = new NumDataSource(reader);
						break;
					case 11:
						extLst = new ExtensionListElementData2(reader);
						break;
					default:
						// An unknown child is skipped whole, nested content included. finish then
						// stops the loop from reading past the node that skip leaves the reader
						// on.
						reader.skip();
						finish = true;
						break;
				}
			}
		}
	}

	private void skipStart(XmlReader reader)
	{
	}

	public AreaSeries(XmlReader reader)
	{
		// Builds the element from the reader's current element via the inherited readFrom.
		readFrom(reader);
	}

	public AreaSeries()
	{
		// Starts from an empty state via the inherited resetState. Children are then supplied
		// through the delegates or setters.
		resetState();
	}

	@Override
	protected void initCollections()
	{
		dPtList = new GenericList<DataPointData>();
		trendlineList = new GenericList<TrendlineElement>();
		errBarsList = new GenericList<ErrorBarsElementData>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate reports a fixed identifier string from getDelegateId. Where it overrides a
		// create or apply method, it forwards to this instance's private add or set method, so
		// callers using a delegate get the same single-copy checks as direct callers.
		txAdder = new StringRefValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddTxInternal()";
			}

			@Override
			public StringRefValue createElement()
			{
				return AreaSeries.this.addTx();
			}
		};
		txSetter = new StringRefValue.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
			}
		};
		spPrAdder = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 createShapeProperties()
			{
				return AreaSeries.this.addSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void applyShapeProperties(ShapeProperties2 value)
			{
				AreaSeries.this.setSpPr(value);
			}
		};
		pictureOptionsAdder = new XmlBackedNamespaces.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddPictureOptionsInternal()";
			}

			@Override
			public XmlBackedNamespaces createPictureOptions()
			{
				return AreaSeries.this.addPictureOptions();
			}
		};
		pictureOptionsSetter = new XmlBackedNamespaces.Applier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)";
			}

			@Override
			public void applyPictureOptions(XmlBackedNamespaces value)
			{
				AreaSeries.this.setPictureOptions(value);
			}
		};
		dPtAdder = new DataPointData.DataPointFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddDPtInternal()";
			}

			@Override
			public DataPointData createDataPoint()
			{
				return AreaSeries.this.addDPt();
			}
		};
		dPtAppender = new DataPointData.DataPointSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";
			}
		};
		dLblsAdder = new DataLabels2.DelegateFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddDLblsInternal()";
			}

			@Override
			public DataLabels2 createDataLabels()
			{
				return AreaSeries.this.addDLbls();
			}
		};
		dLblsSetter = new DataLabels2.DelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		trendlineAdder = new TrendlineElement.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddTrendlineInternal()";
			}

			@Override
			public TrendlineElement createTrendline()
			{
				return AreaSeries.this.addTrendline();
			}
		};
		trendlineAppender = new TrendlineElement.ElementHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";
			}
		};
		errBarsAdder = new ErrorBarsElementData.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddErrBarsInternal()";
			}

			@Override
			public ErrorBarsElementData createErrorBars()
			{
				return AreaSeries.this.addErrBars();
			}
		};
		errBarsAppender = new ErrorBarsElementData.Holder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";
			}
		};
		catAdder = new AxisDataSource.AxisDataSourceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddCatInternal()";
			}

			@Override
			public AxisDataSource createAxisDataSource()
			{
				return AreaSeries.this.addCat();
			}
		};
		catSetter = new AxisDataSource.AxisDataSourceBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
			}
		};
		valAdder = new NumDataSource.NumDataSourceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddValInternal()";
			}

			@Override
			public NumDataSource createNumDataSource()
			{
				return AreaSeries.this.addVal();
			}
		};
		valSetter = new NumDataSource.NumDataSourceBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
			}
		};
		extLstAdder = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase createExtensionList()
			{
				return AreaSeries.this.addExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase value)
			{
				AreaSeries.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void initDefaults()
	{
		index = new UnsignedIntValue();
		order = new UnsignedIntValue();
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		// Children are written in a fixed order under the c prefix whatever order they were read
		// in. For example, a source with val before cat is written back with cat first.
		writer.writeStartElement(ns, name, null);
		// idx and order are written unconditionally, unlike the optional children that follow,
		// which are skipped when null.
		index.writeXml("c", writer, "idx");
		order.writeXml("c", writer, "order");
		if (tx != null)
		{
			tx.writeXml("c", writer, "tx");
		}
		if (spPr != null)
		{
			spPr.writeXml("c", writer, "spPr");
		}
		if (pictureOptions != null)
		{
			pictureOptions.writeXml("c", writer, "pictureOptions");
		}
		// Each list is walked through its iterator. The iterator is disposed in the finally block
		// if it implements Disposable, even when a child's writeXml throws.
		Iterator iterator = dPtList.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				((DataPointData)iterator.next()).writeXml("c", writer, "dPt");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		if (dLbls != null)
		{
			dLbls.writeXml("c", writer, "dLbls");
		}
		Iterator iterator1 = trendlineList.getIterator();
		try
		{
			while (iterator1.hasNext())
			{
				((TrendlineElement)iterator1.next()).writeXml("c", writer, "trendline");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator1, Disposable.class))
			{
				((Disposable)iterator1).dispose();
			}
		}
		Iterator iterator2 = errBarsList.getIterator();
		try
		{
			while (iterator2.hasNext())
			{
				((ErrorBarsElementData)iterator2.next()).writeXml("c", writer, "errBars");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator2, Disposable.class))
			{
				((Disposable)iterator2).dispose();
			}
		}
		if (cat != null)
		{
			cat.writeXml("c", writer, "cat");
		}
		if (val != null)
		{
			val.writeXml("c", writer, "val");
		}
		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}
		// Closes the element opened at the top, so every child write above must have finished
		// before it.
		writer.writeEndElement();
	}

	@Override
	public StringRefValue.Factory getReflectionBuilder()
	{
		return txAdder;
	}

	/**
	 * Creates the tx child on demand. A second call throws BaseException rather than replacing it,
	 * whereas readXml simply overwrites a repeated tx.
	 */
	private StringRefValue addTx()
	{
		if (tx != null)
		{
			throw new BaseException("Only one <tx> element can be added.");
		}
		tx = new StringRefValue();
		return tx;
	}

	@Override
	public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder()
	{
		return spPrAdder;
	}

	private ShapeProperties2 addSpPr()
	{
		if (spPr != null)
		{
			throw new BaseException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	/**
	 * Replaces spPr without any single-copy check. Passing null removes the child from later
	 * output.
	 */
	private void setSpPr(ShapeProperties2 value)
	{
		spPr = value;
	}

	@Override
	public XmlBackedNamespaces.Applier getBorderBuilder()
	{
		return pictureOptionsSetter;
	}

	private XmlBackedNamespaces addPictureOptions()
	{
		if (pictureOptions != null)
		{
			throw new BaseException("Only one <pictureOptions> element can be added.");
		}
		pictureOptions = new EmptyChartElement2();
		return pictureOptions;
	}

	/**
	 * The cast accepts only EmptyChartElement2 values; any other XmlBackedNamespaces fails with
	 * ClassCastException. Null passes the cast and drops the child from output.
	 */
	private void setPictureOptions(XmlBackedNamespaces value)
	{
		pictureOptions = (EmptyChartElement2)value;
	}

	@Override
	public DataPointData.DataPointFactory getCellsBuilder()
	{
		return dPtAdder;
	}

	/**
	 * List children have no limit: each call appends a new empty dPt and returns it for the caller
	 * to fill in.
	 */
	private DataPointData addDPt()
	{
		DataPointData result = new DataPointData();
		dPtList.addItem(result);
		return result;
	}

	@Override
	public DataLabels2.DelegateFactory getCellBuilder()
	{
		return dLblsAdder;
	}

	private DataLabels2 addDLbls()
	{
		if (dLbls != null)
		{
			throw new BaseException("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabels2();
		return dLbls;
	}

	@Override
	public TrendlineElement.ElementFactory getRowsBuilder()
	{
		return trendlineAdder;
	}

	/**
	 * Like addDPt, each call appends a fresh trendline to the end of the list.
	 */
	private TrendlineElement addTrendline()
	{
		TrendlineElement trendline = new TrendlineElement();
		trendlineList.addItem(trendline);
		return trendline;
	}

	@Override
	public ErrorBarsElementData.Creator getFrameBuilder()
	{
		return errBarsAdder;
	}

	private ErrorBarsElementData addErrBars()
	{
		ErrorBarsElementData result = new ErrorBarsElementData();
		errBarsList.addItem(result);
		return result;
	}

	@Override
	public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder()
	{
		return catAdder;
	}

	private AxisDataSource addCat()
	{
		if (cat != null)
		{
			throw new BaseException("Only one <cat> element can be added.");
		}
		cat = new AxisDataSource();
		return cat;
	}

	@Override
	public NumDataSource.NumDataSourceFactory getParagraphBuilder()
	{
		return valAdder;
	}

	private NumDataSource addVal()
	{
		if (val != null)
		{
			throw new BaseException("Only one <val> element can be added.");
		}
		val = new NumDataSource();
		return val;
	}

	@Override
	public ExtensionListBase.Creator getShadowBuilder()
	{
		return extLstAdder;
	}

	@Override
	public ExtensionListBase.Setter getGlow()
	{
		return extLstSetter;
	}

	private ExtensionListBase addExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}

	private void setExtLst(ExtensionListBase value)
	{
		// As with setPictureOptions, the cast admits only ExtensionListElementData2 or null.
		extLst = (ExtensionListElementData2)value;
	}

	@Override
	public UnsignedIntValue getPrimaryFill()
	{
		// Returns the idx child.
		return index;
	}

	@Override
	public UnsignedIntValue getSecondaryFill()
	{
		// Returns the order child.
		return order;
	}

	@Override
	public StringRefValue getReflection()
	{
		return tx;
	}

	@Override
	public ShapeProperties2 getLineStyle()
	{
		return spPr;
	}

	@Override
	public EmptyChartElement2 getBorder()
	{
		return pictureOptions;
	}

	@Override
	public DataPointData[] getCells()
	{
		// Returns the dPt children as an array in list order. An empty list gives a zero-length
		// array.
		return dPtList.toArray(new DataPointData[0]);
	}

	@Override
	public DataLabels2 getCell()
	{
		return dLbls;
	}

	@Override
	public TrendlineElement[] getRows()
	{
		return trendlineList.toArray(new TrendlineElement[0]);
	}

	@Override
	public ErrorBarsElementData[] getFrames()
	{
		return errBarsList.toArray(new ErrorBarsElementData[0]);
	}

	@Override
	public AxisDataSource getTextBox()
	{
		return cat;
	}

	@Override
	public NumDataSource getParagraph()
	{
		return val;
	}

	@Override
	public ExtensionListBase getShadow()
	{
		return extLst;
	}

	public abstract static class AreaSeriesDelegate extends Delegate
	{
	}
}
