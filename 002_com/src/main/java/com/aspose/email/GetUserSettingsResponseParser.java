/*
 * Turns a parsed Autodiscover user-settings response section into a GetUserSettingsResponse.
 * matchSection offers each child element to the base class first. It then dispatches by position
 * in soapNames: the first name feeds the account string settings, the second feeds the
 * UserResponseParser, and anything else is skipped. getUserSettings reads that parsed state
 * afterwards. An error block from getCurrent wins; otherwise the response parser's error code
 * picks one of four outcomes: invalid, one of two redirect kinds, or success. writeTo replaces the
 * response parser with one preset as a redirect, so the answer reflects whichever parser the field
 * holds when getUserSettings runs.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.Uri;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.collections.generic.List;

final class GetUserSettingsResponseParser extends SettingsBlock {

    /**
     * Every setting id this parser can report: the keys of both settings parsers plus id 65, which
     * UserResponseParser fills from its entry list; built once when the class loads.
     */
    private static final List<Integer> defaultSettings = buildDefaultSettings();

    private static List<Integer> buildDefaultSettings() {
        List result = new List();
        result.addRange(StringSettingsParser.getKeys2());
        result.addRange(UserSettingsParser.listKeys());
        result.addItem(65);
        return result;
    }

    private final StringSettingsParser accountSettings = new StringSettingsParser();
    private UserResponseParser responseParser = new UserResponseParser();

    public GetUserSettingsResponseParser() {
    }

    /**
     * Membership test against defaultSettings, used by addUnsupportedErrors to flag requested ids
     * that cannot be answered.
     */
    static boolean isSupportedSetting(int setting) {
        return defaultSettings.containsItem(setting);
    }

    @Override
    String getTitle() {
        return StringDecoder.decode(new byte[]{});
    }

    @Override
    void writeTo(Uri redirectUri) {
        this.responseParser = new UserResponseParser();
        this.responseParser.setRedirectAddress(redirectUri.toString());
        this.responseParser.setErrorCode(1);
    }

    @Override
    boolean matchSection(XmlElementReader reader) {
        // Elements the base class consumes count as matched; only the rest are dispatched here,
        // and this method returns false only for a skipped element.
        if (!super.matchSection(reader)) {
            switch (soapNames.indexOf(reader.getLocalName())) {
                case 0: {
                    this.accountSettings.readFrom(reader);
                    return true;
                }
                case 1: {
                    this.responseParser.readSettings(reader);
                    return true;
                }
                default: {
                    reader.skipElement();
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    GetUserSettingsResponse getUserSettings(String smtpAddress, List<Integer> settingsToApply) {
        GetUserSettingsResponse result = new GetUserSettingsResponse();
        result.setSmtpAddress(smtpAddress);
        // A current block signals an earlier failure; its title becomes the message and parsed
        // settings are ignored.
        if (this.getCurrent() != null) {
            result.setErrorCode(10);
            result.setErrorMessage(this.getCurrent().getTitle());
        } else {
            // getType returns the response parser's code, which readSettings maps to 3 for
            // success, 1 or 2 for a redirect and 0 for any other text.
            switch (this.getType()) {
                case 0: {
                    result.setErrorCode(10);
                    result.setErrorMessage("The Autodiscover service response was invalid.");
                    break;
                }
                case 1: {
                    result.setErrorCode(2);
                    result.setErrorMessage(StringHelper.EMPTY);
                    result.setRedirectTarget(this.getKey());
                    break;
                }
                case 2: {
                    result.setErrorCode(1);
                    result.setErrorMessage(StringHelper.EMPTY);
                    result.setRedirectTarget(this.getKey());
                    break;
                }
                // Success: string settings, user settings and the entry list are copied for the
                // requested ids, then every requested id outside defaultSettings gets its own
                // error entry.
                case 3: {
                    result.setErrorCode(0);
                    result.setErrorMessage(StringHelper.EMPTY);
                    this.accountSettings.applyStrings(settingsToApply, result);
                    this.responseParser.fillResponse(settingsToApply, result);
                    addUnsupportedErrors(settingsToApply, result);

                    break;
                }
                default: {
                    MailValueHelper.checkArgument(false, StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Collects unsupported ids first, then adds one error with code 5 per id, naming it through
     * UserSettingName; a duplicated request id yields a duplicated error.
     */
    private void addUnsupportedErrors(List<Integer> settingsToApply, GetUserSettingsResponse result) {
        List<Integer> errorSettings = new List<Integer>();
        for (int requestedSetting : settingsToApply) {
            if (!isSupportedSetting(requestedSetting)) {
                errorSettings.addItem(requestedSetting);
            }
        }

        for (int requestedSetting : errorSettings) {
            UserSettingError error = new UserSettingError();
            error.setErrorCode(5);
            error.setSettingName(com.aspose.email.system.Enum.getName(UserSettingName.class, requestedSetting));
            error.setErrorMessage(StringHelper.format(
                    "The requested setting, '{0}', isn't supported by this Autodiscover endpoint.",
                    new Object[]{com.aspose.email.system.Enum.getName(UserSettingName.class, requestedSetting)}));
            result.getUserSettingErrors().addItem(error);
        }
    }

    @Override
    int getType() {
        // Without a response parser the type is 0, which getUserSettings reports as an invalid
        // response.
        return this.responseParser != null ? this.responseParser.getErrorCode() : 0;
    }

    @Override
    String getKey() {
        return this.responseParser.getRedirectAddress();
    }

    /**
     * Matched by position in matchSection: index 0 selects the account string settings, index 1
     * the user response.
     */
    private static final LookupTable soapNames = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );
}
