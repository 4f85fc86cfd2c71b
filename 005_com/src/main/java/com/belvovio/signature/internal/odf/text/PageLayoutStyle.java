/*
 * Reads and writes a page-layout element holding a style name, an optional display name and an
 * ordered list of placeholder children. readXml copies the attributes first, then walks the
 * content up to the element's own closing node, turning each placeholder child into a
 * PresentationObjectElement and skipping every other child. writeXml emits the same data in a
 * fixed order: the name, the display name when set, then the placeholders in list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PageLayoutStyle
	extends com.belvovio.signature.internal.c.a.s.i.odf.ElementBase
{
	
	private String styleName;
	
	private String displayName;
	
	private GenericList<PresentationObjectElement> placeholders;
	
	private PresentationObjectElement.WriterBase addPlaceholderHandler;
	
	private PresentationObjectElement.ReaderBase appendPlaceholderHandler;
	
	/// <summary>
	/// Elements indexer
	/// </summary>
	private static final NameTable placeholderKeys = new NameTable(
		new String[]{"placeholder","style:name","style:display-name"});
	/**
	 * The opening name is saved before readAttributes runs because it identifies the closing node
	 * that ends the loop. An empty element stops right after its attributes, since it has no
	 * content to walk.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String value = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// pageLayout is empty
			return;
		}
		
		boolean fSkipRead = false;
		// After reader.skip() the reader already sits on the node after the skipped child.
		// fSkipRead makes the next pass test only isEof instead of calling moveNext, which would
		// step over that node.
		while (fSkipRead && !reader.isEof() || reader.moveNext())
		{
			fSkipRead = false;
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), value))
			{
				break;
			}

			switch (reader.getNodeType())
			{
				case 1:
					// Children are matched by local name. Only index 0, placeholder, has a case,
					// so the attribute keys at 1 and 2 and any unknown name go to default.
					switch (placeholderKeys.indexOf(reader.getLocalName()))
					{
						case 0:
							{
								PresentationObjectElement placeholder = new PresentationObjectElement(reader);
								placeholders.addItem(placeholder);
								break;
							}
						default:
							{
								
								reader.skip();
								fSkipRead = true;
								break;
							}
							
					};
					break;
			};
		};
	}

	/**
	 * Sets styleName and displayName. Each attribute's local name is tried first; if it is not in
	 * the table, the name from resolveQualifiedName is tried. Attributes named exactly xmlns are
	 * passed over, unknown ones are ignored, and a repeated attribute overwrites the earlier
	 * value.
	 */
	private void readAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			boolean fRead = false;
			
			// currentnode is attribute
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			String tempVar = reader.getAttributeLocalName();
			fRead = true;
			switch (placeholderKeys.indexOf(tempVar))
			{
				case 1:
					styleName = reader.getAttributeValue();
					break;
					
				case 2:
					displayName = reader.getAttributeValue();
					break;
					
				default:
					fRead = false;
					break;
			};

			if (!fRead)
			{
				switch (placeholderKeys.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
						styleName = reader.getAttributeValue();
						break;

					case 2:
						displayName = reader.getAttributeValue();
						break;
						
				};
			}
		}
		
		// currentnode is element or end of element, goes back to element
		reader.moveToElement();
	}
	
	public PageLayoutStyle(XmlReader reader)
	{
		super();
		readFrom(reader);
	}
	
	public PageLayoutStyle()
	{
		super();
		resetState();
	}
	
	
	@Override
	protected void initializeFields()
	{
		// This is the only place placeholders is created, so readXml and writeXml rely on this
		// hook having run first.
		placeholders = new GenericList<PresentationObjectElement>();
	}
	@Override
	protected void initializeHandlers()
	{
		addPlaceholderHandler = new PresentationObjectElement.WriterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AddPlaceholderInternal()";
			}
		};

		appendPlaceholderHandler = new PresentationObjectElement.ReaderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PresentationPageLayoutElementData.AppendPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_PlaceholderElementData)";
			}
		};

		
	}
	@Override
	protected void completeInitialization()
	{
		;
		
	}
	/**
	 * style:name is written even when styleName is null, while style:display-name appears only
	 * when set. Each placeholder becomes a presentation:placeholder element. The iterator is
	 * disposed in finally when it implements Disposable, even if a placeholder write throws.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{

		// start element
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("style:name", styleName);

		if (displayName != null)
		{
			writer.writeAttributeString("style:display-name", displayName);
		}
		Iterator iterator = placeholders.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				PresentationObjectElement placeholder = (PresentationObjectElement)iterator.next();
				placeholder.writeXml("presentation", writer, "placeholder");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		
		// end element
		writer.writeEndElement();
		
	}
	
	/// <summary>
	/// Gets the name of the style.
	/// </summary>
	public final String getStyleName()
	{
		return styleName;
	}

	
}
