/*
 * Keeps one shared instance of each chunk loader in a fixed list and finds the loader for the
 * current chunk by letting each one peek at the type code. The peek runs on a separate
 * PngDataStream over the same source, which is rewound before every attempt and disposed
 * afterwards. The first loader whose code matches wins, and null means no loader knows the type.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.imaging.lib.system.collections.Generic.ObjectList;

public class ChunkLoaderRegistry {
    private static final ObjectList<ChunkLoader> chunkLoaders;

    static {
        chunkLoaders = new ObjectList<ChunkLoader>();
        chunkLoaders.addItem(new BackgroundChunkLoader());
        chunkLoaders.addItem(new NoDataChunkLoader());
        chunkLoaders.addItem(new ImageDataChunkLoader());
        chunkLoaders.addItem(new EndChunkLoader());
        chunkLoaders.addItem(new GammaChunkLoader());
        chunkLoaders.addItem(new HeaderChunkLoader());
        chunkLoaders.addItem(new ChromaticityChunkLoader());
        chunkLoaders.addItem(new HistogramChunkLoader());
        chunkLoaders.addItem(new PaletteChunkLoader());
        chunkLoaders.addItem(new SignificantBitsChunkLoader());
        chunkLoaders.addItem(new UnknownChunkLoader());
        chunkLoaders.addItem(new TextChunkLoader());
        chunkLoaders.addItem(new TimeChunkLoader());
        chunkLoaders.addItem(new RawChunkLoader());
        chunkLoaders.addItem(new XmpChunkLoader());
        
    }
       

    public static ChunkLoader findLoader(PngDataStream stream) {
        ChunkLoader result = null;
        final PngDataStream innerStream = new PngDataStream(stream.getSourceStream());
        try {
            for (int i = 0, n = chunkLoaders.size(); i < n; i++) {
                // Each matchesType call consumes the length and type fields, so the wrapper must
                // be rewound before the next loader tries.
                innerStream.seekBegin();
                ChunkLoader loader = chunkLoaders.get_Item(i);
                if (loader.matchesType(innerStream)) {
                    result = loader;
                    break;
                }
            }
            innerStream.seekBegin();
        } finally {
            innerStream.dispose();
        }
        return result;
    }
    
}
