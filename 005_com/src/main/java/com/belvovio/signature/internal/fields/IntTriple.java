/*
 * Mutable holder of three ints, set by the constructor and read directly.
 */
package com.belvovio.signature.internal.fields;

final class IntTriple {
	int valueOne;
	int valueTwo;
	int valueThree;

	IntTriple(int one, int two, int three) {
		this.valueOne = one;
		this.valueTwo = two;
		this.valueThree = three;
	}
}
