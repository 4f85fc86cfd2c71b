package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

/**
 Frames or elements thet can contain style properties or other nodes.
 */
public interface Parented 
{
/**
 Holds style data.
 */
public Matrix getStyle();

/**
 Holds a nested element.
 */
public TextLine getChild();
}
