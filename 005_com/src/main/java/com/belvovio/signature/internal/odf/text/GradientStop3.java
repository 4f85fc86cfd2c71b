/*
 * Represents one gradient stop: a pos attribute stored as a float percentage, plus one color child
 * chosen among six color element kinds. Parsing reads pos in readAttributes and the color in the
 * readXml child loop; building by code goes through the colorFactory delegate, whose create call
 * reaches addColor. writeXml always writes pos converted back to thousandths, followed by the
 * color child if one is set. The first six NameTable entries are the color element names and the
 * seventh is the pos attribute, and the switches rely on that order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GradientStop3 extends ElementBase
{
	/**
	 * Percentage value, NaN until set by parsing or setPosition.
	 */
	private float position;
	/**
	 * The NamedChoice name selects the color class that writeXml casts the value to.
	 */
	private NamedChoice color;
	private NamedChoice.CreatorDelegate colorFactory;
	private static final NameTable elementNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "pos");
	
	@Override
	protected void readXml(XmlReader reader) 
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean ignorableStep = false;
		// Read child elements until the end element of this element is reached
		while((ignorableStep && !reader.isEmpty()) || (reader.hasNext()))
		{
			// Stops at this element's own end tag (node type 15).
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)) break;
			ignorableStep = false;
			if (reader.getNodeType() != 1) continue;
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// A later color child replaces an earlier one during parsing, while addColor
					// throws when a color already exists.
					color = new NamedChoice("scrgbClr", new ScRgbColor(reader));
					break;
				}
				case 1:
				{
					color = new NamedChoice("srgbClr", new ColorTransformList(reader));
					break;
				}
				case 2:
				{
					color = new NamedChoice("hslClr", new HslColorElement2(reader));
					break;
				}
				case 3:
				{
					color = new NamedChoice("sysClr", new SystemColorElement(reader));
					break;
				}
				case 4:
				{
					color = new NamedChoice("schemeClr", new ColorTransformList2(reader));
					break;
				}
				case 5:
				{
					color = new NamedChoice("prstClr", new PresetColor(reader));
					break;
				}
				default:
				{
					// Unknown children are skipped whole, and ignorableStep makes the next pass
					// look at the node that follows them.
					reader.skip();
					ignorableStep = true;
					break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			boolean attrPresent = true;
			switch (elementNames.indexOf(reader.getAttributeLocalName()))
			{
				// Example: "25%" has its sign stripped and parses to 25.0, while "25000" parses to
				// 25000 and is divided by 1000, also giving 25.0.
				case 6:
				{
					// A value ending in '%' is taken as a percentage, otherwise as thousandths of a percent
					position = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1)) == '%'
						? (float) XmlConvert.parseDouble(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
						: XmlConvert.parseFloat(reader.getAttributeValue()) / 1000f;
					break;
				}
				default:
				{
					attrPresent = false;
				}
			}
			if (!attrPresent)
			{
				// Same parse as above, for a name that only matches after resolveQualifiedName.
				switch (elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 6:
					{
						position = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1)) == '%'
							? (float) XmlConvert.parseDouble(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
							: XmlConvert.parseFloat(reader.getAttributeValue()) / 1000f;
						break;
					}
				}
			}
		}
		// Puts the reader back on the element so readXml's empty-element check and child loop work
		// from there.
		reader.moveToElement();
	}
	
	public GradientStop3(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public GradientStop3()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// NaN marks pos as not yet given.
		position = Float.NaN;
	}

	@Override
	protected void initDelegates()
	{
		// getDelegateId returns a fixed identifier, and createPosition forwards to addColor, so
		// builders get its single-color check.
		colorFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name)
			{
				return addColor(name);
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) 
	{
		writer.writeStartElement(prefix, name, null);
		// Reverses the parse: position 25.0 becomes 25000, rounded half to even, then passed
		// through TypeHelper.clampBits with 14; the percent form is never written.
		writer.writeAttributeString("pos", XmlConvert.toString(TypeHelper.clampBits(MathUtils.roundToEven(position * 1000f), 14)));
		if (color != null)
		{
			// Only the six known color names emit a child element.
			switch (elementNames.indexOf(color.getName()))
			{
				case 0:
				{
					((ScRgbColor)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
				case 1:
				{
					((ColorTransformList)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
				case 2:
				{
					((HslColorElement2)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
				case 3:
				{
					((SystemColorElement)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
				case 4:
				{
					((ColorTransformList2)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
				case 5:
				{
					((PresetColor)color.getValue()).writeXml("a", writer, color.getName());
					break;
				}
			}
		}
		writer.writeEndElement();
	}

	public final NamedChoice.CreatorDelegate getColorFactory()
	{
		return this.colorFactory;
	}
	
	private NamedChoice addColor(String name) 
	{
		if (color != null)
		{
			throw new BaseException("Color already is initialized.");
		}
		// Example: "hslClr" has index 2 and creates an empty HslColorElement2, while "pos" has
		// index 6 and, like any unknown name, throws Wrong element.
		switch (elementNames.indexOf(name))
		{
			case 0:
			{
				color = new NamedChoice("scrgbClr", new ScRgbColor());
				break;
			}
			case 1:
			{
				color = new NamedChoice("srgbClr", new ColorTransformList());
				break;
			}
			case 2:
			{
				color = new NamedChoice("hslClr", new HslColorElement2());
				break;
			}
			case 3:
			{
				color = new NamedChoice("sysClr", new SystemColorElement());
				break;
			}
			case 4:
			{
				color = new NamedChoice("schemeClr", new ColorTransformList2());
				break;
			}
			case 5:
			{
				color = new NamedChoice("prstClr", new PresetColor());
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concat("Wrong element: ", name));
			}
		}
		return color;
	}
	
	public final float getPosition()
	{
		return this.position;
	}
	
	public final void setPosition(float value)
	{
		this.position = value;
	}
	
	public final NamedChoice getColor()
	{
		return this.color;
	}

	/**
	 * Delegate type with only getDelegateId; GradientStopList uses it for its stop setter.
	 */
	public static abstract class ColorSetter extends Delegate
	{
	}
	
	/**
	 * Factory shape that GradientStopList implements to append a new empty stop.
	 */
	public static abstract class ColorFactory extends Delegate
	{
		public abstract GradientStop3 createGradientStop();
	}
}
