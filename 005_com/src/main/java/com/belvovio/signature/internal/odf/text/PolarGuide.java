/*
 * Moves a polar element between XML and its fields. The radius and angle guide references and
 * their limits are attributes, and the position is a pos child. parseAttributes copies each
 * matching attribute as a raw string, with no conversion. readXml then turns a pos child into a
 * ViewCoordinates and skips every other child. writeXml emits only the attributes that are not
 * null, then always writes the position. createChildren sets up an empty position, and
 * resetAttributes leaves the string fields unchanged.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.common.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

/**
 * Polar element with radius and angle guide references, their limits and a position child.
 */
public class PolarGuide extends ElementBase
{


	/**
	 * Each of these fields holds the attribute text exactly as read, or null if the attribute was
	 * absent or has never been set.
	 */
	private String guideRefR;
	private String minR;
	private String maxR;
	private String guideRefAng;
	private String minAng;
	private String maxAng;
	/**
	 * Position child, written under the name pos.
	 */
	private ViewCoordinates position;

	/**
	 * Index 0 names the pos child element, and indexes 1 to 6 are attribute names. The switches in
	 * parseAttributes therefore start at case 1, and readXml uses case 0.
	 */
	private final static NameTable attributeNames = new NameTable("pos", "gdRefR", "minR", "maxR", "gdRefAng", "minAng", "maxAng");

	@Override
	protected void readXml(XmlReader xmlReader)
	{

		String xmlElementName = xmlReader.getName();

		parseAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		boolean wasChildElementWithUnknownName = false;

		// Once skip() has moved the reader to the node after an unknown element, the flag makes
		// the next pass look at that node before any further read(). Without it, the node right
		// after the skipped subtree would be passed over.
		while ((wasChildElementWithUnknownName && !xmlReader.isEOF()) || (xmlReader.read()))
		{
			wasChildElementWithUnknownName = false;

			// node type 15 is an end element, 1 is an element
			if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(),xmlElementName))
			{
				break;
			}
			else if (xmlReader.getNodeType() == 1)
			{

				// The child's full name is matched against the table, and only index 0, pos,
				// produces a ViewCoordinates.
				int elementType = attributeNames.indexOf(xmlReader.getName());

				switch (elementType)
				{

				case 0:
					this.position = new ViewCoordinates(xmlReader);
					break;
				default:
					wasChildElementWithUnknownName = true;

					// The unknown child is discarded whole, together with its subtree.
					xmlReader.skip();

					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			boolean xmlns = "xmlns".equals(xmlReader.getPrefix());

			if (xmlns)
			{
				continue;
			}

			boolean wasAttributeParsed = true;

			// The first lookup uses the local name. Unmatched attributes go through
			// resolveQualifiedName, and names that still match nothing are ignored.
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{

			case 1:

				this.guideRefR = xmlReader.getValue();
				break;

			case 2:

				this.minR = xmlReader.getValue();
				break;

			case 3:

				this.maxR = xmlReader.getValue();
				break;

			case 4:

				guideRefAng = xmlReader.getValue();
				break;
			case 5:

				this.minAng = xmlReader.getValue();
				break;
			case 6:

				this.maxAng = xmlReader.getValue();
				break;
			default:
				wasAttributeParsed = false;
				break;
			}

			if (!wasAttributeParsed)

			{
				// An attribute can reach this second lookup only when its local name found no
				// entry in the table.
				int attributeType = attributeNames.indexOf(resolveQualifiedName(xmlReader));

				switch (attributeType)
				{
				case 1:

					this.guideRefR = xmlReader.getValue();
					break;

				case 2:

					this.minR = xmlReader.getValue();
					break;

				case 3:

					this.maxR = xmlReader.getValue();
					break;

				case 4:

					guideRefAng = xmlReader.getValue();
					break;
				case 5:

					this.minAng = xmlReader.getValue();
					break;
				case 6:

					this.maxAng = xmlReader.getValue();
					break;
				}
			}

		}

		// The reader goes back from the attributes to the element, so readXml's isEmptyElement
		// check applies to the element itself.
		xmlReader.moveToElement();
	}

	public PolarGuide(XmlReader reader)
	{
		readFrom(reader);
	}

	public PolarGuide()
	{
		resetState();

	}
	/**
	 * There are no attribute defaults to reset, so a new instance keeps null for every string
	 * field.
	 */
	@Override
	protected void resetAttributes()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// The default constructor path gets an empty position, which writeXml can then write.
		this.position = new ViewCoordinates();
	}

	@Override
	public void writeXml(String prefix, XmlWriter XmlWriter, String xmlElementName)
	{
		XmlWriter.writeStartElement(prefix, xmlElementName, null);

		// A null string leaves the attribute out of the output, while an empty string is still
		// written.
		if (this.guideRefR != null)
		{
			XmlWriter.writeAttributeString("gdRefR", this.guideRefR);
		}

		if (this.minR != null)
		{
			XmlWriter.writeAttributeString("minR", this.minR);
		}

		if (this.maxR != null)
		{
			XmlWriter.writeAttributeString("maxR", this.maxR);
		}

		if (this.guideRefAng != null)
		{
			XmlWriter.writeAttributeString("gdRefAng", this.guideRefAng);
		}
		if (this.minAng != null)
		{
			XmlWriter.writeAttributeString("minAng", this.minAng);
		}
		if (this.maxAng != null)
		{
			XmlWriter.writeAttributeString("maxAng", this.maxAng);
		}

		// The position is always written as a:pos, after every attribute.
		this.position.writeXml("a", XmlWriter, "pos");


		XmlWriter.writeEndElement();

	}

	/**
	 * Guide reference for the radius
	 */
	public final String getGuideRefR()
	{
		return guideRefR;
	}

	public final void setGuideRefR(String value)
	{
		guideRefR = value;
	}

	/**
	 * Minimum radius
	 */
	public final String getMinR()
	{
		return minR;
	}

	public final void setMinR(String value)
	{
		minR = value;
	}

	/**
	 * Maximum radius
	 */
	public final String getMaxR()
	{
		return maxR;
	}

	public final void setMaxR(String value)
	{
		maxR = value;
	}

	/**
	 * Guide reference for the angle
	 */
	public final String getGuideRefAng()
	{
		return guideRefAng;
	}

	public final void setGuideRefAng(String value)
	{
		guideRefAng = value;
	}
	/**
	 * Minimum angle as raw attribute text, or null.
	 */
	public final String getMinAng()
	{
		return minAng;
	}

	public final void setMinAng(String value)
	{
		minAng = value;
	}
	/**
	 * Maximum angle as raw attribute text, or null.
	 */
	public final String getMaxAng()
	{
		return maxAng;
	}

	public final void setMaxAng(String value)
	{
		maxAng = value;
	}

	/**
	 * Position
	 */
	public final ViewCoordinates getPosition()
	{
		return position;
	}

}
