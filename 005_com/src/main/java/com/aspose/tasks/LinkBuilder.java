/*
 * Walks a node list given at construction and adds detail to field records that were already
 * parsed, matching each element to a record by an integer index. For a match it may set custom
 * properties from the finish time of a parsed range and attach a list of CalendarSettings built
 * from named children. The write entry point ignores its arguments, so the node list and the
 * records must be supplied at construction.
 */
package com.aspose.tasks;

class LinkBuilder extends AbstractPropertyWriter
{

	private final com.aspose.tasks.private_.ms.xml.text.NodeList block;
	private final com.aspose.tasks.private_.collections2.ObjectList<ItemRecord> fields;

	LinkBuilder(Project context, com.aspose.tasks.private_.collections2.ObjectList<ItemRecord> fields, com.aspose.tasks.private_.ms.xml.text.NodeList block,
			ErrorHandler handler)
	{
		super(context, handler);
		this.fields = fields;
		this.block = block;
	}

	private static CalendarSettings createLink(com.aspose.tasks.private_.ms.xml.text.Element node, String name)
	{
		// Returns null when the named child is absent or empty, so collectLinks appends only links
		// that carry a value.
		CalendarSettings link = null;
		String prop = ValueParser.findChildText(node, name);
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(prop))
		{
            link = new CalendarSettings() ;
			link.copyBreakTimeTo(ValueParser.parseRange(prop).getFinishTime());
		}
		return link;
	}

	private static com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> collectLinks(com.aspose.tasks.private_.ms.xml.text.Element node)
	{
		com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> links = new com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings>();
		String[] names = new String[] {};
		for (String name : names)
		{
			CalendarSettings link = createLink(node, name);
			if (link != null)
			{
				links.append(link);
			}
		}
		return links;
	}

	@Override
	public void write(com.aspose.tasks.private_.ms.xml.text.Element entry, Object origin, String[] errorType)
	{
		populate();
	}

	private void populate()
	{
		for (com.aspose.tasks.private_.ms.xml.text.Node child : (Iterable<com.aspose.tasks.private_.ms.xml.text.Node>) block)// XmlNode
		{
			com.aspose.tasks.private_.ms.xml.text.Element node = com.aspose.tasks.private_.conversion.ArrayConverter.tryCast(child, com.aspose.tasks.private_.ms.xml.text.Element.class);
			// Nodes that are not elements are skipped.
			if (node == null)
            	  continue;
			if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(node, yp.a(new byte[]{}))))
				continue;
			
			// An element whose index matches no record is ignored; no new record is created for
			// it.
			ItemRecord field = ItemRecord.findByIndex(ValueParser.parseInt(ValueParser.findChildText(node, yp.a(new byte[]{}))), fields);
			if (field == null)
				continue;
			
			if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(node, yp.a(new byte[]{}))))
			{
				field.setCustomProperties(ValueParser.parseRange(ValueParser.findChildText(node, yp.a(new byte[]{}))).getFinishTime());
			}
			com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> links = collectLinks(node);
			// Sub-items are replaced only when at least one link was built; otherwise the record
			// keeps whatever sub-items it had.
			if (links.size() > 0)
			{
				field.setSubItems(links);
			}
		}
	}
}
