/*
 * Shared string keys and schema settings for the OSCI document entries. The DOCTYPE_ names are
 * caption keys resolved against RESOURCE_BUNDLE_BASENAME; most other strings are attribute keys
 * for put and get on entries.
 */
package de.dalrefen.vii.doctype.osci;

import bos.vr.profile.v1_3.osci.ObjectFactory;

/**
 * Interface fields are implicitly public static final, and OSCIDocumentEntry implements this
 * interface, so its subclasses use the names unqualified.
 */
interface OSCIConstants {

  String DOCTYPE_ATT = "de.dalrefen.vii.doctype.OSCIAttachmentEntry";

  String DOCTYPE_ATTS = "de.dalrefen.vii.doctype.OSCIAttachmentEntrys";

  String DOCTYPE_COCO = "de.dalrefen.vii.doctype.OSCIContentContainerEntry";

  String DOCTYPE_DATA = "de.dalrefen.vii.doctype.OSCIDataEntry";

  String DOCTYPE_ENDA = "de.dalrefen.vii.doctype.OSCIEncryptedDataEntry";

  String DOCTYPE_MSG = "de.dalrefen.vii.doctype.OSCIMessageEntry";

  /**
   * MIME_TYPE through OSCI_SUBJECT name per-entry attributes.
   */
  String MIME_TYPE = "de.dalrefen.vii.doctype.osci.mimeType";

  String LENGTH = "de.dalrefen.vii.doctype.osci.length";

  String MIME_HEADER = "de.dalrefen.vii.doctype.osci.mimeHeaders";

  String CIPHERED_FOR = "de.dalrefen.vii.doctype.osci.cipheredFor";

  String TYPE = "de.dalrefen.vii.doctype.osci.type";

  String MESSAGE_ID = "de.dalrefen.vii.doctype.osci.messageID";

  String ORIGINATOR = "de.dalrefen.vii.doctype.osci.originator";

  String ORIGINATOR_TRANSPORT_SIGNATURE = "de.dalrefen.vii.doctype.osci.originatorTransportSignature";

  String ADDRESSEE = "de.dalrefen.vii.doctype.osci.addressee";

  String OTHER_AUTHOR = "de.dalrefen.vii.doctype.osci.otherAuthor";

  String RECEPTION_ON_OSCI_MANAGER = "de.dalrefen.vii.doctype.osci.entranceOnOSCIManager";

  String MESSAGE_TYPE = "de.dalrefen.vii.doctype.osci.messageType";

  String OSCI_SUBJECT = "de.dalrefen.vii.doctype.osci.subject";

  /**
   * Both integrity keys are only used by the deprecated accessors of OSCIContentContainerEntry.
   */
  String COCO_INTEGRITY = "de.dalrefen.vii.doctype.osci.cocoIntegrity";

  String COCO_INTEGRITY_CHECK =
      "de.dalrefen.vii.doctype.osci.cocoIntegrityCheck";

  String RESOURCE_BUNDLE_BASENAME = "de.dalrefen.vii.doctype.osci.osci_messages";

  /**
   * Derived from the package of the generated ObjectFactory, so it follows that class if it moves.
   */
  String OSCI_CONTEXT_PATH = ObjectFactory.class.getPackage().getName();

  String OSCI_SCHEMA_PATH = "bos-vr-profile-osci-v1.3.xsd";

  String OSCI_DOUBLE_REFERENCE_IDS = "de.dalrefen.vii.doctype.osci.doubleRefIds";

  String OSCI_ERROR_CODE = "de.dalrefen.vii.doctype.osci.errorcode";

  /**
   * One factory instance created when the interface initializes and shared by every user.
   */
  ObjectFactory OSCI_FACTORY = new ObjectFactory();

}
