/*
 * Returns option values that the field initializers fix. The class only reads them, so every
 * instance reports the same locking value and the same blob limit, and temporary files start as
 * disallowed.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.chart.layout.slides.io.types.TypeHelper;

public class PresentationSettings implements PresentationOptions {
	private long maxBlobBytes = TypeHelper.to_i64(629145600, 9);
	private int lockingBehavior = 0xFF;
	private boolean temporaryFilesAllowed = false;
	/**
	 * The temp root path is read once, when the instance is created, and is not looked up again on
	 * each call.
	 */
	private String tempFilesRootPath = FontNames.getTempRootPath();

	@Override
	public final int getPresentationLockingBehavior() {
		return lockingBehavior;
	}

	@Override
	public final boolean isTemporaryFilesAllowed() {
		return temporaryFilesAllowed;
	}

	@Override
	public final String getTempFilesRootPath() {
		return tempFilesRootPath;
	}

	@Override
	public final long getMaxBlobsBytesInMemory() {
		return maxBlobBytes;
	}
}
