package com.belvovio.signature.domain.signatures.digital;

import com.belvovio.signature.domain.signatures.BaseSignature;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.convert.w;
import com.belvovio.signature.utils.common.Public;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

/**
 * Class for digital signature data
 */
public class DigitalSignature extends BaseSignature {

    private KeyStore certificate;
    private String comments;
    private boolean valid;
    private int signatureType;
    private w signTimeInfo = new w();

    /**
     * Gets the certificate.
     *
     * @return The certificate.
     */
    @Public
    public KeyStore getCertificate() {
        return certificate;
    }

    /**
     * Sets the certificate.
     *
     * @param certificate The certificate
     */
    @Public
    public void setCertificate(KeyStore certificate) {
        this.certificate = certificate;
    }

    /**
     * Gets the signature comments.
     *
     * @return The comments.
     */
    @Public
    public String getComments() {
        return comments;
    }

    /**
     * Sets the signature comments.
     *
     * @param comments The comment to set.
     */
    @Public
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Gets the value, which indicates if signature is valid or not.
     *
     * @return Signature validity flag value.
     */
    @Public
    public boolean isValid() {
        return valid;
    }

    /**
     * Sets the value, which indicates if signature is valid or not.
     *
     * @param valid Signature validity flag value.
     */
    @Public
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Gets the type of the signature.
     *
     * @return signature type.
     */
    @Public
    public int getSignatureType() {
        return signatureType;
    }

    /**
     * Sets the type of the signature.
     *
     * @param signatureType The type of the signature.
     */
    @Public
    public void setSignatureType(int signatureType) {
        this.signatureType = signatureType;
    }

    /**
     * Get the time when signature was added.
     *
     * @return signature add time.
     */
    @Public
    public Date getSignTime() {
        // Sign time is stored only as signTimeInfo. This getter converts it on every call, so
        // setSignTime and setSignTimeInfo change the same state.
        return w.y(getSignTimeInfo());
    }

    public w getSignTimeInfo() {
        return signTimeInfo;
    }

    /**
     * Set the time when signature was added.
     *
     * @param signTime signature add time.
     */
    @Public
    public void setSignTime(Date signTime) {
        this.setSignTimeInfo(w.j(signTime));
    }

    void setSignTimeInfo(w signTimeInfo) {
        this.signTimeInfo = signTimeInfo;
    }

    @Public
    public DigitalSignature() {
        super();
        init(null);
    }

    @Public
    public DigitalSignature(KeyStore keyStore) {
        super();
        init(keyStore);
    }

    /**
     * Returns one signature per trusted certificate in the running Java installation's cacerts
     * file, each wrapping its own single-entry key store.
     */
    @Public
    public static List<DigitalSignature> loadDigitalSignatures() throws Exception {
        return n.h(readCacertsSignatures());
    }

    static n<DigitalSignature> readCacertsSignatures() throws Exception {
        n<DigitalSignature> res = new n<>();
        KeyStore jks = KeyStore.getInstance("JKS");
        // The path is built from java.home, so a runtime without lib/security/cacerts fails here
        // with FileNotFoundException before any entry is read.
        try (FileInputStream stream = new FileInputStream(System.getProperties().getProperty("java.home") + File.separator + "lib" + File.separator + "security" + File.separator + "cacerts")) {
            jks.load(stream, "changeit".toCharArray());
        }

        try {
            Enumeration enumeration = jks.aliases();
            while (enumeration.hasMoreElements()) {
                String alias = (String) enumeration.nextElement();
                Certificate cert = jks.getCertificate(alias);
                jks.getEntry(alias, null);

                // A fresh store per alias keeps each DigitalSignature independent. load(null) is
                // needed because a KeyStore rejects entries until it is initialized.
                KeyStore newKS = KeyStore.getInstance(KeyStore.getDefaultType());
                newKS.load(null);
                newKS.setCertificateEntry(alias, cert);
                res.addItem(new DigitalSignature(newKS));
            }
        } catch (Exception ex) {
            // Errors while copying entries are rethrown unchecked, unlike the open and load errors
            // above, which propagate as declared checked exceptions.
            throw new RuntimeException(ex);
        }

        return res;
    }

    /**
     * Shared by both public constructors and run after the BaseSignature constructor. It replaces
     * the field-initializer sign time and resets validity to false and type to 0.
     */
    void init(KeyStore keyStore) {
        setCertificate(keyStore);
        setComments(ay.Empty);
        setValid(false);
        setSignatureType(0);
        setSignTimeInfo(w.fjj());
    }
}
