/*
 * Groups the three children of a non-visual properties element, cNvPr, cNvPicPr and nvPr, each
 * parsed by its own class from the shared reader. readXml hands the reader to the matching child
 * constructor and skips any other element. The element itself has no attributes. writeXml writes
 * all three children in that fixed order under the p prefix, whatever order they had in the input.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualProperties extends ShapeGeometryData
{
	private NonVisualDrawingProps2 drawingProps;
	private NonVisualPictureProperties pictureProps;
	private NonVisualDrawingProps shapeProps;

	private static final NameTable CHILD_ATTRS = new NameTable("cNvPr", "cNvPicPr", "nvPr");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child nodes up to the end tag of this element.
		boolean goToNext = false;
		while (((goToNext && !reader.isEof()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startElemName)))
		{
			goToNext = false;
			if (reader.getNodeType() == 1)
			{
				switch (CHILD_ATTRS.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated cNvPr, cNvPicPr or nvPr replaces the object read before it,
						// so only the last one of each name is kept.
						drawingProps = new NonVisualDrawingProps2(reader);
						break;
					case 1:
						pictureProps = new NonVisualPictureProperties(reader);
						break;
					case 2:
						shapeProps = new NonVisualDrawingProps(reader);
						break;
					default:
						reader.skipElement();
						goToNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public NonVisualProperties(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public NonVisualProperties()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initChildElements()
	{
		// writeXml calls all three children without null checks, so each one needs an empty
		// instance here in case nothing is read for it.
		drawingProps = new NonVisualDrawingProps2();
		pictureProps = new NonVisualPictureProperties();
		shapeProps = new NonVisualDrawingProps();
	}

	@Override
	public void writeXml(XmlWriter writer, String elemNS, String elemName)
	{
		writer.writeStartElement(elemNS, elemName, null);
		{
			drawingProps.writeXml(writer, "p", "cNvPr");
			pictureProps.writeXml(writer, "p", "cNvPicPr");
			shapeProps.writeXml(writer, "p", "nvPr");
		}
		writer.writeEndElement();
	}

	/**
	 * Despite the method name, this returns the part read from or written as cNvPr. The two
	 * getters below likewise return the cNvPicPr and nvPr parts.
	 */
	@Override
	public NonVisualDrawingProps2 getPathList()
	{
		return drawingProps;
	}

	@Override
	public NonVisualPictureProperties getGuideList()
	{
		return pictureProps;
	}

	@Override
	public NonVisualDrawingProps getConnectionSites()
	{
		return shapeProps;
	}
}
