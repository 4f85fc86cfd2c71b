/*
 * Reads and writes one shape animation element. readXml takes its draw: and presentation:
 * attributes into fields through EffectCodec, DirectionCodec, SpeedCodec and parseDuration, keeps
 * an optional sound child as PresentationPlayAttributes and skips any other child. writeXml writes
 * the element back, leaving out each optional attribute whose field still equals the value
 * setDefaults assigns, so a default value read in is not written out again. One table,
 * animationKeys, serves both readers: index 0 is the child name and indexes 1 to 7 are the
 * attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.parser.common.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.TimeSpan;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;

public class ShapeAnimationEffect extends ShapeElementBase
{
	/**
	 * NO_EFFECT, NO_DIRECTION and DEFAULT_SPEED are the codec values of none, none and medium;
	 * writeXml compares the fields against them to decide whether to write each attribute.
	 */
	public static final int NO_EFFECT = EffectCodec.parse("none");
	
	public static final int NO_DIRECTION = DirectionCodec.parse("none");
	
	public static final int DEFAULT_SPEED = SpeedCodec.parse("medium");
	
	private String shapeId;
	
	private int effect;
	
	private int direction;
	
	private int speed;
	
	/**
	 * Created here so readAttributes and setDefaults can copy values into it with copyTo rather
	 * than replace the object.
	 */
	private TimeSpan delay = new TimeSpan();
	
	private String startScale;
	
	private String pathId;
	
	private PresentationPlayAttributes sound;
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Saved before the attributes are read, because the loop below stops only at an end tag
		// with this same name.
		String elementName = reader.getName();
		
		this.readAttributes(reader);
		
		// A self-closing element has no children and no end tag to stop the loop, so reading ends
		// after the attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// foundChild records that reader.skip() has already moved the reader to the next node.
		// While it is set, the loop tests that node without calling read() first, unless the input
		// has ended. The loop ends at the end tag that carries the start element's name.
		boolean foundChild = false;
		
		// node type 15 is an end element, 1 is an element
		while ((foundChild && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
		{
			foundChild = false;
			
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			// The local name is used, so the sound child matches key 0 whatever its prefix; for
			// example, presentation:sound gives sound.
			String localName = reader.getLocalName();
			
			switch (animationKeys.indexOf(localName))
			{
				case 0:
				{
					// PresentationPlayAttributes reads the child from the current reader position;
					// a second sound child replaces the first.
					sound = new PresentationPlayAttributes(reader);
					
					break;
				}
				
				default:
				{
					// Any other child is passed over together with everything inside it.
					reader.skip();
					foundChild = true;
					
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no animation data and are passed over.
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}

			boolean foundAttribute = true;
			
			// First lookup by local name. Keys 1 to 7 carry prefixes, for example draw:shape-id,
			// so an attribute matches here only if its local name is exactly such a string;
			// otherwise foundAttribute turns false and the second lookup below runs.
			switch (animationKeys.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
				{
					shapeId = reader.getValue();
					
					break;
				}
				
				case 2:
				{
					effect = EffectCodec.parse(reader.getValue());
										
					break;
				}
				
				case 3:
				{
					direction = DirectionCodec.parse(reader.getValue());
										
					break;
				}
				
				case 4:
				{
					speed = SpeedCodec.parse(reader.getValue());
										
					break;

				}
				
				case 5:
				{
					// The parsed duration is copied into the existing delay object.
					parseDuration(reader.getValue()).copyTo(delay);
										
					break;

				}
				
				case 6:
				{
					startScale = reader.getValue();
										
					break;

				}
				
				case 7:
				{
					pathId = reader.getValue();
										
					break;
				}
				
				default:
				{
					foundAttribute = false;
					
					break;
				}
			}
			
			if (foundAttribute)
			{
				continue;
			}
			
			// Second lookup, with the name that resolveQualifiedName builds from the reader. An
			// attribute named sound hits key 0, which neither switch handles, so it is ignored, as
			// is any name not in the table.
			String attributeName = resolveQualifiedName(reader);
			
			switch (animationKeys.indexOf(attributeName))
			{
				case 1:
				{
					shapeId = reader.getValue();
					
					break;
				}
				
				case 2:
				{
					effect = EffectCodec.parse(reader.getValue());
										
					break;
				}
				
				case 3:
				{
					direction = DirectionCodec.parse(reader.getValue());
										
					break;
				}
				
				case 4:
				{
					speed = SpeedCodec.parse(reader.getValue());
										
					break;

				}
				
				case 5:
				{
					parseDuration(reader.getValue()).copyTo(delay);
										
					break;

				}
				
				case 6:
				{
					startScale = reader.getValue();
										
					break;

				}
				
				case 7:
				{
					pathId = reader.getValue();
										
					break;

				}
				
				default:
				{
					break;
				}
			}
		}
		
		// Moves the reader from the last attribute back to the element node, so readXml's
		// isEmptyElement check and child loop start from the element.
		reader.moveToElement();
	}

	public ShapeAnimationEffect(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public ShapeAnimationEffect()
	{
		this.resetState();
	}
	
	@Override
	protected void setDefaults()
	{
		// These are the values writeXml treats as defaults: an object holding them, with null
		// pathId and sound, writes only draw:shape-id.
		effect = NO_EFFECT;
		direction = NO_DIRECTION;
		speed = DEFAULT_SPEED;
		defaultDelay.copyTo(delay);
		startScale = "100%";
	}
	
	@Override
	protected void initDelegates()
	{
		// Both sound delegates only supply fixed identifier strings.
		addSoundDelegate = new PresentationPlayAttributes.PlayAttributesAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideShapeElementData.AddSoundInternal()";
			}
		};

		setSoundDelegate = new PresentationPlayAttributes.PlayAttributesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideShapeElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
		
	}
	
	private PresentationPlayAttributes.PlayAttributesAdder addSoundDelegate;
	
	private PresentationPlayAttributes.PlayAttributesSetter setSoundDelegate;
	
	/**
	 * A zero duration copied from TimeSpan.ZERO; setDefaults copies it into delay, and writeXml
	 * writes presentation:delay only when delay differs from it.
	 */
	public static final TimeSpan defaultDelay;
	
	static
	{
		defaultDelay = TimeSpan.ZERO.copy();
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		
		// draw:shape-id is written unconditionally, unlike every attribute after it.
		writer.writeAttributeString("draw:shape-id", shapeId);
		
		if (effect != NO_EFFECT)
		{
			writer.writeAttributeString("presentation:effect", EffectCodec.format(effect));
		}
		
		if (direction != NO_DIRECTION)
		{
			writer.writeAttributeString("presentation:direction", DirectionCodec.format(direction));
		}
		
		if (speed != DEFAULT_SPEED)
		{
			writer.writeAttributeString("presentation:speed", SpeedCodec.format(speed));
		}
		
		if (TimeSpan.isNotEqual(delay, defaultDelay))
		{
			// formatDuration receives a copy of delay.
			writer.writeAttributeString("presentation:delay", formatDuration(delay.copy()));
		}
		
		// The comparison is a literal string match, so a start scale read as, for example, 100.0%
		// does not match and is written.
		if (!"100%".equals(startScale))
		{
			writer.writeAttributeString("presentation:start-scale", startScale);
		}
		
		if (pathId != null)
		{
			writer.writeAttributeString("presentation:path-id", pathId);
		}
		
		if (sound != null)
		{
			// The sound child is always written as presentation:sound, whatever prefix the caller
			// passed for this element.
			sound.writeXml("presentation", writer, "sound");
		}
		
		writer.writeEndElement();
	}

	/**
	 * The order of the entries matters: readXml's child switch uses index 0 and readAttributes
	 * uses indexes 1 to 7.
	 */
	private static final NameTable animationKeys = new NameTable
	(
		"sound", 
		"draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed",
		"presentation:delay", "presentation:start-scale", "presentation:path-id"
	);
}
