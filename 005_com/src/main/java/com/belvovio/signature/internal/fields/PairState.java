/*
 * Holds the working state for processing two point chains as a pair: each side's chain, offset,
 * count and current index, per-point lists and PointSlot objects, and a shared running cost and
 * done flag. Every scalar field is only read and written by callers through the plain getters and
 * setters. The per-point arrays are sized from each chain when the state is built, and their
 * entries are created lazily by the getters, so a valid index always yields a non-null list or
 * slot.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class PairState {

	private PointChain shapeA;
	private PointChain shapeB;
	private long offsetA = 0;
	private long offsetB = 0;
	private int countA;
	private int countB;
	private int indexA;
	private int indexB;
	private ArrayList[] listsA;
	private ArrayList[] listsB;
	private com.belvovio.signature.internal.pdf.PointSlot[] slotsA;
	private com.belvovio.signature.internal.pdf.PointSlot[] slotsB;
	private long cost = 0;
	private boolean done;

	PairState(PointChain shapeA, PointChain shapeB) {
		this.shapeA = shapeA;
		this.shapeB = shapeB;
		// Lengths are fixed from the chain sizes at this moment, so the list and slot getters
		// accept only indices 0 to size-1 as measured here; others throw
		// ArrayIndexOutOfBoundsException.
		listsA = new ArrayList[shapeA.size()];
		listsB = new ArrayList[shapeB.size()];
		slotsA = new com.belvovio.signature.internal.pdf.PointSlot[shapeA.size()];
		slotsB = new com.belvovio.signature.internal.pdf.PointSlot[shapeB.size()];
	}

	final PointChain getShapeA() {
		return shapeA;
	}

	final PointChain getShapeB() {
		return shapeB;
	}

	final long getOffsetA() {
		return offsetA;
	}

	final void setOffsetA(long offsetA) {
		this.offsetA = offsetA;
	}

	final long getOffsetB() {
		return offsetB;
	}

	final void setOffsetB(long offsetB) {
		this.offsetB = offsetB;
	}

	final long getCost() {
		return cost;
	}

	final void setCost(long cost) {
		this.cost = cost;
	}

	final boolean isDone() {
		return done;
	}

	final void setDone(boolean value) {
		done = value;
	}

	final int getCountA() {
		return countA;
	}

	final void setCountA(int countA) {
		this.countA = countA;
	}

	final int getCountB() {
		return countB;
	}

	final void setCountB(int countB) {
		this.countB = countB;
	}

	final int getIndexA() {
		return indexA;
	}

	final void setIndexA(int indexA) {
		this.indexA = indexA;
	}

	final int getIndexB() {
		return indexB;
	}

	final void setIndexB(int indexB) {
		this.indexB = indexB;
	}

	/**
	 * Created on first request and cached, so repeated calls with one index return the same list
	 * instance and items added to it persist.
	 */
	final ArrayList getListA(int index) {
		if (listsA[index] == null) {
			listsA[index] = new ArrayList();
		}
		return listsA[index];
	}

	final ArrayList getListB(int index) {
		if (listsB[index] == null) {
			listsB[index] = new ArrayList();
		}
		return listsB[index];
	}

	/**
	 * Same lazy caching as the lists: one PointSlot per index, shared across all calls.
	 */
	final com.belvovio.signature.internal.pdf.PointSlot getSlotA(int index) {
		if (slotsA[index] == null) {
			slotsA[index] = new com.belvovio.signature.internal.pdf.PointSlot();
		}
		return slotsA[index];
	}

	final com.belvovio.signature.internal.pdf.PointSlot getSlotB(int index) {
		if (slotsB[index] == null) {
			slotsB[index] = new com.belvovio.signature.internal.pdf.PointSlot();
		}
		return slotsB[index];
	}
}
