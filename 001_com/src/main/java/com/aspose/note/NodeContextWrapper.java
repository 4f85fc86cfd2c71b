/*
 * NodeDescriptor decorator that passes info and index straight through to the wrapped descriptor
 * and caches the node from its first non-null getNode result.
 */
package com.aspose.note;

class NodeContextWrapper implements NodeDescriptor
{
    private final NodeDescriptor inner;

    public NodeContextWrapper(NodeDescriptor inner)
    {
        this.inner = inner;
    }

    @Override
    public NodeInfo getInfo()
    {
        return this.inner.getInfo();
    }

    @Override
    public int getIndex()
    {
        return this.inner.getIndex();
    }

    private INotebookChildNode node;

    @Override
    public INotebookChildNode getNode()
    {
        // A null result is not cached, so the inner getNode is asked again on the next call.
        if (node == null)
        {
            node = this.inner.getNode();
        }

        return node;
    }
}
