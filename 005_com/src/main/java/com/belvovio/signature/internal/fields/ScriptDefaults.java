/*
 * Holds three int settings that each start at 1024; copy returns a shallow Object.clone copy,
 * which succeeds because the class implements Cloneable.
 */
package com.belvovio.signature.internal.fields;

final class ScriptDefaults implements Cloneable {
	int widthUnits = 1024;
	int heightUnits = 1024;
	int depthUnits = 1024;

	ScriptDefaults() {
	}

	final ScriptDefaults copy() {
		return (ScriptDefaults) this.memberwiseClone();
	}

	private Object memberwiseClone() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new IllegalStateException(cnse);
		}
	}
}
