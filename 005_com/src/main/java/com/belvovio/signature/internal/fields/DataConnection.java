/*
 * Holds one connection between points of a data model, as read from a cxn element. It stores the
 * connection's own key, an integer type, source and destination keys with their ordinals, two
 * transition keys and a presentation string. DataModelReader.readConnections fills all nine fields
 * through the package-private setters. The accessors do no checking, so each field keeps whatever
 * the parser returned.
 */
package com.belvovio.signature.internal.fields;

class DataConnection
{
    private ShapeKey2 modelId;
    
    final ShapeKey2 getModelId()
    {
        return modelId;
    }
    
    final void setModelId(ShapeKey2 value)
    {
        modelId = value;
    }
    /**
     * Starts at 0, but the reader always overwrites it with the parsed type attribute, and it
     * parses parOf when that attribute is missing.
     */
    private int type = 0;
    
    final int getType()
    {
        return type;
    }
    
    final void setType(int value)
    {
        type = value;
    }
    private ShapeKey2 destId;
    
    final ShapeKey2 getDestId()
    {
        return destId;
    }
    
    final void setDestId(ShapeKey2 value)
    {
        destId = value;
    }
    /**
     * The reader stores 0 here when destOrd is missing, and srcOrd follows the same rule.
     */
    private int destOrd;
    
    final int getDestOrd()
    {
        return destOrd;
    }
    
    final void setDestOrd(int value)
    {
        destOrd = value;
    }
    private ShapeKey2 srcId;
    
    final ShapeKey2 getSrcId()
    {
        return srcId;
    }
    
    final void setSrcId(ShapeKey2 value)
    {
        srcId = value;
    }
    private int srcOrd;
    
    final int getSrcOrd()
    {
        return srcOrd;
    }
    
    final void setSrcOrd(int value)
    {
        srcOrd = value;
    }
    /**
     * Unlike modelId, srcId and destId, which are parsed from an empty string when absent, both
     * transition keys are parsed from 0 when absent.
     */
    private ShapeKey2 parTransId;
    
    final ShapeKey2 getParTransId()
    {
        return parTransId;
    }
    
    final void setParTransId(ShapeKey2 value)
    {
        parTransId = value;
    }
    private ShapeKey2 sibTransId;
    
    final ShapeKey2 getSibTransId()
    {
        return sibTransId;
    }
    
    final void setSibTransId(ShapeKey2 value)
    {
        sibTransId = value;
    }
    /**
     * Kept as the raw attribute text, which is empty when presId is missing.
     */
    private String presId;
    
    final String getPresId()
    {
        return presId;
    }
    
    final void setPresId(String value)
    {
        presId = value;
    }
}
