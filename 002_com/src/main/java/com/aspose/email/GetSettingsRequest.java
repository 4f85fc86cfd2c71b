/*
 * Collects every setting across result pages into one dictionary. addQueryParams requests pageSize
 * entries per page and sends the page token once one is held. readResponse merges each page's
 * entries and calls fetchNextPage whenever the reader leaves a non-null page token.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.web.QueryParameters;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

class GetSettingsRequest extends ApiRequest {
	private final Dictionary<String, String> settings = new Dictionary<String, String>();
	private String pageToken;
	private String nextPageToken;

	/**
	 * Upper bound of entries requested per page, sent as a query parameter on every request.
	 */
	private final int pageSize = 10000;

	public GetSettingsRequest(IBaseGmailClient client) {
		super(client);

		this.requestPath = StringDecoder.decode(new byte[] {});
		this.httpMethod = StringDecoder.decode(new byte[] {});
	}

	@Override
	protected void addQueryParams(QueryParameters query) {
		query.addParam(StringDecoder.decode(new byte[] {}), IntFormatter.formatInt(pageSize));
		if (this.pageToken != null) {
			query.addParam(StringDecoder.decode(new byte[] {}), this.pageToken);
		}
	}

	@Override
	protected void readResponse(StreamReader reader, TextBuilder content) {
		// One-element arrays serve as out-parameters; if the reader leaves settings[0] null, the
		// loop below throws NullPointerException.
		Dictionary<String, String>[] settings = new Dictionary[1];
		String[] pageToken = new String[] { this.pageToken };
		String[] nextPageToken = new String[] { this.nextPageToken };
		new ResponseReader().readDictionary(reader, settings, pageToken, nextPageToken);
		this.pageToken = pageToken[0];
		this.nextPageToken = nextPageToken[0];
		for (KeyValuePair<String, String> setting : settings[0]) {
			this.settings.addItem(setting.getKey(), setting.getValue());
		}
		// Paging stops as soon as the reader leaves the page token null; otherwise the next page
		// is fetched and merged into the same dictionary.
		if (this.pageToken != null) {
			fetchNextPage();
		}
	}

	public final Dictionary<String, String> getSettings() {
		return this.settings;
	}
}
