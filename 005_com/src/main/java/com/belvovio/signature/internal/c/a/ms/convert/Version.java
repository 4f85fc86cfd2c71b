/*
 * Version number made of major, minor, build and revision, where build and revision hold -1 when
 * absent. Constructors reject a negative major or minor, and no setter exists, so after
 * construction only deepClone writes fields. Ordering compares the four fields in turn, equality
 * needs all four equal, and toString prints only the fields that are set.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public final class Version implements DeepCloneable, Comparable {

    public Version() {
        this.protected_major = 0;
        this.protected_minor = 0;
        this.build = -1;
        this.revision = -1;
    }

    public Version(int major, int minor) {
        if (major < 0) {
            throw new ArgumentOutOfRangeException2("major");
        }
        if (minor < 0) {
            throw new ArgumentOutOfRangeException2("minor");
        }
        this.build = -1;
        this.revision = -1;
        this.protected_major = major;
        this.protected_minor = minor;
    }

    /**
     * Compares field by field and stops at the first difference; a null argument sorts below,
     * giving 1. Because an absent build is -1, 1.2 compares below 1.2.0.
     */
    public int compareVersion(Version obj) {

        if (obj == null) {
            return 1;
        }

        if (this.protected_major != obj.protected_major) {
            if (this.protected_major > obj.protected_major) {
                return 1;
            }
            return -1;
        }
        if (this.protected_minor != obj.protected_minor) {
            if (this.protected_minor > obj.protected_minor) {
                return 1;
            }
            return -1;
        }
        if (this.build != obj.build) {
            if (this.build > obj.build) {
                return 1;
            }
            return -1;
        }
        if (this.revision == obj.revision) {
            return 0;
        }
        if (this.revision > obj.revision) {
            return 1;
        }
        return -1;
    }

    @Override
    public Object deepClone() {
        // The default constructor's values are overwritten, so all four fields are copied,
        // including any -1 markers.
        Version obj = new Version();
        obj.protected_major = this.protected_major;
        obj.protected_minor = this.protected_minor;
        obj.build = this.build;
        obj.revision = this.revision;
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Version other = (Version) obj;
        return (this.protected_major == other.protected_major) && (this.protected_minor == other.protected_minor) && (this.build == other.build) && (this.revision == other.revision);
    }

    /**
     * Packs the low bits of each field: 4 of major at bit 28, 8 of minor at bit 20, 8 of build at
     * bit 12, and 12 of revision at bit 0. For 1.2 with build and revision -1, the result is
     * 0x10000000 | 0x00200000 | 0x000FF000 | 0x00000FFF = 0x102FFFFF. Higher bits are dropped, so
     * distinct versions can share a hash.
     */
    @Override
    public int hashCode() {
        int hash = 0;

        hash |= (this.protected_major & 0x0F) << 28;
        hash |= (this.protected_minor & 0xFF) << 20;
        hash |= (this.build & 0xFF) << 12;
        hash |= this.revision & 0xFFF;

        return hash;
    }

    /**
     * -1 when the version has no build component.
     */
    private int build;

    public int getMajor() {
        return protected_major;
    }

    private int protected_major;

    public int getMinor() {
        return protected_minor;
    }

    private int protected_minor;

    /**
     * -1 when the version has no revision component.
     */
    private int revision;

    /**
     * fieldCount selects how many fields to print. 3 needs a build, 4 needs both build and
     * revision, and any count outside 0 to 4 throws. For 1.2.3, toString(3) gives "1.2.3" while
     * toString(4) throws because revision is -1.
     */
    public String toString(int fieldCount) {
        switch (fieldCount) {
            case 0:
                return Strings.Empty;
            case 2:
                return protected_major + "." + protected_minor;
            case 3: {
                if (build == -1) {
                    throw new ArgumentException2();
                }
                return Strings.concat(Integer.valueOf(protected_major), ".", Integer.valueOf(protected_minor), ".", Integer.valueOf(build));
            }
            case 4: {
                if (build == -1) {
                    throw new ArgumentException2();
                }
                if (revision == -1) {
                    throw new ArgumentException2();
                }
                return Strings.concat(Integer.valueOf(protected_major), ".", Integer.valueOf(protected_minor), ".", Integer.valueOf(build), ".", Integer.valueOf(revision));
            }
            case 1:
                return Integer.toString(protected_major);
        }
        throw new ArgumentException2();
    }

    /**
     * Prints as many fields as are set: 1.2 prints as "1.2", and a set build adds a third field.
     */
    @Override
    public String toString() {
        if (build == -1) {
            return toString(2);
        }
        if (revision == -1) {
            return toString(3);
        }
        return toString(4);
    }

    /**
     * Two nulls count as equal; a null v1 with a non-null v2 does not.
     */
    public static boolean equal(Version v1, Version v2) {
        if (ObjectHelper.referenceEquals(v1, null)) {
            return ObjectHelper.referenceEquals(v2, null);
        }
        return v1.equals(v2);
    }

    public static boolean notEqual(Version v1, Version v2) {
        return (!equal(v1, v2));
    }

    /**
     * A null v2 is allowed and gives false, since compareVersion returns 1 for it.
     */
    public static boolean lessThan(Version v1, Version v2) {
        if (v1 == null) {
            throw new ArgumentNullException2("v1");
        }
        return v1.compareVersion(v2) < 0;
    }


    /**
     * The cast throws ClassCastException for a non-Version argument; null reaches compareVersion
     * and yields 1.
     */
    @Override
    public int compareTo(Object obj) {
        Version v = (Version) obj;
        return compareVersion(v);
    }

}
