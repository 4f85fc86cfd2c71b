package com.belvovio.signature.options.digitalsignature;

import com.aspose.pdf.ce;
import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.internal.core.api.ms.convert.io.DataStream;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Sign and verification options for Adobe PDF document format
 */
public class PdfSignDigitalOptions extends SignDigitalOptions {
    /**
     * Reason, contact and location stay null unless set; applyDefaults leaves them alone.
     */
    private String reason;

    @Public
    public String getReason() {
        return reason;
    }

    @Public
    public void setReason(String value) {
        this.reason = value;
    }

    private String contact;

    @Public
    public String getContact() {
        return contact;
    }

    @Public
    public void setContact(String value) {
        this.contact = value;
    }

    private String location;

    @Public
    public String getLocation() {
        return location;
    }

    @Public
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Java's false default is replaced by true in applyDefaults.
     */
    private boolean visible;

    @Public
    public boolean getVisible() {
        return visible;
    }

    @Public
    public void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class.
     */
    @Public
    public PdfSignDigitalOptions() {
        // The implicit super() creates the certificate holder before the defaults are applied.
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class.
     * @param certificateGuid The certificate GUID or file path.
     */
    @Public
    public PdfSignDigitalOptions(String certificateGuid) {
        super(certificateGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class.
     * @param certificateStream The certificate data stream.
     */
    @Public
    public PdfSignDigitalOptions(InputStream certificateStream) {
        // The stream is wrapped as a DataStream and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream));
    }

    PdfSignDigitalOptions(DataStream certificate) {
        super(certificate);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public PdfSignDigitalOptions(String certificateGuid, String imageGuid) {
        super(certificateGuid);
        // The image guid is set before applyDefaults, which does not touch image fields.
        this.setImageGuid(imageGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageStream The image data stream.
     */
    @Public
    public PdfSignDigitalOptions(String certificateGuid, InputStream imageStream) {
        // The image stream is wrapped and sent to the package-private constructor.
        this(certificateGuid, DataStream.fromStream(imageStream));
    }

    PdfSignDigitalOptions(String certificateGuid, DataStream image) {
        super(certificateGuid);
        // The image bytes are applied after super has stored the certificate, and before the
        // defaults.
        this.applyImageBytes(image);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public PdfSignDigitalOptions(InputStream certificateStream, String imageGuid) {
        // The certificate stream is wrapped and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream), imageGuid);
    }

    PdfSignDigitalOptions(DataStream certificate, String imageGuid) {
        super(certificate);
        this.setImageGuid(imageGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link PdfSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageStream The image data stream.
     */
    @Public
    public PdfSignDigitalOptions(InputStream certificateStream, InputStream imageStream) {
        // Both streams are wrapped so one package-private constructor handles them.
        this(DataStream.fromStream(certificateStream), DataStream.fromStream(imageStream));
    }

    PdfSignDigitalOptions(DataStream certificate, DataStream image) {
        super(certificate);
        this.applyImageBytes(image);
        this.applyDefaults();
    }

    /**
     * Runs last in every constructor, so these values replace any set earlier in construction.
     */
    private void applyDefaults() {
        this.setVisible(true);
        this.setMargin(new Padding());
        // Both alignments reset to code 0.
        this.setHorizontalAlignment(0);
        this.setVerticalAlignment(0);
    }

    /**
     * Uses the two-argument sign, so the comments and sign time from getSignature are not passed,
     * unlike createDigitalSignature. Every constructor creates the certificate holder, so the
     * holder is not null here.
     */
    public ce createPdfSignature() throws Exception
    {
        return getCertificateHolder().sign(this, getPassword());
    }
}
