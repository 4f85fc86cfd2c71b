package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * PDF signature options class
 */
@SuppressWarnings("WeakerAccess")

public class PdfSignImageOptions extends SignImageOptions {

    /**
     * Initializes a new instance of the {@link PdfSignImageOptions} class.
     */
    @Public
    public PdfSignImageOptions() {
        // Every constructor sets the document page number to 1 (1-based) after the base
        // constructor has run.
        setDocumentPageNumber(1);
    }

    /**
     * Initializes a new instance of the {@link PdfSignImageOptions} class.
     */
    @Public
    public PdfSignImageOptions(InputStream stream) {
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link PdfSignImageOptions} class.
     */
    PdfSignImageOptions(GraphicsCanvas data) {
        super(data);
        setDocumentPageNumber(1);
    }

    /**
     * Initializes a new instance of the {@link PdfSignImageOptions} class.
     */
    @Public
    public PdfSignImageOptions(String key) {
        super(key);
        setDocumentPageNumber(1);
    }
}
