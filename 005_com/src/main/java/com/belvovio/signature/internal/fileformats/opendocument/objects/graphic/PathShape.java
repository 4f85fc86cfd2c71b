/*
 * Path shape that adds nothing to the points array of PathShapeBase.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

public class PathShape extends PathShapeBase
{
}
