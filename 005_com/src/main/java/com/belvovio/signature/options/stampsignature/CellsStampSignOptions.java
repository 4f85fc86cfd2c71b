package com.belvovio.signature.options.stampsignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.compat.runtime.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.utils.common.Public;

/**
 * Contains options to set up stamp position and size on document's cells
 */
public class CellsStampSignOptions extends StampSignOptions
{
    /**
     * This class stores its own value behind the overridden getter and setter, so the value read
     * back is always the one set through this class.
     */
    private int locationMeasureType;
    /**
     * Gets LocationMeasureType
     *
     * @return The locationMeasureType
     **/
    @Override
    public int getLocationMeasureType() {
        return this.locationMeasureType;
    }

    /**
     * Sets LocationMeasureType
     *
     * @param locationMeasureType The LocationMeasureType
     **/
    @Override
    public void setLocationMeasureType(int locationMeasureType) {
        this.locationMeasureType = locationMeasureType;
    }


    private int sizeMeasureType;
    /**
     * Gets SizeMeasureType
     *
     * @return The sizeMeasureType
     **/
    @Override
    public int getSizeMeasureType() {
        return this.sizeMeasureType;
    }

    /**
     * Sets SizeMeasureType
     *
     * @param sizeMeasureType The SizeMeasureType
     **/
    @Override
    public void setSizeMeasureType(int sizeMeasureType) {
        this.sizeMeasureType = sizeMeasureType;
    }

    private int marginMeasureType;
    /**
     * Gets MarginMeasureType
     *
     * @return The marginMeasureType
     **/
    @Override
    public int getMarginMeasureType() {
        return this.marginMeasureType;
    }

    /**
     * Sets MarginMeasureType
     *
     * @param marginMeasureType The marginMeasureType
     **/
    @Override
    public void setMarginMeasureType(int marginMeasureType) {
        this.marginMeasureType = marginMeasureType;
    }

    private int left;
    /**
     * Gets Left
     *
     * @return The left
     **/
    @Override
    public int getLeft() {
        return this.left;
    }

    /**
     * Sets Left
     *
     * @param left The Left
     **/
    @Override
    public void setLeft(int left) {
        this.left = left;
    }

    private int top;
    /**
     * Gets Top
     *
     * @return The top
     **/
    @Override
    public int getTop() {
        return this.top;
    }

    /**
     * Sets Top
     *
     * @param top The Top
     **/
    @Override
    public void setTop(int top) {
        this.top = top;
    }

    private Padding margin;
    /**
     * Gets Margin
     *
     * @return The margin
     **/
    @Override
    @Public
    public Padding getMargin() {
        return this.margin;
    }

    /**
     * Sets Margin padding.
     *
     * @param margin The Margin
     **/
    @Override
    @Public
    public void setMargin(Padding margin) {
        this.margin = margin;
    }

    private int documentPageNumber;
    /**
     * Gets DocumentPageNumber
     *
     * @return The documentPageNumber
     **/
    @Override
    @Public
    public int getDocumentPageNumber() {
        return this.documentPageNumber;
    }

    /**
     * Sets DocumentPageNumber of Document's page no.
     *
     * @param documentPageNumber The DocumentPageNumber of Document's page that going to be signed
     **/
    @Override
    @Public
    public void setDocumentPageNumber(int documentPageNumber) {
        this.documentPageNumber = documentPageNumber;
    }

    /**
     * Gets Sheet of Workbook's page no.
     * This method wraps-over @DocumentPageNumber property
     *
     * @return The sheet
     **/
    @Public
    public int getSheetNumber()
    {
        // Sheet number and document page number are one stored value, so setting either one
        // changes both.
        return getDocumentPageNumber();
    }

    /**
     * Sets Sheet of Workbook's page no
     * This method wraps-over @DocumentPageNumber property
     *
     * @param sheetNumber The Sheet
     **/
    @Public
    public void setSheetNumber(int sheetNumber)
    {
        setDocumentPageNumber(sheetNumber);
    }
    
    
    /**
     * Row and column numbers are not used by getPagePositions. Both default to 0, while the sheet
     * number defaults to 1.
     */
    private int rowNumber;
    /**
     * Gets RowNumber
     *
     * @return The rowNumber
     **/
    @Public
    public int getRowNumber() {
        return this.rowNumber;
    }

    /**
     * Sets RowNumber of Row number
     *
     * @param rowNumber The RowNumber
     **/
    @Public
    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }


    private int columnNumber;
    /**
     * Gets ColumnNumber
     *
     * @return The columnNumber
     **/
    @Public
    public int getColumnNumber() {
        return this.columnNumber;
    }

    /**
     * Sets ColumnNumber of column number
     *
     * @param columnNumber The ColumnNumber
     **/
    @Public
    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    /**
     * Initializes a new instance of the CellsStampSignOptions class
     */
    @Public
    public CellsStampSignOptions()
    {
        // The StampSignOptions constructor runs first. These defaults are applied after it and
        // replace any value it set for the same properties.
        applyDefaults();
    }

    /**
     * Gets page positions to sign.
     *
     * @param pageCount Total number of pages
     * @return Positions(indexes) of the pages to be signed.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int pageCount)
    {
        // The sheet number is passed as the document page number. The sign-all flag and pages
        // setup come from the inherited accessors, because this class does not override them.
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pageCount);
    }

    /**
     * Sets default values.
     */
    private void applyDefaults() {
        setSheetNumber(1);
        setColumnNumber(0);
        setRowNumber(0);
        // A fresh Padding keeps getMargin non-null after construction. StampSignOptions.toString
        // calls getMargin().isSet() without a null check.
        setMargin(new Padding());
    }
}
