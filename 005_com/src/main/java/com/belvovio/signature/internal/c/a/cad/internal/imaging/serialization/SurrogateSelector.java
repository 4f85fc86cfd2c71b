/*
 * Finds a surrogate for a type and context, handing back a selector through the array argument.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

public interface SurrogateSelector {

   SerializationSurrogate getSurrogate(SystemType type, StreamingContext context, SurrogateSelector[] outSelector);
}
