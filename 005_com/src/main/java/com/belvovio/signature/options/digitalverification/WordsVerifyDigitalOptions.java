package com.belvovio.signature.options.digitalverification;

import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;
import java.util.Date;

/**
 * MS Word verification option class
 */
@SuppressWarnings("ALL")
public class WordsVerifyDigitalOptions extends VerifyDigitalOptions {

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
        // Null unless set; unlike CellsVerifyDigitalOptions, the constructors here do not assign
        // these fields and rely on the null default.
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
     * Initializes a new instance of the {@link WordsVerifyDigitalOptions} class.
     */
    @Public
    public WordsVerifyDigitalOptions() {
    }

    /**
     * Initializes a new instance of the {@link WordsVerifyDigitalOptions} class.
     */
    @Public
    public WordsVerifyDigitalOptions(String key) {
        // VerifyDigitalOptions stores the key as the certificate GUID.
        super(key);
    }

    /**
     * Initializes a new instance of the {@link WordsVerifyDigitalOptions} class.
     */
    @Public
    public WordsVerifyDigitalOptions(InputStream stream) {
        // Reads the stream into a GraphicsCanvas and continues in the package-private overload.
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link WordsVerifyDigitalOptions} class.
     */
    WordsVerifyDigitalOptions(GraphicsCanvas data) {
        // The data becomes the certificate data held by the base class.
        super(data);
    }

    /**
     * Converts this instance to string.
     */
    @Override
    @Public
    public String toString() {
        // Only the validity flag is printed; comments and the date range are left out.
        return Strings.format("WordsVerifyDigitalOptions: IsValid={0}", TypeConverter.boxing(isValid()));
    }
}
