/*
 * Decides whether a digest algorithm is acceptable at a reference time according to a security
 * suitability policy catalog. Catalog entries are matched to the algorithm by DigestType, using
 * only the first OID of each entry. Every validity period in a matching entry must contain the
 * reference day. An algorithm with no matching entry is rejected.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.common.digest.DigestType;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.schema.dssc.DsscGermany2015;

import ietf.params.xml.ns.dssc.AlgorithmType;
import ietf.params.xml.ns.dssc.EvaluationType;
import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;
import ietf.params.xml.ns.dssc.ValidityType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SupportedAlgorithmsVerifier {

    private static final OperationsLogger log = OperationsLogger.create(SupportedAlgorithmsVerifier.class);

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Held by reference and read on every call; the class keeps no other state.
     */
    private final SecuritySuitabilityPolicyType algorithmCatalog;

    public SupportedAlgorithmsVerifier(SecuritySuitabilityPolicyType algorithmCatalog) {
        this.algorithmCatalog = algorithmCatalog;
    }

    /**
     * Matching is by DigestType, so several OIDs that map to the same type all count as a match.
     * All matching entries are checked, and the first validity that fails throws. Evaluations
     * without a validity element impose no limit.
     */
    public void verifyAlgorithm(AlgorithmIdentifier digestAlgorithm, Date refTime) throws InvalidHashAlgorithmException {
        log.debug("verify digest algorithm");
        ASN1ObjectIdentifier algorithm = digestAlgorithm.getAlgorithm();
        DigestType digestType = DigestType.fromOid(algorithm);

        boolean knownAlgorithm = false;
        for (AlgorithmType algorithmPolicy : algorithmCatalog.getAlgorithm()) {
            String oid = algorithmPolicy.getAlgorithmIdentifier().getObjectIdentifier().get(0);
            if (digestType == DigestType.fromOid(new ASN1ObjectIdentifier(oid))) {
                knownAlgorithm = true;
                for (EvaluationType evaluation : algorithmPolicy.getEvaluation()) {
                    ValidityType validity = evaluation.getValidity();
                    if (validity != null) {
                        try {
                            verifyValidity(validity, refTime);
                        } catch (InvalidHashAlgorithmException e) {
                            log.error("Algorithm with OID " + algorithm.getId() + " was not valid: " + e.getMessage(), e);
                            throw new InvalidHashAlgorithmException("Algorithm with OID " + algorithm.getId() + " was not valid: " + e.getMessage(), e);
                        }
                    }
                }
            }
        }
        if (!knownAlgorithm) {
            log.error("No rules configured for algorithm with OID " + algorithm.getId());
            throw new InvalidHashAlgorithmException("No rules configured for algorithm with OID " + algorithm.getId());
        }
        log.debug("digest algorithm is valid");
    }

    /**
     * Compares at day precision in the DsscGermany2015.TIMEZONE_GERMANY zone and includes both
     * ends. A missing start or end leaves that side open.
     */
    private void verifyValidity(ValidityType validity, Date refTime) throws InvalidHashAlgorithmException {
        XMLGregorianCalendar start = validity.getStart();
        XMLGregorianCalendar end = validity.getEnd();

        Calendar refTimeCal = Calendar.getInstance(DsscGermany2015.TIMEZONE_GERMANY);
        refTimeCal.setTime(refTime);

        int refYear = refTimeCal.get(Calendar.YEAR);
        int refDay = refTimeCal.get(Calendar.DAY_OF_YEAR);

        if (start != null) {
            Calendar startCal = start.toGregorianCalendar();
            // Year first, then day of year. For example, a start on day 40 with a reference on day
            // 40 of the same year passes, while a reference on day 39 throws.
            boolean startBeforeNow =
                    startCal.get(Calendar.YEAR) < refYear || (startCal.get(Calendar.YEAR) == refYear && startCal.get(Calendar.DAY_OF_YEAR) <= refDay);
            if (!startBeforeNow) {
                throw new InvalidHashAlgorithmException("Validity starts at " + start + " but was required to be valid at " + dateFormat(refTime));
            }
        }

        if (end != null) {
            Calendar endCal = end.toGregorianCalendar();
            boolean endAfterNow = endCal.get(Calendar.YEAR) > refYear || (endCal.get(Calendar.YEAR) == refYear && endCal.get(Calendar.DAY_OF_YEAR) >= refDay);
            if (!endAfterNow) {
                throw new InvalidHashAlgorithmException("Validity has expired on " + end + " but was required to be valid at " + dateFormat(refTime));
            }
        }
    }

    /**
     * A new SimpleDateFormat per call, because instances are not thread-safe. It formats in the
     * JVM default time zone and is used only for error messages.
     */
    private String dateFormat(Date date) {
        DateFormat df = new SimpleDateFormat(DATE_FORMAT);
        return df.format(date);
    }
}
