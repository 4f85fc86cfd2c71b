/*
 * Specializes document loading by choosing the section reader and tag serializer implementations,
 * and registers a BlockReader once the base body step has run.
 */
package com.aspose.tasks;

class ProjectDataReader extends DocumentLoader
{
	@Override
	protected BaseRecordReader2 createPrimaryReader()
	{
		return new DocumentSectionReader(getSource(), getContext(), getOptions());
	}

	@Override
	protected PageSetupReader createTagSerializer()
	{
		return new FixedCodeRecord();
	}

	@Override
	protected void readBody()
	{
		super.readBody();
		addReader(new BlockReader());
	}
}
