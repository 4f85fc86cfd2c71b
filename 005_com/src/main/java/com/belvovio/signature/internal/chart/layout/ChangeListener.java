package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.Delegate;

/// <summary>
/// Listener notified when a value changes.
/// </summary>
abstract class ChangeListener extends Delegate
{
	/**
	 * ObservableShape calls this synchronously, after the new value is already stored.
	 */
	public abstract void onChanged();
}
