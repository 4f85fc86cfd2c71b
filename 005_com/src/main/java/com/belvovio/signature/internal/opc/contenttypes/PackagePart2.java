/*
 * A package part that also carries a content type string, left null by both constructors and set
 * later during classification.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.i.zip.Entry;

public class PackagePart2 extends PartBase2 {
  
  String contentType;
  
  public PackagePart2(OpcPackage3 container, Entry entry) {
    super(container, entry);
    contentType = null;
  }
  
  public PackagePart2(OpcPackage3 container, String pathName, byte[] content) {
    super(container, pathName, content);
    contentType = null;
  }
  
}
