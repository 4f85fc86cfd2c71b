package com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifparsers;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.imaging.engine.gifcore.GifBlockParser;

/// <summary>
/// Base gif block parser class.
/// </summary>
/// <seealso cref=
/// "GifBlockParser"
/// /&gt;
public abstract class BlockParser implements GifBlockParser
{
}
