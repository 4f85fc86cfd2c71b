/*
 * Base for node types that build NodeRecord objects by id or by position and load a node's
 * children, each step driven by the NdbDoer passed in. It keeps a parent BlockTrailer, exposed as
 * getHeaders, and an int that setIndex stores and getCount returns.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

abstract class AbstractNdbNode extends Object implements ImapFetchItem
{
    private int index;
    private BlockTrailer parent;
    
    abstract NodeRecord createNode(PackedIndex nid, NdbDoer doer);
    
    abstract NodeRecord createNodeAt(int index, NdbDoer doer);
    
    abstract IGenericList<NodeRecord> getChildren(NdbDoer doer);
    
    abstract void loadChildren(PackedIndex nid, RecordHeader2 header, NodeRecord record, IGenericList<NodeRecord> children, NdbDoer doer);
    
    @Override
    public final BlockTrailer getHeaders()
    {
        return parent;
    }
    
    @Override
    public final void setHeaders(BlockTrailer value)
    {
        parent = value;
    }
    
    @Override
    public final int getCount()
    {
        return index;
    }
    
    public final void setIndex(int value)
    {
        index = value;
    }
}
