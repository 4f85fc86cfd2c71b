/*
 * Holds the document being loaded, its stream buffer and a loaded flag.
 */
package com.belvovio.signature.internal.visio.model;

class LoaderContext{
  VisioDocument document;
  StreamBuffer buffer = null;
  boolean loaded = false;
  LoaderContext(VisioDocument document){
    this.document = document;
  }
}
