package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;

/**
 * Options for decoding load options
 */
public class DecodingLoadOptions extends RenderState {
    /**
     * Static fields are initialized at class load, before any instance, so this reads
     * Integer.MAX_VALUE despite the later declaration.
     */
    private int maximumDecodingTime = maxDecodingTimeLimit;
    private static int maxDecodingTimeLimit = Integer.MAX_VALUE;

    /**
     * @return maximum decoding time (in milliseconds)
     */
    public int getMaximumDecodingTime() {
        return maximumDecodingTime;
    }

    /**
     * @return maximum available decoding time limit(in milliseconds)
     */
    public static int getMaxDecodingTimeLimit() {
        return maxDecodingTimeLimit;
    }
}
