package com.belvovio.signature.internal.font2;

/**
 * A marker interface.
 */
interface TaggedMarker {
}
