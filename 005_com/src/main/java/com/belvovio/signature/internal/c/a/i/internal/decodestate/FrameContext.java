/*
 * Per-frame state: a DngDecoderInfo, a replaceable Processor, ten ready-made BlockInfo slots and a
 * ConfigHolder. Everything except the Processor is created in the constructor, and the Processor
 * stays null until setState is called.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.fileformats.dng.decoder.DngDecoderInfo;

public class FrameContext {
    private DngDecoderInfo decoder;
    private Processor state;
    private BlockInfo[] blocks = new BlockInfo[10];
    private ConfigHolder params = new ConfigHolder();

    public FrameContext() {
        decoder = new DngDecoderInfo();
        // Filling every slot here means getBlocks()[i] is non-null for each i from 0 to 9 without
        // further setup.
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new BlockInfo();
        }
    }

    public Processor getState() {
        return state;
    }

    public void setState(Processor value) {
        state = value;
    }

    public BlockInfo[] getBlocks() {
        return blocks;
    }

    public ConfigHolder getParams() {
        return params;
    }
}
