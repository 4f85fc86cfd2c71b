/*
 * Holds the 128-byte fixed header of an ICC profile as public fields that IccProfileReader fills
 * in file order, together with formatting, copying and equality by value. Numeric fields are long
 * so unsigned 32-bit values read from the stream keep their full range. Date and Illuminant are
 * created in the constructor and are then written into in place, both by the reader and by copyTo.
 * duplicate and both clone methods go through copyTo and follow its rules.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.core.common.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.common.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.common.drawing.internal.icc.ColorUtils;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.ByteConverter;

public class ProfileHeader extends BaseObject {
	public long Size;
	public long CmmId;
	public long Version;
	public long DeviceClass;
	public long ColorSpace;
	public long Pcs;
	public DateTime Date;
	public long Magic;
	public long Platform;
	public long Flags;
	public long Manufacturer;
	public long Model;
	public long Attributes;
	public int RenderingIntent;
	public CieXyz Illuminant;
	public long Creator;
	public byte[] ProfileID;
	public byte[] Reserved;

	/**
	 * Date and Illuminant must exist before a read or a copy, because both are written into rather
	 * than assigned.
	 */
	public ProfileHeader() {
		Date = new DateTime();
		Illuminant = new CieXyz();
	}

	/**
	 * 
	 * @return The Java string representation.
	 */
	public String toString() {
		// Needs ProfileID set and Reserved holding at least one byte, as after a load; only
		// Reserved[0] is printed.
		CharBuffer2 StringBuilder = new CharBuffer2();
		StringBuilder.appendFormat("[Size={0};", TypeHelper.box(this.Size));
		StringBuilder.appendFormat(" CmmId={0};", TypeHelper.box(this.CmmId));
		// The four Version bytes are printed from index 3 down to 0 in hex, separated by dots;
		// Magic below is printed as four characters in the same order.
		byte[] ByteBytes1 = ByteConverter.getBytes(this.Version);
		StringBuilder.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};",
				TypeHelper.box(ByteBytes1[3]), TypeHelper.box(ByteBytes1[2]),
				TypeHelper.box(ByteBytes1[1]), TypeHelper.box(ByteBytes1[0]));
		StringBuilder.appendFormat(" DeviceClass={0};", ColorUtils.convert(this.DeviceClass));
		StringBuilder.appendFormat(" ColorSpace={0};", TypeHelper.box(this.ColorSpace));
		StringBuilder.appendFormat(" Pcs={0};", TypeHelper.box(this.Pcs));
		StringBuilder.appendFormat(" Date={0};", TypeHelper.box(this.Date));
		byte[] ByteBytes2 = ByteConverter.getBytes(this.Magic);
		StringBuilder.appendFormat(" Magic={0}{1}{2}{3};", TypeHelper.box((char)ByteBytes2[3]),
				TypeHelper.box((char) ByteBytes2[2]),
				TypeHelper.box((char) ByteBytes2[1]),
				TypeHelper.box((char) ByteBytes2[0]));
		StringBuilder.appendFormat(" Platform={0};", TypeHelper.box(this.Platform));
		StringBuilder.appendFormat(" Flags={0};", TypeHelper.box(this.Flags));
		StringBuilder.appendFormat(" Manufacturer={0};", TypeHelper.box(this.Manufacturer));
		StringBuilder.appendFormat(" Model={0};", TypeHelper.box(this.Model));
		StringBuilder.appendFormat(" Attributes={0};", TypeHelper.box(this.Attributes));
		StringBuilder.appendFormat(" RenderingIntent={0};",
				TypeHelper.box(this.RenderingIntent));
		StringBuilder.appendFormat(" Illuminant={0};", TypeHelper.box(this.Illuminant));
		StringBuilder.appendFormat(" Creator={0};", TypeHelper.box(this.Creator));
		CharBuffer2 profileIdBuilder = new CharBuffer2();
		// Each ID byte is appended in hex with no separator between bytes.
		for (byte value : this.ProfileID) {
			profileIdBuilder.appendFormat("{0:x}", TypeHelper.box(value));
		}
		StringBuilder.appendFormat(" ProfileID={0};", profileIdBuilder);
		StringBuilder.appendFormat(" Reserved={0}]", TypeHelper.box(this.Reserved[0]));
		return StringBuilder.toString();
	}

	/**
	 * Scalar fields are copied, and Date and Illuminant are copied into the target's own objects,
	 * but ProfileID and Reserved are assigned by reference, so the copy shares those arrays with
	 * this header.
	 */
	public void copyTo(ProfileHeader profileheader) {
		profileheader.Size = this.Size;
		profileheader.CmmId = this.CmmId;
		profileheader.Version = this.Version;
		profileheader.DeviceClass = this.DeviceClass;
		profileheader.ColorSpace = this.ColorSpace;
		profileheader.Pcs = this.Pcs;
		this.Date.copyTo(profileheader.Date);
		profileheader.Magic = this.Magic;
		profileheader.Platform = this.Platform;
		profileheader.Flags = this.Flags;
		profileheader.Manufacturer = this.Manufacturer;
		profileheader.Model = this.Model;
		profileheader.Attributes = this.Attributes;
		profileheader.RenderingIntent = this.RenderingIntent;
		this.Illuminant.copyTo(profileheader.Illuminant);
		profileheader.Creator = this.Creator;
		profileheader.ProfileID = this.ProfileID;
		profileheader.Reserved = this.Reserved;
	}

	public ProfileHeader duplicate() {
		ProfileHeader ProfileHeader1 = new ProfileHeader();
		this.copyTo(ProfileHeader1);
		return ProfileHeader1;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

	/**
	 * Compares every field; the nested objects and both arrays go through
	 * ArrayHelper.objectEquals.
	 */
	private boolean contentEquals(ProfileHeader profileheader) {
		return profileheader.Size == this.Size
				&& profileheader.CmmId == this.CmmId
				&& profileheader.Version == this.Version
				&& profileheader.DeviceClass == this.DeviceClass
				&& profileheader.ColorSpace == this.ColorSpace
				&& profileheader.Pcs == this.Pcs
				&& ArrayHelper.objectEquals(profileheader.Date,Date)
				&& profileheader.Magic == this.Magic
				&& profileheader.Platform == this.Platform
				&& profileheader.Flags == this.Flags
				&& profileheader.Manufacturer == this.Manufacturer
				&& profileheader.Model == this.Model
				&& profileheader.Attributes == this.Attributes
				&& profileheader.RenderingIntent == this.RenderingIntent
				&& ArrayHelper.objectEquals(profileheader.Illuminant,Illuminant)
				&& profileheader.Creator == this.Creator
				&& ArrayHelper.objectEquals(profileheader.ProfileID,ProfileID)
				&& ArrayHelper.objectEquals(profileheader.Reserved,Reserved);
	}

	@Override
	public boolean equals(Object obj) {
		if (ArrayHelper.referenceEquals(null, obj))
			return false;
		if (ArrayHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ProfileHeader))
			return false;
		return contentEquals((ProfileHeader) obj);
	}

	@Override
	public int hashCode() {
		// ORs every numeric field and the hash codes of Date and Illuminant into one long and
		// keeps its low 32 bits; ProfileID and Reserved take no part.
		long hashCode = 0;
		hashCode = hashCode | this.Attributes;
		hashCode = hashCode | this.CmmId;
		hashCode = hashCode | this.ColorSpace;
		hashCode = hashCode | this.Creator;
		hashCode = hashCode | this.Date.hashCode();
		hashCode = hashCode | this.DeviceClass;
		hashCode = hashCode | this.Flags;
		hashCode = hashCode | this.Illuminant.hashCode();
		hashCode = hashCode | this.Magic;
		hashCode = hashCode | this.Manufacturer;
		hashCode = hashCode | this.Model;
		hashCode = hashCode | this.Pcs;
		hashCode = hashCode | this.Platform;
		hashCode = hashCode | this.RenderingIntent;
		hashCode = hashCode | this.Size;
		return (int) (hashCode | this.Version);
	}

	public Object Clone() {
		return this.duplicate();
	}

	public void CloneTo(Object Dst) {
		copyTo((ProfileHeader) Dst);
	}
}
