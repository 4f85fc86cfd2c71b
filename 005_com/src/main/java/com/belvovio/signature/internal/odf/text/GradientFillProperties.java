/*
 * Holds a gradient fill element: the optional flip and rotWithShape attributes, an optional gsLst
 * list of stops, one choice between a lin or a path shade child, and an optional tileRect child.
 * It is filled in one of two ways. Parsing goes from the XmlReader constructor's readFrom to
 * readAttributes and then to a loop over child elements. Building by code uses the factory
 * delegates, whose create calls route to private add methods that allow each child only once.
 * writeXml emits the same structure, leaving out attributes still at -1 and children still null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GradientFillProperties extends ElementBase
{
	/**
	 * Sentinel -1 means the flip attribute is absent; any other value is written through
	 * AxisFlags.format.
	 */
	private int flipMode;
	/**
	 * Tri-state value: -1 means absent, 1 is written as "1", and any other value is written as
	 * "0".
	 */
	private byte rotWithShape;
	private GradientStopList gsList;
	/**
	 * Holds either a lin or a path child under its element name; writeXml and addShadeProperties
	 * choose the concrete type from that name.
	 */
	private NamedChoice shadeProperties;
	private Inset tileRect;
	private GradientStopList.GradientStopFactory gsListFactory;
	private GradientStopList.GradientStopSetter gsListSetter;
	private NamedChoice.CreatorDelegate shadePropertiesFactory;
	private Inset.InsetFactory tileRectFactory;
	private Inset.InsetHandler tileRectSetter;
	/**
	 * Indexes 0 to 3 are child element names and 4 to 5 are attribute names; every switch in this
	 * class depends on this order.
	 */
	private static final NameTable elementNames = new NameTable("gsLst", "lin", "path", "tileRect", "flip", "rotWithShape");
	
	@Override
	protected void readXml(XmlReader reader) 
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		// Set after reader.skip(), so the next pass examines the node that skip left the reader on
		// instead of first calling hasNext.
		boolean ignorableStep = false;
		// Read child elements until the end element of this element is reached
		while((ignorableStep && !reader.isEmpty()) || (reader.hasNext()))
		{
			// Node type 15 carrying this element's own name is its end tag, which ends the loop.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)) break;
			ignorableStep = false;
			// Only element nodes (type 1) are dispatched; text, whitespace and other node kinds
			// are passed over.
			if (reader.getNodeType() != 1) continue;
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					gsList = new GradientStopList(reader);
					break;
				}
				case 1:
				{
					// If lin and path both appear, or either repeats, the later one replaces the
					// earlier, whereas addShadeProperties refuses a second choice.
					shadeProperties = new NamedChoice("lin", new ShadeAngleProperties(reader));
					break;
				}
				case 2:
				{
					shadeProperties = new NamedChoice("path", new PathShade(reader));
					break;
				}
				case 3:
				{
					tileRect = new Inset(reader);
					break;
				}
				default:
				{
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
			// Namespace declarations named exactly xmlns are not treated as attributes of the
			// element.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			boolean attrPresent = true;
			switch (elementNames.indexOf(reader.getAttributeLocalName()))
			{
				case 4:
				{
					flipMode = AxisFlags.parse(reader.getAttributeValue());
					break;
				}
				case 5:
				{
					rotWithShape = parseBooleanValue(reader.getAttributeValue());
					break;
				}
				default:
				{
					attrPresent = false;
				}
			}
			if (!attrPresent)
			{
				// Names not matched by local name get a second lookup through
				// resolveQualifiedName; names that match neither lookup are ignored.
				switch (elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 4:
					{
						flipMode = AxisFlags.parse(reader.getAttributeValue());
						break;
					}
					case 5:
					{
						rotWithShape = parseBooleanValue(reader.getAttributeValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so readXml's
		// isEmptyElement check and child loop start from the element.
		reader.moveToElement();
	}
	
	public GradientFillProperties(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public GradientFillProperties()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// -1 marks both attributes as absent, so writeXml omits them until parsing or a setter
		// changes them.
		flipMode = -1;
		rotWithShape = -1;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier from getDelegateId; the factory delegates
		// forward their create call to the matching private add method, so external builders get
		// the same once-only checks.
		gsListFactory = new GradientStopList.GradientStopFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddGsLstInternal()";
			}
			
			@Override
			public GradientStopList createGradientStopList()
			{
				return addGsList();
			}
		};
		gsListSetter = new GradientStopList.GradientStopSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetGsLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData)";
			}
		};
		shadePropertiesFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddShadePropertiesInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String name)
			{
				return addShadeProperties(name);
			}
		};
		tileRectFactory = new Inset.InsetFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddTileRectInternal()";
			}
			
			@Override
			public Inset create()
			{
				return addTileRect();
			}
		};
		tileRectSetter = new Inset.InsetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetTileRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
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
		// Children always use prefix a, whatever prefix the element itself gets, and are written
		// in the order gsLst, shade, tileRect.
		writer.writeStartElement(prefix, name, null);
		if (flipMode != -1)
		{
			writer.writeAttributeString("flip", AxisFlags.format(flipMode));
		}
		if (rotWithShape != -1)
		{
			writer.writeAttributeString("rotWithShape", rotWithShape == 1 ? "1" : "0");
		}
		if (gsList != null)
		{
			gsList.writeXml("a", writer, "gsLst");
		}
		if (shadeProperties != null)
		{
			// Only the names lin and path produce a shade child in the output.
			switch (elementNames.indexOf(shadeProperties.getName()))
			{
				case 1:
				{
					((ShadeAngleProperties)shadeProperties.getValue()).writeXml("a", writer, shadeProperties.getName());
					break;
				}
				case 2:
				{
					((PathShade)shadeProperties.getValue()).writeXml("a", writer, shadeProperties.getName());
					break;
				}
			}
		}
		if (tileRect != null)
		{
			tileRect.writeXml("a", writer, "tileRect");
		}
		writer.writeEndElement();
	}

	public final GradientStopList.GradientStopFactory getGsListFactory()
	{
		return this.gsListFactory;
	}
	
	private GradientStopList addGsList() 
	{
		// A second call throws BaseException, and a list already set by parsing blocks it as well.
		if (gsList != null)
		{
			throw new BaseException("Only one <gsLst> element can be added.");
		}
		gsList = new GradientStopList();
		return gsList;
	}
	
	public final Inset.InsetFactory getTileRectFactory()
	{
		return this.tileRectFactory;
	}
	
	private Inset addTileRect() 
	{
		if (tileRect != null)
		{
			throw new BaseException("Only one <tileRect> element can be added.");
		}
		tileRect = new Inset();
		return tileRect;
	}
	
	public final NamedChoice.CreatorDelegate getShadePropertiesFactory()
	{
		return this.shadePropertiesFactory;
	}
	
	private NamedChoice addShadeProperties(String name) 
	{
		if (shadeProperties != null)
		{
			throw new BaseException("ShadeProperties already is initialized.");
		}
		// Example: "lin" has index 1 and creates an empty ShadeAngleProperties, while "tileRect"
		// has index 3, falls to the default case and throws Wrong element.
		switch (elementNames.indexOf(name))
		{
			case 1:
			{
				shadeProperties = new NamedChoice("lin", new ShadeAngleProperties());
				break;
			}
			case 2:
			{
				shadeProperties = new NamedChoice("path", new PathShade());
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concat("Wrong element: ", name));
			}
		}
		return shadeProperties;
	}
	
	public final int getFlipMode()
	{
		return this.flipMode;
	}
	
	public final void setFlipMode(int value)
	{
		this.flipMode = value;
	}
	
	public final byte getRotWithShape()
	{
		return this.rotWithShape;
	}
	
	public final void setRotWithShape(byte value)
	{
		this.rotWithShape = value;
	}
	
	public final GradientStopList getGsList()
	{
		return this.gsList;
	}
	
	public final NamedChoice getShadeProperties()
	{
		return this.shadeProperties;
	}
	
	public final Inset getTileRect()
	{
		return this.tileRect;
	}
}
