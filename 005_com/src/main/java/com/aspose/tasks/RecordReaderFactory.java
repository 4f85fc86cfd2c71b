/*
 * Supplies TableRecordReader as the parser for the inherited project.
 */
package com.aspose.tasks;

class RecordReaderFactory extends TaskViewFactory
{
	public RecordReaderFactory(Project owner)
	{
		super(owner);
	}

	@Override
	protected RecordParser createParser()
	{
		return new TableRecordReader(project);
	}
}
