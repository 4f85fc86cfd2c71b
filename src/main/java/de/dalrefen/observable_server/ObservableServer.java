package de.dalrefen.observable_server;

import java.util.List;

/**
 * A server whose connection state is watched.
 */
public interface ObservableServer {

    ServerType getServerType();

    String getName();

    void setName(String name);

    boolean isOnline();

    /**
     * Sets the state and tells the listeners.
     *
     * @param cause why the server is offline, or null
     */
    void setOnline(boolean online, Throwable cause);

    void addConnectionListener(ConnectionListener listener);

    void removeConnectionListener(ConnectionListener listener);

    /**
     * Checks the connection now.
     *
     * @return whether the server answered
     */
    boolean checkNow();

    List<ServiceData> getServices();
}
