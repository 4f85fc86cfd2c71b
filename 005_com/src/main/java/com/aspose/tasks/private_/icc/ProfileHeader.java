/*
 * Holds the fixed fields of a colour profile header: sizes, signatures, version, creation date,
 * illuminant, identifiers and reserved bytes. ColorTransform reads deviceClass to check the
 * profile type, colorSpace and pcs to choose the direction of each stage, and renderingIntent when
 * no intent was given. The class also offers a readable text form, copying and field-by-field
 * equality; copyTo is the one routine behind copy, clone and Clone. The two object fields start as
 * new instances, so a copy can fill them in place.
 */
package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.ComponentBase;
import com.aspose.tasks.private_.encoding.TextBuilder;

/**
 * The header of ICC profile.
 * Contains basic info about device, profile parameters, type etc.
 */
public class ProfileHeader extends ComponentBase {

    /** The profile size */
    public long size;

    /** The preferred cmm type */
    public long cmmId;

    /** Profile version number */
    public long version;

    /** Profile/Device class signature */
    public int deviceClass;

    /** Data color space type signature */
    public int colorSpace;

    /** PCS type signature */
    public int pcs;

    /** Date profile was created */
    public ProfileDateTime creationDate = new ProfileDateTime();

    /** Magic value */
    public long magic;

    /** Primary platform signature */
    public long platform;

    /** Various bit settings */
    public long flags;

    /** Device manufacturer of the device for which this profile is created  */
    public long manufacturer;

    /** Model, uniquely identifies device in combination with previous field */
    public long model;

    /** Device attributes, uniquely identifies specific attributes of the device */
    public long attributes;

    /** Rendering intent type signature */
    public int renderingIntent;

    /** PCS illuminant value */
    public IFormattable illuminant = new IFormattable();

    /** Signature of the profile creator */
    public long creator;

    /** The profile id */
    public byte[] profileId;

    /** Reserved for future use */
    public byte[] reserved;

    /**
     * ToString
     */
    @Override
    public String toString() {
        // profileId and reserved are dereferenced here, so both must be set before calling
        // toString.
        TextBuilder sb = new TextBuilder();
        sb.appendFormat("[Size={0};", ArrayConverter.box(Long.valueOf(size)));
        sb.appendFormat(" CmmId={0};", ArrayConverter.box(Long.valueOf(cmmId)));
        {
                byte[] bytes = ByteConverter.uint32ToBytes(version);
                // The four bytes from ByteConverter.uint32ToBytes are printed as hex in index
                // order 3, 2, 1, 0, separated by dots.
                sb.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", ArrayConverter.box(Byte.valueOf(bytes[3])),
                        ArrayConverter.box(Byte.valueOf(bytes[2])),
                        ArrayConverter.box(Byte.valueOf(bytes[1])),
                        ArrayConverter.box(Byte.valueOf(bytes[0])));
            }
        // Only the device class is rendered through Assignment.signatureToString; colorSpace and
        // pcs are printed as plain integers.
        sb.appendFormat(" DeviceClass={0};", Assignment.signatureToString(deviceClass));
        sb.appendFormat(" ColorSpace={0};", ArrayConverter.box(Integer.valueOf(colorSpace)));
        sb.appendFormat(" Pcs={0};", ArrayConverter.box(Integer.valueOf(pcs)));
        sb.appendFormat(" Date={0};", ArrayConverter.box(creationDate));
        {
                byte[] bytes = ByteConverter.uint32ToBytes(magic);
                // Each of the four bytes is cast to a char and printed without separators, in
                // index order 3, 2, 1, 0.
                sb.appendFormat(" Magic={0}{1}{2}{3};", ArrayConverter.box(Character.valueOf((char) bytes[3])),
                        ArrayConverter.box(Character.valueOf((char) bytes[2])),
                        ArrayConverter.box(Character.valueOf((char) bytes[1])),
                        ArrayConverter.box(Character.valueOf((char) bytes[0])));
            }
        sb.appendFormat(" Platform={0};", ArrayConverter.box(Long.valueOf(platform)));
        sb.appendFormat(" Flags={0};", ArrayConverter.box(Long.valueOf(flags)));
        sb.appendFormat(" Manufacturer={0};", ArrayConverter.box(Long.valueOf(manufacturer)));
        sb.appendFormat(" Model={0};", ArrayConverter.box(Long.valueOf(model)));
        sb.appendFormat(" Attributes={0};", ArrayConverter.box(Long.valueOf(attributes)));
        sb.appendFormat(" RenderingIntent={0};", ArrayConverter.box(Integer.valueOf(renderingIntent)));
        sb.appendFormat(" Illuminant={0};", ArrayConverter.box(illuminant));
        sb.appendFormat(" Creator={0};", ArrayConverter.box(Long.valueOf(creator)));
        {
                TextBuilder b = new TextBuilder();
                // Each byte of profileId is formatted as hex and joined with no separator or
                // padding.
                for (byte b1 : profileId) {
                    b.appendFormat("{0:x}", ArrayConverter.box(Byte.valueOf(b1)));
                }
                sb.appendFormat(" ProfileID={0};", b);
            }
        // Only the first reserved byte is shown, so reserved needs at least one element.
        sb.appendFormat(" Reserved={0}]", ArrayConverter.box(Byte.valueOf(reserved[0])));
        return sb.toString();
    }

    /**
     * Scalar fields are copied by value; creationDate and illuminant are copied into the target's
     * existing objects, so those must not be null.
     */
    public void copyTo(ProfileHeader result) {
        result.size = size;

        result.cmmId = cmmId;

        result.version = version;

        result.deviceClass = deviceClass;

        result.colorSpace = colorSpace;

        result.pcs = pcs;

        creationDate.copyTo(result.creationDate);

        result.magic = magic;

        result.platform = platform;

        result.flags = flags;

        result.manufacturer = manufacturer;

        result.model = model;

        result.attributes = attributes;

        result.renderingIntent = renderingIntent;

        illuminant.copyTo(result.illuminant);

        result.creator = creator;

        // profileId and reserved are assigned by reference, so the copy and the source share the
        // same arrays, and a byte changed through one header shows in the other.
        result.profileId = profileId;

        result.reserved = reserved;

    }

    public ProfileHeader copy() {
        ProfileHeader result = new ProfileHeader();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Nested objects and the two arrays are compared through ObjectHelper.areEqual, and every
     * other field with ==.
     */
    private boolean fieldsEqual(ProfileHeader other) {
        return other.size == size
               && other.cmmId == cmmId
               && other.version == version
               && other.deviceClass == deviceClass
               && other.colorSpace == colorSpace
               && other.pcs == pcs
               && ObjectHelper.areEqual(other.creationDate, creationDate)
               && other.magic == magic
               && other.platform == platform
               && other.flags == flags
               && other.manufacturer == manufacturer
               && other.model == model
               && other.attributes == attributes
               && other.renderingIntent == renderingIntent
               && ObjectHelper.areEqual(other.illuminant, illuminant)
               && other.creator == creator
               && ObjectHelper.areEqual(other.profileId, profileId)
               && ObjectHelper.areEqual(other.reserved, reserved);
    }

    @Override
    public boolean equals(Object other) {
        // Null and any object that is not a ProfileHeader, or a subclass of it, are unequal; the
        // same reference is equal at once.
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof ProfileHeader)) {
            return false;
        }

        return fieldsEqual((ProfileHeader) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

}
