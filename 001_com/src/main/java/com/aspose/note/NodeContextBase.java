/*
 * Abstract NodeDescriptor base that keeps the NodeInfo and index given to its constructor; its
 * setters are private, so neither changes afterwards, and subclasses supply only getNode.
 */
package com.aspose.note;

abstract class NodeContextBase implements NodeDescriptor
{
    private NodeInfo info;

    @Override
    public NodeInfo getInfo()
    {
        return info;
    }

    private void setInfo(NodeInfo value)
    {
        info = value;
    }

    private int position;

    @Override
    public int getIndex()
    {
        return position;
    }

    private void setPosition(int value)
    {
        position = value;
    }

    protected NodeContextBase(NodeInfo info, int index)
    {
        setInfo(info);
        setPosition(index);
    }

    @Override
    public abstract INotebookChildNode getNode();
}
