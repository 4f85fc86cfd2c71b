/*
 * Maps the internal part type of an entry to the schema's OSCIDocumentType.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.osci.OSCIDocumentType;

public class OSCIDocumentTypeUtil {

  public static OSCIDocumentType getFor(OSCIDocumentEntry document) {
    if (document.getType() != null) {
      switch (document.getType()) {
        case ATT:
          return OSCIDocumentType.ATTACHMENT;
        case CO:
          return OSCIDocumentType.DATA;
        case COCO:
          return OSCIDocumentType.CONTENTCONTAINER;
        case ENDA:
          return OSCIDocumentType.ENCRYPTEDDATA;
        case MESSAGE:
          return OSCIDocumentType.MESSAGE;
        default:
          break;
      }
    }
    // Reached when the type is null or not one of the five values, so every entry being mapped
    // needs a stored type.
    throw new IllegalArgumentException(
        "Message part type not determinable for " + document);
  }

}
