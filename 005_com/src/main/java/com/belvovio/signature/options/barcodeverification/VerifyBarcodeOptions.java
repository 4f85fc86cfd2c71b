package com.belvovio.signature.options.barcodeverification;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.api.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.api.ms.lang.TypeConverter;
import com.belvovio.signature.options.textverification.VerifyTextOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * class VerifyBarcodeOptions
 */
public abstract class VerifyBarcodeOptions extends VerifyTextOptions
{
    /**
     * Null until a type is given. The constructor sets null explicitly.
     */
    private BarcodeType encodeType;
    /**
     * Plain int code, 0 after construction.
     */
    private int matchType;

    /**
     * Gets or sets the encoder type for search barcode.
     *
     * @return an instance of {@link BarcodeType}.
     */
    @Public
    public BarcodeType getEncodeType()
    {
        return encodeType;
    }

    @Public
    public void setEncodeType(BarcodeType encodeType)
    {
        this.encodeType = encodeType;
    }

    /**
     * Gets or sets type of how the barcode text must be matched during verification.
     *
     * @return an instance of {@code int}.
     */
    @Public
    public int getMatchType()
    {
        return matchType;
    }

    @Public
    public void setMatchType(int value)
    {
        // No range check; any int is stored.
        matchType = value;
    }

    /**
     * Initializes a new instance of the <see cref="VerifyBarcodeOptions" /> class.
     */
    @Public
    public VerifyBarcodeOptions()
    {
        super();

        this.setText(Strings.Empty);
        this.setEncodeType(null);
        // Match type code 0 is the default for every subclass that calls this constructor.
        this.setMatchType(0);
    }

    /**
     * Return all page positions that must be used
     *
     * @param pageCount Document page count.
     * @return Returns array of pages to process.
     */
    @Override
    public ArrayList2<Integer> getSpecifiedPages(int pageCount)
    {
        // A local copy is used so the fallback below never changes the stored flag.
        boolean verifyAllPages = this.getVerifyAllPages();
        // With no all-pages flag, no pages setup and a null page number, every page is checked.
        // For example, with nothing set and pageCount 5, the selector is asked for all 5 pages.
        if (!verifyAllPages && !this.isPagesSpecified() && this.getDocumentPageNumber() == null)
        {
            verifyAllPages = true;
        }

        return PageSelector.selectPages(verifyAllPages, this.getPagesSetup(), this.getDocumentPageNumber(), pageCount);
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
        // Adds MatchType to the output. Subclasses that override this drop it.
        return Strings.format("VerifyBarcodeOptions: VerifyAllPages={0}, Text={1}, PageNumber={2}. MatchType = {3}", TypeConverter.boxing(this.getVerifyAllPages()), this.getText(), TypeConverter.boxing(this.getDocumentPageNumber()), TypeConverter.boxing(this.getMatchType()));
    }
}
