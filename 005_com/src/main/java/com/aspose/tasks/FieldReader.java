/*
 * Copies four child texts of an XML element into an ItemRecord: a token taken with the
 * second-token helper, a plain text, an integer parsed from text, and a raw value.
 */
package com.aspose.tasks;

class FieldReader extends AbstractPropertyWriter
{

	public FieldReader(Project context, ErrorHandler handler)
	{
		super(context, handler);
	}

	@Override
	public void write(com.aspose.tasks.private_.ms.xml.text.Element entry, Object origin, String[] errorType)
	{
		ItemRecord item = (ItemRecord) origin;
		item.setToken(TaskHelper.secondToken(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		item.setText(ValueParser.findChildText(entry, yp.a(new byte[]{})));
		item.setNumber(com.aspose.tasks.private_.decimal.IntParser.parse(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		item.setValue(ValueParser.findChildText(entry, yp.a(new byte[]{})));
	}
}
