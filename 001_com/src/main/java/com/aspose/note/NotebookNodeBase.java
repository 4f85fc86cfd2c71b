/*
 * Base for notebook nodes: it passes NodeInfo and 1 to NodeContextBase and reports the Notebook
 * itself as the node.
 */
package com.aspose.note;

abstract class NotebookNodeBase extends NodeContextBase implements NotebookSource
{
	protected NotebookNodeBase(NodeInfo info)
	{
		super(info, 1);
	}

	@Override
	public abstract Notebook getNotebook();

	@Override
	public INotebookChildNode getNode()
	{
		return getNotebook();
	}
}
