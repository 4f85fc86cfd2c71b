/*
 * Reads and writes a non-visual shape properties element that has two children, cNvPr and cNvSpPr,
 * each parsed into its own object. readXml walks the children by name, replaces the matching field
 * with a freshly parsed object and skips anything else. initElements creates empty instances of
 * both, so after it has run writeXml has two children to write, always under the cdr prefix and in
 * a fixed order. No attributes are read or written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.serialization.parser.Name_Table;

/**
 * Represents <cdr:nvSpPr> element.
 */
public class NonVisualShapeProps2 extends NonVisualPropsBase
{
	private NonVisualDrawingProps2 drawingProps;

	private NonVisualDrawingShapeProps shapeProps;

	private static final Name_Table CHILD_NAMES = new Name_Table(
		"cNvPr", "cNvSpPr");

	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		// Captured so the loop can recognise this element's own end tag.
		String endName = reader.getName();

		// Read attributes.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Read sub-elements; after a skip the reader already stands on the next node.
		boolean skip = false;
		// After a skip the reader is already on the next node, so read() is bypassed once to avoid
		// dropping it.
		while ((skip && !reader.isEOF()) || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == 15 /* end element */
				&& com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils.equalsNullSafe(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() != 1 /* element */)
				continue;

			// The lookup uses getName(), the name as the reader reports it, and not
			// getLocalName().
			switch (CHILD_NAMES.indexOf(reader.getName()))
			{
				case 0:
					// A repeated cNvPr child replaces the earlier one, so the last occurrence
					// wins.
					drawingProps = new NonVisualDrawingProps2(reader);
					break;
				case 1:
					shapeProps = new NonVisualDrawingShapeProps(reader);
					break;
				default:
					reader.skip();
					skip = true;
					break;
			}
		}
	}

	/**
	 * The element defines no attributes, so nothing is read and the reader stays on the element
	 * for readXml's isEmptyElement check.
	 */
	private void readAttributes(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
	}

	public NonVisualShapeProps2(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public NonVisualShapeProps2()
	{
		resetState();
	}

	@Override
	protected void initAttributes()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initElements()
	{
		drawingProps = new NonVisualDrawingProps2();
		shapeProps = new NonVisualDrawingShapeProps();
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter writer, String localName)
	{
		// No namespace URI is passed, so the caller's prefix decides the element's namespace.
		writer.writeStartElement(prefix, localName, null);

		// Write sub-elements.
		drawingProps.writeXml("cdr", writer, "cNvPr");
		shapeProps.writeXml("cdr", writer, "cNvSpPr");

		writer.writeEndElement();
	}

	/**
	 * Returns the cNvPr child, either as parsed or as created by initElements.
	 */
	@Override
	public NonVisualDrawingProps2 getNonVisualShapeProps()
	{
		return drawingProps;
	}

	@Override
	public NonVisualDrawingShapeProps getNonVisualDrawingShapeProps()
	{
		return shapeProps;
	}
}
