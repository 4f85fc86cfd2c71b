/*
 * Finds the format handler that can read a stream. When the class loads, a static scan finds
 * registrar classes and calls register on each one. detectFormat holds a global lock and the
 * stream's sync root and wraps the stream in an OffsetStream. It then asks handlers, from last to
 * first, whether they can load it, each reading from the start of the wrapper, and returns the
 * first that accepts. Afterwards it may release the stream's synchronized wrapper, and it always
 * rewinds and disposes the OffsetStream.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.formats.ImageFormat;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.reflection.ClassScanner;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.reflection.FormatRegistrar;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.io.FileStream;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.io.StreamSource;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.lang.collections.generic.ObjectList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.SynchronizedStream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamSyncManager;

public class ImageFormatDetector {
    private static final ObjectList<FormatHandler> formatRegistry = new ObjectList<FormatHandler>();
    /**
     * Shared by every call, so only one detection runs at a time across all streams.
     */
    private static Object lock = new Object();

    static {
        registerFormats();
    }

    public static FormatHandler detectFormat(StreamSource stream, EmptyStub options) {
        return detectFormat(stream, options, true);
    }

    public static FormatHandler detectFormat(StreamSource stream, EmptyStub options, boolean cacheStream) {
        synchronized (lock) {
            synchronized (SynchronizedStream.resolveSyncRoot(stream, new Object())) {
                SynchronizedStream[] holder = new SynchronizedStream[1];
                boolean found = SynchronizedStream.findSyncStream(stream, holder);
                SynchronizedStream syncStream = holder[0];
                // Only a synchronized wrapper over a FileStream that is not yet disposed is
                // rewound to position 0 before wrapping.
                boolean isFileStream = found && (syncStream.getBaseStream() instanceof FileStream) && !syncStream.isDisposed();
                if (isFileStream) {
                    stream.setPosition(0L);
                }

                OffsetStream strm = new OffsetStream(stream);
                try {
                    // Handlers are tried from the end of the registry, so a later-registered
                    // handler wins over an earlier one that also accepts the stream.
                    for (int i = formatRegistry.size() - 1; i >= 0; i--) {
                        FormatHandler handler = formatRegistry.get_Item(i);
                        synchronized (strm.getSyncRoot()) {
                            // Each handler sees the wrapper rewound, so reads by a previous
                            // handler do not shift where the next one starts.
                            strm.seekBegin();
                            if (handler.canLoad(strm, options)) {
                                return handler;
                            }
                        }
                    }

                    return null;
                }
                finally {
                    synchronized (strm.getSyncRoot()) {
                        // When cacheStream is set and the wrapper does not dispose its stream on
                        // close, the synchronized stream found through the wrapper is released to
                        // StreamSyncManager.
                        if (!strm.isStreamDisposedOnClose() && cacheStream) {
                            SynchronizedStream[] holder1 = new SynchronizedStream[1];
                            boolean foundCached = SynchronizedStream.findSyncStream(strm, holder1);
                            SynchronizedStream cachedStream = holder1[0];
                            if (foundCached) {
                                StreamSyncManager.getInstance().release(cachedStream);
                            }
                        }
                    }
                    // The wrapper is rewound and disposed on every exit, including when a handler
                    // is returned.
                    strm.seekBegin();
                    strm.dispose();
                }
            }
        }
    }

    private static void registerFormats() {
        for (Class t : ClassScanner.findClasses(ImageFormat.class.getPackage(),
                ImageFormat.class,
                new ClassScanner.ClassFilter() {
                    @Override
                    public boolean accept(Class type) {
                        // The base type itself is excluded. A class qualifies only when the first
                        // interface it declares directly is FormatRegistrar, so one listed second
                        // or only inherited is not picked up.
                        if (type.equals(ImageFormat.class))
                            return false;

                        Class[] interfaces = type.getInterfaces();
                        boolean b = (interfaces.length > 0) && (interfaces[0].equals(FormatRegistrar.class));
                        return b;
                    }

                    @Override
                    public boolean includeSubpackages() {
                        return true;
                    }
                }
        )) {
            try {
                // Each registrar needs an accessible no-argument constructor; classes failing with
                // InstantiationException or IllegalAccessException are skipped without notice.
                FormatRegistrar t1 = (FormatRegistrar) t.newInstance();
                t1.register();
            } catch (InstantiationException ignored) {
            } catch (IllegalAccessException ex) {
            }
        }
    }
}
