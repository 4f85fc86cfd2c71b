package de.dalrefen.vii.common;

/**
 * The reasons every document type shares; their texts are in the bundle
 * {@code de.dalrefen.vii.generalmessages}.
 */
public final class SignalReasons {

    public static final String BUNDLE = "de.dalrefen.vii.generalmessages";

    public static final SignalReason OSCI_EXCEPTION = reason(Signal.RED, 10, "OSCI_EXCEPTION");
    public static final SignalReason OSCI_DUPLICATE_REF_ID_IN_COCO = reason(Signal.RED, 11, "OSCI_DUPLICATE_REF_ID_IN_COCO");
    public static final SignalReason INTred = reason(Signal.RED, 20, "INTred");
    public static final SignalReason LEVELT_INVALID_MESSAGE_DIGEST_DONTMATCH = reason(Signal.RED, 21,
            "LEVELT_INVALID_MESSAGE_DIGEST_DONTMATCH");
    public static final SignalReason IDred_REVOKED = reason(Signal.RED, 30, "IDred_REVOKED");
    public static final SignalReason IDred_CHAIN = reason(Signal.RED, 31, "IDred_CHAIN");
    public static final SignalReason IDred_VALIDITY = reason(Signal.RED, 32, "IDred_VALIDITY");
    public static final SignalReason INTyellow = reason(Signal.YELLOW, 40, "INTyellow");
    public static final SignalReason INT_NO_CONTENTyellow = reason(Signal.YELLOW, 41, "INT_NO_CONTENTyellow");
    public static final SignalReason INT_ESSCERT_IDyellow = reason(Signal.YELLOW, 42, "INT_ESSCERT_IDyellow");
    public static final SignalReason IDyellow_NOT_CHECKED = reason(Signal.YELLOW, 50, "IDyellow_NOT_CHECKED");
    public static final SignalReason IDyellow_REVOCATION = reason(Signal.YELLOW, 51, "IDyellow_REVOCATION");
    public static final SignalReason IDyellow_CHAIN = reason(Signal.YELLOW, 52, "IDyellow_CHAIN");
    public static final SignalReason RED = reason(Signal.RED, 90, "red");
    public static final SignalReason YELLOW = reason(Signal.YELLOW, 91, "yellow");
    public static final SignalReason VALID = reason(Signal.GREEN, 92, "green");
    public static final SignalReason NONE = reason(Signal.NONE, 93, "none");

    private SignalReasons() {
    }

    private static SignalReason reason(Signal signal, int ord, String key) {
        return SignalReason.newInstance(signal, ord, "de.dalrefen.vii.signalreason." + key, BUNDLE);
    }

    /**
     * @return the general reason of the signal
     */
    public static SignalReason getSignalReasonForSignal(Signal signal) {
        switch (signal == null ? Signal.NONE : signal) {
            case GREEN:
                return VALID;
            case YELLOW:
                return YELLOW;
            case RED:
                return RED;
            default:
                return NONE;
        }
    }
}
