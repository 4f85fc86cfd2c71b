/*
 * Models a diagram colors definition: the uniqueId and minVer attributes, repeatable title, desc
 * and styleLbl children, and an optional catLst and extLst. readXml reads the attributes, then
 * dispatches each child element by its index in childNameLookup until it reaches this element's
 * own closing node. Repeatable children are appended to their lists, and single children replace
 * any earlier one. writeXml emits everything under "dgm" in a fixed order: titles, descriptions,
 * category list, style labels, extension list. The defaults set in initDefaults act as markers, so
 * attributes still equal to them are left out on write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import java.util.Iterator;

public class ColorsDefinition extends ElementBase
{
	/**
	 * Defaults to the empty string, which writeXml treats as absent.
	 */
	private String uniqueId;
	/**
	 * Defaults to the diagram namespace URI; an equal value is not written back.
	 */
	private String minVer;
	private GenericList<LangTextElementCopy> titles;
	private GenericList<LangTextElement> descriptions;
	/**
	 * Null when absent; reading a second catLst replaces the first.
	 */
	private CategoriesElement catLst;
	private GenericList<StyleLabel> styleLabels;
	/**
	 * At most one is allowed through addExtLst, though reading or setExtLst replaces an existing
	 * list without a check.
	 */
	private ExtListElement extLst;
	private LangTextElementCopy.WriterBase addTitleDelegate;
	private LangTextElementCopy.ReaderBase appendTitleDelegate;
	private LangTextElement.WriterBase addDescDelegate;
	private LangTextElement.ReaderBase appendDescDelegate;
	private CategoriesElement.WriterBase addCatLstDelegate;
	private CategoriesElement.ReaderBase setCatLstDelegate;
	private StyleLabel.Adder addStyleLblDelegate;
	private StyleLabel.Setter appendStyleLblDelegate;
	private BaseExtListElement.Creator addExtLstDelegate;
	private BaseExtListElement.Setter setExtLstDelegate;
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no closing node, so the loop below would otherwise read past it
		// into the parent's content.
		if (reader.isEmptyElement()) return;
		
		// after skipElement the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isSkipping()) || (reader.read()))
		{
			// The walk ends only on a type-15 node that carries this element's own name.
			if ((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) return;
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				// Child names use indexes 0 to 4 and attribute names 5 and 6 in the same table, so
				// a child element named "uniqueId" gets index 5, reaches default and is skipped.
				switch (childNameLookup.indexOf(reader.getLocalName()))
				{
					case 0:
						LangTextElementCopy title = new LangTextElementCopy(reader);
						titles.addItem(title);
						break;
					case 1:
						LangTextElement description = new LangTextElement(reader);
						descriptions.addItem(description);
						break;
					case 2:
						catLst = new CategoriesElement(reader);
						break;
					case 3:
						StyleLabel styleLabel = new StyleLabel(reader);
						styleLabels.addItem(styleLabel);
						break;
					case 4:
						extLst = new ExtListElement(reader);
						break;
					default:
						reader.skipElement();
						skipped = true;
						break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean handled = true;
			// The table holds "uniqueId" and "minVer" without prefixes, so bare local names hit
			// indexes 5 and 6 here; the second lookup through resolveQualifiedName only applies to
			// names that miss.
			switch (childNameLookup.indexOf(reader.getAttributeLocalName()))
			{
				case 5:
					uniqueId = reader.readValue();
					break;
				case 6:
					minVer = reader.readValue();
					break;
				default:
					handled = false;
					break;
			}
			if (!handled) switch (childNameLookup.indexOf(resolveQualifiedName(reader)))
			{
				case 5:
					uniqueId = reader.readValue();
					break;
				case 6:
					minVer = reader.readValue();
					break;
			}
		}
		// Returns the reader to the element so that isEmptyElement and read in readXml act on the
		// element, not on its last attribute.
		reader.moveToElement();
	}
	
	public ColorsDefinition(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public ColorsDefinition()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		uniqueId = "";
		// This value is the marker that writeXml compares against to omit minVer.
		minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		titles = new GenericList<LangTextElementCopy>();
		descriptions = new GenericList<LangTextElement>();
		styleLabels = new GenericList<StyleLabel>();
	}
	
	@Override
	protected void initDelegates()
	{
		addTitleDelegate = new LangTextElementCopy.WriterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddTitleInternal()";
			}
		};
		appendTitleDelegate = new LangTextElementCopy.ReaderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTNameElementData)";
			}
		};
		addDescDelegate = new LangTextElement.WriterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddDescInternal()";
			}
		};
		appendDescDelegate = new LangTextElement.ReaderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTDescriptionElementData)";
			}
		};
		addCatLstDelegate = new CategoriesElement.WriterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddCatLstInternal()";
			}
		};
		setCatLstDelegate = new CategoriesElement.ReaderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData)";
			}
		};
		addStyleLblDelegate = new StyleLabel.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddStyleLblInternal()";
			}
		};
		appendStyleLblDelegate = new StyleLabel.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData)";
			}
		};
		// Only the extension-list factory and setter route to methods of this class, namely
		// addExtLst and setExtLst.
		addExtLstDelegate = new BaseExtListElement.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddExtLstInternal()";
			}
			
			@Override
			public BaseExtListElement createExtList()
			{
				return addExtLst();
			}
		};
		setExtLstDelegate = new BaseExtListElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void apply(BaseExtListElement data)
			{
				setExtLst(data);
			}
		};
	}
	
	@Override
	protected void afterInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The element name comes from localName, but its prefix and namespace are fixed to "dgm"
		// and the diagram namespace.
		writer.writeStartElement("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		// Declares the "a" prefix only when the writer has no prefix in scope for the main drawing
		// namespace, which avoids a repeated declaration on nested output.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Example: the default "" writes no uniqueId, while any other value, including a single
		// space, is written.
		if (!"".equals(uniqueId)) writer.writeAttributeString("uniqueId", uniqueId);
		if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer)) writer.writeAttributeString("minVer", minVer);
		Iterator titleIterator = titles.iterator();
		try
		{
			while (titleIterator.hasNext())
			{
				LangTextElementCopy title = (LangTextElementCopy) titleIterator.next();
				title.writeXml("dgm", writer, "title");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable, even if writing a title
			// throws.
			if (TypeHelper.isInstance(titleIterator, Disposable.class)) ((Disposable) titleIterator).dispose();
		}
		Iterator descriptionIterator = descriptions.iterator();
		try
		{
			while (descriptionIterator.hasNext())
			{
				LangTextElement description = (LangTextElement) descriptionIterator.next();
				description.writeXml("dgm", writer, "desc");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(descriptionIterator, Disposable.class)) ((Disposable) descriptionIterator).dispose();
		}
		// The category list is written between the descriptions and the style labels.
		if (catLst != null) catLst.writeXml("dgm", writer, "catLst");
		Iterator styleLabelIterator = styleLabels.iterator();
		try
		{
			while (styleLabelIterator.hasNext())
			{
				StyleLabel styleLabel = (StyleLabel) styleLabelIterator.next();
				styleLabel.writeXml("dgm", writer, "styleLbl");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(styleLabelIterator, Disposable.class)) ((Disposable) styleLabelIterator).dispose();
		}
		if (extLst != null) extLst.writeXml("dgm", writer, "extLst");
		writer.writeEndElement();
	}
	
	private BaseExtListElement addExtLst()
	{
		// Throws when an extension list already exists, whether it was read from XML or added
		// earlier.
		if (extLst != null) throw new BaseException("Only one <extLst> element can be added.");
		extLst = new ExtListElement();
		return extLst;
	}
	
	private void setExtLst(BaseExtListElement data)
	{
		// The cast means that passing any BaseExtListElement other than an ExtListElement throws
		// ClassCastException.
		extLst = (ExtListElement) data;
	}
	
	public final StyleLabel[] getStyleLabels()
	{
		// Returns the style labels as an array, in the order they were read or added.
		return styleLabels.toArray(new StyleLabel[0]);
	}
	
	/**
	 * Order matters: a name's position is the case number used in readXml and readAttributes.
	 */
	private static final NameTable childNameLookup = new NameTable("title", "desc", "catLst", "styleLbl", "extLst",
			"uniqueId", "minVer");
}
