/*
 * Creates notebook savers. With an export context it returns an ExportingNotebookSaver built from
 * the context's settings and an ExportWriterFactory; without one it returns a plain NotebookSaver2
 * over a new SerializerContext. create and createFor are the untyped ExportComponentFactory entry
 * points, and each call makes a new saver.
 */
package com.aspose.note;

import com.aspose.note.internal.ExportComponentFactory;
import com.aspose.note.internal.ExportContext;

class NotebookSaverFactory implements ExportComponentFactory {

    public NotebookSaver2 createSaver(ExportContext context) {

        return new ExportingNotebookSaver(
                context.getSettings(),
                new ExportWriterFactory(context));
    }

    public NotebookSaver2 createSaver() {

        return new NotebookSaver2(
                new SerializerContext());
    }

    @Override
    public Object create() {

        return (createSaver());
    }

    @Override
    public Object createFor(ExportContext context) {

        return (createSaver(context));
    }
}
