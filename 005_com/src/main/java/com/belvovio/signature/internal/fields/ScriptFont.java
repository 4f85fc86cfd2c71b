/*
 * Pairs a script name with a typeface, both fixed at construction; copy returns a shallow clone.
 * ThemeWriter takes the script from its map key and only the typeface from here.
 */
package com.belvovio.signature.internal.fields;

final class ScriptFont implements Cloneable {
	private String script;
	private String typeface;

	ScriptFont(String script, String typeface) {
		this.script = script;
		this.typeface = typeface;
	}

	final ScriptFont copy() {
		return (ScriptFont) this.memberwiseClone();
	}

	final String getScript() {
		return this.script;
	}

	final String getTypeface() {
		return this.typeface;
	}

	private Object memberwiseClone() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new IllegalStateException(cnse);
		}
	}
}
