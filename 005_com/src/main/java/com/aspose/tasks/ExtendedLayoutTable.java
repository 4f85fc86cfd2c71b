package com.aspose.tasks;

/// <summary>
/// List writer that uses the ExtendedCodeLayout table.
/// </summary>
class ExtendedLayoutTable extends ListWriter
{
    public ExtendedLayoutTable(Project project)
    {
        super(project);
    }
    
    @Override
    protected void initCodec()
    {
        // A new ExtendedCodeLayout instance is built each time this hook runs.
        setCodeLayout(new ExtendedCodeLayout());
    }

    /**
     * Read resources get no extra processing here.
     */
    @Override
    protected void afterRead(Resource item)
    {
    }
}
