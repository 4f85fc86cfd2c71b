/*
 * Holds the fields of a colour profile header as plain public values, together with a nested
 * DateTime and XyzNumber, and gives them a readable text form, copying and value equality.
 * toString turns the version, the magic value and the device class into readable pieces through
 * BitConverter and ColorUtils. copyTo copies the scalars, hands the two nested objects to their
 * own copyTo, and copies the two byte-array references. copy, clone and Clone all go through
 * copyTo on a fresh instance.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.lib.core.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.lib.core.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.BitConverter;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class IccProfileHeader extends ArrayEnumeratorBase {
    public long size;
    public long cmmId;
    public long version;
    public int deviceClass;
    public int colorSpace;
    public int pcs;
    /**
     * Created eagerly so copyTo can write into dest.date without a null check; the same holds for
     * illuminant.
     */
    public DateTime date = new DateTime();
    public long magic;
    public long platform;
    public long flags;
    public long manufacturer;
    public long model;
    public long attributes;
    public int renderingIntent;
    public XyzNumber illuminant = new XyzNumber();
    public long creator;
    public byte[] profileId;
    public byte[] reserved;

    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendFormat("[Size={0};", TypeHelper.boxLong(this.size));
        builder.appendFormat(" CmmId={0};", TypeHelper.boxLong(this.cmmId));
        // getBytesUInt32 splits the version into four bytes, which are printed in hex from index 3
        // down to index 0, separated by dots.
        byte[] __ver = BitConverter.getBytesUInt32(this.version);
        builder.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", TypeHelper.boxByte(__ver[3]), TypeHelper.boxByte(__ver[2]), TypeHelper.boxByte(__ver[1]), TypeHelper.boxByte(__ver[0]));
        // The device class is shown by the name from ColorUtils.profileClassName rather than as a
        // number.
        builder.appendFormat(" DeviceClass={0};", ColorUtils.profileClassName(this.deviceClass));
        builder.appendFormat(" ColorSpace={0};", TypeHelper.boxInt(this.colorSpace));
        builder.appendFormat(" Pcs={0};", TypeHelper.boxInt(this.pcs));
        builder.appendFormat(" Date={0};", TypeHelper.boxObject(this.date));
        // __ver is reused: the magic value is split the same way and each byte, index 3 first, is
        // cast to a char, so it prints as four characters with no separator.
        __ver = BitConverter.getBytesUInt32(this.magic);
        builder.appendFormat(" Magic={0}{1}{2}{3};", TypeHelper.boxChar((char) __ver[3]), TypeHelper.boxChar((char) __ver[2]), TypeHelper.boxChar((char) __ver[1]), TypeHelper.boxChar((char) __ver[0]));
        builder.appendFormat(" Platform={0};", TypeHelper.boxLong(this.platform));
        builder.appendFormat(" Flags={0};", TypeHelper.boxLong(this.flags));
        builder.appendFormat(" Manufacturer={0};", TypeHelper.boxLong(this.manufacturer));
        builder.appendFormat(" Model={0};", TypeHelper.boxLong(this.model));
        builder.appendFormat(" Attributes={0};", TypeHelper.boxLong(this.attributes));
        builder.appendFormat(" RenderingIntent={0};", TypeHelper.boxInt(this.renderingIntent));
        builder.appendFormat(" Illuminant={0};", TypeHelper.boxObject(this.illuminant));
        builder.appendFormat(" Creator={0};", TypeHelper.boxLong(this.creator));

        // Collects the profile ID as hex digits with no separator. profileId must be non-null and
        // reserved must hold at least one element, or toString throws; only reserved[0] is
        // printed.
        ManagedStringBuilder stringBuilder = new ManagedStringBuilder();

        for (byte id : this.profileId) {
            stringBuilder.appendFormat("{0:x}", TypeHelper.boxByte(id));
        }

        builder.appendFormat(" ProfileID={0};", stringBuilder);
        builder.appendFormat(" Reserved={0}]", TypeHelper.boxByte(this.reserved[0]));
        return builder.toString();
    }

    /**
     * dest must be non-null with its date and illuminant present. profileId and reserved are
     * shared by reference, so a change to an element of either array shows in both headers.
     */
    public void copyTo(IccProfileHeader dest) {
        dest.size = this.size;
        dest.cmmId = this.cmmId;
        dest.version = this.version;
        dest.deviceClass = this.deviceClass;
        dest.colorSpace = this.colorSpace;
        dest.pcs = this.pcs;
        this.date.copyTo(dest.date);
        dest.magic = this.magic;
        dest.platform = this.platform;
        dest.flags = this.flags;
        dest.manufacturer = this.manufacturer;
        dest.model = this.model;
        dest.attributes = this.attributes;
        dest.renderingIntent = this.renderingIntent;
        this.illuminant.copyTo(dest.illuminant);
        dest.creator = this.creator;
        dest.profileId = this.profileId;
        dest.reserved = this.reserved;
    }

    public IccProfileHeader copy() {
        IccProfileHeader dest = new IccProfileHeader();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Scalars are compared with ==, while date, illuminant and both arrays go through
     * ObjectHelper.objectEquals; evaluation stops at the first mismatch.
     */
    private boolean isEqualTo(IccProfileHeader obj) {
        return (((((((((((((((((obj.size == this.size) && (obj.cmmId == this.cmmId)) && (obj.version == this.version)) && (obj.deviceClass == this.deviceClass)) && (obj.colorSpace == this.colorSpace)) && (obj.pcs == this.pcs)) && ObjectHelper.objectEquals(obj.date, this.date)) && (obj.magic == this.magic)) && (obj.platform == this.platform)) && (obj.flags == this.flags)) && (obj.manufacturer == this.manufacturer)) && (obj.model == this.model)) && (obj.attributes == this.attributes)) && (obj.renderingIntent == this.renderingIntent)) && ObjectHelper.objectEquals(obj.illuminant, this.illuminant)) && (obj.creator == this.creator)) && ObjectHelper.objectEquals(obj.profileId, this.profileId)) && ObjectHelper.objectEquals(obj.reserved, this.reserved);
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false, the same reference gives true, and any object that is not an
        // IccProfileHeader gives false before the fields are compared.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof IccProfileHeader)) {
            return false;
        }
        return isEqualTo((IccProfileHeader) obj);
    }



    public Object Clone() {
        return this.copy();
    }
}
