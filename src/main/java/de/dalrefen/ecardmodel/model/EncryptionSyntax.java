package de.dalrefen.ecardmodel.model;

/** The syntax of an encrypted document. */
public enum EncryptionSyntax {
  XMLEncryption
}
