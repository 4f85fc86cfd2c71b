package de.dalrefen.ecardmodel.model;

/** How a signature stands to its document. */
public enum SignatureType {
  Detached, Enveloping, Enveloped
}
