/*
 * Models an ocxPr element: a name and a value attribute, plus at most one child that is either a
 * font (ActiveXFont) or a picture (RelationshipRefElement2). The child is held in an
 * ElementWrapper tagged with its element name. Reading fills the attributes, then wraps each font
 * or picture child, with a later one replacing an earlier one, and skips other children. Writing
 * emits ax:name unconditionally and ax:value when set, then the wrapped child, found by looking
 * its stored tag up in the same table. Because ActiveXFont holds ocxPr children, the two types can
 * nest recursively.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class OcxPrElement extends ElementBase
{
	private String name;
	private String value;
	/**
	 * The tag is "font" or "picture", and writeXml uses it to pick which cast to apply.
	 */
	private ElementWrapper fontOrPicture;
	private ElementWrapper.ElementFactory fontOrPictureDelegate;
	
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
			// The walk ends only on a type-15 node with this element's own name; a nested font's
			// own ocxPr children are consumed by ActiveXFont before control returns here.
			if ((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) return;
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				switch (childNameLookup.indexOf(reader.getLocalName()))
				{
					case 0:
						fontOrPicture = new ElementWrapper("font", new ActiveXFont(reader));
						break;
					case 1:
						fontOrPicture = new ElementWrapper("picture", new RelationshipRefElement2(reader));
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
			// Indexes 2 and 3 hold "ax:name" and "ax:value" with prefixes, so bare local names
			// fall to the second lookup through resolveQualifiedName.
			switch (childNameLookup.indexOf(reader.getAttributeLocalName()))
			{
				case 2:
					name = reader.readValue();
					break;
				case 3:
					value = reader.readValue();
					break;
				default:
					handled = false;
					break;
			}
			if (!handled) switch (childNameLookup.indexOf(resolveQualifiedName(reader)))
			{
				case 2:
					name = reader.readValue();
					break;
				case 3:
					value = reader.readValue();
					break;
			}
		}
		// Returns the reader to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	public OcxPrElement(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public OcxPrElement()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		fontOrPictureDelegate = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData.AddFontOrPictureInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String elementName)
			{
				return addFontOrPicture(elementName);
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
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttributeString("ax:name", name);
		if (value != null) writer.writeAttributeString("ax:value", value);
		// Example: a wrapper tagged "picture" yields index 1 and writes a RelationshipRefElement2
		// as ax:picture; any tag other than the two child names writes no child.
		if (fontOrPicture != null) switch (childNameLookup.indexOf(fontOrPicture.getName()))
		{
			case 0:
				((ActiveXFont) fontOrPicture.getValue()).writeXml("ax", writer, fontOrPicture.getName());
				break;
			case 1:
				((RelationshipRefElement2) fontOrPicture.getValue()).writeXml("ax", writer, fontOrPicture.getName());
				break;
		}
		writer.writeEndElement();
	}
	
	private ElementWrapper addFontOrPicture(String elementName)
	{
		// Throws when a child already exists, whether it was read from XML or added earlier.
		if (fontOrPicture != null) throw new BaseException("FontOrPicture already is initialized.");
		switch (childNameLookup.indexOf(elementName))
		{
			case 0:
				fontOrPicture = new ElementWrapper("font", new ActiveXFont());
				break;
			case 1:
				fontOrPicture = new ElementWrapper("picture", new RelationshipRefElement2());
				break;
			default:
				// Only "font" and "picture" get here as valid; "ax:name" finds index 2 in the
				// shared table yet still takes this branch.
				throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		return fontOrPicture;
	}
	
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	public final String getValue()
	{
		return value;
	}
	
	public final void setValue(String value)
	{
		this.value = value;
	}
	
	/**
	 * Delegate type that declares no members of its own.
	 */
	public static abstract class AppendOcxPrDelegate extends Delegate
	{
	}
	
	/**
	 * Delegate type whose createOcxPr returns an OcxPrElement; ActiveXFont implements it by
	 * appending a new child.
	 */
	public static abstract class AddOcxPrDelegate extends Delegate
	{
		public abstract OcxPrElement createOcxPr();
	}
	
	/**
	 * Indexes 0 and 1 are child names and 2 and 3 are attribute names; readXml, readAttributes,
	 * writeXml and addFontOrPicture all switch on these positions.
	 */
	private static final NameTable childNameLookup = new NameTable("font", "picture", "ax:name", "ax:value");
}
