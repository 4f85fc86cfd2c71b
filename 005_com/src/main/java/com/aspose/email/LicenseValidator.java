/*
 * Loads a signed XML license from a stream, checks its signature, and accepts it only if every
 * rule in create holds. create parses the XML and has the validator's load verify the signature
 * and fill the product names, kind, product and dates. It then rejects any product on a signed
 * forbidden list, requires an accepted product name, and compares the build date and the current
 * time with the license dates. The static lock serializes create, forbiddenNames is filled once
 * and shared by all instances, and initialize stores the result in the static current.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

import java.io.InputStream;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class LicenseValidator {
    /**
     * Both patterns are decrypted at class load; the primary format parses the build stamp in
     * create and the secondary parses the license dates in getDate.
     */
    private static final SimpleDateFormat primaryDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[] { }));
    private static final SimpleDateFormat secondaryDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[] { }));
    /**
     * Held for the whole of create, so two licenses are never parsed and checked at the same time.
     */
    private static final Object lock = new Object();
    /**
     * Product names from the license, each already passed through mapName.
     */
    private String[] names;
    /**
     * 0 or 1, chosen in load from the two accepted values of one license element; any other value
     * makes load throw.
     */
    private int kind;
    private String product;
    /**
     * startDate and endDate keep these instances, because load copies parsed values into them with
     * copyTo instead of replacing them.
     */
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    /**
     * Set to 1 only after every check in create passes; a positive counter returns before it is
     * set.
     */
    private int validated = 0;

    private static final Dictionary<Integer, LicenseValidator> instances = new Dictionary<>();

    /**
     * Holds whatever create returned to initialize, which is null when Config.getCounter() is
     * positive.
     */
    private static LicenseValidator current;

    /**
     * Filled once by loadForbiddenNames and then only read; create compares each entry with the
     * license product.
     */
    private static final com.aspose.email.system.collections.ItemList forbiddenNames = new com.aspose.email.system.collections.ItemList();

    private static final String prefix = StringDecryptor.decrypt(new byte[] { });

    /**
     * Source and target pairs for mapName; the first pair whose source equals a name supplies its
     * replacement.
     */
    private static final NameMapping[] mappings = new NameMapping[] {
        new NameMapping(com.aspose.email.internal.text2.StringUtil.concat(new String[] { LicenseValidator.prefix, StringDecryptor.decrypt(new byte[] { }) }), com.aspose.email.internal.text2.StringUtil.concat(new String[] { })),
        new NameMapping(com.aspose.email.internal.text2.StringUtil.concat(new String[] { }), com.aspose.email.internal.text2.StringUtil.concat(new String[] { })),
        new NameMapping(com.aspose.email.internal.text2.StringUtil.concat(new String[] { }), com.aspose.email.internal.text2.StringUtil.concat(new String[] { LicenseValidator.prefix, StringDecryptor.decrypt(new byte[] { }) })),
        new NameMapping(com.aspose.email.internal.text2.StringUtil.concat(new String[] { }), com.aspose.email.internal.text2.StringUtil.concat(new String[] { })),
        new NameMapping(com.aspose.email.internal.text2.StringUtil.concat(new String[] { }), com.aspose.email.internal.text2.StringUtil.concat(new String[] { })),
    };

    /**
     Loads the license from the stream into the given validator and checks it.
     Returns <c>null</c> when Config.getCounter() is positive.
     @throws com.aspose.email.system.exceptions.InvalidOperationException The license is not valid.*/
    static LicenseValidator create(com.aspose.email.system.io.Stream stream, LicenseValidator existingValidator) {
        // Both switches always take the first branch.
        switch (0) {
            case 0:
                {
                    StringDecryptor.decrypt(new byte[] { });
                    break;
                }
            case 1:
                {
                    StringDecryptor.decrypt(new byte[] { });
                    break;
                }
            default:
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }
        String mode;
        switch (0) {
            case 0:
                mode = StringDecryptor.decrypt(new byte[] { });
                break;
            case 1:
                mode = StringDecryptor.decrypt(new byte[] { });
                break;
            default:
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }

        // Rejecting a null stream here means nothing is parsed and the lock is never taken.
        if (stream == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(StringDecryptor.decrypt(new byte[] { }));
        }

        synchronized (lock) {
            // Runs before Config.getCounter() is read further down.
            Config.initialize();

            com.aspose.email.internal.xml.XmlDocument reader = new com.aspose.email.internal.xml.XmlDocument();
            reader.load(stream);

            // Must come before the forbidden check, because load is what fills product; a bad
            // signature or unknown kind throws from here.
            existingValidator.load(reader);

            // The list is loaded lazily; loadForbiddenNames checks the size again under its own
            // sync root.
            if (forbiddenNames.size() == 0) {
                loadForbiddenNames();
            }

            for (int i = 0; i < forbiddenNames.size(); i++) {
                if (com.aspose.email.internal.text2.StringUtil.areEqual((String) forbiddenNames.get_Item(i), existingValidator.product)) {
                    throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
                }
            }

            // A positive counter returns null after the signature and forbidden checks but before
            // the product and date checks.
            if (Config.getCounter() > 0) {
                return null;
            }

            // Set to 1 by the first name in either accepted group, and the loop stops there. For
            // names ["X", BuildInfo.entity], "X" fails both tests and the second name sets the
            // flag. An empty names array leaves 0 and throws.
            int productOk = 0;
            for (String name : existingValidator.names) {
                if (com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { })) || com.aspose.email.internal.text2.StringUtil.areEqual(name, BuildInfo.entity) || com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { }))) {
                    productOk = 1;
                    break;
                }

                if (com.aspose.email.internal.text2.StringUtil.areEqual(name, com.aspose.email.internal.text2.StringUtil.concat(new String[] { })) || com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { })) || com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { })) || com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { })) || com.aspose.email.internal.text2.StringUtil.areEqual(name, StringDecryptor.decrypt(new byte[] { }))) {
                    productOk = 1;
                    break;
                }
            }

            if (productOk == 0) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
            }

            DateTime buildDate;

            try {
                // A build stamp that the primary format cannot parse is reported as an
                // InvalidOperationException, not a ParseException.
                buildDate = DateTime.fromDate(primaryDateFormat.parse(BuildInfo.prefitSuffix));
            } catch (ParseException ex) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
            }

            // Throws only when the build date is strictly later than the license start date, so
            // equal dates pass; the message shows both dates formatted with the invariant
            // calendar.
            if (DateTime.greaterThan(buildDate, existingValidator.startDate)) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(com.aspose.email.internal.text2.StringUtil.format(com.aspose.email.internal.text2.StringUtil.concat(new String[] { }), new Object[] { existingValidator.startDate.format(StringDecryptor.decrypt(new byte[] { }), com.aspose.email.internal.text.CalendarProvider.getInvariant()), buildDate.format(StringDecryptor.decrypt(new byte[] { }), com.aspose.email.internal.text.CalendarProvider.getInvariant()) }));
            }

            // If the license has no end date, getDate returned DateTime.MIN_VALUE, so the current
            // time is always later and this throws.
            if (DateTime.greaterThan(DateTime.now(), existingValidator.endDate)) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
            }

            existingValidator.validated = 1;

            String modeCopy = mode;
            return existingValidator;
        }
    }

    /**
     Validates the license stream and keeps the result as the current validator.
     @throws com.aspose.email.system.exceptions.ArgumentNullException The stream is <c>null</c>.*/
    void initialize(com.aspose.email.system.io.Stream stream) {
        // Checked here as well as in create, so a null stream fails before create is entered.
        if (stream == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(StringDecryptor.decrypt(new byte[] { }));
        }

        // current is replaced on every successful call, including with null; if create throws,
        // current keeps its old value.
        current = create(stream, this);
    }

    /**
     * The signature is verified before any field is written, so a bad signature throws and leaves
     * names, kind, product and the dates as they were.
     */
    void load(com.aspose.email.internal.xml.XmlDocument reader) {
        com.aspose.email.internal.xml.XmlElement license = reader.getDocumentElement();
        // If either element is absent, getChild returns null and verifySignature works on an empty
        // string instead.
        com.aspose.email.internal.xml.XmlElement licenseData = getChild(license, StringDecryptor.decrypt(new byte[] { }));
        com.aspose.email.internal.xml.XmlElement signature = getChild(license, StringDecryptor.decrypt(new byte[] { }));
        verifySignature(licenseData, signature);

        com.aspose.email.internal.xml.XmlElement products = getChild(licenseData, StringDecryptor.decrypt(new byte[] { }));
        com.aspose.email.internal.xml.XmlNodeList productNodes = products.getElementsByTagName(StringDecryptor.decrypt(new byte[] { }));
        // One slot per product element found under the products element, in document order.
        names = new String[productNodes.getCount()];
        for (int p = 0; p < productNodes.getCount(); p++) {
            names[p] = mapName(productNodes.item(p).getInnerText());
        }

        String kind = getValue(licenseData, StringDecryptor.decrypt(new byte[] { }));
        if (com.aspose.email.internal.text2.StringUtil.areEqual(kind, StringDecryptor.decrypt(new byte[] { }))) {
            this.kind = 0;
        } else if (com.aspose.email.internal.text2.StringUtil.areEqual(kind, StringDecryptor.decrypt(new byte[] { }))) {
            this.kind = 1;
        } else {
            throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }

        // An absent element gives an empty product, which is then compared with the forbidden list
        // like any other value.
        product = getValue(licenseData, StringDecryptor.decrypt(new byte[] { }));
        getDate(licenseData, StringDecryptor.decrypt(new byte[] { })).copyTo(startDate);
        getDate(licenseData, StringDecryptor.decrypt(new byte[] { })).copyTo(endDate);
    }

    /**
     * Linear search over mappings; a name that matches no source is returned unchanged.
     */
    private static String mapName(String name) {
        for (int i = 0; i < mappings.length; i++) {
            if (com.aspose.email.internal.text2.StringUtil.areEqual(name, mappings[i].source)) {
                return mappings[i].target;
            }
        }

        return name;
    }

    /**
     * Verifies that the signature text, Base64-decoded, is a valid signature over the data
     * element's outer XML, using a public key built from the decrypted mod and exp strings.
     */
    private static void verifySignature(com.aspose.email.internal.xml.XmlNode data, com.aspose.email.internal.xml.XmlNode signature) {
        // Both switches always take the first branch.
        switch (0) {
            case 0:
                {
                    StringDecryptor.decrypt(new byte[] { });
                    break;
                }
            case 1:
                {
                    StringDecryptor.decrypt(new byte[] { });
                    break;
                }
            default:
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }
        String mode;
        switch (0) {
            case 0:
                mode = StringDecryptor.decrypt(new byte[] { });
                break;
            case 1:
                mode = StringDecryptor.decrypt(new byte[] { });
                break;
            default:
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }

        // A null data node leaves the decrypted default string here, whose bytes are then verified
        // against the signature.
        String dataXml = StringDecryptor.decrypt(new byte[0]);
        if (data != null) {
            dataXml = data.getOuterXml();
        }

        // The bytes come from the default text encoding, so the same characters must encode to the
        // bytes that were signed.
        byte[] dataBytes = com.aspose.email.internal.encoding.TextEncoding.getDefault().getBytes(dataXml);
        String signatureBase64 = StringDecryptor.decrypt(new byte[0]);
        if (signature != null) {
            signatureBase64 = signature.getInnerText();
        }

        byte[] signatureBytes = com.aspose.email.internal.text2.Base64Codec.decode(signatureBase64);
        String mod = StringDecryptor.decrypt(new byte[] { });
        String exp = StringDecryptor.decrypt(new byte[] { });

        try {
            Signature verifier = Signature.getInstance(StringDecryptor.decrypt(new byte[] { }));
            verifier.initVerify(com.aspose.email.internal.rsa.RsaPublicKeyFactory.createRsaPublicKey(mod, exp));
            verifier.update(dataBytes);

            if (!verifier.verify(signatureBytes)) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
            }
        } catch (com.aspose.email.system.exceptions.InvalidOperationException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as an unknown algorithm or a bad key or signature, is
            // wrapped with its message appended.
            throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }) + e.getMessage());
        }
        String modeCopy = mode;
    }

    /**
     * Reads the forbidden product list from a resource located relative to ResourceAnchor, with
     * the same signed data and signature layout as a license.
     */
    static void loadForbiddenNames() {
        InputStream resourceStream = ResourceAnchor.class.getResourceAsStream(ResourceNames.getForbiddenListPath());
        if (resourceStream == null) {
            // A missing resource throws, so create cannot go on without the list.
            throw new com.aspose.email.system.exceptions.InvalidOperationException(StringDecryptor.decrypt(new byte[] { }));
        }

        com.aspose.email.system.io.Stream resourceData = com.aspose.email.system.io.Stream.fromInputStream(resourceStream);
        try {
            com.aspose.email.internal.xml.XmlDocument reader = new com.aspose.email.internal.xml.XmlDocument();
            reader.load(resourceData);

            com.aspose.email.internal.xml.XmlElement license = reader.getDocumentElement();
            com.aspose.email.internal.xml.XmlElement licenseData = getChild(license, StringDecryptor.decrypt(new byte[] { }));
            com.aspose.email.internal.xml.XmlElement signature = getChild(license, StringDecryptor.decrypt(new byte[] { }));
            // The list is trusted only after its signature verifies; on failure forbiddenNames
            // stays empty and the next create tries again.
            verifySignature(licenseData, signature);

            // Checked again under the sync root so two threads that both saw an empty list add the
            // names only once.
            if (forbiddenNames.size() == 0) {
                synchronized (forbiddenNames.getSyncRoot()) {
                    if (forbiddenNames.size() == 0) {
                        // Unlike load, the names are taken from every matching element anywhere
                        // under the data element.
                        com.aspose.email.internal.xml.XmlNodeList products = licenseData.getElementsByTagName(StringDecryptor.decrypt(new byte[] { }));
                        for (int p = 0; p < products.getCount(); p++) {
                            forbiddenNames.addItem(products.item(p).getInnerText());
                        }
                    }
                }
            }
        } finally {
            // Closed in finally, so the resource is released even when parsing or verification
            // throws.
            resourceData.close();
        }
    }

    /**
     * Returns the first matching element's inner text, or the decrypted default string when no
     * element matches.
     */
    private static String getValue(com.aspose.email.internal.xml.XmlElement parent, String name) {
        com.aspose.email.internal.xml.XmlElement node = getChild(parent, name);
        return node != null ? node.getInnerText() : StringDecryptor.decrypt(new byte[0]);
    }

    /**
     * An absent or empty value, or one the secondary format cannot parse, all yield a copy of
     * DateTime.MIN_VALUE, so no caller gets the shared constant itself.
     */
    private static DateTime getDate(com.aspose.email.internal.xml.XmlElement parent, String name) {
        String value = getValue(parent, name);
        if (!com.aspose.email.internal.text2.StringUtil.areEqual(value, StringDecryptor.decrypt(new byte[0]))) {
            try {
                return DateTime.fromDate(secondaryDateFormat.parse(value));
            } catch (ParseException ex) {
                // an unparsable date falls back to the default value below
            }
        }

        return DateTime.MIN_VALUE.copy();
    }

    /**
     * getElementsByTagName searches all descendants, so this returns the first match in document
     * order, at any depth, or null when there is none.
     */
    private static com.aspose.email.internal.xml.XmlElement getChild(com.aspose.email.internal.xml.XmlElement parent, String name) {
        com.aspose.email.internal.xml.XmlNodeList children = parent.getElementsByTagName(name);
        return children.getCount() > 0 ? (com.aspose.email.internal.xml.XmlElement)children.item(0) : null;
    }
}
