/*
 * Callback receiving a reader name when TerminalWatcher sees PRESENT appear.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

@FunctionalInterface
public interface ReaderAddListener {

	void readerAdded(final String terminalName);
}
