/*
 * An abstract type adding no members to the Delegate it extends.
 */
package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.core.adapter.shared.ms.System.Delegate;

public abstract class ImageBase extends Delegate
{
}
