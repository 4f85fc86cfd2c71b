/*
 * A fill of kind 6 with no state, so copying has nothing to do.
 */
package com.belvovio.signature.internal.biff.records;

public class NoFill extends FillBase {
	@Override
	int getKind() {
		return 6;
	}

	NoFill() {}

	@Override
	void copyFrom(FillBase fillBase, CopyContext ctx) {
	}
}
