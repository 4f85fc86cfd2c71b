/*
 * Sign options for placing a QR code on image documents. The page number, the pages setup and the
 * sign-all flag are kept in this class's own fields and not in the inherited ones. Both
 * constructors run initialize after the superclass setup. getPagePositions passes these three
 * values and the page count to PageSelector.
 */
package com.belvovio.signature.options.qrcodesignature;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * Options for signing images documents with QR Code.
 */
public class ImagesQRCodeSignOptions extends QRCodeSignOptions {
    private int documentPageNumber;
    private PagesSetup pagesSetup;
    private boolean signAllPages;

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
     * Initializes a new instance of the ImagesQRCodeSignOptions class.
     */
    @Public
    public ImagesQRCodeSignOptions() {
        initialize();
    }

    /**
     * Initializes a new instance of the ImagesQRCodeSignOptions class.
     *
     * @param qrCodeText QR Code text
     */
    @Public
    public ImagesQRCodeSignOptions(String qrCodeText) {
        super(qrCodeText);
        initialize();
    }

    /**
     * Initializes ImagesQRCodeSignOptions fields.
     */
    private void initialize() {
        // The defaults are page 1, a new PagesSetup and signAllPages false, so getPagesSetup
        // returns non-null after construction unless null is set later.
        setDocumentPageNumber(1);
        setPagesSetup(new PagesSetup());
        setSignAllPages(false);
    }

    /**
     * The three values read here are this class's own fields, so setters called through a
     * QRCodeSignOptions reference still reach them.
     */
    @Override
    public n<Integer> getPagePositions(int pagesCount) {
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pagesCount);
    }
}
