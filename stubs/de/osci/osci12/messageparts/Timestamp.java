/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

/**
 * A time of a process card: plain ISO 8601 text, or a Base64 time-stamp token of the named
 * algorithm.
 */
public class Timestamp {

    private final String algorithm;
    private final String timeStamp;

    public Timestamp(String algorithm, String timeStamp) {
        this.algorithm = algorithm;
        this.timeStamp = timeStamp;
    }

    /**
     * @return the algorithm of a cryptographic time-stamp, or null for a plain one
     */
    public String getAlgorithm() {
        return algorithm;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
