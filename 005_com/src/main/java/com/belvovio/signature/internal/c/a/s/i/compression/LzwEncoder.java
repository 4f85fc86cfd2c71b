/*
 * Turns bytes into LZW codes using a flat int trie: each node starts at a multiple of tableStride,
 * its first slot holds its code, and slot node+byte+1 holds the relative jump to that byte's
 * child, zero meaning none. startEncoding must run before encode, which emits the clear code on
 * its first call, extends currentPrefix while a child exists, and on a miss adds a node, emits the
 * prefix code and restarts from that byte. Subclasses turn the codes into bits.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.palette.ArrayOps;

public abstract class LzwEncoder extends BigDecimal2 {
	
	private final StreamController sink;
	private int[] table;
	private int entryCount;
	private int literalCount;
	private int currentPrefix;
	private int tableStride;
	private boolean started;
	private int nextFreeSlot;
	
	protected LzwEncoder(StreamController sink, int initialCodeWidth, int terminationCodeWidth) {
		super(initialCodeWidth, terminationCodeWidth);
		// -1 marks that startEncoding has not run yet; resetTable sets it to 0.
		entryCount = -1;
		if (sink == null)
			throw new ArgumentNullException2("bufferProcessor");
		this.sink = sink;
	}

	protected StreamController getSink() {
		return sink;
	}
	
	public void startEncoding() {
		setInitialCodeWidth(getInitialCodeWidth() + 1);
		// For example, width 8 becomes 9, so literalCount is 512 and each node spans 513 slots.
		literalCount = (1 << getInitialCodeWidth());
		tableStride = literalCount + 1;
		resetTable();
		resetBuffer();
		started = false;
	}
	
	public void finishEncoding(int exceptionLeftover) {
		emitCode(table[currentPrefix]);
	}
	
	public void encode(byte[] values, int valuesCount) {
		if (values == null)
			throw new ArgumentNullException2("values");

		if (entryCount == -1)
			throw new IllegalArgumentException("LzwCompressorException:StartEncoding method was not called first.");

		if (valuesCount > 0) {
			int num = 0;
			if (!started) {
				emitCode(getClearCode());
				currentPrefix = (values[0] & 255) * tableStride;
				num = 1;
				started = true;
			}
			for (int i = num; i < valuesCount; i++) {
				int num2 = values[i] & 255;
				int num3 = currentPrefix + num2 + 1;
				int num4 = table[num3];
				if (num4 != 0) {
					currentPrefix = num3 + num4;
				} else {
					int num5 = nextFreeSlot - num3;
					table[num3] = num5;
					// The new node's code is getFirstFreeCode() plus the count before the
					// increment; nextFreeSlot then moves to the next unused node start.
					table[nextFreeSlot] = getFirstFreeCode() + entryCount++;
					nextFreeSlot = (literalCount + entryCount) * tableStride;
					emitCode(table[currentPrefix]);
					if (entryCount > getMaxCode())
						increaseCodeWidth();
					// At width 12 with a full table, a clear code is emitted and both the table
					// and the width restart.
					if (getCodeWidth() == 12 && entryCount == getMaxCode()) {
						emitCode(getClearCode());
						resetCodeWidth();
						resetTable();
					}
					currentPrefix = num2 * tableStride;
				}
			}
		}
	}
	
	private void resetTable() {
		if (table == null)
			table = new int[4095 * tableStride];
		else
			ArrayOps.clearInts(table, 0, table.length);
		for (int i = 0; i < literalCount; i++)
			table[tableStride * i] = i;
		entryCount = 0;
		nextFreeSlot = literalCount * tableStride;
	}
	
	protected abstract void emitCode(int code);
}
