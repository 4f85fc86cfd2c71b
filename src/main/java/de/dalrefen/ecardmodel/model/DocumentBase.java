package de.dalrefen.ecardmodel.model;

/** A document of a request: a file or an inline XML document. */
public interface DocumentBase {
}
