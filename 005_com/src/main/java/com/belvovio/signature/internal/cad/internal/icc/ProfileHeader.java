/*
 * Value object for the fixed header of a colour profile, filled field by field by
 * IccProfileReader.readHeader and exposed through getHeader. copyTo copies the scalar fields,
 * writes date and illuminant into the destination's own objects and shares the two byte arrays;
 * copy, clone and Clone all go through it. equals compares every field, nested ones through
 * ObjectUtil.areEqual. toString renders version and magic from their four bytes, the device class
 * by name and the profile ID as hex.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ByteConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ObjectUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.profiles.ProfileClassNames;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.CloneableObject;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.text.MessageBuilder;

public class ProfileHeader extends CloneableObject {
    public long size;
    public long cmmId;
    public long version;
    /**
     * deviceClass, colorSpace, pcs, platform and flags receive unsigned 32-bit values from the
     * reader; a long holds them without turning high values negative.
     */
    public long deviceClass;
    public long colorSpace;
    public long pcs;
    /**
     * Created with the header and never replaced by copyTo, so the reader writes into this object
     * directly.
     */
    public DateTimeNumber date = new DateTimeNumber();
    public long magic;
    public long platform;
    public long flags;
    public long manufacturer;
    public long model;
    public long attributes;
    public int renderingIntent;
    /**
     * Components arrive already divided by 65536.
     */
    public BaseGraphics illuminant = new BaseGraphics();
    public long creator;
    /**
     * 16 bytes after readHeader, as reserved holds 28; both are null on a header that was never
     * loaded.
     */
    public byte[] profileId;
    public byte[] reserved;

    @Override
    public String toString() {
        MessageBuilder sb = new MessageBuilder();
        sb.appendFormat("[Size={0};", NumberConverter.box(size));
        sb.appendFormat(" CmmId={0};", NumberConverter.box(cmmId));
        // The four version bytes are printed in hex from index 3 down to index 0, separated by
        // dots.
        byte[] buf = ByteConverter.getUInt32Bytes(version);
        sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", NumberConverter.box(buf[3]), NumberConverter.box(buf[2]),
            NumberConverter.box(buf[1]), NumberConverter.box(buf[0]));
        sb.appendFormat(" DeviceClass={0};", ProfileClassNames.getName(deviceClass));
        sb.appendFormat(" ColorSpace={0};", NumberConverter.box(colorSpace));
        sb.appendFormat(" Pcs={0};", NumberConverter.box(pcs));
        sb.appendFormat(" Date={0};", NumberConverter.box(date));
        buf = ByteConverter.getUInt32Bytes(magic);
        // Shows magic as four characters, taken from byte index 3 down to 0.
        sb.appendFormat(" Magic={0}{1}{2}{3};", NumberConverter.box((char) buf[3]), NumberConverter.box((char) buf[2]),
            NumberConverter.box((char) buf[1]), NumberConverter.box((char) buf[0]));
        sb.appendFormat(" Platform={0};", NumberConverter.box(platform));
        sb.appendFormat(" Flags={0};", NumberConverter.box(flags));
        sb.appendFormat(" Manufacturer={0};", NumberConverter.box(manufacturer));
        sb.appendFormat(" Model={0};", NumberConverter.box(model));
        sb.appendFormat(" Attributes={0};", NumberConverter.box(attributes));
        sb.appendFormat(" RenderingIntent={0};", NumberConverter.box(renderingIntent));
        sb.appendFormat(" Illuminant={0};", NumberConverter.box(illuminant));
        sb.appendFormat(" Creator={0};", NumberConverter.box(creator));
        MessageBuilder b = new MessageBuilder();
        // Each profile ID byte is appended in hex with no separator between bytes.
        for (byte value : profileId) {
            b.appendFormat("{0:x}", NumberConverter.box(value));
        }
        sb.appendFormat(" ProfileID={0};", b);
        // Only the first reserved byte is shown; toString needs profileId and reserved set, as
        // readHeader leaves them.
        sb.appendFormat(" Reserved={0}]", NumberConverter.box(reserved[0]));
        return sb.toString();
    }

    public void copyTo(ProfileHeader dest) {
        dest.size = size;
        dest.cmmId = cmmId;
        dest.version = version;
        dest.deviceClass = deviceClass;
        dest.colorSpace = colorSpace;
        dest.pcs = pcs;
        // date and illuminant are copied into dest's existing objects, whereas profileId and
        // reserved below are assigned by reference, so changes to their bytes show in both
        // headers.
        date.copyTo(dest.date);
        dest.magic = magic;
        dest.platform = platform;
        dest.flags = flags;
        dest.manufacturer = manufacturer;
        dest.model = model;
        dest.attributes = attributes;
        dest.renderingIntent = renderingIntent;
        illuminant.copyTo(dest.illuminant);
        dest.creator = creator;
        dest.profileId = profileId;
        dest.reserved = reserved;
    }

    public ProfileHeader copy() {
        ProfileHeader dest = new ProfileHeader();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valuesEqual(ProfileHeader other) {
        return (other.size == size)
            && (other.cmmId == cmmId)
            && (other.version == version)
            && (other.deviceClass == deviceClass)
            && (other.colorSpace == colorSpace)
            && (other.pcs == pcs)
            && ObjectUtil.areEqual(other.date, date)
            && (other.magic == magic)
            && (other.platform == platform)
            && (other.flags == flags)
            && (other.manufacturer == manufacturer)
            && (other.model == model)
            && (other.attributes == attributes)
            && (other.renderingIntent == renderingIntent)
            && ObjectUtil.areEqual(other.illuminant, illuminant)
            && (other.creator == creator)
            && ObjectUtil.areEqual(other.profileId, profileId)
            && ObjectUtil.areEqual(other.reserved, reserved);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj))
            return false;
        if (ObjectUtil.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof ProfileHeader))
            return false;
        return valuesEqual((ProfileHeader) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * The cast means a target that is not a ProfileHeader throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((ProfileHeader) target);
    }
}
