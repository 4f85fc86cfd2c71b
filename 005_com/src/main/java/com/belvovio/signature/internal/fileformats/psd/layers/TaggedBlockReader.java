/*
 * Picks a reader for a tagged block by probing a static list of layer sources shared by all
 * callers, then lets the chosen source parse the block. findHandler asks each source's canRead
 * from the start of the data, and readBlock calls readResource on the first match. The effects
 * methods change which effects reader, if any, sits in the shared list, and that affects every
 * later lookup.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.imageloadoptions.EffectsLoadOptions;
import com.belvovio.signature.internal.psd.layerio.BinaryDataLayerReader;
import com.belvovio.signature.internal.psd.layerio.EffectsResourceReader;
import com.belvovio.signature.internal.psd.layerio.LayerInfoReader2;
import com.belvovio.signature.internal.psd.layerio.RawBlockLayerReader;
import com.belvovio.signature.internal.psd.layerio.Reader16;
import com.belvovio.signature.internal.psd.layerio.Reader32;
import com.belvovio.signature.internal.psd.layerio.SectionDividerReader;
import com.belvovio.signature.internal.psd.layerio.TypeToolLayerReader;
import com.belvovio.signature.internal.imaging.engine.core.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Reads tagged blocks through the registered layer sources.
 */
public class TaggedBlockReader {
    /**
     * Lookup runs from the end of this list, so registration order sets priority: Reader16 is
     * tried first and TypeToolLayerReader last.
     */
    private static final ObjectList<LayerSource> handlers = new ObjectList<>();

    static {
        handlers.addItem(new TypeToolLayerReader());

        handlers.addItem(new LayerInfoReader2());

        handlers.addItem(new RawBlockLayerReader());

        handlers.addItem(new BinaryDataLayerReader());

        handlers.addItem(new SectionDividerReader());

        handlers.addItem(new EffectsResourceReader());

        handlers.addItem(new Reader32());
        handlers.addItem(new Reader16());
    }

    public static LayerSource findHandler(ByteStream ms, int length) {
        LayerSource source = null;

        OffsetStream offStream = new OffsetStream(ms);
        try {
            // Handlers added last are tried first.
            for (int index = handlers.size() - 1; index >= 0; index--) {
                LayerSource source1 = handlers.get_Item(index);

                // A probe may advance the stream, so it is rewound before every canRead to give
                // each source the same starting bytes.
                offStream.seekBegin();
                if (source1.canRead(offStream, length)) {
                    source = source1;
                    break;
                }
            }

            // Rewound once more after probing, whether or not a source matched.
            offStream.seekBegin();

        } finally {
            offStream.close();
        }

        return source;
    }

    public static TaggedBlock readBlock(ByteStream ms, int length) {
        TaggedBlock block = null;

        // With no match the result stays null and the data is not read.
        LayerSource h = findHandler(ms, length);
        if (h != null) {
            OffsetStream offStream = new OffsetStream(ms);
            try {
                block = h.readResource(offStream, length);
            } finally {
                offStream.close();
            }
        }

        return block;
    }

    public static void removeEffectsHandler() {
        EffectsLoadOptions effectsLoadOptions = new EffectsLoadOptions();
        for (int i = 0; i < handlers.size(); i++) {
            LayerSource handler = handlers.get_Item(i);
            // Checks a freshly built options object, so the reader is removed only when the
            // default settings turn effects loading off. Only the first matching reader is
            // removed.
            if (TypeHelper.is(handler, EffectsResourceReader.class) && !effectsLoadOptions.getLoadEffectsResource()) {
                handlers.removeAt(i);
                break;
            }
        }
    }

    public static void updateEffectsHandler(EffectsLoadOptions effectsLoadOptions) {
        for (int i = 0; i < handlers.size(); i++) {
            LayerSource handler = handlers.get_Item(i);
            if (TypeHelper.is(handler, EffectsResourceReader.class)) {
                // Only the first effects reader is removed, so at most one is replaced per call.
                handlers.removeAt(i);
                break;
            }
        }

        if (effectsLoadOptions.getLoadEffectsResource()) {
            EffectsResourceReader erh = new EffectsResourceReader();
            erh.setLegacyMode(effectsLoadOptions.getUseDiskForLoadEffectsResource());
            // Appended at the end, so the new effects reader becomes the first source findHandler
            // tries, ahead of Reader16.
            handlers.addItem(erh);
        }
    }
}
