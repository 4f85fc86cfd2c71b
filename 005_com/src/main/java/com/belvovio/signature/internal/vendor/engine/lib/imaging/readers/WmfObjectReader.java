package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

/**
 * An abstract class for all object readers
 */
public abstract class WmfObjectReader {
}
