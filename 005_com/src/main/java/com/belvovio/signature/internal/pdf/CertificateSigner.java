/*
 * Provides the cryptographic helpers for signing. It parses certificates from PEM or DER bytes,
 * maps hash names to numeric ids that select digest engines, signs hashes and verifies signatures
 * with RSA or DSA keys, and turns a certificate's public key info into a key object. To load
 * signer credentials, openKeyStore reads a PKCS12 or JKS store, picks a private-key alias and
 * hands off to buildSigner, which calls wrapCertificate for the chain. To sign, signHash uses
 * keyTypeOf to choose between signRsa and signDsa, and verifySignature does the same on the public
 * side. Every hash-based helper goes through createDigestEngine, so the numeric ids must agree
 * everywhere.
 */
package com.belvovio.signature.internal.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Enumeration;

public final class CertificateSigner {
    /**
     * Used by parsePem to decide whether the input is Base64 text or raw binary.
     */
    private static byte[] base64Alphabet = BookmarkStart.getEncoding().getBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwx yz0123456789+/");
    /**
     * hashAlgorithmId switches on a name's position in this table, so reordering or inserting
     * names changes which digest every caller gets.
     */
    private static final ElementNameTable hashNames = new ElementNameTable(
            "SHA1",
            "SHA224",
            "SHA256",
            "http://www.w3.org/2000/09/xmldsig#sha256",
            "SHA384",
            "SHA512",
            "MD2",
            "MD4",
            "MD5");

    /**
     * Any exception, including a NullPointerException when cert is null, is swallowed and reported
     * as null.
     */
    public static CertificateStore wrapCertificate(CertificateHolder cert) {
        try {
            return new CertificateStore(cert.getEncoded());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If every byte is CR, LF, '=' or in base64Alphabet, the input is Base64-decoded first. A
     * single other byte, such as a binary 0x82, makes the whole input be treated as DER and passed
     * on unchanged. Any parse failure returns null instead of throwing.
     */
    public static CertificateHolder parsePem(byte[] pem) {
        boolean flag = true;
        // Base64-decode only when every byte is a line break, padding or Base64 character
        if (pem != null) {
            for (byte i : pem) {
                boolean b = false;

                if (i == '\r' || i == '\n' || i == '=' || ArrayUtil.contains(base64Alphabet, i)) {
                    b = true;
                }

                if (!b) {
                    flag = false;
                    break;
                }
            }
        }

        if (flag) {
            pem = Base64Decoder.decode(pem);
        }

        try {
            return new CertificateHolder(pem);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wraps source in a SigningInputStream built from sign and copies every byte it yields into
     * destination.
     */
    public static void sign(PageSource source, PageSource destination, Metrics sign) throws Exception {
        StreamUtil.copy(new SigningInputStream(new PageSourceStream(source), sign), destination);
    }

    public static RandomWrapper createDigest(int algorithm) {
        return new RandomWrapper(createDigestEngine(algorithm));
    }

    public static RandomWrapper createDigestByName(String digestName) {
        return createDigest(hashAlgorithmId(digestName));
    }

    /**
     * Maps a table position to the digest id used by createDigestEngine. Positions 2 and 3 both
     * give 3, so the fourth table entry is an alias of SHA256. Any index outside 0 to 8 throws.
     */
    public static int hashAlgorithmId(String name) {
        switch (hashNames.indexOf(name)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                throw new IllegalStateException("Unsupported hash algorithm.");
        }
    }

    private static Hmac createHmac(int hashAlgorithm) {
        return new Hmac(new DigestAdapter(createDigestEngine(hashAlgorithm)));
    }

    /**
     * The Hmac returned here has no key yet. Callers must init it themselves, unlike
     * createHmacWithKey.
     */
    public static Hmac createHmacByName(String digestName) {
        return createHmac(hashAlgorithmId(digestName));
    }

    public static Hmac createHmacWithKey(int hashAlgorithm, byte[] key) {
        Hmac hmac = createHmac(hashAlgorithm);
        Hmac result = hmac;

        result.init(key);
        return result;
    }

    public static MessageDigestWrapper createMessageDigest(int algorithm) {
        return new MessageDigestWrapper(new DigestWrapper(createDigestEngine(algorithm)));
    }

    /**
     * Only a DsaPublicKey takes the DSA path. Any other key returned by toAsymmetricKey is cast to
     * RsaPublicKey.
     */
    public static boolean verifySignature(CertificateHolder publicKeyInfo, int hashAlgorithm, byte[] message, byte[] signature) {
        AsymmetricKey cryptoKey = toAsymmetricKey(publicKeyInfo);

        boolean result = false;
        int keyType = cryptoKey instanceof DsaPublicKey ? 1 : 0;
        switch (keyType) {
            case 0:
                {
                    RsaPublicKey key = (RsaPublicKey) cryptoKey;

                    byte[] b = signature;
                    byte[] msg = message;
                    int algo = hashAlgorithm;
                    RsaPublicKey rsaKey = key;

                    // The RSA signer is given the whole message together with the digest engine
                    // for algo.
                    RsaSigner signer = new RsaSigner(createDigestEngine(algo));
                    signer.init(false, new RsaPublicKey(false, rsaKey.getModulus(), rsaKey.getExponent()));
                    signer.update(msg, 0, msg.length);
                    result = signer.verify(b);
                }
                break;
            case 1:
                {
                    DsaPublicKey key = (DsaPublicKey) cryptoKey;

                    byte[] b = signature;
                    byte[] msg = message;
                    int algo = hashAlgorithm;
                    DsaPublicKey dsaKey = key;

                    // The DSA signature is read as raw r followed by s, in two equal halves, which
                    // is the layout signDsa produces. For example, 40 bytes give r from bytes 0–19
                    // and s from bytes 20–39. With an odd length such as 41, the last byte is
                    // ignored.
                    int half = b.length / 2;

                    byte[] R = new byte[half];
                    byte[] S = new byte[half];
                    System.arraycopy(b, 0, R, 0, half);
                    System.arraycopy(b, half, S, 0, half);

                    // Both halves are read as unsigned, so a leading byte of 0x80 or more still
                    // gives a positive integer.
                    Asn1Integer r = new Asn1Integer(new BigInteger(1, R));
                    Asn1Integer s = new Asn1Integer(new BigInteger(1, S));

                    DsaSigner signer = new DsaSigner();
                    signer.init(false, dsaKey);
                    // Unlike the RSA path, the message is hashed here first and the digest is what
                    // gets verified.
                    result = signer.verifySignature(CmapUtils.hashMessage(createDigest(algo), msg), r.toBigInteger(), s.toBigInteger());
                }
                break;
            default:
                throw new IllegalStateException("Unexpected CryptoAlgorithm value.");
        }

        return result;
    }

    public static int keyTypeOf(AsymmetricKey key) {
        return key instanceof DsaPrivateKey ? 1 : 0;
    }

    /**
     * keyTypeOf returns only 0 or 1, so the default branch is never reached and the empty initial
     * array is never returned. Any key that is not a DsaPrivateKey is cast to RsaPrivateKey.
     */
    public static byte[] signHash(AsymmetricKey privatekey, byte[] hash, int hashAlgorithm) throws Exception {
        byte[] result = new byte[0];
        int keyType = keyTypeOf(privatekey);
        switch (keyType) {
            case 0:
                result = signRsa((RsaPrivateKey) privatekey, hash, hashAlgorithm);
                break;
            case 1:
                result = signDsa((DsaPrivateKey) privatekey, hash, hashAlgorithm);
                break;
            default:
                throw new IllegalStateException("Unexpected CryptoAlgorithm value.");
        }

        return result;
    }

    /**
     * Picks the key class from the algorithm OID of the certificate's public key info. Every
     * exception, including the one for an unrecognised OID, is caught, so null is the only failure
     * signal callers get.
     */
    public static AsymmetricKey toAsymmetricKey(CertificateHolder holder) {
        try {
            AsymmetricKey key = null;
            CertificateInfo info = holder.getTbsCertificate();

            AlgorithmIdentifier algID = info.getAlgorithm();

            if (algID.getOid().equals(IntValue.rsaEncryption) || algID.getOid().equals(RsaOids.rsaAlgorithm)) {
                CssValue p = CssValue.getInstance(info.getPublicKeyValue());

                key = new RsaPublicKey(false, p.getModulus(), p.getPublicExponent());
            } else if (algID.getOid().equals(AlgorithmOids.dhPublicNumber)) {
                Asn1Primitive value = info.getPublicKeyValue();
                PageSourceKey derY;
                // The public value may already be a PageSourceKey or may be a bare Asn1Integer
                // that gets wrapped. Any other type is rejected.
                if (value == null || (Object) value instanceof PageSourceKey) {
                    derY = (PageSourceKey) (Object) value;
                } else if (value instanceof Asn1Integer) {
                    derY = new PageSourceKey((Asn1Integer) value);
                } else {
                    throw new IllegalArgumentException("Invalid DHPublicKey: " + value.getClass().getName());
                }

                BigInteger y = derY.getValue().toBigInteger();

                ElGamalParameters dhParams = ElGamalParameters.getInstance(algID.getParameters());

                BigInteger p = dhParams.getP().toBigInteger();
                BigInteger g = dhParams.getG().toBigInteger();
                BigInteger q = dhParams.getQ().toBigInteger();
                BigInteger j = null;
                if (dhParams.getJ() != null) {
                    j = dhParams.getJ().toBigInteger();
                }

                DhValidationParams validationParms = null;
                ValidationSeed dhValidationParms;
                // The validation seed is optional. Its counter is narrowed with intValue, so bits
                // above 32 are dropped.
                if ((dhValidationParms = dhParams.getValidationSeed()) != null) {
                    byte[] seed = dhValidationParms.getCounter().getBytes();
                    BigInteger pgenCounter = dhValidationParms.getCounterValue().toBigInteger();

                    validationParms = new DhValidationParams(seed, pgenCounter.intValue());
                }

                ElGamalDomainParams params = new ElGamalDomainParams(p, g, q, j, validationParms);
                key = new ElGamalPublicKey(y, params);
            } else if (algID.getOid().equals(IntValue.dhKeyAgreement)) {
                RelationshipId dhParams = RelationshipId.getInstance(algID.getParameters());

                Asn1Integer p = (Asn1Integer) info.getPublicKeyValue();

                // When the parameters give no private value length, the length stays 0.
                int l = 0;

                BigInteger qv = dhParams.getPrivateValueLength();

                if (qv != null) {
                    l = qv.intValue();
                }

                ElGamalDomainParams params = new ElGamalDomainParams(dhParams.getP(), dhParams.getG(), null, l);

                key = new ElGamalPublicKey(p.toBigInteger(), params);
            } else if (algID.getOid().equals(ByteValue.elGamalAlgorithm)) {
                UnsignedShortValue params = UnsignedShortValue.getInstance(algID.getParameters());
                Asn1Integer p = (Asn1Integer) info.getPublicKeyValue();

                DhParameters y = new DhParameters(params.getP(), params.getG());

                key = new DhPublicKey(p.toBigInteger(), y);
            } else if (algID.getOid().equals(AlgorithmOids.dsaAlgorithm) || algID.getOid().equals(ByteValue.dsaKey)) {
                Asn1Integer derY = (Asn1Integer) info.getPublicKeyValue();
                Asn1Encodable de = algID.getParameters();

                // DSA domain parameters are optional, and the key is built with null parameters
                // when the algorithm identifier has none.
                DsaParameters parameters = null;
                if (de != null) {
                    DsaParameterSequence params = DsaParameterSequence.getInstance(de.toAsn1Primitive());
                    parameters = new DsaParameters(params.getP(), params.getQ(), params.getG());
                }

                key = new DsaPublicKey(derY.toBigInteger(), parameters);
            } else if (algID.getOid().equals(AlgorithmOids.ecPublicKey)) {
                ByteUtil para = null;
                Asn1Encodable derEnc = algID.getParameters();

                if (derEnc == null || derEnc instanceof ByteUtil) {
                    para = (ByteUtil) derEnc;
                } else if (derEnc instanceof Asn1Primitive) {
                    para = new ByteUtil((Asn1Primitive) derEnc);
                } else {
                    throw new IllegalArgumentException("unknown object in getInstance()");
                }

                ByteUtil params = para;
                EcCurveParameters x9Params = null;
                EcDomainParameters ecParams = null;
                if (params.isNamedCurve()) {
                    ObjectIdentifier oid = (ObjectIdentifier) params.getParameters();

                    // If the first named-curve table has no entry for the OID, CmapUtils.findCurve
                    // is tried next.
                    x9Params = NamedCurves.getByOid(oid);

                    if (x9Params == null) {
                        x9Params = CmapUtils.findCurve(oid);
                    }

                    ecParams = new NamedEcParameters(oid, x9Params.getCurve(), x9Params.getG(), x9Params.getN(), x9Params.getH(), x9Params.getSeed());
                } else {
                    x9Params = EcCurveParameters.getInstance(params.getParameters());
                    ecParams = new EcDomainParameters(x9Params.getCurve(), x9Params.getG(), x9Params.getN(), x9Params.getH(), x9Params.getSeed());
                }

                // The point is decoded from the raw public key bytes against the curve just
                // resolved, so the curve lookup must come first.
                OctetString derYv = new OctetString(info.getPublicKeyBytes().getBytes());
                EcPointEncoding y = new EcPointEncoding(x9Params.getCurve(), derYv);

                key = new EcPublicKey(y.getPoint(), ecParams);
            } else {
                throw new RuntimeException("algorithm identifier in key not recognised");
            }

            return key;
        } catch (Exception e) {

        }

        return null;
    }

    public static SignerCredentials openKeyStore(PageSource source, String password) {
        return openKeyStore(source, password, null);
    }

    /**
     * The source is rewound first, so earlier reads do not matter. Every failure is swallowed and
     * returns null: a null password, a wrong password, no private key, or neither format parsing.
     * The stream is closed in every case.
     */
    public static SignerCredentials openKeyStore(PageSource source, String password, String alias) {
        rewindStream(source);

        SignerCredentials result = null;

        InputStream stream = null;
        try {
            stream = new PageSourceStream(source);
            try {
                result = openKeyStore(password, stream, "PKCS12", alias);
            } catch (IOException e) {
                // Not readable as PKCS12: rewind and retry as JKS
                rewindStream(source);
                result = openKeyStore(password, stream, "JKS", alias);
            }
        } catch (Exception e) {

        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {

                }
            }
        }

        return result;
    }

    /**
     * Only a null password is rejected here. The exception reaches the public overload, which
     * turns it into a null result.
     */
    private static SignerCredentials openKeyStore(String password, InputStream stream, String type, String alias) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {
        if (password == null) {
            throw new IllegalArgumentException("Password cannot be empty or null");
        }

        char[] pass = password.toCharArray();

        KeyStore store;

        store = KeyStore.getInstance(type);

        store.load(stream, pass);

        Enumeration aliases = store.aliases();

        // With no alias given, the first alias in enumeration order whose entry yields a
        // PrivateKey is chosen.
        if (alias == null) {
            String name;

            while (aliases.hasMoreElements()) {
                name = (String) aliases.nextElement();

                if (store.isKeyEntry(name) && (store.getKey(name, pass) instanceof PrivateKey)) {
                    alias = name;
                    break;
                }
            }
        }

        if (alias == null) {
            throw new SecurityException("At least one certificate and its private key must be present.");
        }

        // For an explicit alias that does not exist, KeyStore.getKey returns null, which leads to
        // the SecurityException below.
        Key key = store.getKey(alias, pass);

        if (key == null) {
            throw new SecurityException("Private key was not found by alias '" + alias + "'");
        }

        X509Certificate cert = (X509Certificate) store.getCertificate(alias);

        SignerCredentials result;

        // RSA keys must also be RSAPrivateCrtKey so that all CRT components can be copied.
        // Otherwise the cast throws, and the public overload returns null.
        if (key instanceof RSAPrivateKey) {
            RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) store.getKey(alias, pass);
            RsaPrivateKey privateKey = new RsaPrivateKey(
                    crtKey.getModulus(),
                    crtKey.getPublicExponent(),
                    crtKey.getPrivateExponent(),
                    crtKey.getPrimeP(),
                    crtKey.getPrimeQ(),
                    crtKey.getPrimeExponentP(),
                    crtKey.getPrimeExponentQ(),
                    crtKey.getCrtCoefficient());
            result = buildSigner(store, alias, cert, crtKey, privateKey);
        } else if (key instanceof DSAPrivateKey) {
            DSAPrivateKey crtKey = (DSAPrivateKey) store.getKey(alias, pass);
            DsaParameters parameters = new DsaParameters(
                    crtKey.getParams().getP(),
                    crtKey.getParams().getQ(),
                    crtKey.getParams().getG());
            DsaPrivateKey privateKey = new DsaPrivateKey(crtKey.getX(), parameters);
            result = buildSigner(store, alias, cert, crtKey, privateKey);
        } else {
            throw new IllegalStateException("Key is not supported");
        }

        return result;
    }

    /**
     * Ids 1 to 8 here must stay in step with the values returned by hashAlgorithmId.
     */
    private static DigestEngine createDigestEngine(int algorithm) {
        switch (algorithm) {
            case 1:
                return new DigestEngine1();
            case 2:
                return new DigestEngine2();
            case 3:
                return new DigestEngine3();
            case 4:
                return new DigestEngine4();
            case 5:
                return new DigestEngine5();
            case 6:
                return new DigestEngine6();
            case 7:
                return new DigestEngine7();
            case 8:
                return new DigestEngine8();
            default:
                throw new IllegalStateException("Unsupported hash algorithm.");
        }
    }

    /**
     * The certificate is set before wrapCertificate reads it back, so the chain store starts with
     * the signer's own certificate before the key-store chain is added. The JCA private key is
     * then stored in the key info and set again from there.
     */
    private static SignerCredentials buildSigner(KeyStore store, String alias, X509Certificate cert, PrivateKey crtKey, AsymmetricKey privateKey) throws IOException, CertificateEncodingException, KeyStoreException {
        SignerCredentials result;

        result = new SignerCredentials();
        result.setCertificate(new CertificateHolder(cert.getEncoded()));
        result.set(privateKey);

        CertificateStore chainCerts = wrapCertificate(result.getCertificate());
        chainCerts.addChain(store.getCertificateChain(alias));
        result.set(chainCerts);

        result.getKeyInfo().setPrivateKey(crtKey);
        result.set(result.getKeyInfo().getPrivateKey());
        return result;
    }

    /**
     * Right-aligns the low 20 bytes of src in a 20-byte slot at off. For example, a 21-byte
     * toByteArray result with a leading zero sign byte loses that byte. A 19-byte value lands at
     * off + 1 and leaves dst[off] untouched.
     */
    private static void copyFixed20(byte[] src, byte[] dst, int off) {
        int n = Math.min(src.length, 20);
        System.arraycopy(src, src.length - n, dst, off + 20 - n, n);
    }

    /**
     * Seek failures are ignored, so a source that cannot seek is read from wherever it currently
     * is.
     */
    private static void rewindStream(PageSource source) {
        try {
            source.seek(0L);
        } catch (Exception e) {

        }
    }

    /**
     * Any failure is rethrown as an unchecked RuntimeException that keeps the original cause.
     */
    private static byte[] signRsa(RsaPrivateKey privateKey, byte[] hash, int hashAlgorithm) {
        try {
            RsaSigner signer = new RsaSigner(createDigestEngine(hashAlgorithm));
            signer.init(true, new RsaPublicKey(true, privateKey.getModulus(), privateKey.getExponent()));
            signer.update(hash, 0, hash.length);
            return signer.generateSignature();
        } catch (Exception e) {
            throw new RuntimeException("CryptoException: ", e);
        }
    }

    /**
     * The DSA digest signer yields an ASN.1 sequence of r and s. Each is converted through
     * BigInteger and squeezed into its own 20-byte half by copyFixed20, so values over 160 bits
     * keep only their low 20 bytes.
     */
    private static byte[] signDsa(DsaPrivateKey privateKey, byte[] hash, int hashAlgorithm) throws Exception {
        try {
            DsaSigner dsa = new DsaSigner();
            DsaDigestSigner signer = new DsaDigestSigner(dsa, createDigestEngine(hashAlgorithm));
            signer.init(true, privateKey);

            signer.update(hash, 0, hash.length);

            byte[] signature = signer.generateSignature();
            // Convert the encoded (r, s) pair into a fixed 40-byte r || s form
            Asn1Sequence seq = new Asn1Sequence(signature);
            Asn1Key r = (Asn1Key) seq.readObject();
            byte[] rbytes = ((Asn1Integer) r.getObjectAt(0).toAsn1Primitive()).toBigInteger().toByteArray();
            byte[] sbytes = ((Asn1Integer) r.getObjectAt(1).toAsn1Primitive()).toBigInteger().toByteArray();
            byte[] res = new byte[40];
            copyFixed20(rbytes, res, 0);
            copyFixed20(sbytes, res, 20);
            return res;
        } catch (Exception e) {
            throw new RuntimeException("CryptoException: ", e);
        }
    }
}
