/*
 * Reads and writes a container element holding a list of font children and an optional unsigned
 * count attribute. readXml first handles the attributes through readAttributes, then walks the
 * children. It builds a FontProperties for each "font" child and skips every other child until the
 * end tag with the same local name. writeXml emits count only when it differs from the unset
 * marker set by initFields, then writes each collected font in list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class FontCollection extends ElementBase
{
	
	public static abstract class FontsVisitor extends Delegate
	{
		public abstract void apply(FontCollection obj);
	}
	
	public static abstract class AddFontDelegate extends Delegate
	{
	}
	
	/**
	 * Holds the largest unsigned 32-bit value while unset; a parsed value is kept within 0 to
	 * 4294967295 by the mask in readAttributes.
	 */
	private long count;
	private GenericList<FontProperties> fonts;
	private FontProperties.AddFontPropertiesDelegate addFontDelegate;
	private FontProperties.AppendFontDelegate appendFontDelegate;
	/**
	 * Index 0 matches the "font" child element and index 1 the "count" attribute; the case numbers
	 * in readXml and readAttributes depend on this order.
	 */
	private static final NameTable fontNames = new NameTable("font", "count");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below stops only at the end tag carrying this same local name.
		String originalElementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the following node, so the
		// next loop test looks at that node instead of calling read() and passing over it. At end
		// of input the test falls back to read(), which ends the loop.
		boolean readElementString = false;
		// node type 15 is an end element, 1 a start element
		while ((readElementString && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), originalElementName)))
		{
			readElementString = false;
			if (reader.getNodeType() == 1)
			{
				switch (fontNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// The FontProperties constructor consumes the whole font element, so the
						// next read() in the loop moves past it.
						FontProperties item = new FontProperties(reader);
						fonts.addItem(item);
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
		// While count holds this marker, writeXml leaves the attribute out, so a document that
		// states count="4294967295" explicitly loses the attribute when written back.
		count = 4294967295L;
		fonts = new GenericList<FontProperties>();
	}
	
	private void readAttributes(XmlReader reader)
	{
		boolean matchedName = false;
		while (reader.moveToNextAttribute())
		{
			// Only an attribute named exactly xmlns is passed over; every other attribute goes
			// through the name match below.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			matchedName = true;
			switch (fontNames.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
					// If parseUInt yields a negative int, the sign-extended long is cut back to
					// its low 32 bits, so -1 becomes 4294967295.
					count = (long)(XmlConvert.parseUInt(reader.readAttributeValue())) & 4294967295L;
					break;
				default:
					matchedName = false;
					break;
			}
			if (!matchedName)
			{
				// Second attempt, using the name from resolveQualifiedName, made only when the
				// local name matched nothing.
				switch (fontNames.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
						count = (long)(XmlConvert.parseUInt(reader.readAttributeValue())) & 4294967295L;
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element before readXml checks
		// isEmptyElement.
		reader.moveToElement();
	}
	
	public FontCollection(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public FontCollection()
	{
		resetState();
	}
	
	@Override
	protected void initDelegates()
	{
		// Both delegates carry only fixed identifier strings returned by getDelegateId.
		addFontDelegate = new FontProperties.AddFontPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData.AddFontInternal()";
			}
		};
		appendFontDelegate = new FontProperties.AppendFontDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData)";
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
		// Omitted while count still holds the unset marker from initFields.
		if (count != 4294967295L)
		{
			writer.writeAttributeString("count", XmlConvert.toXmlLong(count));
		}
		{
			Iterator<FontProperties> iterator = fonts.iterator();
			try
			{
				while (iterator.hasNext())
				{
					FontProperties item = iterator.next();
					// Every child is written with the ssml prefix and the name font, whatever
					// prefix or name it was read with.
					item.writeXml("ssml", writer, "font");
				}
			}
			finally
			{
				// The iterator is disposed only if it implements Disposable, and the finally block
				// runs even when writing a child throws.
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}
	
}
