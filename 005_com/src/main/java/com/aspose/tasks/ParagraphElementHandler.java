/*
 * Reads an outline-code XML element into an OutlineCode. Two boolean flags and the name come from
 * child text. The levels are gathered by ValueParser.collectNodesOf, which hands each level node
 * to the nested TabStopHandler. namesList[0] carries the current element path, and single-element
 * arrays let collectNodesOf hand an updated name back.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.xml.Node;
import com.aspose.tasks.private_.ms.text.xml.NodeList;
import com.aspose.tasks.private_.ms.text.xml.TextNode;

import java.util.Iterator;

class ParagraphElementHandler extends AbstractPropertyWriter
{
	public ParagraphElementHandler(Project owner, ErrorHandler errorHandler)
	{
		super(owner, errorHandler);
	}

	@Override
	public void write(TextNode nodeObject,
			Object owner, String[] namesList)
	{
		OutlineCode section = (OutlineCode) ArrayConverter.castTo(owner,
				OutlineCode.class);
		section.setEnforceSequence(ValueParser.parseBoolean(ValueParser
				.findChildText(nodeObject, ByteUtil.decode(
				new byte[] {})))); 
		section.setEnabled(ValueParser.parseBoolean(ValueParser
				.findChildText(nodeObject, ByteUtil.decode(
				new byte[] {})))); 
		section.setName(ValueParser.findChildText(
				nodeObject, ByteUtil.decode(
				new byte[] {}))); 
		NodeList nodeList = nodeObject.getNodes(ByteUtil.decode(
				new byte[] {})); 
		TabStopHandler writer = new TabStopHandler(
			this.owner, schema);
		// Without wrapper nodes, the levels are read directly from this element and replace the
		// existing collection. Otherwise each wrapper's children are appended to the levels
		// already present.
		if (nodeList.getCount() == 0)
		{
			// Uses a fresh one-element array so the callee can rewrite the name without touching
			// the caller's namesList.
			String[] nameList = new String[]{namesList[0]};
			ObjectList tabs = ValueParser.collectNodesOf(
				OutlineCodeLevel.class,
				nodeObject.getNodes(ByteUtil.decode(
				new byte[] {})),
				writer,
				nameList[0],
				ByteUtil.decode(
				new byte[] {}),
				nameList);
			String shortName = nameList[0];
			section.setLevels(new OutlineCodeLevelCollection(tabs));
		}
		else
		{
			String fullName = StringHelper.concatArray(new String[] {namesList[0],
					ByteUtil.decode(
				new byte[] {})});
			for (Node node: (Iterable<Node>) nodeList)
			{
				String[] nameList = new String[]{fullName};
				ObjectList tabs = ValueParser.collectNodesOf(
					OutlineCodeLevel.class,
					(
					(TextNode) ArrayConverter.castTo(node, 
					TextNode.class)).getNodes(ByteUtil.decode(
					new byte[] {})),
					writer,
					nameList[0],
					ByteUtil.decode(
					new byte[] {}),
					nameList);
				// Carries the name that collectNodesOf may have rewritten into the next wrapper's
				// iteration.
				fullName = nameList[0];
				Iterator iterator = tabs.createIterator();
				while (iterator.hasNext())
				{
					OutlineCodeLevel tab = (OutlineCodeLevel) iterator.next();
					(section.getLevels()).addLevel(tab);
				}

			}

		}

	}

	/**
	 * Fills one OutlineCodeLevel from the child text of a level node: start value, length,
	 * numbering style and separator. The integer fields go through ValueParser.parseInt.
	 */
	private static class TabStopHandler extends AbstractPropertyWriter
	{
		public TabStopHandler(Project owner,
				ErrorHandler errorHandler)
		{
			super(owner, errorHandler);
		}

		@Override
		public void write(TextNode nodeObject,
				Object owner, String[] namesList)
		{
			OutlineCodeLevel level = (OutlineCodeLevel) ArrayConverter.castTo(owner,
					OutlineCodeLevel.class);
			level.setStartValue(ValueParser.parseInt(
					ValueParser.findChildText(nodeObject,
					ByteUtil.decode(
					new byte[] {})))); 
			// The parsed length is passed through ArrayConverter.convertTo before it is stored,
			// unlike the start value and numbering style, which are stored as parsed.
			level.setLength(ArrayConverter.convertTo(
					ValueParser.parseInt(
					ValueParser.findChildText(nodeObject, ByteUtil.decode(
					new byte[] {})))
					, 9)); 
			level.setNumberingStyle(ValueParser.parseInt(
					ValueParser.findChildText(nodeObject,
					ByteUtil.decode(
					new byte[] {})))); 
			level.setSeparator(ValueParser.findChildText(nodeObject,
					ByteUtil.decode(
					new byte[] {}))); 
		}
	}

}
