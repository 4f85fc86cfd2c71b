/*
 * Reads and writes a text properties element holding one 3D text choice: either an sp3d child,
 * parsed as Shape3DData, or a flatTx child, parsed as LengthElementData. The choice is stored as
 * an ElementWrapper built with the child's element name and its value. Both writeXml and
 * createText3d switch on that name through nameIndex to pick the concrete type. The element reads
 * no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.serialization.parsing.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class TextPropsParser extends ElementBase
{

	public TextPropsParser(XmlReader reader)
	{
		readFrom(reader);
	}

	public TextPropsParser()
	{
		resetState();
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// Local name of this element, matched against end tags to end the child loop.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
		boolean parsed = false;
		while ((parsed && !reader.isEof() || reader.read())
		       && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(),
		                                                                    name)))
		{
			parsed = false;
			if (reader.getNodeType() != 1)
				continue;

			switch (TextPropsParser.nameIndex.getIndex(reader.getLocalName()))
			{

				case 0:
					// Both children go to text3d, so if both appear the later one replaces the
					// earlier. Unlike createText3d, reading does not throw in that case.
					text3d = new ElementWrapper("sp3d", new Shape3DData(reader));
					break;
				case 1:
					text3d = new ElementWrapper("flatTx", new LengthElementData(reader));
					break;
				default:
					reader.skip();
					parsed = true;
					break;
			}
		}
	}

	private ElementWrapper text3d;

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void setDefaults()
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

	private ElementWrapper.ElementFactory addText3d;

	@Override
	protected void initDelegates()
	{
		this.addText3d = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData.AddText3DInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String name)
			{
				// Routes the factory delegate to createText3d, so it obeys the same one-choice
				// rule.
				return TextPropsParser.this.createText3d(name);
			}
		};
	}

	public abstract static class SetDelegate extends Delegate
	{
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The wrapper's name picks the cast: sp3d is index 0 and flatTx is index 1. Each child is
		// written with the a prefix under that name, and any other name leaves the element empty.
		if (text3d != null)
			switch (TextPropsParser.nameIndex.getIndex(text3d.getName()))
			{
				case 0:
					((Shape3DData) text3d.getValue()).writeXml("a", writer, text3d.getName());
					break;
				case 1:
					((LengthElementData) text3d.getValue()).writeXml("a", writer, text3d.getName());
					break;
			}

		writer.writeEndElement();
	}

	private ElementWrapper createText3d(String name)
	{
		// Only one choice may be created; a second call throws even when the requested name
		// differs.
		if (this.text3d != null)
			throw new BaseException("Text3D already is initialized.");

		switch (TextPropsParser.nameIndex.getIndex(name))
		{
			case 0:
				text3d = new ElementWrapper("sp3d", new Shape3DData());
				break;
			case 1:
				text3d = new ElementWrapper("flatTx", new LengthElementData());
				break;
			default:
				// Any name other than sp3d or flatTx throws, with the name in the message, e.g.
				// txPr gives Wrong element: txPr.
				throw new BaseException(StringUtils.concatAll("Wrong element: ",
				                                              name));
		}
		return text3d;
	}

	private static final NameTable nameIndex = new NameTable("sp3d",
	                                                         "flatTx");
}
