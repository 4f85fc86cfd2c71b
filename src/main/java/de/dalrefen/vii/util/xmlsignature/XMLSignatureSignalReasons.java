package de.dalrefen.vii.util.xmlsignature;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

/**
 * Reasons of XML signatures that use doubtful means; their texts are in {@link #BUNDLE}.
 */
public final class XMLSignatureSignalReasons {

    public static final String BUNDLE = "de.dalrefen.vii.util.xmlsignature.xmlsignature_messages";

    public static final SignalReason C14N11_USED = reason(60, "C14N11_USED");
    public static final SignalReason DANGEROUSXPATH_USED = reason(61, "DANGEROUSXPATH_USED");
    public static final SignalReason DANGEROUSXSLT_USED = reason(62, "DANGEROUSXSLT_USED");

    private XMLSignatureSignalReasons() {
    }

    private static SignalReason reason(int ord, String key) {
        return SignalReason.newInstance(Signal.YELLOW, ord, "de.dalrefen.vii.util.xmlsignature.signalreason." + key, BUNDLE);
    }
}
