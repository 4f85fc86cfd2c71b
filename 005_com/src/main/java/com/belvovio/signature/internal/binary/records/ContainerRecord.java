/*
 * A container that declares its allowed child record types and gives typed access to them. Each
 * getter looks up a child by type and casts it to the expected class. getMainRecord is the only
 * one that creates its child when it is missing and the container is writable, and it keeps the
 * result in a field. The two array getters walk every child instead of one type.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;

public class ContainerRecord extends OptionsContainerRecord
{
	private ShapeOptionsContainer mainRecord;
	/**
	 * The values alternate: a child record type, then a number. That number is Integer.MAX_VALUE
	 * for every type except 4040, which has 2. getChildTypes gives this array to the base class.
	 */
	private static final int[] recordIds = new int[]
	{
		4013,
		Integer.MAX_VALUE,
		2040,
		Integer.MAX_VALUE,
		4016,
		Integer.MAX_VALUE,
		4040,
		2,
		4068,
		Integer.MAX_VALUE,
		6010,
		Integer.MAX_VALUE,
		6021,
		Integer.MAX_VALUE,
		6020,
		Integer.MAX_VALUE,
		6011,
		Integer.MAX_VALUE,
		6013,
		Integer.MAX_VALUE,
		6014,
		Integer.MAX_VALUE,
		4014,
		Integer.MAX_VALUE
	};

	/**
	  * @return The mainRecord record, created and added when missing and writable.
	  * 
	*/
	public final ShapeOptionsContainer getMainRecord()
	{
		if (mainRecord != null)
		{
			return mainRecord;
		}
		else
		{
			// Once mainRecord is set, later calls return the stored field and do not search the
			// children again.
			mainRecord = (ShapeOptionsContainer) TypeHelper.cast(findChildByType(2040), ShapeOptionsContainer.class);
			if (mainRecord == null && isWritable())
			{
				mainRecord = new ShapeOptionsContainer();
				// New records go in through insertChild here, while CachedRecordContainer appends
				// with getChildren().addItem.
				insertChild(mainRecord);
			}

			return mainRecord;
		}
	}

	/**
	  * @return The Record 4016.
	  * 
	*/
	public final StyleSheetRecord getRecord4016()
	{
		return (StyleSheetRecord) TypeHelper.cast(findChildByType(4016), StyleSheetRecord.class);
	}

	/**
	  * @return The Record 4040.
	  * 
	*/
	public final EndRecord getRecord4040()
	{
		return (EndRecord) TypeHelper.cast(findChildByType(4040), EndRecord.class);
	}

	/**
	  * @return The title container records.
	  * 
	*/
	public final TitleContainer[] getTitleContainers()
	{
		// Keeps every child whose cast to TitleContainer is non-null, in child order; with no
		// matches the result is an empty array, not null.
		GenericList<TitleContainer> found = new GenericList<TitleContainer>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			RecordBase record = getChildren().get_Item(i);
			TitleContainer j = (TitleContainer) TypeHelper.cast(record, TitleContainer.class);
			if (j != null)
			{
				found.addItem(j);
			}
		}

		return (TitleContainer[]) found.toArray(new TitleContainer[0]);
	}

	/**
	  * @return The Record 6010.
	  * 
	*/
	public final PresentationAdvisorFlags9Atom getRecord6010()
	{
		return (PresentationAdvisorFlags9Atom) TypeHelper.cast(findChildByType(6010), PresentationAdvisorFlags9Atom.class);
	}

	/**
	  * @return The Record 6021.
	  * 
	*/
	public final Record6021 getRecord6021()
	{
		return (Record6021) TypeHelper.cast(findChildByType(6021), Record6021.class);
	}

	/**
	  * @return The Record 6020.
	  * 
	*/
	public final Record6020 getRecord6020()
	{
		return (Record6020) TypeHelper.cast(findChildByType(6020), Record6020.class);
	}

	/**
	  * @return The Record 6011.
	  * 
	*/
	public final SlideListRecord getRecord6011()
	{
		return (SlideListRecord) TypeHelper.cast(findChildByType(6011), SlideListRecord.class);
	}

	/**
	  * @return The Record 6013.
	  * 
	*/
	public final SlideShowRecord getRecord6013()
	{
		return (SlideShowRecord) TypeHelper.cast(findChildByType(6013), SlideShowRecord.class);
	}

	/**
	  * @return The repeated child records.
	  * 
	*/
	public final RepeatedRecord[] getRepeatedRecords()
	{
		// Uses the same scan as getTitleContainers, collecting RepeatedRecord children in order;
		// it returns an empty array when there are none.
		GenericList<RepeatedRecord> found = new GenericList<RepeatedRecord>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			RecordBase record = getChildren().get_Item(i);
			RepeatedRecord b = (RepeatedRecord) TypeHelper.cast(record, RepeatedRecord.class);
			if (b != null)
			{
				found.addItem(b);
			}
		}

		return (RepeatedRecord[]) found.toArray(new RepeatedRecord[0]);
	}

	/**
	  * @return The Record 4014.
	  * 
	*/
	public final OutlineTextProps9 getRecord4014()
	{
		return (OutlineTextProps9) TypeHelper.cast(findChildByType(4014), OutlineTextProps9.class);
	}

	@Override
	protected int[] getChildTypes() {
		return ContainerRecord.recordIds;
	}
}
