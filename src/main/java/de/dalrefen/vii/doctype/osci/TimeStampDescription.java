/*
 * Wraps the time at which a message was received or stamped, plus the certificate of the
 * time-stamp signer when there is one, as a localizable description. The nested Factory builds
 * instances from an OSCI Timestamp element, a plain ISO 8601 string or CMS SignedData, and returns
 * null and logs when the input cannot be decoded. getDescription and getAnchorDescription are
 * built to be shown one after the other. With a certificate, the first ends with an open bracket
 * and the second closes it after the signer's common name.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.FlattableUtil;
import de.dalrefen.ci.ISO8601Format;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.Time;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignedData;
import de.dalrefen.ci.asn1.cms.SignerIdentifier;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.tsp.SignatureTimeStampToken;
import de.dalrefen.ci.asn1.tsp.TimeStampResp;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.commons.base64.Base64;
import de.dalrefen.vii.common.CertificateAnchorDescription;
import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.messageparts.Timestamp;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TimeStampDescription extends CertificateAnchorDescription {

	/**
	 * Null when no time could be determined. The constructor and getDate copy the Date, so callers
	 * cannot change this state.
	 */
	private Date date;

	public TimeStampDescription(Date date, FlatCertificate certificate) {
		super("de.dalrefen.vii.doctype.osci.entranceOnOSCIManager", certificate,
				"de.dalrefen.vii.doctype.osci.osci_messages");
		if (date != null) {
			this.date = new Date(date.getTime());
		}
	}

	@Override
	public boolean hasDescription() {
		return true;
	}

	@Override
	public String getDescription(Locale loc) throws MissingResourceException {
		// Without a date the general "na" text is returned. That text does not depend on whether a
		// certificate is present.
		if (hasDate()) {
			DateFormat df = FlattableUtil.newDateFormat(loc, false);
			StringBuffer sb = new StringBuffer(df.format(date));
			sb.append(" (").append(resolveText(loc));
			// With a certificate the bracket stays open, because getAnchorDescription appends the
			// subject common name and the closing ")".
			if (!hasCertificate()) {
				sb.append(')');
			}

			return sb.toString();
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"de.dalrefen.vii.generalmessages", loc);
			return rb.getString("na");
		}

	}

	@Override
	public String getAnchorDescription(Locale loc)
			throws MissingResourceException {
		// Returns, for example, "CN of signer)" to complete the open bracket left by
		// getDescription. Returns null when no certificate was given.
		if (value != null) {
			return value.getSubjectCommonName() + ")";
		} else {
			return null;
		}
	}

	private String resolveText(Locale loc) {
		ResourceBundle rb = ResourceBundle.getBundle(
				"de.dalrefen.vii.doctype.osci.osci_messages", loc);
		// Picks the "issuer" text when a signing certificate is known and the "local" text
		// otherwise.
		if (hasCertificate()) {
			return rb.getString("de.dalrefen.vii.doctype.osci.entranceOnOSCIManager.issuer");
		} else {
			return rb.getString("de.dalrefen.vii.doctype.osci.entranceOnOSCIManager.local");
		}
	}

	/**
	 * 
	 * @return true, if a time is set, otherwise false.
	 */
	public boolean hasDate() {
		return date != null;
	}

	/**
	 * Returns the timestamp, if one is set.
	 * 
	 * @return date containing the time or {@code null}.
	 */
	public Date getDate() {
		return date != null ? new Date(date.getTime()) : null;
	}

	public static class Factory {

		private static final Log LOG = LogFactory.getLog(Factory.class);

		/**
		 * The creation timestamp of the process card bundle is treated as the reception time.
		 */
		public static TimeStampDescription createReceptionTimeStamp(
				ProcessCardBundle pcb) {
			return create(pcb.getCreation());
		}

		public static TimeStampDescription create(Timestamp ts) {
			if (ts != null && ts.getTimeStamp() != null
					&& ts.getTimeStamp().length() != 0) {
				// An empty or missing algorithm means the value is a readable ISO 8601 string. Any
				// algorithm means it is Base64 binary.
				if (ts.getAlgorithm() == null || ts.getAlgorithm().length() == 0) {
					// Plain ISO 8601 time stamp string
					return create(ts.getTimeStamp());
				} else {
					// Base64 encoded time stamp token or time stamp response
					SignatureTimeStampToken stst;
					byte[] bytes = null;
					try {
						bytes = Base64.toBinary(ts.getTimeStamp());
						stst = null;
					} catch (IllegalArgumentException e) {
						LOG.error(
								"Malformed base64 encoded time stamp -> returning null",
								e);
						return null;
					}
					try {
						// The bytes are tried first as a bare time-stamp token. If that fails to
						// parse, they are tried again as a full time-stamp response, and its token
						// is taken.
						stst = new SignatureTimeStampToken(new BSource(bytes));
					} catch (ParseException first) {
						try {
							stst = (SignatureTimeStampToken) new TimeStampResp(
									new BSource(bytes)).getTimeStampToken();
						} catch (ParseException second) {
							LOG.error("Malformed time stamp -> returning null",
									second);
							return null;
						}
					}
					// A token without SignedData yields null rather than a description without a
					// date.
					if (stst != null && stst.getSignedData() != null) {
						return create(stst.getSignedData());
					} else {
						return null;
					}
				}
			} else {
				return null;
			}
		}

		public static TimeStampDescription create(String iso8601TimeStampString) {
			try {
				Date d = new ISO8601Format().parse(iso8601TimeStampString);
				return new TimeStampDescription(d, null);
			} catch (java.text.ParseException e) {
				LOG.error("Malformed time stamp string -> returning null", e);
				return null;
			}
		}

		public static TimeStampDescription create(SignedData sd) {
			// Only the first signer is used, together with the first certificate matching it. If
			// no certificate matches, the description has no certificate.
			SignerInfo signerInfo = sd.getSignerInfos().getSignerInfos().get(0);
			Time t = (Time) signerInfo
					.getSignedAttributeValue(SignedAttribute.signingTime);
			SignerIdentifier signerIdentifier = signerInfo.getSignerIdentifier();
			List<FlatCertificate> certs = sd.getCertificates()
					.getMatchingCertificates(signerIdentifier);
			// If the signer has no signingTime attribute, the date stays null and getDescription
			// reports "na".
			Date d = null;
			if (t != null) {
				d = t.getDate();
			}

			return new TimeStampDescription(d, certs.isEmpty() ? null : certs.get(0));
		}

	}
}
