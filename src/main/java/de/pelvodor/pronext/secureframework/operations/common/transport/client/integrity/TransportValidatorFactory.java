/*
 * Builds transport validators that share the injected signature verifier factory, each paired with
 * a new digest factory of its own.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity;

import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;

public class TransportValidatorFactory{
    private final SignatureVerifierFactory verifierFactory;

    public TransportValidatorFactory(SignatureVerifierFactory verifierFactory){
        this.verifierFactory = verifierFactory;
    }

    public TransportValidator create(){
        return new TransportValidator(verifierFactory, new DigestFactory());
    }
}
