/*
 * Holds one node of a parsed filter or formula expression tree. A node either groups child nodes
 * under a shared operation or, when its argument code is nonzero, tests one field with that
 * argument and up to two operand values. toString renders the whole subtree recursively by
 * appending each child, so printing the root prints every node beneath it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

import java.util.Iterator;

public class ExprNode {


	public int getField() {
		return field;
	}

	public void setField(int value) {
		field = value;
	}

	private int field;

	public int getOperation() {
		return operation;
	}

	public void setOperation(int value) {
		operation = value;
	}

	private int operation;

	public int getArgument() {
		return argument;
	}

	public void setArgument(int value) {
		argument = value;
	}

	private int argument;

	public Object[] getValues() {
		return values;
	}

	/**
	 * The array always has two slots, and getValues hands out this same array, so callers fill
	 * operands in place; either slot may stay null.
	 */
	private final Object[] values = new Object[2];

	ObjectList<ExprNode> getChildren() {
		return children;
	}

	/**
	 * The list is mutable through getChildren, which is how a parser attaches subnodes.
	 */
	private ObjectList<ExprNode> children = new ObjectList();

	@Override public String toString()
	{
		{
			TextBuilder sb = new TextBuilder();
			sb.append(ByteUtil.decode(new byte[] {}));
			if (this.getArgument() == 0)
			{
				// With argument 0 the node is a group, and the children are joined with the
				// operation's name between them.
				int count = 0;
				Iterator iterator = this.getChildren().elements();
				while (iterator.hasNext())
				{
					sb.appendObject((ExprNode) iterator.next());
					// Pre-incrementing count before comparing with size puts separators only
					// between children, so three children get two separators and none trails.
					if (++count < this.getChildren().size())
						sb.appendFormat(ByteUtil.decode(new byte[] {}), ArrayHelper.getName(ArrayHelper.class, this.getOperation()));
				}
			}
			else
			{
				// The non-null operand values are concatenated with no separator between them, and
				// a null slot is skipped.
				String argsText = StringHelper.empty;
				if (this.getValues()[0] != null)
					argsText = StringHelper.concat(argsText, this.getValues()[0].toString());
				if (this.getValues()[1] != null)
					argsText = StringHelper.concat(argsText, this.getValues()[1].toString());
				sb.appendFormat(ByteUtil.decode(new byte[] {}), ComponentEntry.getName(ComponentEntry.class, this.getField()), PointCollection.getName(PointCollection.class, this.getArgument()), argsText);
			}

			sb.append(ByteUtil.decode(new byte[] {}));
			String result = sb.toString();
			return result;
		}
	}
}
