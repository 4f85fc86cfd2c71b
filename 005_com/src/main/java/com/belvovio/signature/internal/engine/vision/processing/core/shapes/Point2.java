/*
 * A mutable integer point; the constructor sets both coordinates, and the public fields can change
 * afterward.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.shapes;

/**
* Точка с целыми координатами
*/
public class Point2
{

	public int x = 0;
	public int y = 0;

	public Point2(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
