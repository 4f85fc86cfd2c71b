/*
 * Builds the whole object graph behind a DigestOperationsService from the configuration, the
 * transport clients, the management certificate and public key, a security suitability policy, a
 * smart card service and a notification service. The create method builds each component after the
 * ones it needs, and it reuses single instances across several consumers: the PKCS#7 parser, the
 * digest factory, the mathematical validator, the verify report validator and the algorithm
 * utility. Two private helpers build the key object validator and the trusted time parser, and a
 * third assembles the signing chain around Signer. ByteUtils.INSTANCE is passed wherever byte
 * handling is needed, so all components use that one object.
 */
package de.pelvodor.pronext.secureframework.operations.digest;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.common.digest.AlgorithmUtility;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.common.signature.CipherFactory;
import de.pelvodor.pronext.secureframework.common.signature.CmsGeneratorFactory;
import de.pelvodor.pronext.secureframework.common.signature.KeyParameterFactory;
import de.pelvodor.pronext.secureframework.common.signature.MathematicalValidator;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;
import de.pelvodor.pronext.secureframework.common.signature.SignatureValidator;
import de.pelvodor.pronext.secureframework.common.signature.SignatureVerifierCreator;
import de.pelvodor.pronext.secureframework.common.signature.SignedDataParser;
import de.pelvodor.pronext.secureframework.common.signature.VerifySignatureCertificateParameterBuilder;
import de.pelvodor.pronext.secureframework.common.trustedtime.EvidenceRecordParser;
import de.pelvodor.pronext.secureframework.common.trustedtime.TimestampParser;
import de.pelvodor.pronext.secureframework.common.validation.CardObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.smartcard.SmartCardService;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.common.verification.JsonObjectSerializer;
import de.pelvodor.pronext.secureframework.operations.common.verification.KeyObjectValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.MemoryValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.ProofReportValidator;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;
import de.pelvodor.pronext.secureframework.operations.digest.certificate.CertificateVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.decryption.DecryptionService;
import de.pelvodor.pronext.secureframework.operations.digest.hash.HashFactory;
import de.pelvodor.pronext.secureframework.operations.digest.signature.InspectedDocHashVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.KeyObjectVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.NotificationFactory;
import de.pelvodor.pronext.secureframework.operations.digest.signature.PdfParser;
import de.pelvodor.pronext.secureframework.operations.digest.signature.PdfSignatureGenerator;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureParser;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureServiceSwitch;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.Signer;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignerInputVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SigningCertificateVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SimpleSignService;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SupportedAlgorithmsVerifier;
import de.pelvodor.pronext.secureframework.operations.digest.signature.TrustedTimeParser;
import de.pelvodor.pronext.secureframework.operations.digest.signature.remote.RemoteSignatureService;
import de.pelvodor.pronext.secureframework.operations.digest.signature.xades.XmlParser;
import de.pelvodor.pronext.secureframework.operations.digest.timestamp.TimestampService;
import de.pelvodor.pronext.secureframework.operations.digest.transform.ReportTransformer;
import de.pelvodor.pronext.secureframework.operations.digest.validation.VerifyReportValidator;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;

import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;

import java.security.PublicKey;

import org.bouncycastle.asn1.x509.Certificate;

/**
 * Has no fields, so each call to create yields a separate graph, and no two graphs share anything.
 */
public class DigestOperationsServiceFactory {

    /**
     * Construction order follows the dependencies: parsers and factories first, then the
     * validators that combine them, then the services handed to DigestOperationsService. Moving a
     * line above a component it uses will not compile. No argument is checked for null here; what
     * happens with a null is left to the component that receives it.
     */
    public DigestOperationsService create(OperationsConfiguration operationsConfiguration,
                                          SignatureManagement signatureManagement, Telemetry telemetry,
                                          Certificate managementCertificate,
                                          PublicKey publicKeyManagement,
                                          SecuritySuitabilityPolicyType securitySuitabilityPolicy,
                                          SmartCardService smartCardService,
                                          NotificationService notificationService) {
        // One parser instance is shared by PdfParser, SignatureParser and DecryptionService. The
        // ignore-signing-time flag is read from the configuration once, at this point, so its
        // value is fixed for the life of the graph.
        Pkcs7Parser pkcs7Parser = new Pkcs7Parser(
                ByteUtils.INSTANCE,
                operationsConfiguration.isIgnoreSigningTimeForVerification()
        );
        SignedDataParser signedDataParser = new SignedDataParser();
        PdfParser pdfParser = new PdfParser(pkcs7Parser, ByteUtils.INSTANCE);
        XmlParser xmlParser = new XmlParser();
        // This digest factory feeds CipherFactory, MathematicalValidator, the trusted time
        // parser's AlgorithmUtility, the shared AlgorithmUtility, SimpleSignService and the
        // Signer's InternalDigestCalculator; createKeyObjectValidator builds its own instead.
        DigestFactory digestFactory = new DigestFactory();
        CipherFactory cipherFactory = new CipherFactory(digestFactory);

        // SignatureParser receives the PDF, PKCS#7 and XML parsers. It is used by
        // VerifyReportValidator, SignatureVerifier and the Signer's validation-package
        // SignatureValidator.
        SignatureParser signatureParser = new SignatureParser(pdfParser, pkcs7Parser, xmlParser, ByteUtils.INSTANCE);
        // This is the common.signature SignatureValidator, wrapping SignedDataParser for
        // MathematicalValidator; a different class with the same simple name is built in
        // createSigner.
        SignatureValidator signatureValidator = new SignatureValidator(signedDataParser);

        SignatureVerifierCreator signatureVerifierCreator = new SignatureVerifierCreator(
                cipherFactory,
                new KeyParameterFactory()
        );

        VerifySignatureCertificateParameterBuilder verifySignatureCertificateCreator = new VerifySignatureCertificateParameterBuilder(ByteUtils.INSTANCE);
        // One mathematical validator serves report checking, signature verification and the
        // validation step of the Signer chain.
        MathematicalValidator mathematicalValidator = new MathematicalValidator(
                digestFactory,
                signatureValidator,
                signatureVerifierCreator,
                verifySignatureCertificateCreator
        );

        // The suitability policy reaches the rest of the graph only through this verifier, which
        // is shared by SignatureVerifier, HashFactory and SignerInputVerifier.
        SupportedAlgorithmsVerifier supportedAlgorithmsVerifier = new SupportedAlgorithmsVerifier(securitySuitabilityPolicy);
        X509CertificateFactory certificateFactory = new X509CertificateFactory(ByteUtils.INSTANCE);
        // The management certificate is passed only to this validator. The validator is reused by
        // SignatureVerifier, CertificateVerifier, ReportTransformer and
        // SigningCertificateVerifier, so all of them share it.
        VerifyReportValidator verifyReportValidator = new VerifyReportValidator(signatureParser, mathematicalValidator, managementCertificate);
        // Built once and shared by SignatureVerifier and TimestampService.
        TrustedTimeParser trustedTimeParser = createTrustedTimeParser(digestFactory);
        SignatureVerifier signatureVerifier = new SignatureVerifier(
                signatureManagement,
                signatureParser,
                mathematicalValidator,
                supportedAlgorithmsVerifier,
                verifyReportValidator,
                trustedTimeParser,
                ByteUtils.INSTANCE,
                telemetry
        );
        CertificateVerifier certificateVerifier = new CertificateVerifier(
                signatureManagement,
                verifyReportValidator,
                certificateFactory
        );

        ReportTransformer reportTransformer = new ReportTransformer(verifyReportValidator);
        DecryptionService decryptionService = new DecryptionService(
                smartCardService,
                pkcs7Parser,
                certificateFactory,
                ByteUtils.INSTANCE
        );

        // This AlgorithmUtility is shared by TimestampService, SimpleSignService, HashFactory and
        // the Signer chain; the trusted time parser holds a separate instance made from the same
        // digest factory.
        AlgorithmUtility algorithmUtility = new AlgorithmUtility(digestFactory, ByteUtils.INSTANCE);
        TimestampService timestampService = new TimestampService(signatureManagement, trustedTimeParser, algorithmUtility);
        JsonObjectSerializer objectSerializer = new JsonObjectSerializer();
        // The management public key is used here for key objects and again in createSigner for
        // proof reports, each time through a new SignatureVerifierFactory.
        KeyObjectVerifier keyObjectVerifier = new KeyObjectVerifier(createKeyObjectValidator(publicKeyManagement));
        SimpleSignService simpleSignService = new SimpleSignService(smartCardService, digestFactory, ByteUtils.INSTANCE, algorithmUtility);
        NotificationFactory notificationFactory = new NotificationFactory(ByteUtils.INSTANCE);
        // The remote signature settings are read once from the configuration. The same service
        // goes both into the switch and directly into DigestOperationsService.
        RemoteSignatureService remoteSignatureService = new RemoteSignatureService(operationsConfiguration.getRemoteSignature());
        // The switch is passed to createSigner as its SmartCardService parameter, so only the
        // Signer goes through it; SimpleSignService and DecryptionService use the smart card
        // service directly.
        SignatureServiceSwitch signatureServiceSwitch = new SignatureServiceSwitch(smartCardService, remoteSignatureService);
        // Arguments are positional and must follow createSigner's parameter order, with the switch
        // in the smart card service position.
        Signer signer = createSigner(
                operationsConfiguration,
                signatureManagement,
                telemetry,
                signatureServiceSwitch,
                objectSerializer,
                publicKeyManagement,
                verifyReportValidator,
                digestFactory,
                signatureParser,
                mathematicalValidator,
                keyObjectVerifier,
                signedDataParser,
                notificationFactory,
                algorithmUtility,
                notificationService,
                supportedAlgorithmsVerifier
        );
        HashFactory hashFactory = new HashFactory(algorithmUtility, supportedAlgorithmsVerifier, ByteUtils.INSTANCE);
        // The returned service receives nine components; every other object built above is
        // reachable only through them.
        return new DigestOperationsService(
                signatureVerifier,
                certificateVerifier,
                decryptionService,
                timestampService,
                simpleSignService,
                reportTransformer,
                signer,
                hashFactory,
                remoteSignatureService
        );
    }

    /**
     * Creates a validator for key objects from a fresh JSON serializer, card object validator and
     * digest factory, plus a verifier factory bound to the management public key. None of these
     * are shared with the graph built in create.
     */
    private KeyObjectValidator createKeyObjectValidator(PublicKey publicKeyManagement) {
        JsonObjectSerializer keyObjectSerializer = new JsonObjectSerializer();
        SignatureVerifierFactory verifierFactory = new SignatureVerifierFactory(publicKeyManagement);
        CardObjectValidator cardObjectValidator = new CardObjectValidator();
        DigestFactory digestFactory = new DigestFactory();
        return new KeyObjectValidator(
                cardObjectValidator,
                keyObjectSerializer,
                verifierFactory,
                digestFactory,
                ByteUtils.INSTANCE
        );
    }

    /**
     * Combines timestamp and evidence record parsing with an AlgorithmUtility built from the given
     * digest factory, so this AlgorithmUtility draws on the same digest factory as the shared one.
     */
    private TrustedTimeParser createTrustedTimeParser(DigestFactory digestFactory) {
        return new TrustedTimeParser(
                new TimestampParser(),
                new EvidenceRecordParser(),
                new AlgorithmUtility(digestFactory, ByteUtils.INSTANCE),
                ByteUtils.INSTANCE
        );
    }

    /**
     * Assembles the signing chain: SignerInputVerifier bundles the checks on signer input, and
     * Signer receives them together with CMS and PDF generation, digest calculation and
     * notifications. The smartCardService parameter receives the SignatureServiceSwitch from
     * create, not the plain smart card service.
     */
    private Signer createSigner(OperationsConfiguration operationsConfiguration,
                                SignatureManagement signatureManagement, Telemetry telemetry,
                                SmartCardService smartCardService, JsonObjectSerializer objectSerializer,
                                PublicKey publicKeyManagement, VerifyReportValidator verifyReportValidator,
                                DigestFactory digestFactory,
                                SignatureParser signatureParser,
                                MathematicalValidator mathematicalValidator, KeyObjectVerifier keyObjectVerifier,
                                SignedDataParser signedDataParser, NotificationFactory notificationFactory,
                                AlgorithmUtility algorithmUtility, NotificationService notificationService,
                                SupportedAlgorithmsVerifier supportedAlgorithmsVerifier) {
        SigningCertificateVerifier signingCertificateVerifier = new SigningCertificateVerifier(
                signatureManagement,
                verifyReportValidator,
                algorithmUtility,
                ByteUtils.INSTANCE
        );
        SignatureVerifierFactory verifierFactory = new SignatureVerifierFactory(publicKeyManagement);
        // Shared by ProofReportValidator and Signer, so both compute internal digests with one
        // calculator.
        InternalDigestCalculator internalDigestCalculator = new InternalDigestCalculator(digestFactory);
        ProofReportValidator proofReportValidator = new ProofReportValidator(
                objectSerializer,
                verifierFactory,
                internalDigestCalculator,
                ByteUtils.INSTANCE
        );

        CmsGeneratorFactory cmsGeneratorFactory = new CmsGeneratorFactory();
        // Fully qualified because the imported common.signature SignatureValidator has the same
        // simple name. This one comes from the validation package and uses the shared parsers and
        // the mathematical validator.
        de.pelvodor.pronext.secureframework.operations.digest.validation.SignatureValidator signatureValidator = new de.pelvodor.pronext.secureframework.operations.digest.validation.SignatureValidator(
                signatureParser,
                signedDataParser,
                mathematicalValidator,
                ByteUtils.INSTANCE
        );
        PdfSignatureGenerator pdfSignatureGenerator = new PdfSignatureGenerator();
        // The percentage of inspected document hashes is read once from the configuration here.
        InspectedDocHashVerifier inspectedDocHashVerifier = new InspectedDocHashVerifier(
                algorithmUtility,
                operationsConfiguration.getPercentageOfInspectedDocHashes(),
                ByteUtils.INSTANCE
        );
        // The six checks are handed over together; MemoryValidator is created inline and held by
        // no other component.
        SignerInputVerifier signerInputVerifier = new SignerInputVerifier(
                proofReportValidator,
                keyObjectVerifier,
                signingCertificateVerifier,
                inspectedDocHashVerifier,
                new MemoryValidator(),
                supportedAlgorithmsVerifier
        );
        return new Signer(
                smartCardService,
                cmsGeneratorFactory,
                ByteUtils.INSTANCE,
                pdfSignatureGenerator,
                algorithmUtility,
                internalDigestCalculator,
                notificationFactory,
                signerInputVerifier,
                signatureValidator,
                notificationService,
                telemetry
        );
    }
}
