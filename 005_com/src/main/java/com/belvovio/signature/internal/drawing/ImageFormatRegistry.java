/*
 * Keeps an ordered list of format detectors and identifies which one handles a stream, either by a
 * numeric format code or by probing the stream's bytes. Probing in detect wraps the caller's
 * stream in an OffsetStream, rewinds that wrapper before each detector so one detector's reads
 * cannot skew the next, and disposes it in a finally block. detectFormat and detectLoader are thin
 * entries over detect, the latter turning the chosen detector into a loader. Every scan runs under
 * one static lock, and the list is only filled by the static initializer.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.BmpFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.ByteSignatureFormatDetector;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.DjvuFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.EmfLoaderDescriptor;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.EpsLoaderDescriptor;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.GifFormatDetector;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.ImageFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.Jpeg2000FormatDetector;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.MetafileFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.OpenDocumentFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.PngFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.PsdLoaderFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.RawFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.SvgLoaderFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.TiffFormatDetector;
import com.belvovio.signature.internal.common.imaging.drawing.internal.imageloaders.WmfFormatDetector;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.FileStream;

import java.util.ArrayList;
import java.util.List;

public class ImageFormatRegistry {
    /**
     * Order sets priority for probing: detect scans from the end, so OpenDocumentFormatDetector
     * probes first and SvgLoaderFactory last.
     */
    private static final List<BreakType> formats = new ArrayList<BreakType>();
    private static Object lock = new Object();

    static {
        formats.add(new SvgLoaderFactory());
        formats.add(new DjvuFormatDetector());
        formats.add(new PngFormatDetector());
        formats.add(new ByteSignatureFormatDetector());
        formats.add(new TiffFormatDetector());
        formats.add(new RawFormatDetector());
        formats.add(new PsdLoaderFactory());
        formats.add(new GifFormatDetector());
        formats.add(new Jpeg2000FormatDetector());
        formats.add(new MetafileFormatDetector());
        formats.add(new WmfFormatDetector());
        formats.add(new EmfLoaderDescriptor());
        formats.add(new ImageFormatDetector());
        formats.add(new EpsLoaderDescriptor());
        formats.add(new BmpFormatDetector());
        formats.add(new OpenDocumentFormatDetector());
    }

    public static BreakType findByFormat(long format)
    {
        BreakType selectedFormat = null;
        synchronized (lock)
        {
            // Walks every detector without stopping, so the last assignment wins; with a backward
            // scan that is the match at the lowest index, i.e. the detector registered earliest
            // for that format code.
            for (int i = formats.size() - 1; i >= 0; i--)
            {
                BreakType currentFormat = (BreakType)formats.get(i);
                if (currentFormat.getSupportedFormat() == format)
                {
                    selectedFormat = currentFormat;
                }
            }
        }
        // Null when no detector reports the code.
        return selectedFormat;
    }

    public static BreakType detectFormat(ByteStream stream, RenderState options)
    {
        // Passes readOnly true, so detect may release the registry's reference to the wrapper once
        // probing ends.
        return detect(stream, options, true);
    }

    public static BreakType detect(ByteStream stream, RenderState options, boolean readOnly)
    {
        synchronized (lock)
        {
            // check thread safety of the data source
            synchronized (RefCountedStream.syncRootOf(stream, new Object()))
            {
                // One-element array acts as an out parameter for tryFindStream; element 0 is only
                // dereferenced when tryFindStream returned true, thanks to the short-circuit &&
                // below.
                RefCountedStream[] foundStream = new RefCountedStream[1];
                boolean streamFound = RefCountedStream.tryFindStream(stream, foundStream);
                RefCountedStream fstream = foundStream[0];
                // Only a live, file-backed stream is rewound to 0 here; other sources are left at
                // their current position.
                if (streamFound && fstream.getWrapped() instanceof FileStream && !fstream.isDisposed())
                {
                    // make sure stream is in valid position
                    stream.setPosition(0L);
                }

                // Every detector reads through this wrapper rather than the caller's stream.
                OffsetStream currentStream = new OffsetStream(stream);

                try
                {
                    // Scans backwards and breaks at the first detector whose canLoad accepts, so a
                    // later-registered detector wins over an earlier one that also recognises the
                    // bytes.
                    BreakType selectedFormat = null;
                    // iterate over all registered image format detectors
                    for (int i = formats.size() - 1; i >= 0; i--)
                    {
                        BreakType currentFormat = (BreakType)formats.get(i);

                        // detect involved stream within thread safe synchronization block
                        synchronized (currentStream.getSyncRoot())
                        {
                            // reset pointer since a detector may move it
                            currentStream.seekBegin();

                            // run can load method to detect image format. no need to throw exception here
                            // since we need to continue checking.
                            if (currentFormat.canLoad(currentStream, options))
                            {
                                selectedFormat = currentFormat;
                                break;
                            }
                        }
                    }

                    // The result is computed before the finally block runs, so the wrapper is
                    // disposed even on a successful match.
                    return selectedFormat;
                }
                finally
                {
                    synchronized (currentStream.getSyncRoot())
                    {
                        // release stream instance if any
                        if (!currentStream.isStreamDisposedOnClose() && readOnly)
                        {
                            // Looks up a ref-counted entry for the wrapper itself. Release happens
                            // only in read-only mode and when closing the wrapper would not
                            // already dispose the stream; loadInternal passes false so the stream
                            // stays registered for the loader.
                            RefCountedStream[] arr = new RefCountedStream[1];
                            boolean found = RefCountedStream.tryFindStream(currentStream, arr);
                            RefCountedStream refStream = arr[0];
                            if (found)
                            {
                                SyncStreamRegistry.getInstance().releaseStream(refStream);
                            }
                        }
                    }

                    currentStream.seekBegin();
                    // The wrapper is disposed on every path, including when a detector throws.
                    currentStream.dispose();
                }
            }
        }
    }

    /**
     * Null when detection finds nothing; otherwise a new loader from the matching detector.
     */
    public static ImageLoader detectLoader(ByteStream stream, RenderState options, boolean readOnly)
    {
        ImageLoader loader = null;
        BreakType formatDetector = detect(stream, options, readOnly);
        if (formatDetector != null)
        {
            loader = formatDetector.createLoader();
        }

        return loader;
    }

}
