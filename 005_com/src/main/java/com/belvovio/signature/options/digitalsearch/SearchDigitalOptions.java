package com.belvovio.signature.options.digitalsearch;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.api.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.options.SearchOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Base class for digital options
 */
public class SearchDigitalOptions extends SearchOptions
{
	/**
	 * An Integer, so a caller can set null.
	 */
	private Integer pageNumber;

	/**
	 * Gets or sets the page number in document where the signature should be searched.
	 * @return an instance of {@link Integer}.
	 */
	@Public
	@Override
	public Integer getDocumentPageNumber() {
		return pageNumber;
	}
	@Public
	@Override
	public void setDocumentPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	@Public
	public SearchDigitalOptions()
	{
		super();
		// Search defaults to the first page.
		this.setDocumentPageNumber(1);
		this.setSignatureType(6);
	}

	/**
	 * Return all pages that has to be processed
	 *
	 * @param pageCount Document pages count.
	 * @return an instance of {@link ArrayList2} of pages to process.
	 */
	@Override
	protected ArrayList2<Integer> getSearchPages(int pageCount)
	{
		// Unlike the barcode verification base, there is no fallback to all pages here. A null
		// page number is passed straight to the selector.
		return PageSelector.selectPages(this.getSearchAllPages(), this.getPagesSetup(), this.getDocumentPageNumber(), pageCount);
	}
}
