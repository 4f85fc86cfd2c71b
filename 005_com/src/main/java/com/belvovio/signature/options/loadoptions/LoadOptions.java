/*
 * Holds per-load settings: a password, a length, flags, an enabled switch and a size in megabytes.
 * It also keeps a static running total of megabytes that every instance shares. updateFromStream
 * sets the instance size from a byte count and adds that size to the shared total.
 */
package com.belvovio.signature.options.loadoptions;

import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.utils.common.Public;

/**
 * Options for loading documents.
 */
public class LoadOptions {
    private String password;
    private long length;
    private int flags;
    private double megabytes;
    private boolean enabled;
    private static double totalMegabytes;

    static {
        setTotalMegabytes(0);
    }

    /**
     * Password for encryption
     */

    @Public
    public String getPassword() {
        return password;
    }

    @Public
    public void setPassword(String value) {
        password = value;
    }


    @Public
    public LoadOptions() {
        setFlags(0);
        setMegabytes(0.0);
    }

    public long getLength() {
        return length;
    }

    public void setLength(long value) {
        length = value;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public double getMegabytes() {
        return megabytes;
    }

    public void setMegabytes(double value) {
        megabytes = value;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    static double getTotalMegabytes() {
        return totalMegabytes;
    }

    static void setTotalMegabytes(double value) {
        totalMegabytes = value;
    }

    public static void addTotalMegabytes(double value) {
        setTotalMegabytes(getTotalMegabytes() + value);
    }

    public void updateFromStream(q bytes) {
        // The divisor is 1024 * 1024, so a length of 2097152 gives 2.0 megabytes, and that 2.0 is
        // then added to the static total.
        setMegabytes(bytes.getLength() / 1048576.0);
        addTotalMegabytes(getMegabytes());
    }

    /**
     * Only the instance size is cleared; the amount that updateFromStream added to the static
     * total stays there.
     */
    public void release() {
        setMegabytes(0);
    }
}
