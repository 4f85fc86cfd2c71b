package com.belvovio.signature.options.barcodesignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.vendor.lib.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * The options entry that specifies the options used to insert a bar code of any type to a cells document (worksheet).
 */
public class CellsBarcodeSignOptions extends BarcodeSignOptions {
	/**
	 * These fields override the inherited storage, so a sheet keeps its own measure types,
	 * position, margin and page number.
	 */
	private int locationMeasureType;
	private int sizeMeasureType;
	private int marginMeasureType;
	
	private int left;
	private int top;
	
	private Padding margin;
	private int documentPageNumber;
	private int rowNumber;
	private int columnNumber;	
	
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

    /**
     * Gets/sets the margins from the signed sheet cell.
     */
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
    /**
     * Gets/sets the document page number (sheet number for Excel, one-page for Word, slide number for PowerPoint) to sign, starting from 1. 
     */ 
    @Override
    @Public
    public int getDocumentPageNumber() {
        return documentPageNumber;
    }
    @Override
    @Public
    public void setDocumentPageNumber(int value) {
        documentPageNumber = (int)value;
    }
    /**
     * Gets/sets the sheet number to sign.
     */ 
    @Public
    public int getSheetNumber() {
    	// The sheet number is an alias for the document page number, and both read and write the
    	// same field.
    	return getDocumentPageNumber();
    }
    @Public
    public void setSheetNumber(int value) {
    	setDocumentPageNumber(value);
    }
	
    /**
     * Gets/sets the row number to place a bar code.
     */ 
	@Public
	public int getRowNumber() {
		return rowNumber;
	}
	@Public
	public void setRowNumber(int value) {
		rowNumber = (int)value;
	}
    /**
     * Gets/sets the column number to place a bar code.
     */ 
	@Public
	public int getColumnNumber() {
		return columnNumber;
	}
	@Public
	public void setColumnNumber(int value) {
		columnNumber = (int)value;
	}
	
	/**
	 *  Initializes a new instance of the {@link CellsBarcodeSignOptions} class. 
	 */	
	@Public
	public CellsBarcodeSignOptions() {
		// After the barcode defaults come the sheet defaults: sheet 1, row and column 0, zero
		// width and height, and a new Padding so that getMargin is non-null.
		super();
		initialize();
	}
	
	@Public
	public CellsBarcodeSignOptions(String text) {
		super(text);
		initialize();
	}
	
	@Override
	public ArrayList2<Integer> getPagePositions(int pageCount) {
		// The pages setup and the sign-all flag are not stored in this class and come from the
		// inherited accessors. Only the page number is held here.
		boolean signAllPages = getSignAllPages();
		PagesSetup pagesSetup = getPagesSetup();
		int documentPageNumber = getDocumentPageNumber();
		return PageSelector.selectPages(signAllPages,pagesSetup,documentPageNumber,pageCount);
	}
	
	void initialize(){
		setSheetNumber(1);
		setColumnNumber(0);
		setRowNumber(0);
		setHeight(0);
		setWidth(0);
		setMargin(new Padding());
	}
}
