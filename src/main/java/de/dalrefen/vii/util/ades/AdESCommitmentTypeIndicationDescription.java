package de.dalrefen.vii.util.ades;

import de.dalrefen.vii.common.LocalizableDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Names the commitments a signer declares, by their identifiers.
 */
public class AdESCommitmentTypeIndicationDescription extends LocalizableDescription {

    private final List<String> identifiers = new ArrayList<>();

    public AdESCommitmentTypeIndicationDescription() {
        super("de.dalrefen.vii.util.ades.commitmentTypeIndication", null, AdESSignalReasons.BUNDLE);
    }

    public void addDescription(String identifier) {
        identifiers.add(identifier);
    }

    @Override
    public boolean hasDescription() {
        return true;
    }

    @Override
    public String getDescription(Locale locale) {
        return String.join(", ", identifiers);
    }
}
