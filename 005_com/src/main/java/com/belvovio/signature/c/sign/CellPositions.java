/*
 * Computes the row and column where a signature object is anchored, from the alignment, margin and
 * row or column settings of whichever cells signing options type is passed. Both methods take the
 * same path: read an alignment value, a fallback number and the far-side margin from the options.
 * They then use the number as given, take half of the collection's maximum row or column, or
 * subtract the margin from that maximum. Negative results are clamped to 0. The stamp, text
 * picture and text shape signers call both methods before adding their object.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.CellsBarcodeSignOptions;
import com.belvovio.signature.options.imagesignature.CellsSignImageOptions;
import com.belvovio.signature.options.qrcodesignature.CellsQRCodeSignOptions;
import com.belvovio.signature.options.stampsignature.CellsStampSignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;

/**
 * Contains methods for calculating row/column positions relative to cell horizontal/vertical alignment
 */
class CellPositions {
    
    /**
     * Returns row position
     * 
     * @param collection Collection to be signed
     * @param options Signing options
     */
    static int getRowPosition(fe collection, SignOptions options) {
        // All four locals start at 0, so null options, or an options type not checked below, reach
        // the default branch and give row 0.
        int rowPosition = 0;
        int verticalAlignment = 0;
        int rowNumber = 0;
        int bottomValue = 0;
        // get vertical alignment and row number value
        if (options != null) {
            // Each type check writes the same three locals, so if options matched more than one of
            // these types, the last matching block would decide.
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsSignTextOptions.class)) {
                CellsSignTextOptions textOptions = (CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignTextOptions.class);
                verticalAlignment = textOptions.getVerticalAlignment();
                // When the options are vertically aligned, the top margin replaces the explicit
                // row number; for example, top margin 3 with alignment 0 yields row 3.
                rowNumber = textOptions.isVerticallyAligned() ? textOptions.getMargin().getTop() :  textOptions.getRowNumber();
                bottomValue = textOptions.getMargin().getBottom();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsSignImageOptions.class)) {
                CellsSignImageOptions imageOptions = (CellsSignImageOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignImageOptions.class);
                verticalAlignment = imageOptions.getVerticalAlignment();
                rowNumber = imageOptions.isVerticallyAligned() ? imageOptions.getMargin().getTop() :  imageOptions.getRowNumber();
                bottomValue = imageOptions.getMargin().getBottom();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsBarcodeSignOptions.class)) {
                CellsBarcodeSignOptions barcodeOptions = (CellsBarcodeSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsBarcodeSignOptions.class);
                verticalAlignment = barcodeOptions.getVerticalAlignment();
                rowNumber = barcodeOptions.isVerticallyAligned() ? barcodeOptions.getMargin().getTop() :  barcodeOptions.getRowNumber();
                bottomValue = barcodeOptions.getMargin().getBottom();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsQRCodeSignOptions.class)) {
                CellsQRCodeSignOptions qrOptions = (CellsQRCodeSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsQRCodeSignOptions.class);
                verticalAlignment = qrOptions.getVerticalAlignment();
                rowNumber = qrOptions.isVerticallyAligned() ? qrOptions.getMargin().getTop() : qrOptions.getRowNumber();
                bottomValue = qrOptions.getMargin().getBottom();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsStampSignOptions.class)) {
                CellsStampSignOptions stampSignOptions = (CellsStampSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsStampSignOptions.class);
                verticalAlignment = stampSignOptions.getVerticalAlignment();
                rowNumber = stampSignOptions.isVerticallyAligned() ? stampSignOptions.getMargin().getTop() :  stampSignOptions.getRowNumber();
                bottomValue = stampSignOptions.getMargin().getBottom();
            }

        }
        // calculating row position
        switch (verticalAlignment) {
            
            // Any alignment other than 2 or 3, including the 0 left when no type matched, uses the
            // row number chosen above unchanged.
            default:
                rowPosition = rowNumber;
                break;
            
            case 2:
                // Integer division truncates, so a maximum row of 41 gives 20; the bottom margin
                // plays no part here.
                rowPosition = collection.dya().getMaxRow() / 2;
                break;
            
            case 3:
                // Counts back from the maximum row by the bottom margin: maximum 40 with margin 5
                // gives 35, while margin 50 gives -10, which the check below turns into 0.
                rowPosition = collection.dya().getMaxRow() - bottomValue;
                break;
            
        }

        // This clamp covers every branch, including a negative row number or top margin taken
        // straight from the options.
        if (rowPosition < 0) {
            return 0;
        }

        return rowPosition;
    }

    /**
     * Returns column position
     * 
     * @param collection Collection to be signed
     * @param options Signing options
     */
    static int getColumnPosition(fe collection, SignOptions options) {
        // Mirrors getRowPosition using left and right margins and the maximum column; null or
        // unmatched options give column 0.
        int columnPosition = 0;
        int horizontalAlignment = 0;
        int columnNumber = 0;
        int rightValue = 0;
        // get horizontal alignment and column number value
        if (options != null) {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsSignTextOptions.class)) {
                CellsSignTextOptions textOptions = (CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignTextOptions.class);
                horizontalAlignment = textOptions.getHorizontalAlignment();
                // When the options are horizontally aligned, the left margin replaces the explicit
                // column number.
                columnNumber = textOptions.isHorizontallyAligned() ? textOptions.getMargin().getLeft() : textOptions.getColumnNumber();
                rightValue = textOptions.getMargin().getRight();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsSignImageOptions.class)) {
                CellsSignImageOptions imageOptions = (CellsSignImageOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignImageOptions.class);
                horizontalAlignment = imageOptions.getHorizontalAlignment();
                columnNumber = imageOptions.isHorizontallyAligned() ? imageOptions.getMargin().getLeft() : imageOptions.getColumnNumber();
                rightValue = imageOptions.getMargin().getRight();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsBarcodeSignOptions.class)) {
                CellsBarcodeSignOptions barcodeOptions = (CellsBarcodeSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsBarcodeSignOptions.class);
                horizontalAlignment = barcodeOptions.getHorizontalAlignment();
                columnNumber = barcodeOptions.isHorizontallyAligned() ? barcodeOptions.getMargin().getLeft() : barcodeOptions.getColumnNumber();
                rightValue = barcodeOptions.getMargin().getRight();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsQRCodeSignOptions.class)) {
                CellsQRCodeSignOptions qrOptions = (CellsQRCodeSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsQRCodeSignOptions.class);
                horizontalAlignment = qrOptions.getHorizontalAlignment();
                columnNumber = qrOptions.isHorizontallyAligned() ? qrOptions.getMargin().getLeft() : qrOptions.getColumnNumber();
                rightValue = qrOptions.getMargin().getRight();
            }

            if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsStampSignOptions.class)) {
                CellsStampSignOptions stampSignOptions = (CellsStampSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsStampSignOptions.class);
                horizontalAlignment = stampSignOptions.getHorizontalAlignment();
                columnNumber = stampSignOptions.isHorizontallyAligned() ? stampSignOptions.getMargin().getLeft() : stampSignOptions.getColumnNumber();
                rightValue = stampSignOptions.getMargin().getRight();
            }

        }
        // calculating column position
        switch (horizontalAlignment) {
            
            default:
                columnPosition = columnNumber ;
                break;
            
            case 2:
                // A maximum column of 9 gives 4 after integer division.
                columnPosition = collection.dya().getMaxColumn() / 2;
                // Returns 0 early; the final check after the switch gives the same result for
                // negative values.
                if (columnPosition < 0) {
                    return 0;
                }

                break;
            
            case 3:
                // A maximum column of 20 with right margin 3 gives 17; a margin larger than the
                // maximum returns 0.
                columnPosition = collection.dya().getMaxColumn() - rightValue;
                if (columnPosition < 0) {
                    return 0;
                }

                break;
            
        }

        if (columnPosition < 0) {
            return 0;
        }

        return columnPosition;
    }

}
