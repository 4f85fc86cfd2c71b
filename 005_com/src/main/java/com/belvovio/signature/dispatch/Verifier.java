package com.belvovio.signature.dispatch;

/// <summary>
/// Interface for functions of signature verifying.
/// </summary>
public interface Verifier {
    /**
     * SignatureProviderBase.verify ignores this value and reads validity from the handler
     * afterwards.
     */
    boolean verify(VerifyHandler handler) throws Exception;

}
