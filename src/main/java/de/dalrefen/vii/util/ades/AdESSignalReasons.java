package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

/**
 * The reasons of AdES signatures; their texts are in {@link #BUNDLE}.
 */
public final class AdESSignalReasons {

    public static final String BUNDLE = "de.dalrefen.vii.util.ades.ades_messages";

    /**
     * The signing certificate named in the signed attributes is not the signer's certificate.
     */
    public static final SignalReason CERTHASH_DOESNOTMATCH = SignalReason.newInstance(Signal.RED, 25,
            "de.dalrefen.vii.util.ades.signalreason.CERTHASH_DOESNOTMATCH", BUNDLE);

    private AdESSignalReasons() {
    }
}
