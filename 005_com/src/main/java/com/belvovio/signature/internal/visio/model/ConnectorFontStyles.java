/*
 * FontStylesHolder attached to the given parent node, whose only change is the label
 * connectorFontStyles.
 */
package com.belvovio.signature.internal.visio.model;

class ConnectorFontStyles extends FontStylesHolder 
{
  ConnectorFontStyles(PathNode p_parent)
  {
    super(p_parent);
  }
  
  @Override
  String getLabel()
  {
    return "connectorFontStyles";
  }
}
