/*
 * Holds a path and load options, and builds the Notebook on the first getNotebook call; later
 * calls return that same cached instance.
 */
package com.aspose.note;

class LazyNotebookNode extends NotebookNodeBase
{
	private final String path;
	private final NotebookLoadOptions loadOptions;
	private Notebook notebook;

	public LazyNotebookNode(String path, NotebookLoadOptions loadOptions, NodeInfo info)
	{
		super(info);
		this.path = path;
		this.loadOptions = loadOptions;
	}

	@Override
	public Notebook getNotebook()
	{
		if (notebook == null)
		{
			notebook = new Notebook(path, loadOptions);
			// The loaded notebook's display name is set from this node's info name.
			notebook.setDisplayName(getInfo().getName());
		}

		return notebook;
	}
}
