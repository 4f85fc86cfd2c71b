/*
 * Holds an animation entry that ties a shape id to effect, direction, speed, delay, start-scale
 * and path settings plus an optional nested sound, and converts it to and from XML. readXml first
 * pulls the attributes through readAttributes, then walks child nodes until the matching end tag,
 * keeping only a sound child. initializeDefaults sets the same constants that writeXml compares
 * against, so a value equal to its default is dropped on write and comes back as the default on
 * the next read. The handler fields are assigned only in initializeDelegates, each returning a
 * fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.shared.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class AnimationSoundElement extends ShapeElementBase
{
	private String shapeId;
	private int effect;
	private int direction;
	private int speed;
	private TimeSpan delay = new TimeSpan();
	private String startScale;
	private String pathId;
	private PresentationPlayAttributes sound;
	private PresentationPlayAttributes.PlayAttributesBaseA addSoundHandler;
	private PresentationPlayAttributes.PlayAttributesBaseB setSoundHandler;
	/**
	 * Defaults are derived by parsing the same keywords the codecs read from XML, so the checks in
	 * writeXml compare like with like; for example a speed attribute of medium parses to
	 * SPEED_DEFAULT and is then not written back.
	 */
	public static final int EFFECT_DEFAULT = EffectCodec.parse("none");
	public static final int DIRECTION_DEFAULT = DirectionCodec.parse("none");
	public static final int SPEED_DEFAULT = SpeedCodec.parse("medium");
	public static final TimeSpan DELAY_DEFAULT = TimeSpan.ZERO.copy();
	/**
	 * One lookup table serves both passes: index 0 is the sound child element, and indexes 1 to 7
	 * are attributes stored with their prefixes.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("sound", "draw:shape-id", "presentation:effect",
		"presentation:direction", "presentation:speed", "presentation:delay", "presentation:start-scale",
		"presentation:path-id");

	@Override
	protected void readXml(XmlReader xmlReader)
	{
		// The element's own name is kept so the loop can stop at its matching end tag.
		String str = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// flag is true right after skip, which already leaves the reader on the next node; the
		// loop condition then tests only for end of input instead of calling read, so that node is
		// not stepped over.
		boolean flag = false;
		while (flag && !xmlReader.isEof() || xmlReader.read())

			// node type 15: end element
			if (15 == xmlReader.getNodeType() && StringExtensions.equalsNullSafe(xmlReader.getName(), str))
				break;
			else
			{
				flag = false;
				// node type 1: element
				if (xmlReader.getNodeType() == 1)
				{
					switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
					{
						case 0:
							// A later sound child replaces an earlier one, so only the last is
							// kept.
							sound = new PresentationPlayAttributes(xmlReader);
							break;
						default:
							xmlReader.skip();
							flag = true;
							break;
					}
				}
			}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		// Each attribute is looked up at most twice: first by bare local name, then, if that
		// misses, by the name resolveQualifiedName returns.
		while (xmlReader.moveToNextAttribute())
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				// namespace declarations are skipped
			}
			else
			{
				boolean flag = true;
				switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName()))
				{
					case 1:
						shapeId = xmlReader.getValue();
						break;
					case 2:
						effect = EffectCodec.parse(xmlReader.getValue());
						break;
					case 3:
						direction = DirectionCodec.parse(xmlReader.getValue());
						break;
					case 4:
						speed = SpeedCodec.parse(xmlReader.getValue());
						break;
					case 5:
						// The parsed duration is copied into the existing delay object rather than
						// replacing the field.
						parseDuration(xmlReader.getValue()).copyTo(delay);
						break;
					case 6:
						startScale = xmlReader.getValue();
						break;
					case 7:
						pathId = xmlReader.getValue();
						break;
					default:
							flag = false;
						break;
				}
				// A local name such as shape-id cannot contain a colon and so never matches the
				// prefixed table entries; for this class the known attributes can only be
				// recognised by this second lookup, and names unknown to both lookups are ignored.
				if (!flag)
				{
					String str = resolveQualifiedName(xmlReader);
					switch (ATTRIBUTE_NAMES.indexOf(str))
					{
						case 1:
							shapeId = xmlReader.getValue();
							break;
						case 2:
							effect = EffectCodec.parse(xmlReader.getValue());
							break;
						case 3:
							direction = DirectionCodec.parse(xmlReader.getValue());
							break;
						case 4:
							speed = SpeedCodec.parse(xmlReader.getValue());
							break;
						case 5:
							parseDuration(xmlReader.getValue()).copyTo(delay);
							break;
						case 6:
							startScale = xmlReader.getValue();
							break;
						case 7:
							pathId = xmlReader.getValue();
							break;
					}
				}
			}

		// Returns the reader from the last attribute to the element node so readXml can test
		// isEmptyElement and read children.
		xmlReader.moveToElement();
	}

	public AnimationSoundElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public AnimationSoundElement()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		effect = EFFECT_DEFAULT;
		direction = DIRECTION_DEFAULT;
		speed = SPEED_DEFAULT;
		DELAY_DEFAULT.copyTo(delay);
		startScale = "100%";
	}

	@Override
	protected void initializeDelegates()
	{
		addSoundHandler = new PresentationPlayAttributes.PlayAttributesBaseA()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".odfpres_CT_HideTextElementData.AddSoundInternal()";
			}
		};
		setSoundHandler = new PresentationPlayAttributes.PlayAttributesBaseB()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
						".odfpres_CT_HideTextElementData.SetSoundInternal" +
						"(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String str, XmlWriter xmlWriter, String str2)
	{
		// str is the prefix and str2 the local name, as the nested call
		// sound.writeXml("presentation", xmlWriter, "sound") shows; no namespace URI is given.
		xmlWriter.writeStartElement(str, str2, null);
		// The shape id is written unconditionally, while each later attribute is written only when
		// it differs from its default or is set.
		xmlWriter.writeAttributeString("draw:shape-id", shapeId);
		if (effect != EFFECT_DEFAULT)
		{
			xmlWriter.writeAttributeString("presentation:effect", EffectCodec.format(effect));
		}
		if (direction != DIRECTION_DEFAULT)
		{
			xmlWriter.writeAttributeString("presentation:direction", DirectionCodec.format(direction));
		}
		if (speed != SPEED_DEFAULT)
		{
			xmlWriter.writeAttributeString("presentation:speed", SpeedCodec.format(speed));
		}
		if (TimeSpan.notEqual(delay, DELAY_DEFAULT))
		{
			// A copy of delay is handed to formatDuration, leaving the field itself untouched.
			xmlWriter.writeAttributeString("presentation:delay", formatDuration(delay.copy()));
		}
		// A start-scale of 100% matches initializeDefaults and is left out; any other string, such
		// as 50%, is written as given.
		if (!"100%".equals(startScale))
		{
			xmlWriter.writeAttributeString("presentation:start-scale", startScale);
		}
		if (pathId != null)
		{
			xmlWriter.writeAttributeString("presentation:path-id", pathId);
		}
		if (sound != null)
		{
			sound.writeXml("presentation", xmlWriter, "sound");
		}
		xmlWriter.writeEndElement();
	}
}
