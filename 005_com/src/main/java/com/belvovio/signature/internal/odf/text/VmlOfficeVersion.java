package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.presentation.internal.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>  Element with a single "o:v" attribute. </summary>
public class VmlOfficeVersion extends ElementBase
{
	/**
	 * This field stays null unless an "o:v" attribute is read.
	 */
	private String version;

	/// <summary>  Initializes a new instance of the <see cref="VmlOfficeVersion"/> class. </summary>
	public VmlOfficeVersion()
	{
		resetState();
	}

	/// <summary>  Resets to default state. </summary>
	@Override
	protected void setDefaults()
	{
	}

	/// <summary>  Runs additional initialization steps. </summary>
	@Override
	protected void initialize()
	{
	}

	/// <summary>  Calculates hierarchical state. </summary>
	@Override
	protected void calculateState()
	{
	}

	/// <summary>  Name mapping/indexing utility. </summary>
	private static final NameTable ATTRIBUTE_INDEX = new NameTable(new String[] { "o:v" });

	/// <summary>  Reads an instance of this class from the given <see cref="XmlReader"/>. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	@Override
protected void readXml(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no end tag to wait for, so reading stops after the
		// attributes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip(), the reader already sits on the next node. The loop examines it without
		// another read() unless isEof() is true.
		for (boolean atEndOfElement = false; (atEndOfElement && !reader.isEof()) || reader.read();)
		{
			atEndOfElement = false;

			switch (reader.getNodeType())
			{
				case 15/*EndElement*/:
					if (StringUtils.equalsNullSafe(reader.getName(), name))
					{
						return;
					}
					break;

				case 1/*Element*/:
					// The table holds only the attribute name "o:v", so every child element falls
					// to the default branch and is skipped whole.
					switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
					{
						default:
							reader.skip();
                            atEndOfElement = true;
							break;
					}
					break;
			}
		}
	}

	/// <summary>  Reads attributes only. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean found = true;
			// "o:v" has a prefix, so it never equals a local name. The match always comes from the
			// qualified check below.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					this.version = reader.getValue();
					break;

				default:
					found = false;
					break;
			}

			if (!found)
			{
				//////////////////////// qualified attribute check ////////////////////////
				switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						this.version = reader.getValue();
						break;
				}
			}
		}

		// Returns to the element node so readXml's isEmptyElement() refers to the element, not an
		// attribute.
		reader.moveToElement();
	}

	/// <summary>  Initializes a new instance of the <see cref="VmlOfficeVersion"/> class. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	public VmlOfficeVersion(XmlReader reader)
	{
		readFrom(reader);
	}
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Unlike the attributes in the other classes here, "o:v" is written unconditionally, with
		// no null check on version.
		writer.writeAttributeString("o:v", this.version);

		writer.writeEndElement();
	}
}
