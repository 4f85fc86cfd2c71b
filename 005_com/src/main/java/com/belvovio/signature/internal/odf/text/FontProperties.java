/*
 * Keeps the ordered formatting children of one font element, such as name, charset, bold or size,
 * each stored with its element name in an ElementWrapper. readXml maps every recognised child name
 * through propertyNames to its element class, reads it and appends it in document order, skipping
 * unknown children. writeXml walks the list and writes each entry under the ssml prefix with its
 * stored name. createProperty, reached through propertyFactory, appends a new default entry for a
 * key. The three switches share the same indices, so the order of propertyNames and every case
 * number must change together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class FontProperties extends ElementBase
{
	public static abstract class ElementDelegate extends Delegate
	{
	}
	
	public static abstract class AppendFontDelegate extends Delegate
	{
	}
	
	public static abstract class AddFontPropertiesDelegate extends Delegate
	{
	}
	
	/**
	 * Document order is kept and repeated names are allowed; each wrapper's stored name decides
	 * how writeXml casts its value.
	 */
	private GenericList<ElementWrapper> fontProperties;
	private ElementWrapper.ElementFactory propertyFactory;
	/**
	 * Position is meaningful: for example "b" is index 3 and "sz" index 11 in readXml, writeXml
	 * and createProperty alike, so inserting a name shifts every case after it.
	 */
	private static final NameTable propertyNames = new NameTable(
		"name",
		"charset",
		"family",
		"b",
		"i",
		"strike",
		"outline",
		"shadow",
		"condense",
		"extend",
		"color",
		"sz",
		"u",
		"vertAlign",
		"scheme");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String originalElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip() the reader is already on the following node; the flag makes the loop
		// test that node instead of calling read() and skipping it too.
		boolean readElementString = false;
		// node type 15 is an end element, 1 a start element
		while ((readElementString && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), originalElementName)))
		{
			readElementString = false;
			if (reader.getNodeType() == 1)
			{
				// For example a child <b/> gives index 3, so a BooleanValue4 is built from the
				// reader and stored under "b"; a name absent from propertyNames gives default and
				// is skipped.
				switch (propertyNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						FontName item = new FontName(reader);
						fontProperties.addItem(new ElementWrapper("name", item));
						break;
					}
					case 1:
					{
						// charset and family both use IntValueElement4 and differ only in the name
						// stored with it, which is also the name writeXml later emits.
						IntValueElement4 item = new IntValueElement4(reader);
						fontProperties.addItem(new ElementWrapper("charset", item));
						break;
					}
					case 2:
					{
						IntValueElement4 item = new IntValueElement4(reader);
						fontProperties.addItem(new ElementWrapper("family", item));
						break;
					}
					case 3:
					{
						// Cases 3 to 9 all build a BooleanValue4 and differ only in the stored
						// name.
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("b", item));
						break;
					}
					case 4:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("i", item));
						break;
					}
					case 5:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("strike", item));
						break;
					}
					case 6:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("outline", item));
						break;
					}
					case 7:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("shadow", item));
						break;
					}
					case 8:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("condense", item));
						break;
					}
					case 9:
					{
						BooleanValue4 item = new BooleanValue4(reader);
						fontProperties.addItem(new ElementWrapper("extend", item));
						break;
					}
					case 10:
					{
						Color2 item = new Color2(reader);
						fontProperties.addItem(new ElementWrapper("color", item));
						break;
					}
					case 11:
					{
						FontSize item = new FontSize(reader);
						fontProperties.addItem(new ElementWrapper("sz", item));
						break;
					}
					case 12:
					{
						SingleValueElement item = new SingleValueElement(reader);
						fontProperties.addItem(new ElementWrapper("u", item));
						break;
					}
					case 13:
					{
						IntValueElement5 item = new IntValueElement5(reader);
						fontProperties.addItem(new ElementWrapper("vertAlign", item));
						break;
					}
					case 14:
					{
						FontScheme item = new FontScheme(reader);
						fontProperties.addItem(new ElementWrapper("scheme", item));
						break;
					}
					default:
					{
						reader.skip();
						readElementString = true;
						break;
					}
				}
			}
		}
	}
	
	@Override
	protected void initFields()
	{
		// Both readXml and createProperty append to this list, so it has to exist before either
		// runs.
		fontProperties = new GenericList<ElementWrapper>();
	}
	
	/**
	 * No attributes are read for a font element, and the reader is left where it was, so readXml's
	 * isEmptyElement check still applies to the element.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	public FontProperties(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontProperties()
	{
		resetState();
	}
	
	@Override
	protected void initDelegates()
	{
		// The factory passes each key to createProperty, so the entry it returns is also already
		// appended to fontProperties.
		propertyFactory = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData.AddFontPropertiesInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String key)
			{
				return createProperty(key);
			}
		};
	}
	
	@Override
	protected void onInitialized()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		{
			Iterator<ElementWrapper> iterator = fontProperties.iterator();
			try
			{
				while (iterator.hasNext())
				{
					ElementWrapper item = iterator.next();
					// The stored name selects the cast; a wrapper whose name is outside
					// propertyNames matches no case and produces no output.
					switch (propertyNames.indexOf(item.getName()))
					{
						case 0:
							((FontName) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 1:
							((IntValueElement4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 2:
							((IntValueElement4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 3:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 4:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 5:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 6:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 7:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 8:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 9:
							((BooleanValue4) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 10:
							((Color2) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 11:
							((FontSize) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 12:
							((SingleValueElement) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 13:
							((IntValueElement5) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
						case 14:
							((FontScheme) item.getValue()).writeXml("ssml", writer, item.getName());
							break;
					}
				}
			}
			finally
			{
				// Disposes the iterator only when it implements Disposable; the finally block runs
				// even when a child's writeXml throws.
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}
	
	/**
	 * Builds a default-constructed element for key, wraps it under the table's spelling of that
	 * name, appends it to fontProperties and returns the wrapper. An unknown key throws
	 * BaseException with "Wrong element: " followed by the key, and nothing is added. For example
	 * "sz" gives index 11 and a new empty FontSize.
	 */
	private ElementWrapper createProperty(String key)
	{
		ElementWrapper result = null;
		switch (propertyNames.indexOf(key))
		{
			case 0:
			{
				result = new ElementWrapper("name", new FontName());
				break;
			}
			case 1:
			{
				result = new ElementWrapper("charset", new IntValueElement4());
				break;
			}
			case 2:
			{
				result = new ElementWrapper("family", new IntValueElement4());
				break;
			}
			case 3:
			{
				result = new ElementWrapper("b", new BooleanValue4());
				break;
			}
			case 4:
			{
				result = new ElementWrapper("i", new BooleanValue4());
				break;
			}
			case 5:
			{
				result = new ElementWrapper("strike", new BooleanValue4());
				break;
			}
			case 6:
			{
				result = new ElementWrapper("outline", new BooleanValue4());
				break;
			}
			case 7:
			{
				result = new ElementWrapper("shadow", new BooleanValue4());
				break;
			}
			case 8:
			{
				result = new ElementWrapper("condense", new BooleanValue4());
				break;
			}
			case 9:
			{
				result = new ElementWrapper("extend", new BooleanValue4());
				break;
			}
			case 10:
			{
				result = new ElementWrapper("color", new Color2());
				break;
			}
			case 11:
			{
				result = new ElementWrapper("sz", new FontSize());
				break;
			}
			case 12:
			{
				result = new ElementWrapper("u", new SingleValueElement());
				break;
			}
			case 13:
			{
				result = new ElementWrapper("vertAlign", new IntValueElement5());
				break;
			}
			case 14:
			{
				result = new ElementWrapper("scheme", new FontScheme());
				break;
			}
			default:
			{
				throw new BaseException(StringExtensions.concatAll("Wrong element: ", key));
			}
		}
		// Reached only after a case matched, since the default branch throws before this point.
		fontProperties.addItem(result);
		return result;
	}
	
}
