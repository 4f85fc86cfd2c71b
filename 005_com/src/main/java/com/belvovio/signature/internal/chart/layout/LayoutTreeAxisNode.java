/*
 * Lays out a subtree once for every axis node picked by its range spec, or hands the work to a
 * copy of another named node when its ForEach data carries a ref. The clone is made on the first
 * layout call and reused on later calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ForEach;
import com.belvovio.signature.internal.chart.smartart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.StringUtils;
import java.util.Iterator;

class LayoutTreeAxisNode extends LayoutNode
{
	private RangeSpec axis;
	public final RangeSpec getAxis()
	{
		return axis;
	}

	/**
	 * Filled lazily on the first layout call. If the lookup returns null, it stays null, so the
	 * lookup is repeated on every call.
	 */
	private LayoutTreeAxisNode referencedNode;

	public LayoutTreeAxisNode(SmartArtLayout parent, ForEach source)
	{
		axis = new RangeSpec(source);
	}

	@Override
	public void layout(LayoutNode2 parent, AxisNode axis)
	{
		if (!StringUtils.isNullOrEmpty(getNodeData().getRef()))
		{
			if (referencedNode == null)
			{
				// Searches from the root by the ref name.
				LayoutTreeAxisNode node = TypeHelper.asType(LayoutNode.findByName(getContext().getRootNode(), getNodeData().getRef()), LayoutTreeAxisNode.class);
				if (node != null)
				{
					/// Keep a copy of the referenced node created for this node.
					this.referencedNode = (LayoutTreeAxisNode) node.clone(this);
				}
			}

			if (this.referencedNode != null)
			{
				this.referencedNode.layout(parent, axis);
			}
		}
		else
		{
			/// Lay out all children for every selected axis node.
			Iterator<AxisNode> enumerator = axis.selectNodes(this.getAxis(), true).getEnumerator();
			try
			{
				while (enumerator.hasNext())
				{
					AxisNode node = enumerator.next();
					// The children are enumerated again for each axis node. For example, 3
					// selected nodes and 2 children give 6 child layout calls.
					Iterator<LayoutNode> childEnumerator = this.getChildNodes().enumerate();
					try
					{
						while (childEnumerator.hasNext())
						{
							LayoutNode childNode = childEnumerator.next();
							childNode.layout(parent, node);
						}
					}
					finally
					{
						// Only iterators that implement Disposable are disposed.
						if (TypeHelper.isType(childEnumerator, Disposable.class))
						{
							((Disposable)childEnumerator).dispose();
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isType(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}
	}

	/**
	 Gets the name of the type.

	 @return Type name.
	*/
	@Override
	public String getTypeName()
	{
		return getNodeData().getName();
	}

	/**
	 Gets the node corresponding diagram data.
	*/
	private ForEach getNodeData()
	{
		// Throws ClassCastException if the source is not a ForEach.
		return (ForEach)this.getSource();
	}
}
