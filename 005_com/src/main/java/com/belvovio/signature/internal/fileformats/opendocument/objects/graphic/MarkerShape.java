/*
 * ShapeBase subtype with no state of its own, built through ShapeBase().
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

public class MarkerShape extends ShapeBase
{
}
