/*
 * Element loader for a DataRecordSets collection, rooted at that collection's path node.
 * initialize binds DataRecordSet child elements to a handler named by the string
 * LoadDataRecordSet. loadElements copies two attributes into the owner.
 */
package com.belvovio.signature.internal.visio.model;

class DataRecordSetsLoader extends ElementLoader
{
    private DataRecordSets _owner;

    public DataRecordSetsLoader(DataRecordSets owner, ElementReaderBase xmlReader) throws Exception
    {
        super(owner.getPartHandle(), xmlReader);

        _owner = owner;
    }

    @Override
    protected void initialize() throws Exception
    {
        getHandlers().add("DataRecordSet",
                new ElementHandler[]{new ElementHandler(this, "LoadDataRecordSet")});
    }

    @Override
    protected void loadElements()
    {
        // Each read falls back to the owner's current value, so a missing NextID or
        // ActiveRecordsetID leaves that field unchanged.
        _owner.setNextId(getXmlReader().getString("NextID", _owner.getNextId()));
        _owner.setActiveRecordsetId(getXmlReader().getString("ActiveRecordsetID",
                _owner.getActiveRecordsetId()));
    }
}
