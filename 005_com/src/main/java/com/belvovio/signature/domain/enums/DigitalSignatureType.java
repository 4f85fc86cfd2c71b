package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 *
 * Represents digital signature type.
 *
 */
@Public
public final class DigitalSignatureType extends EnumBase {
    /**
     * Unknown type.
     */
    public static final int Unknown = 0;

    /**
     * Represents crypto API signature
     */
    public static final int CryptoApi = 1;

    /**
     * Represents XML signature
     */
    public static final int XmlDsig = 2;

    /**
     * Only constants, never instantiated. Unknown is 0, so an unset int reads as Unknown.
     */
    private DigitalSignatureType() {
    }
}
