/*
 * Extends document aggregation of an OSCI message with the transport signature result. This
 * happens only when the controller is an OSCIController that asks for it. If a certificate is
 * present, its own aggregator runs and its signal and reasons are merged into the message. If none
 * is present and the controller says that should fail, the message gets RED with
 * IDred_NO_TRANSPORT_SIGNATURE.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.Controller;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.VIICertEntry;

/**
 * A special document aggregator suitable for the transport signature of an OSCI message. 
 */
public class OSCITransportSignatureAggregator extends DocumentAggregator<OSCIMessageEntry>
{
	/**
	 * Null until setController is called; while it is null, aggregateResults does only the base
	 * aggregation.
	 */
	private Controller controller;
	
	/**
	 * constructs a new OSCITransportSignatureAggregator.
	 */
	public OSCITransportSignatureAggregator() {
		super(OSCIMessageEntry.class);
	}
	
	public void setController(Controller controller) {
		this.controller = controller;
	}
	
	/**
	 * Aggregate the results.
	 * 
	 * @see de.dalrefen.vii.aggregate.sigg.DocumentAggregator#aggregateResults(
	 * 		de.dalrefen.vii.doctype.VIIEntry)
	 */
	@Override
	public void aggregateResults(OSCIMessageEntry osciMessageEntry)
	{
		// The base result is cumulated first, so the transport-signature outcome is added on top
		// of it.
		super.aggregateResults(osciMessageEntry);
		if (controller != null && controller instanceof OSCIController
		    && ((OSCIController)controller).isProcessingOfOSCITransportSignatureDesired())
		{
			VIICertEntry certEntry = osciMessageEntry.getOriginatorTransportSignature();
			if (certEntry != null)
			{
				// The certificate's aggregator runs before merging, so its cumulated signal and
				// reasons are complete when they are copied.
				Aggregator<VIICertEntry> certStrategy = vii.getAggregatorFor(certEntry);
				certStrategy.aggregateResults(certEntry);
				cumulate(osciMessageEntry, certEntry.getCumulated());
				osciMessageEntry.addCumulatedReasons(certEntry.getCumulatedReasons());
			}
			else if (((OSCIController)controller).doFailForMissingOSCITransportSignatureCertificate())
			{
				osciMessageEntry.addCumulatedReason(OSCISignalReasons.IDred_NO_TRANSPORT_SIGNATURE);
				cumulate(osciMessageEntry, Signal.RED);
			}
		}
	}
}
