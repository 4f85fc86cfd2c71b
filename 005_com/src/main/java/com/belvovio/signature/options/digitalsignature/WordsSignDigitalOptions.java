/*
 * Holds options for a digital signature on a Word document. The first argument of each constructor
 * goes to the base class, and an optional second one names an image by GUID or supplies its bytes.
 * A signature line GUID stays null in every constructor. Public constructors that take streams
 * turn them into GraphicsCanvas and hand off to package-private overloads.
 * loadSignatureCertificate finds the certificate, falling back to the one on the signature object.
 */
package com.belvovio.signature.options.digitalsignature;

import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.fields.SmartArtPart;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;
import java.util.UUID;

@SuppressWarnings("ALL")
public class WordsSignDigitalOptions extends SignDigitalOptions {

    /**
     * Unique signature line GUID
     */
    private UUID signatureLineId = null;


    /**
     * Initializes a new instance of the {@link WordsSignDigitalOptions} class.
     */
    @Public
    public WordsSignDigitalOptions() {
        resetSignatureLineId();
    }

    /**
     * Initializes a new instance of the {@link WordsSignDigitalOptions} class.
     */
    @Public
    public WordsSignDigitalOptions(String key) {
        super(key);
        resetSignatureLineId();
    }

    /**
     * Initializes a new instance of the {@link WordsSignDigitalOptions} class.
     */
    @Public
    public WordsSignDigitalOptions(InputStream stream) {
        // Converts the stream first, so the reset happens once, in the GraphicsCanvas overload.
        this(GraphicsCanvas.fromInputStream(stream));
    }

    WordsSignDigitalOptions(GraphicsCanvas imageData) {
        super(imageData);
        resetSignatureLineId();
    }

    @Public
    public WordsSignDigitalOptions(String key, String imageId) {
        super(key);
        resetSignatureLineId();
        // The image GUID is set only after the base class and the line id are set up; the
        // byte-taking overloads use applyImageBytes at this point instead.
        setImageGuid(imageId);
    }

    @Public
    public WordsSignDigitalOptions(String key, InputStream imageStream) {
        this(key, GraphicsCanvas.fromInputStream(imageStream));
    }

    WordsSignDigitalOptions(String key, GraphicsCanvas imageData) {
        super(key);
        resetSignatureLineId();
        applyImageBytes(imageData);
    }

    @Public
    public WordsSignDigitalOptions(InputStream stream, String imageId) {
        this(GraphicsCanvas.fromInputStream(stream), imageId);
    }

    WordsSignDigitalOptions(GraphicsCanvas stream, String imageId) {
        super(stream);
        resetSignatureLineId();
        setImageGuid(imageId);
    }

    @Public
    public WordsSignDigitalOptions(InputStream stream, InputStream imageStream) {
        this(GraphicsCanvas.fromInputStream(stream), GraphicsCanvas.fromInputStream(imageStream));
    }

    WordsSignDigitalOptions(GraphicsCanvas stream, GraphicsCanvas imageData) {
        super(stream);
        resetSignatureLineId();
        applyImageBytes(imageData);
    }

    private void resetSignatureLineId() {
        setSignatureLineId(null);
    }

    /**
     * Any exception from either load goes to the caller; when neither source gives a certificate,
     * the result is null.
     */
    public SmartArtPart loadSignatureCertificate() throws Exception {
        // Tries the certificate holder first, passing these options and the password.
        SmartArtPart certificate = getCertificateHolder().loadCertificate((SignOptions) this, getPassword());
        // Falls back only if the holder found nothing and both a signature and its certificate
        // exist.
        if (certificate == null && getSignature() != null && getSignature().getCertificate() != null) {
            // Loads from the encoded form of the signature's certificate, using the same password
            // as the first attempt.
            certificate = SmartArtPart.load(getSignature().getCertificate().getCertificate("").getEncoded(), getPassword());
        }
        return certificate;
    }

    /**
     * MS Word signature line GUID.
     */
    public UUID getSignatureLineId() {
        return signatureLineId;
    }

    /**
     * MS Word signature line GUID.
     */
    public void setSignatureLineId(UUID signatureLineId) {
        this.signatureLineId = signatureLineId;
    }
}
