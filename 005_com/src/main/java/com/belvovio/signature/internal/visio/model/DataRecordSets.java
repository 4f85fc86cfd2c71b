/*
 * Collection with a PathNode named "DataRecordSets" that holds two string IDs, NextID and
 * ActiveRecordsetID. DataRecordSetsLoader reads both IDs from the element's attributes and routes
 * DataRecordSet children to a registered handler.
 */
package com.belvovio.signature.internal.visio.model;

public class DataRecordSets extends ObjectCollection
{
    private PathNode _partHandle;
    /**
     * Both IDs are strings, unlike the long NextID in DataConnections, and both start empty. The
     * loader uses the current values as fallbacks, so an attribute that is absent leaves its field
     * empty.
     */
    private String _nextId = "";
    private String _activeRecordsetId = "";

    DataRecordSets(PathNode parentPart)
    {
        _partHandle = new DataRecordSetsPart(this, parentPart);
    }

    PathNode getPartHandle()
    {
        return _partHandle;
    }

    String getTypeName()
    {
        return "DataRecordSets";
    }

    public String getNextId()
    {
        return _nextId;
    }

    public void setNextId(String value)
    {
        _nextId = value;
    }

    public String getActiveRecordsetId()
    {
        return _activeRecordsetId;
    }

    public void setActiveRecordsetId(String value)
    {
        _activeRecordsetId = value;
    }

    /**
     * Path node named from the owner's type name.
     */
    class DataRecordSetsPart extends PathNode
    {
        private DataRecordSets _owner;

        DataRecordSetsPart(DataRecordSets owner, PathNode parentPart)
        {
            super(owner.getTypeName(), parentPart);

            _owner = owner;
        }
    }
}
