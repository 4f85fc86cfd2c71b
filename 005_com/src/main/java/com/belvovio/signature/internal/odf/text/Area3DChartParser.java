/*
 * Holds the children of an area 3D chart element, parses them from an XmlReader and writes them
 * back in a fixed order. Single-valued children live in fields that stay null until read or added,
 * while ser and axId children build up in two lists in document order. readXml finds each child
 * start element's index in childNames and dispatches on it; a repeated single child read this way
 * replaces the earlier one. Building by hand goes through the adder objects made in
 * initializeDelegates, whose create methods call private add methods that throw on a second copy
 * of a single-valued child. writeXml emits whatever is present under the c prefix, skipping null
 * fields.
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
 Represents an element of &lt;c:area3DChart&gt; type.
*/
public class Area3DChartParser extends ElementBase
{
	/**
	 * Null means absent: writeXml omits this and every other single-valued child field while it is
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

	private GapWidth2 gapDepth ;

	/**
	 * Every axId child in the order read or added; all of them are written, and none when the list
	 * is empty.
	 */
	private GenericList<LongValue> axIds ;

	private ExtensionListElementData2 extLst ;

	/**
	 * Each adder and setter field below is filled by initializeDelegates; the adders forward
	 * create to the matching private add method.
	 */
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

	private GapWidth2.GapWidthFactory gapDepthAdder;

	private GapWidth2.GapWidthBase gapDepthSetter;

	private LongValue.Factory axIdAdder;

	private LongValue.Builder axIdAppender;

	private CameraStateBase.Creator extLstAdder;

	private CameraStateBase.Setter extLstSetter;

	/**
	 * The index of each name is the case number in readXml, from grouping at 0 to extLst at 7, so
	 * adding or moving a name means renumbering the switch.
	 */
	private final static NameTable childNames = new NameTable("grouping", "varyColors", "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the reader moves, so the loop stops at the end element with this name
		// and not at some nested child's end element.
		String sourceElementName = reader.getName();
		readStart(reader);
		// A self-closing element has no children and no end element of its own, so the loop must
		// not run and read on into the parent's content.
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
			// Only start elements are dispatched; text, whitespace and other node types are passed
			// over.
			if (reader.getNodeType() == 1)
			{
				// Matches on the local name, so the prefix does not matter: <c:gapDepth> gives
				// index 5 and fills gapDepth, and a name outside the table reaches the default
				// branch.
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
						// Each ser is appended, so writeXml writes series back in document order.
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
						gapDepth = new GapWidth2(reader);
						break;
					}
					case 6:
					{
						// Each axId is appended in document order, with no limit on how many are
						// kept.
						LongValue item7 = new LongValue(reader);
						axIds.addItem(item7);
						break;
					}
					case 7:
					{
						extLst = new ExtensionListElementData2(reader);
						break;
					}
					default:
					{
						// An unknown child is skipped whole, so none of its descendants can be
						// mistaken for this element's children.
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
	public Area3DChartParser(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an empty element through resetState, inherited from ElementBase.
	 */
	public Area3DChartParser()
	{
		resetState();
	}

	@Override
	protected void initializeCollections()
	{
		// New empty lists, so any series or axis ids held before are dropped.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddGroupingInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GroupingElementData)";
			}
		};
		varyColorsAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddVaryColorsInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			
			// Replaces varyColors outright, with no duplicate check, so null clears it.
			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setVaryColors(value);
			}
		};
		serAdder = new ElementModel.ElementFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddSerInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData)";
			}
		};
		dLblsAdder = new DataLabels2.DelegateFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddDLblsInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};
		dropLinesAdder = new ChartLinesElementData.ElementFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddDropLinesInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}
		};
		gapDepthAdder = new GapWidth2.GapWidthFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddGapDepthInternal()";
			}
			
			@Override
			public GapWidth2 create()
			{
				return addGapDepth();
			}
		};
		gapDepthSetter = new GapWidth2.GapWidthBase()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};
		axIdAdder = new LongValue.Factory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddAxIdInternal()";
			}
			
			@Override
			public LongValue createElement()
			{
				return addAxId();
			}
		};
		axIdAppender = new LongValue.Builder()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
			}
		};
		extLstAdder = new CameraStateBase.Creator()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void apply(CameraStateBase value)
			{
				// Goes through setExtLst, which casts the value.
				setExtLst(value);
			}
		};
	}

	/**
	 * No defaults, so the axId list starts empty and writeXml emits no axId until some are read or
	 * added.
	 */
	@Override
	protected void initializeDefaults()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Children follow in a fixed order whatever order they were read or added in: grouping,
		// varyColors, every ser, dLbls, dropLines, gapDepth, every axId, extLst.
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
			// Writes every series in list order; the finally block disposes the enumerator when it
			// implements Disposable, even if a write throws.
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
				if (TypeHelper.isInstance(enumerator,Disposable.class))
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
		if (gapDepth != null)
		{
			gapDepth.writeXml("c", writer, "gapDepth");
		}
		{
			// Same pattern as the series loop: every axId in list order, then disposal of the
			// enumerator if it is Disposable.
			Iterator<LongValue> enumerator2 = axIds.getEnumerator();
			try
			{
				while (enumerator2.hasNext())
				{
					LongValue item2 = enumerator2.next();
					item2.writeXml("c", writer, "axId");
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator2,Disposable.class))
				{
					((Disposable)enumerator2).dispose();
				}
			}
		}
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
	 * Throws InvalidXmlDocument when grouping is already set, leaving the first instance in place;
	 * otherwise stores a new empty instance and returns it for the caller to fill.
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
	 * Same single-instance rule as addGrouping: a second call throws and keeps the existing
	 * varyColors.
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
	 * No limit: each call appends a new empty series and returns it, so three calls give three ser
	 * elements written in call order.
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

	/**
	 * Throws InvalidXmlDocument if dLbls is set; otherwise creates, stores and returns it.
	 */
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
	public GapWidth2.GapWidthFactory getTableBuilder()
	{
		return gapDepthAdder;
	}

	/**
	 * Throws InvalidXmlDocument if gapDepth is set; otherwise creates, stores and returns it.
	 */
	private GapWidth2 addGapDepth()
	{
		if (gapDepth != null)
		{
			throw new InvalidXmlDocument("Only one <gapDepth> element can be added.");
		}
		gapDepth = new GapWidth2();
		return gapDepth;
	}

	@Override
	public LongValue.Factory getShapeBuilder()
	{
		return axIdAdder;
	}

	/**
	 * Like addSer, has no limit: each call appends a new LongValue and returns it.
	 */
	private LongValue addAxId()
	{
		LongValue item = new LongValue();
		axIds.addItem(item);
		return item;
	}

	/**
	 * Hands out the extLst setter, whose apply calls setExtLst.
	 */
	@Override
	public CameraStateBase.Setter getStyleBuilder()
	{
		return extLstSetter;
	}

	/**
	 * Throws InvalidXmlDocument if extLst is set; otherwise stores a new ExtensionListElementData2
	 * and returns it.
	 */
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
		// Returns the series as an AreaSeries array in list order.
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
	public GapWidth2 getTable()
	{
		return gapDepth;
	}

	@Override
	public LongValue[] getShapeChildren()
	{
		// Returns the axis ids as an array in list order.
		return axIds.toArray(new LongValue[0]);
	}

	@Override
	public CameraStateBase getStyle()
	{
		return extLst;
	}
}
