/*
 * ArcShape with nothing added; it inherits the start and end angles and the kind.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

public class SimpleArcShape extends ArcShape
{
}
