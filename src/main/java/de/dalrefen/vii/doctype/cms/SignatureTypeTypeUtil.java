package de.dalrefen.vii.doctype.cms;

import bos.vr.profile.v1_3.cms.SignatureTypeType;

public final class SignatureTypeTypeUtil {

    private SignatureTypeTypeUtil() {
    }

    public static SignatureTypeType valueOf(boolean detached) {
        return detached ? SignatureTypeType.DETACHED : SignatureTypeType.ENVELOPED;
    }
}
