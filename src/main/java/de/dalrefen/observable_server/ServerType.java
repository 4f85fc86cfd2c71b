package de.dalrefen.observable_server;

/**
 * The kinds of servers the program watches.
 */
public enum ServerType {
    /**
     * An online certificate check (verification) server.
     */
    VERISERVER
}
