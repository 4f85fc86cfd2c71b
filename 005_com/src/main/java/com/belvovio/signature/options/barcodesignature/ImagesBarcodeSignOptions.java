package com.belvovio.signature.options.barcodesignature;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.vendor.lib.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * The options entry that specifies the options used to insert a bar code of any type to any supported document.
 */
public class ImagesBarcodeSignOptions extends BarcodeSignOptions {
	/**
	 * Page selection state is held here and overrides the inherited accessors, so the defaults
	 * from initialize apply to this class.
	 */
	private int documentPageNumber;
	private PagesSetup pagesSetup;
	private boolean signAllPages;
    
    /**
     * Gets/sets the document page number (sheet number for Excel, one-page for Word, slide number for PowerPoint) to sign
     */ 
	@Public
    @Override
    public int getDocumentPageNumber() {
        return documentPageNumber;
    }
	@Public
    @Override
    public void setDocumentPageNumber(int value) {
        documentPageNumber = (int)value;
    }
    
	@Public
    @Override
    public PagesSetup getPagesSetup() {
        return pagesSetup;
    }
	@Public
    @Override
    public void setPagesSetup(PagesSetup value) {
        pagesSetup = value;
    }
    
	@Public
    @Override
    public boolean getSignAllPages() {
        return signAllPages;
    }
	@Public
    @Override
    public void setSignAllPages(boolean value) {
        signAllPages = (boolean)value;
    }
    
	/**
	 *  Initializes a new instance of the {@link ImagesBarcodeSignOptions} class. 
	 */	
	@Public
	public ImagesBarcodeSignOptions() {
		super();
        initialize();
	}
	
	@Public
	public ImagesBarcodeSignOptions(String text) {
		super(text);
		initialize();
	}
	
	/**
	 * Defaults are page 1, a new PagesSetup so that getPagesSetup is non-null after construction,
	 * and sign-all turned off.
	 */
	private void initialize(){
		setDocumentPageNumber(1);
        setPagesSetup(new PagesSetup());
		setSignAllPages(false);	
	}
	
	@Override
	public ArrayList2<Integer> getPagePositions(int pageCount) {
		boolean signAllPages = getSignAllPages();
		PagesSetup pagesSetup = getPagesSetup();
		int documentPageNumber = getDocumentPageNumber();
		return PageSelector.selectPages(signAllPages,pagesSetup,documentPageNumber,pageCount);
	}
}
