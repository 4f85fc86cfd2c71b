package com.belvovio.signature.options.digitalsignature;

import com.belvovio.signature.domain.drawing.CertificateHolder;
import com.belvovio.signature.domain.signatures.digital.DigitalSignature;
import com.belvovio.signature.internal.core.api.signing.SignatureResult;
import com.belvovio.signature.internal.core.api.ms.convert.io.Cell;
import com.belvovio.signature.internal.core.api.ms.convert.io.DataStream;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.options.imagesignature.SignImageOptions;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Sign and verification options for supported document formats.
 */
public abstract class SignDigitalOptions extends SignImageOptions {
    /**
     * Null by default. toString prints only a mask when a password is set.
     */
    private String password;

    /**
     * Gets or sets the password for certificate
     *
     * @return an instance of {@code String}.
     */
    @Public
    public String getPassword() {
        return password;
    }

    @Public
    public void setPassword(String value) {
        password = value;
    }

    private DigitalSignature signature;

    /**
     * Gets or sets the additional digital signature info like signature reason, signature time, comments and etc.
     *
     * @return an instance of {@link DigitalSignature}.
     */
    @Public
    public DigitalSignature getSignature() {
        return signature;
    }

    @Public
    public void setSignature(DigitalSignature value) {
        signature = value;
    }

    /**
     * Gets or sets guid or path of certificate to sign.
     *
     * @return an instance of {@link String}.
     */
    @Public
    public String getCertificateGuid() {
        // The guid lives in the certificate holder. These accessors rely on every constructor
        // chaining to this(), which creates the holder.
        return getCertificateHolder().getGuid();
    }

    @Public
    public void setCertificateGuid(String value) {
        getCertificateHolder().setGuid(value);
    }

    /**
     * Gets the certificate file stream.
     *
     * @return an instance of {@link InputStream}.
     */
    @Public
    public InputStream getCertificateStream() {
        // A new stream is built from the holder's data on each call.
        return DataStream.toStream(this.getCertificateData());
    }

    /**
     * Package-private DataStream access, used by validate and the stream constructors.
     */
    DataStream getCertificateData() {
        return getCertificateHolder().getData();
    }

    /**
     * Sets a prepared stream storing a certificate file data.
     *
     * @param stream Certificate file stream.
     */
    @Public
    public void setCertificateStream(InputStream stream) {
        setCertificateData(DataStream.fromStream(stream));
    }

    void setCertificateData(DataStream value) {
        getCertificateHolder().setData(value);
    }

    /**
     * Initializes a new instance of the {@link SignDigitalOptions} class.
     */
    @Public
    public SignDigitalOptions() {
        // The holder must exist first, because the guid and data setters used by the chained
        // constructors delegate to it.
        setCertificateHolder(new CertificateHolder());
        // Starts non-null, but setSignature accepts null, which createDigitalSignature allows for.
        setSignature(new DigitalSignature());
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class.
     * @param certificateGuid The certificate GUID or file path.
     */
    @Public
    public SignDigitalOptions(String certificateGuid) {
        // this() runs first so the holder exists before the guid is stored.
        this();
        setCertificateGuid(certificateGuid);
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class.
     * @param certificateStream The certificate data stream.
     */
    @Public
    public SignDigitalOptions(InputStream certificateStream) {
        this(DataStream.fromStream(certificateStream));
    }

    SignDigitalOptions(DataStream certificate) {
        // this() runs first so the holder exists before the data is stored.
        this();
        setCertificateData(certificate);
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public SignDigitalOptions(String certificateGuid, String imageGuid) {
        this(certificateGuid);
        // The image guid is set after the certificate.
        this.setImageGuid(imageGuid);
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageStream The image data stream.
     */
    @Public
    public SignDigitalOptions(String certificateGuid, InputStream imageStream) {
        this(certificateGuid, DataStream.fromStream(imageStream));
    }

    SignDigitalOptions(String certificateGuid, DataStream image) {
        this(certificateGuid);
        // The image bytes are applied after the certificate guid is stored.
        this.applyImageBytes(image);
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public SignDigitalOptions(InputStream certificateStream, String imageGuid) {
        this(DataStream.fromStream(certificateStream), imageGuid);
    }

    SignDigitalOptions(DataStream certificate, String imageGuid) {
        // The image guid is set after the certificate data.
        this(certificate);
        this.setImageGuid(imageGuid);
    }

    /***
     * Initializes a new instance of the {@link SignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageStream The image data stream.
     */
    @Public
    public SignDigitalOptions(InputStream certificateStream, InputStream imageStream) {
        this(DataStream.fromStream(certificateStream), DataStream.fromStream(imageStream));
    }

    SignDigitalOptions(DataStream certificate, DataStream image) {
        this(certificate);
        // The image bytes are applied after the certificate data is stored.
        this.applyImageBytes(image);

    }

    /**
     * Creates an instance of {@link SignatureResult} based on an {@link SignDigitalOptions} instance.
     *
     * @return An instance of {@link SignatureResult}.
     * @throws Exception
     */
    public SignatureResult createDigitalSignature() throws Exception {
        // With no signature info, the comments fall back to an empty string and the time to an
        // empty DateTime.
        String comments = getSignature() != null ? getSignature().getComments() : Strings.Empty;
        DateTime signTime = getSignature() != null ? getSignature().getSignTimeInfo() : DateTime.getEmpty();

        // Four-argument sign that passes the comments and sign time along with the password.
        return getCertificateHolder().sign(this, getPassword(), comments, signTime);
    }

    private CertificateHolder certificate;

    CertificateHolder getCertificateHolder() {
        return certificate;
    }

    /**
     * Private, so only this class can replace the holder; every constructor sets it through
     * this().
     */
    private void setCertificateHolder(CertificateHolder certificate) {
        this.certificate = certificate;
    }

    @Override
    public void release()
    {
        // The base resources are released first, then the holder's.
        super.release();

        // Guards against a missing holder before it is released.
        if (getCertificateHolder() != null)
        {
            getCertificateHolder().release();
        }
    }

    /**
     * Validates the options.
     */
    @Override
    public void validate()
    {
       // Fails only when both are absent. An empty guid with data set passes, and so does a guid
       // with no data.
       if (Strings.isNullOrEmpty(getCertificateGuid()) && getCertificateData() == null)
       {
          // Raised through the base error mechanism under this message key.
          throwError("BELVOVIO.SIGNATURE.OPTIONS.VALIDATION.CERTIFICATEISMISSING");
       }
    }

    /**
     * Returns a <see cref="System.String" /> that represents this instance.
     *
     * @return A <see cref="System.String" /> that represents this instance.
     */
    @Public
    @Override
    public String toString()
    {
        // the password itself is masked so it does not end up in logs
        return ObjectHelper.getType(this) + ":Certificate=" + Cell.getFileName(this.getCertificateGuid()) + ".Pwd=" + (this.getPassword() == null ? null : "******");
    }
}
