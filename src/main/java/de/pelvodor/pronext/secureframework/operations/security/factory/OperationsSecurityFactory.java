/*
 * Builds a fresh OperationsSecurity object graph in a single call. A vendor certificate from the
 * trusted certificate provider is fixed into a signed-data extractor, which combines PKCS#7
 * parsing with a mathematical validator; that extractor then feeds the checksum provider. The
 * licence file and the algorithm catalog are each built from the parent directory of the
 * configuration file plus a name taken from the configuration. The licence provider parses
 * licences through a configuration provider made from the supplied JAXB context. Only ByteUtils,
 * FileFactory and Program come from shared INSTANCE fields; every other collaborator is created
 * new on each call.
 */
package de.pelvodor.pronext.secureframework.operations.security.factory;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.FileFactory;
import de.pelvodor.pronext.secureframework.common.configuration.ConfigurationProvider;
import de.pelvodor.pronext.secureframework.common.configuration.ConfigurationProviderFactory;
import de.pelvodor.pronext.secureframework.common.configuration.TrustedCertificateProvider;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.licence.LicenceParser;
import de.pelvodor.pronext.secureframework.common.signature.CipherFactory;
import de.pelvodor.pronext.secureframework.common.signature.KeyParameterFactory;
import de.pelvodor.pronext.secureframework.common.signature.MathematicalValidator;
import de.pelvodor.pronext.secureframework.common.signature.Pkcs7Parser;
import de.pelvodor.pronext.secureframework.common.signature.SignatureValidator;
import de.pelvodor.pronext.secureframework.common.signature.SignatureVerifierCreator;
import de.pelvodor.pronext.secureframework.common.signature.SignedDataExtractor;
import de.pelvodor.pronext.secureframework.common.signature.SignedDataParser;
import de.pelvodor.pronext.secureframework.common.signature.VerifySignatureCertificateParameterBuilder;
import de.pelvodor.pronext.secureframework.operations.common.LicenceProvider;
import de.pelvodor.pronext.secureframework.operations.common.Program;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.security.ChecksumProvider;
import de.pelvodor.pronext.secureframework.operations.security.ClassLoadingInformation;
import de.pelvodor.pronext.secureframework.operations.security.OperationsSecurity;

import java.io.File;

import javax.xml.bind.JAXBContext;

import org.bouncycastle.asn1.x509.Certificate;

public class OperationsSecurityFactory {

  /**
   * The configuration file is used only for its parent directory, which is combined with the
   * configured licence and catalog names. mainClass reaches OperationsSecurity only through the
   * ClassLoadingInformation built from it.
   */
  public OperationsSecurity create(Class<?> mainClass, OperationsConfiguration configuration, File configurationFile, JAXBContext jaxbContext) {
    ClassLoadingInformation classLoadingInfo = new ClassLoadingInformation(mainClass);

    Pkcs7Parser pkcs7Parser = new Pkcs7Parser(ByteUtils.INSTANCE, true);

    // This single DigestFactory is shared by the cipher factory, the mathematical validator and
    // OperationsSecurity itself.
    DigestFactory digestFactory = new DigestFactory();
    SignatureValidator signatureValidator = new SignatureValidator(new SignedDataParser());
    SignatureVerifierCreator signatureVerifierCreator = new SignatureVerifierCreator(new CipherFactory(digestFactory), new KeyParameterFactory());
    VerifySignatureCertificateParameterBuilder verifySignatureCertificateCreator = new VerifySignatureCertificateParameterBuilder(ByteUtils.INSTANCE);
    MathematicalValidator mathematicalValidator = new MathematicalValidator(digestFactory, signatureValidator, signatureVerifierCreator, verifySignatureCertificateCreator);
    TrustedCertificateProvider trustedCertificateProvider = new TrustedCertificateProvider();
    // The certificate is loaded once, here, and handed to the extractor. Every signed document
    // that the checksum provider reads therefore goes through an extractor holding this one
    // certificate.
    Certificate vendorCertificate = trustedCertificateProvider.loadTrustedCertificate();
    SignedDataExtractor staticSignedReader = new SignedDataExtractor(pkcs7Parser, mathematicalValidator, vendorCertificate);

    FileFactory fileFactory = FileFactory.INSTANCE;
    // getParentFile returns null when configurationFile has no parent component, and that null is
    // passed on to FileFactory.create.
    File licenceFile = fileFactory.create(configurationFile.getParentFile(), configuration.getLicence());
    ConfigurationProviderFactory configurationProviderFactory = new ConfigurationProviderFactory();
    // The JAXB context reaches licence parsing only through this configuration provider.
    ConfigurationProvider configurationProvider = configurationProviderFactory.createConfigurationProvider(jaxbContext);

    LicenceProvider licenceProvider = new LicenceProvider(fileFactory, new LicenceParser(configurationProvider));

    // The catalog File is passed both to the checksum provider and to OperationsSecurity, so both
    // work on the same path.
    File algorithmCatalog = fileFactory.create(configurationFile.getParentFile(), configuration.getAlgorithmCatalog());
    ChecksumProvider checksumProvider = new ChecksumProvider(configuration, algorithmCatalog, ByteUtils.INSTANCE, staticSignedReader);

    OperationsSecurity securityBackend = new OperationsSecurity(classLoadingInfo, checksumProvider, digestFactory, licenceProvider, licenceFile, algorithmCatalog,
        Program.INSTANCE);
    return securityBackend;
  }

}
