/*
 * Maps shadow names to their positions in a fixed table of twenty names, and positions back to
 * names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShadowNames {
	/**
	 * Sorted as strings rather than by number, so "shdw10" is at index 1 and "shdw2" is at index
	 * 11.
	 */
	private static final StringIndexTable shadowNames = new StringIndexTable(
			new String[]{"shdw1", "shdw10", "shdw11", "shdw12", "shdw13", "shdw14", "shdw15", "shdw16",
					"shdw17", "shdw18", "shdw19", "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", "shdw6", "shdw7",
					"shdw8", "shdw9"});

	public static int indexOfShadow(String attributeValue) {
		return shadowNames.indexOf(attributeValue);
	}

	public static String shadowName(int index) {
		return shadowNames.nameAt(index);
	}
}
