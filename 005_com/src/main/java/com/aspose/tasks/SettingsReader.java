package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

/** 
 Base reader for option settings
*/
abstract class SettingsReader {
	private IDictionaryBase<Integer, byte[]> dataMap;
	private DefaultOptions fallbackSettings;
	private ListFormat primarySettings;
	private OptionsBase flagSettings;

	protected IDictionaryBase<Integer, byte[]> getDataMap() {
		return dataMap;
	}

	protected DefaultOptions getFallbackSettings() {
		return fallbackSettings;
	}

	protected ListFormat getPrimarySettings() {
		return primarySettings;
	}

	protected OptionsBase getFlagSettings() {
		return flagSettings;
	}

	/** 
	 Reads configuration from the task.
	 
	 @param task the task being read
	 @param dataMap the raw input data
	*/
	public void load(TaskItem task, IDictionaryBase<Integer, byte[]> dataMap) {
		// The map is stored first because readFlags reads it.
		this.dataMap = dataMap;
		flagSettings = NumericConverter.ArrayConverter.findOfType(task, OptionsBase.class);
		primarySettings = NumericConverter.ArrayConverter.findOfType(task, ListFormat.class);
		// The fallback block is looked up only when no primary block exists.
		if (primarySettings == null) {
			fallbackSettings = NumericConverter.ArrayConverter.findOfType(task, DefaultOptions.class);
		}

		applySettings();
		readFlags();
	}

	/** 
	 Dispatches on whether a primary option block was found
	*/
	protected void applySettings() {
		if (getPrimarySettings() != null) {
			applyFallback();
		} else {
			applyPrimary();
		}

	}

	/** 
	 Applies settings when no primary option block was found.
	*/
	protected abstract void applyPrimary();

	/** 
	 Applies settings when a primary option block was found.
	*/
	protected abstract void applyFallback();

	/** 
	 Reads the flag values from the options record.
	*/
	protected void readFlags() {
		// Without the options record, the flags are left unchanged.
		byte[] record = getDataMap().containsKey(574619656) ? getDataMap().get(574619656) : null;
		if (record == null) {
			return;
		}

		// The record must hold at least 1471 bytes (offsets 1467 to 1470), and a flag block must
		// have been found, or these lines throw.
		getFlagSettings().setLevel(NumericConverter.ArrayConverter.convert(record[1467], 6));
		getFlagSettings().setShowHeader(NumericConverter.ArrayConverter.convert(record[1468], 6) != 0);
		getFlagSettings().setShowTotal(NumericConverter.ArrayConverter.convert(record[1469], 6) != 0);
		getFlagSettings().setShowFooter(NumericConverter.ArrayConverter.convert(record[1470], 6) != 0);
	}
}
