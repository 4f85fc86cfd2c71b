package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Holds at most one color choice, rgb or hsl, stored together with its element name.
 */
public class ColorTransformElement extends ElementBase {
	@Override
	protected void initDefaults() {
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
		// The adder takes an element name and creates through createInnerExtLst, which throws on a
		// second call or on an unknown name.
		colorTransformAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name) {
				return createInnerExtLst(name);
			}
		};
	}

	/**
	 * <p>Initializes all properties.</p>
	 */
	@Override
	protected void initRequiredElements() {
	}

	/**
	 * <p>Serializes content XML to specified XML writer with given name.</p>
	 * 
	 * @param writer XML output writer.
	 * @param name XML tag name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Start node.
		writer.writeStartElement(prefix, name, null);

		// Child elements.
		if (colorTransform != null) {
			// The stored name selects the cast; a name outside the table writes no child, leaving
			// an empty element.
			switch (childNames.indexOf(colorTransform.getName()))
			{
			case 0:
				((RgbColorElement) colorTransform.getValue()).writeXml("p", writer, colorTransform.getName());
				break;

			case 1:
				((HslColorElement) colorTransform.getValue()).writeXml("p", writer, colorTransform.getName());
				break;

			default:
				break;
			}
		}

		// End node.
		writer.writeEndElement();
	}

	/**
	 * <p>Gets color transform element adder.</p>
	 * 
	 * @return Element adder.
	 */
	public final NamedChoice.CreatorDelegate getColorTransformAdder()
	{
		return colorTransformAdder;
	}

	/**
	 * <p>Creates Color transform element.</p>
	 * 
	 * @param name Element name.
	 */
	private NamedChoice createInnerExtLst(String name)
	{
		// The adder allows only one choice, whereas readXml replaces an existing choice when
		// another rgb or hsl child appears.
		if (colorTransform != null) {
			throw new BaseException("ColorTransform already is initialized.");
		}
		// The name must be exactly "rgb" or "hsl"; the literal stored in NamedChoice is what
		// writeXml later looks up.
		switch (childNames.indexOf(name))
		{
		case 0: // rgb
			colorTransform = new NamedChoice("rgb", (Object)new RgbColorElement());
			break;

		case 1: // hsl
			colorTransform = new NamedChoice("hsl", (Object)new HslColorElement());
			break;

		default:
			// An unknown name fails before anything is stored, so colorTransform stays null.
			throw new BaseException(StringExtensions.concat("Wrong element: ", name));
		}
		return colorTransform;
	}

	/**
	 * <p>Gets color transform element.</p>
	 * 
	 * @return Color transform element.
	 */
	public final NamedChoice getColorTransform()
	{
		// Null when nothing was read or created.
		return colorTransform;
	}

	private NamedChoice colorTransform;

	public ColorTransformElement(XmlReader reader) {
		readFrom(reader);
	}

	public ColorTransformElement() {
		resetState();
	}

	/**
	 * <p>Colortransform element adder.</p>
	 */
	public abstract static class ColorTransformAdderBase extends Delegate {
		public abstract ColorTransformElement create();
	}

	/**
	 * <p>Color transform element adder.</p>
	 */
	private NamedChoice.CreatorDelegate colorTransformAdder;
	/**
	 * <p>Colortransform element setter.</p>
	 */
	public abstract static class ColorTransformSetterBase extends Delegate {
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String endName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// End current element.
			return;
		}

		// Node type 15 is an end element, 1 is an element.
		boolean subtreeChecked = false;
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				switch (childNames.indexOf(reader.getName()))
				{
				case 0:
				{
					// -- rgb
					colorTransform = new NamedChoice("rgb", (Object)new RgbColorElement(reader));
				}
				break;

				case 1:
				{
					// -- hsl
					colorTransform = new NamedChoice("hsl", (Object)new HslColorElement(reader));
				}
				break;

				default:
					reader.skip();
					subtreeChecked = true;
					break;
				}
			}
		}
	}

	/**
	 * <p>Parses xml element attributes.</p>
	 * 
	 * @param reader Xml reader.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Index 0 is rgb and 1 is hsl in reading, writing and creation; all three switches must follow
	 * this order.
	 */
	private static final NameTable childNames = new NameTable("rgb", "hsl");
}
