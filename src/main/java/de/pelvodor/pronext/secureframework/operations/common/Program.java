package de.pelvodor.pronext.secureframework.operations.common;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.licence.model.Licence;
import de.pelvodor.pronext.secureframework.client.ClientFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.FileFactory;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.common.configuration.ConfigurationProviderFactory;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.licence.LicenceParser;
import de.pelvodor.pronext.secureframework.common.metrics.FunctionalHealthCheck;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.common.metrics.StartupTimeHealthCheck;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenManager;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenRequestor;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenRequestorFactory;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.AuthorizationFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.BlockingRequestFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.ConfiguredOriginsFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.ManagementVersionFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.OperationsVersionFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.TimeoutUpdateFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.IntegrityValidationFilter;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.RequestDigestAdapterFactory;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.TransportValidatorFactory;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.common.verification.SignatureVerifierFactory;
import de.pelvodor.pronext.secureframework.operations.digest.DigestOperationsService;
import de.pelvodor.pronext.secureframework.operations.digest.DigestOperationsServiceFactory;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationFactory;
import de.pelvodor.pronext.secureframework.operations.notification.NotificationService;
import de.pelvodor.pronext.secureframework.operations.security.OperationsSecurity;
import de.pelvodor.pronext.secureframework.operations.security.factory.OperationsSecurityFactory;
import de.pelvodor.pronext.secureframework.operations.smartcard.SmartcardOperationsService;
import de.pelvodor.pronext.secureframework.operations.smartcard.SmartcardOperationsServiceFactory;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.TrustedChecker;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.TrustedCheckerFactory;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.PublicKey;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;

import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;

import org.bouncycastle.asn1.x509.Certificate;

/**
 * The operations program: reads the configuration (first argument, default operations.xml), runs
 * the self check and the licence check, then serves the operations at the configuration's
 * bindAddress (e.g. http://127.0.0.1:10000).
 */
public enum Program {

    INSTANCE;

    private static final OperationsLogger log = OperationsLogger.create(Program.class);

    public enum ExitCode {
        OK(0), SELF_CHECK_FAILURE(10), AUTHORIZATION_FAILURE(11);

        private final int code;

        ExitCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Set once the program ends: System.exit is called once, and the disconnect runs only on an
     * end from outside (a 401 leaves no token to remove, and its thread holds the management client).
     */
    private final AtomicBoolean ending = new AtomicBoolean();

    public void exit(ExitCode exitCode) {
        log.info("exit: " + exitCode);
        if (ending.compareAndSet(false, true)) {
            System.exit(exitCode.getCode());
        }
    }

    public static void main(String[] args) throws Exception {
        File configurationFile = new File(args.length > 0 ? args[0] : "operations.xml").getAbsoluteFile();
        JAXBContext jaxbContext = JAXBContext.newInstance(OperationsConfiguration.class, Licence.class);
        OperationsConfiguration configuration = (OperationsConfiguration) jaxbContext.createUnmarshaller().unmarshal(configurationFile);

        OperationsLicence licence = null;
        OperationsSecurity security = null;
        try {
            security = new OperationsSecurityFactory().create(Program.class, configuration, configurationFile, jaxbContext);
            security.selfCheck();
            security.getLicenceInformation();
            licence = new LicenceProvider(FileFactory.INSTANCE, new LicenceParser(new ConfigurationProviderFactory().createConfigurationProvider(jaxbContext)))
                    .loadLicence(configuration.getLicence(), configurationFile.getParentFile());
        } catch (RuntimeException e) {
            log.error("self check failed: " + e.getMessage(), e);
            INSTANCE.exit(ExitCode.SELF_CHECK_FAILURE);
        }
        start(configuration, configurationFile.getParentFile(), licence, security).start();
    }

    /**
     * Builds the services behind the checks and the server that serves them; the caller starts
     * it.
     */
    static OperationsServer start(OperationsConfiguration configuration, File directory, OperationsLicence licence, OperationsSecurity security) throws Exception {
        Certificate managementCertificate = Certificate.getInstance(licence.getManagementCertificate());
        PublicKey managementPublicKey = new X509CertificateFactory(ByteUtils.INSTANCE).create(managementCertificate.getEncoded()).getPublicKey();
        SecuritySuitabilityPolicyType algorithmCatalog = JAXB.unmarshal(FileFactory.INSTANCE.create(directory, configuration.getAlgorithmCatalog()),
                SecuritySuitabilityPolicyType.class);

        Client httpClient = ClientFactory.create(null, configuration.getConnectTimeout(), ClientFactory.DEFAULT_READ_TIMEOUT);
        // the management calls carry the token and have their answers' signatures checked;
        // security/verify-connection takes the plain client
        WebResource managementRoot = httpClient.resource(configuration.getManagementBaseUrl());
        TokenManager tokenManager = new TokenManager();
        managementRoot.addFilter(new TimeoutUpdateFilter());
        managementRoot.addFilter(new AuthorizationFilter(tokenManager, INSTANCE));
        managementRoot.addFilter(new IntegrityValidationFilter(new TransportValidatorFactory(new SignatureVerifierFactory(managementPublicKey)).create(),
                new RequestDigestAdapterFactory(new DigestFactory()), tokenManager));
        managementRoot.addFilter(new ManagementVersionFilter());
        managementRoot.addFilter(new ConfiguredOriginsFilter());
        managementRoot.addFilter(new OperationsVersionFilter());
        managementRoot.addFilter(new BlockingRequestFilter());
        TokenRequestor tokenRequestor = new TokenRequestorFactory(configuration.getClientSubId()).create(managementRoot, tokenManager, licence.getClientId(),
                managementPublicKey);
        tokenRequestor.requestToken();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (INSTANCE.ending.compareAndSet(false, true)) {
                tokenRequestor.removeToken();
            }
        }));
        Metrics.INSTANCE.healthChecks.register("startup-time", FunctionalHealthCheck.of(new StartupTimeHealthCheck()::startupTime));
        Metrics.INSTANCE.healthChecks.register("management-token", FunctionalHealthCheck.of(tokenRequestor::validateToken));
        ExceptionTypeFactory exceptionTypeFactory = new ExceptionTypeFactory();
        ExceptionMessageFactory exceptionMessageFactory = new ExceptionMessageFactory();
        SignatureManagement signatureManagement = new SignatureManagement(managementRoot.path("signature"), exceptionTypeFactory, exceptionMessageFactory,
                Metrics.INSTANCE.metrics, ByteUtils.INSTANCE);
        Telemetry telemetry = new Telemetry(managementRoot.path("telemetry"), exceptionTypeFactory, exceptionMessageFactory, Metrics.INSTANCE.metrics);

        NotificationService notificationService = new NotificationFactory().create(licence);
        SmartcardOperationsService smartcard = new SmartcardOperationsServiceFactory().create(managementRoot, configuration, managementPublicKey,
                new X509CertificateFactory(ByteUtils.INSTANCE), notificationService, licence.getMode(), telemetry);
        DigestOperationsService digest = new DigestOperationsServiceFactory().create(configuration, signatureManagement, telemetry, managementCertificate,
                managementPublicKey, algorithmCatalog, smartcard, notificationService);
        TrustedChecker trustedChecker = new TrustedCheckerFactory().create(signatureManagement, managementPublicKey, notificationService);

        URI bindAddress = URI.create(configuration.getBindAddress());
        return new OperationsServer(new InetSocketAddress(bindAddress.getHost(), bindAddress.getPort()), smartcard, digest, trustedChecker, security, httpClient);
    }
}
