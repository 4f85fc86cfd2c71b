package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.text.TextBuilder;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.generic.ObjectList;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.collections.Dictionary2;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.lang.IntBits;

/**
 * Barcode typeMap specification.
 */
public class BarCodeTypeSet extends BarCodeTypeBase {
    /**
     * Keyed by type index, so the set holds at most one type per index and the first one added
     * wins.
     */
    private final Dictionary2<Short, BarCodeType> typeMap = new Dictionary2<Short, BarCodeType>();

    /**
     * Creates a set of barcode typeMap definitions.
     *
     * @param types One or more barcode type definitions.
     */
    public BarCodeTypeSet(BarCodeType... types) {
        // Fill Dictionary
        for (int i = 0; i < types.length; i++) {
            BarCodeType type = types[i];
            // A later type with the same index is dropped even if its name differs; a null element
            // throws NullPointerException.
            if (!typeMap.containsKey(type.getTypeIndex())) {
                typeMap.put(type.getTypeIndex(), type);
            }
        }
    }

    /**
     * Creates a set of barcode typeMap definitions.
     *
     * @param types One or more barcode type definitions.
     */
    public BarCodeTypeSet(BarCodeTypeBase... types) {
        // Nested sets are flattened first, so the map only ever holds single types.
        ObjectList<BarCodeType> barCodeList = collectTypes(types);
        for (int i = 0; i < barCodeList.size(); i++) {
            BarCodeType type = barCodeList.getAt(i);
            if (!typeMap.containsKey(type.getTypeIndex())) {
                typeMap.put(type.getTypeIndex(), type);
            }
        }
    }

    /**
     * Verifies one or more barcode types are contained in this typeMap set.
     *
     * @param types Set of barcode types to verify
     * @return true if any of the types to verify are contained in this list of supported types.
     */
    @Override
    public boolean matchesAny(BarCodeTypeBase... types) {
        // Stops at the first member that matches; an empty set matches nothing.
        for (BarCodeType code : typeMap.values()) {
            if (code.matchesAny(types)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Creates a new list of barcode typeMap instances.
     *
     * @return Collection of barcode types.
     */
    ObjectList<BarCodeType> getTypeList() {
        ObjectList<BarCodeType> typeList = new ObjectList<BarCodeType>();
        // The list follows the dictionary's key order, not the order the types were given in.
        for (short key : typeMap.keys()) {
            typeList.add(typeMap.get(key));
        }
        return typeList;
    }


    /**
     * Collects a list of distinct barcode typeMap definitions.
     *
     * @param typelist One or more types.
     * @return Set of barcode types.
     */
    private ObjectList<BarCodeType> collectTypes(BarCodeTypeBase[] typelist) {
        // Used only for its keys to drop duplicates; the stored values are placeholders.
        Dictionary2<BarCodeType, Integer> typesMap = new Dictionary2<BarCodeType, Integer>();
        for (int i = 0; i < typelist.length; i++) {
            BarCodeTypeBase typeName = typelist[i];
            // Single types equal to IGNORED_TYPE are skipped, but types taken from a nested set
            // are added without that check.
            if (IntBits.isInstance(typeName, BarCodeType.class)) {
                // Single barcode type found
                BarCodeType type = (BarCodeType) typeName;
                // Avoid duplicates
                if ((!typesMap.containsKey(type)) && !type.matchesType(BarCodeTypesDefinition.IGNORED_TYPE)) {
                    typesMap.put(type, 0);
                }
            }
            else if (IntBits.isInstance(typeName, BarCodeTypeSet.class)) {
                BarCodeTypeSet typeSet = IntBits.asType(typeName, BarCodeTypeSet.class);
                // Process barcode set
                for (short key : typeSet.typeMap.keys()) {
                    BarCodeType type = typeSet.typeMap.get(key);
                    if (!typesMap.containsKey(type)) {
                        typesMap.put(type, 0);
                    }
                }
            }
        }
        // Create integrated map
        return new ObjectList<BarCodeType>(SystemArray.asList(typesMap.keys().toArray(new BarCodeType[0])));
    }


    /**
     * Creates a string that represents current object.
     *
     * @return String which represents types set.
     */
    @Override
    public String toString() {
        // Only the count is compared: any set with as many entries as getAllTypes() prints as
        // "AllSupportedTypes".
        if (typeMap.keys().size() == BarCodeTypesDefinition.getAllTypes().length) {
            return "AllSupportedTypes";
        }

        int i = 0;
        TextBuilder s = new TextBuilder();
        for (short key : typeMap.keys()) {
            s.append(typeMap.get(key).toString());
            i++;

            // The separator goes only between entries, so three types print as "A, B, C" with no
            // trailing comma.
            if (i < typeMap.count()) {
                s.append(", ");
            }
        }
        return s.toString();
    }


    /**
     * Determines whether the object is the same as<br/>
     * the given barcode typeMap set.
     *
     * @param other Instance of types set.
     * @return true if two object represents equal set.
     */
    @Override
    public boolean matchesTypeSet(BarCodeTypeSet other) {
        if (other != null) {
            // Sets of different sizes never match, whatever they contain.
            if (typeMap.count() == other.typeMap.count()) {
                boolean match = true;
                // All barcode typeMap must be supported
                for (short key : typeMap.keys()) {
                    match = other.matchesAny(typeMap.get(key));
                    if (!match) {
                        return match;
                    }
                }

                // Vice versa
                for (short key : typeMap.keys()) {
                    match = matchesAny(typeMap.get(key));
                    if (!match) {
                        break;
                    }
                }
                return match;
            }
        }
        return false;
    }


    /**
     * Creates a hash code.
     *
     * @return Hash code assigned to barcode type set.
     */
    @Override
    public int hashCode() {
        // XOR makes the result independent of iteration order; two members with equal hashes
        // cancel each other out.
        int code = 17;
        for (short key : typeMap.keys()) {
            code = code ^ typeMap.get(key).hashCode();
        }
        return code;
    }
}
