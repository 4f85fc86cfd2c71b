package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.Controller;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.validate.GenericDeterminator;
import de.dalrefen.vii.validate.PairsMap;

/**
 * A special certificate determinator for an OSCI message. This determinator 
 * is intended to evaluate the OSCI transport signature.
 */
public class OSCITransportSignatureDeterminator extends GenericDeterminator<OSCIMessageEntry>
{
	private Controller controller;
	
	/**
	 * Construct a Generic OSCITransportSignatureDeterminator.
	 */
	public OSCITransportSignatureDeterminator() {
		super(OSCIMessageEntry.class);
	}

	public void setController(Controller controller) {
		this.controller = controller;
	}
	
	/**
	* Determines a PairsMap (cd-pairs) of a OSCIMessageEntry. It takes the list returned by 
	* GenericDeterminator and adds an additional entry coming from the OSCI Transport Signature.
	* @see de.dalrefen.vii.validate.GenericDeterminator#determineCertificates(
	* 		de.dalrefen.vii.doctype.VIIEntry)
	*/
	@Override
	public PairsMap determineCertificates(OSCIMessageEntry osciMessageEntry) {
		// Starts from the certificates the generic determinator finds and adds at most one more
		// pair.
		PairsMap pairs = super.determineCertificates(osciMessageEntry);
		
		// Same gate as OSCITransportSignatureAggregator, so the transport certificate is only
		// listed here when it will also be aggregated there.
		if (controller != null && controller instanceof OSCIController
		    && ((OSCIController)controller).isProcessingOfOSCITransportSignatureDesired()) {
			TransportSignatureCertEntry certEntry = osciMessageEntry.getOriginatorTransportSignature();
			if (certEntry != null) {
				// Pairs the certificate with the verification time stored on its entry, so it is
				// checked at that time.
				CertificateDatePair cdp =
				        new CertificateDatePair(certEntry.getVerificationTime(), certEntry.getCertificate());
				pairs.add(cdp, certEntry);
			}
		}
		return pairs;
	}
}
