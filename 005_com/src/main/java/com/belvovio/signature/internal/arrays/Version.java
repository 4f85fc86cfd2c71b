/*
 * Holds a four-part version whose major and minor parts are never negative, while build and
 * revision use -1 for an absent part. Constructors validate the parts they receive, and
 * compareVersion orders versions part by part. getComponent builds the text for the first n parts,
 * and toString uses it to show only the parts that are set.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.InvalidOperationException2;

public final class Version implements Copyable, Comparable
{
    private int major;

    private int minor;

    private int build;

    private int revision;

    /**
     * Represents version 0.0, with no build or revision.
     */
    public Version()
    {

        this.build = -1;

        this.revision = -1;

        this.major = 0;

        this.minor = 0;
    }

    /**
     * The -1 defaults are set before validation, and a negative part throws
     * ArgumentOutOfRangeException2 here and in the three- and four-part constructors.
     */
    public Version(int major, int minor)
    {

        this.build = -1;

        this.revision = -1;

        if (major < 0)
            throw new ArgumentOutOfRangeException2("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException2("minor");
        this.major = major;

        this.minor = minor;
    }

    public Version(int major, int minor, int build)
    {

        this.build = -1;

        this.revision = -1;

        if (major < 0)
            throw new ArgumentOutOfRangeException2("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException2("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException2("build");
        this.major = major;

        this.minor = minor;

        this.build = build;
    }

    public Version(int major, int minor, int build, int revision)
    {

        this.build = -1;

        this.revision = -1;

        if (major < 0)
            throw new ArgumentOutOfRangeException2("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException2("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException2("build");
        if (revision < 0)
            throw new ArgumentOutOfRangeException2("revision");
        this.major = major;

        this.minor = minor;

        this.build = build;

        this.revision = revision;
    }

    /**
     * A null argument counts as smaller, so the result is 1. Parts are compared in the order
     * major, minor, build, revision, and the first difference decides. An absent part (-1) sorts
     * below any set one, so 1.2 against 1.2.0 gives -1.
     */
    public int compareVersion(Version value)
    {
        if (value == null)
            return 1;

        if (this.major != value.major)
        {
            if (this.major > value.major)
                return 1;

            return -1;
        }

        if (this.minor != value.minor)
        {
            if (this.minor > value.minor)
                return 1;

            return -1;
        }

        if (this.build != value.build)
        {
            if (this.build > value.build)
                return 1;

            return -1;
        }

        if (this.revision == value.revision)
            return 0;

        if (this.revision > value.revision)
            return 1;

        return -1;
    }

    public Object copy()
    {
        Version version1 = new Version();
        version1.major = this.major;

        version1.minor = this.minor;

        version1.build = this.build;

        version1.revision = this.revision;

        return version1;
    }

    /**
     * Matches only another Version whose four parts are all equal; 1.2 and 1.2.0 differ because
     * their builds are -1 and 0.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Version version = (Version)o;

        if (this.build != version.build)
            return false;

        if (this.major != version.major)
            return false;

        if (this.minor != version.minor)
            return false;

        return this.revision == version.revision;
    }

    public int hashCode()
    {
            return 0 | ((this.major & 0xF) << 28) | ((this.minor & 0xFF) << 20)
               | ((this.build & 0xFF) << 12) | (this.revision & 0xFFF);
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
     * index is how many parts to print: 0 gives empty text, 1 the major part, 2 major.minor, 3
     * adds build and 4 adds revision. Asking for a part that is -1, or passing any other index,
     * throws InvalidOperationException2.
     */
    public String getComponent(int index)
    {
        switch (index)
        {
            case 0:
                return StringHelper.EMPTY;

            case 1:
                return Integer.toString(this.major);

            case 2:
                return this.major + "." + this.minor;
        }

        if (this.build == -1)
            throw new InvalidOperationException2();

        if (index == 3)
            return StringHelper.concat(this.major, ".", this.minor, ".",
                    this.build);

        if (this.revision == -1)
            throw new InvalidOperationException2();

        if (index == 4)
            return StringHelper.concat(this.major, ".", this.minor, ".",
                    this.build, ".", this.revision);

        throw new InvalidOperationException2();
    }

    /**
     * Prints two, three or four parts depending on which of build and revision are set.
     */
    public String toString()
    {
        if (this.build == -1)
            return getComponent(2);

        if (this.revision == -1)
            return getComponent(3);

        return getComponent(4);
    }

    /**
     * A non-Version argument makes the cast throw ClassCastException, while null passes through
     * and gives 1.
     */
    public int compareTo(Object value)
    {
        return compareVersion((Version)value);
    }
}
