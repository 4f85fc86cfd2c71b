/*
 * Holds the fields of a profile header as public values and supports printing, copying and
 * comparing them. ColorTransform reads DeviceClass, ColorSpace, Pcs and RenderingIntent from it to
 * accept profiles and build stages. copy and both clone methods create a fresh header and fill it
 * through copyTo. equals compares every field through isEqualTo.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.engine.common.ms.convert.text.TextBuilder;
import com.belvovio.signature.internal.engine.common.ms.types.ValueType;

/**
* Header of an ICC profile.
*/
public class ProfileHeader extends ValueType
{
    public long Size;
    public long CmmId;
    public long Version;
    public int DeviceClass;
    public int ColorSpace;
    public int Pcs;
    public DateTime date;
    public long Magic;
    public long Platform;
    public long Flags;
    public long Manufacturer;
    public long Model;
    public long Attributes;
    public int RenderingIntent;
    public Illuminant illuminant;
    public long Creator;
    public byte[] ProfileID;
    public byte[] Reserved;

    public ProfileHeader()
    {
        // copyTo writes into the target's existing date and illuminant instead of replacing them,
        // so these must be non-null on the target, which this constructor ensures.
        this.date = new DateTime();
        this.illuminant = new Illuminant();
    }

    /**
    * Returns a string that represents the current object.
    */
    @Override
    public String toString()
    {
        TextBuilder text = new TextBuilder();
        text.t("[Size={0};", Size);
        text.t(" CmmId={0};", CmmId);
        // Version and Magic are split into four bytes and printed from index 3 down to index 0:
        // Version as hex digits and Magic as characters.
        byte[] bytesOfVersion = BitConverter.getBytesUInt32(Version);
        text.t(" Version={0:x}.{1:x}.{2:x}.{3:x};", bytesOfVersion[3], bytesOfVersion[2], bytesOfVersion[1], bytesOfVersion[0]);
        text.t(" DeviceClass={0};", ColorProfileUtils.convert(DeviceClass));
        // Numeric codes are printed as names through the registered enums, while DeviceClass goes
        // through ColorProfileUtils.convert.
        text.t(" ColorSpace={0};", EnumBase.getName(ColorSpaceType.class, ColorSpace));
        text.t(" Pcs={0};", EnumBase.getName(ColorSpaceType.class, Pcs));
        text.t(" Date={0};", this.date.copy());
        byte[] bytesOfMagic = BitConverter.getBytesUInt32(Magic);
        text.t(" Magic={0}{1}{2}{3};", (char)(bytesOfMagic[3] & 0xFF), (char)(bytesOfMagic[2] & 0xFF), (char)(bytesOfMagic[1] & 0xFF), (char)(bytesOfMagic[0] & 0xFF));
        text.t(" Platform={0};", EnumBase.getName(PlatformType.class, Platform));
        text.t(" Flags={0};", EnumBase.getName(ProfileFlags.class, Flags));
        text.t(" Manufacturer={0};", Manufacturer);
        text.t(" Model={0};", Model);
        text.t(" Attributes={0};", Attributes);
        text.t(" RenderingIntent={0};", EnumBase.getName(RenderingIntent.class, RenderingIntent));
        text.t(" Illuminant={0};", this.illuminant.describe());
        text.t(" Creator={0};", Creator);
        TextBuilder str = new TextBuilder();

        // Each ProfileID byte is printed in hex with no separator. ProfileID must be non-null and
        // Reserved must have at least one element, since only Reserved[0] is printed.
        for (byte b : ProfileID)
            str.t("{0:x}", b);

        text.t(" ProfileID={0};", (str));

        text.t(" Reserved={0}]", Reserved[0]);
        return text.toString();
    }

    public void copyTo(ProfileHeader target)
    {
        target.Size = Size;
        target.CmmId = CmmId;
        target.Version = Version;
        target.DeviceClass = DeviceClass;
        target.ColorSpace = ColorSpace;
        target.Pcs = Pcs;
        this.date.copyTo(target.date);
        target.Magic = Magic;
        target.Platform = Platform;
        target.Flags = Flags;
        target.Manufacturer = Manufacturer;
        target.Model = Model;
        target.Attributes = Attributes;
        target.RenderingIntent = RenderingIntent;
        this.illuminant.copyTo(target.illuminant);
        target.Creator = Creator;
        // Unlike date and illuminant, the two arrays are not duplicated: the target refers to the
        // same arrays afterwards.
        target.ProfileID = ProfileID;
        target.Reserved = Reserved;
    }

    public ProfileHeader copy()
    {
        ProfileHeader copy = new ProfileHeader();
        copyTo(copy);
        return copy;
    }

    /**
    * Creates a new object that is a copy of the current instance.
    */
    @Override
    public Object clone()
    {
        return this.copy();
    }

    private boolean isEqualTo(ProfileHeader obj)
    {
        // Nested objects and arrays are compared with ObjectHelper.equals, and the other fields
        // with ==.
        return (obj.Size == Size) && (obj.CmmId == CmmId) && (obj.Version == Version) && (obj.DeviceClass == DeviceClass) && (obj.ColorSpace == ColorSpace) && (obj.Pcs == Pcs) && ObjectHelper.equals(obj.date, date) && (obj.Magic == Magic) && (obj.Platform == Platform) && (obj.Flags == Flags) && (obj.Manufacturer == Manufacturer) && (obj.Model == Model) && (obj.Attributes == Attributes) && (obj.RenderingIntent == RenderingIntent) && ObjectHelper.equals(obj.illuminant, illuminant) && (obj.Creator == Creator) && ObjectHelper.equals(obj.ProfileID, ProfileID) && ObjectHelper.equals(obj.Reserved, Reserved);
    }

    /**
    * Determines whether the specified object is equal to the current object.
    *
    * @param obj The object to compare with the current object.
    * @return true if the specified object  is equal to the current object; otherwise, false.
    */
    @SuppressWarnings("null")
    @Override
    public boolean equals(Object obj)
    {
        // With Java assertions enabled, a null argument fails the assert; otherwise the null check
        // returns false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Only another ProfileHeader can compare equal, and the field checks run only when the
        // reference test fails.
        if (!(obj instanceof ProfileHeader))
        {
            return false;
        }
        return isEqualTo((ProfileHeader)obj);
    }

    /**
     * Clone and clone both return the result of copy.
     */
    @Override
    public Object Clone()
    {
        return this.copy();
    }
}
