/*
 * Defines the user setting identifiers as int constants numbered 0 through 99 and registers each
 * one, as a name paired with its number, with the com.aspose.email.system.Enum registry. The
 * fields hold the numbers. The static block lists the same numbers again as long literals, in the
 * same ascending order, so a change to one list needs the same change to the other. The number 97
 * has neither a field nor a registration, which leaves 99 constants. The private constructor means
 * the class holds only these numbers and their registration, and nothing in it creates an
 * instance.
 */
package com.aspose.email;

/**
 * Settings are stored and compared as plain int values, not as instances of this class. The name
 * that goes with a number exists only in the registration below. Because the class is final and
 * its constructor private, the set of numbers cannot grow through subclassing; it changes only by
 * editing both the fields and the static block.
 */
public final class UserSettingName extends com.aspose.email.system.Enum
{

    /** DisplayName value */
    public static final int UserDisplayName = 0;
    /** DN value */
    public static final int UserDN = 1;
    /** DeploymentId value */
    public static final int UserDeploymentId = 2;
    /** InternalMailboxServer value */
    public static final int InternalMailboxServer = 3;
    /** InternalRpcClientServer value */
    public static final int InternalRpcClientServer = 4;
    /// <summary>
    /// MailboxServerDN
    /// </summary>
    public static final int InternalMailboxServerDN = 5;
    /// <summary>
    /// InternalEcpUrl
    /// </summary>
    public static final int InternalEcpUrl = 6;
    /// <summary>
    /// InternalEcpVoicemailUrl
    /// </summary>
    public static final int InternalEcpVoicemailUrl = 7;
    /// <summary>
    /// InternalEcpEmailSubscriptionsUrl
    /// </summary>
    public static final int InternalEcpEmailSubscriptionsUrl = 8;
    /// <summary>
    /// InternalEcpTextMessagingUrl
    /// </summary>
    public static final int InternalEcpTextMessagingUrl = 9;
    /// <summary>
    /// InternalEcpDeliveryReportUrl
    /// </summary>
    public static final int InternalEcpDeliveryReportUrl = 10;
    /// <summary>
    /// InternalEcpRetentionPolicyTagsUrl
    /// </summary>
    public static final int InternalEcpRetentionPolicyTagsUrl = 11;
    /// <summary>
    /// InternalEcpPublishingUrl
    /// </summary>
    public static final int InternalEcpPublishingUrl = 12;
    /// <summary>
    /// InternalEcpPhotoUrl
    /// </summary>
    public static final int InternalEcpPhotoUrl = 13;
    /// <summary>
    /// InternalEcpConnectUrl
    /// </summary>
    public static final int InternalEcpConnectUrl = 14;
    /// <summary>
    /// InternalEcpTeamMailboxUrl
    /// </summary>
    public static final int InternalEcpTeamMailboxUrl = 15;
    /// <summary>
    /// InternalEcpTeamMailboxCreatingUrl
    /// </summary>
    public static final int InternalEcpTeamMailboxCreatingUrl = 16;
    /// <summary>
    /// InternalEcpTeamMailboxEditingUrl
    /// </summary>
    public static final int InternalEcpTeamMailboxEditingUrl = 17;
    /// <summary>
    /// InternalEcpTeamMailboxHidingUrl
    /// </summary>
    public static final int InternalEcpTeamMailboxHidingUrl = 18;
    /// <summary>
    /// InternalEcpExtensionInstallationUrl
    /// </summary>
    public static final int InternalEcpExtensionInstallationUrl = 19;
    /// <summary>
    /// InternalEwsUrl
    /// </summary>
    public static final int InternalEwsUrl = 20;
    /// <summary>
    /// InternalEmwsUrl
    /// </summary>
    public static final int InternalEmwsUrl = 21;
    /// <summary>
    /// InternalOABUrl
    /// </summary>
    public static final int InternalOABUrl = 22;
    /// <summary>
    /// InternalPhotosUrl
    /// </summary>
    public static final int InternalPhotosUrl = 23;
    /// <summary>
    /// InternalUMUrl
    /// </summary>
    public static final int InternalUMUrl = 24;
    /// <summary>
    /// InternalWebClientUrls
    /// </summary>
    public static final int InternalWebClientUrls = 25;
    /// <summary>
    /// MailboxDN
    /// </summary>
    public static final int MailboxDN = 26;
    /// <summary>
    /// PublicFolderServer
    /// </summary>
    public static final int PublicFolderServer = 27;
    /// <summary>
    /// ActiveDirectoryServer
    /// </summary>
    public static final int ActiveDirectoryServer = 28;
    /// <summary>
    /// ExternalMailboxServer
    /// </summary>
    public static final int ExternalMailboxServer = 29;
    /// <summary>
    /// ExternalMailboxServerRequiresSSL
    /// </summary>
    public static final int ExternalMailboxServerRequiresSSL = 30;
    /// <summary>
    /// ExternalMailboxServerAuthenticationMethods
    /// </summary>
    public static final int ExternalMailboxServerAuthenticationMethods = 31;
    /// <summary>
    /// EcpVoicemailUrlFragment
    /// </summary>
    public static final int EcpVoicemailUrlFragment = 32;
    /// <summary>
    /// EcpEmailSubscriptionsUrlFragment
    /// </summary>
    public static final int EcpEmailSubscriptionsUrlFragment = 33;
    /// <summary>
    /// EcpTextMessagingUrlFragment
    /// </summary>
    public static final int EcpTextMessagingUrlFragment = 34;
    /// <summary>
    /// EcpDeliveryReportUrlFragment
    /// </summary>
    public static final int EcpDeliveryReportUrlFragment = 35;
    /// <summary>
    /// EcpRetentionPolicyTagsUrlFragment
    /// </summary>
    public static final int EcpRetentionPolicyTagsUrlFragment = 36;
    /// <summary>
    /// EcpPublishingUrlFragment
    /// </summary>
    public static final int EcpPublishingUrlFragment = 37;
    /// <summary>
    /// EcpPhotoUrlFragment
    /// </summary>
    public static final int EcpPhotoUrlFragment = 38;
    /// <summary>
    /// EcpConnectUrlFragment
    /// </summary>
    public static final int EcpConnectUrlFragment = 39;
    /// <summary>
    /// EcpTeamMailboxUrlFragment
    /// </summary>
    public static final int EcpTeamMailboxUrlFragment = 40;
    /// <summary>
    /// EcpTeamMailboxCreatingUrlFragment
    /// </summary>
    public static final int EcpTeamMailboxCreatingUrlFragment = 41;
    /// <summary>
    /// EcpTeamMailboxEditingUrlFragment
    /// </summary>
    public static final int EcpTeamMailboxEditingUrlFragment = 42;
    /// <summary>
    /// EcpExtensionInstallationUrlFragment
    /// </summary>
    public static final int EcpExtensionInstallationUrlFragment = 43;
    /// <summary>
    /// ExternalEcpUrl
    /// </summary>
    public static final int ExternalEcpUrl = 44;
    /// <summary>
    /// ExternalEcpVoicemailUrl
    /// </summary>
    public static final int ExternalEcpVoicemailUrl = 45;
    /// <summary>
    /// ExternalEcpEmailSubscriptionsUrl
    /// </summary>
    public static final int ExternalEcpEmailSubscriptionsUrl = 46;
    /// <summary>
    /// ExternalEcpTextMessagingUrl
    /// </summary>
    public static final int ExternalEcpTextMessagingUrl = 47;
    /// <summary>
    /// ExternalEcpDeliveryReportUrl
    /// </summary>
    public static final int ExternalEcpDeliveryReportUrl = 48;
    /// <summary>
    /// ExternalEcpRetentionPolicyTagsUrl
    /// </summary>
    public static final int ExternalEcpRetentionPolicyTagsUrl = 49;
    /// <summary>
    /// ExternalEcpPublishingUrl
    /// </summary>
    public static final int ExternalEcpPublishingUrl = 50;
    /// <summary>
    /// ExternalEcpPhotoUrl
    /// </summary>
    public static final int ExternalEcpPhotoUrl = 51;
    /// <summary>
    /// ExternalEcpConnectUrl
    /// </summary>
    public static final int ExternalEcpConnectUrl = 52;
    /// <summary>
    /// ExternalEcpTeamMailboxUrl
    /// </summary>
    public static final int ExternalEcpTeamMailboxUrl = 53;
    /// <summary>
    /// ExternalEcpTeamMailboxCreatingUrl
    /// </summary>
    public static final int ExternalEcpTeamMailboxCreatingUrl = 54;
    /// <summary>
    /// ExternalEcpTeamMailboxEditingUrl
    /// </summary>
    public static final int ExternalEcpTeamMailboxEditingUrl = 55;
    /// <summary>
    /// ExternalEcpTeamMailboxHidingUrl
    /// </summary>
    public static final int ExternalEcpTeamMailboxHidingUrl = 56;
    /// <summary>
    /// ExternalEcpExtensionInstallationUrl
    /// </summary>
    public static final int ExternalEcpExtensionInstallationUrl = 57;
    /// <summary>
    /// ExternalEwsUrl
    /// </summary>
    public static final int ExternalEwsUrl = 58;
    /// <summary>
    /// ExternalEmwsUrl
    /// </summary>
    public static final int ExternalEmwsUrl = 59;
    /// <summary>
    /// ExternalOABUrl
    /// </summary>
    public static final int ExternalOABUrl = 60;
    /// <summary>
    /// ExternalPhotosUrl
    /// </summary>
    public static final int ExternalPhotosUrl = 61;
    /// <summary>
    /// ExternalUMUrl
    /// </summary>
    public static final int ExternalUMUrl = 62;
    /// <summary>
    /// ExternalWebClientUrls
    /// </summary>
    public static final int ExternalWebClientUrls = 63;
    /// <summary>
    /// CrossOrganizationSharingEnabled
    /// </summary>
    public static final int CrossOrganizationSharingEnabled = 64;
    /// <summary>
    /// AlternateMailboxes
    /// </summary>
    public static final int AlternateMailboxes = 65;
    /// <summary>
    /// CasVersion
    /// </summary>
    public static final int CasVersion = 66;
    /// <summary>
    /// EwsSupportedSchemas
    /// </summary>
    public static final int EwsSupportedSchemas = 67;
    /// <summary>
    /// InternalPop3Connections
    /// </summary>
    public static final int InternalPop3Connections = 68;
    /// <summary>
    /// ExternalPop3Connections
    /// </summary>
    public static final int ExternalPop3Connections = 69;
    /// <summary>
    /// InternalImap4Connections
    /// </summary>
    public static final int InternalImap4Connections = 70;
    /// <summary>
    /// ExternalImap4Connections
    /// </summary>
    public static final int ExternalImap4Connections = 71;
    /// <summary>
    /// InternalSmtpConnections
    /// </summary>
    public static final int InternalSmtpConnections = 72;
    /// <summary>
    /// ExternalSmtpConnections
    /// </summary>
    public static final int ExternalSmtpConnections = 73;
    /// <summary>
    /// InternalServerExclusiveConnect
    /// </summary>
    public static final int InternalServerExclusiveConnect = 74;
    /// <summary>
    /// ExternalEwsVersion
    /// </summary>
    public static final int ExternalEwsVersion = 75;
    /// <summary>
    /// MobileMailboxPolicy
    /// </summary>
    public static final int MobileMailboxPolicy = 76;
    /// <summary>
    /// DocumentSharingLocations
    /// </summary>
    public static final int DocumentSharingLocations = 77;
    /// <summary>
    /// UserMSOnline
    /// </summary>
    public static final int UserMSOnline = 78;
    /// <summary>
    /// InternalMailboxServerAuthenticationMethods
    /// </summary>
    public static final int InternalMailboxServerAuthenticationMethods = 79;
    /// <summary>
    /// MailboxVersion
    /// </summary>
    public static final int MailboxVersion = 80;
    /// <summary>
    /// SPMySiteHostURL
    /// </summary>
    public static final int SPMySiteHostURL = 81;
    /// <summary>
    /// SiteMailboxCreationURL
    /// </summary>
    public static final int SiteMailboxCreationURL = 82;
    /// <summary>
    /// InternalRpcHttpServer
    /// </summary>
    public static final int InternalRpcHttpServer = 83;
    /// <summary>
    /// InternalRpcHttpConnectivityRequiresSsl
    /// </summary>
    public static final int InternalRpcHttpConnectivityRequiresSsl = 84;
    /// <summary>
    /// InternalRpcHttpAuthenticationMethod
    /// </summary>
    public static final int InternalRpcHttpAuthenticationMethod = 85;
    /// <summary>
    /// ExternalServerExclusiveConnect
    /// </summary>
    public static final int ExternalServerExclusiveConnect = 86;
    /// <summary>
    /// ExchangeRpcUrl
    /// </summary>
    public static final int ExchangeRpcUrl = 87;
    /// <summary>
    /// ShowGalAsDefaultView
    /// </summary>
    public static final int ShowGalAsDefaultView = 88;
    /// <summary>
    /// AutoDiscoverSMTPAddress
    /// </summary>
    public static final int AutoDiscoverSMTPAddress = 89;
    /// <summary>
    /// InteropExternalEwsUrl
    /// </summary>
    public static final int InteropExternalEwsUrl = 90;
    /// <summary>
    /// InteropExternalEwsVersion
    /// </summary>
    public static final int InteropExternalEwsVersion = 91;
    /// <summary>
    /// PublicFolderInformation
    /// </summary>
    public static final int PublicFolderInformation = 92;
    /// <summary>
    /// RedirectUrl
    /// </summary>
    public static final int RedirectUrl = 93;
    /// <summary>
    /// EwsPartnerUrl
    /// </summary>
    public static final int EwsPartnerUrl = 94;
    /// <summary>
    /// CertPrincipalName
    /// </summary>
    public static final int CertPrincipalName = 95;
    /// <summary>
    /// GroupingInformation
    /// </summary>
    public static final int GroupingInformation = 96;
    /// <summary>
    /// InternalOutlookServiceUrl
    /// </summary>
    public static final int InternalOutlookServiceUrl = 98;
    /// <summary>
    /// ExternalOutlookServiceUrl
    /// </summary>
    public static final int ExternalOutlookServiceUrl = 99;

    /**
     * The JVM runs this block once, when it initializes the class. Reading a constant such as
     * UserSettingName.InternalEwsUrl does not trigger that initialization, because static final
     * int fields with literal values are compile-time constants that get inlined at the call site.
     * So the registration exists only after something else initializes the class. The anonymous
     * SimpleEnum subclass first runs its super constructor with UserSettingName.class and
     * Integer.class. It then runs its instance initializer, which makes the addConstant calls.
     * Only after that is the finished object handed to register.
     */
    static
    {
        // Registers the constant names with their values
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(UserSettingName.class, Integer.class)
        {
            {
                // Each call pairs the string that StringDecoder.decode returns with a long value.
                // That long must equal the int field of the constant it stands for, so 0L here
                // goes with UserDisplayName = 0. Widening int to long loses nothing, since every
                // value here is between 0 and 99.
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);
                addConstant(StringDecoder.decode(new byte[]{}), 5L);
                // Value 6 is InternalEcpUrl and opens the run of internal endpoint settings from 6
                // to 25. Each of these has an External counterpart exactly 38 higher. For example,
                // InternalEcpUrl 6 goes with ExternalEcpUrl 44, InternalEwsUrl 20 with
                // ExternalEwsUrl 58, and InternalWebClientUrls 25 with ExternalWebClientUrls 63.
                addConstant(StringDecoder.decode(new byte[]{}), 6L);
                // Value 7 is InternalEcpVoicemailUrl, and its fragment constant
                // EcpVoicemailUrlFragment is 32, which is 25 higher. That offset does not hold for
                // the whole run. There is no fragment for InternalEcpUrl 6 or for
                // InternalEcpTeamMailboxHidingUrl 18, so after 18 the gap drops to 24:
                // InternalEcpExtensionInstallationUrl 19 goes with EcpExtensionInstallationUrl 43.
                addConstant(StringDecoder.decode(new byte[]{}), 7L);
                addConstant(StringDecoder.decode(new byte[]{}), 8L);
                addConstant(StringDecoder.decode(new byte[]{}), 9L);
                addConstant(StringDecoder.decode(new byte[]{}), 10L);
                addConstant(StringDecoder.decode(new byte[]{}), 11L);
                addConstant(StringDecoder.decode(new byte[]{}), 12L);
                addConstant(StringDecoder.decode(new byte[]{}), 13L);
                addConstant(StringDecoder.decode(new byte[]{}), 14L);
                addConstant(StringDecoder.decode(new byte[]{}), 15L);
                addConstant(StringDecoder.decode(new byte[]{}), 16L);
                addConstant(StringDecoder.decode(new byte[]{}), 17L);
                // Value 18, InternalEcpTeamMailboxHidingUrl, has an External counterpart at 56. It
                // has no entry among the fragment values 32 to 43, which is why the fragment run
                // holds 12 numbers while the Ecp URL runs hold 14.
                addConstant(StringDecoder.decode(new byte[]{}), 18L);
                addConstant(StringDecoder.decode(new byte[]{}), 19L);
                addConstant(StringDecoder.decode(new byte[]{}), 20L);
                addConstant(StringDecoder.decode(new byte[]{}), 21L);
                addConstant(StringDecoder.decode(new byte[]{}), 22L);
                addConstant(StringDecoder.decode(new byte[]{}), 23L);
                addConstant(StringDecoder.decode(new byte[]{}), 24L);
                addConstant(StringDecoder.decode(new byte[]{}), 25L);
                // Value 26, MailboxDN, begins the block from 26 to 31. Its External mailbox server
                // settings do not follow the offset of 38. InternalMailboxServer is 3 while
                // ExternalMailboxServer is 29. ExternalMailboxServerAuthenticationMethods is 31,
                // and its internal counterpart sits far away at 79.
                addConstant(StringDecoder.decode(new byte[]{}), 26L);
                addConstant(StringDecoder.decode(new byte[]{}), 27L);
                addConstant(StringDecoder.decode(new byte[]{}), 28L);
                addConstant(StringDecoder.decode(new byte[]{}), 29L);
                addConstant(StringDecoder.decode(new byte[]{}), 30L);
                addConstant(StringDecoder.decode(new byte[]{}), 31L);
                // Values 32 to 43 are the twelve Ecp URL fragment settings. The range has no gaps,
                // so a fragment can be located from its start as 32 plus its position;
                // EcpConnectUrlFragment, the eighth, is 39.
                addConstant(StringDecoder.decode(new byte[]{}), 32L);
                addConstant(StringDecoder.decode(new byte[]{}), 33L);
                addConstant(StringDecoder.decode(new byte[]{}), 34L);
                addConstant(StringDecoder.decode(new byte[]{}), 35L);
                addConstant(StringDecoder.decode(new byte[]{}), 36L);
                addConstant(StringDecoder.decode(new byte[]{}), 37L);
                addConstant(StringDecoder.decode(new byte[]{}), 38L);
                addConstant(StringDecoder.decode(new byte[]{}), 39L);
                addConstant(StringDecoder.decode(new byte[]{}), 40L);
                addConstant(StringDecoder.decode(new byte[]{}), 41L);
                addConstant(StringDecoder.decode(new byte[]{}), 42L);
                addConstant(StringDecoder.decode(new byte[]{}), 43L);
                // Value 44, ExternalEcpUrl, opens the twenty External endpoint settings from 44 to
                // 63. They follow the same order as 6 to 25, so subtracting 38 gives the internal
                // counterpart, for example 61 minus 38 is 23, InternalPhotosUrl.
                addConstant(StringDecoder.decode(new byte[]{}), 44L);
                addConstant(StringDecoder.decode(new byte[]{}), 45L);
                addConstant(StringDecoder.decode(new byte[]{}), 46L);
                addConstant(StringDecoder.decode(new byte[]{}), 47L);
                addConstant(StringDecoder.decode(new byte[]{}), 48L);
                addConstant(StringDecoder.decode(new byte[]{}), 49L);
                addConstant(StringDecoder.decode(new byte[]{}), 50L);
                addConstant(StringDecoder.decode(new byte[]{}), 51L);
                addConstant(StringDecoder.decode(new byte[]{}), 52L);
                addConstant(StringDecoder.decode(new byte[]{}), 53L);
                addConstant(StringDecoder.decode(new byte[]{}), 54L);
                addConstant(StringDecoder.decode(new byte[]{}), 55L);
                addConstant(StringDecoder.decode(new byte[]{}), 56L);
                addConstant(StringDecoder.decode(new byte[]{}), 57L);
                addConstant(StringDecoder.decode(new byte[]{}), 58L);
                addConstant(StringDecoder.decode(new byte[]{}), 59L);
                addConstant(StringDecoder.decode(new byte[]{}), 60L);
                addConstant(StringDecoder.decode(new byte[]{}), 61L);
                addConstant(StringDecoder.decode(new byte[]{}), 62L);
                addConstant(StringDecoder.decode(new byte[]{}), 63L);
                // Values 64 to 67 stand alone, with no internal or external partner. After 63 the
                // numbering stops following the earlier blocks, and each later pair has to be
                // checked on its own.
                addConstant(StringDecoder.decode(new byte[]{}), 64L);
                addConstant(StringDecoder.decode(new byte[]{}), 65L);
                addConstant(StringDecoder.decode(new byte[]{}), 66L);
                addConstant(StringDecoder.decode(new byte[]{}), 67L);
                // Values 68 to 73 interleave protocol connection settings, internal on the even
                // number and external on the following odd one. That gives 68/69 for Pop3, 70/71
                // for Imap4 and 72/73 for Smtp.
                addConstant(StringDecoder.decode(new byte[]{}), 68L);
                addConstant(StringDecoder.decode(new byte[]{}), 69L);
                addConstant(StringDecoder.decode(new byte[]{}), 70L);
                addConstant(StringDecoder.decode(new byte[]{}), 71L);
                addConstant(StringDecoder.decode(new byte[]{}), 72L);
                addConstant(StringDecoder.decode(new byte[]{}), 73L);
                // Value 74 is InternalServerExclusiveConnect. Its external counterpart,
                // ExternalServerExclusiveConnect, is registered 12 later at 86, not next to it.
                addConstant(StringDecoder.decode(new byte[]{}), 74L);
                // Value 75 is ExternalEwsVersion. It has no internal counterpart, and it is
                // separate from the ExternalEwsUrl value 58 even though the two belong together.
                // InteropExternalEwsVersion at 91 parallels it.
                addConstant(StringDecoder.decode(new byte[]{}), 75L);
                addConstant(StringDecoder.decode(new byte[]{}), 76L);
                addConstant(StringDecoder.decode(new byte[]{}), 77L);
                addConstant(StringDecoder.decode(new byte[]{}), 78L);
                // Value 79, InternalMailboxServerAuthenticationMethods, is the internal partner of
                // value 31. With 3 and 29 above, it shows that the mailbox server settings are
                // spread across three separate blocks.
                addConstant(StringDecoder.decode(new byte[]{}), 79L);
                addConstant(StringDecoder.decode(new byte[]{}), 80L);
                addConstant(StringDecoder.decode(new byte[]{}), 81L);
                addConstant(StringDecoder.decode(new byte[]{}), 82L);
                // Values 83 to 85 are the three InternalRpcHttp settings. None of them has an
                // External counterpart in this class.
                addConstant(StringDecoder.decode(new byte[]{}), 83L);
                addConstant(StringDecoder.decode(new byte[]{}), 84L);
                addConstant(StringDecoder.decode(new byte[]{}), 85L);
                addConstant(StringDecoder.decode(new byte[]{}), 86L);
                addConstant(StringDecoder.decode(new byte[]{}), 87L);
                addConstant(StringDecoder.decode(new byte[]{}), 88L);
                addConstant(StringDecoder.decode(new byte[]{}), 89L);
                // Values 90 and 91 are the Interop pair. They sit next to each other here, while
                // the ExternalEwsUrl and ExternalEwsVersion values they mirror are 58 and 75.
                addConstant(StringDecoder.decode(new byte[]{}), 90L);
                addConstant(StringDecoder.decode(new byte[]{}), 91L);
                addConstant(StringDecoder.decode(new byte[]{}), 92L);
                addConstant(StringDecoder.decode(new byte[]{}), 93L);
                addConstant(StringDecoder.decode(new byte[]{}), 94L);
                addConstant(StringDecoder.decode(new byte[]{}), 95L);
                // Value 96, GroupingInformation, is the last number in the unbroken run that
                // starts at 0. The next call jumps to 98.
                addConstant(StringDecoder.decode(new byte[]{}), 96L);
                // Value 98 follows 96 directly because 97 has no field and no registration. Code
                // that walks the numbers from 0 to 99 will meet a number with no name here. To add
                // 97, write the field and also an addConstant(…, 97L) call placed between these
                // two lines, which keeps the list ascending.
                addConstant(StringDecoder.decode(new byte[]{}), 98L);
                // Value 99, ExternalOutlookServiceUrl, is the highest number. Like the pairs from
                // 68 to 73, it is one above its internal partner, InternalOutlookServiceUrl at 98.
                // A new setting would need a number above 99, or 97, and a matching call here.
                addConstant(StringDecoder.decode(new byte[]{}), 99L);
            }
        });
    }

    /**
     * The private constructor stops code outside the class from creating UserSettingName objects.
     * The object built in the static block is an anonymous SimpleEnum, not a UserSettingName, so
     * no instance of this class ever exists, and settings travel only as int values.
     */
    private UserSettingName()
    {
    }
}
