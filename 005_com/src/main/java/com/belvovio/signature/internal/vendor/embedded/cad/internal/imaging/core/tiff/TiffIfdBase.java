/*
 * Adds a dirty flag to the tag store, plus accessors that split the stored entries into groups 0,
 * 1 and 2; TiffIfd.encode reads these groups as its primary, secondary and tertiary entries.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;

public class TiffIfdBase extends TiffTagStore {

	private boolean enabled = true;
	private boolean dirty;

	public void setDirty(boolean dirty) {

		this.dirty = dirty;
	}

	public void setEntries(TiffDataType[] value) {
		replaceEntries(-1, value);
	}

	public TiffDataType[] getPrimaryEntries() {
		return getEntries(0);
	}

	public TiffDataType[] getSecondaryEntries() {
		return getEntries(1);
	}

	public TiffDataType[] getTertiaryEntries() {
		return getEntries(2);
	}

}
