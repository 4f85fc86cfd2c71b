package de.dalrefen.vii.xkms;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.validate.CertificateDatePair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer of an XKMS validate request: for each certificate asked for, its status and the parts
 * of it (XKMS 2.0 status reasons).
 */
public class XKMSValidateResponse {

    /**
     * The result for one certificate; each part is GREEN (valid), RED (invalid) or YELLOW
     * (indeterminate).
     */
    public static class KeyBindingResult {

        public final Signal status;
        public final Signal issuerTrust;
        public final Signal revocationStatus;
        public final Signal validityInterval;

        public KeyBindingResult(Signal status, Signal issuerTrust, Signal revocationStatus, Signal validityInterval) {
            this.status = status;
            this.issuerTrust = issuerTrust;
            this.revocationStatus = revocationStatus;
            this.validityInterval = validityInterval;
        }
    }

    private final Map<CertificateDatePair, KeyBindingResult> results = new LinkedHashMap<>();

    public void put(CertificateDatePair pair, KeyBindingResult result) {
        results.put(pair, result);
    }

    /**
     * @return the result for the certificate at that time, or null if the answer has none
     */
    public KeyBindingResult getResult(CertificateDatePair pair) {
        return results.get(pair);
    }
}
