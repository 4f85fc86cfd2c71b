/*
 * Collection type that stores one PathNode passed to its package-private constructor.
 */
package com.belvovio.signature.internal.visio.model;

public class ClrSchemeHolder extends ObjectCollection
  {
    private PathNode schemeList;
    ClrSchemeHolder(PathNode schemeList){
      this.schemeList = schemeList;
    }
  }
