/*
 * A container whose getChildTypes list holds child type 4012; getCachedRecord looks up that child,
 * stores it in a field, and when it is absent and the container is writable, creates a
 * TextStyleListAtom and appends it.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.binary.helpers.TypeHelper;

public class CachedRecordContainer extends OptionsContainerRecord
{
	private TextStyleListAtom cachedRecord;
	private static final int[] recordIds = new int[] { 4012, Integer.MAX_VALUE };

	/**
	  * @return The cachedRecord record, created and added when missing and writable.
	  * 
	*/
	public final TextStyleListAtom getCachedRecord()
	{
		if (cachedRecord != null)
		{
			return cachedRecord;
		}
		else
		{
			// After the first call that sets the field, this lookup is skipped.
			cachedRecord = (TextStyleListAtom) TypeHelper.cast(findChildByType(4012), TextStyleListAtom.class);
			if (cachedRecord == null && isWritable())
			{
				cachedRecord = new TextStyleListAtom();
				getChildren().addItem(cachedRecord);
			}

			return cachedRecord;
		}
	}

	@Override
	protected int[] getChildTypes() {
		return CachedRecordContainer.recordIds;
	}
}
