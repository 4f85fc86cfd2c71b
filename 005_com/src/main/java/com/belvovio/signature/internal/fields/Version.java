/*
 * A major.minor.patch version whose natural ordering compares the three components in turn, and
 * which prints as dotted numbers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

abstract class Version implements Comparable
{
    private int major, minor, patch;

    protected Version(int major, int minor, int patch)
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override public int compareTo(Object other)
    {
        return compareVersions((Version)other);
    }

    final int compareVersions(Version other)
    {
        // A null version counts as smaller than this one. Otherwise the first differing component
        // decides, so 1.2.10 against 1.3.0 is settled by the minor part alone.
        if (other == null) { return 1; }

        int result = Adapters.compare(this.major, other.major);
        if (result != 0) { return result; }

        result = Adapters.compare(this.minor, other.minor);
        if (result != 0) { return result; }

        return Adapters.compare(this.patch, other.patch);
    }

    @Override public String toString()
    {
        return major + "." + minor + "." + patch;
    }

    protected final int getMajor() { return major; }
    protected final int getMinor() { return minor; }
    protected final int getPatch() { return patch; }
}
