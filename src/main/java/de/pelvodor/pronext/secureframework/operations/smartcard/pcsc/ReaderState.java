/*
 * Translates a PC/SC reader state bit field into a set of named flags and tells whether a reader
 * should be dropped.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

import java.util.EnumSet;
import java.util.Set;

public enum ReaderState {

	UNAWARE(NativePcsc.SCARD_STATE_UNAWARE),
	IGNORE(NativePcsc.SCARD_STATE_IGNORE),
	CHANGED(NativePcsc.SCARD_STATE_CHANGED),
	UNKNOWN(NativePcsc.SCARD_STATE_UNKNOWN),
	UNAVAILABLE(NativePcsc.SCARD_STATE_UNAVAILABLE),
	EMPTY(NativePcsc.SCARD_STATE_EMPTY),
	PRESENT(NativePcsc.SCARD_STATE_PRESENT),
	ATRMATCH(NativePcsc.SCARD_STATE_ATRMATCH),
	EXCLUSIVE(NativePcsc.SCARD_STATE_EXCLUSIVE),
	INUSE(NativePcsc.SCARD_STATE_INUSE),
	MUTE(NativePcsc.SCARD_STATE_MUTE),
	UNPOWERED(NativePcsc.SCARD_STATE_UNPOWERED);

	public final int mask;

	private ReaderState(final int mask) {
		this.mask = mask;
	}

	/**
	 * UNAWARE's mask is zero, so the loop never matches it and it appears only when no other bit
	 * is set; e.g. 0x22 gives {CHANGED, PRESENT}, 0 gives {UNAWARE}.
	 */
	public static Set<ReaderState> fromBits(final int bits) {
		final EnumSet<ReaderState> states = EnumSet.noneOf(ReaderState.class);
		for(final ReaderState state : ReaderState.values()) {
			if((bits & state.mask) != 0) {
				states.add(state);
			}
		}

		return states.isEmpty() ? EnumSet.of(ReaderState.UNAWARE) : states;
	}

	/**
	 * A reader counts as gone when it reports UNKNOWN or IGNORE.
	 */
	public static boolean isDead(final Set<ReaderState> state) {
		return state.contains(ReaderState.UNKNOWN) || state.contains(ReaderState.IGNORE);
	}
}
