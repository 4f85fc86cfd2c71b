/*
 * Places up to three children of a layout node relative to one another, as the node's
 * ConnectorFormat directs, then shifts them so the smallest coordinates become zero.
 * layoutChildren puts the first child at the origin. It asks computeEndpoints for the second
 * child's offset, chosen by the format's position, and for the third child's offset, centred on
 * the cross axis. When the third child has content, the second is pushed further along the type's
 * axis to make room for it. Children after the third are never moved, and the node's metrics are
 * finished in every case.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

class ConnectorLayoutHandler extends LayoutAlgorithm
{
	@Override
	public boolean isIgnorable(int index)
	{
		// Returns true for exactly the two constraint indices that layoutChildren reads for
		// itself.
		return index == 30 || index == 0;
	}

	@Override
	public boolean layoutChildren(LayoutNode2 node)
	{
		// Constraint 30 is the gap between children, and it is reused for the push of the second
		// child. Constraint 0 goes to computeEndpoints as alignRatio, a fraction of the first
		// child's size.
		double horizontalSpacing = node.getConstraintValue(30);
		double verticalSpacing = node.getConstraintValue(0);

		LayoutNode2 firstText = node.getChildren().size() > 0 ? (LayoutNode2) node.getChildren().get_Item(0) : null;
		if (firstText != null)
		{
			LayoutNode2 secondText = node.getChildren().size() > 1 ? (LayoutNode2) node.getChildren().get_Item(1) : null;
			LayoutNode2 thirdText = node.getChildren().size() > 2 ? (LayoutNode2) node.getChildren().get_Item(2) : null;

			Vector2D firstTextPosition = new Vector2D();
			// The second child's offset follows the format's position, while the third child's
			// offset is centred.
			Vector2D secondTextPosition = computeEndpoints(firstText, secondText, horizontalSpacing, verticalSpacing, false).copy();
			Vector2D thirdTextPosition = computeEndpoints(firstText, thirdText, horizontalSpacing, verticalSpacing, true).copy();

			// Compute absolute minima
			double minX = Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;

			// A child without content is left out of the minima, but it is still shifted by the
			// same amount at the end.
			if (secondText != null && hasContent(secondText))
			{
				if (minX > secondTextPosition.getX())
				{
					minX = secondTextPosition.getX();
				}
				if (minY > secondTextPosition.getY())
				{
					minY = secondTextPosition.getY();
				}
			}
			if (thirdText != null && hasContent(thirdText))
			{
				// The second child moves past the third along the type's axis. Example: type 1,
				// second at (0, 50), third height 20, gap 10 gives a new second position of (0,
				// 80). The minima are then checked again with this new position.
				if (secondText != null)
				{
					switch (getConnectorFormat().getType())
					{
						case 1:
							secondTextPosition = new Vector2D(secondTextPosition.getX(), secondTextPosition.getY() + thirdText.getMetrics().getHeight() + horizontalSpacing);
							break;
						case 2:
							secondTextPosition = new Vector2D(secondTextPosition.getX(), secondTextPosition.getY() - thirdText.getMetrics().getHeight() - horizontalSpacing);
							break;
						case 3:
							secondTextPosition = new Vector2D(secondTextPosition.getX() + horizontalSpacing + thirdText.getMetrics().getWidth(), secondTextPosition.getY());
							break;
						case 4:
							secondTextPosition = new Vector2D(secondTextPosition.getX() - horizontalSpacing - thirdText.getMetrics().getWidth(), secondTextPosition.getY());
							break;
						default:
							break;
					}

					if (minX > secondTextPosition.getX())
					{
						minX = secondTextPosition.getX();
					}
					if (minY > secondTextPosition.getY())
					{
						minY = secondTextPosition.getY();
					}
				}

				if (minX > thirdTextPosition.getX())
				{
					minX = thirdTextPosition.getX();
				}
				if (minY > thirdTextPosition.getY())
				{
					minY = thirdTextPosition.getY();
				}
			}

			// The first child sits at the origin, so both minima end at 0 or below. Example: a
			// second child at (-40, 0) gives minX -40, which puts the first child at x 40 and the
			// second at 0.
			if (minX > firstTextPosition.getX())
			{
				minX = firstTextPosition.getX();
			}
			if (minY > firstTextPosition.getY())
			{
				minY = firstTextPosition.getY();
			}

			// Fix displacement and move objects to the origin of coordinate system. 
			firstText.getMetrics().setPosition(firstTextPosition.getX() - minX, firstTextPosition.getY() - minY);
			if (secondText != null)
			{
				secondText.getMetrics().setPosition(secondTextPosition.getX() - minX, secondTextPosition.getY() - minY);
			}
			if (thirdText != null)
			{
				thirdText.getMetrics().setPosition(thirdTextPosition.getX() - minX, thirdTextPosition.getY() - minY);
			}
		}

		// Runs even when the node has no children, so the node's metrics are finished in every
		// case.
		node.getMetrics().finish();
		return true;
	}

	/**
	 * Returns the anchor's offset from the node, which sits at the origin, or (0, 0) if either one
	 * is null or has no content. The type sets the main axis: 3 gives +X by node width plus space,
	 * 1 gives +Y by node height plus space, 2 gives -Y by anchor height plus space, and 4 gives -X
	 * by anchor width plus space. The cross axis then comes either from the centre offset or from
	 * the format's position.
	 */
	private Vector2D computeEndpoints(LayoutNode2 node, LayoutNode2 anchor, double spaceSize, double alignRatio, boolean centralized)
	{
		double endpointX = 0D;
		double endpointY = 0D;

		if (node != null && anchor != null && hasContent(node) && hasContent(anchor))
		{
			// Types 1 and 2 offset along Y, so centring writes X for them and writes Y for every
			// other type.
			boolean alignX = (getConnectorFormat().getType() == 1 || getConnectorFormat().getType() == 2);

			switch (getConnectorFormat().getType())
			{
				case 3:
					endpointX = node.getMetrics().getWidth() + spaceSize;
					break;
				case 1:
					endpointY = node.getMetrics().getHeight() + spaceSize;
					break;
				case 2:
					endpointY = -anchor.getMetrics().getHeight() - spaceSize;
					break;
				case 4:
					endpointX = -anchor.getMetrics().getWidth() - spaceSize;
					break;
				default:
					break;
			}

			// computeCenterOffset returns (0, 0) unless its offsets apply, so the anchor then
			// lines up with the node's edge on the cross axis.
			if (centralized)
			{
				Vector2D centralOffset = computeCenterOffset(node, anchor).copy();
				if (alignX)
				{
					endpointX = centralOffset.getX();
				}
				else
				{
					endpointY = centralOffset.getY();
				}
			}
			else
			{
				switch (getConnectorFormat().getPosition())
				{
					case 0:
						// Example: node height 100 and alignRatio 0.1 give an endpointY of 10.
						endpointY = node.getMetrics().getHeight() * alignRatio;
						break;
					case 1:
						// Example: node height 100, anchor height 30 and ratio 0.1 give 100 - (30
						// + 10) = 60, so the anchor's bottom sits 10 above the node's bottom.
						endpointY = node.getMetrics().getHeight() - (anchor.getMetrics().getHeight() + node.getMetrics().getHeight() * alignRatio);
						break;
					case 2:
						endpointX = node.getMetrics().getWidth() * alignRatio;
						break;
					case 3:
						// Example: node width 100, anchor width 30 and ratio 0.1 give -(30 - 100)
						// - 10 = 60, the mirror of the bottom case on X.
						endpointX = -(anchor.getMetrics().getWidth() - node.getMetrics().getWidth()) - (node.getMetrics().getWidth() * alignRatio);
						break;
					case 4:
						{
							Vector2D centralOffset = computeCenterOffset(node, anchor).copy();
							// A zero-length centre offset means no usable offset, so the code
							// falls back to centring on the anchor's bounds.
							if (centralOffset.length() > 0)
							{
								if (alignX)
								{
									endpointX = centralOffset.getX();
								}
								else
								{
									endpointY = centralOffset.getY();
								}
							}
							else
							{
								RectangleD secondBounds = new RectangleD(SystemArray.asGenericList(anchor.getMetrics().getBounds()));
								if (alignX)
								{
									// Centres the bounds box on the node and corrects for the gap
									// between the anchor's X and the box's X. Example: node width
									// 100, box width 40, equal X values give 30.
									endpointX = anchor.getMetrics().getX() - secondBounds.getX() + (node.getMetrics().getWidth() - secondBounds.getWidth()) / 2;
								}
								else
								{
									endpointY = anchor.getMetrics().getY() - secondBounds.getY() + (node.getMetrics().getHeight() - secondBounds.getHeight()) / 2;
								}
							}
						}

						break;
					case 5:
						{
							Vector2D centralOffset = computeCenterOffset(node, anchor).copy();
							if (centralOffset.length() > 0)
							{
								if (alignX)
								{
									endpointX = centralOffset.getX();
								}
								else
								{
									endpointY = centralOffset.getY();
								}
							}
							else
							{
								if (alignX)
								{
									// Example: node width 100 and anchor width 40 give 30, which
									// centres the anchor on the node.
									endpointX = (node.getMetrics().getWidth() - anchor.getMetrics().getWidth()) / 2;
								}
								else
								{
									endpointY = (node.getMetrics().getHeight() - anchor.getMetrics().getHeight()) / 2;
								}
							}
						}

						break;
					default:
						break;
				}
			}
		}

		return new Vector2D(endpointX, endpointY);
	}

	/**
	 * Only when the anchor's behavior is a LayoutStrategy and its offset 4 or 5 is nonzero does
	 * this return half the node's size minus those offsets; otherwise it returns a zero vector.
	 * Example: a 100 by 60 node with offsets 20 and 10 gives (30, 20).
	 */
	private static Vector2D computeCenterOffset(LayoutNode2 node, LayoutNode2 anchor)
	{
		LayoutStrategy relStrategy = TypeHelper.tryCast(anchor.getBehavior(), LayoutStrategy.class);

		double offsetX = anchor.getMetrics().getOffset(4);
		double offsetY = anchor.getMetrics().getOffset(5);
		if (relStrategy != null && (offsetX != 0 || offsetY != 0))
		{
			return new Vector2D((node.getMetrics().getWidth() / 2 - offsetX), (node.getMetrics().getHeight() / 2 - offsetY));
		}

		return new Vector2D();
	}

	protected static boolean hasContent(LayoutNode2 node)
	{
		// A constrained node counts as having content even when it has no children.
		if (node.isConstrained())
		{
			return true;
		}

		return node.getChildren().size() > 0;
	}

	private ConnectorFormat getConnectorFormat()
	{
		// The cast throws ClassCastException unless the layout definition is a ConnectorFormat.
		return (ConnectorFormat)getLayoutDefinition();
	}
}
