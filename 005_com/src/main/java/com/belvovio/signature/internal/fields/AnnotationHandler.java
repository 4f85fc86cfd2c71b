package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Handles WordML annotation elements while reading paragraph and run properties.
 */
final class AnnotationHandler extends ChangeElementParser
{
    /**
     * This is null until setAnnotationReader runs; ServiceRegistry calls it right after creating
     * the AnnotationReader.
     */
    private AnnotationReader annotationReader;

    private static final ElementNameTable ANNOTATION_TAG = new ElementNameTable(
        "annotation"
    );

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    AnnotationHandler(DocumentContext context, NoteReferenceHandler nameRegistry)
    {
        super(context, nameRegistry);
    }

    // ------------------------------------------------------------------------
    // Abstract method implementations
    // ------------------------------------------------------------------------

    /**
     * Handles the annotation element.
     * 
     * @param tagName Current xml tag
     * @param annotatedNodeWriter The current open AbstractNodeWriter.
     * @param paragraphFormat The current open paragraph format.
     * @param characterFormat The current open character format.
     * @return True if the element was recognized.
     */
    @Override
    protected final boolean handleAnnotation(String tagName, AbstractNodeWriter annotatedNodeWriter,
                                              ParagraphFormat paragraphFormat, RunProperties2 characterFormat) throws Exception
    {
        // Only "annotation" is recognised. Returning false for any other tag lets the caller
        // handle it.
        switch (ANNOTATION_TAG.indexOf(tagName))
        {
            case 0:
                annotationReader.readContentAnnotation(annotatedNodeWriter, paragraphFormat, characterFormat);
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles the annotation element as an attribute of the paragraph format.
     * 
     * @param tagName Current xml tag
     * @param currentElement The current field WmlElementReader.
     * @param paragraphFormat The current open paragraph format.
     * @return True if the element was recognized.
     */
    @Override
    protected final boolean handleAnnotationAttribute(String tagName, WmlElementReader currentElement,
                                                   ParagraphFormat paragraphFormat)
    {
        switch (ANNOTATION_TAG.indexOf(tagName))
        {
            case 0:
                // This static call does not use the injected reader, so it works even before
                // setAnnotationReader.
                AnnotationReader.readNumberingAnnotation(paragraphFormat, currentElement);
                return true;
            default:
                return false;
        }
    }

    // ------------------------------------------------------------------------
    // Package-internal initialization
    // ------------------------------------------------------------------------

    /**
     * Initializes the annotation reader after construction.
     * Called by ServiceRegistry after AnnotationReader is created.
     */
    final void setAnnotationReader(AnnotationReader reader)
    {
        // Injection happens after construction because the AnnotationReader is built from an
        // ElementReader that itself needs this handler.
        this.annotationReader = reader;
    }
}
