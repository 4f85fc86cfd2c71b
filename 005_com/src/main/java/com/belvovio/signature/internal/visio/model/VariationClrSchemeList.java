/*
 * Collection whose constructor builds a PathNode from the tag name "variationClrSchemeLst" and the
 * given parent, with a back-reference to this list.
 */
package com.belvovio.signature.internal.visio.model;

class VariationClrSchemeList extends ObjectCollection{
  private PathNode schemeList;
  VariationClrSchemeList(PathNode parent){
    schemeList = new ClrSchemeListHolder(this, parent);
  }
  String tagName(){
    return "variationClrSchemeLst";
  }

  class ClrSchemeListHolder extends PathNode{
    private VariationClrSchemeList owner;
    ClrSchemeListHolder(VariationClrSchemeList owner, PathNode parent){
      super(owner.tagName(),parent);
      this.owner = owner;
    }
  }

}
