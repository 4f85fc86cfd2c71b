package com.belvovio.signature.internal.fields;

public class ImageOptionsBase extends LoadOptions2 {


    public ImageOptionsBase() {
    }

    /**
     * Copies the base options plus all four fields of this class.
     */
    private ImageOptionsBase(ImageOptionsBase o) {
        super(o);
        this.webRequestTimeout = o.webRequestTimeout;
        this.supportVml = o.supportVml;
        this.preferredControlTypeSet = o.preferredControlTypeSet;
        this.preferredControlType = o.preferredControlType;
    }

    /**
     * Only the base options are taken over; this class's fields keep their defaults (timeout
     * 100000, control type 0, not marked as set).
     */
    ImageOptionsBase(LoadOptions2 options) {
        super(options);


    }

    @Override
    final LoadOptions2 copy() {
        // Returns a new instance through the copy constructor.
        return (LoadOptions2) new ImageOptionsBase(this);
    }


    public boolean getSupportVml() {
        return this.supportVml;
    }


    /**
     * Gets the web request timeout.
     * Default <value>100000</value>.
     */
    public int getWebRequestTimeout() {
        return this.webRequestTimeout;
    }


    /**
     * Represents the type of parsed control.
     */
    public int getPreferredControlType() {
        return this.preferredControlType;
    }

    /**
     * Gets value determining whether [PreferredControlType property is set explicitly].
     * True if [PreferredControlType property is set explicitly]; otherwise, false.
     */
    final boolean isPreferredControlTypeSet() {
        return this.preferredControlTypeSet;
    }

    /**
     * Marks the PreferredControlType property as set explicitly; the argument is ignored.
     */
    final void markPreferredControlTypeSet(boolean value) {
        // The flag can only be turned on here; no method shown clears it.
        preferredControlTypeSet = true;
    }

    private boolean supportVml;
    private int webRequestTimeout = 100000;
    private boolean preferredControlTypeSet;
    private int preferredControlType;
}
