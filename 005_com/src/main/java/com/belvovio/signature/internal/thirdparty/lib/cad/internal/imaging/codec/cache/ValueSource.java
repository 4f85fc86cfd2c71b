/*
 * Abstract producer of a Double; ValueCache calls compute once per source.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.cache;

public abstract class ValueSource {

    public abstract Double compute();

}
