/*
 * Base for 32-bit checksums built on the HashAlgorithm pipeline. hashCore folds each chunk into a
 * running value through the subclass's update, and hashFinal applies finishValue and emits four
 * bytes. initialize restores the starting value, so an instance can hash again after a reset.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.common.ArrayWrapper;
import com.aspose.note.internal.common.BitConverter;
import com.aspose.note.internal.crypto.HashAlgorithm;
import com.aspose.note.internal.types.TypeHelper;

public abstract class Checksum extends HashAlgorithm
{
	private final long initialValue;
	private long state;

	protected Checksum(long initial)
	{
		this.initialValue = initial;
		this.initialize();
	}

	public long computeChecksum(byte[] data)
	{
		byte[] hash = computeHash(data);
		// This undoes the reversal made in longToBytes, so the number read back is the value
		// finishValue returned, reduced to 32 bits.
		ArrayWrapper.reverse(ArrayWrapper.wrap(hash));
		return BitConverter.toUInt32(hash, 0);
	}

	public boolean verify(byte[] data, long checksum)
	{
		// Both sides are cast to unsigned 32 bits, so only the low 32 bits of the given checksum
		// take part.
		return TypeHelper.castToUInt32(Long.valueOf(this.computeChecksum(data)), 10)
				== TypeHelper.castToUInt32(Long.valueOf(checksum), 10);
	}

	@Override
	public final void initialize()
	{
		this.state = this.initialValue;
	}

	@Override
	protected final void hashCore(byte[] array, int ibStart, int cbSize)
	{

		this.state = update(array, ibStart, cbSize, this.state);
	}

	@Override
	protected final byte[] hashFinal()
	{
		return longToBytes(this.finishValue(this.state));
	}

	protected abstract long update(byte[] previousCrc, int offset, int length, long crc);

	protected long finishValue(long crc)
	{
		return crc;
	}

	/**
	 * Converts the value to bytes and reverses their order.
	 */
	private static byte[] longToBytes(long value)
	{
		byte[] output = BitConverter.getUInt32Bytes(value);
		ArrayWrapper.reverse(ArrayWrapper.wrap(output));
		return output;
	}
}
