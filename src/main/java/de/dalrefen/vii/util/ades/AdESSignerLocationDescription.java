package de.dalrefen.vii.util.ades;

import de.dalrefen.ci.asn1.cms.SignerLocation;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;

import java.util.ArrayList;
import java.util.List;

/**
 * Names where the signer says the signature was made.
 */
public class AdESSignerLocationDescription extends DescriptionLocalizableCaption {

    public AdESSignerLocationDescription(SignerLocation location) {
        this(join(location));
    }

    /**
     * @param location the place as text, such as "Berlin, DE"
     */
    public AdESSignerLocationDescription(String location) {
        super("de.dalrefen.vii.util.ades.signerLocation", location, AdESSignalReasons.BUNDLE);
    }

    private static String join(SignerLocation location) {
        List<String> parts = new ArrayList<>(location.getPostalAddress());
        if (location.getLocalityName() != null) {
            parts.add(location.getLocalityName());
        }
        if (location.getCountryName() != null) {
            parts.add(location.getCountryName());
        }
        return String.join(", ", parts);
    }
}
