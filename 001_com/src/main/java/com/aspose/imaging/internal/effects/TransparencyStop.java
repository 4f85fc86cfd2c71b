/*
 * A gradient transparency stop that holds opacity, location and midpoint and raises changeEvent
 * whenever a setter actually changes a value. fromDescriptor reads a stop from a property group
 * through those same setters, while createDescriptor and toDescriptor build the group back with
 * Opct, Lctn and Mdpn entries.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.IntegerProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.events.Event;
import com.aspose.imaging.internal.gradient.TransparencyPoint;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.runtime.EventArgs;
import com.aspose.imaging.internal.runtime.EventHandler;
import com.aspose.imaging.internal.runtime.MathUtils;
import com.aspose.imaging.internal.utils.NameTable;

public class TransparencyStop implements TransparencyPoint
{
	private double opacity;
	private int location;
	private int midpoint;
	public final Event<EventArgs> changeEvent = new Event<EventArgs>();
	
	/**
	 * Handler taken from changeEvent once at construction, which notifyChanged calls only when it
	 * is non-null.
	 */
	private final EventHandler<EventArgs> changeListener = this.changeEvent.getHandler();

	private static final NameTable keys = new NameTable("Opct", "Lctn", "Mdpn"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$

	public TransparencyStop()
	{
		super();
	}

	public TransparencyStop(double opacity, int location, int midpoint)
	{
		super();
		this.opacity = opacity;
		this.location = location;
		this.midpoint = midpoint;
	}

	@Override
	public final double getOpacity()
	{
		return opacity;
	}

	@Override
	public final void setOpacity(double value)
	{
		// Differences under 0.0001 count as equal, so setting 50.00005 after 50 neither stores the
		// value nor raises changeEvent.
		if (MathUtils.abs(this.opacity - value) < 0.0001)
			return;

		this.opacity = value;

		notifyChanged();
	}

	@Override
	public final int getLocation()
	{
		return location;
	}

	@Override
	public final void setLocation(int value)
	{
		// An equal value returns early so no event fires.
		if (this.location == value)
			return;

		this.location = value;

		notifyChanged();
	}

	@Override
	public final int getMidpoint()
	{
		return midpoint;
	}

	@Override
	public final void setMidpoint(int value)
	{
		// An equal value returns early so no event fires.
		if (this.midpoint == value)
			return;

		this.midpoint = value;

		notifyChanged();
	}

	public static TransparencyStop fromDescriptor(PropertyGroup descriptor)
	{
		TransparencyStop result = new TransparencyStop();

		// Missing keys leave the field at its default of 0, and keys outside the table are
		// skipped.
		for (Property property : descriptor.getProperties())
		{
			String key = property.getKey().getValue();

			switch (keys.indexOf(key))
			{
				case 0:
					result.setOpacity(((DoubleProperty) property).getValue());
					break;

				case 1:
					result.setLocation(((IntegerProperty) property).getValue());
					break;

				case 2:
					result.setMidpoint(((IntegerProperty) property).getValue());
					break;

			}
		}

		return result;
	}

	public static Property createDescriptorAtDefaultMidpoint(double opacity, int location)
	{
		// The midpoint is fixed at 50, so (100, 0) yields Opct 100, Lctn 0 and Mdpn 50.
		return createDescriptor(opacity, location, 50);
	}

	public static Property createDescriptor(double opacity, int location, int midpoint)
	{
		return new PropertyGroup
		(
			new StringValue("VlLs"), //$NON-NLS-1$
			new StringValue("TrnS"), //$NON-NLS-1$
			"\0", //$NON-NLS-1$
			new Property[]
			{
				// 592474723 is the percent unit id
				DoubleProperty.create(new StringValue("Opct"), 592474723, opacity), //$NON-NLS-1$
				IntegerProperty.create(new StringValue("Lctn"), location), //$NON-NLS-1$
				IntegerProperty.create(new StringValue("Mdpn"), midpoint) //$NON-NLS-1$
			}
		);
	}

	public final Property toDescriptor()
	{
		return createDescriptor(opacity, location, midpoint);
	}

	private void notifyChanged()
	{
		// Copies the field into a local before the null check and the call.
		EventHandler listener = this.changeListener;

		if (listener != null)
			listener.invoke(this, EventArgs.Empty);
	}
}
