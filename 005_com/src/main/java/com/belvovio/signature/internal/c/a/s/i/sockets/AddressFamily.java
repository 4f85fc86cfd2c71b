/*
 * Registers named integer constants for socket address families with the Enum registry when the
 * class loads. The class cannot be instantiated and serves only as the key for that registration.
 * AsyncSocket uses the same raw numbers when it probes IP support: 2 (InterNetwork) and 23
 * (InterNetworkV6).
 */
package com.belvovio.signature.internal.c.a.s.i.sockets;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class AddressFamily extends Enum {
    static {
        Enum.register(new Enum.PlainEnumInfo(AddressFamily.class, Integer.class) {
            {
                addConstant("Unknown", -1L);
                addConstant("Unspecified", 0L);
                addConstant("Unix", 1L);
                addConstant("InterNetwork", 2L);
                addConstant("ImpLink", 3L);
                addConstant("Pup", 4L);
                addConstant("Chaos", 5L);
                addConstant("Ipx", 6L);
                // Ipx and NS share the value 6, and Iso and Osi share 7, so a value alone does not
                // identify a single name.
                addConstant("NS", 6L);
                addConstant("Iso", 7L);
                addConstant("Osi", 7L);
                addConstant("Ecma", 8L);
                addConstant("DataKit", 9L);
                addConstant("Ccitt", 10L);
                addConstant("Sna", 11L);
                addConstant("DecNet", 12L);
                addConstant("DataLink", 13L);
                addConstant("Lat", 14L);
                addConstant("HyperChannel", 15L);
                addConstant("AppleTalk", 16L);
                addConstant("NetBios", 17L);
                addConstant("VoiceView", 18L);
                addConstant("FireFox", 19L);
                // The values 20 and 27 are skipped, so no name maps to them.
                addConstant("Banyan", 21L);
                addConstant("Atm", 22L);
                addConstant("InterNetworkV6", 23L);
                addConstant("Cluster", 24L);
                addConstant("Ieee12844", 25L);
                addConstant("Irda", 26L);
                addConstant("NetworkDesigners", 28L);
                addConstant("Max", 29L);
            }
        });
    }

    /**
     * Private so that no instances are created; the class exists only for its static registration.
     */
    private AddressFamily() {
    }
}
