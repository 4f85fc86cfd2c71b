/*
 * Describes a frame dimension as a UniqueId plus an optional text description, with three shared
 * instances created on demand by the static factories. Equality and hashing use only the id.
 * MetafileImage requests the Resolution instance when it builds its NativeImage.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;

public final class FrameDimension
{
	private UniqueId guid = new UniqueId();
	private String description;

	FrameDimension(UniqueId guid, String description)
	{
		// Fills this object's own UniqueId from the argument via copyTo instead of keeping the
		// caller's instance.
		guid.copyTo(this.guid);
		this.description = description;
	}

	public static FrameDimension Page()
	{
		// Built on the first call and kept in the static field, so later calls return the same
		// instance; Resolution and Time follow the same pattern.
		if (pageDimension == null)
		{
			pageDimension = new FrameDimension(new UniqueId("7462dc86-6180-4c7e-8e3f-ee7333a7a483"), "Page");
		}
		return pageDimension;
	}

	public static FrameDimension Resolution()
	{
		if (resolutionDimension == null)
		{
			resolutionDimension = new FrameDimension(new UniqueId("84236f7b-3bd3-428f-8dab-4ea1439ca315"), "Resolution");
		}
		return resolutionDimension;
	}

	public static FrameDimension Time()
	{
		if (timeDimension == null)
		{
			timeDimension = new FrameDimension(new UniqueId("6aedbd6d-3fb5-418a-83a6-7f45229dc872"), "Time");
		}
		return timeDimension;
	}

	public boolean equals(Object obj)
	{
		// Two dimensions are equal when their ids match under UniqueId.areEqual, whatever their
		// descriptions; null or any other type gives false.
		FrameDimension self = (obj instanceof FrameDimension) ? (FrameDimension)obj : null;
		return self != null && UniqueId.areEqual(guid, self.guid);
	}

	public int hashCode()
	{
		return guid.hashCode();
	}

	public String toString()
	{
		// With no description, one is formatted from the id and stored, so later calls return the
		// cached text.
		if (description == null)
		{
			description = StringHelper.format("[FrameDimension: {0}]", new Object[]{guid.getValue()});
		}
		return description;
	}

	static FrameDimension pageDimension;
	static FrameDimension resolutionDimension;
	static FrameDimension timeDimension;
}
