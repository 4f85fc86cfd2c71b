/*
 * Declares a single boolean flag with a getter and a setter.
 */
package com.aspose.email;

interface ImapFlagHolder {
	boolean isFlagged();

	void setFlagged(boolean flagged);
}
