/*
 * Named node in a tree whose path is built by walking up through the parents. A root yields a
 * backslash plus its name, and each child appends a backslash and its own name, so root "a" with
 * child "b" gives \a\b.
 */
package com.belvovio.signature.internal.visio.model;

class PathNode 
{
	private PathNode parent;
	private String name = "";

	public PathNode(String name, PathNode parent)
  {
    this.parent = parent;
    this.name = name;
  }

	public PathNode(String name)
  {
    this.name = name;
  }

	String getPath()
  {
    return buildPath();
  }

	PathNode getParent()
  {
    return this.parent;
  }

	void setParent(PathNode value)
  {
    this.parent = value;
  }

	String getName()
  {
    return this.name;
  }

	protected String buildPath()
  {
    if (this.parent == null) 
    	return "\\" + getName();
    
    // The path goes through the parent's getPath, so a subclass that overrides buildPath also
    // changes the paths of all its descendants.
    return this.parent.getPath() + "\\" + getName();
  }
}
