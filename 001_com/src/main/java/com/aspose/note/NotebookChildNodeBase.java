/*
 * Base for notebook child entries backed by a document. getNode returns whatever the subclass's
 * getDocument produces, so a lazy subclass loads its document when the node is requested.
 */
package com.aspose.note;

abstract class NotebookChildNodeBase extends NodeContextBase implements DocumentNode
{
    protected NotebookChildNodeBase(NodeInfo info)
    {
        super(info, 0);
    }

    @Override
    public abstract Document getDocument();

    @Override
    public INotebookChildNode getNode()
    {
        return this.getDocument();
    }
}
