/*
 * Base for search settings: a page number defaulting to 1, a PagesSetup defaulting to an empty
 * one, an all-pages flag, and the signature type and config that SearchOptionsCollection reads to
 * index and configure options. Subclasses override getSearchPages and release, whose base versions
 * return null and do nothing.
 */
package com.belvovio.signature.options;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * Base search options class.
 */
public abstract class SearchOptions
{
	private Integer documentPageNumber;
    private PagesSetup pagesSetup;
	private boolean searchAllPages;

	
	@Public
	public Integer getDocumentPageNumber()
	{
		return this.documentPageNumber;
	}
	
	@Public
	public void setDocumentPageNumber(Integer value)
	{
		this.documentPageNumber = value;
	}
	
	@Public
    public PagesSetup getPagesSetup()
	{
		return this.pagesSetup;
	}
	
	@Public
    public void setPagesSetup(PagesSetup value)
	{
		this.pagesSetup = value;
	}
	
	@Public
	public boolean getSearchAllPages()
	{
		return this.searchAllPages;
	}
	
	@Public
	public void setSearchAllPages(boolean value)
	{
		this.searchAllPages = value;
	}	
	
    @Public
    public SearchOptions()
	{
		// The page number must stay non-null while the options sit in a collection, because
		// rebuildIndexes unboxes it to track the highest page.
		setDocumentPageNumber(1);
        setPagesSetup(new PagesSetup());
	}

    /**
     * Defaults to 0; SearchOptionsCollection groups options into lists by this value.
     */
    private int signatureType;

    int getSignatureType(){
        return this.signatureType;
    }

    public void setSignatureType(int signatureType){
        this.signatureType = signatureType;
    }

    private SignatureConfig signatureConfig;
    SignatureConfig getSignatureConfig(){

        return this.signatureConfig;
    }
    void setSignatureConfig(SignatureConfig config){

        this.signatureConfig = config;
    }
    void release(){

    }

    /**
     * getSearchPagesCount calls size on the result, so a subclass counted there has to return a
     * list.
     */
    protected ArrayList2<Integer> getSearchPages(int signatureType){
        return null;
    }

    @Override
    @Public
    public String toString() {
        return Strings.format("Page-{0}", TypeConverter.boxing(this.getDocumentPageNumber()));
    }
}
