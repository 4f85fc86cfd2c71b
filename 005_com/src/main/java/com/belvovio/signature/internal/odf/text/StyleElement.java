/*
 * Reads and writes a style element made of optional naming and linking attributes, an integer
 * style family, an outline level, a list of typed property blocks and a list of conditional map
 * children. readXml copies the attributes, then dispatches each known child by name to the
 * matching property class. Each property is wrapped in a NamedChoice that keeps the element name
 * beside the value; map children go to a separate list. writeXml uses that stored name to pick
 * both the cast and the output element, and writes all properties before all maps. Callers can
 * also create empty property blocks by name through the handler from getPropertiesHandler, which
 * appends them to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

import java.util.Iterator;

public class StyleElement
	extends com.belvovio.signature.internal.c.a.s.i.odf.ElementBase
{
	private String styleName;
	private String displayName;
	private String parentStyleName;
	private String nextStyleName;
	private String listStyleName;
	private String masterPageName;
	private boolean autoUpdate;
	private String dataStyleName;
	private String styleClass;
	/**
	 * Unsigned 32-bit value kept in a long. 0xffffffff (4294967295) is the default from
	 * initializeFields and means the attribute is left out on write.
	 */
	private long defaultOutlineLevel;
	/**
	 * Integer code produced by StyleFamily.parse and turned back into text by StyleFamily.format;
	 * it is 0 after initializeFields.
	 */
	private int styleFamily;
	/**
	 * Property blocks in input or creation order, each paired with its element name. That name
	 * decides both the cast and the element written by writeXml.
	 */
	private GenericList<NamedChoice> properties;
	private GenericList<ConditionalStyleElement> maps;
	private NamedChoice.CreatorDelegate addPropertiesHandler;
	private ConditionalStyleElement.ConditionalStyleAddHandle addMapHandler;
	private ConditionalStyleElement.ConditionalStyleSetHandle appendMapHandler;
	/// <summary>
	/// Elements indexer
	/// </summary>
	private static final NameTable styleKeys = new NameTable(
		new String[]{"chart-properties","graphic-properties","table-cell-properties","paragraph-properties","text-properties","section-properties","ruby-properties","table-properties","table-column-properties","table-row-properties","drawing-page-properties","map","style:name","style:display-name","style:parent-style-name","style:next-style-name","style:list-style-name","style:master-page-name","style:auto-update","style:data-style-name","style:class","style:default-outline-level","style:family"});
	/**
	 * Uses the same walk as the other elements in this package: the opening name is saved to
	 * recognise the closing node, attributes are read first, and an empty element stops after
	 * them. Each child is matched by its full name against styleKeys. Indexes 0 to 10 become
	 * property blocks, 11 becomes a map, and anything else is skipped.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String value = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// style is empty
			return;
		}
		
		// After reader.skip() the reader already sits on the next node, so fSkipRead makes the
		// next pass test isEof instead of calling moveNext.
		boolean fSkipRead = false;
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
					// Example: a child named text-properties gives index 4, so a
					// TextPropertiesElement is built from the reader and stored as
					// NamedChoice("text-properties", ...). A name such as style:name resolves to
					// index 12, but it has no case here and is skipped like an unknown name.
					switch (styleKeys.indexOf(reader.getName()))
					{
						case 0:
							{
								ChartStyleProperties chartStyle = new ChartStyleProperties(reader);
								properties.addItem(new NamedChoice("chart-properties", chartStyle));
								break;
							}
						case 1:
							{
								GraphicStyleProperties graphicStyle = new GraphicStyleProperties(reader);
								properties.addItem(new NamedChoice("graphic-properties", graphicStyle));
								break;
							}
						case 2:
							{
								OdfTableCellProperties cellProperties = new OdfTableCellProperties(reader);
								properties.addItem(new NamedChoice("table-cell-properties", cellProperties));
								break;
							}
						case 3:
							{
								StyleParagraphProperties paragraphProperties = new StyleParagraphProperties(reader);
								properties.addItem(new NamedChoice("paragraph-properties", paragraphProperties));
								break;
							}
						case 4:
							{
								TextPropertiesElement textProperties = new TextPropertiesElement(reader);
								properties.addItem(new NamedChoice("text-properties", textProperties));
								break;
							}
						case 5:
							{
								SectionProperties sectionProperties = new SectionProperties(reader);
								properties.addItem(new NamedChoice("section-properties", sectionProperties));
								break;
							}
						case 6:
							{
								RubyProperties rubyProperties = new RubyProperties(reader);
								properties.addItem(new NamedChoice("ruby-properties", rubyProperties));
								break;
							}
						case 7:
							{
								TableStyle tableProperties = new TableStyle(reader);
								properties.addItem(new NamedChoice("table-properties", tableProperties));
								break;
							}
						case 8:
							{
								OdfTableColumnProperties columnProperties = new OdfTableColumnProperties(reader);
								properties.addItem(new NamedChoice("table-column-properties", columnProperties));
								break;
							}
						case 9:
							{
								TableRowStyle rowProperties = new TableRowStyle(reader);
								properties.addItem(new NamedChoice("table-row-properties", rowProperties));
								break;
							}
						case 10:
							{
								SlideBackgroundParser pageProperties = new SlideBackgroundParser(reader);
								properties.addItem(new NamedChoice("drawing-page-properties", pageProperties));
								break;
							}
							
						case 11:
							// maps
							{
								ConditionalStyleElement conditionalStyle = new ConditionalStyleElement(reader);
								maps.addItem(conditionalStyle);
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
	 * Matches each attribute against keys 12 to 22, first by local name and then, on a miss, by
	 * the name from resolveQualifiedName; keys 0 to 11 have no case in either switch. Attributes
	 * named exactly xmlns are passed over, unknown ones are ignored, and a later duplicate
	 * overwrites an earlier value. After the loop, moveToElement returns the reader to the element
	 * so readXml can test isEmptyElement.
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
			switch (styleKeys.indexOf(tempVar))
			{
				case 12:
					styleName = reader.getAttributeValue();
					break;

				case 13:
					displayName = reader.getAttributeValue();
					break;

				case 14:
					parentStyleName = reader.getAttributeValue();
					break;

				case 15:
					nextStyleName = reader.getAttributeValue();
					break;
				case 16:
					listStyleName = reader.getAttributeValue();
					break;
				case 17:
					masterPageName = reader.getAttributeValue();
					break;
				case 18:
					// XmlConvert.toBoolean turns the text into a boolean; writeXml writes this
					// attribute back only when the value is true.
					autoUpdate = XmlConvert.toBoolean(reader.getAttributeValue());
					break;
				case 19:
					dataStyleName = reader.getAttributeValue();
					break;
				case 20:
					styleClass = reader.getAttributeValue();
					break;
				case 21:
					// The mask keeps the low 32 bits as a non-negative long, so the stored value
					// lies in 0..4294967295. For example, a parsed 3 stays 3.
					defaultOutlineLevel = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 22:
					styleFamily = StyleFamily.parse(reader.getAttributeValue());
					break;
				default:
					fRead = false;
					break;
			};

			if (!fRead)
			{
				// Makes the same assignments as the first switch; it is reached only when the
				// local name matched no key.
				switch (styleKeys.indexOf(resolveQualifiedName(reader)))
				{
					case 12:
						styleName = reader.getAttributeValue();
						break;

					case 13:
						displayName = reader.getAttributeValue();
						break;

					case 14:
						parentStyleName = reader.getAttributeValue();
						break;

					case 15:
						nextStyleName = reader.getAttributeValue();
						break;
					case 16:
						listStyleName = reader.getAttributeValue();
						break;
					case 17:
						masterPageName = reader.getAttributeValue();
						break;
					case 18:
						autoUpdate = XmlConvert.toBoolean(reader.getAttributeValue());
						break;
					case 19:
						dataStyleName = reader.getAttributeValue();
						break;
					case 20:
						styleClass = reader.getAttributeValue();
						break;
					case 21:
						defaultOutlineLevel = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
						break;
					case 22:
						styleFamily = StyleFamily.parse(reader.getAttributeValue());
						break;
				};
			}
		}
		
		// currentnode is element or end of element, goes back to element
		reader.moveToElement();
	}
	
	public StyleElement(XmlReader reader)
	{
		super();
		readFrom(reader);
	}
	
	public StyleElement()
	{
		super();
		resetState();
	}
	
	
	/**
	 * writeXml tests these defaults to decide which attributes to omit: autoUpdate false and an
	 * outline level of 0xffffffff. styleFamily 0 is still written, because style:family is always
	 * emitted. Both lists start empty here, and this is the only place they are created.
	 */
	@Override
	protected void initializeFields()
	{
		autoUpdate = false;
		defaultOutlineLevel = 0xffffffffL;
		styleFamily = 0;
		properties = new GenericList<NamedChoice>();
		maps = new GenericList<ConditionalStyleElement>();
	}
	@Override
	protected void initializeHandlers()
	{
		// createPosition forwards to createProperties. A caller holding this handler therefore
		// appends a new empty property block of the named kind to this style and gets that block
		// back.
		addPropertiesHandler = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStylePropertiesInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name)
			{
				return createProperties(name);
			}
		};

		addMapHandler = new ConditionalStyleElement.ConditionalStyleAddHandle()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddMapInternal()";
			}
		};

		appendMapHandler = new ConditionalStyleElement.ConditionalStyleSetHandle()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};

		
	}
	@Override
	protected void completeInitialization()
	{
		;
		
	}
	/**
	 * Attributes are written in a fixed order. style:name and style:family are always present;
	 * every other attribute appears only when it differs from its default (null for strings, false
	 * for autoUpdate, all ones for the outline level).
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
		if (parentStyleName != null)
		{
			writer.writeAttributeString("style:parent-style-name", parentStyleName);
		}
		if (nextStyleName != null)
		{
			writer.writeAttributeString("style:next-style-name", nextStyleName);
		}
		if (listStyleName != null)
		{
			writer.writeAttributeString("style:list-style-name", listStyleName);
		}
		if (masterPageName != null)
		{
			writer.writeAttributeString("style:master-page-name", masterPageName);
		}
		if (autoUpdate)
		{
			// This line is reached only when autoUpdate is true, so the text written here is
			// always "true".
			writer.writeAttributeString("style:auto-update", autoUpdate ? "true" : "false");
		}
		if (dataStyleName != null)
		{
			writer.writeAttributeString("style:data-style-name", dataStyleName);
		}
		if (styleClass != null)
		{
			writer.writeAttributeString("style:class", styleClass);
		}
		// Written only when the level differs from 0xffffffff. For example, a level of 2 writes
		// "2", while 4294967295 is left out.
		if ((defaultOutlineLevel & 0xffffffffL) != 0xffffffffL)
		{
			writer.writeAttributeString("style:default-outline-level", XmlConvert.toString(defaultOutlineLevel));
		}

		// Always written, even for the default family 0, using whatever text StyleFamily.format
		// returns.
		writer.writeAttributeString("style:family", StyleFamily.format(styleFamily));
		Iterator iterator = properties.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice property = (NamedChoice)iterator.next();
				{
					// The stored name chooses the cast, so the value must be of the class that
					// readXml or createProperties pairs with that name, or a ClassCastException
					// follows. A name whose index is outside 0 to 10, such as "map" or an unknown
					// name added through addProperty, matches no case and is not written.
					switch (styleKeys.indexOf(property.getName()))
					{
						case 0:
							((ChartStyleProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 1:
							((GraphicStyleProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 2:
							((OdfTableCellProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 3:
							((StyleParagraphProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 4:
							((TextPropertiesElement)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 5:
							((SectionProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 6:
							((RubyProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 7:
							((TableStyle)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 8:
							((OdfTableColumnProperties)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 9:
							((TableRowStyle)property.getValue()).writeXml("style", writer, property.getName());
							break;

						case 10:
							((SlideBackgroundParser)property.getValue()).writeXml("style", writer, property.getName());
							break;

					};
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		// Maps are written after every property block, as style:map elements in list order,
		// whatever order the children had in the input.
		Iterator mapIterator = maps.getIterator();
		try
		{
			while (mapIterator.hasNext())
			{
				ConditionalStyleElement conditionalStyleElement = (ConditionalStyleElement)mapIterator.next();
				conditionalStyleElement.writeXml("style", writer, "map");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(mapIterator, Disposable.class))
			{
				((Disposable)mapIterator).dispose();
			}
		}
		
		// end element
		writer.writeEndElement();
		
	}
	
	public abstract static class StyleDelegateA extends Delegate
	{
		
	}
	
	public abstract static class StyleDelegateB extends Delegate
	{
		
	}
	
	public final NamedChoice.CreatorDelegate getPropertiesHandler()
	{
		return addPropertiesHandler;
	}

	/// <summary>
	/// Create new properties for a position and return its value
	/// </summary>
	/// <param name="name"></param>
	/// <returns></returns>
	private NamedChoice createProperties(String name)
	{
		NamedChoice value;
		// Only keys 0 to 10 are accepted, and each creates an empty object of the matching class
		// paired with the canonical element name. Any other name, including "map" or an attribute
		// key such as "style:name", throws BaseException with "Wrong element: " followed by the
		// name, before anything is added.
		switch (styleKeys.indexOf(name))
		{
			case 0:
				value = new NamedChoice("chart-properties", new ChartStyleProperties());
				break;

			case 1:
				value = new NamedChoice("graphic-properties", new GraphicStyleProperties());
				break;

			case 2:
				value = new NamedChoice("table-cell-properties", new OdfTableCellProperties());
				break;

			case 3:
				value = new NamedChoice("paragraph-properties", new StyleParagraphProperties());
				break;

			case 4:
				value = new NamedChoice("text-properties", new TextPropertiesElement());
				break;

			case 5:
				value = new NamedChoice("section-properties", new SectionProperties());
				break;

			case 6:
				value = new NamedChoice("ruby-properties", new RubyProperties());
				break;

			case 7:
				value = new NamedChoice("table-properties", new TableStyle());
				break;

			case 8:
				value = new NamedChoice("table-column-properties", new OdfTableColumnProperties());
				break;

			case 9:
				value = new NamedChoice("table-row-properties", new TableRowStyle());
				break;

			case 10:
				value = new NamedChoice("drawing-page-properties", new SlideBackgroundParser());
				break;

			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		};

		// The new block goes after any blocks already read, so it is written last among the
		// properties.
		properties.addItem(value);
		return value;
	}
	/// <summary>
	/// Adds the property.
	/// </summary>
	/// <param name="value">The property.</param>
	public final void addProperty(NamedChoice value)
	{
		// The name is not checked here: the NamedChoice is stored as given, and writeXml later
		// casts its value by that name, or drops it if the name is not a property key.
		properties.addItem(value);
	}

	/// <summary>
	/// Gets the name of the style.
	/// </summary>
	/// <returns></returns>
	public final String getStyleName()
	{
		return styleName;
	}

	/// <summary>
	/// Sets the name of the style.
	/// </summary>
	/// <value>
	/// The name of the style.
	/// </value>
	public final void setStyleName(String value)
	{
		styleName = value;
	}
	
	public final String getParentStyleName()
	{
		return parentStyleName;
	}
	
	public final int getStyleFamily()
	{
		return styleFamily;
	}
	public final void setStyleFamily(int value)
	{
		styleFamily = value;
	}
	
	public final NamedChoice[] getProperties()
	{
		return properties.toArray(new NamedChoice[0]);
	}
}
