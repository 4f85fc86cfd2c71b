/*
 * KeyObjectHolder subtype that pairs a hash algorithm and a DisplaySignMethod with a list of
 * message strings.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

public class DisplayMessage extends KeyObjectHolder {

    private Algorithm hashAlgorithm;

    private DisplaySignMethod displaySignMethod;

    /**
     * Starts as an empty ArrayList, so getMessages() returns non-null until setMessages(null) is
     * called.
     */
    private List<String> messages = new ArrayList<>();

    public Algorithm getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(Algorithm hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    /**
     * Returns the live list, so calling add() on the result changes this object.
     */
    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public DisplaySignMethod getDisplaySignMethod() {
        return displaySignMethod;
    }

    public void setDisplaySignMethod(DisplaySignMethod displaySignMethod) {
        this.displaySignMethod = displaySignMethod;
    }

}
