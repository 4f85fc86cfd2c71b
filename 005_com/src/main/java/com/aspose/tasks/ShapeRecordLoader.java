/*
 * Reads link elements from XML and turns each element child into a TaskLink added to the owner's
 * calendar settings. The target id is read once from the parent element. Each child supplies the
 * source id, a link type from shortTypeCodes, a selected flag, a label, an integer value and a
 * type from typeCodes. Tasks are found among the root task's children by the parsed ids. A
 * selected link whose source is null gets a placeholder task built from the source id and the
 * label's parent path. The idx array is an in-out argument whose first slot is overwritten while
 * reading.
 */
package com.aspose.tasks;

class ShapeRecordLoader extends AbstractPropertyWriter {
	/* Type values by name */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> typeCodes;

	static {
		// Filled once at class load with codes 0 to 24 in order, plus a final entry that also maps
		// to 12; write reads it with -1 as the default.
		typeCodes = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(0));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(1));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(2));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(3));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(4));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(5));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(6));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(7));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(8));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(9));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(10));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(11));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(12));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(13));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(14));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(15));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(16));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(17));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(18));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(19));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(20));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(21));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(22));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(23));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(24));
		typeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(12));
	}

	/* Link type values by name */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> shortTypeCodes = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();

	static {
		// Codes 0 to 3, read by write with 0 as the default link type.
		shortTypeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(0));
		shortTypeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(1));
		shortTypeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(2));
		shortTypeCodes.put(ByteUtil.decode(new byte[] {}), Integer.valueOf(3));
	}

	// 
	//  * Constructs
	//  
	public ShapeRecordLoader(Project owner, ErrorHandler handler) {
		super(owner, handler);
	}

	@Override
	public void write(com.aspose.tasks.private_.ms.text.xml.XmlElement link, Object unused, String[] idx) {
		// The incoming first slot is kept in sIdx and extended. Later steps overwrite the slot
		// again, so the caller sees only the last value written.
		String sIdx = idx[0];
		idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {sIdx, ByteUtil.decode(new byte[] {})});
		// The target id comes from the link element itself and is shared by every child link.
		int targetUid = com.aspose.tasks.private_.ms.text.xml.XmlConvert.toInt32(ValueParser.findChildText(link, ByteUtil.decode(new byte[] {})));
		int shapeIndex = 0;

		for (com.aspose.tasks.private_.ms.text.xml.XmlNode node0 : (Iterable<com.aspose.tasks.private_.ms.text.xml.XmlNode>) link.selectNodes(ByteUtil.decode(new byte[] {}))) {
			// Only nodes of type 1, elements, are processed, which is what the XmlElement casts
			// below rely on.
			if (node0.getNodeType() != 1) {
				continue;
			}

			String index = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			int sourceUid = com.aspose.tasks.private_.ms.text.xml.XmlConvert.toInt32(ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {})));
			// Both tasks are looked up with childAt on the root's child list using the parsed ids;
			// the check further down covers a null source.
			ProjectTask from = owner.getRootTask().getChildTasks().childAt(sourceUid);
			ProjectTask to = owner.getRootTask().getChildTasks().childAt(targetUid);

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			// The parsed name is looked up in shortTypeCodes with 0 passed as the default.
			int linkType = (Integer)ValueParser.lookupOrDefault(shortTypeCodes, ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {})), Integer.valueOf(0));
			TaskLink taskLink = new TaskLink(from, to, linkType);

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			taskLink.bindSelected(ValueParser.parseFlag(ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {}))).booleanValue());

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			taskLink.setLabel(ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {})));

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			taskLink.setValue(ValueParser.parseInt(ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {}))));

			idx[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[] {});
			// The type is looked up in typeCodes with -1 passed as the default.
			taskLink.setType((Integer)ValueParser.lookupOrDefault(typeCodes, ValueParser.findChildText((com.aspose.tasks.private_.ms.text.xml.XmlElement)node0, ByteUtil.decode(new byte[] {})), Integer.valueOf(-1)));

			// A selected link without a source gets a new task carrying the source id in intCode0
			// and the label's parent path in stringCode34, so the link still has a from task.
			if (taskLink.getSelected() && taskLink.getFrom() == null) {
				ProjectTask dummy = new ProjectTask();
				dummy.setProperty(TypeCodeTable2.intCode0, Integer.valueOf(sourceUid));
				dummy.setProperty(TypeCodeTable2.stringCode34, parentPath(taskLink.getLabel()));
				taskLink.setFrom(dummy);
			}

			// Each link is added as soon as it is built, in document order.
			owner.getCalendarSettings().add(taskLink);

			shapeIndex++;
		}
	}

	/**
	 * Returns the text before the last backslash: A\B\C gives A\B. Null is returned for a null or
	 * empty path, a path without a backslash, or a path whose last backslash is its first
	 * character, as in \C.
	 */
	private String parentPath(String path) {
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(path)) {
			int slash = com.aspose.tasks.private_.decimal.StringHelper.lastIndexOfChar(path, '\\');
			if (slash > 0) {
				return com.aspose.tasks.private_.decimal.StringHelper.substring(path, 0, slash);
			}
		}
		return null;
	}
}
