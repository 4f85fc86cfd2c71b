/*
 * Fills a ProjectTask from the child texts of an XML node, marking it as a task and setting its
 * custom-field flag to false. Each value is fetched with ValueParser.findChildText, converted
 * where needed, and stored under a copy of its PropertyId key.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.xml.dom.XmlNode;

class TaskAttributeWriter extends AbstractPropertyWriter {
	private Counter idSource;

	public TaskAttributeWriter(Project project, ErrorHandler logger) {
		super(project, logger);
		idSource = new Counter();
	}

	@Override
	public void write(XmlNode source, Object target, String[] template) {
		ProjectTask task = (ProjectTask) target;
		task.set(PropertyId.Task.isTask.copy(), true);
		// Deadline and raw content are set only when their text is non-empty; the text is parsed
		// with parseRect and stored as its toValue result.
		if (!StringHelper
				.isNullOrEmpty(ValueParser.findChildText(source, StringDecoder.decode(new byte[] {}))))
			task.set(PropertyId.Task.deadline.copy(), ValueParser.parseRect(
					ValueParser.findChildText(source, StringDecoder.decode(new byte[] {}))).toValue());
		if (!StringHelper
				.isNullOrEmpty(ValueParser.findChildText(source, StringDecoder.decode(new byte[] {}))))
			task.set(PropertyId.Task.xmlRawContent.copy(), ValueParser.parseRect(
					ValueParser.findChildText(source, StringDecoder.decode(new byte[] {}))).toValue());
		task.set(PropertyId.Task.hasCustomFields.copy(), new Flag(false));
		task.set(PropertyId.Task.customFieldsContent.copy(),
				ValueParser.findChildText(source, StringDecoder.decode(new byte[] {})));
		// The text is split on the brace characters, and the second piece is trimmed and kept, so
		// the text must split into at least two pieces.
		task.set(PropertyId.Task.name.copy(),
				(StringHelper.trimWhitespace(StringHelper.splitOn(ValueParser.findChildText(source,
						StringDecoder.decode(new byte[] {})), '{', '}')[1])));
		task.set(PropertyId.Task.localFieldId.copy(),
				ValueParser.findChildText(source, StringDecoder.decode(new byte[] {})));
		task.set(PropertyId.Task.objectIndex.copy(),
				ValueParser.parseInt(ValueParser.findChildText(source, StringDecoder.decode(new byte[] {}))));
		task.set(PropertyId.Task.isDefault.copy(), new Flag(TaskHelper
				.isDefaultValue(ValueParser.findChildText(source, StringDecoder.decode(new byte[] {})))));
		// Each call takes the next value from this writer's own counter, so tasks written through
		// one instance get successive values in call order.
		task.set(PropertyId.Task.expandedIndex.copy(), Integer.valueOf(this.idSource.next()));
	}
}
