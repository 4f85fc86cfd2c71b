package de.dalrefen.ecardmodel.model;

/** The major result of an eCard call: only OK counts as success. */
public enum ResultMajor {
  OK, ERROR
}
