package com.belvovio.signature.options.digitalverification;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Digital signature verification option class for PDF document
 */
@SuppressWarnings("ALL")
public class PDFVerifyDigitalOptions extends VerifyDigitalOptions {

    /**
     * A value that describes the reason why the document was signed.
     */
    private String reason;

    /**
     * A value that describes the contact information of the signing party.
     */
    private String contact;

    /**
     * A value that describes the physical location of the signing.
     */
    private String location;

    /**
     * Gets only reason to verify
     */
    @Public
    public String getReason() {
        // Null unless set; no constructor assigns reason, contact or location.
        return this.reason;
    }

    /**
     * Set only reason to verify
     */
    @Public
    public void setReason(String value) {
        this.reason = value;
    }

    /**
     * Gets only contact to verify
     */
    @Public
    public String getContact() {
        return this.contact;
    }

    /**
     * Set only contact to verify
     */
    @Public
    public void setContact(String value) {
        this.contact = value;
    }

    /**
     * Gets only location to verify
     */
    @Public
    public String getLocation() {
        return this.location;
    }

    /**
     * Set only location to verify
     */
    @Public
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Initializes a new instance of the {@link PDFVerifyDigitalOptions} class.
     */
    @Public
    public PDFVerifyDigitalOptions() {
    }

    /**
     * Initializes a new instance of the {@link PDFVerifyDigitalOptions} class.
     */
    @Public
    public PDFVerifyDigitalOptions(String key) {
        // VerifyDigitalOptions stores the key as the certificate GUID.
        super(key);
    }

    /**
     * Initializes a new instance of the {@link PDFVerifyDigitalOptions} class.
     */
    @Public
    public PDFVerifyDigitalOptions(InputStream stream) {
        // Reads the stream into a GraphicsCanvas and continues in the package-private overload.
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link PDFVerifyDigitalOptions} class.
     */
    PDFVerifyDigitalOptions(GraphicsCanvas data) {
        // The data becomes the certificate data held by the base class.
        super(data);
    }

    /**
     * Converts this instance to string.
     */
    @Override
    @Public
    public String toString() {
        // Only the validity flag is printed; reason, contact and location are left out.
        return Strings.format("PDFVerifyDigitalOptions: IsValid={0}", TypeConverter.boxing(isValid()));
    }
}
