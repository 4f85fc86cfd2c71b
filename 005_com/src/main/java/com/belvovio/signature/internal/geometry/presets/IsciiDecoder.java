/*
 * Abstract Copyable base whose cloneT delegates to copyDecoder, so a subclass supports cloning by
 * implementing copyDecoder alone.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public abstract class IsciiDecoder implements Copyable {
    public abstract IsciiDecoder copyDecoder();

    @Override
    public Object cloneT(){
        return copyDecoder();
    }
}
