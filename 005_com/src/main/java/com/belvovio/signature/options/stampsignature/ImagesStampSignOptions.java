package com.belvovio.signature.options.stampsignature;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.compat.runtime.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * Stamp options for image documents. This class keeps its own page number, pages setup and
 * sign-all flag behind the overridden accessors.
 */
public class ImagesStampSignOptions extends StampSignOptions
{
    /**
     * Gets DocumentPageNumber of Document's page no.
     */
    @Override
    @Public
    public int getDocumentPageNumber() {

        return documentPageNumber;
    }

    /**
     * Sets DocumentPageNumber of Document's page no.
     *
     * @param documentPageNumber The DocumentPageNumber of Document's page that going to be signed
     **/
    @Override
    @Public
    public void setDocumentPageNumber(int documentPageNumber)
    {
        this.documentPageNumber = documentPageNumber;
    }
    private int documentPageNumber;
    private PagesSetup pagesSetup;

    /**
     * Gets Pages to sign setup. Will be used if SignAllPages property is not set.
     */
    @Override
    @Public
    public PagesSetup getPagesSetup()
    {
        return pagesSetup;
    }

    /**
     * Sets Pages to sign setup. Will be used if SignAllPages property is not set.
     */
    @Override
    @Public
    public void setPagesSetup(PagesSetup pagesSetup)
    {
        this.pagesSetup = pagesSetup;
    }
    
    private boolean signAllPages;
    /**
     * Sign all pages of document. Set this to true if you want the signature to be applied to all pages of the document.
     */
    @Override
    @Public
    public boolean getSignAllPages() {
        return signAllPages;
    }

    /**
     * Sign all pages of document. Set this to true if you want the signature to be applied to all pages of the document.
     */
    @Override
    @Public
    public void setSignAllPages(boolean signAllPages)
    {
        this.signAllPages = signAllPages;
    }
    /**
     * Initializes a new instance of the ImagesStampSignOptions class
     */
    @Public
    public ImagesStampSignOptions()
    {
        applyDefaults();
    }

    /**
     * Sets default values.
     */
    private void applyDefaults() {
        // The defaults are page 1, a non-null empty PagesSetup and sign-all off, so page selection
        // gets a setup object unless a caller sets null.
        setDocumentPageNumber(1);
        setPagesSetup(new PagesSetup());
        setSignAllPages(false);
    }

    @Override
    public ArrayList2<Integer> getPagePositions(int pageCount)
    {
        // Selection reads this class's overridden accessors, so values set through the base type
        // land in the fields used here.
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pageCount);
    }
}
