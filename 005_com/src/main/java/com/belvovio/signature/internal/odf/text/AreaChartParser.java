/*
 * Holds the children of an area chart element, parses them from an XmlReader and writes them back
 * in a fixed order. Single-valued children sit in fields that stay null until read or added, and
 * ser children build up in a list in document order. axIds is seeded with two empty values by
 * initializeDefaults, and getFirstShape and getSecondShape read index 0 and 1, which are the only
 * axId entries writeXml emits. readXml dispatches each child start element by its index in
 * childNames and replaces a repeated single child. The private add methods, reached through the
 * adders built in initializeDelegates, throw on a second copy of a single-valued child.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.ex.InvalidXmlDocument;

/**
 Represents an element of &lt;c:areaChart&gt; type.
*/
public class AreaChartParser extends ElementBase
{
	/**
	 * Null means absent: writeXml omits this and each other single-valued child field while it is
	 * null.
	 */
	private LayoutTarget grouping ;

	private InvertIfNegativeParser varyColors ;

	/**
	 * Every ser child in the order read or added; initializeCollections must create it before
	 * readXml or addSer append to it.
	 */
	private GenericList<AreaSeries> sers ;

	private DataLabels2 dLbls ;

	private ChartLinesElementData dropLines ;

	/**
	 * Seeded with two entries by initializeDefaults; writeXml writes only the entries at index 0
	 * and 1.
	 */
	private GenericList<LongValue> axIds ;

	private ExtensionListElementData2 extLst ;

	private LayoutTarget.LayoutTargetFactory groupingAdder;

	private LayoutTarget.LayoutTargetBase groupingSetter;

	private InvertIfNegativeParser.InvertIfNegativeFactory varyColorsAdder;

	private InvertIfNegativeParser.InvertIfNegativeSetter varyColorsSetter;

	private ElementModel.ElementFactory serAdder;

	private AreaSeries.AreaSeriesBase serAppender;

	private DataLabels2.DelegateFactory dLblsAdder;

	private DataLabels2.DelegateBase dLblsSetter;

	private ChartLinesElementData.ElementFactory dropLinesAdder;

	private ChartLinesElementData.ChildReader dropLinesSetter;

	private CameraStateBase.Creator extLstAdder;

	private CameraStateBase.Setter extLstSetter;

	/**
	 * The index of each name is the case number in readXml, from grouping at 0 to extLst at 6, so
	 * adding or moving a name means renumbering the switch.
	 */
	private final static NameTable childNames = new NameTable("grouping", "varyColors", "ser", "dLbls", "dropLines", "axId", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the reader moves, so the loop ends at the end element with this name
		// rather than at a nested child's end element.
		String sourceElementName = reader.getName();
		readStart(reader);
		// A self-closing element has no children and no end element, so the loop must not run.
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after skip(), which has already moved the reader to the next node
		boolean isEmptyElement = false;
		// node type 15 is an end element, 1 a start element
		while ((isEmptyElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getName(), sourceElementName)))
		{
			// Cleared each pass, so only a skip in the current pass stops the next read() call.
			isEmptyElement = false;
			if (reader.getNodeType() == 1)
			{
				// Matches on the local name, so <c:axId> gives index 5 and appends a LongValue; a
				// name outside the table reaches the default branch.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// A second grouping element here replaces the first without error, unlike
						// addGrouping, which throws.
						grouping = new LayoutTarget(reader);
						break;
					}
					case 1:
					{
						varyColors = new InvertIfNegativeParser(reader);
						break;
					}
					case 2:
					{
						AreaSeries item2 = new AreaSeries(reader);
						sers.addItem(item2);
						break;
					}
					case 3:
					{
						dLbls = new DataLabels2(reader);
						break;
					}
					case 4:
					{
						dropLines = new ChartLinesElementData(reader);
						break;
					}
					case 5:
					{
						// Appended to axIds; writeXml writes back only the entries at index 0 and
						// 1.
						LongValue item6 = new LongValue(reader);
						axIds.addItem(item6);
						break;
					}
					case 6:
					{
						extLst = new ExtensionListElementData2(reader);
						break;
					}
					default:
					{
						// An unknown child is skipped whole, so its descendants are never
						// dispatched as children here.
						reader.skip();
						isEmptyElement = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Empty body: this class reads no attributes from the start tag.
	 */
	private void readStart(XmlReader reader)
	{
	}

	/**
	 * Builds the element by passing the reader to readFrom, inherited from ElementBase.
	 */
	public AreaChartParser(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty element through resetState, inherited from ElementBase.
	 */
	public AreaChartParser()
	{
		resetState();
	}

	@Override
	protected void initializeCollections()
	{
		sers = new GenericList<AreaSeries>();
		axIds = new GenericList<LongValue>();
	}

	@Override
	protected void initializeDelegates()
	{
		// Each delegate returns a fixed identifier string from getDelegateId; the adders forward
		// create to the private add methods, which hold the duplicate checks.
		groupingAdder = new LayoutTarget.LayoutTargetFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddGroupingInternal()";
			}
			
			@Override
			public LayoutTarget create()
			{
				return addGrouping();
			}
		};
		groupingSetter = new LayoutTarget.LayoutTargetBase()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GroupingElementData)";
			}
		};
		varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddVaryColorsInternal()";
			}
			
			@Override
			public InvertIfNegativeParser create()
			{
				return addVaryColors();
			}
		};
		varyColorsSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			
			@Override
			public void apply(InvertIfNegativeParser value)
			{
				// Replaces varyColors outright, with no duplicate check, so null clears it.
				setVaryColors(value);
			}
		};
		serAdder = new ElementModel.ElementFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddSerInternal()";
			}
			
			@Override
			public ElementModel createElement()
			{
				return addSer();
			}
		};
		serAppender = new AreaSeries.AreaSeriesBase()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData)";
			}
		};
		dLblsAdder = new DataLabels2.DelegateFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddDLblsInternal()";
			}
			
			@Override
			public DataLabels2 create()
			{
				return addDLbls();
			}
		};
		dLblsSetter = new DataLabels2.DelegateBase()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		dropLinesAdder = new ChartLinesElementData.ElementFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddDropLinesInternal()";
			}
			
			@Override
			public ChartLinesElementData createElement()
			{
				return addDropLines();
			}
		};
		dropLinesSetter = new ChartLinesElementData.ChildReader()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		extLstAdder = new CameraStateBase.Creator()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddExtLstInternal()";
			}
			
			@Override
			public CameraStateBase create()
			{
				return addExtLst();
			}
		};
		extLstSetter = new CameraStateBase.Setter()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void apply(CameraStateBase value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void initializeDefaults()
	{
		// Two empty axis ids are seeded so that index 0 and 1 exist for getFirstShape,
		// getSecondShape and writeXml even when no axId is read.
		axIds.addItem(new LongValue());
		axIds.addItem(new LongValue());
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Children follow in a fixed order: grouping, varyColors, every ser, dLbls, dropLines, two
		// axId, extLst.
		writer.writeStartElement(prefix, localName, null);
		if (grouping != null)
		{
			grouping.writeXml("c", writer, "grouping");
		}
		if (varyColors != null)
		{
			varyColors.writeXml("c", writer, "varyColors");
		}
		{
			// Writes every series in list order, then disposes the enumerator in finally when it
			// implements Disposable.
			Iterator<AreaSeries> enumerator = sers.getEnumerator();
			try
			{
				while (enumerator.hasNext())
				{
					AreaSeries item = enumerator.next();
					item.writeXml("c", writer, "ser");
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}
		if (dLbls != null)
		{
			dLbls.writeXml("c", writer, "dLbls");
		}
		if (dropLines != null)
		{
			dropLines.writeXml("c", writer, "dropLines");
		}
		// Exactly two axId elements are written, from index 0 and then 1; axIds entries past index
		// 1 are not written.
		getFirstShape().writeXml("c", writer, "axId");
		getSecondShape().writeXml("c", writer, "axId");
		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final LayoutTarget.LayoutTargetFactory getGroupingAdder()
	{
		return groupingAdder;
	}

	/**
	 * Throws InvalidXmlDocument when grouping is already set; otherwise stores a new empty
	 * instance and returns it for the caller to fill.
	 */
	private LayoutTarget addGrouping()
	{
		if (grouping != null)
		{
			throw new InvalidXmlDocument("Only one <grouping> element can be added.");
		}
		grouping = new LayoutTarget();
		return grouping;
	}

	@Override
	public InvertIfNegativeParser.InvertIfNegativeFactory getParagraphBuilder()
	{
		return varyColorsAdder;
	}

	/**
	 * Same single-instance rule: a second call throws and keeps the existing varyColors.
	 */
	private InvertIfNegativeParser addVaryColors()
	{
		if (varyColors != null)
		{
			throw new InvalidXmlDocument("Only one <varyColors> element can be added.");
		}
		varyColors = new InvertIfNegativeParser();
		return varyColors;
	}

	private void setVaryColors(InvertIfNegativeParser value)
	{
		varyColors = value;
	}

	@Override
	public ElementModel.ElementFactory getSubElementBuilder()
	{
		return serAdder;
	}

	/**
	 * No limit: each call appends a new empty series and returns it.
	 */
	private ElementModel addSer()
	{
		AreaSeries item = new AreaSeries();
		sers.addItem(item);
		return item;
	}

	@Override
	public DataLabels2.DelegateFactory getFillBuilder()
	{
		return dLblsAdder;
	}

	private DataLabels2 addDLbls()
	{
		if (dLbls != null)
		{
			throw new InvalidXmlDocument("Only one <dLbls> element can be added.");
		}
		dLbls = new DataLabels2();
		return dLbls;
	}

	@Override
	public ChartLinesElementData.ElementFactory getRunBuilder()
	{
		return dropLinesAdder;
	}

	/**
	 * Throws InvalidXmlDocument if dropLines is set; otherwise creates, stores and returns it.
	 */
	private ChartLinesElementData addDropLines()
	{
		if (dropLines != null)
		{
			throw new InvalidXmlDocument("Only one <dropLines> element can be added.");
		}
		dropLines = new ChartLinesElementData();
		return dropLines;
	}

	@Override
	public CameraStateBase.Setter getStyleBuilder()
	{
		// Hands out the extLst setter, whose apply calls setExtLst.
		return extLstSetter;
	}

	private CameraStateBase addExtLst()
	{
		if (extLst != null)
		{
			throw new InvalidXmlDocument("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}

	private void setExtLst(CameraStateBase value)
	{
		// The cast means a CameraStateBase of any other runtime type raises ClassCastException;
		// null passes and clears extLst.
		extLst = (ExtensionListElementData2)value;
	}

	public final LayoutTarget getGrouping()
	{
		return grouping;
	}

	@Override
	public InvertIfNegativeParser getParagraph()
	{
		return varyColors;
	}

	/**
	 Gets a list of series.
	 
	 @return 
	*/
	@Override
	public ElementModel[] getSubElements()
	{
		return sers.toArray(new AreaSeries[0]);
	}

	@Override
	public DataLabels2 getFill()
	{
		return dLbls;
	}

	@Override
	public ChartLinesElementData getRun()
	{
		return dropLines;
	}

	@Override
	public LongValue getFirstShape()
	{
		// Entry at index 0 of axIds, written as the first axId.
		return axIds.get_Item(0);
	}

	@Override
	public LongValue getSecondShape()
	{
		// Entry at index 1 of axIds, written as the second axId.
		return axIds.get_Item(1);
	}

	@Override
	public CameraStateBase getStyle()
	{
		return extLst;
	}
}
