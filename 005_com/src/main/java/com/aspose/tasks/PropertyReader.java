/*
 * Decodes one typed property from raw byte buffers and stores it in a PropertyAccessor under the
 * descriptor's key, tagged with the value's class. readByMode picks the path: modes 0 and 1 read
 * at a fixed offset inside one of two arrays, while mode 2 takes a primary and a fallback buffer
 * from a map keyed by activeIndex and fallbackIndex. In the map path each reader prefers the
 * primary buffer and turns to the fallback when the primary is missing or decodes to an empty or
 * zero value. Most readers then set activeIndex to fallbackIndex, which getActiveIndex exposes and
 * which changes the key later map reads use.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.errors2.OverflowException2;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class PropertyReader<Target extends PropertyAccessor<Key>, Key> {
    /**
     * Selects the array used in slot modes: 0 means primary and 1 means fallback, and any other
     * value makes the slot path store nothing.
     */
    private int sourceIndex;
	/**
	 * Supplies the type code that picks the decoder and the key the value is stored under.
	 */
	private KeyedValue<Key> descriptor;
    private int mode;
    /**
     * Byte offset of the value inside the chosen slot array; map readers ignore it and read from
     * offset 0, or from byte 2 for booleans.
     */
    private int offset;
    /**
     * Map key of the preferred buffer, which most map readers overwrite with fallbackIndex when
     * they fall back.
     */
    protected int activeIndex;
    protected int fallbackIndex;

    PropertyReader(KeyedValue<Key> descriptor, int mode, int sourceIndex, int offset, int activeIndex, int fallbackIndex) {
		this.descriptor = descriptor;
        this.mode = mode;
        this.sourceIndex = sourceIndex;
        this.offset = offset;
        this.activeIndex = activeIndex;
        this.fallbackIndex = fallbackIndex;
    }

    /**
     * Leaves descriptor null and every int zero, so mode and sourceIndex select the slot path over
     * the primary array at offset 0.
     */
    PropertyReader() {
	}

    int getSourceIndex() {
		return this.sourceIndex;
	}

    int getMode() {
		return this.mode;
	}

    int getOffset() {
		return this.offset;
	}

    int getActiveIndex() {
		return this.activeIndex;
	}

    int getFallbackIndex() {
		return this.fallbackIndex;
	}

	private KeyedValue<Key> getDescriptor() {
		return this.descriptor;
	}

	/**
	 * primary and fallback are used only by modes 0 and 1, and map only by mode 2, so the unused
	 * arguments may be null; unknown modes store nothing.
	 */
	public void readByMode(Target accessor, Project project, byte[] primary, byte[] fallback,
			com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> map) {
		final int slotMode = 0;
		final int altSlotMode = 1;
		final int mapMode = 2;
		switch (this.getMode()) {
		case slotMode:
		case altSlotMode:
			storeFromSlot(accessor, project, primary, fallback);
			break;
		case mapMode:
			storeFromMap(accessor, project, map);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts from Empty when primary is null; if the value still equals Empty and a fallback
	 * exists, the fallback date is cloned into the same instance and activeIndex switches even
	 * when that date is also Empty.
	 */
	protected DateValue readSizedValue(byte[] primary, byte[] fallback, Project project) {
		DateValue value = (primary != null) ? ByteReader.readDate(primary, 0, project) : DateValue.Empty.copy();
		if (DateValue.areEqual(value, DateValue.Empty) && fallback != null) {
			DateValue fallbackValue = ByteReader.readDate(fallback, 0, project);
			fallbackValue.cloneTo(value);
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * A missing or empty primary string falls back to the fallback buffer, but activeIndex moves
	 * only when the fallback yields a non-empty string.
	 */
	private String readString(byte[] primary, byte[] fallback) {
		String value = null;
		if (primary != null) {
			value = ByteReader.decodeUnicode(primary);
		}
		if (value == null || StringHelper.isNullOrEmpty(value)) {
			value = ByteReader.decodeUnicode(fallback);
			if (value != null && !StringHelper.isNullOrEmpty(value)) {
				activeIndex = fallbackIndex;
			}
		}
		return value;
	}

	/**
	 * The flag sits in the short at byte 2; any false primary, including an absent one, makes a
	 * present fallback get read and switches activeIndex whatever the fallback holds.
	 */
	private boolean readBoolean(byte[] primary, byte[] fallback) {
		boolean value = primary != null && Conversions.toBoolean(Integer.valueOf(ByteReader.readShort(primary, 2)));

		if (!value && fallback != null) {
			value = Conversions.toBoolean(Integer.valueOf(ByteReader.readShort(fallback, 2)));
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * -1 marks absence: the short at offset 0 is looked up in the cell order map, and a code
	 * missing from that map also gives -1 and triggers the fallback.
	 */
	private int readInt32(byte[] primary, byte[] fallback) {
		int value = -1;

		if (primary != null) {
			value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getCellOrderMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(primary, 0)), 8)),
					Integer.valueOf(-1));
		}

		if (value == -1 && fallback != null) {
			value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getCellOrderMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(fallback, 0)), 8)),
					Integer.valueOf(-1));
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * The stored double is a hundredfold value, so 250.0 becomes 2.5; an exact zero result or a
	 * missing primary triggers the fallback.
	 */
	private DecimalNumber readScaledValue(byte[] primary, byte[] fallback) {
		DecimalNumber value = (primary != null) ? DecimalNumber.fromDouble((ByteReader.readDouble(primary, 0) / 100.0))
				: DecimalNumber.Zero.copy();

		if (DecimalNumber.equalsNonNull(value, DecimalNumber.Zero) && fallback != null) {
			value = DecimalNumber.fromDouble((ByteReader.readDouble(fallback, 0) / 100.0));
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * A zero duration counts as absent, and the fallback duration is cloned into the primary
	 * instance instead of being returned separately.
	 */
	private Duration readTimestamp(byte[] primary, byte[] fallback) {
		Duration ts = (primary != null) ? ByteReader.readDuration(primary, 0) : Duration.Zero.copy();
		if (Duration.areEqual(ts, Duration.Zero) && fallback != null) {
			Duration ts2 = ByteReader.readDuration(fallback, 0);
			ts2.cloneTo(ts);
			activeIndex = fallbackIndex;
		}
		return ts;
	}

	/**
	 * Uses an approximate zero test, so values within DoubleComparer's tolerance of zero also fall
	 * back.
	 */
	private double readDouble(byte[] primary, byte[] fallback) {
		double value = (primary != null) ? ByteReader.readDouble(primary, 0) : 0.0D;
		if (DoubleComparer.almostEqual(value, 0.0D) && fallback != null) {
			value = ByteReader.readDouble(fallback, 0);
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * Differs from readTimestamp only when primary is null, starting from a default-constructed
	 * Duration instead of Duration.Zero; the fallback is used only if that default compares equal
	 * to Zero.
	 */
	private Duration readTimestampFallback(byte[] primary, byte[] fallback) {
		Duration ts = (primary != null) ? ByteReader.readDuration(primary, 0) : (new Duration()).copy();
		if (Duration.areEqual(ts, Duration.Zero) && fallback != null) {
			Duration ts2 = ByteReader.readDuration(fallback, 0);
			ts2.cloneTo(ts);
			activeIndex = fallbackIndex;
		}
		return ts;
	}

	/**
	 * Falls back when the primary GUID is absent or equals Empty, but never changes activeIndex.
	 */
	private UniqueId readGuid(byte[] primary, byte[] fallback) {
		UniqueId value = UniqueId.Empty.copy();
		if (primary != null) {
			value = ByteReader.readGuid(primary, 0);
		}
		if (UniqueId.areEqual(value, UniqueId.Empty) && fallback != null) {
			value = ByteReader.readGuid(fallback, 0);
		}
		return value;
	}

	/**
	 * Reads a 32-bit int at offset 0, and zero counts as absent.
	 */
	private int readIntValue(byte[] primary, byte[] fallback) {
		int value = (primary != null) ? ByteReader.readInt32At(primary, 0) : 0;
		if (value == 0 && fallback != null) {
			value = ByteReader.readInt32At(fallback, 0);
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * Stored values are one-based, so a short of 3 gives 2; a stored 1 therefore gives 0 and, like
	 * a missing primary, consults the fallback.
	 */
	private int readEnumValue(byte[] primary, byte[] fallback) {
		int value = (primary != null) ? (ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(primary, 0)), 8) - 1)
				: 0;
		if (value == 0 && fallback != null) {
			value = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(fallback, 0)), 8) - 1;
			activeIndex = fallbackIndex;
		}
		return value;
	}

	/**
	 * Uses only the given buffer, defaulting to 1 when it is null, and never changes activeIndex.
	 */
	private int readCount(byte[] data) {
		int value = 1;
		if (data != null)
			value = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, 0)), 8);
		return value;
	}

	/**
	 * Zero counts as absent; unlike most readers, this one leaves activeIndex alone.
	 */
	private short readInt16(byte[] primary, byte[] fallback) {
		short value = 0;
		if (primary != null) {
			value = ArrayConverter.toInt16(Integer.valueOf(ByteReader.readShort(primary, 0)), 8);
		}
		if (value == 0 && fallback != null) {
			value = ArrayConverter.toInt16(Integer.valueOf(ByteReader.readShort(fallback, 0)), 8);
		}
		return value;
	}

	/**
	 * The primary is decoded from offset 0, while the fallback is decoded with decodeAnsi over the
	 * whole buffer; activeIndex moves only for a non-empty fallback.
	 */
	private String readAnsiString(byte[] primary, byte[] fallback) {
		String value = null;
		if (primary != null) {
			value = ByteReader.decodeAnsiFrom(primary, 0);
		}
		if (StringHelper.isNullOrEmpty(value) && fallback != null) {
			value = ByteReader.decodeAnsi(fallback);
			if (!StringHelper.isNullOrEmpty(value)) {
				activeIndex = fallbackIndex;
			}
		}
		return value;
	}

	/**
	 * Works like readInt32 but maps the short through the type code map, with -1 marking an absent
	 * or unmapped code.
	 */
	private int readMappedInt(byte[] primary, byte[] fallback) {
		int value;

		if (primary != null) {
			value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getTypeCodeMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(primary, 0)), 8)),
					Integer.valueOf(-1));
		} else {
			value = -1;
		}

		if (value == -1 && fallback != null) {
			value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getTypeCodeMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(fallback, 0)), 8)),
					Integer.valueOf(-1));
			activeIndex = fallbackIndex;
		}
		return value;
	}

	private void storeFromMap(Target accessor, Project project,
			com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> map) {
		if (map == null) {
			return;
		}

		// Keys missing from the map give null buffers, which every reader treats as absent; once
		// an earlier call has set activeIndex to fallbackIndex, both lookups hit the same key.
		byte[] primary = map.containsKey(Integer.valueOf(activeIndex)) ? map.get(Integer.valueOf(activeIndex)) : null;
		byte[] fallback = map.containsKey(Integer.valueOf(fallbackIndex)) ? map.get(Integer.valueOf(fallbackIndex)) : null;

		// Each case decodes with its reader and stores under a TypedValueKey whose class names the
		// stored type; 0x06, 0x16 and 0x10 each turn a duration into a DateTimeValue through the
		// project, but 0x10 decodes it with readDurationScaled, and codes without a case store
		// nothing.
		switch (getDescriptor().getType()) {
		case 0x01: {
			String value = readAnsiString(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), String.class), value);
			break;
		}
		case 0x02: {
			DateValue value = readSizedValue(primary, fallback, project).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateValue.class), value.copy());
			break;
		}
		case 0x03: {
			DecimalNumber value = readScaledValue(primary, fallback).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DecimalNumber.class), value.copy());
			break;
		}
		case 0x04: {
			boolean value = readBoolean(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Boolean.class), Boolean.valueOf(value));
			break;
		}
		case 0x05: {
			double value = readDouble(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Double.class), Double.valueOf(value));
			break;
		}
		case 0x06: {
			Duration ts = readTimestampFallback(primary, fallback);
			DateTimeValue value = DateTimeValue.fromValue(project, ts.copy()).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), value.copy());
			break;
		}
		case 0x09: {
			int value = readInt32(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x0e: {
			int value = readCount(primary);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x0f: {
			int value = readMappedInt(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x10: {
			Duration ts = readTimeSpan(primary, fallback);
			DateTimeValue value = DateTimeValue.fromValue(project, ts.copy()).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), value.copy());
			break;
		}
		case 0x11: {
			int value = readIntValue(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x12: {
			String value = readString(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), String.class), value);
			break;
		}
		case 0x13: {
			// Stored as Short here, whereas the slot path stores code 0x13 as Integer.
			short value = readInt16(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Short.class), Short.valueOf(value));
			break;
		}
		case 0x16: {
			Duration ts = readTimestamp(primary, fallback);
			DateTimeValue value = DateTimeValue.fromValue(project, ts.copy()).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), value.copy());
			break;
		}
		case 0x19: {
			// Kept as a UniqueId here, whereas the slot path stores code 0x19 as an upper-case
			// string.
			UniqueId value = readGuid(primary, fallback).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), UniqueId.class), value.copy());
			break;
		}
		case 0x1a: {
			int value = readEnumValue(primary, fallback);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Reads one value at offset from the array picked by sourceIndex, with no fallback and without
	 * touching activeIndex. Nothing is stored when that array is null or the offset lies past its
	 * end; beyond that, only code 0x06 checks that four bytes remain.
	 */
	private void storeFromSlot(Target accessor, Project project, byte[] primary, byte[] fallback) {
		double dval;
		byte[] slot = null;

		if (getSourceIndex() == 0) {
			slot = primary;
		} else if (getSourceIndex() == 1) {
			slot = fallback;
		}

		if (slot == null || getOffset() >= slot.length) {
			return;
		}

		switch (getDescriptor().getType()) {
		case 0x02: {
			DateValue value = ByteReader.readDateValue(slot, getOffset(), project).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateValue.class), value.copy());
			break;
		}
		case 0x03:
			// If converting the scaled double to a decimal overflows, the exception is caught and
			// a fixed decimal parsed from an encoded constant is stored instead.
			try {
				DecimalNumber num = DecimalNumber.fromDouble((ByteReader.readDouble(slot, getOffset()) / 100.0));
				accessor.set(new TypedValueKey(descriptor.getKey(), DecimalNumber.class), num.copy());
				break;
			} catch (OverflowException2 overflow) {
				DecimalNumber num = new DecimalNumber(ByteUtil.decode(new byte[] { -56 })).copy();
				accessor.set(new TypedValueKey(descriptor.getKey(), DecimalNumber.class), num.copy());
				break;
			}
		case 0x04: {
			boolean value = Conversions.toBoolean(Integer.valueOf(ByteReader.readShort(slot, getOffset() + 2)));
			accessor.set(new TypedValueKey(descriptor.getKey(), Boolean.class), Boolean.valueOf(value));
			break;
		}
		case 0x05: {
			double value = ByteReader.readDouble(slot, getOffset());
			accessor.set(new TypedValueKey(descriptor.getKey(), Double.class), Double.valueOf(value));
			break;
		}
		case 0x06: {
			if (getOffset() + 4 <= slot.length) {
				Duration ts = ByteReader.readDuration(slot, getOffset());
				DateTimeValue value = DateTimeValue.fromValue(project, ts.copy()).copy();
				accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), value.copy());
			}
			break;
		}
		case 0x07: {
			// 0x07 divides by 100 like 0x03 but keeps a double, so 1250.0 gives 12.5, while 0x05
			// and 0x08 store the raw double.
			double value = ByteReader.readDouble(slot, getOffset()) / 100.0;
			accessor.set(new TypedValueKey(descriptor.getKey(), Double.class), Double.valueOf(value));
			break;
		}
		case 0x08: {
			double value = ByteReader.readDouble(slot, getOffset());
			accessor.set(new TypedValueKey(descriptor.getKey(), Double.class), Double.valueOf(value));
			break;
		}
		case 0x09: {
			// Codes 0x09, 0x0a, 0x0d and 0x0f translate the short through different lookup maps
			// and store -1 for unknown codes, while 0x0c, 0x0e, 0x13 and 0x1d store the short
			// unchanged.
			int value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getCellOrderMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8)),
					Integer.valueOf(-1));
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x0a: {
			int unified2 = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getSmallIdMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8)),
					Integer.valueOf(-1));
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(unified2));
			break;
		}
		case 0x0b: {
			// Passes the double at offset, as a decimal, to copyBreakTimeTo on a new
			// CalendarSettings and stores that settings object.
			CalendarSettings cal = new CalendarSettings();
			DecimalNumber minutes = DecimalNumber.fromDouble(ByteReader.readDouble(slot, getOffset()));
			cal.copyBreakTimeTo(minutes);
			accessor.set(new TypedValueKey(descriptor.getKey(), CalendarSettings.class), cal);
			break;
		}
		case 0x0c: {
			int val = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(val));
			break;
		}
		case 0x0d: {
			int value = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getSecondaryCodeMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8)),
					Integer.valueOf(-1));
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x0e: {
			int value = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(value));
			break;
		}
		case 0x0f: {
			int val = (Integer) ByteReader.valueOrDefault(DataSeriesInfo.getTypeCodeMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8)),
					Integer.valueOf(-1));
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(val));
			break;
		}
		case 0x10: {
			double dblVal = ByteReader.readDouble(slot, getOffset());
			// The double is divided by 100 and converted to a long before it becomes a duration,
			// unlike the map path's 0x10, which uses readDurationScaled.
			Duration durVal = ByteReader.toDurationLong(ArrayConverter.toInt64(Double.valueOf(dblVal / 100.0D), 14), 5);
			DateTimeValue dtVal3 = DateTimeValue.fromValue(project, durVal.copy()).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), dtVal3.copy());
			break;
		}
		case 0x11: {
			int wval = ByteReader.readInt32At(slot, getOffset());
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(wval));
			break;
		}
		case 0x13: {
			int val = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(val));
			break;
		}
		case 0x15: {
			// Codes 0x15 and 0x1c both build the date from the 32-bit int at offset through
			// DateTimeValue.fromInt.
			DateTimeValue dtVal = DateTimeValue.fromInt(project, ByteReader.readInt32At(slot, getOffset())).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), dtVal.copy());
			break;
		}
		case 0x16: {
			Duration durVal2 = ByteReader.readDuration(slot, getOffset());
			DateTimeValue dtVal4 = DateTimeValue.fromValue(project, durVal2.copy()).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), dtVal4.copy());
			break;
		}
		case 0x17: {
			// Scaled by 10000, so 25000.0 gives 2.5.
			dval = ByteReader.readDouble(slot, getOffset()) / 10000.0D;
			accessor.set(new TypedValueKey(descriptor.getKey(), Double.class), Double.valueOf(dval));
			break;
		}
		case 0x19: {
			UniqueId guidVal = ByteReader.readGuid(slot, getOffset());
			// The GUID is formatted with an encoded format string and then upper-cased, so this
			// path stores text instead of a UniqueId.
			String txt = StringHelper.toUpper(guidVal.toString(ByteUtil.decode(new byte[] { -68 })));
			accessor.set(new TypedValueKey(descriptor.getKey(), String.class), txt);
			break;
		}
		case 0x1a: {
			// One-based like readEnumValue, so a stored 1 gives 0.
			int eval = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8) - 1;
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(eval));
			break;
		}
		case 0x1b: {
			// Unknown codes default to 0 here, not -1 as in the other lookups.
			int val = (Integer) ByteReader.valueOrDefault(LegacyRecordReader.getSmallIdentityMap(),
					Integer.valueOf(ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8)),
					Integer.valueOf(0));
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(val));
			break;
		}
		case 0x1c: {
			DateTimeValue dtVal2 = DateTimeValue.fromInt(project, ByteReader.readInt32At(slot, getOffset())).copy();
			accessor.set(new TypedValueKey(descriptor.getKey(), DateTimeValue.class), dtVal2.copy());
			break;
		}
		case 0x1d: {
			int val = ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(slot, getOffset())), 8);
			accessor.set(new TypedValueKey(descriptor.getKey(), Integer.class), Integer.valueOf(val));
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * Decodes the duration with readDurationScaled; a zero result or missing primary is replaced
	 * by the fallback cloned into the same instance, and activeIndex switches.
	 */
	private Duration readTimeSpan(byte[] primary, byte[] fallback) {
		Duration val16 = (primary != null) ? ByteReader.readDurationScaled(primary, 0) : Duration.Zero.copy();
		if (Duration.areEqual(val16, Duration.Zero) && fallback != null) {
			Duration bak16 = ByteReader.readDurationScaled(fallback, 0);
			bak16.cloneTo(val16);
			activeIndex = fallbackIndex;
		}
		return val16;
	}
}
