package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Image signing options that keep their own page number, page range setup and all-pages flag,
 * overriding the base accessors.
 */
@SuppressWarnings({"WeakerAccess", "unused", "UnusedDeclaration"})
public class ImagesSignImageOptions extends SignImageOptions {

    /**
     * Gets and sets number of page to sign
     */
    private int documentPageNumber;

    @Override
    @Public
    public int getDocumentPageNumber() {
        return documentPageNumber;
    }

    @Override
    @Public
    public void setDocumentPageNumber(int value) {
        documentPageNumber = value;
    }

    /**
     * Get or sets the settings for signing pages in 'From ... To ...' format.
     */

    private PagesSetup pagesSetup;

    @Override
    @Public
    public PagesSetup getPagesSetup() {
        return pagesSetup;
    }

    @Override
    @Public
    public void setPagesSetup(PagesSetup value) {
        pagesSetup = value;
    }

    /**
     * Get or sets a value indicating whether the signature should be added to all pages of the document.
     */
    private boolean signAllPages;

    @Override
    @Public
    public boolean getSignAllPages() {
        return signAllPages;
    }

    @Override
    @Public
    public void setSignAllPages(boolean value) {
        signAllPages = value;
    }

    /**
     * Initializes a new instance of the {@link ImagesSignImageOptions} class.
     */
    @Public
    public ImagesSignImageOptions() {
        // Runs after the base constructor, so these values replace the base defaults.
        initialize();
    }

    /**
     * Initializes a new instance of the {@link ImagesSignImageOptions} class.
     */
    @Public
    public ImagesSignImageOptions(InputStream stream) {
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link ImagesSignImageOptions} class.
     */
    ImagesSignImageOptions(GraphicsCanvas data) {
        super(data);
        initialize();
    }

    /**
     * Initializes a new instance of the {@link ImagesSignImageOptions} class.
     */
    @Public
    public ImagesSignImageOptions(String key) {
        super(key);
        initialize();
    }

    private void initialize() {
        // Width and height become 0 here, replacing the base default of 100 by 100.
        setWidth(0);
        setHeight(0);
        setDocumentPageNumber(1);
        // Starts with a new PagesSetup, so page selection gets a non-null setup unless one is set
        // to null later.
        setPagesSetup(new PagesSetup());
        setSignAllPages(false);
    }

    /**
     * Determines the pages this signature should be applied to.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int documentPageCount) {
        // Reads the three overridden getters in this class.
        return PageSelector.selectPages(
                getSignAllPages(),
                getPagesSetup(),
                getDocumentPageNumber(),
                documentPageCount);
    }
}
