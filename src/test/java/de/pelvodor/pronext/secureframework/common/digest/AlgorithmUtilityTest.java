package de.pelvodor.pronext.secureframework.common.digest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.common.ByteUtils;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.junit.jupiter.api.Test;

class AlgorithmUtilityTest {

    private final AlgorithmUtility utility = new AlgorithmUtility(new DigestFactory(), ByteUtils.INSTANCE);

    /** The signature algorithm of a card key and a digest, as the signer puts it into the CMS. */
    @Test
    void cardKeyAndDigestGiveTheSignatureAlgorithm() throws Exception {
        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        AlgorithmIdentifier pss = utility.findCombinedIdentifier(utility.findAlgorithmIdentifier(PKCSObjectIdentifiers.id_RSASSA_PSS.getId()), sha256);
        RSASSAPSSparams parameters = RSASSAPSSparams.getInstance(pss.getParameters());
        assertEquals(NISTObjectIdentifiers.id_sha256, parameters.getHashAlgorithm().getAlgorithm());
        assertEquals(32, parameters.getSaltLength().intValue());
        assertEquals(X9ObjectIdentifiers.ecdsa_with_SHA256,
                utility.findCombinedIdentifier(new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA1), sha256).getAlgorithm());
    }

    /** An algorithm travels as OID plus its whole encoding, and comes back the same. */
    @Test
    void algorithmReferenceWinsOverTheOid() throws Exception {
        AlgorithmIdentifier pss = utility.findCombinedIdentifier(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSASSA_PSS),
                new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512));
        Algorithm algorithm = utility.transformAlgorithm(pss);
        assertEquals(pss, utility.findAlgorithmIdentifier(algorithm));
        algorithm.setAlgorithmRef(null);
        assertEquals(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSASSA_PSS), utility.findAlgorithmIdentifier(algorithm));
    }

    @Test
    void unknownAlgorithmsAreRefused() {
        assertThrows(IllegalParameterException.class, () -> utility.findAlgorithmIdentifier("SHA256"));
        assertThrows(InvalidHashAlgorithmException.class, () -> utility.findDigest(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption)));
    }
}
