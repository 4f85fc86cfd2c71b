/*
 * Reads a notebook record from the stream and fills the given Notebook from it. run first builds
 * the parts that do this: a ModelFactory over an ElementFactory, and an ElementFactory2 that
 * resolves file entries through a FileEntryIndex and an ObjectEntryResolver. Both of these rest on
 * one NotebookLoader, and the same path and load options are passed to each of them.
 */
package com.aspose.note;

import com.aspose.note.internal.ModelFactoryBuilder;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.NotebookRecordReader;
import com.aspose.note.internal.io.Stream;

/**
 * Helper class to perform notebook load
 */

class NotebookLoadTask {
    private final Stream source;
    private final Notebook notebook;
    private final NotebookLoadOptions loadOptions;

    private final String notebookPath;

    public NotebookLoadTask(String notebookPath, Stream source, Notebook notebook, NotebookLoadOptions loadOptions) {
        this.notebookPath = notebookPath;
        this.source = source;
        this.notebook = notebook;
        this.loadOptions = loadOptions;
    }

    public void run() {
        NotebookRecord notebookRecord = NotebookRecordReader.read(source);

        ElementFactory factory = new ElementFactory();
        ModelFactoryBuilder modelFactoryFactory = new ModelFactoryBuilder();
        ModelFactory modelFactory = modelFactoryFactory.create(factory);
        NotebookLoader notebookLoaderFactory = new NotebookLoader(notebookPath, loadOptions);
        ObjectEntryResolver objectEntryResolver = new ObjectEntryResolver(notebookLoaderFactory);
        FileEntryIndex fileEntryHashtable =
                new FileEntryIndex(notebookPath, loadOptions, objectEntryResolver);
        ElementFactory2 factoryFactory2 =
                new ElementFactory2(fileEntryHashtable, notebookLoaderFactory);
        // The returned model is discarded; run's result is what buildNotebook does to the notebook
        // passed to the constructor.
        modelFactory.buildNotebook(notebook, notebookRecord, factoryFactory2).getModel();
    }
}
