package de.dalrefen.ecardmodel.model;

/** The signature properties a signer may ask for. */
public enum PropertyID {
  SigningTime, AllDataObjectsTimeStamp, SignatureTimeStamp, SignerRole
}
