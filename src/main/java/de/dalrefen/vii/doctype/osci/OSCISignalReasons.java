package de.dalrefen.vii.doctype.osci;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

/**
 * This class holds error messages for OSCI aspects.
 *
 */
public class OSCISignalReasons
{
	public static final SignalReason IDred_NO_INSPECTION = generate(Signal.RED, 360,
			"IDred_NO_INSPECTION");
	public static final SignalReason IDred_NO_TRANSPORT_SIGNATURE = generate(Signal.RED, 370,
			"IDred_NO_TRANSPORT_SIGNATURE");
	
	/**
	 * Generate a SignalReasons for this class.
	 * @see SignalReason
	 * 
	 * @param sg
	 * 		<code>Signal</code>
	 * @param ord
	 * 		<code>ord</code>
	 * @param generalKey
	 * 		<code>generalKey</code>
	 * @return
	 * 		instance of <code>SignalReason</code>
	 */
	private static SignalReason generate(Signal sg, int ord, String generalKey) {
		// Example: "IDred_NO_INSPECTION" becomes the key
		// "de.dalrefen.vii.doctype.osci.signalreason.IDred_NO_INSPECTION", looked up in the
		// osci_messages bundle.
		String keyBase = "de.dalrefen.vii.doctype.osci.signalreason.";
		return SignalReason.newInstance(sg, ord, keyBase + generalKey,
				"de.dalrefen.vii.doctype.osci.osci_messages");
	}
}
