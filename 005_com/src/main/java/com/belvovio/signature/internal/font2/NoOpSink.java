/*
 * Sink that discards every value and appended text, yet reports itself as not empty.
 */
package com.belvovio.signature.internal.font2;

public class NoOpSink implements NamedValueSink {

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final void setValue(String value) {

	}

	@Override
	public final void append(String c) {

	}
}
