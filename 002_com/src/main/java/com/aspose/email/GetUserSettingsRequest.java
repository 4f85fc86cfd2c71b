/*
 * Builds and parses a user-settings Autodiscover request. Callers set the SMTP address and
 * setting-name lists. validate requires both lists to be non-null and non-empty and every address
 * to be non-empty, and writeBody serializes them under nested request elements. getResponse sends
 * the request and, when the error code is zero, stamps each response item with the address at the
 * same index. When a partner token is required, the constructor checks the endpoint URI, a random
 * key is written into the request, and partner and secondary tokens are read from the reply.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.ContentDisposition;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.collections.generic.List;

class GetUserSettingsRequest extends AutodiscoverRequest {
	private List<String> smtpAddresses;
	private List<Integer> settingNames;
	private String partnerToken;
	private String secondaryToken;
	private static final String responseElementName = StringHelper.join(new String[] {});
	private final boolean partnerTokenRequired;

	GetUserSettingsRequest(AutodiscoverService service, ContentDisposition endpoint) {
		// Delegates with partnerTokenRequired false, which skips the endpoint check and all token
		// handling.
		this(service, endpoint, false);
	}

	GetUserSettingsRequest(AutodiscoverService service, ContentDisposition endpoint, boolean partnerTokenRequired) {
		super(service, endpoint);
		this.partnerTokenRequired = partnerTokenRequired;
		// The URI check runs only when a partner token is required. The constructor throws, so no
		// instance exists for a rejected endpoint.
		if ((partnerTokenRequired) && (!StringHelper.isEqual(endpoint.getUri(),
				StringDecoder.decode(new byte[] {}), (short) 5))) {
			throw new AutodiscoverException("Https is required when partner token is expected.");
		}
	}

	@Override
	void validate() {
		// Base validation runs first. The null checks come before the size checks, so size() is
		// never called on a null list.
		super.validate();
		MailValueHelper.checkArgumentNotNull(getSmtpAddresses(),
				StringDecoder.decode(new byte[] {}));
		MailValueHelper.checkArgumentNotNull(getSettingNames(),
				StringDecoder.decode(new byte[] {}));
		// Setting names are checked before addresses, so when both lists are empty the
		// setting-names message is the one reported.
		if (getSettingNames().size() == 0) {
			throw new AutodiscoverException("At least one setting must be requested.");
		}
		if (getSmtpAddresses().size() == 0) {
			throw new AutodiscoverException("At least one SMTP address must be requested.");
		}
		for (String smtpAddress : getSmtpAddresses()) {
			if (StringHelper.isNullOrEmpty(smtpAddress)) {
				throw new AutodiscoverException("A valid SMTP address must be specified.");
			}
		}
	}

	final GetUserSettingsResponseCollection getResponse() {
		AutodiscoverResponse baseresponse = sendRequest();
		GetUserSettingsResponseCollection response = (GetUserSettingsResponseCollection) baseresponse;
		// Addresses are applied only on error code 0. The i-th response item is assumed to belong
		// to the i-th requested address, and a response with more items than addresses fails on
		// the lookup.
		if (response.getErrorCode() == 0) {
			applySmtpAddresses(response);
		}
		return response;
	}

	private void applySmtpAddresses(GetUserSettingsResponseCollection response) {
		for (int i = 0; i < response.getCount(); i++) {
			response.get_Item(i).setSmtpAddress((String) getSmtpAddresses().get_Item(i));
		}
	}

	@Override
	String getCollectionElementName() {
		return TagConstants.RESPONSE_ELEMENT;
	}

	@Override
	String getItemElementName() {
		return TagConstants.ITEM_ELEMENT;
	}

	@Override
	String getResponseElementName() {
		return responseElementName;
	}

	@Override
	AutodiscoverResponse createResponse() {
		return new GetUserSettingsResponseCollection();
	}

	@Override
	void writeRootElement(XmlElementWriter response) {
		response.writeNamespace(
				StringDecoder.decode(new byte[] {}), "",
				(Object) MailValueHelper.NAME_S);

	}

	@Override
	void writePartnerToken(XmlElementWriter writer) {
		if (this.partnerTokenRequired) {
			// The key is freshly generated, encoded and written only when a partner token is
			// required.
			writer.writeElement(10, TagConstants.REQUEST_KEY,
					BinaryEncoder.encode(AutodiscoverServiceBase.getRandomKey()));
		}
	}

	@Override
	void writeBody(XmlElementWriter writer) {
		// Writes a request element holding an address list and a setting-name list, closing each
		// with writeEndElement in reverse order of opening.
		writer.writeStartElement(10, TagConstants.REQUEST);

		writer.writeStartElement(10, TagConstants.ADDRESSES);
		for (String smtpAddress : getSmtpAddresses()) {
			writer.writeStartElement(10, TagConstants.ADDRESS);
			// An empty address yields an empty address element, though validate normally rejects
			// such addresses first.
			if (!StringHelper.isNullOrEmpty(smtpAddress)) {
				writer.writeElement(10, TagConstants.ADDRESS_TEXT, smtpAddress);
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();

		writer.writeStartElement(10, TagConstants.SETTING_NAMES);
		for (int settingName : getSettingNames()) {
			// Each integer setting is written as the name of the matching UserSettingName
			// constant.
			writer.writeElement(10, TagConstants.SETTING_NAME,
					com.aspose.email.system.Enum.getName(UserSettingName.class, settingName));
		}
		writer.writeEndElement();

		writer.writeEndElement();
	}

	@Override
	void readElements(XmlElementReader reader) {
		// Base elements are read first; partner and secondary token elements are examined only
		// when a partner token is required.
		super.readElements(reader);

		if (this.partnerTokenRequired) {
			if (reader.isStartElementOfType(10, TagConstants.PARTNER_TOKEN_ELEMENT)) {
				setPartnerToken(reader.getStartElementName());
			}
			if (reader.isStartElementOfType(10, TagConstants.SECONDARY_TOKEN_ELEMENT)) {
				setSecondaryToken(reader.getStartElementName());
			}
		}
	}

	final List<String> getSmtpAddresses() {
		return this.smtpAddresses;
	}

	/**
	 * The list is stored by reference, so later changes by the caller are seen by validate and
	 * writeBody.
	 */
	final void setSmtpAddresses(List<String> value) {
		this.smtpAddresses = value;
	}

	final List<Integer> getSettingNames() {
		return this.settingNames;
	}

	final void setSettingNames(List<Integer> value) {
		this.settingNames = value;
	}

	private void setPartnerToken(String value) {
		this.partnerToken = value;
	}

	private void setSecondaryToken(String value) {
		this.secondaryToken = value;
	}
}
