package de.dalrefen.vii.common;

/**
 * A document entry that names the one reason for its cumulated signal.
 */
public interface CumulatableDocumentEntry {

    SignalReason getCumulatedReason();
}
