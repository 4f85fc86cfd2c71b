package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines the window origin of the metafile or device context.
/// </summary>
public class SetWindowOrgRecord extends WmfColorBase {
}
