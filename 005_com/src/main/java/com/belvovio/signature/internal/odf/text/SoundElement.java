package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

/**
 * 
 * Start sound element with an embedded sound child and a loop flag.
 * 
 */
public class SoundElement extends ElementBase
{
	/**
	 * Attribute Name Table
	 * 
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("snd", "loop");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean move = false;

		while ((move && !reader.isEof()) || reader.hasNextNode())
		{
			move = false;

			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			{
				break;
			}

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// The child snd shares the table with the loop attribute: index 0 is matched here as
			// an element, index 1 only as an attribute in parseAttributes.
			switch (SoundElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{

				case 0:
					// A later snd child replaces an earlier one.
					sound = new EmbeddedSoundElement(reader);
					break;

				default:
					reader.skip();
					move = true;
					break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean processed = true;

			switch (SoundElement.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
			{

				case 1:
					// XmlConvert.toBoolean follows XML Schema booleans, so "1" and "true" give
					// true, "0" and "false" give false.
					loop = XmlConvert.toBoolean(reader.getAttributeValue());
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (SoundElement.ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{

					case 1:
						loop = XmlConvert.toBoolean(reader.getAttributeValue());
						break;

					default:
						break;
				}
			}
		}

		reader.finishAttributes();
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param reader
	 *            - XML reader
	 * 
	 */
	public SoundElement(XmlReader reader)
	{
		this.readFrom(reader);
	}

	/**
	 * Default Constructor
	 * 
	 */
	public SoundElement()
	{
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{

		// Value used when no loop attribute is present.
		this.loop = false;

	}

	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void initContent()
	{
		// Construct content objects

		this.sound = new EmbeddedSoundElement();

	}

	/**
	 * The snd child element.
	 * 
	 */
	private EmbeddedSoundElement sound;

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
	{

		writer.writeStartElement(nsPrefix, nodeName, null);

		// Written only when true, as "1"; false is the default and is left out, so loop="0" on
		// input is not written back.
		if (this.loop)
		{

			writer.writeAttributeString("loop", this.loop ? "1" : "0");
		}
		// The snd child is always written, so sound must not be null; initContent supplies an
		// empty one.
		this.sound.writeXml("p", writer, "snd");

		writer.writeEndElement();
	}

	/**
	 * Whether the sound loops. The default value for this attribute is false.
	 * 
	 */
	private boolean loop;

	/**
	 * Gets the value of the 'loop' attribute.
	 * 
	 * @return value of the 'loop' attribute.
	 * 
	 */
	public final boolean isLoop()
	{
		return loop;
	}

	/**
	 * Sets the value of the 'loop' attribute.
	 * @param value value of the 'loop' attribute.
	 * 
	 */
	public final void setLoop(boolean value)
	{
		loop = value;
	}

	/**
	 * Gets the snd child element.
	 * 
	 */
	public final EmbeddedSoundElement getSound()
	{
		return sound;
	}
}
