/*
 * Reads and writes a legend entry, which has a required index, an optional choice between a
 * "delete" flag element and a "txPr" text body, and an optional extension list. readXml looks up
 * each child's local name in attributeNames. Both choice children go into the one deleteOrContent
 * slot as an ElementWrapper tagged with the child's name. writeXml later uses that name to pick
 * the cast and the writer. idx is created in initializeRequiredElements and is written first every
 * time.
 */
package com.belvovio.signature.internal.odf.text;

public class LegendEntryElement extends ElementBase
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
		while ((double_break && !reader.isEof()) || reader.read())
		{
			double_break = false;
			switch (reader.getNodeType())
			{
				case 15:
					if (com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), endName))
					{
						return;
					}
					break;
				case 1:
					// The indexes follow attributeNames: idx 0, delete 1, txPr 2, extLst 3.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case 0:
							idx = new UnsignedIntValue(reader);
							break;
						
						case 1:
							// delete and txPr share one slot, so whichever appears last in the
							// input is kept; the name stored in the wrapper decides how writeXml
							// writes it.
							deleteOrContent = new ElementWrapper("delete", new InvertIfNegativeParser(reader));
							break;
						
						case 2:
							deleteOrContent = new ElementWrapper("txPr", new TextBody(reader));
							break;
						
						case 3:
							extLst = new ExtensionListElementData2(reader);
							break;
						
						default:
							reader.skip();
							double_break = true;
							break;
					}
					
			}
		}
	}
	
	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
	}
	
	public LegendEntryElement(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	public LegendEntryElement()
	{
		resetState();
	}
	
	@Override
	protected void initializeDefaults()
	{
	}
	
	@Override
	protected void initializeDelegates()
	{
		deleteOrContentFactory = new ElementWrapper.CreatorDelegate()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContentInternal(System.String)";
			}
			@Override
			public com.belvovio.signature.internal.core.office.slides.serialization.xmlparser.ElementWrapper createPosition(String name)
			{
				return createDeleteOrContent(name);
			}
		};
		extLstFactory = new ExtensionListBase.Creator()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
		// idx is required, so it is created here, and writeXml calls it without a null check.
		idx = new UnsignedIntValue();
	}
	
	@Override
	public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String name)
	{
		writer.writeStartElement(prefix, name, null);
		idx.writeXml("c", writer, "idx");
		if (deleteOrContent != null)
		{
			// The wrapper name is mapped back through attributeNames, with "delete" at 1 and
			// "txPr" at 2; the value is cast to the matching type and written under that same
			// name.
			switch (attributeNames.indexOf(deleteOrContent.getName()))
			{
				case 1:
					((InvertIfNegativeParser)deleteOrContent.getValue()).writeXml("c", writer, deleteOrContent.getName());
					break;
				
				case 2:
					((TextBody)deleteOrContent.getValue()).writeXml("c", writer, deleteOrContent.getName());
					break;
			}
		}
		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final ExtensionListBase.Setter getExtLstSetter()
	{
		return extLstSetter;
	}
	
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
	 * The argument must be an ExtensionListElementData2 or null, or the cast throws
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionListBase extensionListBase)
	{
		extLst = (ExtensionListElementData2)extensionListBase;
	}
	
	public final ElementWrapper.CreatorDelegate getDeleteOrContentFactory()
	{
		return deleteOrContentFactory;
	}
	
	/**
	 * Fills the choice slot once, and a second call throws. The name is looked up in
	 * attributeNames: "delete" gives an InvertIfNegativeParser, "txPr" gives a TextBody, and a
	 * name such as "idx", at index 0, reaches the default case and throws "Wrong element: idx".
	 */
	private ElementWrapper createDeleteOrContent(String name)
	{
		if (deleteOrContent != null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.BaseException("DeleteOrContent already is initialized.");
		}
		switch (attributeNames.indexOf(name))
		{
			case 1:
				deleteOrContent = new ElementWrapper("delete", new InvertIfNegativeParser());
				break;
			
			case 2:
				deleteOrContent = new ElementWrapper("txPr", new TextBody());
				break;
			
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.concatAll("Wrong element: ", name));
		}
		return deleteOrContent;
	}
	
	public final UnsignedIntValue getIdx()
	{
		return idx;
	}
	
	public final ElementWrapper getDeleteOrContent()
	{
		return deleteOrContent;
	}
	
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}
	
	private UnsignedIntValue idx;
	private ElementWrapper deleteOrContent;
	private ExtensionListElementData2 extLst;
	private ElementWrapper.CreatorDelegate deleteOrContentFactory;
	private ExtensionListBase.Creator extLstFactory;
	private ExtensionListBase.Setter extLstSetter;
	/**
	 * The order fixes the indexes used by readXml, writeXml and createDeleteOrContent: idx 0,
	 * delete 1, txPr 2, extLst 3.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable attributeNames = new com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable("idx", "delete", "txPr", "extLst");
	
	public static abstract class LegendEntryElementBase extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
	}
	
	public static abstract class LegendEntryElementFactory extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
		public abstract LegendEntryElement create();
	}
}
