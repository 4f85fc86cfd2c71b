/*
 * Common abstract base that the block readers here extend to implement IBlockReader.
 */
package com.belvovio.signature.internal.gif.blocks2;

import com.belvovio.signature.internal.lib.imaging.core.impl.gif.IBlockReader;

public abstract class BlockReader implements IBlockReader
{
}
