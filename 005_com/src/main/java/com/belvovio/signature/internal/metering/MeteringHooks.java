/*
 * Meters stream growth. A static initializer registers two hooks with RasterImage and
 * CachedStreamBase, and each hook hands its stream and a one-element position array to meterBytes.
 * When metering is enabled, the bytes added past the recorded position are converted to megabytes,
 * passed to UsageTracker and added to meteredTotal. The position is then advanced so the same
 * bytes are not counted again.
 */
package com.belvovio.signature.internal.metering;

import com.belvovio.signature.internal.drawing.CachedStreamBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BlockWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LongStreamWriter;
import com.belvovio.signature.internal.licensing.SubscriptionManager;
import com.belvovio.signature.internal.licensing.UsageTracker;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.math.BigDecimal;

/**
 * Meters the growth of stream lengths reported through registered hooks.
 */
public class MeteringHooks {
	public static final Object lock = new Object();
	/**
	 * Guarded by lock, so repeated registerHooks calls register the hooks only once.
	 */
	private static boolean registered = false;

	private static BigDecimal meteredTotal = BigDecimal.ZERO;

	private static BlockWriter readHook = new BlockWriter() {

		@Override
		public void writeBlock(long[] position, ByteStream stream) {
			meterBytes(position, stream);
		}
	};

	private static LongStreamWriter writeHook = new LongStreamWriter() {

		@Override
		public void writeLongs(long[] position, ByteStream stream) {
			meterBytes(position, stream);
		}
	};

	static {
		registerHooks();
	}

	/**
	 * @return the value of {@link SubscriptionManager#checkLicense()}: 1 when metering is enabled, otherwise 0
	 **/
	public static int isMeteringEnabled() {
		return SubscriptionManager.checkLicense();
	}

	/**
	 * Registers the hooks with {@link RasterImage} and {@link CachedStreamBase} once.
	 */
	public static void registerHooks() {
		synchronized (lock) {
			if (!registered) {
				RasterImage.handlerFactory.register(readHook);
				CachedStreamBase.positionTrackerFactory.register(writeHook);

				registered = true;
			}
		}
	}

	private static void meterBytes(long[] position, ByteStream stream) {
		if (MeteringHooks.isMeteringEnabled() == 1) {
			synchronized (MeteringHooks.lock) {
				// Only growth counts; a stream no longer than the recorded position leaves
				// everything unchanged.
				if (stream.getLength() > position[0]) {
					// E.g. a length of 3145728 with a position of 1048576 gives 2097152 bytes,
					// which is 2.0 megabytes.
					double delta = MeteringHooks.toMegabytes(stream.getLength() - position[0]);
					
					if (UsageTracker.getInstance() == null) {
						final String message = "Metered service is not ready for use";
						throw new CoreBaseException(message);
					}
					
					BigDecimal x = BigDecimal.valueOf(delta);
					UsageTracker.getInstance().addQuantity(x);
					meteredTotal = meteredTotal.add(x);
					
					// Updating the caller's array is how the next call knows where metering left
					// off.
					position[0] = stream.getLength();
				}
			}
		}
	}

    public static double toMegabytes(long v)
    {
        return v / 1048576.0;
    }
}
