package com.belvovio.signature.options.digitalverification;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;
import java.util.Date;

/**
 * Digital signature verification option class for  MS Excel
 */
@SuppressWarnings("ALL")
public class CellsVerifyDigitalOptions extends VerifyDigitalOptions {

    /**
     * Digital Sign Comments.
     */
    private String comments;

    /**
     * Minimum signature date and time.
     */
    private Date signDateTimeFrom;

    /**
     * Maximum signature date and time.
     */
    private Date signDateTimeTo;

    /**
     * Gets the comments to verify
     */
    @Public
    public String getComments() {
        return this.comments;
    }

    /**
     * Sets the comments to verify
     */
    @Public
    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Gets minimum signature date and time.
     */
    @Public
    public Date getSignDateTimeFrom() {
        return this.signDateTimeFrom;
    }

    /**
     * Sets minimum signature date and time.
     */
    @Public
    public void setSignDateTimeFrom(Date value) {
        this.signDateTimeFrom = value;
    }

    /**
     * Gets the maximum signature date and time.
     */
    @Public
    public Date getSignDateTimeTo() {
        return this.signDateTimeTo;
    }

    /**
     * Sets maximum signature date and time.
     */
    @Public
    public void setSignDateTimeTo(Date value) {
        this.signDateTimeTo = value;
    }

    /**
     * Initializes a new instance of the {@link CellsVerifyDigitalOptions} class.
     */
    @Public
    public CellsVerifyDigitalOptions() {
        // Every constructor resets comments and both date bounds to null, so each instance starts
        // with no comment and no date range.
        setComments(null);
        setSignDateTimeFrom(null);
        setSignDateTimeTo(null);
    }

    /**
     * Initializes a new instance of the {@link CellsVerifyDigitalOptions} class.
     */
    @Public
    public CellsVerifyDigitalOptions(String key) {
        // VerifyDigitalOptions stores the key as the certificate GUID.
        super(key);
        setComments(null);
        setSignDateTimeFrom(null);
        setSignDateTimeTo(null);
    }

    /**
     * Initializes a new instance of the {@link CellsVerifyDigitalOptions} class.
     */
    @Public
    public CellsVerifyDigitalOptions(InputStream stream) {
        // Reads the stream into a GraphicsCanvas and continues in the package-private overload,
        // which hands it to the base as certificate data.
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link CellsVerifyDigitalOptions} class.
     */
    CellsVerifyDigitalOptions(GraphicsCanvas data) {
        super(data);
        setComments(null);
        setSignDateTimeFrom(null);
        setSignDateTimeTo(null);
    }

    /**
     * Converts this instance to string.
     */
    @Override
    @Public
    public String toString() {
        // Only the validity flag is printed; comments and the date range do not appear in the
        // text.
        return Strings.format("CellsVerifyDigitalOptions: IsValid={0}", TypeConverter.boxing(isValid()));
    }
}
