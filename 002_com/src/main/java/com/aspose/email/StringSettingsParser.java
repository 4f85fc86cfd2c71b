/*
 * Reads four string settings from a string-settings XML element and copies the non-empty ones into
 * a GetUserSettingsResponse under fixed integer keys. readFrom fills the fields first.
 * applyStrings then rebuilds the key-to-value dictionary from those fields, so it writes nothing
 * until readFrom has stored values.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

final class StringSettingsParser {
    private String authToken;
    private String refreshToken;
    private String clientName;
    
    private String clientSecret;

    /**
     * Keys are the response's setting ids, not the tagParser positions: clientSecret is parsed at
     * position 3 but reported under 89.
     */
    private Dictionary<Integer, String> buildValues() {
        Dictionary<Integer, String> result = new Dictionary<Integer, String>();

        result.addItem(0, authToken);
        result.addItem(1, refreshToken);
        result.addItem(2, clientName);
        
        result.addItem(89, clientSecret);
        
        return result;
    }
    
    /**
     * Gives the position, 0 to 3, that readFrom switches on for an element's local name; any other
     * result sends the element to skipElement.
     */
    private static final LookupTable tagParser = 
            new LookupTable(
                    StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));

    final void readFrom(XmlElementReader reader) {
        XmlReaderHelper.requireNonNull(reader, StringDecoder.decode(new byte[] {}));
        for(;;) {
            // Each pass advances one node and dispatches only node type 1. The end check below
            // runs on every node, so the loop stops at the closing string-settings tag.
            reader.readNext();
            if (reader.getNodeType() == 1) {
                {
                    switch (tagParser.indexOf(reader.getLocalName())) {
                        case 0:
                            authToken = reader.readQualifiedContent();
                            break;
                        case 1:
                            refreshToken = reader.readQualifiedContent();
                            break;
                        case 2:
                            clientName = reader.readQualifiedContent();
                            break;
                    
                        case 3:
                            clientSecret = reader.readQualifiedContent();
                            break;
                        default:
                            reader.skipElement();
                            break;
                    }
                }
            }
            if (reader.isEndElementOfType(0, TagConstants.STRING_SETTINGS_ELEMENT)) { break; }
        }
    }

    final void applyStrings(List<Integer> keys, GetUserSettingsResponse response) {
        Dictionary<Integer, String> values = buildValues();
        // Only requested keys with a non-empty value are written; for example, with keys {0, 89},
        // authToken "abc" and clientSecret null, only key 0 is set.
        for (KeyValuePair<Integer, String> item : values) {
            {
                if (keys.containsItem(item.getKey())) {
                    String token = item.getValue();
                    if (!StringHelper.isNullOrEmpty(token)) {
                        response.getSettings().set_Item(item.getKey(), token);
                    }
                }
            }
        }
    }

    static IGenericEnumerable<Integer> listKeys() {
        // A fresh instance has all fields null, but the keys 0, 1, 2 and 89 do not depend on field
        // values.
        return new StringSettingsParser().buildValues().getKeys();
    }
}
