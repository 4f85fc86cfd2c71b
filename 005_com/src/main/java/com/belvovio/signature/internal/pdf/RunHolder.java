package com.belvovio.signature.internal.pdf;

/**
 * Base interface for anything that exposes a RunStyle through getFormat.
 */
public interface RunHolder
{
    RunStyle getFormat();
}
