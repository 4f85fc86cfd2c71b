package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Holds a prefix and URI, plus three part slots that OpcPackage3.classifyPart fills with one
 * embedded object's meta, styles and content parts.
 */
class XmlNamespaceEntry {

  private String prefix;
  private String namespaceUri;


  PackagePart2 firstPart;
  PackagePart2 secondPart;
  PackagePart2 thirdPart;

  XmlNamespaceEntry() { }

  XmlNamespaceEntry(String prefix, String namespaceUri) {
    this.prefix = prefix;
    this.namespaceUri = namespaceUri;
  }

  final String getPrefix() {
    return this.prefix;
  }

}
