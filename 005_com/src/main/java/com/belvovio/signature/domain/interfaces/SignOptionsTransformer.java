/*
 * Declares one conversion that takes sign options and a q and returns a q.
 */
package com.belvovio.signature.domain.interfaces;

import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.SignOptions;

public interface SignOptionsTransformer {
    q transform(SignOptions signOptions, q stream);
}
