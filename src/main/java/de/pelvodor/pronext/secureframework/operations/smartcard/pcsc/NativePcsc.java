/*
 * Calls the PC/SC functions of the JDK's internal smartcardio classes by reflection, making each
 * private method accessible first. The static initializer picks a native library path on macOS and
 * Linux when none is configured and checks that the library is usable. Each wrapper looks its
 * method up anew and invokes it. It turns a failure into a PcscException with the native error
 * code, or into an IllegalStateException when no code can be read.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.pcsc;

import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.OptionalInt;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.SystemUtils;

@SuppressWarnings("java:S1192")
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class NativePcsc {

	private final static OperationsLogger log = OperationsLogger.create(NativePcsc.class);

	/**
	 * Scope TerminalWatcher passes when establishing a context.
	 */
	public static final int SCARD_SCOPE_USER = 0x00000000;

	/**
	 * Reader state bit flags, ORed together in the ints SCardGetStatusChange takes and returns;
	 * ReaderState mirrors them.
	 */
	public static final int SCARD_STATE_UNAWARE = 0x00;
	public static final int SCARD_STATE_IGNORE = 0x1;
	public static final int SCARD_STATE_CHANGED = 0x2;
	public static final int SCARD_STATE_UNKNOWN = 0x4;
	public static final int SCARD_STATE_UNAVAILABLE = 0x8;
	public static final int SCARD_STATE_EMPTY = 0x10;
	public static final int SCARD_STATE_PRESENT = 0x20;
	public static final int SCARD_STATE_ATRMATCH = 0x40;
	public static final int SCARD_STATE_EXCLUSIVE = 0x80;
	public static final int SCARD_STATE_INUSE = 0x100;
	public static final int SCARD_STATE_MUTE = 0x200;
	public static final int SCARD_STATE_UNPOWERED = 0x400;

	public static final int SCARD_S_SUCCESS = 0x0000;

	/**
	 * PC/SC result codes, all negative as ints; TerminalWatcher compares PcscException codes
	 * against them.
	 */
	public static final int SCARD_E_CANCELLED = 0x80100002;
	public static final int SCARD_E_CANT_DISPOSE = 0x8010000E;
	public static final int SCARD_E_INSUFFICIENT_BUFFER = 0x80100008;
	public static final int SCARD_E_INVALID_ATR = (int) 0x80100015;
	public static final int SCARD_E_INVALID_HANDLE = 0x80100003;
	public static final int SCARD_E_INVALID_PARAMETER = 0x80100004;
	public static final int SCARD_E_INVALID_TARGET = 0x80100005;
	public static final int SCARD_E_INVALID_VALUE = (int) 0x80100011;
	public static final int SCARD_E_NO_MEMORY = 0x80100006;
	public static final int SCARD_F_COMM_ERROR = (int) 0x80100013;
	public static final int SCARD_F_INTERNAL_ERROR = 0x80100001;
	public static final int SCARD_F_UNKNOWN_ERROR = (int) 0x80100014;
	public static final int SCARD_F_WAITED_TOO_LONG = 0x80100007;
	public static final int SCARD_E_UNKNOWN_READER = 0x80100009;
	public static final int SCARD_E_TIMEOUT = 0x8010000A;

	public static final int SCARD_E_SHARING_VIOLATION = 0x8010000B;
	public static final int SCARD_E_NO_SMARTCARD = 0x8010000C;
	public static final int SCARD_E_UNKNOWN_CARD = 0x8010000D;
	public static final int SCARD_E_PROTO_MISMATCH = 0x8010000F;
	public static final int SCARD_E_NOT_READY = (int) 0x80100010;

	public static final int SCARD_E_SYSTEM_CANCELLED = 0x80100012;
	public static final int SCARD_E_NOT_TRANSACTED = (int) 0x80100016;
	public static final int SCARD_E_READER_UNAVAILABLE = (int) 0x80100017;
	public static final int SCARD_W_UNSUPPORTED_CARD = (int) 0x80100065;
	public static final int SCARD_W_UNRESPONSIVE_CARD = (int) 0x80100066;
	public static final int SCARD_W_UNPOWERED_CARD = (int) 0x80100067;
	public static final int SCARD_W_RESET_CARD = (int) 0x80100068;
	public static final int SCARD_W_REMOVED_CARD = (int) 0x80100069;
	public static final int SCARD_W_INSERTED_CARD = (int) 0x8010006A;
	public static final int SCARD_E_UNSUPPORTED_FEATURE = (int) 0x8010001F;
	public static final int SCARD_E_PCI_TOO_SMALL = (int) 0x80100019;
	public static final int SCARD_E_READER_UNSUPPORTED = (int) 0x8010001A;
	public static final int SCARD_E_DUPLICATE_READER = (int) 0x8010001B;
	public static final int SCARD_E_CARD_UNSUPPORTED = (int) 0x8010001C;
	public static final int SCARD_E_NO_SERVICE = (int) 0x8010001D;
	public static final int SCARD_E_SERVICE_STOPPED = (int) 0x8010001E;
	public static final int SCARD_E_NO_READERS_AVAILABLE = (int) 0x8010002E;

	public static final int WINDOWS_ERROR_INVALID_HANDLE = 0x00000006;
	public static final int WINDOWS_ERROR_INVALID_PARAMETER = 0x00000057;

	/**
	 * Makes SCardGetStatusChange wait until a state changes.
	 */
	public static final int TIMEOUT_INFINITE = -1;

	/**
	 * System property the JDK smartcardio provider reads for the native library path.
	 */
	private static final String PROP_SCARD_LIB = "sun.security.smartcardio.library";
	private static final String LIB_LOCATION_MACOS = "/System/Library/Frameworks/PCSC.framework/Versions/Current/PCSC";
	private static final String LIB_LOCATION_UBUNTU64 = "/usr/lib/x86_64-linux-gnu/libpcsclite.so.1";

	static {

		log.finer("NativePcsc.<clinit>()");

		try {
			// A configured path always wins; a platform default is chosen only when the property
			// is unset.
			if(System.getProperty(PROP_SCARD_LIB) == null) {
				if(SystemUtils.IS_OS_MAC) {
					System.setProperty(PROP_SCARD_LIB, LIB_LOCATION_MACOS);
				} else if(SystemUtils.IS_OS_LINUX && Files.exists(Path.of(LIB_LOCATION_UBUNTU64))) {
					System.setProperty(PROP_SCARD_LIB, LIB_LOCATION_UBUNTU64);
				}
			}

			final Class<?> pcsc = Class.forName("sun.security.smartcardio.PCSC");

			final Method checkAvailable = pcsc.getDeclaredMethod("checkAvailable");
			checkAvailable.setAccessible(true);
			// Fails now if the library is unusable, instead of at the first real PC/SC call.
			checkAvailable.invoke(null);
		} catch(final ReflectiveOperationException e) {
			// Also covers an exception from checkAvailable itself; after a failed initializer
			// every later use of the class throws NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Calling it runs the static initializer at a chosen point, so the library check and its error
	 * happen there.
	 */
	public static void initialize() {
		// trigger <clinit>
	}

	/**
	 * Returns the context handle that SCardListReaders and SCardGetStatusChange take.
	 */
	public static long SCardEstablishContext(final int scope) {

		log.finer(() -> "SCardEstablishContext(" + scope + ")");

		try {
			final Class<?> pcsc = Class.forName("sun.security.smartcardio.PCSC");
			final Method SCardEstablishContext = pcsc.getDeclaredMethod("SCardEstablishContext", int.class);
			SCardEstablishContext.setAccessible(true);
			return (long) SCardEstablishContext.invoke(pcsc, scope);
		} catch(final InvocationTargetException e) {
			// The internal exception arrives wrapped in InvocationTargetException; its cause
			// carries the native code.
			final OptionalInt errorCode = errorCode(e.getCause());
			if(errorCode.isPresent()) {
				// orElseThrow cannot fire, since isPresent was just checked.
				throw new PcscException(errorCode.orElseThrow(NoSuchElementException::new), e.getCause());
			} else {
				throw new IllegalStateException(e.getCause());
			}
		} catch(final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * currentState and readerNames are parallel arrays, one entry per reader; the result holds the
	 * new state bits in the same order, which TerminalWatcher relies on when indexing all three
	 * together.
	 */
	public static int[] SCardGetStatusChange(final long contextId, final long timeout, final int[] currentState, final String[] readerNames) {

		log.finer(() -> "SCardGetStatusChange(" + contextId + ", " + timeout + ", " + Arrays.toString(currentState) + ", " + Arrays.toString(readerNames) + ")");

		try {
			final Class<?> pcsc = Class.forName("sun.security.smartcardio.PCSC");
			final Method SCardGetStatusChange = pcsc.getDeclaredMethod("SCardGetStatusChange",
					long.class,
					long.class,
					int[].class,
					String[].class);
			SCardGetStatusChange.setAccessible(true);
			return (int[]) SCardGetStatusChange.invoke(pcsc, contextId, timeout, currentState, readerNames);
		} catch(final InvocationTargetException e) {
			final OptionalInt errorCode = errorCode(e.getCause());
			if(errorCode.isPresent()) {
				throw new PcscException(errorCode.orElseThrow(NoSuchElementException::new), e.getCause());
			} else {
				throw new IllegalStateException(e.getCause());
			}
		} catch(final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Having no readers can surface as a PcscException with SCARD_E_NO_READERS_AVAILABLE, which
	 * TerminalWatcher maps to an empty array.
	 */
	public static String[] SCardListReaders(final long contextId) {

		log.finer(() -> "SCardListReaders(" + contextId + ")");

		try {
			final Class<?> pcsc = Class.forName("sun.security.smartcardio.PCSC");
			final Method SCardListReaders = pcsc.getDeclaredMethod("SCardListReaders", long.class);
			SCardListReaders.setAccessible(true);
			return (String[]) SCardListReaders.invoke(pcsc, contextId);
		} catch(final InvocationTargetException e) {
			final OptionalInt errorCode = errorCode(e.getCause());
			if(errorCode.isPresent()) {
				throw new PcscException(errorCode.orElseThrow(NoSuchElementException::new), e.getCause());
			} else {
				throw new IllegalStateException(e.getCause());
			}
		} catch(final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the private code field of the internal PCSCException; empty when the throwable has
	 * another type or the field cannot be read, and callers then throw IllegalStateException.
	 */
	private static OptionalInt errorCode(final Throwable throwable) {
		try {
			final Class<?> pcscException = Class.forName("sun.security.smartcardio.PCSCException");
			if(pcscException.isInstance(throwable)) {
				final Field fieldCode = pcscException.getDeclaredField("code");
				fieldCode.setAccessible(true);
				final int code = (int) fieldCode.get(throwable);
				return OptionalInt.of(code);
			} else {
				return OptionalInt.empty();
			}
		} catch(final ReflectiveOperationException e) {
			log.error(e.getMessage(), e);
			return OptionalInt.empty();
		}
	}
}
