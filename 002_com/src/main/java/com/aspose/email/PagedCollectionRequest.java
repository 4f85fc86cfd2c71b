/*
 * Collection request that follows server paging: it fetches the first URL, lets the subclass parse
 * each page, and keeps following the next link until there is none. Each parsed page passed to
 * setResult is appended to the accumulated result instead of replacing it.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.system.collections.generic.List;

abstract class PagedCollectionRequest<T> extends GraphRequest<T> {

	protected PagedCollectionRequest(IGraphClient client) {
		this(client, null);
	}
	
	protected PagedCollectionRequest(IGraphClient client, ODataQueryBuilder query) {
		super(client, query);
	}

	/**
	 * Reads the next link URL from the response and returns it. Returns null if
	 * there is no next link.
	 */
	protected String readNextLink(PropertyBag pb) {
		// hasValue is checked rather than containsKey, so a key holding no value also ends paging.
		if (pb.hasValue(zbnx.a(new byte[]{})))
			return pb.getString(zbnx.a(new byte[]{}));
		else
			return null;
	}
	
	/**
	 * Only List results can be merged: newData is appended in place and the same currentResult is
	 * returned. Any other type throws AsposeArgumentException.
	 */
	protected T mergeResults(T currentResult, T newData) {
		if (currentResult instanceof List) {
			((List) currentResult).addRange((List) newData);
			
			return currentResult;
		} else {
			throw new AsposeArgumentException(zbnx.a(new byte[]{}));
		}
	}
	
	/**
	 * The first page becomes the result, and later pages are merged into it, so the result type
	 * must be a List once there is more than one page.
	 */
	@Override
	protected void setResult(T value) {
		// Should add - not overwrite
		if (result == null) {
			result = value;
		} else {
			mergeResults(result, value);
		}
	}
	
	/**
	 * maxRetries is not consulted here; the loop stops only when readNextLink returns null, and
	 * any exception from sendRequest or parsing ends it.
	 */
	@Override
	protected T attemptRequest(int maxRetries) {
	
		String url = buildUrl();
		
		while (url != null) {
			String response = sendRequest(url);
			PropertyBag pb = new PropertyBag(response);
			parsePage(pb);
			url = readNextLink(pb);
		}
		return getResult();
	}
	
	protected abstract void parsePage(PropertyBag pb);
}
