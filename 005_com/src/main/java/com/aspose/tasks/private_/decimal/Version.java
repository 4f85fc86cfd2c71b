/*
 * Represents a version of the form major.minor[.build[.revision]], where -1 marks an absent build
 * or revision. The constructors reject negative parts. Comparison goes field by field, so an
 * absent part sorts before any present one. toString chooses how many fields to print from which
 * optional parts are set, and hashCode packs masked fields into one int.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

public final class Version implements ICloneable, Comparable
{
  private int major;
  private int minor;
  /**
   * These stay -1 unless the three- or four-argument constructor sets them.
   */
  private int build = -1;
  private int revision = -1;

  public Version()
  {
    this.major = 0;
    this.minor = 0;
  }

  public Version(int major, int minor)
  {
    if (major < 0)
      throw new ArgumentOutOfRangeException2("major");

    if (minor < 0) {
      throw new ArgumentOutOfRangeException2("minor");
    }
    this.major = major;
    this.minor = minor;
  }

  public Version(int major, int minor, int build)
  {
    if (major < 0)
      throw new ArgumentOutOfRangeException2("major");

    if (minor < 0)
      throw new ArgumentOutOfRangeException2("minor");

    if (build < 0) {
      throw new ArgumentOutOfRangeException2("build");
    }
    this.major = major;
    this.minor = minor;
    this.build = build;
  }

  public Version(int major, int minor, int build, int revision)
  {
    if (major < 0)
      throw new ArgumentOutOfRangeException2("major");

    if (minor < 0)
      throw new ArgumentOutOfRangeException2("minor");

    if (build < 0)
      throw new ArgumentOutOfRangeException2("build");

    if (revision < 0) {
      throw new ArgumentOutOfRangeException2("revision");
    }
    this.major = major;
    this.minor = minor;
    this.build = build;
    this.revision = revision;
  }

  /**
   * Returns 1 for null, then compares major, minor, build and revision in turn. Since -1 marks an
   * absent part, 1.2 compared with 1.2.0 returns -1.
   */
  public int compareVersions(Version version)
  {
    if (version == null) {
      return 1;
    }

    if (this.major != version.major)
    {
      if (this.major > version.major)
        return 1;
      return -1;
    }

    if (this.minor != version.minor)
    {
      if (this.minor > version.minor)
        return 1;
      return -1;
    }

    if (this.build != version.build)
    {
      if (this.build > version.build)
        return 1;
      return -1;
    }

    if (this.revision == version.revision)
      return 0;

    if (this.revision > version.revision) {
      return 1;
    }
    return -1;
  }

  @Override
  public Object clone()
  {
    // Copies fields directly, skipping constructor validation.
    Version v = new Version();
    v.major = this.major;
    v.minor = this.minor;
    v.build = this.build;
    v.revision = this.revision;
    return v;
  }

  public boolean equals(Object o) {
    // Requires the exact same runtime class and equality of all four fields.
    if (this == o) return true; if ((o == null) || (getClass() != o.getClass())) return false;

    Version version = (Version)o;

    if ((this.build != version.build) || (this.major != version.major) || (this.minor != version.minor) || (this.revision != version.revision))
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    int result = 0;
    result |= (this.major & 0xF) << 28;
    result |= (this.minor & 0xFF) << 20;
    result |= (this.build & 0xFF) << 12;
    result |= this.revision & 0xFFF;
    return result;
  }

  public int getMajor()
  {
    return this.major;
  }
  public int getMinor() {
    return this.minor;
  }

  /**
   * Counts 0–2 always succeed. Count 3 needs build, and 4 needs both build and revision; for
   * example, 1.2.3 with format(4) throws ArgumentException2. Any other count, negative or above 4,
   * ends in ArgumentException2.
   */
  public String format(int fieldCount) {
    switch (fieldCount) {
    case 0:
      return StringHelper.empty;
    case 1:
      return Integer.toString(this.major);
    case 2:
      return this.major + "." + this.minor;
    }
    if (this.build == -1) {
      throw new ArgumentException2();
    }
    if (fieldCount == 3) {
      return StringHelper.concatObjects(Integer.valueOf(this.major), ".", Integer.valueOf(this.minor), ".", Integer.valueOf(this.build));
    }

    if (this.revision == -1) {
      throw new ArgumentException2();
    }
    switch (fieldCount) {
    case 4:
      return StringHelper.concatObjects(Integer.valueOf(this.major), ".", Integer.valueOf(this.minor), ".", Integer.valueOf(this.build), ".", Integer.valueOf(this.revision));
    }

    throw new ArgumentException2();
  }

  public String toString()
  {
    // Prints exactly the fields that are set: two, three or four.
    if (this.build == -1) {
      return format(2);
    }

    if (this.revision == -1) {
      return format(3);
    }

    return format(4);
  }

  /**
   * A null argument passes the cast and yields 1; any other type throws ClassCastException.
   */
  public int compareTo(Object obj)
  {
    return compareVersions((Version)obj);
  }
}
