/*
 * Holds one extension list reference for lock settings; the setter replaces it outright, null
 * included, and does nothing else.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class LockSettingsHolder extends ObservableBase
{
	private ExtensionListBase lockSettings;

	public ExtensionListBase getLockSettings()
	{
		return lockSettings;
	}

	public void setLockSettings(ExtensionListBase value)
	{
		lockSettings = value;
	}
}
