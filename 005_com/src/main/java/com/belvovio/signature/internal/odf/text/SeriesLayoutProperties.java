/*
 * Reads and writes a series layout-properties element whose children are all optional, holding
 * each child in its own field. readXml walks the child nodes, builds one object per recognised
 * child and skips the rest, and writeXml emits only the non-null children in the fixed order of
 * childElementNames, always under the "cx" prefix. The aggregation and binning children share one
 * slot wrapped in a NamedChoice, and createAggregationOrBinning fills that slot at most once. The
 * delegate objects built in initDelegates each report a fixed identifier string and hold no
 * element data.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class SeriesLayoutProperties extends ElementBase
{
	/**
	 * Add/set delegate objects for the children, in pairs except for aggregationOrBinning, which
	 * has only an adder; all are built in initDelegates.
	 */
	private IntegerValue.IntValueListener parentLabelLayoutAdder;
	private IntegerValue.IntValueObserver parentLabelLayoutSetter;
	private ValueElement2.ValueBase regionLabelLayoutAdder;
	private ValueElement2.ValueTemplate regionLabelLayoutSetter;
	private StatisticsProperties.Adder visibilityAdder;
	private StatisticsProperties.Setter visibilitySetter;
	private NamedChoice.CreatorDelegate aggregationOrBinningAdder;
	private GeographySerializer.AddDelegate geographyAdder;
	private GeographySerializer.SetDelegate geographySetter;
	private StatisticsProperties2.Adder statisticsAdder;
	private StatisticsProperties2.Setter statisticsSetter;
	private IndexListElement.Reader subtotalsAdder;
	private IndexListElement.Creator subtotalsSetter;
	private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;
	private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;

	/**
	 * Child slots from here down start out null, because initFields sets nothing; a null slot
	 * means the child was absent, and writeXml then leaves it out.
	 */
	private IntegerValue parentLabelLayout;

	private ValueElement2 regionLabelLayout;

	private StatisticsProperties visibility;

	// Holds either the cx:aggregation or the cx:binning element.
	private NamedChoice aggregationOrBinning;

	private GeographySerializer geography;

	private StatisticsProperties2 statistics;

	private IndexListElement subtotals;

	private ExtensionListElementData extLst;

	/**
	 * Named inner class whose only behaviour is to return its fixed identifier from getDelegateId.
	 */
	private final class ParentLabelLayoutListener extends IntegerValue.IntValueListener
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddParentLabelLayoutInternal()";
		}
	}

	private final class RegionLabelLayoutAdder extends ValueElement2.ValueBase
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddRegionLabelLayoutInternal()";
		}
	}

	/**
	 * createPosition forwards to the enclosing instance's createAggregationOrBinning, so creating
	 * through this delegate fills that instance's shared slot and throws if the slot is already
	 * taken.
	 */
	private final class AggregationOrBinningAdder extends NamedChoice.CreatorDelegate
	{
		@Override
		public NamedChoice createPosition(String name)
		{
			return SeriesLayoutProperties.this.createAggregationOrBinning(name);
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddAggregationOrBinningInternal(System.String)";
		}
	}

	private final class SubtotalsAdder extends IndexListElement.Reader
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddSubtotalsInternal()";
		}
	}
	
	/**
	 * Starts on the element's own start tag and remembers its local name, so the loop can stop at
	 * the matching end tag; a self-closing element has no children and returns right after the
	 * attributes.
	 */
	@Override
	protected void readXml(XmlReader input)
	{
		String objectName = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
			return;

		// After skip() the reader already rests on the next node, so the flag makes the next loop
		// test check only !isEof() instead of calling read(). For example, with an unknown child
		// followed by a subtotals child, skip() lands on the subtotals tag, and the next pass
		// handles it without stepping past it.
		boolean isReaderEnabled = false;
		while ((isReaderEnabled && (!input.isEof())) || input.read())
		{
			isReaderEnabled = false;
			// 15: end element node
			if (input.getNodeType() == 15)
			{
				String endName = input.getLocalName();
				if (StringUtils.equalsNullSafe(endName, objectName))
					break;
			}
			// 1: element node
			if (input.getNodeType() == 1)
			{
				// The index of the local name in childElementNames picks the branch; a name that
				// is not in the table falls to default.
				switch (childElementNames.indexOf(input.getLocalName()))
				{
					case 0: // parentLabelLayout
						parentLabelLayout = new IntegerValue(input);
						break;
					case 1: // regionLabelLayout
						regionLabelLayout = new ValueElement2(input);
						break;
					case 2: // visibility
						visibility = new StatisticsProperties(input);
						break;
					// Aggregation and binning write to the same field, so if both appear while
					// reading, the one read last replaces the other.
					case 3: // aggregation
						aggregationOrBinning = new NamedChoice("aggregation", new PlainElement(input));
						break;
					case 4: // binning
						aggregationOrBinning = new NamedChoice("binning", new Binning(input));
						break;
					case 5: // geography
						geography = new GeographySerializer(input);
						break;
					case 6: // statistics
						statistics = new StatisticsProperties2(input);
						break;
					case 7: // subtotals
						subtotals = new IndexListElement(input);
						break;
					case 8: // extLst
						extLst = new ExtensionListElementData(input);
						break;
					default:
					{
						// Unrecognised children are skipped whole, including their subtree, so
						// they are dropped and are not written out again.
						input.skip();
						isReaderEnabled = true;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Has an empty body, so any attributes on this element are ignored when reading.
	 */
	private void readAttributes(XmlReader reader)
    {
    }

	/**
	 * Builds the object from the reader by handing it to the inherited readFrom.
	 */
	public SeriesLayoutProperties(XmlReader input)
	{
		readFrom(input);
	}

	/**
	 * Builds an empty instance through the inherited initialize, with every child slot null.
	 */
	public SeriesLayoutProperties()
	{
		initialize();
	}

	@Override
	protected void initFields()
	{
	}

	@Override
	protected void initDelegates()
	{
		parentLabelLayoutAdder = new ParentLabelLayoutListener();
		parentLabelLayoutSetter = new IntegerValue.IntValueObserver()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetParentLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ParentLabelLayoutElementData)";
			}
		};
		regionLabelLayoutAdder = new RegionLabelLayoutAdder();
		regionLabelLayoutSetter = new ValueElement2.ValueTemplate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetRegionLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_RegionLabelLayoutElementData)";
			}
		};
		visibilityAdder = new StatisticsProperties.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddVisibilityInternal()";
			}
		};
		visibilitySetter = new StatisticsProperties.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementVisibilitiesElementData)";
			}
		};
		aggregationOrBinningAdder = new AggregationOrBinningAdder();

		geographyAdder = new GeographySerializer.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddGeographyInternal()";
			}
		};
		geographySetter = new GeographySerializer.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetGeographyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData)";
			}
		};
		statisticsAdder  = new StatisticsProperties2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddStatisticsInternal()";
			}
		};
		statisticsSetter = new StatisticsProperties2.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetStatisticsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StatisticsElementData)";
			}
		};
		subtotalsAdder = new SubtotalsAdder();

		subtotalsSetter = new IndexListElement.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SubtotalsElementData)";
			}
		};
		extLstAdder = new ExtensionListElementData.ExtensionListChildAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionListElementData.ExtensionListChildSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
		};
	}

	@Override
	protected void completeInit()
	{
	}

	/**
	 * The caller supplies the prefix and name of the outer tag, but child tags always use "cx".
	 * Children are written in table order, whatever order they were read in.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (parentLabelLayout != null)
		{
			parentLabelLayout.writeXml("cx", writer, "parentLabelLayout");
		}
		if (regionLabelLayout != null)
		{
			regionLabelLayout.writeXml("cx", writer, "regionLabelLayout");
		}
		if (visibility != null)
		{
			visibility.writeXml("cx", writer, "visibility");
		}
		if (aggregationOrBinning != null)
		{
			// The stored choice name is looked up again to pick the cast: index 3 is a
			// PlainElement and index 4 is a Binning. Any other name writes nothing for this slot.
			switch (childElementNames.indexOf(aggregationOrBinning.getName()))
			{
				case 3: // aggregation
					((PlainElement)aggregationOrBinning.getValue()).writeXml("cx", writer, aggregationOrBinning.getName());
					break;
				case 4: // binning
					((Binning)aggregationOrBinning.getValue()).writeXml("cx", writer, aggregationOrBinning.getName());
					break;
				default:
					break;
			}
		}
		if (geography != null)
		{
			geography.writeXml("cx", writer, "geography");
		}
		if (statistics != null)
		{
			statistics.writeXml("cx", writer, "statistics");
		}
		if (subtotals != null)
		{
			subtotals.writeXml("cx", writer, "subtotals");
		}
		if (extLst != null)
		{
			extLst.writeXml("cx", writer, "extLst");
		}


		writer.writeEndElement();
	}

	/**
	 * Entry positions 0 to 8 are the case labels used by readXml, writeXml and
	 * createAggregationOrBinning, so inserting or reordering entries changes which branch each
	 * name reaches.
	 */
	private static final NameTable childElementNames = new NameTable(
		"parentLabelLayout",
		"regionLabelLayout",
		"visibility",
		"aggregation",
		"binning",
		"geography",
		"statistics",
		"subtotals",
		"extLst");
	/**
	 * Creates an empty aggregation or binning child and stores it in the shared slot, returning
	 * the same object. For example, "binning" maps to index 4 and stores a new Binning, while
	 * "geography" maps to index 5 and throws "Wrong element: geography".
	 */
	private NamedChoice createAggregationOrBinning(String name)
	{
		// A second call throws even when it names the other kind, because aggregation and binning
		// can never both be set.
		if ((aggregationOrBinning != null))
		{
			throw new BaseException("AggregationOrBinning already is initialized.");
		}
		switch (childElementNames.indexOf(name))
		{
			case 3: // aggregation
				aggregationOrBinning = new NamedChoice("aggregation", new PlainElement());
				break;
			case 4: // binning
				aggregationOrBinning = new NamedChoice("binning", new Binning());
				break;
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
			}
		}
		return aggregationOrBinning;
	}

    /**
     * Empty abstract Delegate subclasses nested here as marker types; they add no members.
     */
    public static abstract class Adder extends Delegate
    {
    }

    public static abstract class Setter extends Delegate
    {
    }
}
