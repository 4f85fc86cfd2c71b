package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Sets the (x, y) coordinates of the current position to the point specified by the x and y parameters.
/// </summary>
public class MoveToRecord extends WmfColorBase {
}
