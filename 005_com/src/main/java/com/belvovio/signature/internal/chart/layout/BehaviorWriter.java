/*
 * Moves the data shared by animation behaviors (target, attribute names and additive mode) between
 * a CommonBehaviorData object and a DocumentContainer record. The two public readers first run the
 * time node through a filter-atom or presentation-container timing converter, then call the
 * private writeBehaviorBase to copy target, names and flags into the object. The two-argument
 * writeBehaviorBase and writeTargetNames go the other way, appending a TextFlagsAtom and a
 * ProgBinaryTag2 of name records to a container being built.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.odf.text.AttrNameList;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.ProgBinaryTag2;
import com.belvovio.signature.internal.binary.records.RecordBase;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TextFlagsAtom;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

/**
 * Converts the common behavior data.
 */
class BehaviorWriter
{
	/**
	 * Writes the behavior of the effect.
	 */
	public static void writeEffectBehavior(
		CommonBehaviorData commonData,
		RecordFilterAtom filterAtom,
		DocumentContainer documentContainer,
		Slide slide)
	{
		// Writes the behavior.
		if (filterAtom == null || documentContainer == null) return;
		// Reached only when both the filter atom and the document container are present; the time
		// node is filled first, then the base data.
		FilterTimingConverter.applyTimingNode(commonData.getTimeNode(),
			commonData.getTimeNode().getChildNodes(),
			commonData.getTimeNode().getConditions(),
			filterAtom, slide);
		writeBehaviorBase(commonData, documentContainer, slide);
	}

	/**
	 * Writes the behavior of the shape.
	 */
	public static void writeShapeBehavior(
		CommonBehaviorData commonData,
		PresentationContainer container,
		DocumentContainer documentContainer,
		Slide slide)
	{
		// Writes the behavior.
		if (container == null || documentContainer == null) return;
		TimingConverter2.applyTimingNode(commonData.getTimeNode(),
			commonData.getTimeNode().getChildNodes(),
			commonData.getTimeNode().getConditions(),
			container, slide);
		writeBehaviorBase(commonData, documentContainer, slide);
	}

	/**
	 * Writes the base behavior data.
	 */
	private static void writeBehaviorBase(
		CommonBehaviorData commonData,
		DocumentContainer documentContainer,
		Slide slide)
	{
		if (documentContainer == null) return;

		// Writes the target.
		if (documentContainer.getTargetContainer() != null)
		{
			// The target is resolved only when the container holds a target record; otherwise the
			// target of the common data is left as it was.
			TargetResolver.resolveTarget(commonData.getTarget(),
				documentContainer.getTargetContainer().getTargetData(), slide);
		}

		// Writes the attribute names.
		if (documentContainer.getAttrNameContainer() != null &&
			documentContainer.getAttrNameContainer().getCount() > 0)
		{
			AttrNameList nameList = commonData.getAttrNameListFactory().getNameList();
			Iterator iterator =
				documentContainer.getAttrNameContainer().getChildRecords().getIterator();
			try
			{
				while (iterator.hasNext())
				{
					// Children that are not StringRecord2 come back null from safeCast and are
					// skipped, so only string records become names, in iteration order.
					StringRecord2 record = TypeHelper.
						safeCast((RecordBase)iterator.next(), StringRecord2.class);
					if (record != null)
						nameList.addName(record.getText());
				}
			}
			finally
			{
				// The iterator is disposed only if it implements Disposable, and the finally block
				// does so even when adding a name throws.
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
					((Disposable)iterator).dispose();
			}
		}

		// Writes the behavior flags.
		if (documentContainer.getFlagsAtom().isEnabled())
		{
			// The additive mode is set only when the flags atom is enabled; toByteFlag maps 0 to
			// 1, 1 to 2 and anything else to 0.
			commonData.setAdditiveMode(toByteFlag(
				documentContainer.getFlagsAtom().isLocked()));
		}
		// These three modes are always reset to -1, the marker for an unset value, whatever the
		// record holds.
		commonData.setAccumulateMode((byte)-1);
		commonData.setXfrmTypeMode((byte)-1);
		commonData.setOverrideMode((byte)-1);
	}

	private static byte toByteFlag(long value)
	{
		switch ((int)value)
		{
			case 0: { return 1; }
			case 1: { return 2; }
		}
		return 0;
	}

	/**
	 * Inverse of toByteFlag for the additive mode: 1 gives 0 and 2 gives 1, so a mode of 2 read
	 * from a value of 1 writes back 1; any other byte gives 0.
	 */
	private static long toLongFlag(byte value)
	{
		switch (value)
		{
			case 1: { return 0; }
			case 2: { return 1; }
		}
		return 0;
	}

	/**
	 * Writes the behavior base.
	 */
	public static void writeBehaviorBase(CommonBehaviorData commonData, 
		DocumentContainer documentContainer)
	{
		if (commonData == null)
			throw new InvalidOperationException();
		if (documentContainer == null)
			throw new InvalidOperationException();

		// Creates the atom.
		TextFlagsAtom atom = new TextFlagsAtom();
		documentContainer.getChildRecords().addItem(atom);
		// A mode of -1 means no additive mode, so the atom gets auto off and primary value 0; any
		// other mode sets auto and stores toLongFlag of it.
		if (commonData.getAdditiveMode() != -1)
		{
			atom.setAuto(true);
			atom.setPrimaryValue(toLongFlag(commonData.getAdditiveMode()));
		}
		else
		{
			atom.setAuto(false);
			atom.setPrimaryValue(0);
		}
		if (commonData.getAttrNameList() != null && 
			commonData.getAttrNameList().getNames().length > 0)
		{
			atom.setHasExtra(true);
		}
		else
		{
			atom.setHasExtra(false);
		}
		atom.setSecondaryValue(0);
		atom.setTertiaryValue(0);
	}

	/**
	 * Writes the attribute names.
	 */
	public static void writeTargetNames(CommonBehaviorData commonData,
		DocumentContainer documentContainer)
	{
		// Writes the name list record.
		ProgBinaryTag2 tag = new ProgBinaryTag2();
		// The tag is added before the name check, so the container gets a ProgBinaryTag2 even when
		// there are no names to write.
		documentContainer.getChildRecords().addItem(tag);

		// Converts the attribute names.
		if (commonData == null || commonData.getAttrNameList() == null ||
			commonData.getAttrNameList().getNames().length == 0)
		{
			return;
		}

		// Converts the names.
		if (documentContainer == null)
			throw new InvalidOperationException();

		for (String name : commonData.getAttrNameList().getNames())
		{
			StringRecord2 record = new StringRecord2(name);
			tag.getChildRecords().addItem(record);
		}
	}
}
