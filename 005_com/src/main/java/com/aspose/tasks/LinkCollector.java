/*
 * Walks a node list given at construction and updates resources already in the project's task
 * list, finding each by an integer id read from its element. For a found resource it sets a start
 * amount from the finish time of a parsed range and a remaining work value, then rebuilds its
 * calendar collection from link children. The current element and the link list are held in fields
 * shared by collect, resetLinks and addLink, so addLink depends on currentNode being set first.
 */
package com.aspose.tasks;

class LinkCollector extends AbstractPropertyWriter
{

	private com.aspose.tasks.private_.ms.xml.text.NodeList block;
	private CalendarSettings link;
	private Resource target;
	private com.aspose.tasks.private_.ms.xml.text.Element currentNode;
	private com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings> links;
	private String[] names;

	LinkCollector(Project context, com.aspose.tasks.private_.ms.xml.text.NodeList block, ErrorHandler handler)
	{
		super(context, handler);
		this.block = block;
	}

	@Override
	public void write(com.aspose.tasks.private_.ms.xml.text.Element entry, Object origin, String[] errorType)
	{
		collect();
	}

	private void collect()
	{
		for (com.aspose.tasks.private_.ms.xml.text.Node elt : (Iterable<com.aspose.tasks.private_.ms.xml.text.Node>) block)  //XmlNode
		{
			if (com.aspose.tasks.private_.conversion.ArrayConverter.isInstanceOf(elt, com.aspose.tasks.private_.ms.xml.text.Element.class))
			{
				currentNode = (com.aspose.tasks.private_.ms.xml.text.Element)elt ;
				if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))))
				{
					// An id that matches no resource yields null, and that element is passed over.
					target = owner.getTaskList().getById(ValueParser.parseInt(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))));
					if (target != null)
					{
						if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))))
						{
							target.setProperty(PropertyKeys.StartAmountKey.getKey(), ValueParser.parseRange(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))).getFinishTime());
						}
						if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))))
						{
							target.setProperty(PropertyKeys.RemainingWorkKey.getKey(), ValueParser.parseDouble(ValueParser.findChildText(currentNode, yp.a(new byte[]{}))));
						}
						// A new list is made for each resource, so links read from one element are
						// never attached to another.
						resetLinks();
						if (links.size() > 0)
						{
							target.setCalendars(new CalendarCollection(target, links));
						}
					}
				}
			}
		}
	}

	private void addLink(String attributeName)
	{
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(currentNode, attributeName)))
		{
			link = new CalendarSettings();
        	// The link keeps only the finish time of the parsed range.
        	link.copyBreakTimeTo(ValueParser.parseRange(ValueParser.findChildText(currentNode, attributeName)).getFinishTime());
			links.append(link);
		}
	}

	private void resetLinks()
	{
		links = new com.aspose.tasks.private_.collections2.ObjectList<CalendarSettings>();
		names = new String[]{};
		for (String name : names)
		{
			addLink(name);
		}
	}
}
