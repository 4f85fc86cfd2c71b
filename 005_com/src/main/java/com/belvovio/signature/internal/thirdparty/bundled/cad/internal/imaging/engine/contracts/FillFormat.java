/*
 * Extends ByteSink with a reset call and an int level setter.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

public interface FillFormat extends ByteSink {
    void reset();
    void setLevel(int level);
}
