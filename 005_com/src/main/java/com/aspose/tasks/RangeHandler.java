/*
 * Turns one XML element into a TaskLink between two tasks from the given list and adds that link
 * to the project's calendar settings.
 */
package com.aspose.tasks;

class RangeHandler extends AbstractPropertyWriter
{

	private com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> items;
	private ProjectTask startRange;
	private ProjectTask endRange;

	public RangeHandler(Project context, com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> items, ErrorHandler handler)
	{
		super(context, handler);
		this.items = items;
	}

	@Override
	public void write(com.aspose.tasks.private_.ms.xml.text.Element entry, Object origin, String[] errorType)
	{
		// When either of the two texts checked here is empty, both ends are looked up by integer
		// id; only when both are present are the ends matched by name.
		if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(entry, yp.a(new byte[]{}))) || 
			com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(entry, yp.a(new byte[]{}))))
		{
			startRange = TaskHelper.findTaskById(items, ValueParser.parseInt(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
			endRange = TaskHelper.findTaskById(items, ValueParser.parseInt(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		}
		else
		{
			startRange = TaskHelper.findByName(items, ValueParser.findChildText(entry, yp.a(new byte[]{})));
			endRange = TaskHelper.findByName(items, ValueParser.findChildText(entry, yp.a(new byte[]{})));
		}

		// The ends are whatever the lookups returned, and the link type comes from the parsed
		// constraint text.
		TaskLink range = new TaskLink(startRange, endRange, TaskHelper.parseConstraintType(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		owner.getCalendarSettings().add(range);
	}
}
