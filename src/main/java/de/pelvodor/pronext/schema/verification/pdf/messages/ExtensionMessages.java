/*
 * Gives typed names to the entries of the messages/ExtensionMessages resource bundle, one constant
 * per key. Callers choose a constant and call render with the values its text needs;
 * getPropertyName returns the bare key.
 */
package de.pelvodor.pronext.schema.verification.pdf.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public enum ExtensionMessages {

	ADMISSION("admission"),
	ADMISSION_AUTHORITY("admission.authority"),
	ADMISSION_PROFESSION_ITEM("admission.profession.item"),
	
	AIA("aia"),
	AIA_CAISSUERS("aia.caissuers"),
	AIA_OCSP("aia.ocsp"),
	
	SUBJECT_ALTERNATIVE_NAME("subject.alternative.name"),
	
	ICCSN("iccsn"),
	
	CERTIFICATE_POLICIES("certificate.policies"),
	CERTIFICATE_POLICIES_POLICY("certificate.policies.policy"),
	
	KEY_USAGE("key.usage"),
	KEY_USAGE_DIGITAL_SIGNATURE("key.usage.digital.signature"),
	KEY_USAGE_NON_REPUDIATION("key.usage.non.repudiation"),
	KEY_USAGE_KEY_ENCIPHERMENT("key.usage.key.encipherment"),
	KEY_USAGE_DATA_ENCIPHERMENT("key.usage.data.encipherment"),
	KEY_USAGE_KEY_AGREEMENT("key.usage.key.agreement"),
	KEY_USAGE_KEY_CERT_SIGN("key.usage.key.cert.sign"),
	KEY_USAGE_CRL_SIGN("key.usage.crl.sign"),
	KEY_USAGE_ENCIPHER_ONLY("key.usage.encipher.only"),
	KEY_USAGE_DECIPHER_ONLY("key.usage.decipher.only"),
	
	QCS("qcs"),
	QCS_TYPE_ESIGN("qcs.type.esign"),
	QCS_TYPE_ESEAL("qcs.type.eseal"),
	QCS_TYPE_WEB("qcs.type.web"),
	
	/**
	 * These keys join words with hyphens, not dots, and must match the bundle spelling exactly.
	 */
	BASIC_CONSTRAINTS("basic-constraints"),
	BASIC_CONSTRAINTS_CA("basic-constraints.ca"),
	BASIC_CONSTRAINTS_EE("basic-constraints.ee"),
	BASIC_CONSTRAINTS_PATH_LENGTH("basic-constraints.path-length"),
	BASIC_CONSTRAINTS_PATH_LENGTH_UNLIMITED("basic-constraints.path-length.unlimited"),
	
	CDP("cdp"),
	
	
	RESTRICTION("restriction");
	
	
	private String propertyName;
	/**
	 * Loaded once, for the JVM default locale, during class initialisation; a missing bundle fails
	 * the whole enum's initialisation.
	 */
	private static final ResourceBundle _BUNDLE = ResourceBundle.getBundle("messages/ExtensionMessages");
	
	private ExtensionMessages(String propertyName) {
		this.propertyName = propertyName;
	}
	
	public String getPropertyName() {
		return this.propertyName;
	}
	
	public String render(Object... parameters) {
		// A key absent from the bundle throws MissingResourceException; with stored text "Path
		// length {0}", render(3) yields "Path length 3".
		return MessageFormat.format(_BUNDLE.getString(this.propertyName), parameters);
	}
}
