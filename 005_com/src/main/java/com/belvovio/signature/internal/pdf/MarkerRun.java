package com.belvovio.signature.internal.pdf;

/**
 * Adds no members to RunHolder, so it exposes only the inherited getFormat.
 */
public interface MarkerRun extends RunHolder
{
}
