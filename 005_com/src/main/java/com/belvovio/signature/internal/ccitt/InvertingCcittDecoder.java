/*
 * Decodes CCITT data block by block through a BlockDecoder created with the inverted flag.
 * prepareStrip must run before decodeBlock, because it creates the decoder that every block is
 * passed to.
 */
package com.belvovio.signature.internal.ccitt;

import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.core.media.imaging.internal.blocks.BlockDecoder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SettingsRecord;
import com.belvovio.signature.internal.core.media.imaging.internal.faxio.CcittBitReader;

public class InvertingCcittDecoder extends BlockCcittDecoder {

    private final boolean inverted;
    private BlockDecoder decoder;

    public InvertingCcittDecoder(TiffOptions options, int iWidth, int iHeight, RenderState options2, boolean inverted) {
        super(options, iWidth, iHeight, options2);
        this.inverted = inverted;
    }

    @Override
    protected void prepareStrip(CcittBitReader bitReader) {
        // A new decoder is made for each strip and bound to that strip's bit reader and the
        // inversion flag.
        decoder = new BlockDecoder(bitReader, this.inverted);
    }

    @Override
    protected SettingsRecord decodeBlock(byte[] block, int length) {
        SettingsRecord decodedBlock = decoder.decode(block, 0, length);
        return decodedBlock;
    }

}
