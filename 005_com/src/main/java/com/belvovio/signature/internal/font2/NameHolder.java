/*
 * Holds one name string that can be set but not read here.
 */
package com.belvovio.signature.internal.font2;

class NameHolder {
	private String name;

	public final void setName(String value) {
		name = value;
	}
}
