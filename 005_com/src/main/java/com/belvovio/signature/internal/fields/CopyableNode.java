/*
 * Attribute collection whose createEmpty yields a new, empty CopyableNode instance.
 */
package com.belvovio.signature.internal.fields;

public class CopyableNode extends AttributeCollection
{
  CopyableNode()
  {
  }

    @Override
    final AttributeCollection createEmpty() {
		return new CopyableNode();
	}
}
