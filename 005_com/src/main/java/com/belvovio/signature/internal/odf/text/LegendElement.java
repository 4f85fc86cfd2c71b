/*
 * Holds a legend element's children and moves them between XML and objects: a position, a list of
 * entries, a layout, an overlay flag element, shape properties, text properties and an extension
 * list. readXml looks up each child's local name in attributeNames and builds the matching class
 * from the reader. Entries are kept in a list, and each other kind of child has a single field.
 * writeXml emits the children back in a fixed order under the "c" prefix. The delegates built in
 * initializeDelegates let other code create or set children, and every create path except the one
 * for entries throws if that child already exists.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

/**
 * CT_LegendElementData
 */
public class LegendElement extends ElementBase
{
	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		final String endName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean double_break = false;
		// When skip() has just run, read() is not called unless the reader is at EOF, in which
		// case read() decides whether the loop goes on.
		while ((double_break && !reader.isEof()) || reader.read())
		{
			double_break = false;
			switch (reader.getNodeType())
			{
				// Node type 15 with the same local name as the opening element ends this legend.
				case 15:
					if (com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), endName))
					{
						return;
					}
					break;
				case 1:
					// Here attributeNames lists child element names; the index of the local name
					// picks the case, so the case numbers follow the order of the names in that
					// table.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case 0:
							// A repeated <legendPos> in the input replaces the earlier object,
							// with no check here, unlike createLegendPos, which throws.
							legendPos = new LegendPosElement(reader);
							break;
						
						case 1:
							// Every <legendEntry> is appended, so entries keep their document
							// order; legendEntries must already exist, which initializeDefaults
							// ensures.
							final LegendEntryElement legendEntry = new LegendEntryElement(reader);
							
							legendEntries.addItem(legendEntry);
							break;
						
						case 2:
							layout = new LayoutElementData(reader);
							break;
						
						case 3:
							overlay = new InvertIfNegativeParser(reader);
							break;
						
						case 4:
							spPr = new ShapeProperties2(reader);
							break;
						
						case 5:
							txPr = new TextBody(reader);
							break;
						
						case 6:
							extLst = new ExtensionListElementData2(reader);
							break;
						
						default:
							// A child with no matching case is skipped together with its whole
							// subtree.
							reader.skip();
							double_break = true;
							break;
					}
					
			}
		}
	}
	
	/**
	 * No attributes are read, so the reader stays on the element for the isEmptyElement check in
	 * readXml.
	 */
	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	public LegendElement(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		// Fills the object from the element the reader currently stands on.
		readFrom(reader);
	}
	public LegendElement()
	{
		resetState();
	}
	
	@Override
	protected void initializeDefaults()
	{
		// The entry list is the only child created up front; readXml and createLegendEntry both
		// append to it without a null check.
		legendEntries = new com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<LegendEntryElement>();
	}
	
	@Override
	protected void initializeDelegates()
	{
		// Each factory's create() calls the matching private create method, so a child added
		// through a delegate obeys the same one-instance rule; getDelegateId only returns a fixed
		// identifier string.
		legendPosFactory = new LegendPosElement.LegendPosElementFactory()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendPosInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.LegendPosElement create()
			{
				return createLegendPos();
			}
		};
		// Like the legendEntry setter, this one defines only getDelegateId; the layout, overlay,
		// spPr, txPr and extLst setters also forward apply() to a private setter.
		legendPosSetter = new LegendPosElement.LegendPosElementBase()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLegendPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendPosElementData)";
			}
		};
		legendEntryFactory = new LegendEntryElement.LegendEntryElementFactory()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLegendEntryInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.LegendEntryElement create()
			{
				return createLegendEntry();
			}
		};
		legendEntrySetter = new LegendEntryElement.LegendEntryElementBase()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AppendLegendEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData)";
			}
		};
		layoutFactory = new LayoutElementData.LayoutElementDataFactory()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayoutInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.LayoutElementData create()
			{
				return createLayout();
			}
		};
		layoutSetter = new LayoutElementData.LayoutElementDataHandler()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}
			@Override
			public void apply(LayoutElementData layoutElementData)
			{
				// apply replaces layout directly, with no check for an existing value, unlike
				// createLayout.
				setLayout(layoutElementData);
			}
		};
		overlayFactory = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddOverlayInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.InvertIfNegativeParser create()
			{
				return createOverlay();
			}
		};
		overlaySetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(InvertIfNegativeParser invertIfNegativeParser)
			{
				setOverlay(invertIfNegativeParser);
			}
		};
		spPrFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPrInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.ShapeProperties2 create()
			{
				return createSpPr();
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(com.belvovio.signature.internal.odf.text.ShapeProperties2 shapeProperties2)
			{
				setSpPr(shapeProperties2);
			}
		};
		txPrFactory = new TextBody.Creator()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPrInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.TextBody create()
			{
				return createTxPr();
			}
		};
		txPrSetter = new TextBody.Handler()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
			@Override
			public void apply(TextBody textBody)
			{
				setTxPr(textBody);
			}
		};
		// createExtLst stores a new ExtensionListElementData2, and the setter path casts its
		// argument to that type so that it fits the field.
		extLstFactory = new ExtensionListBase.Creator()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddExtLstInternal()";
			}
			@Override
			public com.belvovio.signature.internal.odf.text.ExtensionListBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void apply(ExtensionListBase extensionListBase)
			{
				setExtLst(extensionListBase);
			}
		};
	}
	
	@Override
	protected void initializeRequiredElements()
	{
	}
	
	@Override
	public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String name)
	{
		// The children go out in a fixed order: legendPos, each legendEntry, layout, overlay,
		// spPr, txPr, extLst. Each child uses the "c" prefix whatever prefix the legend itself
		// gets, and null children are left out.
		writer.writeStartElement(prefix, name, null);
		if (legendPos != null)
		{
			legendPos.writeXml("c", writer, "legendPos");
		}
		{
			// The extra block keeps iterator scoped to the entry loop and its cleanup.
			final Iterator iterator = legendEntries.iterator();
			try
			{
				while (iterator.hasNext())
				{
					((LegendEntryElement)iterator.next()).writeXml("c", writer, "legendEntry");
				}
			}
			finally
			{
				// The iterator is disposed only if it implements Disposable, and this runs in
				// finally, so it still happens when an entry's writeXml throws.
				if (com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper.isInstance(iterator, com.belvovio.signature.internal.core.office.slides.ms.System.Disposable.class))
				{
					((com.belvovio.signature.internal.core.office.slides.ms.System.Disposable)iterator).dispose();
				}
			}
		}
		if (layout != null)
		{
			layout.writeXml("c", writer, "layout");
		}
		if (overlay != null)
		{
			overlay.writeXml("c", writer, "overlay");
		}
		if (spPr != null)
		{
			spPr.writeXml("c", writer, "spPr");
		}
		if (txPr != null)
		{
			txPr.writeXml("c", writer, "txPr");
		}
		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final LegendPosElement.LegendPosElementFactory getLegendPosFactory()
	{
		return legendPosFactory;
	}
	
	/**
	 * A second call throws BaseException, so at most one legendPos can be created. The new object
	 * is stored before it is returned, so the caller fills in the same instance that writeXml
	 * later writes.
	 */
	private LegendPosElement createLegendPos()
	{
		if (legendPos != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <legendPos> element can be added.");
		}
		legendPos = new LegendPosElement();
		return legendPos;
	}
	
	public final LegendEntryElement.LegendEntryElementFactory getLegendEntryFactory()
	{
		return legendEntryFactory;
	}
	
	/**
	 * There is no limit here: each call appends a new empty entry at the end of the list and
	 * returns it.
	 */
	private LegendEntryElement createLegendEntry()
	{
		final LegendEntryElement legendEntry = new LegendEntryElement();
		
		legendEntries.addItem(legendEntry);
		return legendEntry;
	}
	
	public final LayoutElementData.LayoutElementDataFactory getLayoutFactory()
	{
		return layoutFactory;
	}
	
	private LayoutElementData createLayout()
	{
		if (layout != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <layout> element can be added.");
		}
		layout = new LayoutElementData();
		return layout;
	}
	
	/**
	 * Replaces any existing layout; passing null makes writeXml leave <layout> out.
	 */
	private void setLayout(LayoutElementData layout)
	{
		this.layout = layout;
	}
	
	public final InvertIfNegativeParser.InvertIfNegativeFactory getOverlayFactory()
	{
		return overlayFactory;
	}
	
	private InvertIfNegativeParser createOverlay()
	{
		if (overlay != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <overlay> element can be added.");
		}
		overlay = new InvertIfNegativeParser();
		return overlay;
	}
	
	private void setOverlay(InvertIfNegativeParser overlay)
	{
		this.overlay = overlay;
	}
	
	public final ShapeProperties2.ShapePropertiesFactory getSpPrFactory()
	{
		return spPrFactory;
	}
	
	private ShapeProperties2 createSpPr()
	{
		if (spPr != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}
	
	private void setSpPr(ShapeProperties2 spPr)
	{
		this.spPr = spPr;
	}
	
	public final TextBody.Creator getTxPrFactory()
	{
		return txPrFactory;
	}
	
	private TextBody createTxPr()
	{
		if (txPr != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}
	
	private void setTxPr(TextBody txPr)
	{
		this.txPr = txPr;
	}
	
	/**
	 * Throws on a second call, like the other single-child create methods.
	 */
	private ExtensionListBase createExtLst()
	{
		if (extLst != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}
	
	/**
	 * The argument must be an ExtensionListElementData2 or null, because any other
	 * ExtensionListBase subclass makes this cast throw ClassCastException.
	 */
	private void setExtLst(ExtensionListBase extensionListBase)
	{
		extLst = (ExtensionListElementData2)extensionListBase;
	}
	
	public final LegendPosElement getLegendPos()
	{
		return legendPos;
	}
	
	public final LegendEntryElement[] getLegendEntries()
	{
		return legendEntries.toArray(new LegendEntryElement[0]);
	}
	
	public final LayoutElementData getLayout()
	{
		return layout;
	}
	
	public final InvertIfNegativeParser getOverlay()
	{
		return overlay;
	}
	
	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}
	
	public final TextBody getTxPr()
	{
		return txPr;
	}
	
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}
	
	private LegendPosElement legendPos;
	/**
	 * An ordered list of entries, appended to by readXml and createLegendEntry and written one by
	 * one in writeXml.
	 */
	private com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList<LegendEntryElement> legendEntries;
	private LayoutElementData layout;
	private InvertIfNegativeParser overlay;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	/**
	 * Typed as ExtensionListElementData2 while its getter and delegates use ExtensionListBase;
	 * setExtLst casts to bridge the two types.
	 */
	private ExtensionListElementData2 extLst;
	private LegendPosElement.LegendPosElementFactory legendPosFactory;
	private LegendPosElement.LegendPosElementBase legendPosSetter;
	private LegendEntryElement.LegendEntryElementFactory legendEntryFactory;
	private LegendEntryElement.LegendEntryElementBase legendEntrySetter;
	private LayoutElementData.LayoutElementDataFactory layoutFactory;
	private LayoutElementData.LayoutElementDataHandler layoutSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory overlayFactory;
	private InvertIfNegativeParser.InvertIfNegativeSetter overlaySetter;
	private ShapeProperties2.ShapePropertiesFactory spPrFactory;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private TextBody.Creator txPrFactory;
	private TextBody.Handler txPrSetter;
	private ExtensionListBase.Creator extLstFactory;
	private ExtensionListBase.Setter extLstSetter;
	/**
	 * The order fixes the indexes that readXml switches on: legendPos 0, legendEntry 1, layout 2,
	 * overlay 3, spPr 4, txPr 5, extLst 6.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable attributeNames = new com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable("legendPos", "legendEntry", "layout", "overlay", "spPr", "txPr", "extLst");
	
	public static abstract class LegendElementBase extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
	}
	
	public static abstract class LegendElementFactory extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
		public abstract LegendElement create();
	}
}
