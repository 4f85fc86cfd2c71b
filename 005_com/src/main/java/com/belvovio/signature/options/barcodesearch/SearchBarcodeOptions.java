package com.belvovio.signature.options.barcodesearch;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.vendor.lib.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * The base class for the options entry that allows the signature instance to find and return information about existing bar codes in a document. 
 */
public abstract class SearchBarcodeOptions extends SearchOptions {
	private BarcodeType encodeType;
	private String text;
	private int matchType;

	/**
	 *  Gets the barcode type.
	 */	
	@Public
	public BarcodeType getEncodeType() {
		return encodeType;
	}
	@Public
	public void setEncodeType(BarcodeType value) {
		encodeType = value;
	}
	/**
	 *  Gets the barcode text.
	 */	
	@Public
	public String getText() {
		return text;
	}
	@Public
	public void setText(String value) {
		text = value;
	}
	/**
	 *  Gets the match matchType - full text or part of the text.
	 */	
	@Public
	public int getMatchType() {
		return matchType;
	}
	@Public
	public void setMatchType(int value) {
		matchType = (int)value;
	}
	
	/**
	 *  Initializes a new instance of the {@link SearchBarcodeOptions} class. 
	 */	
	@Public
	public SearchBarcodeOptions() {
		// Every constructor applies the same defaults first. The typed constructors then overwrite
		// the encode type and the text.
		applyDefaults();
	}
	
	@Public
	public SearchBarcodeOptions(BarcodeType type) {
		applyDefaults();
		setEncodeType(type);
	}

	@Public
	public SearchBarcodeOptions(BarcodeType type,String text) {
		applyDefaults();
		setEncodeType(type);
		setText(text);
	}
	
	/**
	 * Defaults are page 1, signature type 3, empty text, no encode type (null) and match type 0.
	 */
	private void applyDefaults(){
		setDocumentPageNumber(1);
	    setSignatureType(3);
	    setText(Strings.Empty);
	    setEncodeType(null);
	    setMatchType(0);
	}
	
	/**
	 *  Provides links to (indexes of) pages that have to be checked for barcode presence. 
	 * 
	 *  @param pageCount The number of pages in the document.
	 *  @return Returns set of links to (indexes of) pages that have to be checked. 
	 */
	@Override
	@Public
	public ArrayList2<Integer> getSearchPages(int pageCount) {
		// Delegates the choice of pages to PageSelector. The result depends on the search-all
		// flag, the page setup, the single page number and the document's page count.
		int documentPageNumber = getDocumentPageNumber();
		PagesSetup pagesSetup = getPagesSetup();
		boolean searchAllPages = getSearchAllPages();
		return PageSelector.selectPages(searchAllPages, pagesSetup, documentPageNumber, pageCount);
	}
}
