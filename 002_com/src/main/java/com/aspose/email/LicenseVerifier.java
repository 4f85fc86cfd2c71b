/*
 * Loads a signed license document from a file or stream, checks its RSA signature, and accepts it
 * only if several policy checks pass: its licensee appears in neither of two signed lists, one of
 * its products matches an accepted name, its release date is not before a date parsed from
 * HeaderNameConstants, and it has not expired. loadFromFile locates and opens the file, and
 * loadFromStream drives the checks. parseAndVerify reads the fields and checks the signature, then
 * the policy checks follow; on success the instance is marked validated and published in the
 * static current field. checkLicense later reads current, or a per-thread entry in the instances
 * map, to report whether a license applies. Both lists are loaded from signed resources on first
 * use and cached in static fields.
 */
package com.aspose.email;

import com.aspose.email.internal.ai.ConfigNode;
import com.aspose.email.internal.ai.ConfigNodeList;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.internal.n.FileNameHelper;
import com.aspose.email.internal.n.FileOpener;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;
import com.aspose.util.java.JavaHelper;

import java.io.InputStream;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Holds one parsed license in instance fields. Static fields hold the shared current license,
 * per-thread overrides, the cached lists and the public keys.
 */
class LicenseVerifier
{
    /**
     * Cached names read from a signed resource. It is filled lazily by the first loadFromStream
     * that passes the signature check, then reused by every instance.
     */
    private static List<String> trustedNames;
    /**
     * Second cached list, loaded from a resource whose signature must verify against keyPrimary
     * rather than an automatically chosen key.
     */
    private static List<String> trustedKeys;

    /**
     * With an empty fileName nothing is read and this instance becomes current while validated is
     * still 0, so checkLicense falls back to LicenseManager.stateCode(). Otherwise the stream from
     * openLicenseStream is disposed in the finally block, even when loadFromStream throws.
     */
    void loadFromFile(String fileName, String assemblyName)
    {
        // Decodes marker strings; only case 0 is ever taken.
        switch (0)
        {
            case 0:
            {
                StringDecoder.decode(new byte[]{});
                break;
            }
            case 1:
            {
                StringDecoder.decode(new byte[]{});
                break;
            }
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        String marker;
        switch (0)
        {
            case 0:
                marker = StringDecoder.decode(new byte[]{});
                break;
            case 1:
                marker = StringDecoder.decode(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.equals(fileName, ""))
        {
            Stream stream = openLicenseStream(fileName, assemblyName) ;
            try
            {
                loadFromStream(stream);
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
        }
        else
        {
            current = this;
        }

        String markerCopy = marker;

    }
    /**
     * Product names from the license's product list. parseAndVerify passes each one through
     * resolveAlias before storing it.
     */
    private String[] allowedProducts;
    private String licensee;
    /**
     * Both dates are overwritten by parseAndVerify. A missing date field becomes
     * DateTime.MaxValue, so an absent expiration never expires and an absent release date passes
     * the release check.
     */
    private DateTime releaseDate = new DateTime();
    private DateTime expirationDate = new DateTime();
    /**
     * Stays 0 until every check in loadFromStream passes, then becomes 1. checkLicense treats 0 as
     * no valid license.
     */
    private int validated = 0;

    /**
     * The signature is verified first, so no field of an unsigned document is trusted. The lists,
     * CounterDefaults, products and dates are checked next, and validated and current are set only
     * after all of them pass. Any failure throws InvalidOperationException and leaves current
     * unchanged, though this instance's fields may already be filled.
     */
    final void loadFromStream(Stream stream)
    {
        if (stream == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (!parseAndVerify(stream))
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        // Reads the static cache into a local, so the null check and the later use see the same
        // list even if another thread assigns the field.
        List names = trustedNames;
        if (names == null)
        {
            names = loadNames(StringDecoder.decode(new byte[]{}), null);
            trustedNames = names;
            
        }
        List keys = trustedKeys;
        if (keys == null)
        {
            keys = loadNames(StringDecoder.decode(new byte[]{}), keyPrimary);
            trustedKeys = keys;
        }


        // Refuses the license whenever CounterDefaults reports a count above zero, whatever the
        // license contains.
        if (CounterDefaults.getCount() > 0)
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        // A licensee found in either cached list is refused.
        if (names.containsItem(licensee))
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        if (keys.containsItem(licensee))
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        // Becomes true at the first product entry that matches an accepted name, and the loop
        // stops there. An empty product array leaves it false, so the license is refused.
        boolean flag = false;
        for (String allowedProduct : allowedProducts)
        {
            // The accepted names are decoded literals plus two names built by StringHelper.join
            // from HeaderNameConstants values.
            if (StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, StringHelper.join(HeaderNameConstants.combinedText, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}))) || StringHelper.equals(allowedProduct, StringHelper.join(HeaderNameConstants.combinedText, HeaderNameConstants.baseText, StringDecoder.decode(new byte[]{}))))
            {
                flag = true;
                break;
            }


            if (StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})) || StringHelper.equals(allowedProduct, HeaderNameConstants.baseText) || StringHelper.equals(allowedProduct, HeaderNameConstants.combinedText) || StringHelper.equals(allowedProduct, StringDecoder.decode(new byte[]{})))
            {
                flag = true;
                break;
            }

        }

        if (!flag)
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));


        DateTime time;
        try
        {
            // The parsed date is the earliest release date a license may carry. A parse failure
            // surfaces as InvalidOperationException rather than ParseException.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}));
            time = DateTime.fromJava(simpleDateFormat.parse(HeaderNameConstants.defaultText));
        }
        catch (ParseException e)
        {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        }


        // Only a strictly greater time refuses the license, so a release date equal to time
        // passes. The message formats both dates in the invariant culture.
        if (DateTime.op_GreaterThan(time, releaseDate))
            throw new InvalidOperationException(StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{releaseDate.toString(StringDecoder.decode(new byte[]{}), InvariantCulture.getCulture()), time.toString(StringDecoder.decode(new byte[]{}), InvariantCulture.getCulture())}));


        // Compares against the current time, so an expiration equal to now still passes.
        if (DateTime.op_GreaterThan(DateTime.getNow(), expirationDate))
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        // current is assigned last, so this path publishes only instances that passed every check.
        validated = 1;
        current = this;

    }

    /**
     * Finds the root children that tagMap maps to 0 (data section) and 1 (signature) and verifies
     * the signature over the data section's text. It then reads the fields inside that section.
     * The verification result is returned, not thrown, so fields are filled even when the
     * signature is bad and the caller must test the result. If a tag repeats, the last occurrence
     * wins.
     */
    private boolean parseAndVerify(Stream stream)
    {
        com.aspose.email.internal.ai.ConfigReader configReader = new com.aspose.email.internal.ai.ConfigReader();
        configReader.load(stream);
        com.aspose.email.internal.ai.ConfigSection root = configReader.getRoot();
        com.aspose.email.internal.ai.ConfigSection configSection = null;
        com.aspose.email.internal.ai.ConfigSection configSection2 = null;
        ConfigNode firstChild = root.firstChild();
        while (firstChild != null)
        {
            switch (tagMap.lookup(firstChild.getKey()))
            {
                case 0:
                    configSection = (com.aspose.email.internal.ai.ConfigSection) firstChild;
                    break;
                case 1:
                    configSection2 = (com.aspose.email.internal.ai.ConfigSection) firstChild;
                    break;
            }
            firstChild = firstChild.nextSibling();
        }
        // A missing section or signature is passed as an empty string instead of null.
        boolean result = verifySignature((configSection != null) ? configSection.getText() : "", (configSection2 != null) ? configSection2.getValue() : "");
        String text = null;
        String text2 = null;
        if (configSection != null)
        {
            firstChild = configSection.firstChild();
            while (firstChild != null)
            {
                // Child tags 2, 4, 5 and 6 fill the products, licensee, release-date text and
                // expiration-date text. Any other lookup result is skipped.
                switch (tagMap.lookup(firstChild.getKey()))
                {
                    case 2:
                    {
                        // The product section holds a list of entries, each read through getValue.
                        ConfigNodeList list = ((com.aspose.email.internal.ai.ConfigSection) firstChild).getList(StringDecoder.decode(new byte[]{}));
                        allowedProducts = new String[list.size()];
                        for (int i = 0; i < list.size(); i++)
                            allowedProducts[i] = resolveAlias(list.get(i).getValue());
                        break;
                    }
                    case 4:
                        licensee = firstChild.getValue();
                        break;
                    case 5:
                        text = firstChild.getValue();
                        break;
                    case 6:
                        text2 = firstChild.getValue();
                        break;
                }
                firstChild = firstChild.nextSibling();
            }
        }
        (StringHelper.isNullOrEmpty(text) ? (DateTime.MaxValue) : DateTime.parseExact(text, StringDecoder.decode(new byte[]{}), InvariantCulture.getCulture())).CloneTo(releaseDate);
        (StringHelper.isNullOrEmpty(text2) ? (DateTime.MaxValue) : DateTime.parseExact(text2, StringDecoder.decode(new byte[]{}), InvariantCulture.getCulture())).CloneTo(expirationDate);
        return result;
    }


    /**
     * Leaves the choice of key to verifyWithKey by passing no modulus.
     */
    private static boolean verifySignature(String str, String base64Key){
        return verifyWithKey(str, base64Key, null);
    }

    /**
     * The signed text is turned into bytes with TextEncoding's default encoding, so the bytes must
     * match those that were signed. When rsaModulus is given, that key is used directly.
     */
    private static boolean verifyWithKey(String str, String base64Key, String rsaModulus)
    {
        byte[] bytes = TextEncoding.getDefault().getBytes(str);
        byte[] signature;
        try
        {
            signature = BinaryEncoder.decode(base64Key);
        }
        catch (FormatException ex)
        {
            // A signature that is not valid base64 becomes an empty array instead of an exception,
            // so verification goes on and returns false.
            signature = new byte[0];
        }
        // Without an explicit key, pick one by signature size and evaluation flag.
        if (rsaModulus == null)
        {
            // For example, a 128-byte signature picks keyPrimary when hasEvaluationFlag is true
            // and keyDefault otherwise. A 256-byte signature, or any other length, picks
            // keyAlternate or keyFallback in the same way.
            if (hasEvaluationFlag(str))
                rsaModulus = (signature.length == 128) ? keyPrimary : keyAlternate;
            else
                rsaModulus = (signature.length == 128) ? keyDefault : keyFallback;
        }
        return verifyRsa(bytes, signature, rsaModulus);
    }



    /**
     * The modulus length selects the algorithm: 128 bytes (1024-bit) and 256 bytes (2048-bit) each
     * have their own algorithm name. Any other length throws inside the try and ends as false.
     * Every exception, from a bad key or algorithm as well, is turned into false.
     */
    private static boolean verifyRsa(byte[] data, byte[] signature, String modulusBase64)
    {
        String exponentBase64 = StringDecoder.decode(new byte[]{});
        byte[] bytes = BinaryEncoder.decode(modulusBase64);
        try
        {
            Signature signature2;
            if (bytes.length == 128)
            {
                signature2 = Signature.getInstance(StringDecoder.decode(new byte[]{}));
            }
            else
            {
                if (bytes.length != 256)
                    throw new InvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(bytes.length)}));

                signature2 = Signature.getInstance(StringDecoder.decode(new byte[]{}));
            }
            signature2.initVerify(JavaHelper.createRsaPublicKey( modulusBase64, exponentBase64));
            signature2.update(data);
            return signature2.verify(signature);
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    /**
     * Parses the signed text a second time. It returns true as soon as a selected node's non-empty
     * value contains the decoded marker, and false when nothing matches or the text is empty.
     */
    private static boolean hasEvaluationFlag(String signedText)
    {
        Iterable xmlNodes = parseXml(signedText);
        if (xmlNodes == null)
            return false;

        for (ConfigNode configNode : (Iterable<ConfigNode>) xmlNodes)
        {
            String value = configNode.getValue();
            if (!StringHelper.isNullOrEmpty(value))
            {
                if (StringHelper.contains(value, StringDecoder.decode(new byte[]{})))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns null for null or empty input, which hasEvaluationFlag treats as false. Otherwise it
     * returns the nodes selected by a decoded query.
     */
    private static ConfigNodeList parseXml(String xml)
    {
        if (StringHelper.isNullOrEmpty(xml))
            return null;

        com.aspose.email.internal.ai.ConfigReader configReader = new com.aspose.email.internal.ai.ConfigReader();
        configReader.setSource(xml);
        return configReader.select(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Returns 1 when a license applies and 0 otherwise. An entry in instances for the calling
     * thread's id takes precedence over current, and the map is read while holding its own lock.
     * If there is no instance, or it is unvalidated, or current's expirationDate is earlier than
     * now, LicenseManager.stateCode() decides, and any non-zero code counts as licensed.
     */
    static int checkLicense()
    {
        // Decodes marker strings; only case 0 is ever taken.
        switch (0)
        {
            case 0:
            {
                StringDecoder.decode(new byte[]{});
                break;
            }
            case 1:
            {
                StringDecoder.decode(new byte[]{});
                break;
            }
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
        String marker;
        switch (0)
        {
            case 0:
                marker = StringDecoder.decode(new byte[]{});
                break;
            case 1:
                marker = StringDecoder.decode(new byte[]{});
                break;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        boolean flag = true;
        LicenseVerifier licenseVerifier = current;
        int threadId = ThreadIdAllocator.currentThreadId();
        synchronized (instances)
        {
            if (instances.containsKey(threadId))
                licenseVerifier = instances.get_Item(threadId);
        }
        if (licenseVerifier == null || licenseVerifier.validated == 0 || DateTime.op_LessThan(current.expirationDate, DateTime.getNow()))
            flag = (LicenseManager.stateCode() != 0);

        int result = flag ? 1 : 0;

        String markerCopy = marker;
        return result;

    }

    /**
     * Linear search of nameAliases by source name. The first match's target name is returned, and
     * unmatched names pass through unchanged.
     */
    private static String resolveAlias(String name)
    {
        for (int i = 0; i < nameAliases.length; i++)
        {
            if (StringHelper.equals(name, nameAliases[i].sourceName))
                return nameAliases[i].targetName;
        }
        return name;
    }

    /**
     * Tries three locations in order: fileName as given, then fileName in the jar folder of
     * License, then fileName in the jar folder of the class named assemblyName. When that class
     * cannot be loaded, it looks the folder up by the name instead. The first path that exists is
     * opened; if none exists, FileNotFoundException reports the requested file name.
     */
    private static Stream openLicenseStream(String fileName, String assemblyName)
    {
        String text = fileName;
        if (FileOpener.exists(text))
            return FileOpener.open(text);

        text = findLicenseFile(fileName, License.class);
        if (FileOpener.exists(text))
            return FileOpener.open(text);

        String path;
        try
        {
            path = findLicenseFile(fileName, Class.forName(assemblyName));
        }
        catch (ClassNotFoundException ex3)
        {
            path = findLicenseFileByName(fileName, assemblyName);
        }
        if (FileOpener.exists(path))
            return FileOpener.open(path);

        throw new FileNotFoundException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fileName}));
    }




    /**
     * Joins the folder of the jar that holds type with fileName. It does not check whether the
     * file exists.
     */
    static String findLicenseFile(String fileName, Class<?> type)
    {
        return FileNameHelper.combine(JavaHelper.getJarFolder(type), fileName);
    }

    /**
     * Same as findLicenseFile, but finds the jar folder from a type name, for when the class
     * cannot be loaded.
     */
    static String findLicenseFileByName(String fileName, String typeName)
    {
        return FileNameHelper.combine(JavaHelper.getJarFolder(typeName), fileName);
    }

    /**
     * Reads a list from a resource next to License and verifies its signature before returning any
     * entry. With a null rsaModulus the key is chosen automatically, as for license files. A
     * missing resource or a bad signature throws InvalidOperationException. It returns the value
     * of each child of the data section in document order, and the stream is closed even on
     * failure.
     */
    static List<String> loadNames(String resourceName, String rsaModulus)
    {
        InputStream resourceAsStream = License.class.getResourceAsStream(resourceName);
        if (resourceAsStream == null)
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        Stream stream = Stream.fromJava(resourceAsStream);
        try
        {
            com.aspose.email.internal.ai.ConfigReader configReader = new com.aspose.email.internal.ai.ConfigReader();
            configReader.load(stream);
            com.aspose.email.internal.ai.ConfigSection root = configReader.getRoot();
            com.aspose.email.internal.ai.ConfigSection configSection = null;
            ConfigNode signatureNode = null;
            ConfigNode firstChild = root.firstChild();
            while (firstChild != null)
            {
                switch (tagMap.lookup(firstChild.getKey()))
                {
                    case 0:
                        configSection = (com.aspose.email.internal.ai.ConfigSection) firstChild;
                        break;
                    case 1:
                        signatureNode = (com.aspose.email.internal.ai.ConfigSection) firstChild;
                        break;
                }
                firstChild = firstChild.nextSibling();
            }
            // The same root tags as in license files pick out the data section and its signature.
            boolean flag = verifyWithKey((configSection != null) ? configSection.getText() : "", (signatureNode != null) ? signatureNode.getValue() : "", rsaModulus);
            if (!flag)
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

            List list = new List();
            if (configSection != null)
            {
                firstChild = configSection.firstChild();
                while (firstChild != null)
                {
                    list.addItem(firstChild.getValue());
                    firstChild = firstChild.nextSibling();
                }
            }
            return list;
        }
        finally
        {
            stream.close();
        }
    }
    private static final Object instanceLock;
    /**
     * Runs before the initializers declared below it, in textual order, so these three fields
     * exist before instances and the key constants.
     */
    static
    {
        instanceLock = new Object();
        pendingNames = new List();
        sessionLock = new Object();
    }
    /**
     * Maps a thread id to the verifier that checkLicense uses for that thread. The reads shown
     * here synchronize on the map itself.
     */
    private static final Dictionary<Integer, LicenseVerifier> instances = new Dictionary<Integer, LicenseVerifier>();
    /**
     * The instance set by a successful loadFromStream, or by loadFromFile with an empty name. It
     * is used for every thread that has no entry in instances.
     */
    private static LicenseVerifier current;
    private static final List<String> pendingNames;
    private static final Object sessionLock;
    private static final String licenseFileName = StringDecoder.decode(new byte[]{});
    /**
     * Source and target name pairs used by resolveAlias. The first and third pairs are built from
     * licenseFileName, which is declared just above so that it is set before these entries are
     * built.
     */
    private static final AliasEntry[] nameAliases = new AliasEntry[]{new AliasEntry(StringHelper.concat(new String[]{licenseFileName, StringDecoder.decode(new byte[]{})}), StringHelper.concat(new String[]{})), new AliasEntry(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{})), new AliasEntry(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{licenseFileName, StringDecoder.decode(new byte[]{})})), new AliasEntry(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{})), new AliasEntry(StringHelper.concat(new String[]{}), StringHelper.concat(new String[]{}))};
    /**
     * Four base64 RSA moduli. verifyWithKey picks one by signature length and hasEvaluationFlag,
     * and loadFromStream passes keyPrimary explicitly when loading trustedKeys.
     */
    private static final String keyDefault = StringDecoder.decode(new byte[]{});
    private static final String keyPrimary = StringDecoder.decode(new byte[]{});
    private static final String keyFallback = StringDecoder.decode(new byte[]{});
    private static final String keyAlternate = StringDecoder.decode(new byte[]{});
    /**
     * Maps element names to small integers for the switch statements: 0 and 1 for the root data
     * section and signature, and 2 and 4 to 6 for fields inside the data section.
     */
    private static final LookupTable tagMap = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

}
