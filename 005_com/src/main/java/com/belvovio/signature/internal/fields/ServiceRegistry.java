/*
 * Wires, once per class load, the handler objects shared by every WordML reader, in a static
 * initializer whose order follows their constructor dependencies plus two setter-based back-links.
 * The factory methods hand these shared instances to each new WordMlReader or
 * ContentControlHandler, and the accessors expose them to other code in the package. Because every
 * field is static, all readers created here use the same handlers and the same DocumentContext.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;

/**
 * Composition root that creates and holds the services shared by WordML readers.
 */
final class ServiceRegistry
{
    // ==================== Session Management ====================

    private static DocumentContext sessionContext = new DocumentContext();

    // ==================== Core Handlers (document-level singletons) ====================
    private static AnnotationReader documentFacade;
    private static AnnotationHandler annotationHandler;
    private static ElementReader elementReader;
    private static RunContentHandler textboxHandler;
    private static ContentElementHandler shapeRenderer;
    private static StylesReader relationshipResolver;
    private static FieldProcessor fieldProcessor;
    private static ParagraphReader paragraphReader;
    private static StyleMapper styleMapper;
    private static AnnotationHandler2 tableReader;
    private static FallbackHandler fallbackHandler;

    // Shared services
    private static WriterContext writerContext;
    private static NoteReferenceHandler nameRegistry;

    /**
     * Order matters: each constructor below receives objects built earlier in this block, so
     * moving a line above its dependencies would pass null.
     */
    static
    {
        // Shared fallback handler
        nameRegistry = new NoteReferenceHandler();
        fallbackHandler = new FallbackHandler();

        RenderOptions options = new RenderOptions();
        ContextBuilder builder = new ContextBuilder();
        // The builder and the writer context refer to each other: the context is built from the
        // builder, then bound back into it.
        writerContext = new WriterContext(builder);

        builder.bindWriter(writerContext);

        // Initialize parser state (required by other handlers)
        ParserState parserState = new ParserState(writerContext);

        // Annotation handling (depends on nameRegistry)
        annotationHandler = new AnnotationHandler(sessionContext, nameRegistry);

        // Element reading infrastructure
        elementReader = new ElementReader(sessionContext, annotationHandler);
        // AnnotationReader and AnnotationHandler depend on each other, so the reader is injected
        // after both exist; until setAnnotationReader runs, AnnotationHandler.handleAnnotation
        // would throw NullPointerException on its null reader field. nameRegistry gets the same
        // reader as its parser right after.
        documentFacade = new AnnotationReader(elementReader, nameRegistry);
        annotationHandler.setAnnotationReader(documentFacade);
        // Set nameRegistry's parser (completes circular dependency)
        nameRegistry.setParser(documentFacade);

        // Content handlers
        paragraphReader = new ParagraphReader(annotationHandler, writerContext);
        // The table reader is built on the paragraph reader, so paragraphReader must exist first.
        tableReader = new AnnotationHandler2(paragraphReader);
        textboxHandler = new RunContentHandler(writerContext);

        // VML shape importer (shared by shape renderer and field processor)
        VmlShapeImporter shapeImporter = new VmlShapeImporter();

        // The same VmlShapeImporter instance is passed here and to the field processor two lines
        // below.
        shapeRenderer = new ContentElementHandler(textboxHandler, sessionContext, paragraphReader, options, parserState, builder, shapeImporter);
        relationshipResolver = new StylesReader(annotationHandler, sessionContext);
        fieldProcessor = new FieldProcessor(sessionContext, annotationHandler, shapeImporter);
        // styleMapper needs the textbox handler, annotation handler and table reader, so it is
        // created last.
        styleMapper = new StyleMapper(textboxHandler, annotationHandler, tableReader);
    }

    // ==================== Factory methods ====================

    /**
     * Creates a new reader for the given page source.
     */
    static WordMlReader newReader(PageSource source, LoadOptions2 loadOptions,
                                  Document2 document) throws Exception
    {
        // Passes false as the inner-mode flag, so the reader's isSectionBased returns false and
        // oMath elements get no exemption from ParagraphReader's custom XML check.
        return new WordMlReader(source, document, loadOptions, false, relationshipResolver, fieldProcessor, nameRegistry);
    }

    /**
     * Creates a new reader with default settings.
     */
    static WordMlReader newReaderWithDefaults(PageSource source, Document2 document) throws Exception
    {
        // Uses fresh default LoadOptions2 and passes true for inner mode, which WordMlReader
        // reports from isSectionBased.
        return new WordMlReader(source, document, new LoadOptions2(), true, relationshipResolver, fieldProcessor, nameRegistry);
    }

    /**
     * Creates a ContentControlHandler with current services.
     */
    static ContentControlHandler createContentControlHandler(AbstractNodeWriter writer)
    {
        // A new handler is built on each call, sharing the registry-wide writerContext.
        return new ContentControlHandler(writer, DocumentServices.getRegistry(), writerContext);
    }

    // ==================== Service Accessors ====================

    static AnnotationReader getDocumentFacade()
    {
        return documentFacade;
    }

    static RunContentHandler getTextboxHandler()
    {
        return textboxHandler;
    }

    static ContentElementHandler getShapeRenderer()
    {
        return shapeRenderer;
    }

    static ParagraphReader getParagraphReader()
    {
        return paragraphReader;
    }

    static StyleMapper getStyleMapper()
    {
        return styleMapper;
    }

    static AnnotationHandler2 getTableReader()
    {
        return tableReader;
    }

    static FallbackHandler getFallbackHandler()
    {
        return fallbackHandler;
    }

}
