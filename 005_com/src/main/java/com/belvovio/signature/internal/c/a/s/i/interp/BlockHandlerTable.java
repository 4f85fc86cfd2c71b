package com.belvovio.signature.internal.c.a.s.i.interp;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.FrameHeader;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.DuplicateUpsampler;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.NoOpUpsampler;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.Upsampler;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.BlockUpsampler;
import com.belvovio.signature.internal.core.lib.system.collections.Generic.Dictionary2;

/**
 * Contains block handlers for each component.
 */
public class BlockHandlerTable {

    /**
     * The handlers.
     */
    private final Dictionary2<Integer, Upsampler> blockHandlers;

    /**
     * Constructs a new instance.
     *
     * @param frame          The frame.
     * @param componentInfos The components being rendered.
     * @param h              The maximum horizontal frequency.
     * @param v              The maximum vertical frequency.
     */
    public BlockHandlerTable(FrameHeader frame, ComponentInfo[] componentInfos, int h, int v) {
        blockHandlers = new Dictionary2<Integer, Upsampler>();

        // i is the component's position in componentInfos and is passed to the handlers as its
        // index. The first matching rule wins, and a component matching none gets no handler. A
        // zero factor reaching the last test throws ArithmeticException from the modulo.
        for (int i = 0; i < componentInfos.length; i++) {
            ComponentInfo component = componentInfos[i];
            // Compares getHighNibble with h and getApproximation with v. Example with h=2, v=2:
            // 2,2 gets NoOpUpsampler, 1,2 gets DuplicateUpsampler, and 1,1 gets BlockInterpolator.
            // With h=4, v=2, a 1,1 component falls through to BlockUpsampler.
            if (((component.getHighNibble() & 0xff) == h) && ((component.getApproximation() & 0xff) == v)) {
                blockHandlers.addItem(component.getComponentId() & 0xff, new NoOpUpsampler());
            } else if ((((component.getHighNibble() & 0xff) * 2) == h) &&
                    ((component.getApproximation() & 0xff) == v)) {
                blockHandlers.addItem(component.getComponentId() & 0xff, new DuplicateUpsampler(component, i));
            } else if ((((component.getHighNibble() & 0xff) * 2) == h) &&
                    (((component.getApproximation() & 0xff) * 2) == v)) {
                blockHandlers.addItem(component.getComponentId() & 0xff, new BlockInterpolator(component, i));
            } else if ((h % (component.getHighNibble() & 0xff) == 0) &&
                    (v % (component.getApproximation() & 0xff) == 0)) {
                blockHandlers.addItem(component.getComponentId() & 0xff, new BlockUpsampler(component, i, h, v));
            }
        }
    }

    /**
     * Returns the handler for a component.
     *
     * @param component The component containing the block.
     * @return The corresponding block handler.
     */
    public Upsampler getHandler(ComponentInfo component) {
        // Looks up with the same unsigned id used when adding.
        return blockHandlers.get_Item(component.getComponentId() & 0xff);
    }

}
