/*
 * Holds the DisplaySignMethod values a key supports in a mutable list that starts empty;
 * getDisplaySignMethods() returns that live list.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

public class KeyCapabilities {

    private List<DisplaySignMethod> displaySignMethods = new ArrayList<>();

    public List<DisplaySignMethod> getDisplaySignMethods() {
        return displaySignMethods;
    }

    public void setDisplaySignMethods(List<DisplaySignMethod> displaySignMethods) {
        this.displaySignMethods = displaySignMethods;
    }
}
