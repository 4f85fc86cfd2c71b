/*
 * Adds one mutable string value, read and written through a getter and setter, to BulletSettings2.
 */
package com.belvovio.signature.internal.chart.layout;

class EffectNameHolder extends BulletSettings2 {
	private String value;

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
