/*
 * Reads and writes a shape element whose data lives entirely in attributes. readAttributes maps
 * each attribute through ATTRIBUTE_INDEX, by local name and then by qualified name, into int codes
 * or raw strings, while readXml skips all child content up to the matching end tag. writeXml
 * writes the attributes back in table order, leaving out values at their defaults, so setDefaults,
 * the parse calls and the write checks must agree on what counts as absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.presentation.internal.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>  Element with VML extension, gap, angle, drop and length attributes. </summary>
public class VmlShape extends ElementBase
{
	/**
	 * Int fields hold codes from AccessMode, BooleanText or RotationAngle; String fields keep the
	 * attribute text as read, with null meaning absent.
	 */
	private int vmlExt;
	/**
	 * Filled from the attribute named on and written back under that name.
	 */
	private int visible;
	private String type;
	private String gap;
	/**
	 * Stored as RotationAngle.parse returns it; a value of 0 keeps the angle attribute out of the
	 * output.
	 */
	private int angle;
	private int dropAuto;
	private String drop;
	private String distance;
	/**
	 * Unlike the other flags, its absent value is DEFAULT_LENGTH_SPECIFIED rather than 0.
	 */
	private int lengthSpecified;
	private String length;
	private int accentBar;
	private int textBorder;
	private int minusX;
	private int minusY;

	/**
	 * Parsed once from the text f; writeXml compares lengthSpecified with it, so lengthspecified
	 * is written only when the value differs from what f parses to.
	 */
	public static final int DEFAULT_LENGTH_SPECIFIED = BooleanText.parse("f");
	/// <summary>  Initializes a new instance of the <see cref="VmlShape"/> class. </summary>
	public VmlShape()
	{
		resetState();
	}

	/// <summary>  Resets to default state. </summary>
	@Override
	protected void setDefaults()
	{
		vmlExt = 0;
		visible = 0;
		angle = 0;
		dropAuto = 0;
		// Starts at the parsed f value, so a fresh shape writes no lengthspecified attribute.
		// String fields are not cleared here.
		lengthSpecified = DEFAULT_LENGTH_SPECIFIED;
		accentBar = 0;
		textBorder = 0;
		minusX = 0;
		minusY = 0;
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
	private static final NameTable ATTRIBUTE_INDEX = new NameTable(new String[] { "v:ext", "on", "type", "gap", "angle", "dropauto", "drop", "distance", "lengthspecified", "length", "accentbar", "textborder", "minusx", "minusy" });

	/// <summary>  Reads an instance of this class from the given <see cref="XmlReader"/>. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	@Override
protected void readXml(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading ends after the
		// attributes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// skip() already leaves the reader on the next node. The flag makes the loop examine that
		// node rather than calling read() again, except when isEof() reports the end of input.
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
					// The switch has only a default branch, so every child element, whatever its
					// name, is skipped and the shape keeps nothing from its content.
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
			// Namespace declarations named exactly xmlns carry no data for this element and are
			// passed over.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean found = true;
			// Case numbers follow the order of ATTRIBUTE_INDEX, for example 8 is lengthspecified
			// and 13 is minusy, so reordering the table means renumbering both switches.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
				{

					this.vmlExt = AccessMode.parse(reader.getValue());
					break;
				}

				case 1:
				{

					this.visible = BooleanText.parse(reader.getValue());
					break;
				}

				case 2:
					this.type = reader.getValue();
					break;

				case 3:
					this.gap = reader.getValue();
					break;

				case 4:
				{

                    angle = RotationAngle.parse(reader.getValue());
					break;
				}

				case 5:
				{

					this.dropAuto = BooleanText.parse(reader.getValue());
					break;
				}

				case 6:
					this.drop = reader.getValue();
					break;

				case 7:
					this.distance = reader.getValue();
					break;

				case 8:
				{

					this.lengthSpecified = BooleanText.parse(reader.getValue());
					break;
				}

				case 9:
					this.length = reader.getValue();
					break;

				case 10:
				{

					this.accentBar = BooleanText.parse(reader.getValue());
					break;
				}

				case 11:
				{

					this.textBorder = BooleanText.parse(reader.getValue());
					break;
				}

				case 12:
				{

					this.minusX = BooleanText.parse(reader.getValue());
					break;
				}

				case 13:
				{

					this.minusY = BooleanText.parse(reader.getValue());
					break;
				}

				default:
					found = false;
					break;
			}

			// Same branches again, looked up with the name from resolveQualifiedName; v:ext needs
			// this, since its table entry has a prefix that a local name never carries.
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

					case 1:
					{

						this.visible = BooleanText.parse(reader.getValue());
						break;
					}

					case 2:
						this.type = reader.getValue();
						break;

					case 3:
						this.gap = reader.getValue();
						break;

					case 4:
					{

						angle = RotationAngle.parse(reader.getValue());
						break;
					}

					case 5:
					{

						this.dropAuto = BooleanText.parse(reader.getValue());
						break;
					}

					case 6:
						this.drop = reader.getValue();
						break;

					case 7:
						this.distance = reader.getValue();
						break;

					case 8:
					{

						this.lengthSpecified = BooleanText.parse(reader.getValue());
						break;
					}

					case 9:
						this.length = reader.getValue();
						break;

					case 10:
					{

						this.accentBar = BooleanText.parse(reader.getValue());
						break;
					}

					case 11:
					{

						this.textBorder = BooleanText.parse(reader.getValue());
						break;
					}

					case 12:
					{

						this.minusX = BooleanText.parse(reader.getValue());
						break;
					}

					case 13:
					{

						this.minusY = BooleanText.parse(reader.getValue());
						break;
					}
				}
			}
		}

		// Returns the reader to the element node after the last attribute, so readXml checks
		// isEmptyElement on the element itself.
		reader.moveToElement();
	}

	/// <summary>  Initializes a new instance of the <see cref="VmlShape"/> class. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	public VmlShape(XmlReader reader)
	{
		readFrom(reader);
	}
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Attributes go out in table order; each int field equal to 0 and each string field that
		// is null is left out.
		if (this.vmlExt != 0)
		{
			writer.writeAttributeString("v:ext", AccessMode.format(this.vmlExt));
		}

		if (this.visible != 0)
		{
			writer.writeAttributeString("on", BooleanText.format(this.visible));
		}

		if (this.type != null)
		{
			writer.writeAttributeString("type", this.type);
		}

		if (this.gap != null)
		{
			writer.writeAttributeString("gap", this.gap);
		}

		if (this.angle != 0)
		{
			writer.writeAttributeString("angle", RotationAngle.format(this.angle));
		}

		if (this.dropAuto != 0)
		{
			writer.writeAttributeString("dropauto", BooleanText.format(this.dropAuto));
		}

		if (this.drop != null)
		{
			writer.writeAttributeString("drop", this.drop);
		}

		if (this.distance != null)
		{
			writer.writeAttributeString("distance", this.distance);
		}

		// Compared with the default rather than 0: after setDefaults, lengthSpecified equals
		// DEFAULT_LENGTH_SPECIFIED and the attribute is left out, and only a different parsed
		// value is written through BooleanText.format.
		if (this.lengthSpecified != DEFAULT_LENGTH_SPECIFIED)
		{
			writer.writeAttributeString("lengthspecified", BooleanText.format(this.lengthSpecified));
		}

		if (this.length != null)
		{
			writer.writeAttributeString("length", this.length);
		}

		if (this.accentBar != 0)
		{
			writer.writeAttributeString("accentbar", BooleanText.format(this.accentBar));
		}

		if (this.textBorder != 0)
		{
			writer.writeAttributeString("textborder", BooleanText.format(this.textBorder));
		}

		if (this.minusX != 0)
		{
			writer.writeAttributeString("minusx", BooleanText.format(this.minusX));
		}

		if (this.minusY != 0)
		{
			writer.writeAttributeString("minusy", BooleanText.format(this.minusY));
		}

		writer.writeEndElement();
	}
}
