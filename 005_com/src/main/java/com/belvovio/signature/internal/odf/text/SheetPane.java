/*
 * Reads and writes a pane element described only by attributes: horizontal and vertical split
 * amounts, a top-left cell reference, the active pane and the pane state. readXml parses those
 * through readAttributes and then skips every child element until the element's own closing tag.
 * The defaults from initDefaults and the two static constants decide what writeXml leaves out, so
 * only values that differ from them, plus a non-null top-left cell, are written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.sheets.io.util.NameTable;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlWriter;

public class SheetPane extends ElementBase
{

	/**
	 * Split amounts. 0.0 is the default and is not written.
	 */
	private double xSplit;
	private double ySplit;
	/**
	 * Cell reference string kept exactly as read; it is not checked or parsed here.
	 */
	private String topLeftCell;
	private int activePane;
	private int state;

	public static abstract class PaneListener extends Delegate
	{
	}

	public static abstract class PaneAdapter extends Delegate
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean endElementRead = false;
		for (;;)
		{
			// After a skip the reader already stands on the next node
			if (!(endElementRead && !reader.isEOF() || reader.read()))
			{
				break;
			}

			int nodeType = reader.getNodeType();
			// Node type 15 carrying this element's local name marks its closing tag.
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))
			{
				break;
			}

			endElementRead = false;
			switch (nodeType)
			{
				case 1:
				{
					final int VALUE_ELEMENT_ID = attributeNames.indexOf(reader.getLocalName());
					switch (VALUE_ELEMENT_ID)
					{
						// No child name has a case, so every child element is skipped whole.
						default:
							reader.skip();
							// skip leaves the reader on the following node, so the next pass must
							// not call read again.
							endElementRead = true;
							break;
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueAssigned = true;

			// Attribute indices 0 to 4 follow the table order: xSplit, ySplit, topLeftCell,
			// activePane, state.
			final int ATTRIBUTE_ID = attributeNames.indexOf(reader.getName());
			switch (ATTRIBUTE_ID)
			{
				case 0:
				{
					// The value comes from the inherited parseDoubleValue rather than XmlConvert.
					this.xSplit = (double)(parseDoubleValue(reader.getValue()));
					break;
				}
				case 1:
				{
					this.ySplit = (double)(parseDoubleValue(reader.getValue()));
					break;
				}
				case 2:
				{
					this.topLeftCell = reader.getValue();
					break;
				}
				case 3:
				{
					this.activePane = PaneCorner.fromName(reader.getValue());
					break;
				}
				case 4:
				{
					this.state = PaneState.fromName(reader.getValue());
					break;
				}
				default:
					valueAssigned = false;
					break;
			}

			if (!valueAssigned)
			{
				// Fallback match using the name from resolveQualifiedName when the written name
				// missed.
				final String ATTRIBUTE_FULL_NAME = resolveQualifiedName(reader);
				switch (attributeNames.indexOf(ATTRIBUTE_FULL_NAME))
				{
					case 0:
					{
						this.xSplit = (double)(parseDoubleValue(reader.getValue()));
						break;
					}
					case 1:
					{
						this.ySplit = (double)(parseDoubleValue(reader.getValue()));
						break;
					}
					case 2:
					{
						this.topLeftCell = reader.getValue();
						break;
					}
					case 3:
					{
						this.activePane = PaneCorner.fromName(reader.getValue());
						break;
					}
					case 4:
					{
						this.state = PaneState.fromName(reader.getValue());
						break;
					}
				}
			}
		}
		// Moves the reader back to the element so that readXml's isEmptyElement check refers to
		// it.
		reader.moveToElement();
	}

	public SheetPane(XmlReader reader)
	{
		load(reader);
	}

	public SheetPane()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// topLeftCell is not set here and stays null until an attribute supplies it.
		this.xSplit = 0.0;
		this.ySplit = 0.0;
		this.activePane = SheetPane.defaultActivePane;
		this.state = SheetPane.defaultState;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initCollections()
	{
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// An exact comparison with 0.0 is used: a parsed 0 is omitted, and so is -0.0, since it
		// compares equal to 0.0.
		if (xSplit != 0.0)
		{
			writer.writeAttributeString("xSplit", XmlConvert.formatDouble(xSplit));
		}
		if (ySplit != 0.0)
		{
			writer.writeAttributeString("ySplit", XmlConvert.formatDouble(ySplit));
		}
		if (topLeftCell != null)
		{
			writer.writeAttributeString("topLeftCell", topLeftCell);
		}
		// activePane and state are compared with the codes parsed from topLeft and split, and
		// equal codes are omitted.
		if (activePane != SheetPane.defaultActivePane)
		{
			writer.writeAttributeString("activePane", PaneCorner.toName(activePane));
		}
		if (state != SheetPane.defaultState)
		{
			writer.writeAttributeString("state", PaneState.toName(state));
		}
		writer.writeEndElement();
	}

	/**
	 * Static codes shared by initDefaults and writeXml.
	 */
	public static final int defaultActivePane = PaneCorner.fromName("topLeft");

	public static final int defaultState = PaneState.fromName("split");

	private static final NameTable attributeNames = new NameTable(
		"xSplit",
		"ySplit",
		"topLeftCell",
		"activePane",
		"state");
}
