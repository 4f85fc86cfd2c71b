package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines the horizontal and vertical extents of the window for a metafile.
/// </summary>
public class SetWindowExtRecord extends WmfColorBase {
}
