package com.aspose.tasks;

/// <summary>
/// Record encoder that registers the ExtendedTagCodes table.
/// </summary>
class ExtendedTagTable extends RecordEncoder
{
    public ExtendedTagTable(Project project)
    {
        super(project);
    }

    /**
     * A new ExtendedTagCodes instance is built on every call.
     */
    @Override
    protected void registerTags()
    {
        // This is the table whose entries ExtendedCodeLayout also lists.
        setTagTable(new ExtendedTagCodes());
    }
}
