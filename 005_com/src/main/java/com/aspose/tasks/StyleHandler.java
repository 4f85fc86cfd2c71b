/*
 * Reads one XML entry into a Calendar2 in four steps. First a type name is mapped through a static
 * table to an integer uid. Then a boolean is read, then an optional start/finish pair, and then an
 * optional list of date pairs stored as exceptions. The result is added to a ProjectCalendar's
 * working days when the owner casts to one. Otherwise it goes to a Baseline's calendars, and if
 * the owner is neither, it is not attached anywhere. The instance fields hold one entry's state
 * between write and the read steps.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.xml.TextHelper;
import com.aspose.tasks.private_.ms.text.xml.TextNode;

class StyleHandler extends AbstractPropertyWriter
{
	private ProjectCalendar paragraphTarget;
	private Calendar2 styleModel;
	private TextNode sourceNode;
	private String elementName;
	private Baseline sectionTarget;
	/**
	 * Built once, when the class is initialized, and shared by all instances. It maps eight
	 * decoded names to the codes 0 through 7.
	 */
	private static IDictionaryBase<String, Integer> symbolIndex;

	static
	{
		symbolIndex = new HashIntMap<String, Integer>();
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 0); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 1); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 2); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 3); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 4); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 5); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 6); 
		symbolIndex.put(ByteUtil.decode(
			new byte[] {}), 7); 
	}

	public StyleHandler(Project owner, ErrorHandler errorHandler)
	{
		super(owner, errorHandler);
	}

	@Override
	public void write(TextNode nodeObject,
			Object owner, String[] namesList)
	{
		paragraphTarget = (ProjectCalendar) ArrayConverter.castTo(owner,
				ProjectCalendar.class);
		sourceNode = nodeObject;
		elementName = namesList[0];
		styleModel = new Calendar2();
		readAll(namesList);
		// A null cast result moves on to the Baseline branch.
		if (paragraphTarget != null)
		{
			(paragraphTarget.getWorkingDays()).add(styleModel);
		}
		else
		{
			sectionTarget = (Baseline) ArrayConverter.castTo(owner,
					Baseline.class);
			// If the owner is neither type, the built Calendar2 is discarded.
			if (sectionTarget != null)
			{
				(sectionTarget.getCalendars()).add(styleModel);
			}

		}

	}

	/**
	 * Must run after write has set sourceNode and styleModel, because every step reads or writes
	 * them.
	 */
	private void readAll(String[] namesList)
	{
		readType(namesList);
		readText(namesList);
		readBorders(namesList);
		readTabs(namesList);
	}

	private void readType(String[] namesList)
	{
		namesList[0] = StringHelper.concatArray(new String[] {});
		String shortName = ValueParser.findChildText(sourceNode, ByteUtil.decode(
			new byte[] {})); 
		// The map result is unboxed directly, so the child text is expected to be one of the
		// symbolIndex keys.
		styleModel.setCalendarUid(symbolIndex.get(shortName).intValue());
	}

	private void readText(String[] namesList)
	{
		namesList[0] = StringHelper.concatArray(new String[] {});
		styleModel.setBaseCalendar(TextHelper.parseBoolean(
				ValueParser.findChildText(sourceNode,
				ByteUtil.decode(
				new byte[] {}))));
	}

	private void readBorders(String[] namesList)
	{
		TextNode node = ValueParser.findFirstChild(
				sourceNode,
				ByteUtil.decode(
				new byte[] {}));
		// Without this child, start and finish keep whatever Calendar2 starts with.
		if (node != null)
		{
			namesList[0] = StringHelper.concatArray(new String[] {});
			styleModel.setStart(TextHelper.parseDateValue(ValueParser.findChildText(
					node,
					ByteUtil.decode(
					new byte[] {})),
					ByteUtil.decode(
					new byte[] {})).getValue());

			namesList[0] = StringHelper.concatArray(new String[] {});
			styleModel.setFinish(TextHelper.parseDateValue(ValueParser.findChildText(
					node,
					ByteUtil.decode(
					new byte[] {})),
					ByteUtil.decode(
					new byte[] {})).getValue());

		}

	}

	/**
	 * Each child of the found node becomes one VectorPair. Its left and right dates are read from
	 * that child through SafeValueReader.readDate, with schema passed along.
	 */
	private void readTabs(String[] namesList)
	{
		TextNode node = ValueParser.findFirstChild(
				sourceNode, ByteUtil.decode(
				new byte[] {}));
		if (node != null)
		{
			int count = 0;
			for (TextNode tab: (Iterable<TextNode>) node.getNodes(ByteUtil.decode(
					new byte[] {})))
			{
				++count;
				String numberName = StringHelper.concatArray(new String[] {});
				VectorPair pair = new VectorPair();
				namesList[0] = StringHelper.concatArray(new String[] {});
				// The left date is read and added before the right one, and both come from the
				// same child node.
				pair.addToLeft(SafeValueReader.readDate(pair, ByteUtil.decode(
						new byte[] {}),
						ValueParser.findChildText(tab,
						ByteUtil.decode(
						new byte[] {})),
						schema).getValue());

				namesList[0] = StringHelper.concatArray(new String[] {});
				pair.addToRight(SafeValueReader.readDate(pair, ByteUtil.decode(
						new byte[] {}),
						ValueParser.findChildText(tab,
						ByteUtil.decode(
						new byte[] {})),
						schema).getValue());

				(styleModel.getExceptions()).add(pair);
			}

		}

	}

}
