package de.dalrefen.ecardmodel.model;

/** The options of a PDF signature. */
public interface PDFOptions {
}
