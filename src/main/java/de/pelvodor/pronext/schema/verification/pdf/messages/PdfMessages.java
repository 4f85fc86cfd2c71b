/*
 * Gives typed names to the entries of the messages/PdfMessages resource bundle, one constant per
 * key, grouped by the part of the report they label. The bundle is loaded once when the enum
 * initialises. render looks up the constant's key and lets MessageFormat substitute the caller's
 * arguments, while getPropertyName returns the key without a lookup. Each constant and its bundle
 * line must be kept in step by hand, since nothing here checks that a key exists until render
 * runs.
 */
package de.pelvodor.pronext.schema.verification.pdf.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public enum PdfMessages {
	
	FOOTER_SLOGAN("footer.slogan"),
	FOOTER_ADDRESS("footer.address"),
	FOOTER_CONTACT("footer.contact"),
	
	PROVEN_WITH("proven.with"),
	REFERENCE_TIME("reference.time"),
	ERROR_MESSAGE("error.message"),
	SUMMARY("summary"),
	RESULT_SUMMARY("result.summary"),
	
	/**
	 * One heading key for each kind of report; the choice of constant decides which heading text
	 * appears.
	 */
	REPORT_TYPE_SIGNATURE("report.type.signature"),
	REPORT_TYPE_CERTIFICATE("report.type.certificate"),
	REPORT_TYPE_CERTIFICATE_ATTRIBUTE("report.type.certificate.attribute"),
	REPORT_TYPE_TIMESTAMP("report.type.timestamp"),
	REPORT_TYPE_EVIDENCERECORD("report.type.evidencerecord"),
	
	FORMAT("format"),
	DIGEST_ALGORITHM("digest.algorithm"),
	SIGNATURE_TYPE("signature.type"),
	/**
	 * A label key followed by the sub-keys for its possible values. CRL_SIGNATURE_OK and
	 * VALIDATION_STRATEGY use the same label-plus-values layout.
	 */
	SIGNATURE_TYPE_QUALIFIED("signature.type.qualified"),
	SIGNATURE_TYPE_ACCREDITED("signature.type.accredited"),
	SIGNATURE_TYPE_NOT_QUALIFIED("signature.type.not_qualified"),
	SIGNATURE_VALUE("signature.value"),
	SIGNATURE_ALGORITHM("signature.algorithm"),
	SIGNATURE_DOCUMENT_NAME("signature.document.name"),
	SIGNATURE_DETACHED_DOCUMENT_NAME("signature.detached.document.name"),
	SIGNATURE_CREATION_TIME("signature.creation.time"),
	SIGNATURE_VALIDATION_TIME("signature.validation.time"),
	/**
	 * Any algorithm name or time shown with this text must come from render arguments, matched to
	 * placeholders by position.
	 */
	SIGNATURE_ALGORITHM_NOTVALID_AT_REFTIME("signature.algorithm.notvalid.at.reftime"),
	
	CERTIFICATE_TYPE("certificate.type"),
	CERTIFICATE_VALIDITY("certificate.validity"),
	CERTIFICATE_VALIDATION_TIME("certificate.validation.time"),
	CERTIFICATE_SERIAL("certificate.serial"),
	CERTIFICATE_VALID_FROM("certificate.valid.from"),
	CERTIFICATE_VALID_TO("certificate.valid.to"),
	CERTIFICATE_DETAILS("certificate.details"),
	CERTIFICATE_VALUE_ENCODED("certificate.value.encoded"),
	CERTIFICATE_ISSUER("certificate.issuer"),
	CERTIFICATE_HOLDER("certificate.holder"),
	CERTIFICATE_CHAIN("certificate.chain"),
	CERTIFICATE_EXTENSIONS("certificate.extensions"),
	CERTIFICATE_STATUS("certificate.status"),
	CERTIFICATE_OCSP_STATUS("certificate.ocsp.status"),
	CERTIFICATE_CRL_STATUS("certificate.crl.status"),
	CERTIFICATE_SUBJECT_COUNTRY("certificate.subject.country"),
	CERTIFICATE_SUBJECT_NAME("certificate.subject.name"),
	CERTIFICATE_SUBJECT_ORGANIZATION("certificate.subject.organization"),
	
	/**
	 * Role labels for certificates, kept apart from the CERTIFICATE_* field labels above.
	 */
	CERTIFICATE_EE("certificate.ee"),
	CERTIFICATE_CA("certificate.ca"),
	CERTIFICATE_ROOT("certificate.root"),
	CERTIFICATE_ATTRIBUTE("certificate.attribute"),
	CERTIFICATE_SELF("certificate.self"),
	CERTIFICATE_CROSS("certificate.cross"),
	
	/**
	 * Labels for the fields of a timestamp token, used alongside the timestamp result messages
	 * further down.
	 */
	TST_POLICY_ID("tst.policy.id"),
	TST_VALIDATED_TIME("tst.validated.time"),
	TST_VALIDATION_TIME("tst.validation.time"),
	TST_SERIALNUMBER("tst.serialnumber"),
	TST_AUTHORITY("tst.authority"),
	
	VALIDATION_PATH_DETAILS("validation.path.details"),
	VALIDATION_STRATEGY("validation.strategy"),
	VALIDATION_STRATEGY_CHAIN("validation.strategy.chain"),
	VALIDATION_STRATEGY_SHELL("validation.strategy.shell"),
	VALIDATION_TRUSTANCHOR("validation.trustanchor"),
	VALIDATION_TRUSTANCHOR_DATABASE("validation.trustanchor.database"),
	VALIDATION_ACCORDING_TO_ALGORITHMCATALOG("validation.according_to.algorithmcatalog"),
	VALIDATION_MATHEMATICAL("validation.mathematical"),
	VALIDATION_VALIDITY_PERIOD("validation.validity.period"),
	VALIDATION_PARAMETER("validation.parameter"),
	/**
	 * The three outcomes used throughout the report. The same valid, invalid and indetermined
	 * split recurs in the messages.* keys as ok or positive, negative and indetermined.
	 */
	VALIDATION_VALID("validation.valid"),
	VALIDATION_INVALID("validation.invalid"),
	VALIDATION_INDETERMINED("validation.indetermined"),
	
	/**
	 * OCSP_STATUS_POSITIVE and OCSP_STATUS_GOOD are separate keys, so each can carry its own text.
	 */
	OCSP_VALUE("ocsp.value"),
	OCSP_STATUS_POSITIVE("ocsp.status.positive"),
	OCSP_STATUS_REVOKED("ocsp.status.revoked"),
	OCSP_STATUS_UNKNOWN("ocsp.status.unknown"),
	OCSP_STATUS_GOOD("ocsp.status.good"),
	
	/**
	 * Dots separate levels and underscores join words within a level, as in
	 * ocsp.revocation.reason.key_compromise. A bundle line that spells a level with dots instead
	 * will not be found.
	 */
	OCSP_REVOCATION_REASON_UNSPECIFIED("ocsp.revocation.reason.unspecified"),
	OCSP_REVOCATION_REASON_KEY_COMPROMISE("ocsp.revocation.reason.key_compromise"),
	OCSP_REVOCATION_REASON_CA_COMPROMISE("ocsp.revocation.reason.ca_compromise"),
	OCSP_REVOCATION_REASON_AA_COMPROMISE("ocsp.revocation.reason.aa_compromise"),
	OCSP_REVOCATION_REASON_AFFILIATION_CHANGED("ocsp.revocation.reason.affiliation_changed"),
	OCSP_REVOCATION_REASON_SUPERSEDED("ocsp.revocation.reason.superseded"),
	OCSP_REVOCATION_REASON_CESSATION_OF_OPERATION("ocsp.revocation.reason.cessation_of_operation"),
	OCSP_REVOCATION_REASON_CERTIFICATE_HOLD("ocsp.revocation.reason.certificate_hold"),
	OCSP_REVOCATION_REASON_REMOVE_FROM_CRL("ocsp.revocation.reason.remove_from_crl"),
	OCSP_REVOCATION_REASON_PRIVILEGE_WITHDRAWN("ocsp.revocation.reason.privilege_withdrawn"),
	OCSP_REVOCATION_REASON_NOT_PROVIDED("ocsp.revocation.reason.not_provided"),
	
	/**
	 * CRL_SIGNATURE_OK holds the label, and its .valid and .invalid sub-keys hold the two values
	 * shown beside it.
	 */
	CRL_STATUS_NOT_REVOKED("crl.status.not_revoked"),
	CRL_ISSUER("crl.issuer"),
	CRL_THIS_UPDATE("crl.this_update"),
	CRL_NEXT_UPDATE("crl.next_update"),
	CRL_SIGNATURE_OK("crl.signature_ok"),
	CRL_SIGNATURE_OK_VALID("crl.signature_ok.valid"),
	CRL_SIGNATURE_OK_INVALID("crl.signature_ok.invalid"),
	
	/**
	 * Explanatory texts for single findings share the messages. prefix, which keeps them apart
	 * from the short field labels.
	 */
	MESSAGES_TRUSTPATH_INVALID("messages.trustpath.invalid"),
	MESSAGES_REFTIME_NOT_INSIDE_CERTIFICATE_VALIDITY_PERIOD("messages.reftime.not.inside.certificate.validity.period"),
	MESSAGES_KEYUSAGE_NOTFOUND_KEYCERTSIGN("messages.keyusage.notfound.keycertsign"),
	MESSAGES_CERTIFICATE_REVOKED("messages.certificate.revoked"),
	MESSAGES_NOTALLOWED_ANYPOLICY("messages.notallowed.anypolicy"),
	MESSAGES_POLICY_NOTFOUND("messages.policy.notfound"),
	MESSAGES_CRITICAL_EXTENSION_UNKNOWN("messages.critical.extension.unknown"),
	MESSAGES_LIABILITY_LIMITATION_FOUND("messages.liability_limitation.found"),
	MESSAGES_INVALID_PATH("messages.invalid_path"),
	MESSAGES_NO_CERT_SIGN_USAGE("messages.no_cert_sign.usage"),
	MESSAGES_ROOT_CA_UNTRUSTED("messages.root_ca.untrusted"),
	MESSAGES_CA_CERTIFICATE_NOT_FOUND("messages.ca_certificate.not_found"),
	MESSAGES_SIGNATURE_FORMAT_OK("messages.signature.format.ok"),
	MESSAGES_SIGNATURE_FORMAT_NEGATIVE("messages.signature.format.negative"),
	MESSAGES_SIGNATURE_FORMAT_INDETERMINED("messages.signature.format.indetermined"),
	MESSAGES_SIGNATURE_MATH_POSITIVE("messages.signature.math.positive"),
	MESSAGES_SIGNATURE_MATH_NEGATIVE("messages.signature.math.negative"),
	MESSAGES_SIGNATURE_MATH_INDETERMINED("messages.signature.math.indetermined"),
	MESSAGES_CERTIFICATE_VALIDATION_POSITIVE("messages.certificate.validation.positive"),
	MESSAGES_CERTIFICATE_VALIDATION_NEGATIVE("messages.certificate.validation.negative"),
	MESSAGES_CERTIFICATE_VALIDATION_INDETERMINED("messages.certificate.validation.indetermined"),
	MESSAGES_CERTIFICATE_UNKNOWN_CAUSED_BY_UNKOWN_RESPONDER_CERT("messages.certificate.unknown.caused.by.unkown.responder.cert"),
	MESSAGES_EVIDENCERECORD_OK("messages.evidencerecord.ok"),
	MESSAGES_EVIDENCERECORD_NEGATIVE("messages.evidencerecord.negative"),
	MESSAGES_EVIDENCERECORD_INDETERMINED("messages.evidencerecord.indetermined"),
	
	/**
	 * Timestamp results mirror the signature ones, with an overall, format and math variant of
	 * each outcome.
	 */
	MESSAGES_TIMESTAMP_OK("messages.timestamp.ok"),
	MESSAGES_TIMESTAMP_NEGATIVE("messages.timestamp.negative"),
	MESSAGES_TIMESTAMP_INDETERMINED("messages.timestamp.indetermined"),
	MESSAGES_TIMESTAMP_FORMAT_OK("messages.timestamp.format.ok"),
	MESSAGES_TIMESTAMP_FORMAT_NEGATIVE("messages.timestamp.format.negative"),
	MESSAGES_TIMESTAMP_FORMAT_INDETERMINED("messages.timestamp.format.indetermined"),
	MESSAGES_TIMESTAMP_MATH_POSITIVE("messages.timestamp.math.positive"),
	MESSAGES_TIMESTAMP_MATH_NEGATIVE("messages.timestamp.math.negative"),
	MESSAGES_TIMESTAMP_MATH_INDETERMINED("messages.timestamp.math.indetermined"),
	MESSAGES_TIMESTAMP_IMPRINT_DIGEST_MISMATCH("messages.timestamp.imprint.digest.mismatch"),
	MESSAGES_TRUSTEDTIME_NOT_AVAILABLE("messages.trustedtime.not.available"),
	
	/**
	 * Only these 28 two-letter codes have constants. valueOf("COUNTRY_" + code) with any other
	 * code throws IllegalArgumentException.
	 */
	COUNTRY_AT("country.at"),
	COUNTRY_BE("country.be"),
	COUNTRY_BG("country.bg"),
	COUNTRY_CY("country.cy"),
	COUNTRY_DE("country.de"),
	COUNTRY_DK("country.dk"),
	COUNTRY_EE("country.ee"),
	COUNTRY_EL("country.el"),
	COUNTRY_ES("country.es"),
	COUNTRY_FI("country.fi"),
	COUNTRY_FR("country.fr"),
	COUNTRY_HR("country.hr"),
	COUNTRY_HU("country.hu"),
	COUNTRY_IE("country.ie"),
	COUNTRY_IS("country.is"),
	COUNTRY_IT("country.it"),
	COUNTRY_LT("country.lt"),
	COUNTRY_LU("country.lu"),
	COUNTRY_LV("country.lv"),
	COUNTRY_MT("country.mt"),
	COUNTRY_NL("country.nl"),
	COUNTRY_NO("country.no"),
	COUNTRY_PL("country.pl"),
	COUNTRY_PT("country.pt"),
	COUNTRY_SE("country.se"),
	COUNTRY_SI("country.si"),
	COUNTRY_SK("country.sk"),
	COUNTRY_UK("country.uk"),
	
	/**
	 * The certificate check has only not-executed variants here, while the time check has
	 * positive, negative and not-executed ones.
	 */
	RESULT_CERT_NOT_EXECUTED("result.cert.not_executed"),
	RESULT_CERT_NOT_EXECUTED_ERROR("result.cert.not_executed_error"),
	RESULT_TIME_POSITIVE("result.time.positive"),
	RESULT_TIME_NEGATIVE("result.time.negative"),
	RESULT_TIME_NOT_EXECUTED_ERROR("result.time.not_executed_error"),
	RESULT_ERROR_NOTE("result.error_note"),
	
	/**
	 * The heading level is spelled out in the key: main, then sub, then sub.sub.
	 */
	HEADING_MAIN("heading.main"),
	HEADING_SUB_CERTIFICATE_PATH("heading.sub.certificate.path"),
	HEADING_SUB_SUB_SIGNING_TIME_DETAILS("heading.sub.sub.signing_time_details"),
	
	BODY_VALIDATION_PATH("body.validation.path"),
	BODY_EVIDENCERECORD_HASH_ALGORITHM("body.evidencerecord.hash_algorithm"),
	BODY_TIMESTAMP_SIGNATURE("body.timestamp.signature"),
	BODY_TIMESTAMP_SIGNATURE_MATH("body.timestamp.signature_math"),
	BODY_TIMESTAMP_SIGNATURE_ALGORITHM("body.timestamp.signature_algorithm"),
	/**
	 * The semicolon ends the constant list, so new constants go before it. Each new constant needs
	 * a matching bundle entry, or render throws MissingResourceException for it.
	 */
	BODY_CERTIFICATE_SIGNATURE_ALGORITHM("body.certificate.signature_algorithm");
	
	
	/**
	 * Set only by the constructor, so each constant keeps one fixed key.
	 */
	private String propertyName;
	/**
	 * Enum static fields initialise after the constants, which is harmless because the constructor
	 * does not touch the bundle. getBundle reads the default locale at that moment, so a later
	 * locale change does not switch the language.
	 */
	private static final ResourceBundle _BUNDLE = ResourceBundle.getBundle("messages/PdfMessages");
	
	private PdfMessages(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Returns the key without a lookup, so it works even when the bundle lacks that entry.
	 */
	public String getPropertyName() {
		return this.propertyName;
	}
	
	/**
	 * Only the placeholders in the stored text decide which arguments a constant needs, and
	 * nothing checks their number. An unfilled placeholder such as {1} stays in the output as
	 * written, and single quotes in the text act as MessageFormat escapes.
	 */
	public String render(Object... parameters) {
		return MessageFormat.format(_BUNDLE.getString(this.propertyName), parameters);
	}
}
