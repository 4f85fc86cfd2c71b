/*
 * Builds a small node tree: a ConnectorSchemeEntry named fmtConnectorScheme under the given
 * parent, with fill, line and effect scheme holders as its children. The root must exist before
 * the three holders are created, because each is built under getRoot().
 */
package com.belvovio.signature.internal.visio.model;

class ConnectorScheme 
{
  private PathNode root;
  private int index;
  private FillScheme fillScheme;
  /**
   * The line scheme is held as a FillStyleLstHolder, not a dedicated type.
   */
  private FillStyleLstHolder lineScheme;
  private EffectScheme effectScheme;

  ConnectorScheme(PathNode p_parent)
  {
    this.root = new ConnectorSchemeEntry(this, p_parent);
    this.fillScheme = new FillScheme(getRoot());
    this.lineScheme = new FillStyleLstHolder(getRoot());
    this.effectScheme = new EffectScheme(getRoot());
  }

  public int getIndex()
  {
    return this.index;
  }

  PathNode getRoot()
  {
    return this.root;
  }

  String getNodeName()
  {
    return "fmtConnectorScheme";
  }


  class ConnectorSchemeEntry extends PathNode 
  {
    private ConnectorScheme owner;
    ConnectorSchemeEntry(ConnectorScheme p_owner, PathNode p_parent)
    {
      super(p_owner.getNodeName(), p_parent);
      this.owner = p_owner;
    }

    /**
     * Appends the owner's index in brackets to the normal path, so with index 2 the path ends in
     * fmtConnectorScheme[2]. Every descendant's path includes this suffix.
     */
    @Override
    protected String buildPath()
    {
      return super.buildPath() + com.belvovio.signature.internal.visio.model.runtime.system.StringUtils.format("[{0}]", (new Object[] { Integer.valueOf(this.owner.getIndex()) }));
    }
  }
}
