/*
 * Defines a fixed notice whose only content is the warning text, assembled once in a static
 * constant and handed to the NamedNode constructor; every instance carries the same text and adds
 * no state of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.BulletSet;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 Warning about the legacy presentation locking behavior.
*/
public final class LockingBehaviorNotice extends NamedNode implements BulletSet
{

	private static final String LOCKING_WARNING = StringUtils.concat(
		"The locking behavior of BlobManagementOptions.PresentationLockingBehavior is ", 
		"set to LoadAndRelease_Legacy_TemporaryDefault, which will be removed in version 17.10, ", 
		"and the default locking behavior will changed. Please consider KeepSourceLocked or ", 
		"LoadAndRelease options to choose the behavior most suitable for you.");

	public LockingBehaviorNotice()
	{
		super(LOCKING_WARNING);

	}

}
