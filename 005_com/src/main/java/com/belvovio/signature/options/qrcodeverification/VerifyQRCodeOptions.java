package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.textverification.VerifyTextOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Verify QR code options.
 */
public abstract class VerifyQRCodeOptions extends VerifyTextOptions {

    /**
     *  Encode (barcode) type.
     */
    private QRCodeType encodeType;

    /**
     * Get the encode (barcode) type.
     * @return Returns EncodeType.
     */
    @Public
    public QRCodeType getEncodeType() {
        return encodeType;
    }

    /**
     * Set the encode (barcode) type.
     * @param encodeType Encode type to set.
     */
    @Public
    public void setEncodeType(QRCodeType encodeType) {
        this.encodeType = encodeType;
    }

    /**
     * Match type.
     */
    private int matchType;

    /**
     * Get the match type.
     * @return Returns MatchType.
     */
    @Public
    public int getMatchType() {
        return matchType;
    }

    /**
     * Set the match type.
     * @param matchType Match type to set.
     */
    @Public
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * Initializes a new instance of the <see cref="VerifyQRCodeOptions"/> class.
     */
    @Public
    public VerifyQRCodeOptions() {
        super();
        setText(ay.Empty);
        // Encode type null and match type 0 are the defaults. Subclass constructors that take a
        // type set it after this constructor has run.
        setEncodeType(null);
        setMatchType(0);
    }

    /**
     * Select concrete pages according to user specified data or by default template.
     *
     * @param maxPage Maximum page number.
     */
    @Override
    public n<Integer> getSpecifiedPages(int maxPage)
    {
        boolean verifyAll = getVerifyAllPages();
        // When nothing selects pages (VerifyAllPages off, no pages specified, no page number),
        // every page is verified instead of none.
        if (!verifyAll && !isPagesSpecified() && getDocumentPageNumber() == null){
            verifyAll = true;
        }

        // The local flag is passed rather than the property, so the fallback never changes the
        // stored VerifyAllPages.
        return PageSelector.selectPages(verifyAll, getPagesSetup(), getDocumentPageNumber(), maxPage);
    }

    @Override
    @Public
    public String toString() {
        return ay.format("VerifyQRCodeOptions: VerifyAllPages={0}, Text={1}, PageNumber={2}", c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
    }
}
