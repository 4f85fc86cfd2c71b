package de.pelvodor.licence.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.pelvodor.licence.model.Licence;
import de.pelvodor.licence.model.Licensee;
import de.pelvodor.licence.model.Validity;
import de.pelvodor.licence.model.options.StringOption;
import de.pelvodor.licence.model.securitymanager.ProNEXTSecurityManager;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.ProNEXTSecureFrameworkOperation;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.pronext.secureframework.common.licence.InvalidLicenceException;
import de.pelvodor.licence.validation.utils.SignedDataExtractor;
import de.pelvodor.licence.validation.utils.XmlUnmarshaller;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import javax.xml.bind.JAXBContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.CollectionStore;
import org.junit.jupiter.api.Test;

/**
 * The test's own key and certificate sign its own licences; that certificate is the one handed in
 * as trusted. No licence or certificate of the product is made.
 */
class LicenceValidatorTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final class Signer {
        final KeyPair keys;
        final X509CertificateHolder certificate;

        Signer(String name) throws Exception {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate());
            Date now = new Date();
            certificate = new JcaX509v3CertificateBuilder(new X500Name("CN=" + name), BigInteger.ONE,
                    new Date(now.getTime() - DAY), new Date(now.getTime() + 30 * DAY), new X500Name("CN=" + name),
                    keys.getPublic()).build(signer);
        }

        byte[] sign(byte[] content) throws Exception {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate());
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().build()).build(signer, certificate));
            Store<X509CertificateHolder> certificates = new CollectionStore<>(java.util.List.of(certificate));
            generator.addCertificates(certificates);
            return generator.generate(new CMSProcessableByteArray(content), true).getEncoded();
        }
    }

    private static byte[] licenceXml(Date start, Date end) throws Exception {
        Licence licence = new Licence();
        licence.setLicenceKey("TEST-KEY-1");
        licence.setLicensee(new Licensee("Test customer", "42"));
        licence.setValidity(new Validity(start, end));
        ProNEXTSecurityManager product = new ProNEXTSecurityManager();
        product.addProNEXTSecureFrameworkOperation(Mode.SERVER, "client-7", new byte[] {1, 2, 3});
        licence.addProduct(product);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        JAXBContext.newInstance(Licence.class).createMarshaller().marshal(licence, xml);
        return xml.toByteArray();
    }

    private static LicenceValidator validator(Signer trusted) throws Exception {
        return new LicenceValidator(new SignedDataExtractor(trusted.certificate.getEncoded()), new XmlUnmarshaller(),
                new LicenceParser());
    }

    @Test
    void acceptsOnlyATrustedSignatureWithinTheLicenceDates() throws Exception {
        Signer trusted = new Signer("Test licence issuer");
        Date now = new Date();
        byte[] signed = trusted.sign(licenceXml(new Date(now.getTime() - 2 * DAY), new Date(now.getTime() + 2 * DAY)));

        Licence licence = validator(trusted).validateLicenceValidity(new ByteArrayInputStream(signed));
        assertEquals("TEST-KEY-1", licence.getLicenceKey());
        assertEquals("42", licence.getLicensee().getCustomerId());
        ProNEXTSecureFrameworkOperation operation = validator(trusted).findComponent(licence,
                ProNEXTSecurityManager.class, ProNEXTSecureFrameworkOperation.class);
        assertEquals("client-7", new LicenceParser().extractComponentOption(operation, StringOption.class, "clientId")
                .getStringValue());
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) operation.getOptionList().get(2).getValue());

        Signer other = new Signer("Someone else");
        byte[] foreign = other.sign(licenceXml(null, new Date(now.getTime() + 2 * DAY)));
        InvalidLicenceException untrusted = assertThrows(InvalidLicenceException.class,
                () -> validator(trusted).validateLicenceValidity(new ByteArrayInputStream(foreign)));
        assertEquals("Signer certificate is not trusted", untrusted.getMessage());

        byte[] expired = trusted.sign(licenceXml(null, new Date(now.getTime() - 2 * DAY)));
        InvalidLicenceException outOfDate = assertThrows(InvalidLicenceException.class,
                () -> validator(trusted).validateLicenceValidity(new ByteArrayInputStream(expired)));
        assertEquals("The licence is not valid any more.", outOfDate.getMessage());

        byte[] early = trusted.sign(licenceXml(new Date(now.getTime() + 2 * DAY), null));
        assertThrows(InvalidLicenceException.class,
                () -> validator(trusted).validateLicenceValidity(new ByteArrayInputStream(early)));

        assertThrows(InvalidLicenceException.class,
                () -> validator(trusted).validateLicenceValidity(new ByteArrayInputStream(licenceXml(null, null))));
    }
}
