/*
 * Holds integer slots, a cache of CachedValue entries keyed by int, and an Input helper for
 * subclasses, all reached through protected accessors. Seven of the slots receive fixed values
 * only when a subclass calls initDefaults. Until then they hold 0, except valueC.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.values.CachedValue;

abstract class FieldOffsets {

	protected FieldOffsets(byte[] standIn, byte[] payload) {
		this.standIn = standIn;
		this.payload = payload;
	}

	protected int getValueA() {
		return valueA;
	}

	/**
	 * Writes valueA, the slot that getValueA reads back.
	 */
	protected void setSecondOffset(int value) {
		valueA = value;
	}

	private int valueA;

	protected int getValueB() {
		return valueB;
	}

	/**
	 * Writes valueB, the slot that getValueB reads back.
	 */
	protected void setThirdOffset(int value) {
		valueB = value;
	}

	private int valueB;

	protected int getValueC() {
		return valueC;
	}

	protected void setValueC(int value) {
		valueC = value;
	}

	/**
	 * Starts at Integer.MIN_VALUE rather than 0, so code that reads it before initDefaults or
	 * setValueC sees that value.
	 */
	private int valueC = Integer.MIN_VALUE;

	private byte[] payload;

	private byte[] standIn;

	protected HashIntMap<Integer, CachedValue> getCache() {
		return cache;
	}

	protected void setCache(HashIntMap<Integer, CachedValue> value) {
		cache = value;
	}

	private HashIntMap<Integer, CachedValue> cache;

	protected int getValueG() {
		return valueG;
	}

	protected void setValueG(int value) {
		valueG = value;
	}

	private int valueG;

	protected int getValueH() {
		return valueH;
	}

	protected void setValueH(int value) {
		valueH = value;
	}

	private int valueH;

	protected int getValueI() {
		return valueI;
	}

	protected void setValueI(int value) {
		valueI = value;
	}

	private int valueI;

	protected Input getHelper() {
		return helper;
	}

	protected void setHelper(Input value) {
		helper = value;
	}

	private Input helper;

	protected int getValueK() {
		return valueK;
	}

	protected void setValueK(int value) {
		valueK = value;
	}

	private int valueK;

	/**
	 * Assigns all seven int slots, including those behind the two offset-named setters; the cache
	 * and helper are left unchanged.
	 */
	protected void initDefaults() {
		setValueK(0x22400008);
		setValueI(0x2240001E);
		setValueG(0x22400017);
		setSecondOffset(0x22400015);
		setValueH(0x2240000C);
		setThirdOffset(0x22400026);
		setValueC(0x2240000D);
	}
}
