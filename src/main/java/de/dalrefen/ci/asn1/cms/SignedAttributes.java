package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;

/**
 * The attributes of a signer, by type.
 */
public class SignedAttributes {

    private final Map<OBJECTIDENTIFIER, List<SignedAttribute>> attributes = new LinkedHashMap<>();

    public SignedAttributes(AttributeTable table) throws ParseException {
        for (Attribute a : table.toASN1Structure().getAttributes()) {
            SignedAttribute sa = new SignedAttribute(a);
            attributes.computeIfAbsent(sa.getType(), k -> new ArrayList<>()).add(sa);
        }
    }

    /**
     * @return each type with its attributes, in the order they were found
     */
    public Map<OBJECTIDENTIFIER, List<SignedAttribute>> getAttributes() {
        return attributes;
    }

    /**
     * @return the first value of the type, or null
     */
    public ANY getValue(OBJECTIDENTIFIER type) {
        List<ANY> values = getValues(type);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * @return every value of every attribute of the type; empty if there is none
     */
    public List<ANY> getValues(OBJECTIDENTIFIER type) {
        List<ANY> values = new ArrayList<>();
        for (SignedAttribute a : attributes.getOrDefault(type, List.of())) {
            values.addAll(a.getValues());
        }
        return values;
    }
}
