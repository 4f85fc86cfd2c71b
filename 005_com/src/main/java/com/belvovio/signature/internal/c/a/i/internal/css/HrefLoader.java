package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.engine.internal.resources.ResourceLoader;

/**
 * Adds nothing to ResourceLoader; HrefDataLoader implements it.
 */
public interface HrefLoader extends ResourceLoader {
}
