package com.belvovio.signature.options.barcodeverification;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.api.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.api.ms.lang.TypeConverter;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * class ImagesVerifyBarcodeOptions
 */
public class ImagesVerifyBarcodeOptions extends VerifyBarcodeOptions
{
    /**
     * This class keeps its own page fields instead of the inherited ones. The page number is an
     * Integer, so it can hold null.
     */
    private Integer pageNumber;
    private PagesSetup pagesSetup;
    private boolean verifyAllPages;

    /**
     * Gets or sets the page number in document where barcode image should be found.
     *
     * @return an instance of {@code Integer}.
     */
    @Public
    @Override
    public Integer getDocumentPageNumber()
    {
        return this.pageNumber;
    }

    @Public
    @Override
    public void setDocumentPageNumber(Integer value)
    {
        this.pageNumber = value;
    }

    /**
     * Gets the page positions for images.
     *
     * @return an instance of {@link PagesSetup}.
     */
    @Public
    @Override
    public PagesSetup getPagesSetup()
    {
        return pagesSetup;
    }

    @Public
    @Override
    public void setPagesSetup(PagesSetup value)
    {
        this.pagesSetup = value;
    }

    /**
     * Gets a boolean value indicating whether an image signature must be verified at all pages.
     *
     * @return an instance of boolean.
     */
    @Public
    @Override
    public boolean getVerifyAllPages()
    {
        return verifyAllPages;
    }

    @Public
    @Override
    public void setVerifyAllPages(boolean value)
    {
        this.verifyAllPages = value;
    }

    /**
     * Initializes a new instance of the <see cref="ImagesVerifyBarcodeOptions" /> class.
     */
    @Public
    public ImagesVerifyBarcodeOptions()
    {
        super();
        this.setText(Strings.Empty);
        // initialize runs last, so the page defaults are applied after the text.
        this.initialize();
    }

    /**
     * Initializes a new instance of the <see cref="ImagesVerifyBarcodeOptions" /> class.
     *
     * @param text The value to search barcode.
     */
    @Public
    public ImagesVerifyBarcodeOptions(String text)
    {
        super();
        this.setText(text);
        // initialize runs after the text, so the page number, pages setup and all-pages flag get
        // their defaults.
        this.initialize();
    }

    /**
     * Initializes a new instance of the <see cref="ImagesVerifyBarcodeOptions"/> class.
     *
     * @param text The value to search barcode.
     * @param type The encoder type for search barcode.
     */
    @Public
    public ImagesVerifyBarcodeOptions(String text, BarcodeType type) 
    {
        super();
        this.setText(text);
        this.setEncodeType(type);
        // initialize runs after the text and type. It does not touch either of them.
        this.initialize();
    }

    /**
     * Initializes the specified options with default values
     */
    private void initialize()
    {
        // The page defaults to 1, so a fresh instance selects the first page rather than all
        // pages.
        this.setDocumentPageNumber(1);
        // A new PagesSetup per instance, so two options objects never share one setup.
        this.setPagesSetup(new PagesSetup());
        this.setVerifyAllPages(false);
    }

    /**
     * Return all the page positions for verification
     *
     * @param pageCount Document pages count.
     * @return an instance of {@link ArrayList2} of pages to process.
     */
    @Override
    public ArrayList2<Integer> getSpecifiedPages(int pageCount)
    {
        // Unlike VerifyBarcodeOptions, this passes the all-pages flag unchanged. There is no
        // switch to all pages when nothing is specified, so a page number set to null reaches the
        // selector as is.
        return PageSelector.selectPages(this.getVerifyAllPages(), this.getPagesSetup(), this.getDocumentPageNumber(), pageCount);
    }

    /**
     * Returns the {@link String} that represents this instance.
     *
     * @return a {@link String} that represents this instance.
     */
    @Public
    @Override
    public String toString()
    {
        // MatchType and isValid are not included, unlike the base and the cells strings.
        return Strings.format("ImagesVerifyBarcodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", TypeConverter.boxing(this.getVerifyAllPages()), this.getText(), TypeConverter.boxing(this.getDocumentPageNumber()));
    }
}
