/*
 * Holds what one save pass needs: the notebook, its output path, the save options and the list of
 * child items to save. The references are set only by the constructor. The item list starts empty,
 * SaveTreeBuilder fills it through getItems, and NotebookSaver2 reads it for both the binary
 * record and the per-item saves.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

class SaveContext {

    private Notebook notebook;

    /**
     * Null when the save options have no file path.
     */
    private String filePath;

    private NotebookSaveOptions saveOptions;

    private IGenericList<NodeWithText> items;

    public SaveContext(Notebook notebook, String filePath, NotebookSaveOptions saveOptions) {
        setNotebook(notebook);
        setFilePath(filePath);
        setSaveOptions(saveOptions);
        setItems(new List<NodeWithText>());
    }

    public Notebook getNotebook() {
        return notebook;
    }

    private void setNotebook(Notebook value) {
        notebook = value;
    }

    public String getFilePath() {
        return filePath;
    }

    private void setFilePath(String value) {
        filePath = value;
    }

    public NotebookSaveOptions getSaveOptions() {
        return saveOptions;
    }

    private void setSaveOptions(NotebookSaveOptions value) {
        saveOptions = value;
    }

    public IGenericList<NodeWithText> getItems() {
        return items;
    }

    private void setItems(IGenericList<NodeWithText> value) {
        items = value;
    }
}
