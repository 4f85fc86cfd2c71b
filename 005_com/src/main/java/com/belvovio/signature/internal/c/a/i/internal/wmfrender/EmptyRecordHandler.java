package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

/**
 * Adds no members and behaves exactly as the ExtTextOutRenderer it extends.
 */
public class EmptyRecordHandler extends ExtTextOutRenderer {


}
