package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the reasons worth telling: those that are not valid.
 */
public class AdESDescriptionListFactory {

    private final List<Description> descriptions = new ArrayList<>();

    /**
     * Adds the reason unless it is null or green.
     */
    public void addIfNotValid(SignalReason reason) {
        if (reason != null && reason.getSignal() != Signal.GREEN) {
            descriptions.add(reason);
        }
    }

    public List<Description> getDescriptionList() {
        return descriptions;
    }
}
