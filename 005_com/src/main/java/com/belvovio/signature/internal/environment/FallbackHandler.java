/*
 * An empty subclass of PlatformBase that adds no members of its own.
 */
package com.belvovio.signature.internal.environment;

class FallbackHandler extends PlatformBase {
}
