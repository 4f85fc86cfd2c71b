/*
 * Callback receiving a reader name when TerminalWatcher sees PRESENT disappear.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

@FunctionalInterface
public interface ReaderRemoveListener {

	void readerRemoved(final String terminalName);
}
