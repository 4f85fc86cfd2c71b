/*
 * Pairs a notebook and its text, which NodeWithText holds, with the save options for one save;
 * getNotebook casts the stored node back to Notebook through TypeHelper.asType.
 */
package com.aspose.note;

import com.aspose.note.internal.runtime.TypeHelper;

class NotebookSaveContext extends NodeWithText
{
	private NotebookSaveOptions saveOptions;

	public NotebookSaveContext(Notebook notebook, String text, NotebookSaveOptions options)
	{
		super(notebook, text);
		setSaveOptions(options);
	}

	public Notebook getNotebook()
	{
		return TypeHelper.asType(super.getNode(), Notebook.class);
	}

	public NotebookSaveOptions getSaveOptions()
	{
		return saveOptions;
	}

	private void setSaveOptions(NotebookSaveOptions options)
	{
		this.saveOptions = options;
	}
}
