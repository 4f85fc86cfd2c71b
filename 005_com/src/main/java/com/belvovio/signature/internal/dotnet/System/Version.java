/*
 * Holds a four-part version number in which build and revision use -1 to mean unset. The
 * argument-taking constructors reject negative parts, so -1 appears only for omitted parts.
 * compareVersions orders by major, then minor, build and revision, and it backs both compareTo and
 * isLessThan. toString decides how many parts format prints from which parts are set, while
 * equals, hashCode and deepClone all work from the same four fields.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentNullException;
import com.belvovio.signature.internal.compat.dotnet.runtime.ex.ArgumentOutOfRangeException;

/**
 * Version Class for storing Version numbers in the form X.X.X.X
 */

public final class Version implements DeepCloneable, Comparable
{
    private int build;
    private int major;
    private int minor;
    private int revision;

    /**
     * Initializes a new instance of the Version class with major and minor set to 0
     * and build and revision left undefined (-1).
     */

    public Version()
    {
        // Gives 0.0 with build and revision unset, so toString prints 0.0.
        this.build = -1;
        this.revision = -1;
        this.major = 0;
        this.minor = 0;
    }

    /**
     * Initializes a new instance of the Version class using
     * the specified major and minor values.
     */

    public Version(int major, int minor)
    {
        // Build and revision stay -1, so format(3) and format(4) throw for such an instance.
        this.build = -1;
        this.revision = -1;
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        this.major = major;
        this.minor = minor;
    }

    /**
     * Initializes a new instance of the Version class using
     * the specified major, minor and build values.
     */

    public Version(int major, int minor, int build)
    {
        this.build = -1;
        this.revision = -1;
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException("build");
        this.major = major;
        this.minor = minor;
        this.build = build;
    }

    public Version(int major, int minor, int build, int revision)
    {
        this.build = -1;
        this.revision = -1;
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException("build");
        if (revision < 0)
            throw new ArgumentOutOfRangeException("revision");
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    /**
     * A null argument sorts below any instance. Because unset parts hold -1 they sort before 0, so
     * 1.2 compares less than 1.2.0.
     */
    public int compareVersions(Version value)
    {
        if (value == null)
            return 1;
        if (this.major != value.major)
        {
            if (this.major > value.major)
                return 1;
            else
                return -1;
        }
        if (this.minor != value.minor)
        {
            if (this.minor > value.minor)
                return 1;
            else
                return -1;
        }
        if (this.build != value.build)
        {
            if (this.build > value.build)
                return 1;
            else
                return -1;
        }
        if (this.revision == value.revision)
            return 0;
        if (this.revision > value.revision)
            return 1;
        else
            return -1;
    }


    /**
     * Copies the fields directly, so unset -1 parts survive the copy even though the checking
     * constructors would reject -1.
     */
    @Override

    public Object deepClone()
    {
        Version ver = new Version();
        ver.major = this.major;
        ver.minor = this.minor;
        ver.build = this.build;
        ver.revision = this.revision;
        return ver;
    }


    /**
     * Requires the exact class and then compares all four parts, so 1.2 and 1.2.0 are not equal.
     */
    @Override

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Version version = ((Version) (obj));
        if (major != version.major) return false;
        if (minor != version.minor) return false;
        if (build != version.build) return false;
        if (revision != version.revision) return false;
        return true;
    }


    @Override

    public int hashCode()
    {
        int result = 0;
        result = (int) result | (int) ((major & 15) << 28);
        result = (int) result | (int) ((minor & 255) << 20);
        result = (int) result | (int) ((build & 255) << 12);
        result = (int) result | (int) (revision & 4095);
        return result;
    }

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    /**
     * Counts 0 to 2 always succeed. A count of 3 needs build set, 4 needs both build and revision
     * set, and any other count, negatives included, throws ArgumentException.
     */
    public String format(int fieldCount)
    {
        switch (fieldCount)
        {
            case 0:
                return StringUtils.Empty;
            case 1:
                return Integer.toString(this.major);
            case 2:
                return this.major + "." + this.minor;
            default:
                if (this.build == -1)
                    throw new ArgumentException();
                if (fieldCount == 3)
                    return StringUtils.concatObjects(this.major, ".", this.minor, ".", this.build);
                if (this.revision == -1)
                    throw new ArgumentException();
                if (fieldCount == 4)
                    return StringUtils.concatObjects(this.major, ".", this.minor, ".", this.build, ".", this.revision);
                throw new ArgumentException();
        }
    }


    @Override

    public String toString()
    {
        // Prints as many parts as are set, so new Version(1, 2, 3) gives 1.2.3.
        if (this.build == -1)
            return this.format(2);
        if (this.revision == -1)
            return this.format(3);
        return this.format(4);
    }

    public static boolean areEqual(Version v1, Version v2)
    {
        // A non-null v1 defers to equals, which returns false for a null v2 or a different class.
        if (ObjectHelper.referenceEquals(v1, null))
            return ObjectHelper.referenceEquals(v2, null);
        else
            return v1.equals(v2);
    }

    public static boolean areNotEqual(Version v1, Version v2)
    {
        return !areEqual(v1, v2);
    }

    /**
     * Unlike areEqual, a null v1 throws here. A null v2 makes compareVersions return 1, so the
     * result is false.
     */
    public static boolean isLessThan(Version v1, Version v2)
    {
        if (v1 == null)
            throw new ArgumentNullException("v1");
        return v1.compareVersions(v2) < 0;
    }

    @Override
    public int compareTo(Object obj)
    {
        // The cast makes a non-Version argument throw ClassCastException, and null compares as
        // less than this.
        return compareVersions((Version) obj);
    }
}
