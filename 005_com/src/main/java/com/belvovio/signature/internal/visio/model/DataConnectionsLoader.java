/*
 * Element loader for a DataConnections collection, rooted at that collection's path node.
 * initialize registers one handler for DataConnection child elements, and loadElements copies the
 * NextID attribute into the owner.
 */
package com.belvovio.signature.internal.visio.model;

class DataConnectionsLoader extends ElementLoader
{
    private DataConnections _owner;

    public DataConnectionsLoader(DataConnections owner, ElementReaderBase xmlReader) throws Exception
    {
        super(owner.getPartHandle(), xmlReader);

        _owner = owner;
    }

    @Override
    protected void initialize() throws Exception
    {
        // The handler names its target method by the string LoadDataConnection rather than by a
        // direct reference.
        getHandlers().add("DataConnection",
                new ElementHandler[]{new ElementHandler(this, "LoadDataConnection")});
    }

    @Override
    protected void loadElements()
    {
        // The owner's current value is passed as the fallback, so a missing NextID leaves it as it
        // was.
        _owner.setNextID(getXmlReader().getLong("NextID", _owner.getNextID()));
    }
}
