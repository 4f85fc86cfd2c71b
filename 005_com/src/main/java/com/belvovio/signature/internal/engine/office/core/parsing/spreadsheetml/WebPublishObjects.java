/*
 * Holds an ordered list of published-object entries with an optional count attribute and
 * serializes them. readXml reads count through readAttributes, then builds a WebPublishObject from
 * each webPublishObject child and appends it to the list, skipping any other child. writeXml
 * writes count only when it differs from its unset marker, then writes every list entry in order.
 * Both readXml and writeXml use the list that initDefaults creates.
 */
package com.belvovio.signature.internal.engine.office.core.parsing.spreadsheetml;

import com.belvovio.signature.internal.engine.office.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.core.ms.System.Delegate;
import com.belvovio.signature.internal.engine.office.core.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.core.parsing.util.NameTable;
import com.belvovio.signature.internal.engine.office.core.parsing.util.TypeHelper;

import java.util.Iterator;

public class WebPublishObjects extends ElementBase
{
	private long count;
	private GenericList<WebPublishObject> webPublishObjects;
	private WebPublishObject.AddDelegate addWebPublishObjectDelegate;
	private WebPublishObject.AppendDelegate appendWebPublishObjectDelegate;
	/**
	 * Index 0 names the child element and index 1 the count attribute; readXml switches only on 0
	 * and readAttributes only on 1.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("webPublishObject", "count");

	@Override
	protected void readXml(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return ;
		}

		boolean skipRead = false;
		// After skip() the reader is already on the next node, so skipRead makes the loop check
		// atEndOfContent rather than calling hasMoreContent.
		while ((skipRead && !reader.atEndOfContent()) || reader.hasMoreContent())
		{
			skipRead = false;
			// 15 is the end-element node type
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					// Each child is parsed by its own constructor from the shared reader and
					// appended, so the list keeps document order.
					WebPublishObject webPublishObject = new WebPublishObject(reader);
					webPublishObjects.addItem(webPublishObject);
					break;
				}
				default:
				{
					// Any other child element is skipped with its subtree.
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean hit = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					// The mask stores count as an unsigned 32-bit value, so an int of -1 becomes
					// 4294967295, the same value as the unset marker.
					count = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				default:
				{
					hit = false;
					break;
				}
			}

			if (!hit)
			{
				// Retries with the name from resolveQualifiedName when the local name does not
				// match; other attributes are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
					{
						count = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
				}
			}
		}
		// Puts the reader back on the element after the last attribute, ready for the
		// isEmptyElement check.
		reader.moveToElement();
	}

	public WebPublishObjects(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public WebPublishObjects()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// Starts count at the unset marker, so writeXml leaves count out until a value is read or
		// set.
		count = 4294967295L;
		webPublishObjects = new GenericList<WebPublishObject>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, returning a fixed identifier string.
		addWebPublishObjectDelegate = new WebPublishObject.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AddWebPublishObjectInternal()";
			}
		};
		appendWebPublishObjectDelegate = new WebPublishObject.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectsElementData.AppendWebPublishObjectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishObjectElementData)";
			}
		};
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// 4294967295 marks an unset count
		if ((count & 0xffffffffL) != 4294967295L)
		{
			writer.writeAttributeString("count", XmlConvert.toString(count));
		}
		{
			// The finally block disposes the iterator when it implements Disposable, whether or
			// not writing an entry throws.
			Iterator<WebPublishObject> enumerator = webPublishObjects.iterator();
			try
			{
				while (enumerator.hasNext())
				{
					WebPublishObject item = (WebPublishObject) enumerator.next();
					// Every entry is written with the fixed prefix ssml and element name
					// webPublishObject, whatever prefix this element was given.
					item.writeXml("ssml", writer, "webPublishObject");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
				{
					((Disposable) enumerator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Callback type whose invoke receives the WebPublishObjects collection.
	 */
	public static abstract class AppendHandler extends Delegate
	{
		public abstract void invoke(WebPublishObjects webPublishObjects);
	}

	public static abstract class AddHandler extends Delegate
	{
	}
}
