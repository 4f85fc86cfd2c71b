package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.helpers.EventHandlerList;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/// <summary>
/// Shape extensions implementation.
/// </summary>
class ObservableShape extends ObservableBase
{
	/// <summary>
	/// Initializes a new instance of the <see cref="ObservableShape"/> class.
	/// </summary>
	/// <param name="host">The host.</param>
	public ObservableShape(ThreeDFormat2 host)
	{
		this.host = host;
		// The transform is created once and never replaced; copyFrom copies into it.
		transform = new Plane3D((IChartElement) host);
	}

	private ThreeDFormat2 host;

	private long version;

	/// <summary>
	/// Dispatches changes to the subscribed listeners.
	/// </summary>
	private ChangeListener listener;

	/**
	 * This anonymous subclass's initializer assigns the outer listener so that one listener fans
	 * out to every handler. listener must not get an explicit initializer declared after this
	 * field, or it would overwrite this assignment.
	 */
	final EventHandlerList<ChangeListener> listenerSource = new EventHandlerList<ChangeListener>()
    {
        {
            listener = new ChangeListener()
            {
                @Override
                public void onChanged()
                {
                    for (ChangeListener listener : handlers)
                    {
                        listener.onChanged();
                    }
                }
            };
        }
    };

	private boolean enabled;

	/// <summary>
	/// Gets a value indicating whether extension is active.
	/// </summary>
	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		// Notifies only on a real change.
		if (!ArrayHelper.objectEquals(enabled, value))
		{
			enabled = value;
			notifyChanged();
		}
	}

	private float opacity;

	/// <summary>
	/// Gets the opacity.
	/// </summary>
	public final float getOpacity()
	{
		return opacity;
	}

	public final void setOpacity(float value)
	{
		if (!ArrayHelper.floatEquals(opacity, value))
		{
			opacity = value;
			notifyChanged();
		}
	}

	private Plane3D transform;

	/// <summary>
	/// Gets the transform.
	/// </summary>
	public final TransformFormat getTransform()
	{
		return transform;
	}

	/// <summary>
	/// Copies the settings from other object.
	/// </summary>
	/// <param name="other">The other.</param>
	public final void copyFrom(ObservableShape other)
	{
		// Notifies once, and only when at least one of the three settings differs.
		if (!ArrayHelper.objectEquals(transform, other.transform) || !ArrayHelper.objectEquals(enabled, other.enabled) || !ArrayHelper.floatEquals(opacity, other.opacity))
		{
			enabled = other.enabled;
			opacity = other.opacity;
			transform.copyFrom(other.transform);
			notifyChanged();
		}
	}

	/**
	 * Bumps the version before invalidating the host helper and calling listeners, so they see the
	 * new version.
	 */
	private void notifyChanged()
	{
		version++;
		if (TypeHelper.isInstance(host, RefreshableOwner.class))
		{
			((RefreshableOwner) host).getHelper().invalidate();
		}

		if (listener != null)
		{
			listener.onChanged();
		}
	}

	final long computeVersion()
	{
		// Sums both versions modulo 2^32. For example, 0xFFFFFFFF + 1 gives 0.
		return (version & 0xffffffffL) + (transform.getVersion() & 0xffffffffL) & 0xffffffffL;
	}
}
