/*
 * Holds two independent boolean flags with getters and setters; both start false, the Java
 * default, because nothing sets them on construction.
 */
package com.belvovio.signature.internal.fields;

final class FlagPair {
	final boolean isPrimary() {
		return this.primary;
	}

	final void setPrimary(boolean value) {
		this.primary = value;
	}

	final boolean isSecondary() {
		return this.secondary;
	}

	final void setSecondary(boolean value) {
		this.secondary = value;
	}

	private boolean primary;
	private boolean secondary;
}
