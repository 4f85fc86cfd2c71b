/*
 * Creates child nodes and the loaded documents or notebooks for a notebook being opened. Loaded
 * objects are cached by entry name, so a given name is loaded only once through this loader. With
 * instant loading on, each node loads its target at once from a file stream; otherwise it gets a
 * lazy node that loads from the path on first use. createDocument and createNotebook fill the
 * caches, and the node-creating methods check the caches first.
 */
package com.aspose.note;

import com.aspose.note.internal.io.FileStreamWrapper;
import com.aspose.note.internal.io.StreamBase;
import com.aspose.note.system.collections.Generic.Dictionary;

class NotebookLoader implements DocumentFactory, ContainerFactory
{
    private final String path;
    private final NotebookLoadOptions options;
    /**
     * Keyed by entry name and filled only by createDocument, so documents that lazy nodes load
     * later never enter it.
     */
    private final Dictionary<String, Document> documents = new Dictionary<String, Document>();
    private final Dictionary<String, Notebook> notebooks = new Dictionary<String, Notebook>();

    public NotebookLoader(String path, NotebookLoadOptions options)
    {
        this.path = path;
        this.options = options;
    }

    @Override
    public final DocumentNode createDocumentNode(ObjectEntry entry, NodeInfo info)
    {
        if(documents.containsKey(entry.getName()))
            return new DocumentNode2(documents.get_Item(entry.getName()), info);

        if(options.getInstantLoading())
           return new DocumentNode2(this.loadDocumentNow(entry), info);

        // Lazy document nodes receive new default options; the entry is not consulted.
        LoadOptions loadOptions = createLoadOptions(entry);
        return new LazyDocumentNode(entry.getName(), loadOptions, info);
    }

    @Override
    public final NotebookSource createNotebookNode(ObjectEntry entry, NodeInfo info)
    {
        if(notebooks.containsKey(entry.getName()))
            return new NotebookNode(notebooks.get_Item(entry.getName()), info);

        if(this.options.getInstantLoading())
            return new NotebookNode(this.loadNotebookNow(entry), info);

        NotebookLoadOptions loadOptions = createNotebookLoadOptions(entry);
        return new LazyNotebookNode(entry.getName(), loadOptions, info);
    }

    private LoadOptions createLoadOptions(ObjectEntry entry)
    {
        LoadOptions loadOptions = new LoadOptions();
        return loadOptions;
    }

    private NotebookLoadOptions createNotebookLoadOptions(ObjectEntry entry)
    {
        NotebookLoadOptions loadOptions = new NotebookLoadOptions();
        // Only the instant-loading flag is passed on, so a nested notebook loads its own children
        // the same way as this one.
        loadOptions.setInstantLoading(this.options.getInstantLoading());
        return loadOptions;
    }

    @Override
    public final Document createDocument(ObjectEntry entry, StreamBase stream)
    {
        // A cached document is returned without reading the given stream.
        if(this.documents.containsKey(entry.getName()))
            return this.documents.get_Item(entry.getName());

        LoadOptions loadOptions = createLoadOptions(entry);
        Document document = new Document(stream.toInputStream(), loadOptions);
        // The document is cached only after construction succeeds, so a failed load leaves nothing
        // cached.
        this.documents.addItem(entry.getName(), document);
        return document;
    }

    private Document loadDocumentNow(ObjectEntry entry)
    {
        if(this.documents.containsKey(entry.getName()))
            return this.documents.get_Item(entry.getName());

        // The stream is opened on the entry name and disposed in the finally block, even when
        // loading throws.
        FileStreamWrapper stream = new FileStreamWrapper(entry.getName(), 3);
        try
        {
            return this.createDocument(entry, stream);
        }
        finally
        {
            if(stream != null)
                stream.dispose();
        }
    }

    @Override
    public final Notebook createNotebook(ObjectEntry entry, StreamBase stream)
    {
        if(this.notebooks.containsKey(entry.getName()))
            return this.notebooks.get_Item(entry.getName());

        NotebookLoadOptions loadOptions = createNotebookLoadOptions(entry);
        Notebook notebook = new Notebook();
        notebook.load(entry.getName(), stream, loadOptions);
        this.notebooks.addItem(entry.getName(), notebook);
        return notebook;
    }

    private Notebook loadNotebookNow(ObjectEntry entry)
    {
        if(this.notebooks.containsKey(entry.getName()))
            return this.notebooks.get_Item(entry.getName());

        FileStreamWrapper stream = new FileStreamWrapper(entry.getName(), 3, 1);
        try
        {
            return this.createNotebook(entry, stream);
        }
        finally
        {
            if(stream != null)
                stream.dispose();
        }
    }
}
