/*
 * Finds, once at construction, the pair of points, one from each of two chains, whose distance is
 * smallest, and keeps that distance, both indices and the two caller-supplied ids for the getters.
 */
package com.belvovio.signature.internal.fields;

final class ClosestPairFinder {

	ClosestPairFinder(PointChain first, PointChain second, int firstId, int secondId) {
		this.firstId = firstId;
		this.secondId = secondId;
		findClosestPair(first, second);
	}

	private float minDistance = Float.MAX_VALUE;

	private int indexInFirst;

	private int indexInSecond;

	private int firstId;

	private int secondId;

	private void findClosestPair(PointChain first, PointChain second) {
		for (int i = 0; i < first.size(); i++)
			for (int j = 0; j < second.size(); j++) {
				float distance =
						com.belvovio.signature.internal.pdf.Adapters.distance(first.get(i).getValue(), second.get(j).getValue());
				// Strict less-than keeps the first pair found on ties, scanning by i then j; an
				// empty chain leaves the distance at Float.MAX_VALUE and both indices at 0.
				if (distance < minDistance) {
					minDistance = distance;
					indexInFirst = i;
					indexInSecond = j;
				}
			}
	}

	final float getMinDistance() {
		return minDistance;
	}

	final int getIndexInFirst() {
		return indexInFirst;
	}

	final int getIndexInSecond() {
		return indexInSecond;
	}

	final int getFirstId() {
		return firstId;
	}

	final int getSecondId() {
		return secondId;
	}
}
