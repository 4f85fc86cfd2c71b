/*
 * Certificate entry for a transport signature whose verification time can be overridden. A time
 * stored under the "verificationTime" key takes precedence over the inherited one, and the same
 * value is reported as the validation time.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIEntry;
import de.dalrefen.vii.doctype.VIIValidationTimeProvider;

import java.util.Date;

public class TransportSignatureCertEntry extends VIICertEntry implements
		VIIValidationTimeProvider {

	private static final String VERIFICATION_TIME="verificationTime";

	public TransportSignatureCertEntry(VIIEntry parent,
			Description certificateType, FlatCertificate cert) {
		super(parent, certificateType, cert);
	}

	@Override
	public Date getVerificationTime() {
		// The inherited verification time is used only while no override has been stored.
		if (get(VERIFICATION_TIME) != null) {
			return (Date) get(VERIFICATION_TIME);
		}
		return super.getVerificationTime();
	}

	public void setVerificationTime(Date verificationTime) {
		put(VERIFICATION_TIME, verificationTime);
	}

    @Override
    public Date getValidationTime() {
        // Delegates so that validation and verification always report the same time, including a
        // stored override.
        return getVerificationTime();
    }

}
