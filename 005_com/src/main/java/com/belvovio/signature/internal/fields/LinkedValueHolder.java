/*
 * Plain mutable pair of an int index and a Brush2 value, with no behaviour.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class LinkedValueHolder {

	int index;
	Brush2 rawValue;
}
