package standin.bea;

import de.dalrefen.basecard.common.crypto.Algorithm;
import de.dalrefen.basecard.common.crypto.UsageRelated;
import de.dalrefen.gov2.jca_provider.OCFPrivateKey;
import de.dalrefen.gov2.jca_provider.SignaturePINInputCancelledException;
import de.dalrefen.gov2.jca_provider.SignatureRetryCounterExpiredException;
import de.dalrefen.gov2.jca_provider.SignatureWrongPINException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a smart card in its reader (a device, not rebuilt), as the JCA provider "OCF" that the
 * toolkit signs through: one signature key, kept in software, with a certificate issued by itself, a
 * PIN with a retry counter of 3, and the reader's PIN pad, where a run types the PIN before it signs.
 * It serves the key store "OCF" (the card's key as an {@link OCFPrivateKey}, and its certificate) and
 * the signature SHA256withRSA with that key, made only after the right PIN.
 */
public class StandinCardProvider extends Provider {

    public static final String KEY_NAME = "PK.CH.DS";
    private static final String ALGORITHM = "SHA256withRSA";
    private static final int RETRIES = 3;

    private final KeyPair key;
    private final X509Certificate certificate;
    private final char[] pin;
    private int retries = RETRIES;
    private char[] typedPin;

    public StandinCardProvider(String holder, char[] pin) throws GeneralSecurityException {
        super("OCF", "1.0", "Stand-in smart card");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        key = generator.generateKeyPair();
        certificate = BeaStandinServer.selfSignedCertificate(key, "CN=" + holder);
        this.pin = pin.clone();
        putService(new Service(this, "KeyStore", "OCF", CardKeyStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new CardKeyStore();
            }
        });
        putService(new Service(this, "Signature", ALGORITHM, CardSignature.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new CardSignature();
            }
        });
    }

    /**
     * Types the PIN on the reader's PIN pad for the next signature; null cancels the input.
     */
    public synchronized void typePin(char[] typed) {
        typedPin = typed == null ? null : typed.clone();
    }

    private synchronized byte[] sign(byte[] data) throws GeneralSecurityException {
        char[] typed = typedPin;
        typedPin = null;
        if (retries == 0) {
            throw new SignatureRetryCounterExpiredException("The PIN is blocked.");
        }
        if (typed == null) {
            throw new SignaturePINInputCancelledException("No PIN was typed.");
        }
        if (!Arrays.equals(typed, pin)) {
            retries--;
            if (retries == 0) {
                throw new SignatureRetryCounterExpiredException("Wrong PIN; the PIN is now blocked.");
            }
            throw new SignatureWrongPINException("Wrong PIN; " + retries + " tries left.");
        }
        retries = RETRIES;
        Signature signature = Signature.getInstance(ALGORITHM, "SunRsaSign");
        signature.initSign(key.getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private final class CardKeyStore extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEY_NAME.equals(alias) ? new OCFPrivateKey(KEY_NAME, new Certificate[] {certificate},
                    Map.of(UsageRelated.Usage.SIGNATURE, List.of(new Algorithm<>(ALGORITHM, "RSASSA-PKCS1-v1_5 SHA-256")))) : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return KEY_NAME.equals(alias) ? new Certificate[] {certificate} : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return KEY_NAME.equals(alias) ? certificate : null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return KEY_NAME.equals(alias) ? certificate.getNotBefore() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("The card is read only.");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("The card is read only.");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("The card is read only.");
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            throw new KeyStoreException("The card is read only.");
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(List.of(KEY_NAME));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEY_NAME.equals(alias);
        }

        @Override
        public int engineSize() {
            return 1;
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEY_NAME.equals(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return certificate.equals(cert) ? KEY_NAME : null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The card is read only.");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the card is read when asked
        }
    }

    private final class CardSignature extends SignatureSpi {

        private final ByteArrayOutputStream data = new ByteArrayOutputStream();

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            throw new InvalidKeyException("The card only signs.");
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            if (!(privateKey instanceof OCFPrivateKey cardKey) || !KEY_NAME.equals(cardKey.getKeyName())) {
                throw new InvalidKeyException("Not a key of this card.");
            }
            data.reset();
        }

        @Override
        protected void engineUpdate(byte b) {
            data.write(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) {
            data.write(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            try {
                return sign(data.toByteArray());
            } catch (SignatureException e) {
                throw e;
            } catch (GeneralSecurityException e) {
                throw new SignatureException(e);
            } finally {
                data.reset();
            }
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            throw new SignatureException("The card only signs.");
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
            throw new InvalidParameterException("No parameters.");
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            throw new InvalidParameterException("No parameters.");
        }
    }
}
