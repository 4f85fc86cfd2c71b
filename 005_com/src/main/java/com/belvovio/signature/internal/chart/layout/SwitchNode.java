/*
 * Models a choose/when/else layout node. The constructor turns each when element into a
 * ConditionalRule paired with a list of child layout nodes, and turns the else element's children
 * into a default list. At layout time, getChildrenFor tests the rules in document order against
 * the axis and data node. layout then passes the same node and axis to each child of the chosen
 * branch.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.smartart.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.ChooseElement;
import com.belvovio.signature.internal.odf.text.DiagramWhenElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.chart.layout.smartart.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.smartart.ms.System.Disposable;

import java.util.Iterator;

class SwitchNode extends LayoutNode
{
	/**
	 * Kept index-aligned with childGroups: rule i guards group i, so the constructor appends to
	 * both lists in the same loop pass.
	 */
	private GenericList<ConditionalRule> conditions = new GenericList<ConditionalRule>();
	private GenericList<LayoutNodeList> childGroups = new GenericList<LayoutNodeList>();
	/**
	 * Holds the else element's children, used when no rule holds; it may be empty but is set in
	 * the constructor.
	 */
	private LayoutNodeList defaultGroup;

	public SwitchNode( SmartArtLayout layout, ChooseElement chooseElement )
	{
		for( DiagramWhenElement u : chooseElement.getIfElements() )
		{
			this.conditions.addItem( new ConditionalRule( u, this ) );
			LayoutNodeList group = new LayoutNodeList();
			for( NamedChoice element : u.getChildArray() )
			{
				// createNode may return null for elements that yield no layout node; those
				// elements are skipped rather than added to the group.
				LayoutNode layoutNodeNew = createNode( layout, element.asElement(), this );
				if( layoutNodeNew != null )
				{
					group.add( layoutNodeNew );
				}
			}
			this.childGroups.addItem( group );
		}
		defaultGroup = new LayoutNodeList();
		for( NamedChoice element : chooseElement.getElseElement().getChildElements() )
		{
			LayoutNode layoutNodeNew = createNode( layout, element.asElement(), this );
			if( layoutNodeNew != null )
			{
				defaultGroup.add( layoutNodeNew );
			}
		}
	}

	@Override
	public String getTypeName()
	{
		// The name comes from the choose element this node was built from.
		return ((ChooseElement) this.getSource()).getName();
	}

	@Override
	protected boolean shouldSearchChildren()
	{
		return true;
	}

	@Override
	public void layout( DataNode node, AxisNode axis )
	{
		LayoutNodeList childNodes = this.getChildrenFor( axis, node );
		if( childNodes != null )
		{
			Iterator iterator = childNodes.getIterator();
			try
			{
				while( iterator.hasNext() )
				{
					((LayoutNode) iterator.next()).layout( node, axis );
				}
			}
			finally
			{
				// Runs on every exit, including when a child's layout throws, and disposes the
				// iterator only if it implements Disposable.
				if( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
				{
					((Disposable) iterator).dispose();
				}
			}
		}
	}

	/**
	   Returns the children of the first branch whose condition holds, otherwise the default branch.
	 */
	@Override
	public LayoutNodeList getChildrenFor( AxisNode axis, DataNode node )
	{
		// With two rules where only the second holds, i=0 fails and i=1 returns the second group;
		// if neither holds, the loop ends and the default group is returned.
		for( int i = 0; i < this.childGroups.size(); i++ )
		{
			if( this.conditions.get_Item( i ).evaluateCondition( axis, node ) )
			{
				return this.childGroups.get_Item( i );
			}
		}
		return defaultGroup;
	}
}
