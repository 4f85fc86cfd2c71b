package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.pptx.lookup.NameTable;

/**
 * Holds a font reference: a typeface name plus optional panose, pitchFamily and charset
 * attributes. It has no child elements.
 */
public class FontElementData extends ShapeElementBase
{
	private String typeface;
	private String panose;
	/**
	 * Defaults to 0 in initAttributes. writeXml omits the attribute at that value.
	 */
	private byte pitchFamily;
	/**
	 * Defaults to 1 in initAttributes. writeXml omits the attribute at that value.
	 */
	private byte charset;

	// ----------------------------------------------------------------------------------------------------------------
	/** 
	 Provides delegate for methods of parent element data to create child element.
	*/
	public abstract static class FontElementCreator extends Delegate
	{
		/**
		 * Creates the child font element for the parent element data that holds this delegate.
		 */
		public abstract FontElementData create();
	}

	/** 
	 Provides delegate for methods of parent element data to specify child element.
	*/
	public abstract static class FontElementBase extends Delegate
	{
	}

	// ----------------------------------------------------------------------------------------------------------------
	/** 
	 Parses XML element.
	 
	 @param reader XML reader.*/
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementOuterXml = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			boolean skipRead = false;

			// a skipped subtree already leaves the reader on the next node
			while ((skipRead && !reader.isEof()) || reader.read())
			{
				skipRead = false;
				// node type 15: end element
				if (reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), elementOuterXml))
				{
					break;
				}

				// node type 1: start element
				if (reader.getNodeType() == 1)
				{
					// No child elements are recognised, so every child subtree is skipped.
					switch (keys.indexOf(reader.getLocalName()))
					{
						default:
						{
							reader.skip();
							skipRead = true;

							break;
						}
					}
				}
			}
		}
	}

	/**
	 Reads XML attributes.
	 
	 @param reader XML reader.
	*/
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not font attributes.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isFound;

			// use fast search for most probable attributes
			isFound = true;
			// Indexes into keys: 0 typeface, 1 panose, 2 pitchFamily, 3 charset.
			switch (keys.indexOf(reader.getName()))
			{
				case 0:
				{
					typeface = reader.getValue();
					break;
				}
				case 1:
				{
					panose = reader.getValue();
					break;
				}
				case 2:
				{
					pitchFamily = XmlConvert.toByte(reader.getValue());
					break;
				}
				case 3:
				{
					charset = XmlConvert.toByte(reader.getValue());
					break;
				}
				default:
				{
					isFound = false;
					break;
				}
			}
			// use slow search if fast search return negative result
			if (!isFound)
			{
				// Retried with the resolved qualified name for prefixed attributes. Unmatched
				// names are ignored.
				switch (keys.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
					{
						typeface = reader.getValue();
						break;
					}
					case 1:
					{
						panose = reader.getValue();
						break;
					}
					case 2:
					{
						pitchFamily = XmlConvert.toByte(reader.getValue());
						break;
					}
					case 3:
					{
						charset = XmlConvert.toByte(reader.getValue());
						break;
					}
				}
			}
		}

		// Leaves the reader on the element node again before readXml looks at its content.
		reader.moveToElement();
	}

		// -------  ctor  -----------------------------------------------------------------------

	public FontElementData(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 Creates new instance.
	*/
	public FontElementData()
	{
		// Initialize instance attributes
		resetState();
	}

	@Override
	protected void initAttributes()
	{
		// These defaults must match the omission checks in writeXml, or reading and writing back
		// would add or drop attributes.
		pitchFamily = 0;
		charset = 1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initElements()
	{
	}

		// -------  methods  -----------------------------------------------------------------------

	/** 
	 Writes XML element.

	 @param prefix Prefix.
	 @param writer XML writer.
	 @param localName Local name of the XML element.
	*/
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// typeface is always written. The other attributes are written only when they are non-null
		// or differ from their defaults.
		writer.writeStartElement(prefix, localName, null);

		// write attributes
		writer.writeAttributeString("typeface", typeface);
		if (panose != null)
		{
			writer.writeAttributeString("panose", panose);
		}

		// For example, pitchFamily 0 and charset 1 produce no attributes, while charset 0 is
		// written as "0".
		if (pitchFamily != 0)
		{
			writer.writeAttributeString("pitchFamily", XmlConvert.byteToString(pitchFamily));
		}

		if (charset != 1)
		{
			writer.writeAttributeString("charset", XmlConvert.byteToString(charset));
		}

		writer.writeEndElement();
	}

		// -------  attributes  -------------------------------------------------------------------

	/**
	 Gets property: <c>typeface</c> attribute
	*/
	public final String getTypeface()
	{
		return typeface;
	}

	/**
	 Sets property: <c>typeface</c> attribute
	*/
	public final void setTypeface(String value)
	{
		typeface = value;
	}

	/**
	 Gets property: <c>panose</c> attribute
	*/
	public final String getPanose()
	{
		return panose;
	}

	/**
	 Sets property: <c>panose</c> attribute
	*/
	public final void setPanose(String value)
	{
		panose = value;
	}

	/**
	 Gets property: <c>pitchFamily</c> attribute
	*/
	public final byte getPitchFamily()
	{
		return pitchFamily;
	}

	/**
	 Sets property: <c>pitchFamily</c> attribute
	*/
	public final void setPitchFamily(byte value)
	{
		pitchFamily = value;
	}

	/**
	 Gets property: <c>charset</c> attribute
	*/
	public final byte getCharset()
	{
		return charset;
	}

	/**
	 Sets property: <c>charset</c> attribute
	*/
	public final void setCharset(byte value)
	{
		charset = value;
	}

		// --------  keys  -------------------------------------------------------------------------

	private static final NameTable keys = new NameTable("typeface", "panose", "pitchFamily", "charset");
}
