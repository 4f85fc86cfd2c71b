package com.belvovio.signature.options.digitalsignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.internal.core.api.ms.convert.io.DataStream;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Sign and verification options for PowerPoint document format
 */
public class SlidesSignDigitalOptions extends SignDigitalOptions {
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
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class.
     */
    @Public
    public SlidesSignDigitalOptions() {
        // The implicit super() creates the certificate holder before the defaults are applied.
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class.
     * @param certificateGuid The certificate GUID or file path.
     */
    @Public
    public SlidesSignDigitalOptions(String certificateGuid) {
        super(certificateGuid);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class.
     * @param certificateStream The certificate data stream.
     */
    @Public
    public SlidesSignDigitalOptions(InputStream certificateStream) {
        // The stream is wrapped as a DataStream and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream));
    }

    SlidesSignDigitalOptions(DataStream certificate) {
        super(certificate);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public SlidesSignDigitalOptions(String certificateGuid, String imageGuid) {
        super(certificateGuid);
        // The image guid is set before applyDefaults, which does not touch image fields.
        this.setImageGuid(imageGuid);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageStream The image data stream.
     */
    @Public
    public SlidesSignDigitalOptions(String certificateGuid, InputStream imageStream) {
        // The image stream is wrapped and sent to the package-private constructor.
        this(certificateGuid, DataStream.fromStream(imageStream));
    }

    SlidesSignDigitalOptions(String certificateGuid, DataStream image) {
        super(certificateGuid);
        // The image bytes are applied after super has stored the certificate, and before the
        // defaults.
        this.applyImageBytes(image);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public SlidesSignDigitalOptions(InputStream certificateStream, String imageGuid) {
        // The certificate stream is wrapped and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream), imageGuid);
    }

    SlidesSignDigitalOptions(DataStream certificate, String imageGuid) {
        super(certificate);
        this.setImageGuid(imageGuid);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link SlidesSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageStream The image data stream.
     */
    @Public
    public SlidesSignDigitalOptions(InputStream certificateStream, InputStream imageStream) {
        // Both streams are wrapped so one package-private constructor handles them.
        this(DataStream.fromStream(certificateStream), DataStream.fromStream(imageStream));
    }

    SlidesSignDigitalOptions(DataStream certificate, DataStream image) {
        super(certificate);
        this.applyImageBytes(image);
        applyDefaults();
    }

    /**
     * Runs last in every constructor, so the slide number and margin set here replace earlier
     * values.
     */
    private void applyDefaults() {
        this.setDocumentPageNumber(1);
        // A new Padding per instance, so instances never share a margin object.
        this.setMargin(new Padding());
    }
}
