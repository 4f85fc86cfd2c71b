/*
 * BaseRecord2 subtype holding a region-data size, a raw region mode number and a FontTableEntry of
 * region data, each with a getter and setter. toString renders the mode through the RegionMode
 * enum, while equals and hashCode use the raw number after the superclass result.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.common.shared.metafile.enums.RegionMode;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.core.common.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class RegionDataRecord extends BaseRecord2
{
    private long rgnDataSize;
    private long regionMode;
	private FontTableEntry rgnData;

	public RegionDataRecord(MetaRecord source)
	{

		super(source);
	}

	public final long getRgnDataSize()
	{
		return rgnDataSize;
	}

	public final void setRgnDataSize(long value)
	{
        rgnDataSize = value;
	}

    public final long getRegionMode()
    {
        return regionMode;
    }

    /**
     * Takes any long; nothing here checks it against RegionMode's values.
     */
    public final void setRegionMode(long value)
    {
        regionMode = value;
    }

	public final FontTableEntry getRgnData()
	{
		return rgnData;
	}

	public final void setRgnData(FontTableEntry value)
	{
        rgnData = value;
	}

	@Override
	public String toString()
	{
        // The mode is passed with RegionMode.class to EnumUtils.formatEnum, so the text shows that
        // formatted form rather than the stored long.
        return StringUtils.format("{0}, RgnDataSize: {1}, RegionMode: {2}, RgnData: {3}",
                super.toString(),
                getRgnDataSize(),
                EnumUtils.formatEnum(RegionMode.class, getRegionMode()),
                getRgnData());
	}

	protected final boolean equalsRegionData(RegionDataRecord another)
	{
		// Size and mode compare by value and rgnData null-safely, after the superclass check.
		return super.equalsRecord(another)
				&& rgnDataSize == another.rgnDataSize
                && regionMode == another.regionMode
                && ObjectHelper.objectEquals(rgnData, another.rgnData);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsRegionData((RegionDataRecord) obj);
	}

	@Override
	public int hashCode() {
		// Fields go in the order size, mode, data; e.g. super 0, size 8, mode 0 and null data give
		// ((8*397)^0)*397 = 1260872.
		return (((((super.hashCode() * 397) ^ ((int) rgnDataSize)) * 397)
				^ ((int) regionMode)) * 397)
				^ (rgnData != null ? rgnData.hashCode() : 0);
	}
}
