/*
 * TextOperand attached to a style sheet node, tagged minorFont.
 */
package com.belvovio.signature.internal.visio.model;

class MinorFont extends TextOperand 
{
	MinorFont(PathNode styleSheet)
  {
		super(styleSheet);
  }

  @Override
  String getTagName() {
    return "minorFont";
  }
}
