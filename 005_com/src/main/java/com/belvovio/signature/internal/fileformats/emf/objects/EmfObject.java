/*
 * Empty abstract layer over EmfRecordBase that the brush, pen, font and header classes extend.
 */
package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;

public abstract class EmfObject extends EmfRecordBase
{
}
