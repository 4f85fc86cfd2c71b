/*
 * Wraps an existing Notebook as a notebook node. The one-argument constructor builds NodeInfo from
 * the notebook's name, colour and Guid, while the two-argument constructor copies the given info
 * name into the notebook.
 */
package com.aspose.note;

class NotebookNode extends NotebookNodeBase
{
	private final Notebook notebook;

	public NotebookNode(Notebook notebook)
	{
		super(new NodeInfo(
			notebook.getDisplayName(),
			notebook.getColorInternal().Clone(),
			Integer.MAX_VALUE,
			notebook.getGuidInternal().getValue()));

		this.notebook = notebook;
	}

	public NotebookNode(Notebook notebook, NodeInfo info)
	{
		super(info);
		this.notebook = notebook;
		this.notebook.setDisplayName(getInfo().getName());
	}

	@Override
	public Notebook getNotebook()
	{
		return notebook;
	}
}
