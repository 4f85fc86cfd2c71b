package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.impl.imaging.Bitmap;
import com.belvovio.signature.internal.chart.layout.impl.io.StreamUtils;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.chart.layout.impl.threading.DelegateCall;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;

/**
 * Bills each begun request at most once. Usage is recorded only when completeRequest finds and
 * removes the matching entry.
 */
class DocumentMeter {
    /// <summary>
    /// Tracks pending API requests.
    /// </summary>
    private static Dictionary<Long, ClassIdentifier> pendingRequests = new Dictionary<Long, ClassIdentifier>();

    private static Object pendingLock = new Object();

    /// <summary>
    /// Begins an API request observation.
    /// </summary>
    /// <param name="traceId">Trace ID for correlating requests.</param>
    public static void beginRequest(ClassIdentifier traceId)  {
        // Key the request by the ticks of the current DelegateCall
        long key = DelegateCall.current().getTicks();

        synchronized (pendingLock)
        {
            if (!pendingRequests.containsKey(key))
            {
                pendingRequests.addItem(key, traceId.copy());
            }
        }
    }

    /// <summary>
    /// Completes an API request and calculates the resulting file size.
    /// </summary>
    /// <param name="traceId">Trace ID matching the beginRequest call.</param>
    /// <param name="stream">Stream containing the document.</param>
    public static void recordFileSize(ClassIdentifier traceId, RandomAccessStream stream)  {
        if (completeRequest(traceId.copy()))    {
            BillingUsageTracker.getInstance().recordUsage(getFileSizeMb(stream));
        }
    }

    /// <summary>
    /// Completes an API request and calculates the resulting image size.
    /// </summary>
    /// <param name="traceId">Trace ID matching the beginRequest call.</param>
    /// <param name="bitmap">Bitmap containing the rendered image.</param>
    public static void recordImageSize(ClassIdentifier traceId, Bitmap bitmap) {
        if (completeRequest(traceId.copy()))
        {
            BillingUsageTracker.getInstance().recordUsage(getImageSizeMb(bitmap));
        }
    }

    /// <summary>
    /// Completes a pending API request for the given trace ID.
    /// </summary>
    /// <param name="traceId">Trace ID matching the beginRequest call.</param>
    /// <returns>True if the trace ID was found and removed; otherwise, false.</returns>
    public static boolean completeRequest(ClassIdentifier traceId)  {
        long key = DelegateCall.current().getTicks();
        boolean success = false;

        synchronized (pendingLock)
        {
            ClassIdentifier outTraceId = new ClassIdentifier();
            ClassIdentifier[] outTraceIdRef = { outTraceId };

            // Both the key and the traceId must match. On a mismatch the entry stays pending and
            // nothing is billed.
            boolean found = pendingRequests.tryGetValue(key, outTraceIdRef) && ClassIdentifier.equalsOp(outTraceIdRef[0], traceId);
            outTraceIdRef[0].copyTo(outTraceId);
            if (found)
            {
                pendingRequests.removeItemByKey(key);
                success = true;
            }
        }

        return success;
    }

    /// <summary>
    /// Computes the file size (in MB) from the provided stream.
    /// </summary>
    private static double getFileSizeMb(RandomAccessStream stream)  {
        double sizeMb = 0;

        if (stream != null)
        {
            // ensureSeekable may return a different stream. Only that one is disposed below, and
            // the caller's stream is left open.
            RandomAccessStream localStream = StreamUtils.ensureSeekable(stream);

            long streamLength = localStream.getLength();

            // 1048576 bytes per MB. For example, 5242880 bytes gives 5.0. A null stream gives 0.
            sizeMb = streamLength / 1048576.0;

            if (localStream != stream)
            {
                localStream.dispose();
            }
        }

        return sizeMb;
    }

    /// <summary>
    /// Computes the image size (in MB) from a Bitmap.
    /// </summary>
    private static double getImageSizeMb(Bitmap bitmap)  {
        double sizeMb = 0;
        if (bitmap != null)
        {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Assuming 32 bits per pixel.
            sizeMb = (width * height * 32) / 1048576.0;
        }
        return sizeMb;
    }
}
