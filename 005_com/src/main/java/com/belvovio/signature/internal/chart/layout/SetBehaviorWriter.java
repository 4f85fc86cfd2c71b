/*
 * Converts a command behavior between its object form and a PersistContainer record. The two
 * readers validate the persist container, let BehaviorWriter fill the common data from its
 * DocumentContainer, then copy the type and command text into the behavior. addSetBehavior builds
 * the container in the order the readers expect: a PropertyFlagsAtom, an optional command string
 * record, then a DocumentContainer filled by the timing tree converter. toSetByteFlag and
 * toIntFlag map the type between the record value and the byte held by the behavior.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.impl.animation.CommandBehavior;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.PersistContainer;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.PropertyFlagsAtom;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Writes the command behavior data.
 */
class SetBehaviorWriter
{
	/**
	 * Writes the command behavior.
	 */
	public static void writeSetBehavior(CommandBehavior setBehavior, 
		RecordFilterAtom filterAtom,
		Slide slide)
	{
		// Writes the behavior data.
		if (filterAtom == null || filterAtom.getPersistContainer() == null)
			throw new InvalidOperationException();
		PersistContainer persistContainer = filterAtom.getPersistContainer();
		// The document container may be null here; writeEffectBehavior then returns without
		// filling the common data, while the fields below are still read.
		BehaviorWriter.writeEffectBehavior(setBehavior.getBehavior(), filterAtom,
			persistContainer.getDocumentContainer(), slide);
		writeSetBehaviorFields(setBehavior, persistContainer);
	}

	/**
	 * Writes the command behavior from the shape
	 * container.
	 */
	public static void writeSetBehaviorFromShape(CommandBehavior setBehavior, 
		PresentationContainer container,
		Slide slide)
	{
		// Writes the behavior data.
		if (container == null || container.getPersistContainer() == null)
			throw new InvalidOperationException();
		PersistContainer persistContainer = container.getPersistContainer();
		BehaviorWriter.writeShapeBehavior(setBehavior.getBehavior(), container,
			persistContainer.getDocumentContainer(), slide);
		writeSetBehaviorFields(setBehavior, persistContainer);
	}

	/**
	 * Writes the additional behavior fields.
	 */
	private static void writeSetBehaviorFields(CommandBehavior setBehavior, 
		PersistContainer persistContainer)
	{
		if (persistContainer == null)
			throw new InvalidOperationException();

		// Writes the values.
		if (persistContainer.getFlagsAtom().isEnabled())
		{
			// When the flags atom is not enabled the type keeps whatever value the behavior
			// already had.
			setBehavior.setType(toSetByteFlag(persistContainer.getFlagsAtom().getValue()));
		}

		// Writes the command.
		setBehavior.setCommand(persistContainer.getCommandRecord() == null ?
			null : persistContainer.getCommandRecord().getText());
	}

	/**
	 * Record values 0, 1 and 2 pass through unchanged; any other value, such as 3, becomes -1, the
	 * byte that means no type.
	 */
	private static byte toSetByteFlag(long value)
	{
		switch ((int)value)
		{
			case 0: { return 0; }
			case 1: { return 1; }
			case 2: { return 2; }
		}
		return -1;
	}

	/**
	 * Only types 0 to 2 have a record value; writeSetBehaviorAttributes never calls this for -1,
	 * so any other byte reaching here throws NotImplementedException.
	 */
	private static int toIntFlag(byte value)
	{
		switch (value)
		{
			case 0: { return 0; }
			case 1: { return 1; }
			case 2: { return 2; }
		}
		throw new NotImplementedException();
	}

	/**
	 * Adds the specified command behavior
	 * to the timing container.
	 */
	public static void addSetBehavior(CommandBehavior setBehavior, 
		TimingContainer timingContainer, 
		TimingContext context)
	{
		if (setBehavior == null) return;
		if (timingContainer == null)
			throw new InvalidOperationException();

		// Writes the persist container.
		PersistContainer persistContainer = new PersistContainer();
		timingContainer.getChildRecords().addItem(persistContainer);
		// The attributes atom is added first, and its locked flag decides whether a command record
		// follows.
		writeSetBehaviorAttributes(setBehavior, persistContainer);

		// Writes the command record.
		if (persistContainer.getFlagsAtom().isLocked())
		{
			// Locked is set only when the command is non-empty, so the command record is written
			// exactly when there is text to store.
			StringRecord2 record = new StringRecord2(setBehavior.getCommand());
			record.getHeader().setFlags((short)1);
			persistContainer.getChildRecords().addItem(record);
		}

		// Converts the common behavior data to the timing node.
		DocumentContainer documentContainer = new DocumentContainer();
		persistContainer.getChildRecords().addItem(documentContainer);
		TimingConverter2.
			applyTimingTree(setBehavior.getBehavior(),
				documentContainer, context);
	}

	/**
	 * Writes the persist container attributes.
	 */
	private static void writeSetBehaviorAttributes(CommandBehavior setBehavior, 
		PersistContainer persistContainer)
	{
		if (setBehavior == null)
			throw new ArgumentNullException();
		if (persistContainer == null)
			throw new ArgumentNullException();

		PropertyFlagsAtom atom = new PropertyFlagsAtom();
		persistContainer.getChildRecords().addItem(atom);

		// Writes the value.
		if (setBehavior.getType() != -1)
		{
			atom.setEnabled(true);
			// The mask keeps the low 16 bits; for the only accepted values, 0 to 2, it leaves them
			// unchanged.
			atom.setValue(toIntFlag(setBehavior.getType()) & 0xffff);
		}
		else
		{
			atom.setEnabled(false);
		}

		// Writes the command.
		if (!StringUtils.isNullOrEmpty(setBehavior.getCommand()))
		{
			atom.setLocked(true);
		}
		else
		{
			atom.setLocked(false);
		}
	}
}
