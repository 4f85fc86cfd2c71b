/*
 * Collection whose constructor builds a PathNode from the tag name "variationStyleSchemeLst" and
 * the given parent, with a back-reference to this list.
 */
package com.belvovio.signature.internal.visio.model;

class VariationStyleSchemeList extends ObjectCollection{
  private PathNode schemeList;
  VariationStyleSchemeList(PathNode parent){
    schemeList = new StyleSchemeHolder(this, parent);
  }
  String tagName(){
    return "variationStyleSchemeLst";
  }

  class StyleSchemeHolder extends PathNode{
    private VariationStyleSchemeList owner;
    StyleSchemeHolder(VariationStyleSchemeList owner, PathNode parent){
      // owner.tagName() runs before the owner's schemeList field is assigned.
      super(owner.tagName(),parent);
      this.owner = owner;
    }
  }

}
