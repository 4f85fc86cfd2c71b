/*
 * Parses a user-settings XML element into string and boolean fields plus two lists of name-value
 * entries, then copies chosen values into a GetUserSettingsResponse under integer setting keys.
 * readFrom walks the element once, filling the fields and, from one element, the settings mode.
 * applySettings later asks getSettingsMap for the dictionary of that mode: base and general
 * settings for 0, base and extended settings for 1, the two lists for 2, and none for other
 * values. Each build method assembles its dictionary from the current field values on every call,
 * so results reflect whatever readFrom has stored by then. listKeys reports every key any mode can
 * produce.
 */
package com.aspose.email;

import com.aspose.email.internal.text.BooleanText;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.util.BooleanConverter;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

final class UserSettingsParser {
    /**
     * Filled by readItems; final and created at construction, so key 25 never has a null value.
     */
    private final AttributeList linkedItems = new AttributeList();
    private String userName;
    private String emailAddress;
    private String displayName;
    private String mailboxName;
    private String loginName;
    private String phoneNumber;
    private String serverName;
    private String firstName;
    private String titleText;
    private String lastName;
    private String middleName;
    private String suffixName;
    private String nickName;
    private String companyName;
    private String addressLine;
    private String city;
    private String workPhone;
    private String homePhone;
    private String webSite;
    private String mobilePhone;
    private String faxNumber;
    private String notes;
    private String birthday;
    private String postalCode;
    private String secondaryEmail;
    private String sessionId;
    /**
     * Same role as linkedItems but reported under key 63; it is assigned in the constructor, so it
     * is never null either.
     */
    private final AttributeList extendedItems;
    private String prefixName;
    private String primaryEmail;
    private String profileName;
    private String fallbackText;
    /**
     * isVerified, isPublic and isEnabled are set from element text in readFrom and reported as
     * text produced by BooleanText or BooleanConverter, not as Boolean objects.
     */
    private boolean isVerified;
    private boolean isPublic;
    private boolean isEnabled;
    /**
     * The three strings that getKeyIndexMap maps to modes 0, 1 and 2.
     */
    private static final String keyOne = StringDecoder.decode(new byte[] {});
    private static final String keyTwo = StringDecoder.decode(new byte[] {});
    private static final String keyThree = StringDecoder.decode(new byte[] {});
    /**
     * Selects which dictionary getSettingsMap returns; as an int it starts at 0, so unless the
     * mode element or setMode sets it, base plus general settings are used.
     */
    private int settingsMode;

    /**
     * Keys 32 to 43 and 82 carry the plain name and address fields, read afresh from the fields on
     * each call.
     */
    private Dictionary<Integer, Object> buildBaseSettings() {
        Dictionary<Integer, Object> res = new Dictionary<Integer, Object>();

        res.addItem(35, mailboxName);
        res.addItem(33, userName);
        res.addItem(37, displayName);
        res.addItem(38, loginName);
        res.addItem(36, emailAddress);
        res.addItem(34, phoneNumber);
        res.addItem(32, firstName);
        res.addItem(39, titleText);
        res.addItem(40, lastName);
        res.addItem(41, middleName);
        res.addItem(42, suffixName);
        res.addItem(43, companyName);
        res.addItem(82, nickName);

        return res;
    }

    private Dictionary<Integer, Object> buildGeneralSettings() {
        Dictionary<Integer, Object> result = new Dictionary<Integer, Object>();
        result.addItem(28, profileName);
        result.addItem(64, BooleanText.toText(isVerified));
        // serverName is stored bare under key 6, besides serving as the prefix for keys 7 to 19.
        result.addItem(6, serverName);

        // These entries repeat base fields prefixed with serverName, and become null when either
        // part is missing.
        result.addItem(10, joinWithServer(mailboxName));
        result.addItem(8, joinWithServer(userName));
        result.addItem(12, joinWithServer(displayName));
        result.addItem(13, joinWithServer(loginName));
        result.addItem(11, joinWithServer(emailAddress));
        result.addItem(9, joinWithServer(phoneNumber));
        result.addItem(7, joinWithServer(firstName));
        result.addItem(14, joinWithServer(titleText));
        result.addItem(15, joinWithServer(lastName));
        result.addItem(16, joinWithServer(middleName));
        result.addItem(17, joinWithServer(suffixName));
        result.addItem(18, joinWithServer(prefixName));
        result.addItem(19, joinWithServer(companyName));

        // Only null falls back to fallbackText; an empty primaryEmail is kept as it is.
        String preferredEmail = primaryEmail != null ? primaryEmail : fallbackText;
        result.addItem(20, preferredEmail);
        result.addItem(21, secondaryEmail);
        result.addItem(5, postalCode);
        result.addItem(4, addressLine);

        result.addItem(22, workPhone);

        result.addItem(24, city);

        result.addItem(26, homePhone);
        result.addItem(27, webSite);
        // Key 74 is produced by BooleanConverter, unlike the BooleanText values under keys 64, 30
        // and 86.
        result.addItem(74, BooleanConverter.convert(isEnabled));
        return result;
    }

    /**
     * Built for mode 1 in place of buildGeneralSettings; it covers similar fields under other
     * keys, plus sessionId, mobile and fax numbers, notes and birthday.
     */
    private Dictionary<Integer, Object> buildExtendedSettings() {
        Dictionary<Integer, Object> res = new Dictionary<Integer, Object>();
        res.addItem(48, joinWithServer(emailAddress));
        res.addItem(46, joinWithServer(userName));
        res.addItem(50, joinWithServer(displayName));
        res.addItem(51, joinWithServer(loginName));
        res.addItem(49, joinWithServer(emailAddress));
        res.addItem(47, joinWithServer(phoneNumber));
        res.addItem(44, serverName);
        res.addItem(45, joinWithServer(firstName));
        res.addItem(52, joinWithServer(titleText));
        res.addItem(53, joinWithServer(lastName));
        res.addItem(54, joinWithServer(middleName));
        res.addItem(55, joinWithServer(suffixName));
        res.addItem(56, joinWithServer(prefixName));
        res.addItem(57, joinWithServer(companyName));

        // Same null-only fallback as in buildGeneralSettings, reported here under key 58.
        String preferredEmail = primaryEmail != null ? primaryEmail : fallbackText;
        res.addItem(58, preferredEmail);
        res.addItem(59, secondaryEmail);
        res.addItem(29, addressLine);
        res.addItem(31, sessionId);
        // isPublic appears only in this map, so it is reported only in mode 1.
        res.addItem(30, BooleanText.toText(isPublic));
        res.addItem(60, workPhone);

        res.addItem(62, city);

        res.addItem(87, mobilePhone);
        res.addItem(94, faxNumber);
        res.addItem(86, BooleanText.toText(isEnabled));

        // notes and birthday, like mobilePhone and faxNumber, are reported only in mode 1.
        res.addItem(95, notes);
        res.addItem(96, birthday);
        return res;
    }

    /**
     * Merges base and general for mode 0; the two key sets are disjoint, so each addItem receives
     * a new key, and new keys must keep them disjoint.
     */
    private Dictionary<Integer, Object> buildCombinedSettingsA() {
        Dictionary<Integer, Object> baseSettings = buildBaseSettings();
        Dictionary<Integer, Object> generalSettings = buildGeneralSettings();
        Dictionary<Integer, Object> settings = new Dictionary<Integer, Object>();

        for (KeyValuePair<Integer, Object> item : baseSettings) {
            settings.addItem(item.getKey(), item.getValue());
        }

        for (KeyValuePair<Integer, Object> item : generalSettings) {
            settings.addItem(item.getKey(), item.getValue());
        }

        return settings;
    }

    /**
     * Same merge for mode 1 with the extended settings; base and extended keys are likewise
     * disjoint.
     */
    private Dictionary<Integer, Object> buildCombinedSettingsB() {
        Dictionary<Integer, Object> settings = new Dictionary<Integer, Object>();

        for (KeyValuePair<Integer, Object> item : buildBaseSettings()) {
            settings.addItem(item.getKey(), item.getValue());
        }

        for (KeyValuePair<Integer, Object> item : buildExtendedSettings()) {
            settings.addItem(item.getKey(), item.getValue());
        }

        return settings;
    }

    /**
     * Mode 2 reports only the two name-value lists, under keys 25 and 63.
     */
    private Dictionary<Integer, Object> buildLinkSettings() {
        Dictionary<Integer, Object> settings = new Dictionary<Integer, Object>();

        settings.addItem(25, linkedItems);
        settings.addItem(63, extendedItems);
        return settings;
    }

    /**
     * Concatenates all four key sets; checked value by value they share no key, so the list has no
     * duplicates.
     */
    private List<Integer> getAllKeys() {
        List<Integer> keys = new List<Integer>();
        keys.addRange(buildBaseSettings().getKeys());
        keys.addRange(buildGeneralSettings().getKeys());
        keys.addRange(buildExtendedSettings().getKeys());
        keys.addRange(buildLinkSettings().getKeys());
        return keys;
    }

    /**
     * Rebuilt on each call; it maps the three mode strings to 0, 1 and 2.
     */
    private Dictionary<String, Integer> getKeyIndexMap() {
        Dictionary<String, Integer> result = new Dictionary<String, Integer>();
        result.addItem(keyOne, 0);
        result.addItem(keyTwo, 1);
        result.addItem(keyThree, 2);
        return result;
    }

    UserSettingsParser() {
        extendedItems = new AttributeList();
    }

    /**
     * Table of 39 local names: positions 0 to 37 drive readFrom's switch, and position 38 marks
     * the entry elements that readItems reads.
     */
    private static final LookupTable fieldIndex =
            new LookupTable(
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                "",
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}));

    final void readFrom(XmlElementReader reader) {
        XmlReaderHelper.requireNonNull(reader, StringDecoder.decode(new byte[] {}));
        for(;;) {
            // The loop handles one node per pass and stops at the closing user-settings tag;
            // unmatched elements are skipped whole, so their children are not mistaken for fields.
            reader.readNext();
            if (reader.getNodeType() == 1) {
                {
                    switch (fieldIndex.indexOf(reader.getLocalName())) {
                        case 0:
                            // The element text becomes the settings mode here; if this element
                            // appears more than once, the last one wins.
                            this.setMode(getFieldIndex(reader.readQualifiedContent()));
                            break;
                        case 1:
                            sessionId = reader.readQualifiedContent();
                            break;
                        case 2:
                            addressLine = reader.readQualifiedContent();
                            break;
                        case 3:
                            postalCode = reader.readQualifiedContent();
                            break;
                        case 4:
                            // content is consumed but not stored
                            reader.readQualifiedContent();
                            break;
                        case 5:
                            profileName = reader.readQualifiedContent();
                            break;
                        case 6:
                            homePhone = reader.readQualifiedContent();
                            break;
                        case 7:
                            // primaryEmail and fallbackText together supply the preferred email in
                            // both the general and the extended map.
                            primaryEmail = reader.readQualifiedContent();
                            break;
                        case 8:
                            secondaryEmail = reader.readQualifiedContent();
                            break;
                        case 9:
                            fallbackText = reader.readQualifiedContent();
                            break;
                        case 10:
                            // content is consumed but not stored
                            reader.readQualifiedContent();
                            break;
                        case 11:
                            city = reader.readQualifiedContent();
                            break;
                        case 12:
                            workPhone = reader.readQualifiedContent();
                            break;
                        case 13:
                            webSite = reader.readQualifiedContent();
                            break;
                        case 14:
                            // Passing the current local name lets readItems stop at this element's
                            // own closing tag; entries are appended, so reading the same list
                            // twice doubles them.
                            readItems(reader, linkedItems, reader.getLocalName());
                            break;
                        case 15:
                            readItems(reader, extendedItems, reader.getLocalName());
                            break;
                        case 16:
                            isPublic = StringHelper.areEqual(reader
                                    .readQualifiedContent(), "", (short)5);
                            break;
                        case 17:
                            // True for any text of length 1 or more, false for empty text.
                            isVerified = reader.readQualifiedContent()
                                    .length() > 0;
                            break;
                        case 18:
                            // serverName is prefixed to many values by joinWithServer whatever
                            // order the elements arrive in, because the maps are built only when
                            // applySettings runs.
                            serverName = reader.readQualifiedContent();
                            break;
                        case 19:
                            this.firstName = reader.readQualifiedContent();
                            break;
                        case 20:
                            userName = reader.readQualifiedContent();
                            break;
                        case 21:
                            phoneNumber = reader.readQualifiedContent();
                            break;
                        case 22:
                            mailboxName = reader.readQualifiedContent();
                            break;
                        case 23:
                            emailAddress = reader.readQualifiedContent();
                            break;
                        case 24:
                            displayName = reader.readQualifiedContent();
                            break;
                        case 25:
                            loginName = reader.readQualifiedContent();
                            break;
                        case 26:
                            mobilePhone = reader.readQualifiedContent();
                            break;
                        case 27:
                            faxNumber = reader.readQualifiedContent();
                            break;
                        case 28:
                            titleText = reader.readQualifiedContent();
                            break;
                        case 29:
                            lastName = reader.readQualifiedContent();
                            break;
                        case 30:
                            middleName = reader.readQualifiedContent();
                            break;
                        case 31:
                            suffixName = reader.readQualifiedContent();
                            break;
                        case 32:
                            this.prefixName = reader.readQualifiedContent();
                            break;
                        case 33:
                            nickName = reader.readQualifiedContent();
                            break;
                        case 34:
                            companyName = reader.readQualifiedContent();
                            break;
                        case 35:
                            isEnabled = StringHelper.areEqual(reader
                                    .readQualifiedContent(), "", (short)5);
                            break;
                        case 36:
                            notes = reader.readQualifiedContent();
                            break;
                        case 37:
                            birthday = reader.readQualifiedContent();
                            break;
                        default:
                            reader.skipElement();
                            break;
                    }
                }
            }
            if (reader.isEndElementOfType(0, TagConstants.USER_SETTINGS_ELEMENT)) { break; }
        }
    }

    // Unknown values map to mode 3, for which no settings are reported.
    private int getFieldIndex(String value) {
        if (!getKeyIndexMap().containsKey(value)) {
            return 3;
        }
        // Reached only for one of the three mode strings, so this returns 0, 1 or 2.
        return getKeyIndexMap().get_Item(value);
    }

    /**
     * Static so it can fill either list; it shares fieldIndex with readFrom and accepts only
     * position-38 children, skipping all others whole.
     */
    private static void readItems(XmlElementReader reader, AttributeList target,
                                   String endElementName) {
        for(;;) {
            reader.readNext();
            if (reader.getNodeType() == 1) {
                {
                    switch (fieldIndex.indexOf(reader.getLocalName())) {
                        case 38:
                            // The key attribute is read before the content, while the reader is
                            // still on the entry's start tag.
                            String key = reader.readAttributeValue(TagConstants.KEY_ATTRIBUTE);

                            String value = reader.readQualifiedContent();
                            NameValuePair current = new NameValuePair(key, value);
                            target.getItems().addItem(current);
                            break;
                        default:
                            reader.skipElement();
                            break;
                    }
                }
            }
            if (reader.isEndElementOfType(0, endElementName)) { break; }
        }
    }

    // Prefixes the value with the server name; null if either part is missing.
    private String joinWithServer(String suffix) {
        // Example: serverName "srv" and suffix "abc" give "srvabc"; an empty serverName gives
        // null, which applySettings then leaves out.
        if (StringHelper.isNullOrEmpty(serverName) || StringHelper.isNullOrEmpty(suffix)) {
            return null;
        }
        return StringHelper.concat(new String[] { serverName, suffix });
    }

    final void applySettings(List<Integer> keys, GetUserSettingsResponse response) {
        // Null for modes other than 0, 1 and 2, in which case the response is left unchanged.
        Dictionary<Integer, Object> source = getSettingsMap();
        if (source == null) {
            return;
        }
        for (KeyValuePair<Integer, Object> item : source) {
            {
                // Writes only the keys the caller asked for that hold a non-null value; for
                // example, in mode 1 with keys {44} and serverName "srv", key 44 is set to "srv".
                // The lists under 25 and 63 are never null, so they are written whenever they are
                // requested in mode 2.
                if (keys.containsItem(item.getKey())) {
                    Object token = item.getValue();
                    if (token != null) {
                        response.getSettings().set_Item(item.getKey(), token);
                    }
                }
            }
        }
    }

    final int getMode() {
        return settingsMode;
    }

    /**
     * No range check: any value outside 0 to 2 makes getSettingsMap return null.
     */
    final void setMode(int value) {
        settingsMode = value;
    }

    private Dictionary<Integer, Object> getSettingsMap() {
        // 0 merges base and general, 1 merges base and extended, 2 gives the two lists.
        switch (getMode()) {
            case 0:
                return this.buildCombinedSettingsA();
            case 1:
                return this.buildCombinedSettingsB();
            case 2:
                return this.buildLinkSettings();
            default:
                return null;
        }
    }

    static List<Integer> listKeys() {
        // A new instance is enough because the keys do not depend on parsed values.
        return new UserSettingsParser().getAllKeys();
    }
}
