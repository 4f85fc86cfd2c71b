/*
 * Works out where each part of a notebook goes when it is saved. The constructor takes the output
 * directory and the notebook's own output path from the save options' file path, or leaves both
 * null when there is none. build walks the notebook's children and adds a SaveableDocumentEntry
 * for each document. For each sub-notebook it adds either a NotebookSaveContext or, when
 * flattening, that sub-notebook's own children, named with its name as a prefix. One
 * UniqueNameGenerator serves the notebook name and every child, so its state spans the whole walk.
 */
package com.aspose.note;

import com.aspose.note.internal.FileSystemHelper;
import com.aspose.note.internal.io.Path;
import com.aspose.note.internal.lang.StringHelper;
import com.aspose.note.internal.types.TypeHelper;

class SaveTreeBuilder {

    private final UniqueNameGenerator pathBuilder = new UniqueNameGenerator();
    private final Notebook notebook;
    private final NotebookSaveOptions options;

    private final String directory;
    private final String outputPath;

    public SaveTreeBuilder(Notebook notebook, NotebookSaveOptions options) {
        this.notebook = notebook;
        this.options = options;

        if (this.options.getFilePath() != null) {
            this.directory = FileSystemHelper.getDirectoryName(this.options.getFilePath());
            // The notebook's extension comes from getFormatNameForCode, while documents use
            // getFormatName.
            String name = pathBuilder.generate(Path.getFileNameWithoutExtension(this.options.getFilePath()),
                    ResourceStrings.decode(new byte[]{}));
            String extension = FileFormatMapper.getFormatNameForCode(this.options.getSaveFormat());
            this.outputPath = Path.combine(this.directory, StringHelper.concat(new String[]{name, extension}));

        } else {
            this.directory = null;
            this.outputPath = null;
        }
    }

    public SaveContext build() {

        SaveContext context = new SaveContext(this.notebook, this.outputPath, this.options);

        addNodes(context, this.notebook);

        return context;
    }

    private void addNodes(SaveContext context, Notebook node) {
        addNodesUnder(context, node, ResourceStrings.decode(new byte[0]));
    }

    private void addNodesUnder(SaveContext context, Notebook node, String prefix) {

        // Children that are neither documents nor notebooks are skipped.
        for (INotebookChildNode item : node) {
            Document doc = TypeHelper.tryCast(item, Document.class);
            if (doc != null) {
                String name = this.pathBuilder.generateWithPrefix(doc.getDisplayName(),
                        ResourceStrings.decode(new byte[]{}), prefix);
                String path = null;
                // Without a directory the entry is still added, with a null path.
                if (this.directory != null) {
                    String ext = FileFormatMapper.getFormatName(this.options.getSaveFormat());
                    path = Path.combine(this.directory, StringHelper.concat(new String[]{name, ext}));
                }

                context.getItems().addItem(new SaveableDocumentEntry(doc, path, this.options.getDocumentSaveOptionsInternal()));
            }

            Notebook sub = TypeHelper.tryCast(item, Notebook.class);
            if (sub != null) {
                String name = this.pathBuilder.generateWithPrefix(sub.getDisplayName(),
                        ResourceStrings.decode(new byte[]{}), prefix);
                String path = null;
                if (this.directory != null) {
                    String ext = FileFormatMapper.getFormatNameForCode(this.options.getSaveFormat());
                    path = Path.combine(this.directory, Path.combine(name, StringHelper.concat(new String[]{})));
                }

                // Flattening recurses into the same item list, so a nested notebook's documents
                // sit beside the top-level ones with the parent's name and the resource string as
                // prefix, and the sub-notebook gets no entry of its own.
                if (this.options.getFlatten()) {
                    addNodesUnder(context, sub, StringHelper.concat(new String[]{name, ResourceStrings.decode(new byte[]{})}));
                } else {
                    context.getItems().addItem(new NotebookSaveContext(sub, path, this.options));
                }
            }
        }
    }
}
