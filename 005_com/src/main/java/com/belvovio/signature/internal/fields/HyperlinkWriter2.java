/*
 * Keeps at most one hyperlink open and brackets output with the subclass's beginLink and endLink.
 * A non-null currentUrl marks the open state: openLink sets it once allowLink approves, and
 * closeLink clears it. reopenLink and closeIfOpen emit a begin or an end without changing that
 * state, so one link can be split around other content and resumed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

abstract class HyperlinkWriter2
{
	private String currentUrl;
	private String currentTarget;
	private boolean currentOpenInNew;

	protected abstract void beginLink(String url, String target, boolean openInNew) throws Exception;

	protected abstract void endLink() throws Exception;

	protected abstract boolean allowLink(String url, boolean experimental) throws Exception;

	protected abstract String resolveUrl(String externalUrl);

	/**
	 * Returns false with no side effects when a link is already open, the url is null or empty, or
	 * allowLink refuses it.
	 */
	final boolean openLink(String url, String target, boolean experimental, boolean openInNewTab) throws Exception
	{
		boolean shouldOpen = !this.isOpen() && StringHelper2.isNotNullOrEmpty(url);
		if (!shouldOpen)
			return false;

		if (!this.allowLink(url, experimental))
			return false;

		this.currentUrl = this.normalizeUrl(url);
		// An empty target leaves currentTarget at its previous value, which closeLink resets to
		// null.
		if (StringHelper2.isNotNullOrEmpty(target))
		{
			this.currentTarget = this.normalizeUrl(target);
		}

		this.currentOpenInNew = openInNewTab;
		this.beginLink(this.currentUrl, this.currentTarget, this.currentOpenInNew);
		return true;
	}

	final void reopenLink() throws Exception
	{
		if (this.isOpen())
		{
			this.beginLink(this.currentUrl, this.currentTarget, this.currentOpenInNew);
		}
	}

	final void closeIfOpen() throws Exception
	{
		if (this.isOpen())
		{
			this.endLink();
		}
	}

	final void closeLink() throws Exception
	{
		if (!this.isOpen())
			return;

		this.endLink();
		this.currentUrl = null;
		this.currentTarget = null;
	}

	/**
	 * The url passes through the subclass's resolveUrl before UriUtils.normalize.
	 */
	private String normalizeUrl(String url)
	{
		return UriUtils.normalize(this.resolveUrl(url));
	}

	private boolean isOpen()
	{
		return this.currentUrl != null;
	}
}
