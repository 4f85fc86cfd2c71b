/*
 * Validates a signed XML license and records its result in static and instance state. load parses
 * the stream and calls readData, which checks the RSA signature over the Data element before it
 * reads products, edition, serial number and the two expiry dates. load then rejects serial
 * numbers found in a signed blacklist, which is loaded lazily from a resource. It also rejects
 * product lists with no accepted name, a product release date later than the subscription expiry,
 * and a current time later than the license expiry. All of this runs under one static lock, and
 * setLicense stores the outcome in the static license field.
 */
package com.aspose.note.internal;

import com.aspose.note.License;
import com.aspose.note.internal.convert.ComponentEntry;
import com.aspose.note.internal.convert.DateTime;
import com.aspose.note.internal.convert.StringHelper;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.xml.XmlDocument;
import com.aspose.note.internal.xml.XmlElement;
import com.aspose.note.internal.xml.XmlNode;
import com.aspose.note.internal.xml.XmlNodeList;
import com.aspose.note.system.collections.ArrayList;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.exceptions.ArgumentNullException;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.io.InputStream;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class License2
{
    /**
     * Parses the product version string, whose dots-separated year.month.day form doubles as the
     * release date.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Parses license dates written as eight digits, year then month then day, with no separators.
     */
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Serializes every license load so that LicenseState, the shared date formatters and the
     * blacklist are not used concurrently by two loads.
     */
    private static Object lock = new Object();

    private String[] products;

    private int editionType;

    private String serialNumber;

    private DateTime subscriptionExpiry = new DateTime();

    private DateTime licenseExpiry = new DateTime();

    private int licenseValid = 0;

    private static Dictionary<Integer, License2> instances = new Dictionary<Integer, License2>();

    private static License2 license;

    /**
     * Shared by all instances and filled once with the blacklisted serial numbers; an empty list
     * means it has not been loaded yet.
     */
    private static ArrayList blackList = new ArrayList();

    /**
     * Fills toInitialize from the stream and returns it with licenseValid set to 1. It returns
     * null if an evaluation count is pending, and throws InvalidOperationException for a disabled,
     * foreign, out-of-subscription or expired license. The stream must not be null.
     */
    static License2 load(Stream stream, License2 toInitialize)
    {
        String editionName;
        switch (0)
        {
            case 0:
                editionName = "Professional";
                break;
            case 1:
                editionName = "Enterprise";
                break;
            default:
                throw new InvalidOperationException("Invalid edition type.");
        }

        if (stream == null)
            throw new ArgumentNullException("stream");

        synchronized (lock)
        {
            LicenseState.reset();
            XmlDocument xml = new XmlDocument();
            xml.load(stream);

            toInitialize.readData(xml);

            // Lazy load: only the first load pays for reading and verifying the blacklist
            // resource.
            if (blackList.size() == 0)
                loadBlackList();

            // A serial number matches only on exact string equality, so one entry blocks exactly
            // one license.
            for (int i = 0; i < blackList.size(); i++)
            {
                if (StringHelper.areEqual((String) blackList.get_Item(i), ((String) toInitialize.serialNumber)))
                    throw new InvalidOperationException("This license is disabled, please contact Aspose to obtain a new license.");
            }

            if (LicenseState.getEvaluationCount() > 0)
                return null;

            boolean isAsposeOrLicensed = false;
            // A single accepted product name anywhere in the list is enough; the loop stops at the
            // first match.
            for (String product : toInitialize.products)
            {
                if (StringHelper.areEqual(product, "Aspose.Total") || StringHelper.areEqual(product, ProductInfo.getProductName()) ||
                        StringHelper.areEqual(product, ("Aspose.iCalendar")))
                {
                    isAsposeOrLicensed = true;
                    break;
                }

                if (StringHelper.areEqual(product, StringHelper.concat(new String[]{ProductInfo.getProductName(), " for Java"})) ||
                        StringHelper.areEqual(product, ("Aspose.Network for Java")) ||
                        StringHelper.areEqual(product, ("Aspose.Email Product Family")) ||
                        StringHelper.areEqual(product, ("Aspose.Total for Java")) ||
                        StringHelper.areEqual(product, "Aspose.Total Product Family"))
                {
                    isAsposeOrLicensed = true;
                    break;
                }
            }

            if (!isAsposeOrLicensed)
                throw new InvalidOperationException("The license is not valid for this product.");

            DateTime productReleaseDate;
            try
            {
                 // A version string that does not parse is reported with the same message as an
                 // expired license.
                 productReleaseDate = DateTime.fromDate(isoDateFormat.parse(ProductInfo.getVersion()));
            }
            catch (ParseException e)
            {
                throw new InvalidOperationException("The license has expired.");
            }

            // A missing or unreadable SubscriptionExpiry becomes DateTime.MaxValue in readDate, so
            // this check can never fail for such a license.
            if (DateTime.greaterThan(productReleaseDate, toInitialize.subscriptionExpiry))
            {

                throw new InvalidOperationException(StringHelper.format(StringHelper.concat(new String[]{"The subscription included in this license allows free upgrades until {0}, ",
                        "but this version of the product was released on {1}. ",
                        "Please renew the subscription or use a previous version of the product."}),
                        new Object[]{toInitialize.subscriptionExpiry.toString("dd MMM yyyy", CultureInfo.getInvariantCulture()),
                        productReleaseDate.toString("dd MMM yyyy", CultureInfo.getInvariantCulture())}));
            }

            // The same MaxValue default means a license without LicenseExpiry never expires here.
            if (DateTime.greaterThan(DateTime.now(), toInitialize.licenseExpiry))
                throw new InvalidOperationException("The license has expired.");

            toInitialize.licenseValid = 1;

            return (License2) toInitialize;
        }
    }

    public void setLicense(Stream stream)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");

        license = load(stream, this);
    }

    /**
     * The signature is verified before any field is assigned, so a license whose Data was altered
     * throws before the fields change.
     */
    void readData(XmlDocument xml)
    {
        XmlElement license = xml.getDocumentElement();

        XmlElement data = findChild(license, "Data");
        XmlElement signature = findChild(license, "Signature");

        verifySignature(data, signature);

        XmlElement products = findChild(data, "Products");
        // getElementsByTagName matches descendants at any depth, so Product elements need not be
        // direct children of Products.
        XmlNodeList productNodes = products.getElementsByTagName("Product");
        this.products = new String[productNodes.getCount()];
        for (int i = 0; i < productNodes.getCount(); i++)
        {
            this.products[i] = identity(productNodes.item(i).getInnerText());
        }

        // Only the two edition names are accepted: Professional maps to 0 and Enterprise to 1, and
        // any other text throws.
        String editionTypeValue = readText(data, "EditionType");
        if (StringHelper.areEqual(editionTypeValue, "Professional"))
            editionType = 0;
        else if (StringHelper.areEqual(editionTypeValue, "Enterprise"))
            editionType = 1;
        else
            throw new InvalidOperationException("Invalid edition type.");

        serialNumber = readText(data, "SerialNumber");
        subscriptionExpiry = readDate(data, "SubscriptionExpiry");
        licenseExpiry = readDate(data, "LicenseExpiry");
    }

    private static String identity(String name)
    {
        return name;
    }

    /**
     * Verifies SHA1withRSA over the outer XML of Data, encoded with the default text encoder,
     * against the embedded public key. A missing node becomes an empty string, so verification
     * fails instead of throwing a null error.
     */
    private static void verifySignature(XmlNode data, XmlNode signature)
    {
        String editionName;
        switch (0)
        {
            case 0:
                editionName = "Professional";
                break;
            case 1:
                editionName = "Enterprise";
                break;
            default:
                throw new InvalidOperationException("Invalid edition type.");
        }

        String dataXml = data != null ? data.getOuterXml() : "";
        byte[] dataBytes = com.aspose.note.internal.text.TextEncoder.getDefault().getBytes(dataXml);
        byte[] sigBytes = ComponentEntry.fromBase64(signature != null ? signature.getInnerText() : "");

        String publicKeyModulus = "0nRuwNEddXwLfXB7pw66G71MS93gW8mNzJ7vuh3Sf4VAEOBfpxtHLCotymv1PoeukxYe31K441Ivq0Pkvx1yZZG4O1KCv3Omdbs7uqzUB4xXHlOub4VsTODzDJ5MWHqlRCB1HHcGjlyT2sVGiovLt0Grvqw5+QXBuinoBY0suX0=";
        String publicKeyExponent = "AQAB";

        try
        {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(RsaKeyFactory.createPublicKey(publicKeyModulus, publicKeyExponent));
            verifier.update(dataBytes);

            if (!verifier.verify(sigBytes))
                throw new InvalidOperationException("The signature is invalid.");
        }
        catch (InvalidOperationException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new InvalidOperationException("The signature is invalid. " + e.getMessage());
        }
    }

    /**
     * Loads the blacklist from a signed resource using the same Data and Signature checks as a
     * license. The relative resource name is resolved against the package of the License class.
     */
    static void loadBlackList()
    {
        String resource = "Aspose.License.BlackList.xml";

        InputStream blackListStream = License.class.getResourceAsStream(resource);
        if (blackListStream == null)
        {
            throw new InvalidOperationException(
                    "Cannot find black listed licenses resource. Please report this error to Aspose.");
        }

        Stream stream = Stream.fromJava(blackListStream);

        try
        {
            XmlDocument doc = new XmlDocument();
            doc.load(stream);

            XmlElement license = doc.getDocumentElement();

            XmlElement data = findChild(license, "Data");
            XmlElement signatureNode = findChild(license, "Signature");

            verifySignature(data, signatureNode);

            // Double-checked under the list's sync root, so two concurrent callers cannot both
            // append the serial numbers.
            if (blackList.size() == 0)
            {
                synchronized (blackList.getSyncRoot())
                {
                    if (blackList.size() == 0)
                    {
                        // load the data
                        XmlNodeList serialNumbers = data.getElementsByTagName("SN");

                        for (int i = 0; i < serialNumbers.getCount(); i++)
                        {
                            XmlNode sn = serialNumbers.item(i);
                            blackList.addItem(sn.getInnerText());
                        }
                    }
                }
            }
        }
        finally
        {
            // Closes the stream even when parsing or signature verification throws.
            stream.close();
        }
    }

    /**
     * Returns the inner text of the first matching descendant, or an empty string when there is
     * none.
     */
    private static String readText(XmlElement parent, String name)
    {
        String result;
        XmlElement node = findChild(parent, name);
        if (node != null)
            result = node.getInnerText();
        else
            result = "";

        return result;
    }

    /**
     * Empty or unparsable text yields MaxValue, which the expiry checks in load treat as never
     * expiring.
     */
    private static DateTime readDate(XmlElement parent, String name)
    {
        String text = readText(parent, name);

        if (!StringHelper.areEqual(text, ""))
        {
            try
            {
                return DateTime.fromDate(compactDateFormat.parse(text));
            }
            catch (ParseException e)
            {
                return DateTime.MaxValue.copy();
            }
        }
        else
        {
            return DateTime.MaxValue.copy();
        }
    }

    /**
     * Returns the first matching descendant in document order, or null when no element has that
     * name.
     */
    private static XmlElement findChild(XmlElement parent, String name)
    {
        XmlElement child;
        XmlNodeList children = parent.getElementsByTagName(name);
        if (children.getCount() > 0)
            child = (XmlElement) children.item(0);
        else
            child = null;
        return child;
    }
}
