/*
 * Reads and writes a 2-D transform element made of a rotation, horizontal and vertical flip flags,
 * and optional off and ext children held as BaseStyle and ChartDataSet objects. The XmlReader
 * constructor hands the reader to readFrom, and readXml takes the attributes through
 * parseAttributes before walking the child elements up to the matching end tag. writeXml emits the
 * same names again, turning the rotation back into its integer form. Children can also be built
 * empty through the factory delegates set up in initDelegates, which call createOff and createExt,
 * each of which allows only one child of its kind.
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

public class TextProperties extends ElementBase
{
	/**
	 * Rotation in degrees. Parsing divides the attribute by 60000 and writeXml multiplies it back.
	 */
	private float rotation;
	private boolean flipH;
	private boolean flipV;
	/**
	 * Optional child, null until an off element is read or createOff runs.
	 */
	private BaseStyle off;
	private ChartDataSet ext;

    @Override
	protected void readXml(XmlReader reader)
	{
		// Kept before reading on, because the loop stops only at an end tag with this same local
		// name.
		String elementName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children and no end tag, so the child loop must not run.
		if (reader.isEmptyElement())
			return;

		// After skip() the reader already stands on the next node, so read() is not called then.
		// Node type 15 is the end of an element, node type 1 the start of one.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				// Index 0 is off and 1 is ext. A repeated child simply replaces the earlier one
				// here, while createOff and createExt throw instead.
				switch (nameTable.indexOf(reader.getLocalName()))
				{
				case 0:
					off = new BaseStyle(reader);
					continue;
				case 1:
					ext = new ChartDataSet(reader);
					continue;

				default:
					// Any other child is passed over whole, and the flag tells the loop condition
					// not to read again.
					reader.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		do
		{
			if (!reader.moveToNextAttribute())
				break;
			// Namespace declarations are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
			}
			else
			{
				boolean handled = true;

				// rotation is given in 60000ths of a degree
				switch (nameTable.indexOf(reader.getName()))
				{
				// For example rot="5400000" gives 5400000 / 60000 = 90.0 degrees. A continue here
				// moves the do-while on to the next attribute, so only names not found in their
				// raw form reach the second lookup.
				case 2:
					rotation = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
					continue;
				case 3:
					flipH = XmlConvert.toBoolean(reader.getValue());
					continue;
				case 4:
					flipV = XmlConvert.toBoolean(reader.getValue());
					continue;

				default:
					handled = false;
					break;
				}

				// A name not matched as written is looked up again by the name
				// resolveQualifiedName returns, and a name still unknown is ignored.
				if (!handled)
					switch (nameTable.indexOf(resolveQualifiedName(reader)))
					{
					case 2:
						rotation = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
						break;
					case 3:
						flipH = XmlConvert.toBoolean(reader.getValue());
						break;
					case 4:
						flipV = XmlConvert.toBoolean(reader.getValue());
						break;
					}
			}
		}
		while (true);

		// Returns the reader from the last attribute to the element, so readXml's isEmptyElement
		// check and child loop start from the element node.
		reader.moveToElement();
	}

	public TextProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	public TextProperties()
	{
		resetState();
	}

    @Override
	protected void initDefaults()
	{
		// These defaults equal the values writeXml leaves out, so a default object writes an
		// element with no attributes.
		rotation = 0;
		flipH = false;
		flipV = false;
	}

	private BaseStyle.Factory offFactory;
	private BaseStyle.Binder offBinder;
	private ChartDataSet.ExtentCreator extCreator;
	private ChartDataSet.ExtentSetter extSetter;

	public abstract static class SetTransformHandler extends Delegate
	{
		public abstract void apply(TextProperties target);
	}

	public abstract static class AddTransformHandler extends Delegate
	{
		public abstract TextProperties createTransform();
	}

    @Override
	protected void initDelegates()
	{
		// Each delegate reports a fixed id string. The two creators forward to createOff and
		// createExt, while the binders override only getDelegateId.
		offFactory = new BaseStyle.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddOffInternal()";
			}

			@Override
			public BaseStyle create()
			{
				return createOff();
			}
		};

		offBinder = new BaseStyle.Binder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};

		extCreator = new ChartDataSet.ExtentCreator()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddExtInternal()";
			}

			@Override
			public ChartDataSet create()
			{
				return createExt();
			}
		};

		extSetter = new ChartDataSet.ExtentSetter()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
	}

    @Override
	protected void finishInit()
	{
	}

    @Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Zero rotation is not written. Other values go back to the integer form rounded half to
		// even, e.g. 45.5 * 60000 = 2730000.
		if (rotation != 0)
			writer.writeAttributeString("rot",
				XmlConvert.int32ToString(TypeHelper.castToInt(MathUtils.roundToEven(rotation * 60000.0F), 14)));
		// Flags are written only when true, so the written value is "1".
		if (flipH)
			writer.writeAttributeString("flipH", flipH ? "1" : "0");
		if (flipV)
			writer.writeAttributeString("flipV", flipV ? "1" : "0");
		// Children follow the attributes, off before ext, each under the prefix a.
		if (off != null)
			off.writeXml("a", writer, "off");
		if (ext != null)
			ext.writeXml("a", writer, "ext");

		writer.writeEndElement();
	}

	/**
	 * Hands out the delegate whose create method calls createOff.
	 */
	public final BaseStyle.Factory getOffFactory()
	{
		return offFactory;
	}

	private BaseStyle createOff()
	{
		// A second create fails with BaseException, and so does a create after readXml has already
		// filled the field.
		if (off != null)
			throw new BaseException("Only one <off> element can be added.");

		off = new BaseStyle();
		return off;
	}

	public final ChartDataSet.ExtentCreator getExtCreator()
	{
		return extCreator;
	}

	private ChartDataSet createExt()
	{
		if (ext != null)
			throw new BaseException("Only one <ext> element can be added.");

		ext = new ChartDataSet();
		return ext;
	}

	public final float getRotation()
	{
		return rotation;
	}

	public final void setRotation(float rotation)
	{
		this.rotation = rotation;
	}

	public final boolean isFlipH()
	{
		return flipH;
	}

	public final void setFlipH(boolean flipH)
	{
		this.flipH = flipH;
	}

	public final boolean isFlipV()
	{
		return flipV;
	}

	public final void setFlipV(boolean flipV)
	{
		this.flipV = flipV;
	}

	public final BaseStyle getOff()
	{
		return off;
	}

	public final ChartDataSet getExt()
	{
		return ext;
	}

	/**
	 * Element and attribute names map to their index here. The switches above depend on this
	 * order: off 0, ext 1, rot 2, flipH 3, flipV 4.
	 */
	private static final NameTable nameTable = new NameTable("off", "ext", "rot",
		"flipH", "flipV");
}
