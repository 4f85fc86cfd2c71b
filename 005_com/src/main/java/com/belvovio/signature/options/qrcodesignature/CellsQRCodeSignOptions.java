/*
 * Sign options for placing a QR code in a spreadsheet, where a sheet, a row and a column pick the
 * target cell. This class overrides the location, size and margin measure types, left, top, margin
 * and page number so that they live in its own fields. Both constructors run the superclass setup
 * first and then initialize, which resets the options to sheet 1, cell 0,0, zero size and an empty
 * Padding margin. getPagePositions passes the sheet number to PageSelector as the page number.
 */
package com.belvovio.signature.options.qrcodesignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.utils.common.Public;

/**
 * Options for signing cells documents with QR Code.
 */
public class CellsQRCodeSignOptions extends QRCodeSignOptions {
    /**
     * These fields have no initializers, so a value stored through one of the overridden setters
     * while a superclass constructor runs is kept and is not reset afterwards.
     */
    private int locationMeasureType;
    private int sizeMeasureType;
    private int marginMeasureType;
    private int left;
    private int top;
    private Padding margin;

    @Override
    public int getLocationMeasureType() {
        return locationMeasureType;
    }

    @Override
    public void setLocationMeasureType(int value) {
        locationMeasureType = value;
    }

    @Override
    public int getSizeMeasureType() {
        return sizeMeasureType;
    }

    @Override
    public void setSizeMeasureType(int value) {
        sizeMeasureType = value;
    }

    @Override
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    public void setMarginMeasureType(int value) {
        marginMeasureType = value;
    }

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public void setLeft(int value) {
        left = value;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public void setTop(int value) {
        top = value;
    }

    @Override
    @Public
    public Padding getMargin() {
        return margin;
    }

    @Override
    @Public
    public void setMargin(Padding value) {
        margin = value;
    }

    private int documentPageNumber;
    private int rowNumber;
    private int columnNumber;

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
     * Number of excel sheet.
     */
    @Public
    public int getSheetNumber() {
        // The sheet number and the document page number share one field, so setting either one
        // changes what both getters return.
        return getDocumentPageNumber();
    }

    /**
     * Number of excel sheet.
     */
    @Public
    public void setSheetNumber(int value) {
        setDocumentPageNumber(value);
    }

    /**
     * Cell row number.
     */
    @Public
    public int getRowNumber() {
        return rowNumber;
    }

    /**
     * Cell row number.
     */
    @Public
    public void setRowNumber(int value) {
        rowNumber = value;
    }

    /**
     * Cell column number.
     */
    @Public
    public int getColumnNumber() {
        return columnNumber;
    }

    /**
     * Cell column number.
     */
    @Public
    public void setColumnNumber(int value) {
        columnNumber = value;
    }

    /**
     * Initializes a new instance of the CellsQRCodeSignOptions class.
     */
    @Public
    public CellsQRCodeSignOptions() {
        initialize();
    }

    /**
     * Initializes a new instance of the CellsQRCodeSignOptions class.
     *
     * @param text QR Code text
     */
    @Public
    public CellsQRCodeSignOptions(String text) {
        super(text);
        initialize();
    }

    /**
     * Only documentPageNumber is held in this class; the sign-all flag and the pages setup come
     * from the inherited getters.
     */
    @Override
    public n<Integer> getPagePositions(int pagesCount) {
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pagesCount);
    }

    /**
     * Initializes CellsQRCodeSignOptions fields.
     */
    void initialize() {
        // This runs after the superclass constructor, so these values replace any sheet, size or
        // margin defaults that the superclass set.
        setSheetNumber(1);
        setColumnNumber(0);
        setRowNumber(0);

        setHeight(0);
        setWidth(0);

        // The margin is given a non-null value here, which QRCodeSignOptions.toString relies on
        // when it calls getMargin().isSet().
        setMargin(new Padding());
    }
}
