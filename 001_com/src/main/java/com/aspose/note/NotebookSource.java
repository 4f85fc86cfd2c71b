package com.aspose.note;

/**
 Represents descriptor with access to notebook hierarchy.
 */
interface NotebookSource extends NodeDescriptor
{
    /**
     Gets the notebook.
     @return
     */
    Notebook getNotebook();
}
