/*
 * Turns one polygon contour into a ring of IndexBody edges and adds its chains to edgeList, a
 * singly linked list ordered by descending x. triangulate first drops adjacent duplicate and
 * collinear points. It then builds the ring and walks it from the leftmost vertex, splitting it
 * into left and right chains, and also appends the vertex array to resultPolygon. Once
 * highPrecision is true, the geometric tests go through CmapUtils.equals on Vector2L values
 * instead of long products. reset saves the list head and returns every chained vertex to its high
 * end.
 */
package com.belvovio.signature.internal.pdf;

import java.math.BigInteger;

/// Prepares simple polygons as chains of edges kept in an ordered list.
public class PolygonTriangulator
{
	// Slope value that marks an edge whose high and low x are equal.
	private static final double NO_EDGE = -3.4E38;

	private ComplexPolygon resultPolygon;
	EdgeChain edgeList;
	EdgeChain savedEdgeList;
	boolean highPrecision;

	protected static boolean equalPoints(Point2L p1, Point2L p2)
	{
		return p1.getY() == p2.getY() && p1.getX() == p2.getX();
	}

	/**
	 * Follows left links until it is back at vertices, so the ring must be circular for the loop
	 * to end.
	 */
	static boolean containsVertex(Point2L point, PolygonRing vertices)
	{
		PolygonRing v = vertices;

		do
		{
			if (equalPoints(v.value, point))
			{
				return true;
			}
		} while ((v = v.left) != vertices);

		return false;
	}

	/**
	 * Even-odd test: the result flips for each edge whose half-open x span holds the point's x and
	 * that lies above the point at that x. The half-open span keeps a shared vertex from being
	 * counted twice. The high-precision branch makes the same comparison in BigInteger, so the
	 * product cannot overflow a long.
	 */
	static boolean pointInPolygon(Point2L point, PolygonRing vertices, boolean highPrecision)
	{
		PolygonRing v = vertices;
		boolean even = false;

		if (highPrecision)
		{
			do
			{
				if ((v.value.getX() <= point.getX() && point.getX() < v.right.value.getX()) ||
					(v.right.value.getX() <= point.getX() && point.getX() < v.value.getX()))
				{
					if (BigInteger.valueOf(point.getY() - v.value.getY()).compareTo(
						BigInteger.valueOf(v.right.value.getY() - v.value.getY())
							.multiply(BigInteger.valueOf(point.getX() - v.value.getX()))
							.divide(BigInteger.valueOf(v.right.value.getX() - v.value.getX()))) < 0)
						even = !even;
				}
			} while ((v = v.left) != vertices);
		}
		else
		{
			do
			{
				if (((v.value.getX() <= point.getX() && point.getX() < v.right.value.getX()) ||
					(v.right.value.getX() <= point.getX() && point.getX() < v.value.getX())) &&
					(point.getY() - v.value.getY()) < ((v.right.value.getY() - v.value.getY()) *
					(point.getX() - v.value.getX()) / (v.right.value.getX() - v.value.getX())))
					even = !even;
			} while ((v = v.left) != vertices);
		}

		return even;
	}

	/**
	 * Two edges are parallel when the cross product of their direction vectors is zero; the
	 * high-precision branch passes the two factor pairs to CmapUtils.equals instead of multiplying
	 * in long.
	 */
	static boolean isParallelEdge(IndexBody b1, IndexBody b2, boolean highPrecision)
	{
		return highPrecision
			? CmapUtils.equals(Vector2L.of(b1.loX - b1.hiX, b2.loY - b2.hiY),
				Vector2L.of(b1.loY - b1.hiY, b2.loX - b2.hiX))
			: ((b1.loX - b1.hiX) * (b2.loY - b2.hiY)) -
			((b1.loY - b1.hiY) * (b2.loX - b2.hiX)) == 0L;
	}

	/**
	 * Collinear when the cross product of p1-p2 and p2-p3 is zero; for (0,0), (1,1), (2,2) it is
	 * (-1)(-1) - (-1)(-1) = 0.
	 */
	protected static boolean isCollinear(Point2L p1, Point2L p2, Point2L p3, boolean highPrecision)
	{
		return highPrecision
			? CmapUtils.equals(Vector2L.of(p1.getX() - p2.getX(), p2.getY() - p3.getY()),
				Vector2L.of(p1.getY() - p2.getY(), p2.getX() - p3.getX()))
			: ((p1.getX() - p2.getX()) * (p2.getY() - p3.getY())) -
			((p1.getY() - p2.getY()) * (p2.getX() - p3.getX())) == 0L;
	}

	protected static boolean isParallel(Point2L p1, Point2L p2, Point2L p3, Point2L p4, boolean highPrecision)
	{
		return highPrecision
			? CmapUtils.equals(Vector2L.of(p1.getX() - p2.getX(), p3.getY() - p4.getY()),
				Vector2L.of(p1.getY() - p2.getY(), p3.getX() - p4.getX()))
			: ((p1.getX() - p2.getX()) * (p3.getY() - p4.getY())) -
			((p1.getY() - p2.getY()) * (p3.getX() - p4.getX())) == 0L;
	}

	/**
	 * Nothing in this class sets highPrecision back to false, so after one large contour, later
	 * contours on the same instance also use the high-precision tests.
	 */
	public PolygonTriangulator()
	{
		resultPolygon = new ComplexPolygon();
		edgeList = null;
		savedEdgeList = null;
		highPrecision = false;
	}

	/**
	 * Returns false when the contour has fewer than three points or drops below three after
	 * cleanup. Otherwise it adds the contour's chains to edgeList and returns true. edgeList is
	 * never cleared here, so successive calls gather contours in one list.
	 */
	public final boolean triangulate(Path2L vertices, int contour)
	{
		Path2L v = vertices;
		int n = vertices.items.size();

		if (n < 3)
		{
			return false;
		}

		int i, top;

		//**** Constructing Simple Polygon *****************************
		Path2L pgn = new Path2L(n);
		pgn.add(new Point2L(vertices.get(0).getY(), vertices.get(0).getX()));

		for (i = 1, top = 0; i < n; i++)
		{
			// Any coordinate with magnitude over 0x3FFFFFFF switches on high precision; beyond
			// 0x3FFFFFFFFFFFFFFFL the contour is rejected.
			long precision = highPrecision ? 0x3FFFFFFFFFFFFFFFL : 0x3FFFFFFF;
			if (Math.abs(vertices.get(i).getY()) > precision || Math.abs(vertices.get(i).getX()) > precision)
			{
				if (Math.abs(vertices.get(i).getY()) > 0x3FFFFFFFFFFFFFFFL || Math.abs(vertices.get(i).getX()) > 0x3FFFFFFFFFFFFFFFL)
				{
					throw new CoordinateRangeException("Coordinate exceeds range bounds");
				}

				highPrecision = true;
			}

			// top indexes the last kept point in pgn, and a point equal to it is dropped.
			if (!equalPoints(pgn.get(top), vertices.get(i))) // check for adjacent duplicates
			{
				// When the new point is collinear with the last two kept points, top does not
				// advance, so the new point is stored at the middle point's index. If it returns
				// to pgn[top-1], stepping back also removes that spike. For (0,0), (1,0), (2,0),
				// the points kept are (0,0) and (2,0).
				if ((top > 0) && isCollinear(pgn.get(top - 1), pgn.get(top), vertices.get(i), highPrecision))
				{
					if (equalPoints(pgn.get(top - 1), vertices.get(i)))
					{
						--top;
					}
				}
				else
				{
					++top;
				}

				Path2L p = pgn;
				if (top < pgn.items.size())
				{
					pgn.insert(top, vertices.get(i));
				}
				else
				{
					pgn.add(new Point2L(vertices.get(i).getY(), vertices.get(i).getX()));
				}
			}
		}

		if (top < 2)
		{
			return false;
		}

		// The loop below cleans the seam where the last point meets the first. It drops a last
		// point equal to the first and drops a collinear point on either side of pgn[0]. It moves
		// the last point to the front when pgn[0] duplicates pgn[1] or is collinear, and stops at
		// a real turn. n stays equal to top + 1.
		n = top + 1; //n may be less than input because of adjacent collapse.

		do
		{
			if (equalPoints(pgn.get(top), pgn.get(0)))
			{
				--top;
			}
			else if (!equalPoints(pgn.get(0), pgn.get(1)) &&
				!isCollinear(pgn.get(top), pgn.get(0), pgn.get(1), highPrecision))
			{
				if (isCollinear(pgn.get(top - 1), pgn.get(top), pgn.get(0), highPrecision))
				{
					--top;
				}
				else if (isCollinear(pgn.get(0), pgn.get(1), pgn.get(2), highPrecision))
				{
					// Copies each point to the index before it, removing pgn[1], which lies on the
					// line from pgn[0] to pgn[2].
					for (i = 2; i <= top; ++i)
					{
						pgn.insert(i - 1, pgn.get(i));
					}

					--top;
				}
				else
				{
					break;
				}
			}
			else // Duplicate or collinear
			{
				pgn.insert(0, pgn.get(top--)); //Redundant Vert
			}
		} while (--n > 2);

		if (n < 3)
		{
			return false;
		}

		// allocate and initialize list of Vertices in polygon
		ElementAttributes v2 = new ElementAttributes(n);
		for (i = 0; i < n; i++)
		{
			IndexBody b = new IndexBody();
			CmapUtils.addItem(v2.items, b);
		}

		ElementAttributes vertexList = v2;
		ComplexPolygon polygon = resultPolygon;
		CmapUtils.addItem(polygon.items, vertexList);

		// copy v array into the v2 array
		v2.get(0).y = pgn.get(0).getY();
		v2.get(0).x = pgn.get(0).getX();
		// initEdge reads the next vertex's x and y, so v2[0]'s coordinates are set first. The ring
		// is then filled backwards from n-1, each vertex after its successor, and v2[0] is
		// completed last, once v2[1] is ready.
		initEdge(v2.get(n - 1), v2.get(0), v2.get(n - 2), pgn.get(n - 1), contour);

		for (i = n - 2; i > 0; --i)
		{
			initEdge(v2.get(i), v2.get(i + 1), v2.get(i - 1), pgn.get(i), contour);
		}

		initEdge(v2.get(0), v2.get(1), v2.get(n - 1), pgn.get(0), contour);

		IndexBody v0, v1;
		v1 = v0 = v2.get(0);

		// Resets each vertex's current position to its high end while finding the vertex whose
		// edge has the smallest low x.
		do
		{
			v1.y = v1.hiY;
			v1.x = v1.hiX;     // reset the current position to the high end
			if (v1.loX < v0.loX)         // find leftmost vertex of polygon
			{
				v0 = v1;
			}
		} while ((v1 = v1.next) != v2.get(0));

		if (v0.winding > 0)
		{
			v0 = v0.next;
		}

		if (v0.slope == NO_EDGE)      // if leftmost vertex in a horizontal line
		{
			v0 = v0.next;          // go to the next vertex
		}

		v1 = v0;
		IndexBody vNext;
		// Each pass chains edges to their predecessor from v1 up to a turning point. A turning
		// point is either an equal-x edge whose next edge goes to lower x and sits higher in y
		// than its predecessor, or an edge whose current x equals the previous edge's.
		do
		{
			v1.chain = null;

			vNext = v1.next;

			while (true)
			{
				if (vNext.slope == NO_EDGE)
				{
					if (vNext.next.loX < vNext.loX &&   // continue UNTIL non-horizontal
						vNext.next.hiY > vNext.prev.hiY)    // edge encountered
					{
						break;
					}

					if (vNext.loY != vNext.prev.hiY)
					{
						swapEdgeCoords(vNext);
					}

					vNext.chain = vNext.prev;
				}
				else
				{
					if (vNext.x == vNext.prev.x)  // continue UNTIL non-vertical
					{
						break;
					}

					vNext.chain = vNext.prev;    // edge encountered
				}

				vNext = vNext.next;
			}

			// Each chain gets one EdgeChain keyed by the high x of the edge before the turning
			// point. vNext goes left when its slope is smaller; because NO_EDGE is the most
			// negative double, an equal-x edge always ends up on the left, matching the slope
			// test.
			EdgeChain edge = new EdgeChain();
			edge.next = null;
			edge.x = vNext.prev.hiX;

			if (vNext.slope == NO_EDGE)        // if side is horizontal, must be a right side
			{
				if (vNext.hiY != vNext.prev.hiY)
				{
					swapEdgeCoords(vNext);

				}

				edge.right = vNext.prev;
				edge.left = vNext;
			}
			else if (vNext.slope < vNext.prev.slope) // find which side is left and which is right
			{
				edge.right = vNext.prev;
				edge.left = vNext;
			}
			else
			{
				edge.right = vNext;
				edge.left = vNext.prev;
			}

			// Side 1 marks the right head and 2 the left head; reset applies the same values along
			// the whole chains.
			edge.right.side = 1;
			edge.left.side = 2;

			// add the initialized edge(s) (EdgeChain) into an ordered list (edgelist).
			// Largest <x> value first.
			if (edgeList == null)                //If empty list
			{
				edgeList = edge;                      // Assign begin pointer
			}
			else if (edge.x >= edgeList.x)   // Else if begin key >= than first key
			{
				edge.next = edgeList;              // Assign as new beginning
				edgeList = edge;                    // Assign Begin pointer to new first.
			}
			else                                // otherwise (belongs in list)
			{
				EdgeChain n1;
				for (n1 = edgeList; n1.next != null; n1 = n1.next)
				{
					if (edge.x >= n1.next.x)
					{
						break;
					}
				}

				edge.next = n1.next;            // Assign next
				n1.next = edge;                  // Assign next to head next
			}

			// link the following edges into the chain
			while (vNext.next.loX != vNext.loX || vNext.next.slope == NO_EDGE)
			{
				vNext.chain = vNext.next;
				vNext = vNext.next;

				if (vNext.slope == NO_EDGE)     // check for last edge in a horizontal line
				{
					if (vNext.hiY != vNext.prev.loY)
					{
						swapEdgeCoords(vNext);
					}
				}
			}
		} while ((v1 = vNext.next) != v0);

		return true;
	}

	/**
	 * Orders k's edge to next so that hiX >= loX; winding is 1 when k is the high end and -1
	 * otherwise. For k at x 5 and next at x 2, hi comes from k and lo from next, with winding 1
	 * and slope (loY - hiY) / (2 - 5). Equal x gets NO_EDGE instead of a division by zero.
	 */
	private static void initEdge(IndexBody k, IndexBody next, IndexBody prev, Point2L kloc, int contour)
	{
		k.next = next;
		k.prev = prev;
		k.y = kloc.getY();
		k.x = kloc.getX();

		if (k.x >= k.next.x)
		{
			k.hiY = k.y;   // k is high point for this edge
			k.hiX = k.x;
			k.loY = k.next.y;
			k.loX = k.next.x;
			k.winding = 1;
		}
		else
		{
			k.loY = k.y;   // k is low point for this edge
			k.loX = k.x;
			k.hiY = k.next.y;
			k.hiX = k.next.x;
			k.winding = -1;
		}

		if (k.hiX == k.loX)
		{
			k.slope = NO_EDGE;
		}
		else
		{
			k.slope = (double) (k.loY - k.hiY) / (k.loX - k.hiX);
		}

		k.index = contour;
		k.state = -1;
	}

	/**
	 * Swaps loY and hiY, using y as the temporary, so y ends up holding the old loY while x is
	 * unchanged.
	 */
	private static void swapEdgeCoords(IndexBody v)
	{
		v.y = v.loY;
		v.loY = v.hiY;
		v.hiY = v.y;
	}

	/**
	 * Saves the current head in savedEdgeList. Every vertex on each right and left chain goes back
	 * to its high end, with side 1 or 2 and state -1, the values triangulate and initEdge give
	 * them, so the list can be walked again.
	 */
	protected void reset()
	{
		EdgeChain ec;

		//Set the initial conditions
		savedEdgeList = edgeList;

		for (ec = edgeList; ec != null; ec = ec.next)
		{
			for (IndexBody ibRight = ec.right; ibRight != null; ibRight = ibRight.chain)
			{
				ibRight.y = ibRight.hiY;
				ibRight.x = ibRight.hiX;
				ibRight.side = 1;
				ibRight.state = -1;
			}

			for (IndexBody ibLeft = ec.left; ibLeft != null; ibLeft = ibLeft.chain)
			{
				ibLeft.y = ibLeft.hiY;
				ibLeft.x = ibLeft.hiX;
				ibLeft.side = 2;
				ibLeft.state = -1;
			}
		}
	}
}
