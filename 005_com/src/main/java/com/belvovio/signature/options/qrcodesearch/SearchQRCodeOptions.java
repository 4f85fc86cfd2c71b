/*
 * Base search options for QR codes, adding an encode type, a text and an integer match type to
 * SearchOptions. Every constructor runs applyDefaults first and only then stores its own
 * arguments, so an argument always replaces the matching default. getSearchPages turns the
 * search-all flag, the pages setup and the page number into a page list through PageSelector.
 */
package com.belvovio.signature.options.qrcodesearch;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Base class for searching QR Codes.
 */
public abstract class SearchQRCodeOptions extends SearchOptions {
    private QRCodeType encodeType;
    private String text;
    private int matchType;

    @Public
    public QRCodeType getEncodeType() {
        return encodeType;
    }

    @Public
    public void setEncodeType(QRCodeType value) {
        encodeType = value;
    }

    @Public
    public String getText() {
        return text;
    }

    @Public
    public void setText(String value) {
        text = value;
    }

    @Public
    public int getMatchType() {
        return matchType;
    }

    @Public
    public void setMatchType(int value) {
        matchType = value;
    }

    @Public
    public SearchQRCodeOptions() {
        applyDefaults();
    }

    @Public
    public SearchQRCodeOptions(QRCodeType encodeType) {
        applyDefaults();
        setEncodeType(encodeType);
    }

    @Public
    public SearchQRCodeOptions(QRCodeType encodeType, String text) {
        applyDefaults();
        setEncodeType(encodeType);
        setText(text);
    }

    /**
     * The defaults are page 1, signature type 4, ay.Empty text and no encode type, so the
     * no-argument constructor leaves encodeType null until setEncodeType is called.
     */
    private void applyDefaults() {
        setDocumentPageNumber(1);
        setSignatureType(4);
        setText(ay.Empty);
        setEncodeType(null);
    }

    /**
     * pagesCount is passed to PageSelector unchanged together with the current settings, so call
     * this only after every setter has been applied.
     */
    @Override
    public n<Integer> getSearchPages(int pagesCount) {
        return PageSelector.selectPages(
                getSearchAllPages(),
                getPagesSetup(),
                getDocumentPageNumber(),
                pagesCount
        );
    }
}
