package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.presentation.internal.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>  Element with a single "v:ext" attribute. </summary>
public class VmlExtension extends ElementBase
{
	private int vmlExt;

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Zero is the default set in setDefaults() and means "absent", so no attribute is written.
		// A parsed value of 0 is therefore dropped on output.
		if (this.vmlExt != 0)
		{
			writer.writeAttributeString("v:ext", AccessMode.format(this.vmlExt));
		}

		writer.writeEndElement();
	}

	public static abstract class ExtensionMarker extends Delegate {

	}

	public static abstract class ExtensionBase extends Delegate {

	}

	/// <summary>  Initializes a new instance of the <see cref="VmlExtension"/> class. </summary>
	public VmlExtension()
	{
		// setDefaults() sets vmlExt to 0, which writeXml treats as not present.
		resetState();
	}

	/// <summary>  Resets to default state. </summary>
	@Override
	protected void setDefaults()
	{
		vmlExt = 0;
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
	private static final NameTable ATTRIBUTE_INDEX = new NameTable(new String[] { "v:ext" });

	/// <summary>  Reads an instance of this class from the given <see cref="XmlReader"/>. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	@Override
protected void readXml(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no end tag, so reading ends here.
		if (reader.isEmptyElement())
		{
			return;
		}

		// skip() leaves the reader on the following node. The flag lets the loop process that node
		// without reading again, unless isEof() is true.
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
					switch (ATTRIBUTE_INDEX.indexOf(reader.getName()))
					{
						// No child element is recognised, so each one is skipped together with its
						// subtree.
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
			// "v:ext" has a prefix and never equals a local name, so it is matched only by the
			// qualified lookup below.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
				{

					this.vmlExt = AccessMode.parse(reader.getValue());
					break;
				}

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
					{

						this.vmlExt = AccessMode.parse(reader.getValue());
						break;
					}
				}
			}
		}

		// Returns to the element node so that isEmptyElement() in readXml sees the element itself.
		reader.moveToElement();
	}

	/// <summary>  Initializes a new instance of the <see cref="VmlExtension"/> class. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	public VmlExtension(XmlReader reader)
	{
		readFrom(reader);
	}
}
