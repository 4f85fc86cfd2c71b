/*
 * Saves a notebook in stages. save2 uses SaveTreeBuilder to lay out a SaveContext of child items
 * with their output paths, then writeBinary serializes the notebook and those items as one record
 * onto the stream. Last, unless saving is deferred or no file path is set, saveItems saves each
 * document and sub-notebook item to its own path. The nested enumerable turns the item list into
 * the child-node sequence the serializer expects, and the protected steps are the ones a subclass
 * such as ExportingNotebookSaver can replace.
 */
package com.aspose.note;

import com.aspose.note.internal.GenericEnumeratorBase;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.NotebookRecordWriter;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.IEnumerator;
import com.aspose.note.system.exceptions.ArgumentException;

import java.io.IOException;
import java.io.OutputStream;

class NotebookSaver2 {

    private final SerializerContext serializer;

    public NotebookSaver2(SerializerContext serializer) {
        this.serializer = serializer;
    }

    public void save2(Notebook notebook, OutputStream output, NotebookSaveOptions options) throws IOException {
        SaveContext context = new SaveTreeBuilder(notebook, options).build();

        writeBinary(context, output);

        if (!shouldDefer(options)) {
            saveItems(context);
        }
    }

    protected void writeBinary(SaveContext context, OutputStream output) throws IOException {
        // Only save format code 7 writes anything; any other code leaves the stream untouched, and
        // only the per-item saves can run.
        if (context.getSaveOptions().getSaveFormat() != 7)
            return;

        NotebookRecord notebookRecord = (NotebookRecord) serializer.createNotebookWriter(
                context.getNotebook(), new SaveItemEnumerable(context.getItems())).getValue();

        NotebookRecordWriter.write(output, notebookRecord);
    }

    protected void saveItems(SaveContext context) throws IOException {
        for (NodeWithText item : context.getItems()) {
            saveItem(item);
        }
    }

    /**
     * Each item is tried both as a document entry and as a notebook context. An ArgumentException
     * from either save is caught, so saveItems goes on to the next item; an IOException or any
     * other exception still ends the loop.
     */
    protected void saveItem(NodeWithText item) throws IOException {
        try {
            SaveableDocumentEntry doc = TypeHelper.tryCast(item, SaveableDocumentEntry.class);
            if (doc != null) {
                doc.getDocument().save(doc.getFilePath(), doc.getSaveOptions());
            }

            NotebookSaveContext nb = TypeHelper.tryCast(item, NotebookSaveContext.class);
            if (nb != null) {
                nb.getNotebook().save(nb.getFilePath(), nb.getSaveOptions());
            }
        } catch (ArgumentException ex) {
        }
    }

    /**
     * True when deferred saving is asked for or there is no file path; with no file path
     * SaveTreeBuilder leaves every item path null, so there would be nowhere to save the items.
     */
    private boolean shouldDefer(NotebookSaveOptions options) {
        return options.getDeferredSaving() ||
                options.getFilePath() == null;
    }

    /**
     * Each iterator call wraps the same item list and maps each NodeWithText to its node.
     */
    private static class SaveItemEnumerable implements
            IGenericEnumerable<INotebookChildNode> {

        private final IGenericList<NodeWithText> items;

        public SaveItemEnumerable(IGenericList<NodeWithText> items) {
            this.items = items;
        }

        @Override
        public IGenericEnumerator<INotebookChildNode> iterator() {
            return new SaveItemEnumerator(items);
        }

        public IEnumerator iteratorUntyped() {
            return iterator();
        }

        private static class SaveItemEnumerator extends GenericEnumeratorBase<NodeWithText, INotebookChildNode> {

            public SaveItemEnumerator(IGenericList<NodeWithText> items) {
                super(items);
            }

            @Override
            protected INotebookChildNode convert(NodeWithText value) {
                return value.getNode();
            }
        }
    }
}
