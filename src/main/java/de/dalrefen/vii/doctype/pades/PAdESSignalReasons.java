package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

/**
 * The reasons of PDF documents; their texts are in the bundle pades_messages. That a signature covers
 * an earlier revision only comes first; that it covers the whole document comes after the faults.
 */
public final class PAdESSignalReasons {

    private static final String BUNDLE = "de.dalrefen.vii.doctype.pades.pades_messages";

    public static final SignalReason WHOLE_DOC_SIGNED_REASON = reason(Signal.GREEN, 60, "WHOLE_DOC_SIGNED");
    /**
     * Tells that a signature covers an earlier revision only; by itself that is no fault.
     */
    public static final SignalReason NOT_WHOLE_DOC_SIGNED_REASON = reason(Signal.NONE, 2, "NOT_WHOLE_DOC_SIGNED");
    public static final SignalReason OUTERMOST_SIGNATURE_REV_NOT_LAST_REV = reason(Signal.RED, 3,
            "OUTERMOST_SIGNATURE_REV_NOT_LAST_REV");
    public static final SignalReason DOCUMENT_ENCRYPTED = reason(Signal.YELLOW, 4, "DOCUMENT_ENCRYPTED");
    public static final SignalReason SIGNATURE_UNREADABLE = reason(Signal.RED, 5, "SIGNATURE_UNREADABLE");

    private PAdESSignalReasons() {
    }

    private static SignalReason reason(Signal signal, int ord, String key) {
        return SignalReason.newInstance(signal, ord, "de.dalrefen.vii.doctype.pades.signalreason." + key, BUNDLE);
    }
}
