/*
 * Forms the base for digital signature verification options, holding a password and a
 * CertificateHolder. Every constructor creates the holder before doing anything else, so the
 * certificate accessors can use it directly. The certificate is named by a GUID (key constructor)
 * or given as data (stream constructors), and both are stored in the holder. getCertificate builds
 * a KeyStore from the holder using getSignatureConfig and the password. Verification covers every
 * page.
 */
package com.belvovio.signature.options.digitalverification;

import com.belvovio.signature.domain.drawing.CertificateHolder;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;
import java.security.KeyStore;

/**
 * Base abstract Digital signature verification option class
 */
@SuppressWarnings("ALL")
public abstract class VerifyDigitalOptions extends VerifyOptions {

    /**
     * Handed to the holder when the KeyStore is loaded; null unless it has been set.
     */
    private String password;
    /**
     * Assigned only in the no-argument constructor, which every other constructor calls first;
     * nothing in this class replaces it.
     */
    private CertificateHolder certificateHolder;

    @Public
    public KeyStore getCertificate() {
        try {
            return getCertificateHolder().loadKeyStore(getSignatureConfig(), getPassword(), false);
        } catch (Exception e) {
            // Any failure is printed to standard output with no newline and becomes a null return,
            // so callers must check for null instead of catching an exception.
            System.out.print(e.getMessage());
        }
        return null;
    }

    @Public
    public String getPassword() {
        return this.password;
    }

    @Public
    public void setPassword(String value) {
        this.password = value;
    }

    @Public
    public String getCertificateGuid() {
        return getCertificateHolder().getGuid();
    }

    @Public
    public void setCertificateGuid(String value) {
        getCertificateHolder().setGuid(value);
    }

    @Public
    public InputStream getCertificateStream() {
        return GraphicsCanvas.toInputStream(getCertificateData());
    }

    @SuppressWarnings(value = "WeakerAccess")
    GraphicsCanvas getCertificateData() {
        return getCertificateHolder().getData();
    }

    @Public
    public void setCertificateStream(InputStream value) {
        applyCertificateData(GraphicsCanvas.fromInputStream(value));
    }

    @SuppressWarnings(value = "WeakerAccess")
    void applyCertificateData(GraphicsCanvas value) {
        getCertificateHolder().setData(value);
    }

    /**
     * Initializes a new instance of the {@link VerifyDigitalOptions} class.
     */
    VerifyDigitalOptions() {
        setCertificateHolder(new CertificateHolder());
    }

    /**
     * Initializes a new instance of the {@link VerifyDigitalOptions} class.
     */
    @Public
    public VerifyDigitalOptions(String key) {
        // Calling this() first makes sure the holder exists before setCertificateGuid uses it.
        this();
        setCertificateGuid(key);
    }

    /**
     * Initializes a new instance of the {@link VerifyDigitalOptions} class.
     */
    @Public
    public VerifyDigitalOptions(InputStream stream) {
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link VerifyDigitalOptions} class.
     */
    VerifyDigitalOptions(GraphicsCanvas data) {
        this();
        // The holder exists by now because this() created it, so the data can be stored in it.
        applyCertificateData(data);
    }

    /**
     * Clears this instance memory
     */
    @Override
    public void release() {
        // Base state is released first, then the holder's certificate data.
        super.release();
        if (getCertificateHolder() != null) {
            getCertificateHolder().release();
        }
    }

    /**
     * Returns all page numbers from 1 to the given total.
     */
    @Override
    protected ArrayList2<Integer> getSpecifiedPages(int total) {
        ArrayList2<Integer> pagesArray = new ArrayList2<Integer>();
        // Ignores any page settings and returns 1 to total: for total 3 the list is [1, 2, 3], and
        // for a total of zero or less it is empty.
        for (int pageNumber = 1; pageNumber <= total; pageNumber++) {
            pagesArray.addItem(pageNumber);
        }
        return pagesArray;
    }

    private CertificateHolder getCertificateHolder() {
        return certificateHolder;
    }

    private void setCertificateHolder(CertificateHolder value) {
        certificateHolder = value;
    }
}
