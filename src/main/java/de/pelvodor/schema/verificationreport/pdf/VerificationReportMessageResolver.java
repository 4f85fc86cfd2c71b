/*
 * Turns the raw status strings from verification reports and certificate-store checks into
 * rendered PdfMessages text by case-insensitive substring matching. translate gathers every
 * common-status and certificate-not-found match and joins them, while findOcspStatus tries the
 * OCSP phrases first and keeps only the first hit. findCrlStatus and revocationReason map fixed
 * status codes and revocation-reason URIs straight to messages. Each method keeps no state, so
 * they can be called in any order.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;
import de.pelvodor.schema.verificationreport.model.ReportRevocationReason;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class VerificationReportMessageResolver {

  /**
   * Translates a single message from a report and/or certstore check status
   * 
   * @param message
   *          internal result code (e.g. "OCSP status of certificate is positive")
   * @return translated human readable message
   */
  public static String translate(String message) {
    // Matches from both translators are kept in this order, so a message that fits several phrases
    // yields several translated sentences.
    List<String> translated = new ArrayList<>();
    translated.addAll(translateCommonStatus(message));
    translated.addAll(translateCertNotFound(message));
    // The OCSP translation only decides whether the raw text is echoed back and is never added
    // itself, so a message that matches only an OCSP phrase gives an empty string.
    if (translated.isEmpty() && translateOcspStatus(message, null, null).isEmpty()) {
      // add message if nothing was found
      translated.add(message);
    }
    // Sentences are joined with single spaces, so one match returns its text unchanged and no
    // match returns the original message.
    return translated.stream().collect(Collectors.joining(" "));
  }

  /**
   * Translates a message from a {@link de.pelvodor.pronext.schema.dss.v1.specific.VERCertStoreType} <br>
   * Note that the method also translates common report statuses.
   */
  private static List<String> translateCommonStatus(String value) {
    // Lowercasing once makes every check below case-insensitive, so the later toLowerCase calls
    // change nothing.
    String message = value.toLowerCase();
    // The checks are independent ifs, not else-ifs, so one message can collect several entries in
    // the order of the checks.
    List<String> translated = new ArrayList<>();
    if (message.contains("no valid trusted path found")) {
      translated.add(PdfMessages.MESSAGES_TRUSTPATH_INVALID.render());
    }
    if (message.contains("reftime not inside certificate validity period")) {
      translated.add(PdfMessages.MESSAGES_REFTIME_NOT_INSIDE_CERTIFICATE_VALIDITY_PERIOD.render());
    }
    if (message.contains("expected key usage 'keycertsign' not found in the issuer certificate")) {
      translated.add(PdfMessages.MESSAGES_KEYUSAGE_NOTFOUND_KEYCERTSIGN.render());
    }
    if (message.contains("certificate was revoked for the referenced time")) {
      translated.add(PdfMessages.MESSAGES_CERTIFICATE_REVOKED.render());
    }
    if (message.contains("ocsp status is unknown because the status of the responder certificate could not be determined")) {
      translated.add(PdfMessages.MESSAGES_CERTIFICATE_UNKNOWN_CAUSED_BY_UNKOWN_RESPONDER_CERT.render());
    }
    if (message.contains("anypolicy extension must not be present")) {
      translated.add(PdfMessages.MESSAGES_NOTALLOWED_ANYPOLICY.render());
    }
    if (message.contains("no valid certificate policy found for this certificate")) {
      translated.add(PdfMessages.MESSAGES_POLICY_NOTFOUND.render());
    }
    if (message.contains("certificate contains unknown critical extension with oid = ")) {
      // The contains check guarantees indexOf finds "oid = ", and adding its 6 characters skips
      // past it: "... with oid = 1.2.3" renders "1.2.3". The OID comes from the lowercased copy.
      translated.add(PdfMessages.MESSAGES_CRITICAL_EXTENSION_UNKNOWN.render(message.substring(message.indexOf("oid = ") + 6)));
    }
    if (message.contains("liability limitation flag found")) {
      translated.add(PdfMessages.MESSAGES_LIABILITY_LIMITATION_FOUND.render());
    }
    if (message.contains("invalid path")) {
      translated.add(PdfMessages.MESSAGES_INVALID_PATH.render());
    }
    if (message.contains("certificate can not be used for cert sign")) {
      translated.add(PdfMessages.MESSAGES_NO_CERT_SIGN_USAGE.render());
    }
    if (message.contains("root certificate is not trusted")) {
      translated.add(PdfMessages.MESSAGES_ROOT_CA_UNTRUSTED.render());
    }
    if (message.toLowerCase().contains("signature algorithm was not valid at ref-time")) {
      translated.add(PdfMessages.SIGNATURE_ALGORITHM_NOTVALID_AT_REFTIME.render());
    }
    if (message.toLowerCase().contains("timestamp message imprint digest does not match document digest")) {
      translated.add(PdfMessages.MESSAGES_TIMESTAMP_IMPRINT_DIGEST_MISMATCH.render());
    }
    if (message.toLowerCase().contains("signature does not match the signed data")) {
      translated.add(PdfMessages.MESSAGES_SIGNATURE_MATH_NEGATIVE.render());
    }
    return translated;
  }

  /**
   * Unlike the other translators, this one does not lowercase, so the phrase must appear exactly
   * as written.
   */
  private static List<String> translateCertNotFound(String message) {
    List<String> translated = new ArrayList<>();
    // special handling for certificate not found messages since the subject and
    // issuer is
    // not known and can not be passed in
    if (message.contains("certificate not found")) {
      // Removes everything up to the first opening bracket: "certificate not found [CN=A], issuer
      // of [CN=B]" leaves "CN=A], issuer of [CN=B]".
      String remainder = message.replaceAll(".*certificate not found \\[", "");
      // Drops everything through "], issuer of [" and the trailing "]", so the example keeps
      // "CN=B", the text of the second brackets.
      String subjectCert = remainder.replaceAll(".*" + Pattern.quote("], issuer of ["), "").replaceAll("\\]$", "");
      // Drops "], issuer of [" and all that follows, so the example keeps "CN=A", the text of the
      // first brackets.
      String issuerCert = remainder.replaceAll(Pattern.quote("], issuer of [") + ".*", "");
      // The first-bracket text is passed as the first render argument and the second-bracket text
      // as the second.
      translated.add(PdfMessages.MESSAGES_CA_CERTIFICATE_NOT_FOUND.render(issuerCert.trim(), subjectCert.trim()));
    }
    return translated;
  }

  /**
   * Translates a message from a {@link de.pelvodor.pronext.schema.dss.v1.specific.VERCertStoreType} <br>
   * Note that the method also translate common report statuses.
   */
  public static String findOcspStatus(String message, String revocationDate, String revocationReason) {
    // OCSP phrases are tried first, so a message such as the unknown-responder one, which also
    // matches a common phrase, is reported with the OCSP wording.
    List<String> translated = translateOcspStatus(message, revocationDate, revocationReason);
    if (translated.isEmpty()) {
      translated = translateCommonStatus(message);
    }
    if (translated.isEmpty()) {
      return message;
    }
    // Only the first translation is returned, even when translateCommonStatus matched several
    // phrases.
    return translated.iterator().next();
  }

  /**
   * Translates a message from a {@link de.pelvodor.pronext.schema.dss.v1.specific.VERCertStoreType} <br>
   */
  public static String findCrlStatus(String statusCode, String revocationDate, String revocationReason) {
    // statusCode must not be null, because a switch on a null String throws NullPointerException.
    switch (statusCode) {
      case CustomTransformer.DSS_VALID:
        return PdfMessages.CRL_STATUS_NOT_REVOKED.render();

      case CustomTransformer.DSS_INVALID:
        // A revoked CRL status reuses the OCSP revoked message, filled with the given date and
        // reason.
        return PdfMessages.OCSP_STATUS_REVOKED.render(revocationDate, revocationReason);

      default:
        // Any code other than the two known constants is shown as unknown.
        return PdfMessages.OCSP_STATUS_UNKNOWN.render();
    }
  }

  /**
   * Translates a message from a {@link de.pelvodor.pronext.schema.dss.v1.specific.VERCertStoreType} <br>
   */
  private static List<String> translateOcspStatus(String value, String revocationDate, String revocationReason) {
    String message = value.toLowerCase();
    List<String> translated = new ArrayList<>();
    // The else-if chain returns at most one entry, and the order matters: a message containing
    // several phrases takes the first that matches.
    if (message.contains("ocsp status of certificate is positive")) {
      translated.add(PdfMessages.OCSP_STATUS_POSITIVE.render());
    } else if (message.contains("ocsp status of certificate is revoked")) {
      translated.add(PdfMessages.OCSP_STATUS_REVOKED.render(revocationDate, revocationReason));
    } else if (message.contains("ocsp status of certificate is unknown") || message.contains("ocsp status is unknown")) {
      translated.add(PdfMessages.OCSP_STATUS_UNKNOWN.render());
    } else if (message.contains("ocsp status of certificate is good")) {
      translated.add(PdfMessages.OCSP_STATUS_GOOD.render());
    }
    return translated;
  }

  /**
   * Translates a revocation reason uri{@link de.pelvodor.pronext.schema.dss.v1.specific.VERCertStoreType}
   */
  public static PdfMessages revocationReason(String uri) {

    ReportRevocationReason revocationReason = ReportRevocationReason.fromString(uri);
    // Each enum value has its own message, and the default branch turns any other value into a
    // PdfTransformationException.
    switch (revocationReason) {
      case AA_COMPROMISE:
        return PdfMessages.OCSP_REVOCATION_REASON_AA_COMPROMISE;
      case AFFILIATION_CHANGED:
        return PdfMessages.OCSP_REVOCATION_REASON_AFFILIATION_CHANGED;
      case CA_COMPROMISE:
        return PdfMessages.OCSP_REVOCATION_REASON_CA_COMPROMISE;
      case CERTIFICATE_HOLD:
        return PdfMessages.OCSP_REVOCATION_REASON_CERTIFICATE_HOLD;
      case CESSATION_OF_OPERATION:
        return PdfMessages.OCSP_REVOCATION_REASON_CESSATION_OF_OPERATION;
      case KEY_COMPROMISE:
        return PdfMessages.OCSP_REVOCATION_REASON_KEY_COMPROMISE;
      case PRIVILEGE_WITHDRAWN:
        return PdfMessages.OCSP_REVOCATION_REASON_PRIVILEGE_WITHDRAWN;
      case REMOVE_FROM_CRL:
        return PdfMessages.OCSP_REVOCATION_REASON_REMOVE_FROM_CRL;
      case SUPERSEDED:
        return PdfMessages.OCSP_REVOCATION_REASON_SUPERSEDED;
      case UNSPECIFIED:
        return PdfMessages.OCSP_REVOCATION_REASON_UNSPECIFIED;

      default:
        throw new PdfTransformationException("unknown revocation reason found: " + revocationReason);
    }

  }

  /**
   * The private constructor stops instances, since every member is static.
   */
  private VerificationReportMessageResolver() {}

}
