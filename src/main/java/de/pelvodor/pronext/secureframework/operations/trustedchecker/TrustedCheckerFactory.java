/*
 * Builds a TrustedChecker by constructing its collaborators and passing them in through the
 * constructor. Only the three arguments come from the caller. Everything else is created fresh on
 * each call, so two checkers never share digest calculators, serializers or validators, apart from
 * the ByteUtils singleton. The trusted public key reaches the checker only indirectly, through the
 * SignatureVerifierFactory held by the ProofReportValidator.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.verification.JsonObjectSerializer;
import de.pelvodor.pronext.secureframework.operations.common.verification.MemoryValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.ProofReportValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;

import java.security.PublicKey;
import java.util.ArrayList;

/**
 * Allows creation of a TrustedChecker
 */
public class TrustedCheckerFactory{
    /**
     * Creates a TrustedChecker
     *
     * @param signatureManagement the signature management service
     * @param trustedPublicKey public key used to verify signatures
     * @param pollerNotificationService notification service passed to the
     * TrustedChecker
     * @return the created TrustedChecker
     */
    public TrustedChecker create(
            final SignatureManagement signatureManagement,
            final PublicKey trustedPublicKey,
            final NotificationService pollerNotificationService
    ){
        // One DigestFactory backs both InternalDigestCalculator instances below, but they are
        // separate objects. One goes straight to the checker as its hash generator, and the other
        // is used only by the ProofReportValidator.
        final var digestFactory = new DigestFactory();
        final var hashGenerator = new InternalDigestCalculator(digestFactory);
        final var objectSerializer = new JsonObjectSerializer();

        final var signatureVerifierFactory = new SignatureVerifierFactory(trustedPublicKey);
        final var digestCalculator = new InternalDigestCalculator(digestFactory);
        // The same JsonObjectSerializer instance goes to this validator and to the TrustedChecker,
        // so both use one serializer object.
        final var proofReportValidator = new ProofReportValidator(
                objectSerializer, signatureVerifierFactory, digestCalculator, ByteUtils.INSTANCE);
        final var memoryValidator = new MemoryValidator();
        final var textContentValidator = new TextValidator();
        // Plain text gets its own constructor argument. The remaining formats go in this list,
        // added in the order PDF, PDF/A, TIFF, XML.
        final var otherContentValidators = new ArrayList<ContentValidator>();
        otherContentValidators.add(new PdfValidator());
        otherContentValidators.add(new PdfAValidator());
        otherContentValidators.add(new TiffValidator());
        otherContentValidators.add(new XmlValidator());

        return new TrustedChecker(
                otherContentValidators,
                textContentValidator,
                ByteUtils.INSTANCE,
                hashGenerator,
                objectSerializer,
                signatureManagement,
                proofReportValidator,
                pollerNotificationService,
                memoryValidator
        );
    }
}
