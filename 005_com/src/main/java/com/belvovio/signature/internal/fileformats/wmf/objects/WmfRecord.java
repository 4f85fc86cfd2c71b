package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.emf.EmfRecordBase;

/// <summary>
/// Defines a parent for all records.
/// </summary>
public abstract class WmfRecord extends EmfRecordBase {
}
