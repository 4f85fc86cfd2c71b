/*
 * Watches PC/SC readers and calls listeners when a reader's PRESENT flag appears or disappears.
 * start blocks its thread: each pass establishes a context when needed, adds newly listed readers,
 * waits in SCardGetStatusChange, and rebuilds the watched list from the reply for the next pass.
 * The PnP notification entry is always watched, so plugging readers in or out also ends the wait.
 * A lost PC/SC service triggers the context-change listeners, a one-second pause and a new
 * context.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("java:S127")
public class TerminalWatcher {

	private final static OperationsLogger log = OperationsLogger.create(TerminalWatcher.class);

	private static final String PNP_NOTIFICATION = "\\\\?PnP?\\Notification";

	/**
	 * Plain ArrayLists, read by whichever thread runs start.
	 */
	Collection<ReaderAddListener> addListeners = new ArrayList<>();
	Collection<ReaderRemoveListener> removeListeners = new ArrayList<>();
	Collection<Runnable> contextChangeListeners = new ArrayList<>();

// client operations

	public TerminalWatcher addAddListener(final ReaderAddListener listener) {
		this.addListeners.add(listener);
		return this;
	}

	public TerminalWatcher addRemoveListener(final ReaderRemoveListener listener) {
		this.removeListeners.add(listener);
		return this;
	}

	public TerminalWatcher addContextChangeListener(final Runnable task) {
		this.contextChangeListeners.add(task);
		return this;
	}

	/**
	 * Returns only after an interrupt during the retry pause, or after any other error, which is
	 * logged and not rethrown.
	 */
	public void start() {

		try {
			boolean initialize = true;
			long contextId = 0;
			List<Reader> readers = new ArrayList<>();
			// State 0 (UNAWARE) makes the first wait return at once with the entry's real state.
			readers.add(new Reader(PNP_NOTIFICATION));

			while(true) {

				try {

					if(initialize) {
						contextId = NativePcsc.SCardEstablishContext(NativePcsc.SCARD_SCOPE_USER);
						initialize = false;
					}

					insertNewReaders(readers, contextId);

					// Built from one list in one order, so index i names the same reader in
					// request and reply.
					final int[] currentState = readers.stream().mapToInt(r -> r.rawState).toArray();
					final String[] names = readers.stream().map(r -> r.name).toArray(String[]::new);
					final int[] updatedState = NativePcsc.SCardGetStatusChange(contextId, NativePcsc.TIMEOUT_INFINITE, currentState, names);
					traceStatusChange(currentState, names, updatedState);

					// Each reader's reported state becomes what the next wait compares against.
					readers = processChangedState(currentState, names, updatedState);

				} catch(final PcscException e) {
					// the smart card service is not running or has been shut down: establish a new context
					if(e.getCode() == NativePcsc.SCARD_E_NO_SERVICE || e.getCode() == NativePcsc.SCARD_E_SERVICE_STOPPED) {
						log.finer("SCard Service not available - reestablish context");
						// The reader list is kept; only the context is rebuilt on the next pass.
						initialize = true;
						this.contextChangeListeners.forEach(Runnable::run);
						try {
							TimeUnit.SECONDS.sleep(1);
						} catch(final InterruptedException ie) {
							// Restores the interrupt flag; breaking out lets start return
							// normally.
							Thread.currentThread().interrupt();
							log.info("TerminalWatcher thread interrupted");
							break;
						}
					} else {
						// Other PC/SC errors end the loop through the outer catch.
						throw e;
					}
				}
			}
		} catch(final Throwable t) {
			log.error("FATAL: error during terminal handling", t);
		}
	}

	private void traceStatusChange(final int[] currentState, final String[] names, final int[] updatedState) {
		log.finer(() -> "status change: \n"
				+ "\treaders:   " + Arrays.toString(names) + "\n"
				+ "\told state: " + Arrays.toString(currentState) + "\n"
				+ "\tnew state: " + Arrays.toString(updatedState));
	}

	/**
	 * Names already watched keep their state; new ones get state 0, which also brings back a
	 * listed reader that was dropped as dead.
	 */
	private void insertNewReaders(final List<Reader> readers, final long contextId) {
		for(final String readerName : listReaders(contextId)) {
			if(readers.stream().noneMatch(r -> readerName.equals(r.name))) {
				readers.add(new Reader(readerName));
			}
		}
	}

	/**
	 * Example: previous 0x10 (EMPTY) and new 0x22 (CHANGED, PRESENT) fire readerAdded; previous
	 * 0x22 and new 0x12 fire readerRemoved, except for the PnP entry. Readers reporting UNKNOWN or
	 * IGNORE leave the list, and the PnP entry comes back with state 0.
	 */
	private List<Reader> processChangedState(final int[] currentState, final String[] names, final int[] updatedState) {

		final List<Reader> readers = new ArrayList<>();

		for(int i = 0; i < names.length; i++) {

			final String name = names[i];

			final Set<ReaderState> state = ReaderState.fromBits(updatedState[i]);
			final Set<ReaderState> prevState = ReaderState.fromBits(currentState[i]);
			log.finer(() -> "reader state update for " + name + "\n"
					+ "\tprevious state: " + prevState + "\n"
					+ "\tcurrent state:  " + state);

			// keep all alive connections
			if(!ReaderState.isDead(state)) {
				readers.add(new Reader(names[i], updatedState[i]));

				// preserve PnP notification
			} else if(name.equals(PNP_NOTIFICATION)) {
				readers.add(new Reader(PNP_NOTIFICATION));
			}

			if(state.contains(ReaderState.CHANGED)) {
				if(state.contains(ReaderState.PRESENT) && !prevState.contains(ReaderState.PRESENT)) {
					this.addListeners.forEach(l -> l.readerAdded(name));
				} else if(!PNP_NOTIFICATION.equals(name) && prevState.contains(ReaderState.PRESENT) && !state.contains(ReaderState.PRESENT)) {
					this.removeListeners.forEach(l -> l.readerRemoved(name));
				}
			}
		}

		return readers;
	}

	private class Reader {

		final String name;

		final int rawState;

		public Reader(final String name) {
			this(name, 0);
		}

		public Reader(final String name, final int rawState) {
			this.name = name;
			this.rawState = rawState;
		}
	}

// native

	private static String[] listReaders(final long contextId) {
		try {
			return NativePcsc.SCardListReaders(contextId);
		} catch(final PcscException e) {
			if(e.getCode() == NativePcsc.SCARD_E_NO_READERS_AVAILABLE) {
				return new String[] {};
			} else {
				throw e;
			}
		}
	}
}
