/*
 * Pairs a feature name with its numeric tag and a flag bit. The tag can only be set, while the
 * name and flag can be read back.
 */
package com.belvovio.signature.internal.font2;

public class FeatureTag {
    private String name;
    private long tag;

    private long flag;

    public final void setTag(long value) {
        this.tag = value;
    }

    public final long getFlag() {
        return this.flag;
    }

    public final void setFlag(long value) {
        this.flag = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }
}
