/*
 * Reads one user response element from an Autodiscover reply and later copies its contents into a
 * GetUserSettingsResponse. readSettings walks child elements up to the closing element. Along the
 * way it stores a redirect URL, an error code, a redirect address, one UserSettingsParser per mode
 * and a list of settings entries. fillResponse applies each mode parser to the requested ids and
 * adds the entry list under setting 65. GetUserSettingsResponseParser reads the error code and
 * redirect address to choose its result.
 */
package com.aspose.email;

import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

final class UserResponseParser {
    private final Dictionary<Integer, UserSettingsParser> responseItems
            = new Dictionary<Integer, UserSettingsParser>();
    private final EntryList settingsContainer = new EntryList();
    private String redirectUrl;
    private int errorCode;
    private String redirectAddress;

    /**
     * Advances node by node; only nodes of type 1 are dispatched by name, and the loop stops at
     * the end element tested by isEndElementOfType.
     */
    final void readSettings(XmlElementReader reader) {
        ArgumentGuard.requireNonNull(reader, StringDecoder.decode(new byte[]{}));

        do {
            reader.readNext();
            if (reader.getNodeType() != 1)
                continue;

            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    this.setRedirectUrl(reader.readQualifiedContent());
                    break;
                }
                case 1: {
                    String errorCodeText = reader.readQualifiedContent();
                    // The error text is looked up in the same table: entries 6, 7 and 8 give codes
                    // 3, 1 and 2, which the caller treats as success and two redirect kinds; any
                    // other text gives 0, the invalid case.
                    switch (elementNames.indexOf(errorCodeText)) {
                        case 6: {
                            this.setErrorCode(3);
                            break;
                        }
                        case 7: {
                            this.setErrorCode(1);
                            break;
                        }
                        case 8: {
                            this.setErrorCode(2);
                            break;
                        }
                        default: {
                            this.setErrorCode(0);
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    UserSettingsParser settingParser = new UserSettingsParser();
                    settingParser.readFrom(reader);
                    // Each mode may appear only once; a second parser with the same mode fails the
                    // whole response.
                    if (this.responseItems.containsKey(settingParser.getMode()))
                        throw new InvalidResponseException("The Autodiscover service response was invalid.");
                    this.responseItems.addItem(settingParser.getMode(), settingParser);
                    break;
                }
                // Table entries 3 and 4 both set the redirect address, so a later one overwrites
                // an earlier one.
                case 3:
                case 4: {
                    this.setRedirectAddress(reader.readQualifiedContent());
                    break;
                }
                case 5: {
                    // Entries are appended in document order and are handed out only through
                    // setting 65.
                    SettingsEntry entry = SettingsEntry.parse(reader);
                    this.settingsContainer.getItems().addItem(entry);
                    break;
                }
                default: {
                    // Unknown elements are skipped whole so their children are not mistaken for
                    // known names.
                    reader.skipElement();
                    break;
                }
            }
        }
        while (!reader.isEndElementOfType(0, TagConstants.endElementName));
    }

    final void fillResponse(List<Integer> settingsToApply, GetUserSettingsResponse response) {
        // Each mode parser copies its own settings for the requested ids into the response.
        for (UserSettingsParser mode : this.responseItems.getValues())
            mode.applySettings(settingsToApply, response);

        // The entry list is attached only when id 65 was requested, even if it holds no entries.
        if (settingsToApply.containsItem(65))
            response.getSettings().set_Item(65, this.settingsContainer);
    }

    final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    final int getErrorCode() {
        return errorCode;
    }

    final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    final String getRedirectAddress() {
        return redirectAddress;
    }

    final void setRedirectAddress(String redirectAddress) {
        this.redirectAddress = redirectAddress;
    }

    /**
     * Element names and error-code texts share one table: indices 0 to 5 are elements dispatched
     * in readSettings, and 6 to 8 are error-code values.
     */
    private static final LookupTable elementNames = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );
}
