/*
 * Converts lists of pages into a layout document and writes it to a stream. save first runs a
 * ResourceCollector visitor over every page, so images, fonts and page count are set on the
 * LayoutWriter document before any page is added. It then converts each page in order, adds it
 * with its id and reports progress after each one. Sequential saves go through convertPage, which
 * can ask the options' error handler for a replacement page and retry; otherwise a PageConverter
 * converts each page without retry. save brackets its work in a ContextManager context, while
 * savePage reads options from a context that must already have been begun.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.conversion.PageConverter;
import com.aspose.note.internal.elements.ElementGroup;
import com.aspose.note.internal.elements.Page;
import com.aspose.note.internal.io.PathHelper;
import com.aspose.note.internal.layout.LayoutWriter;
import com.aspose.note.internal.runtime.Disposable;
import com.aspose.note.internal.runtime.StringHelper;
import com.aspose.note.internal.streams.DocumentStream;
import com.aspose.note.internal.util.EventList;
import com.aspose.note.internal.util.TypeHelper;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.InvalidOperationException;
import com.aspose.note.system.exceptions.OutOfMemoryException;

import java.util.Iterator;
import java.util.List;

public class DocumentWriter {

    /**
     * The initializer block of this EventList subclass runs while the field is built and points
     * listener at a forwarder over this same list, so handlers added to listeners receive progress
     * events.
     */
    public final EventList<ProgressListener> listeners = new EventList<ProgressListener>() {
        {
            DocumentWriter.this.listener = new EventForwarder(this);
        }
    };
    /**
     * Declared without an initializer so the forwarder set while listeners is built stays in
     * place; an initializer here would run afterwards and replace it.
     */
    ProgressListener listener;

    public DocumentWriter() {}

    /**
     * Begins a ContextManager context with these options, which savePage later reads through
     * getOptions.
     */
    public DocumentWriter(SaveOptions options) {
        ContextManager.getInstance().begin(options);
    }

    public static PageOutput convertPage(Page page,
                                         int pageNumber,
                                         SaveOptions options,
                                         int retryCount,
                                         boolean suppressErrors) {

        try {
            ApsPageConverter x = new ApsPageConverter();
            x.setSuppressed(suppressErrors);
            x.options = options;
            // Retrying on failure is enabled in the converter only when no error handler is
            // configured.
            x.retryOnFailure = options.getErrorHandler() == null;

            return x.readPage(page);
        } catch (Throwable e) {
            // let the error handler replace the page and try again while retries remain
            if (retryCount >= 0 && options.getErrorHandler() != null &&
                    (e instanceof OutOfMemoryException ||
                            e instanceof ArgumentException)) {
                // With retryCount 5, the first attempt can be followed by retries at 4, 3, 2, 1, 0
                // and -1, seven attempts in all. The handler must be a ResourceErrorHandler; it
                // receives the out-of-memory error or null, and its result is used as the next
                // Page.
                return convertPage((Page) ((ResourceErrorHandler) options.getErrorHandler()).handle(pageNumber,
                                e instanceof OutOfMemoryException ? (OutOfMemoryException) e : null),
                        pageNumber,
                        options,
                        --retryCount,
                        suppressErrors);
            } else {
                // Any other failure, or one still raised after retries run out, is rethrown
                // wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    public void save(List<Page> pages, DocumentStream stream, SaveOptions options) {
        try {
            // The outer finally ends this context even when collecting, converting or writing
            // throws.
            ContextManager.getInstance().begin(options);

            LayoutWriter writer = new LayoutWriter(options);

            try {
                ResourceCollector collector = new ResourceCollector();
                Iterator iterator = pages.iterator();
                try {
                    // This first pass only gathers resources; pages are converted in the second
                    // loop, after the document knows its images, fonts and page count.
                    while (iterator.hasNext()) {
                        ((Page) iterator.next()).accept(collector);
                    }
                } finally {
                    // Iterators that implement Disposable are disposed whether or not the loop
                    // completes.
                    if (TypeHelper.is(iterator, Disposable.class))
                        ((Disposable) iterator).dispose();
                }

                writer.getDocument().setImages(collector.getImages());
                writer.getDocument().setFonts(collector.getFonts());
                writer.getDocument().setPageCount(pages.size());

                int pageNumber = 0;

                Iterator pageIterator = pages.iterator();
                try {
                    while (pageIterator.hasNext()) {
                        Page page = (Page) pageIterator.next();
                        // Page numbers are 1-based, and these are the numbers the error handler
                        // and progress events receive.
                        ++pageNumber;
                        PageConverter pageWriter = new PageConverter();

                        PageOutput info;

                        if (options.isSequential()) {
                            // Sequential mode allows five retries and does not suppress converter
                            // errors.
                            info = convertPage(page,
                                    pageNumber,
                                    options,
                                    5,
                                    false);
                        } else {
                            info = pageWriter.convert(page);
                        }

                        writer.addPage(info, page.getInfo().getId());
                        reportProgress(pageNumber, pages.size());
                    }
                } finally {
                    if (TypeHelper.is(pageIterator, Disposable.class))
                        ((Disposable) pageIterator).dispose();
                }

                // Checked after the pages have been added, so a missing root is reported only once
                // all conversion work is done.
                if (writer.getRoot() == null)
                    throw new InvalidOperationException(
                            "Please call the Open method prior to saving the document.");

                // A null stream skips writing; conversion and progress reporting still happen.
                if (stream != null)
                    writer.getRoot().save(stream);
            } finally {
                if (writer != null)
                    writer.dispose();
            }
        } finally {
            ContextManager.getInstance().end();
        }
    }

    public void exportTo(List<Page> pages, OutputTarget output) {
        ContextManager.getInstance().begin(new SaveOptions());
        new ContentExporter(new TextLineBuilder(output))
                .export(pages);
    }

    public void saveToFile(String filename, DocumentStream stream, SaveOptions options) {
        // Java escapes make these literals three and two backslashes. The rewritten name is handed
        // to PathHelper.readPages, and the pages are then saved exactly as save does.
        List<Page> pages = PathHelper.readPages(StringHelper.replace(filename, "\\\\\\", "\\\\"));
        save(pages, stream, options);
    }

    private void reportProgress(int current, int total) {
        // Sends the 1-based current page and the total to the forwarder, which calls every
        // registered handler.
        if (listener != null)
            listener.dispatch(this, new ProgressEventArgs(current, total));
    }

    public void savePage(Page page, DocumentStream stream) {
        // Uses the current context's options and -1 as the page number, so a context must have
        // been begun before this call.
        PageOutput info = convertPage(page,
                -1,
                ContextManager.getInstance().getOptions(),
                5, false);

        LayoutWriter writer = new LayoutWriter(ContextManager.getInstance().getOptions());

        try {
            writer.addPage(info, page.getInfo().getId());

            if (stream != null)
                writer.getRoot().write(stream);
        } finally {
            if (writer != null)
                writer.dispose();
        }

        // The page is released only after the writer has been disposed, and only when the options
        // enable flushing.
        if (ContextManager.getInstance().getOptions().isFlushEnabled())
            page.release();
    }

    public static void transformAll(List<Page> pages) {
        // Each page is wrapped in its own ElementGroup and run through a fresh transformer. The
        // first element of the output, the new Page added by beginPage, replaces the original at
        // the same index, so the list must support set.
        for (int i = 0; i < pages.size(); ++i) {
            Page page = pages.get(i);

            ElementGroup group = new ElementGroup();
            group.add(page);

            PageTransformer transformer = new PageTransformer();

            try {
                pages.set(i, TypeHelper.cast(transformer.transformTree(group).get(0), Page.class));
            } finally {
                if (transformer != null)
                    transformer.dispose();
            }
        }
    }
}
