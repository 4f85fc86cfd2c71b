package com.belvovio.signature.internal.fileformats.wmf.objects;

/// <summary>
/// Defines the viewport origin of the metafile or device context.
/// </summary>
public class SetViewportOrgRecord extends WmfColorBase {
}
