/*
 * Abstract holder of one TextEncoding value with package-private get and set.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;

abstract class ImapStateHolder {
	abstract TextEncoding getState();

	abstract void setState(TextEncoding value);
}
