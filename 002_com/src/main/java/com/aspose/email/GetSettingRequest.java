/*
 * Reads one setting from the response. readResponse passes one-element arrays as out-parameters to
 * ResponseReader and keeps the setting slot in settingValue, which getValue returns. Before any
 * response has been read, getValue returns null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.io.StreamReader;

class GetSettingRequest extends ApiRequest {
	private String settingValue;

	public GetSettingRequest(IBaseGmailClient client, String setting) {
		super(client);
		this.requestPath = StringHelper.join(new String[] {});
		this.httpMethod = StringDecoder.decode(new byte[] {});
	}

	@Override
	protected void readResponse(StreamReader reader, TextBuilder content) {
		String[] valueHolder = new String[] { null };
		String[] settingHolder = new String[] { this.settingValue };
		new ResponseReader().readTagged(reader, valueHolder, settingHolder);
		String value = valueHolder[0];
		this.settingValue = settingHolder[0];
	}

	public final String getValue() {
		return this.settingValue;
	}
}
