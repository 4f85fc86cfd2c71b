/*
 * Abstract base that requires subclasses to refresh themselves and report whether they are open.
 */
package com.aspose.email;

abstract class ImapFolderBase {

	public abstract void refresh();

	public abstract boolean isOpen();

}
