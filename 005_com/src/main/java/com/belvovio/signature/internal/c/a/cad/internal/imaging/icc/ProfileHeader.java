/*
 * Mutable holder for the decoded profile header. IccProfile.readFields fills it field by field,
 * and readTagData reads it back for size bounds and colour spaces. It follows the same value
 * pattern as DateTime: CloneTo copies into an existing instance and every clone method goes
 * through it, equality compares every field, and toString renders a bracketed debug line. The
 * nested date and illuminant objects are copied by value, while the two byte arrays are shared
 * between the source and the copy.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

public class ProfileHeader extends com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.Assignment {
    /**
     * Declared total profile length in bytes. IccProfile uses it as the upper bound for the tag
     * count and for every tag's offset and size.
     */
    public long size;
    public long cmmId;
    public long version;
    public long deviceClass;
    /**
     * colorSpace and pcs are passed to setTicks in one order for A2B tags and in the reverse order
     * for B2A tags.
     */
    public long colorSpace;
    public long pcs;
    /**
     * date and illuminant are created up front, so readFields and CloneTo can write into them
     * directly. CloneTo writes into the target's own instances of both.
     */
    public DateTime date = new DateTime();
    /**
     * Must equal the signature checked in readFields, or the load fails.
     */
    public long magic;
    public long platform;
    public long flags;
    public long manufacturer;
    public long model;
    public long attributes;
    /**
     * Only values 0 to 3 get through loading.
     */
    public int renderingIntent;
    public XyzColor illuminant = new XyzColor();
    public long creator;
    /**
     * profileId and reserved stay null until readFields sets them, with lengths 16 and 28.
     * toString iterates profileId and indexes reserved[0], so it needs both set.
     */
    public byte[] profileId;
    public byte[] reserved;

    @Override
    public String toString() {
        com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder sb = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder();
        sb.appendFormat("[Size={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(size));
        sb.appendFormat(" CmmId={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(cmmId));

        // The four version bytes are printed from index 3 down to index 0, each with the {0:x} hex
        // format.
        byte[] versionBuf = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.uint32ToBytes(version);
        sb.appendFormat(
                " Version={0:x}.{1:x}.{2:x}.{3:x};",
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(versionBuf[3]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(versionBuf[2]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(versionBuf[1]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(versionBuf[0])
        );

        sb.appendFormat(" DeviceClass={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.helpers.ClampUtil.describe(deviceClass));

        sb.appendFormat(" ColorSpace={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(colorSpace));
        sb.appendFormat(" Pcs={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(pcs));
        sb.appendFormat(" Date={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(date));

        // The magic value is printed as four characters, each byte cast to char, in the same index
        // 3 to 0 order as the version.
        byte[] magicBuf = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.uint32ToBytes(magic);
        sb.appendFormat(
                " Magic={0}{1}{2}{3};",
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box((char)magicBuf[3]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box((char)magicBuf[2]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box((char)magicBuf[1]),
                com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box((char)magicBuf[0])
        );

        sb.appendFormat(" Platform={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(platform));
        sb.appendFormat(" Flags={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(flags));
        sb.appendFormat(" Manufacturer={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(manufacturer));
        sb.appendFormat(" Model={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(model));
        sb.appendFormat(" Attributes={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(attributes));
        sb.appendFormat(" RenderingIntent={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(renderingIntent));
        sb.appendFormat(" Illuminant={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(illuminant));
        sb.appendFormat(" Creator={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(creator));

        // Each ID byte is appended with {0:x} and no separator between bytes.
        com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder profileIdBuilder = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder();
        for(byte b : profileId) {
            profileIdBuilder.appendFormat("{0:x}", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(b));
        }
        sb.appendFormat(" ProfileID={0};", profileIdBuilder);

        // Only the first reserved byte is shown.
        sb.appendFormat(" Reserved={0}]", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(reserved[0]));
        return sb.toString();
    }

    /**
     * date and illuminant are copied into the target's existing objects, so the target keeps its
     * own instances. profileId and reserved are assigned by reference, so after a copy both
     * headers share those arrays and a write through one is seen through the other.
     */
    public void CloneTo(ProfileHeader target) {
        target.size = size;
        target.cmmId = cmmId;
        target.version = version;
        target.deviceClass = deviceClass;
        target.colorSpace = colorSpace;
        target.pcs = pcs;
        date.CloneTo(target.date);
        target.magic = magic;
        target.platform = platform;
        target.flags = flags;
        target.manufacturer = manufacturer;
        target.model = model;
        target.attributes = attributes;
        target.renderingIntent = renderingIntent;
        illuminant.CloneTo(target.illuminant);
        target.creator = creator;
        target.profileId = profileId;
        target.reserved = reserved;
    }

    public ProfileHeader copy() {
        ProfileHeader clone = new ProfileHeader();
        CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Primitive fields are compared with ==. date, illuminant and the two arrays go through
     * ObjectHelper.areEqual.
     */
    private boolean isEqualTo(ProfileHeader obj) {
        return (
                obj.size == size
                        && obj.cmmId == cmmId
                        && obj.version == version
                        && obj.deviceClass == deviceClass
                        && obj.colorSpace == colorSpace
                        && obj.pcs == pcs
                        && com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.areEqual(obj.date, date)
                        && obj.magic == magic
                        && obj.platform == platform
                        && obj.flags == flags
                        && obj.manufacturer == manufacturer
                        && obj.model == model
                        && obj.attributes == attributes
                        && obj.renderingIntent == renderingIntent
                        && com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.areEqual(obj.illuminant, illuminant)
                        && obj.creator == creator
                        && com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.areEqual(obj.profileId, profileId)
                        && com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.areEqual(obj.reserved, reserved)
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof ProfileHeader)) return false;
        return isEqualTo((ProfileHeader) obj);
    }

    /**
     * ORs the low 32 bits of each long field with the nested hashes and leaves out profileId and
     * reserved. Equal headers still hash equal, because every term comes from a field isEqualTo
     * also compares. Example: size 0x1000 and version 0x0200, all else zero, combine to 0x1200.
     */
    @Override
    public int hashCode() {
        return (
                0
                        | (int)(attributes)
                        | (int)(cmmId)
                        | (int)(colorSpace)
                        | (int)(creator)
                        | date.hashCode()
                        | (int)(deviceClass)
                        | (int)(flags)
                        | (illuminant.hashCode())
                        | (int)(magic)
                        | (int)(manufacturer)
                        | (int)(model)
                        | (int)(pcs)
                        | (int)(platform)
                        | (int)(renderingIntent)
                        | (int)(size)
                        | (int)(version)
        );
    }

    @Override
    public Object Clone() { return copy(); }

    /**
     * Casts without a check, so an argument that is not a ProfileHeader raises ClassCastException.
     */
    @Override
    public void CloneTo(Object dstObject) { CloneTo((ProfileHeader)dstObject); }
}
