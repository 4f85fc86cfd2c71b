package com.belvovio.signature.options.textverification;

import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Class that provides options used for text signatures verification.
 */
public abstract class VerifyTextOptions extends VerifyOptions {
    /**
     * Get text.
     */
    @Public
    public String getText() {
        return text;
    }

    /**
     * Set text.
     */
    @Public
    public void setText(String value) {
        text = value;
    }

    private String text;


    /**
     * Get verifyAllPages.
     */
    @Public
    public boolean getVerifyAllPages() {
        return verifyAllPages;
    }

    /**
     * Set verifyAllPages.
     */
    @Public
    public void setVerifyAllPages(boolean value) {
        verifyAllPages = value;
    }

    /**
     * Defaults to false. getSpecifiedPages still verifies all pages when no other page choice is
     * made.
     */
    private boolean verifyAllPages;

    /**
     * Gets specified in constructor document page number or pages range specified in base class parameters.
     *
     * @param totalPages Source document total pages.
     * @return The pages to verify.
     */
    @Override
    public n<Integer> getSpecifiedPages(int totalPages) {
        // This is copied to a local so the fallback below widens this one selection without
        // changing the stored verifyAllPages flag.
        boolean allPages = this.getVerifyAllPages();
        //No pages are specified, so all pages are verified
        if (!allPages && !isPagesSpecified() && this.getDocumentPageNumber() == null) {
            // Example: verifyAllPages is false, there is no pages setup, the page number is null
            // and totalPages is 4, so all 4 pages are selected.
            allPages = true;
        }

        return com.belvovio.signature.domain.drawing.PageSelector.selectPages(allPages, getPagesSetup(), this.getDocumentPageNumber(), totalPages);
    }

    /**
     * Checks whether all pages, a pages setup or a document page number is specified.
     *
     * @return True if any of them is specified, otherwise false.
     */
    public boolean isAnyPageTargeted() {
        // This is the negation of the fallback condition in getSpecifiedPages: when it returns
        // false, that method selects every page. Keep both conditions in step.
        return this.getVerifyAllPages()
                || isPagesSpecified()
                || this.getDocumentPageNumber() != null;
    }

    /**
     * Class constructor.
     */
    public VerifyTextOptions() {
    }

    /**
     * Returns special string representation of this object.
     *
     * @return The string representation of this object.
     */
    @Public
    @Override
    public String toString() {
        return com.belvovio.signature.internal.c.a.ms.a.ay.format(
                "VerifyTextOptions: VerifyAllPages={0}, Text={1}, PageNumber={2}",
                com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getVerifyAllPages()), this.getText(), com.belvovio.signature.internal.c.a.ms.c.c.boxing(this.getDocumentPageNumber()));
    }
}
