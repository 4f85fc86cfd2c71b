/*
 * Holds a gradient fill element and moves it between XML and fields. readXml fills type, degree,
 * left, right, top and bottom from attributes, then turns each stop child into a GradientStop2
 * appended to stops in document order, skipping any other child. writeXml writes the same data
 * back, leaving out each attribute that still equals the value setDefaults gives it, then writes
 * the stops. readXml adds to stops without creating it, so the list made by setDefaults must
 * already exist when reading starts.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.embedded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/** 
 Represents the sml_CT_GradientFill element.
*/
public class GradientFill2 extends ElementBase
{
	/** 
	 Callback that receives a gradient fill element.
	*/
	public abstract static class GradientFillCallback extends Delegate
	{
		/** 
		 Invokes the callback.
		 
		 @param args the gradient fill element
		*/
		public abstract void apply(GradientFill2 args);
	}

	/** 
	 Delegate type of the gradient fill element.
	*/
	public abstract static class GradientFillDelegate extends Delegate
	{
	}

	/** 
	 Gradient type.
	*/
	private int type;
	/** 
	 Degree value.
	*/
	private double degree;
	/** 
	 Left value.
	*/
	private double left;
	/** 
	 Right value.
	*/
	private double right;
	/** 
	 Top value.
	*/
	private double top;
	/** 
	 Bottom value.
	*/
	private double bottom;
	/** 
	 Gradient stops.
	*/
	private GenericList<GradientStop2> stops;

	/** 
	 Represents the method that adds a stop.
	*/
	private GradientStop2.GradientStopDelegate addStopDelegate;
	/** 
	 Represents the method that appends an entity to the list.
	*/
	private GradientStop2.GradientStopCallback appendStopDelegate;

	/** 
	 linear
	*/
	public static final int LINEAR = GradientType.parse("linear");
	/**
	 * Positions matter: readXml matches child element names against index 0, and readAttributes
	 * matches attribute names against 1 to 6. Reordering or inserting an entry changes which field
	 * a name fills, and a stop attribute or a degree child falls to the default branch.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
		"stop", 
		"type", 
		"degree", 
		"left", 
		"right", 
		"top", 
		"bottom");

	/** 
	 Reads data from the specified reader.
	 
	 @param reader the reader positioned on the element
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below stops at the end tag carrying this element's name rather than at
		// the first end tag it meets.
		String parentElement = reader.getName();
		readAttributes(reader);
		// A self-closing fill keeps the attributes just read and ends with an empty stops list.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean flag = false;
		// after a skip the reader has already advanced, so it is only read again at the end of input
		while (flag && !reader.isEof() || reader.read())
		{
			flag = false;
			// node type 15 is an end element
			if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), parentElement))
			{
				flag = false;
			}
			else
			{
				break;
			}

			// node type 1 is an element
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						// The GradientStop2 constructor reads the stop from this position, and
						// appending keeps the stops in the order they appear.
						GradientStop2 item;item = new GradientStop2(reader);
						stops.addItem(item);
					}
					break;
					default:
					{
						// Unknown children are skipped whole. Setting flag stops the loop
						// condition from calling read() again, which would pass over the sibling
						// that skip already moved onto.
						reader.skip();
						flag = true;
					}
					break;
				}

			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not attributes of the fill.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean flag = true;
			// A name is looked up first as the local name. Only when that finds no attribute is it
			// tried again below with the name from resolveQualifiedName, and names unmatched both
			// times are ignored.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					// The type is kept as the int code from GradientType.parse, the form writeXml
					// compares with LINEAR.
					type = GradientType.parse(reader.getValue());
				}
				break;
				case 2:
				{
					degree = parseDoubleValue(reader.getValue());
				}
				break;
				case 3:
				{
					left = parseDoubleValue(reader.getValue());
				}
				break;
				case 4:
				{
					right = parseDoubleValue(reader.getValue());
				}
				break;
				case 5:
				{
					top = parseDoubleValue(reader.getValue());
				}
				break;
				case 6:
				{
					bottom = parseDoubleValue(reader.getValue());
				}
				break;
				default:
				{
					flag = false;
				}
				break;
			}

			if (!flag)
			{
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader)))
				{
					case 1:
					{
						type = GradientType.parse(reader.getValue());
					}
					break;
					case 2:
					{
						degree = parseDoubleValue(reader.getValue());
					}
					break;
					case 3:
					{
						left = parseDoubleValue(reader.getValue());
					}
					break;
					case 4:
					{
						right = parseDoubleValue(reader.getValue());
					}
					break;
					case 5:
					{
						top = parseDoubleValue(reader.getValue());
					}
					break;
					case 6:
					{
						bottom = parseDoubleValue(reader.getValue());
					}
					break;
					default:
					{
					}
					break;
				}

			}
		}

		// Returns from the last attribute to the element, so the isEmptyElement check in readXml
		// looks at the element itself.
		reader.moveToElement();
	}

	public GradientFill2(XmlReader reader)
	{
		readFrom(reader);
	}

	public GradientFill2()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// These values are the ones writeXml leaves out, so a fill written right after a reset
		// produces no attributes.
		type = LINEAR;
		degree = 0;
		left = 0;
		right = 0;
		top = 0;
		bottom = 0;
		// A new list on each reset, so stops from an earlier read are dropped.
		stops = new GenericList<GradientStop2>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, returning a fixed id string.
		addStopDelegate = new GradientStop2.GradientStopDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AddStopInternal()";
			}
		};
		appendStopDelegate = new GradientStop2.GradientStopCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientFillElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_GradientStopElementData)";
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		// Each attribute is written only when it differs from its default: a degree of 90 gives a
		// degree attribute, while a degree of 0 gives none. A NaN value compares unequal to 0 and
		// so would be written.
		if (type != LINEAR)
		{
			writer.writeAttributeString("type", GradientType.nameOf(type));
		}
		if (degree != 0)
		{
			writer.writeAttributeString("degree", XmlConvert.doubleToString(degree));
		}
		if (left != 0)
		{
			writer.writeAttributeString("left", XmlConvert.doubleToString(left));
		}
		if (right != 0)
		{
			writer.writeAttributeString("right", XmlConvert.doubleToString(right));
		}
		if (top != 0)
		{
			writer.writeAttributeString("top", XmlConvert.doubleToString(top));
		}
		if (bottom != 0)
		{
			writer.writeAttributeString("bottom", XmlConvert.doubleToString(bottom));
		}
		// Stops are written in list order with the ssml prefix and the stop tag, whatever prefix
		// the caller passed for the fill itself.
		Iterator iterator = stops.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				((GradientStop2) iterator.next()).writeXml("ssml", writer, "stop");
			}
		}
		finally
		{
			// The finally block disposes the iterator when it implements Disposable, even if
			// writing a stop throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();		
	}
}
