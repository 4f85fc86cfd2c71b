/*
 * A shape node that holds child NodeCopier shapes in insertion order, together with properties and
 * a depth value. addChild points the child at this group and flags it as a child. getTotalSize
 * adds up sizes recursively through nested groups.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.collections.ListHelper;

public class GroupShape extends NodeCopier
{
	private ShapeProps props;
	private ArrayList children;

	private int depth;
	GroupShape(GroupReference parent)
	{
		super(parent, 0, parent);
		children = new ArrayList();
		getShapeInfo().getFlags().setValue(513);
		this.props = new ShapeProps();
	}

	ShapeProps getProps()
	{
		return props;
	}

	void setProps(ShapeProps value)
	{
		props = value;
	}

	int getDepth()
	{
		return depth;
	}

	void setDepth(int value)
	{
		depth = value;
	}

	// own size less 8; nested groups are counted with those 8 added back
	int getTotalSize()
	{
		int result = getSize() - 8;
		if (!isGroup())
		{
			return result;
		}
		if (children == null || children.size() == 0)
		{
			return result;
		}
		for (NodeCopier element : (ArrayList<NodeCopier>)children)
		{
			if (element.isGroup())
			{
				result += ((GroupShape)element).getTotalSize() + 8;
			}
			else
			{
				result += element.getSize();
			}
		}
		return result;
	}

	ArrayList getChildren()
	{
		return children;
	}

	public NodeCopier[] getChildArray()
	{
		if (children == null)
		{
			return null;
		}

		NodeCopier[] result = new NodeCopier[children.size()];
		for (int i = 0; i < children.size(); i++)
		{
			result[i] = (NodeCopier)children.get(i);
		}
		return result;
	}

	void addChild(NodeCopier shape)
	{
		shape.setParent(this);
		shape.getShapeInfo().getFlags().setChild(true);
		ListHelper.add(children, shape);
	}

}
