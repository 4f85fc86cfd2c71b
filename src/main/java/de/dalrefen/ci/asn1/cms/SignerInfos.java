package de.dalrefen.ci.asn1.cms;

import java.util.Collections;
import java.util.List;

/**
 * The signers of a signed data, in their order.
 */
public class SignerInfos {

    private final List<SignerInfo> signerInfos;

    public SignerInfos(List<SignerInfo> signerInfos) {
        this.signerInfos = Collections.unmodifiableList(signerInfos);
    }

    public List<SignerInfo> getSignerInfos() {
        return signerInfos;
    }
}
