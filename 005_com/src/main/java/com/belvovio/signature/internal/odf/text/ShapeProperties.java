/*
 * Reads and writes an element whose attributes are a v:ext value plus a set of flags parsed by
 * BooleanText, keeping each one as an int where zero means unset. readXml fills the fields from
 * the attributes and skips every child element. writeXml emits only the nonzero fields and writes
 * no children, so unknown attributes and all child content are not kept. The attribute names live
 * in one NameTable whose index order matches the case numbers in readAttributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.lib.core.odf.common.NameTable;

/**
 * Represents an element carrying shape lock attributes.
 */
public class ShapeProperties extends ShapeElementBase
{
	/**
	 * Each field holds the result of AccessMode.parse or BooleanText.parse; zero is the initial
	 * value and tells writeXml to leave the attribute out.
	 */
	private int extension;
	private int position;
	private int selection;
	private int grouping;
	private int ungrouping;
	private int rotation;
	private int cropping;
	private int vertices;
	private int adjustHandles;
	private int text;
	private int aspectRatio;
	private int shapeType;
	/**
	 * The index order here is the contract with the case numbers in readAttributes, so inserting a
	 * name shifts every later case. The entry spelled verticies is the exact name matched on read
	 * and written by writeXml, and it feeds the vertices field.
	 */
	private static final NameTable SHAPE_ATTRIBUTES = new NameTable("v:ext",
		"position", "selection", "grouping", "ungrouping", "rotation", "cropping", "verticies", "adjusthandles",
		"text", "aspectratio", "shapetype");

	/**
	 * Reads the element XML.
	 *
	 * @param reader
	 * XML reader.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before readAttributes moves the reader, so the loop below can stop at the end
		// tag with this same name.
		String expectedEnd = reader.getName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading into the parent's following nodes.
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already points at the next node, so no read is needed.
		int depth = 0;
		// When depth is 1, the condition skips read() and re-examines the node that skip() left
		// current. At end of file it falls through to read(), which then ends the loop.
		while ((depth != 0 && !reader.isEof()) || reader.read())
		{
			depth = 0;

			// Node type 1 is an element, 15 an end element.
			if (reader.getNodeType() == 1)
				switch (SHAPE_ATTRIBUTES.indexOf(reader.getName()))
				{
					default:
						// No name maps to a case, so every child element, known or not, is skipped
						// whole, including its descendants.
						reader.skip();
						depth = 1;
						break;
				}
			else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedEnd))
				break;
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean proccessed = true;
			// The first lookup is by local name; for example, an attribute with local name
			// rotation matches index 5 and sets the rotation field.
			switch (SHAPE_ATTRIBUTES.indexOf(reader.getLocalName()))
			{
				case 0:
					extension = AccessMode.parse(reader.getValue());
					break;

				case 1:
					position = BooleanText.parse(reader.getValue());
					break;

				case 2:
					selection = BooleanText.parse(reader.getValue());
					break;

				case 3:
					grouping = BooleanText.parse(reader.getValue());
					break;

				case 4:
					ungrouping = BooleanText.parse(reader.getValue());
					break;

				case 5:
					rotation = BooleanText.parse(reader.getValue());
					break;

				case 6:
					cropping = BooleanText.parse(reader.getValue());
					break;

				case 7:
					vertices = BooleanText.parse(reader.getValue());
					break;

				case 8:
					adjustHandles = BooleanText.parse(reader.getValue());
					break;

				case 9:
					text = BooleanText.parse(reader.getValue());
					break;

				case 10:
					aspectRatio = BooleanText.parse(reader.getValue());
					break;

				case 11:
					shapeType = BooleanText.parse(reader.getValue());
					break;

				default:
					proccessed = false;
					break;
			}

			// The v:ext entry contains a prefix, which a local name never has, so that entry can
			// only be matched here. This second lookup uses whatever name resolveQualifiedName
			// returns.
			if (!proccessed)
				switch (SHAPE_ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						extension = AccessMode.parse(reader.getValue());
						break;

					case 1:
						position = BooleanText.parse(reader.getValue());
						break;

					case 2:
						selection = BooleanText.parse(reader.getValue());
						break;

					case 3:
						grouping = BooleanText.parse(reader.getValue());
						break;

					case 4:
						ungrouping = BooleanText.parse(reader.getValue());
						break;

					case 5:
						rotation = BooleanText.parse(reader.getValue());
						break;

					case 6:
						cropping = BooleanText.parse(reader.getValue());
						break;

					case 7:
						vertices = BooleanText.parse(reader.getValue());
						break;

					case 8:
						adjustHandles = BooleanText.parse(reader.getValue());
						break;

					case 9:
						text = BooleanText.parse(reader.getValue());
						break;

					case 10:
						aspectRatio = BooleanText.parse(reader.getValue());
						break;

					case 11:
						shapeType = BooleanText.parse(reader.getValue());
						break;

					default:
						break;
				}
		}

		// Moves the reader back from the last attribute to the element, so readXml's
		// isEmptyElement check applies to the element itself.
		reader.moveToElement();
	}



	/**
	 * Initializes a new instance of the {@link ShapeProperties} class.
	 *
	 * @param reader
	 * XML reader.
	 */
	public ShapeProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Initializes a new instance of the {@link ShapeProperties} class.
	 */
	public ShapeProperties()
	{
		resetState();
	}

	/**
	 * Resets to initial state when constructor was called.
	 */
	@Override
	protected void initAttributes()
	{
		// Every field goes back to zero, the value writeXml treats as absent, so a reset instance
		// writes a bare element with no attributes.
		extension = 0;
		position = 0;
		selection = 0;
		grouping = 0;
		ungrouping = 0;
		rotation = 0;
		cropping = 0;
		vertices = 0;
		adjustHandles = 0;
		text = 0;
		aspectRatio = 0;
		shapeType = 0;
	}

	@Override
	protected void initElements()
	{ }

	@Override
	protected void initContent()
	{ }



	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeXml(String namespacePfx, XmlWriter writer, String name)
	{
		// The tag comes from the caller's prefix and name, not a fixed name, so the same class can
		// be written under whatever element name the parent passes.
		writer.writeStartElement(namespacePfx, name, null);

		// Each attribute is written only when its field is nonzero. With only rotation set, the
		// output is the start element, one rotation attribute formatted by BooleanText, and the
		// end element.
		if (extension != 0)
			writer.writeAttributeString("v:ext", AccessMode.format(extension));

		if (position != 0)
			writer.writeAttributeString("position", BooleanText.format(position));

		if (selection != 0)
			writer.writeAttributeString("selection", BooleanText.format(selection));

		if (grouping != 0)
			writer.writeAttributeString("grouping", BooleanText.format(grouping));

		if (ungrouping != 0)
			writer.writeAttributeString("ungrouping", BooleanText.format(ungrouping));

		if (rotation != 0)
			writer.writeAttributeString("rotation", BooleanText.format(rotation));

		if (cropping != 0)
			writer.writeAttributeString("cropping", BooleanText.format(cropping));

		if (vertices != 0)
			writer.writeAttributeString("verticies", BooleanText.format(vertices));

		if (adjustHandles != 0)
			writer.writeAttributeString("adjusthandles", BooleanText.format(adjustHandles));

		if (text != 0)
			writer.writeAttributeString("text", BooleanText.format(text));

		if (aspectRatio != 0)
			writer.writeAttributeString("aspectratio", BooleanText.format(aspectRatio));

		if (shapeType != 0)
			writer.writeAttributeString("shapetype", BooleanText.format(shapeType));

		writer.writeEndElement();
	}

	/**
	 * The setters store the value as given, with no check; setting 0 makes writeXml omit that
	 * attribute.
	 */
	public final void setExtension(int value)
	{ this.extension = value; }

	public final void setPosition(int value)
	{ this.position = value; }

	public final void setSelection(int value)
	{ this.selection = value; }

	public final void setGrouping(int value)
	{ this.grouping = value; }

	public final void setAspectRatio(int value)
	{ this.aspectRatio = value; }

	public final void setShapeType(int value)
	{ this.shapeType = value; }
}
