/*
 * Collection with a PathNode named "DataConnections" and a long NextID value.
 * DataConnectionsLoader fills NextID from the element it reads and routes DataConnection children
 * to a registered handler.
 */
package com.belvovio.signature.internal.visio.model;

public class DataConnections extends ObjectCollection
{
    /**
     * Long.MIN_VALUE stands for "not read yet". The loader passes the current value as its
     * fallback, so if the attribute is missing this value stays.
     */
    private long _nextId = Long.MIN_VALUE;
    private PathNode _partHandle;

    DataConnections(PathNode parentPart)
    {
        _partHandle = new DataConnectionsPart(this, parentPart);
    }

    public long getNextID()
    {
        return _nextId;
    }

    public void setNextID(long value)
    {
        _nextId = value;
    }

    PathNode getPartHandle()
    {
        return _partHandle;
    }

    String getTypeName()
    {
        return "DataConnections";
    }

    /**
     * Path node named from the owner's type name.
     */
    class DataConnectionsPart extends PathNode
    {
        private DataConnections _owner;

        DataConnectionsPart(DataConnections owner, PathNode parentPart)
        {
            super(owner.getTypeName(), parentPart);

            _owner = owner;
        }
    }
}
