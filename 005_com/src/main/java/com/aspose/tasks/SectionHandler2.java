/*
 * Builds a Baseline for a ProjectCalendar from one XML node. write stores the owner, node and
 * element name in fields, and the private read steps then fill the new Baseline from those fields.
 * The read steps run in order: the start/finish pair, then the name, then the child entries. The
 * finished Baseline is added to the calendar's details only after all steps are done. Each write
 * call overwrites the fields, so the steps depend on write having set them first.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.xml.TextHelper;
import com.aspose.tasks.private_.ms.text.xml.TextNode;

class SectionHandler2 extends AbstractPropertyWriter
{
	private ProjectCalendar documentNode;
	private TextNode sourceNode;
	private String elementName;
	private Baseline sectionNode;

	public SectionHandler2(Project owner, ErrorHandler errorHandler)
	{
		super(owner, errorHandler);
	}

	@Override
	public void write(TextNode nodeObject,
			Object owner, String[] namesList)
	{
		// Plain cast, so an owner that is not a ProjectCalendar throws ClassCastException before
		// anything is read.
		documentNode = (ProjectCalendar) owner;
		elementName = namesList[0];
		sourceNode = nodeObject;
		sectionNode = new Baseline(documentNode);
		readAll(namesList);
		(documentNode.getCalendarDetails()).add(sectionNode);
	}

	/**
	 * Each step sets namesList[0] before parsing, so the path in use tracks the step currently
	 * running.
	 */
	private void readAll(String[] namesList)
	{
		readLinks(namesList);
		readName(namesList);
		readChildren(namesList);
	}

	private void readName(String[] namesList)
	{
		// Builds from elementName, not from namesList[0], so earlier steps that rewrote
		// namesList[0] do not affect this path.
		namesList[0] = StringHelper.concatArray(new String[] {elementName,
				ByteUtil.decode(
			new byte[] {})});
		sectionNode.setName(ValueParser.findChildText(sourceNode, ByteUtil.decode(
				new byte[] {}))); 
	}

	private void readChildren(String[] namesList)
	{
		TextNode node = ValueParser.findFirstChild(
				sourceNode,
				ByteUtil.decode(
				new byte[] {}));
		// If the child is missing, the baseline gets no entries and is still added.
		if (node != null)
		{
			namesList[0] = StringHelper.concatArray(new String[] {});
			StyleHandler childHandler = new StyleHandler(owner,
				schema);
			// Passes sectionNode as the owner, so StyleHandler.write receives this Baseline as the
			// object its entries are attached to.
			ValueParser.collectNodes(
				node.getNodes(ByteUtil.decode(
					new byte[] {})),
				childHandler,
				sectionNode,
				namesList[0],
				ByteUtil.decode(
					new byte[] {}),
				namesList);
		}

	}

	private void readLinks(String[] namesList)
	{
		namesList[0] = StringHelper.concatArray(new String[] {});
		TextNode node = ValueParser.findFirstChild(
				sourceNode,
				ByteUtil.decode(
				new byte[] {}));
		// Start and finish are both read from this same child node. If the node is absent, neither
		// date is set.
		if (node != null)
		{
			namesList[0] = StringHelper.concatArray(new String[] {});
			sectionNode.setStart(TextHelper.parseDateValue(
					ValueParser.findChildText(node, ByteUtil.decode(
					new byte[] {})),
					ByteUtil.decode(
					new byte[] {})).getValue());

			namesList[0] = StringHelper.concatArray(new String[] {});
			sectionNode.setFinish(TextHelper.parseDateValue(
					ValueParser.findChildText(node, ByteUtil.decode(
					new byte[] {})),
					ByteUtil.decode(
					new byte[] {})).getValue());

		}

	}

}
