/*
 * Reads a license as XML and checks an RSA signature over a rebuilt text form of its Data element.
 * It then rejects the license if its serial is on a signed block list, if no listed product name
 * is accepted, if its subscription ended before a fixed release date, or if it has expired. Only
 * when every check passes does loadLicense set the state to 1 and publish the instance as the
 * shared current license. The block list is kept in a static list once it has loaded successfully.
 * getLicenseStatus combines that shared license with PlatformCheck to give one status.
 */
package com.belvovio.signature.internal.fields;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.XmlSupport;

final class LicenseValidator {
    private String[] productNames;
    private String serialNumber;
    private Date subscriptionExpiry;
    private Date licenseExpiry;
    /**
     * Stays 0 until loadLicense passes every check.
     */
    private int licenseState = 0;

    /**
     * Replaced only by a load that passes every check, so a failed load leaves the previous
     * license in place.
     */
    private static LicenseValidator currentLicense = null;
    /**
     * Null until loadBlackList has parsed and verified the resource. It is assigned only after
     * verification, so a failed attempt is retried on the next load.
     */
    private static ArrayList<String> blackListedKeys = null;

    /**
     * The signature is checked before any field is read, so values from a document that fails
     * verification are never stored.
     */
    private void readLicense(InputStream stream) throws Exception {
        DocumentBuilder builder = XmlSupport.newSecureFactory().newDocumentBuilder();
        Document document = builder.parse(stream);

        Element data = findElement(document.getDocumentElement(), "Data");
        Element signature = findElement(document.getDocumentElement(), "Signature");
        LicenseValidator.verifySignature(data, signature);

        Element products = findElement(data, "Products");
        NodeList productNodes = products.getElementsByTagName("Product");

        this.productNames = new String[productNodes.getLength()];
        for (int i = 0; i < this.productNames.length; i++) {
            // Each Product's first child is taken as its name, so a Product element needs text
            // content.
            this.productNames[i] = productNodes.item(i).getFirstChild().getNodeValue();
        }

        String editionType = LicenseValidator.getElementText(data, "EditionType");
        // A missing EditionType reads as "" and is rejected here like any other value.
        if (!"Professional".equals(editionType) && !"Enterprise".equals(editionType)) {
            throw new IllegalStateException("Invalid edition type.");
        }

        this.serialNumber = LicenseValidator.getElementText(data, "SerialNumber");
        // A missing date element yields the far-future date from getDateElement, so neither date
        // check can fail for it.
        this.subscriptionExpiry = LicenseValidator.getDateElement(data, "SubscriptionExpiry");
        this.licenseExpiry = LicenseValidator.getDateElement(data, "LicenseExpiry");
    }

    /**
     * The checks run in a fixed order and each one throws on failure. The caller therefore sees
     * the first failure, and licenseState and currentLicense stay unchanged.
     */
    final void loadLicense(InputStream stream) throws Exception {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.readLicense(stream);
        LicenseValidator.loadBlackList();
        for (String key : blackListedKeys) {
            // The serial must match a listed key exactly, including case.
            if (this.serialNumber.equals(key)) {
                throw new IllegalStateException("This license is disabled, please contact Examplesoft to obtain a new license.");
            }
        }
        boolean validForProduct = false;
        for (String name : this.productNames) {
            if (name.equals("Aspose.Total for Java")) {
                validForProduct = true;
                break;
            }
            if ("Aspose.Total".equals(name) && ".NET".equals("Java")) {
                validForProduct = true;
                break;
            }
            if ("Aspose.Total Product Family".equals(name)) {
                validForProduct = true;
                break;
            }
            if (name.equals("Aspose.Words for Java")) {
                validForProduct = true;
                break;
            }
            if ("Java.Android".equals("Java") && (name.equals("Aspose.Words for Android") || name.equals("Aspose.Total for Android"))) {
                validForProduct = true;
                break;
            }
            if (name.equals("Aspose.Words") && ".NET".equals("Java")) {
                validForProduct = true;
                break;
            }
            if (!name.equals("Aspose.Words Product Family")) continue;
            validForProduct = true;
            break;
        }
        if (!validForProduct) {
            throw new IllegalStateException("The license is not valid for this product.");
        }
        SimpleDateFormat dfc = new SimpleDateFormat("yyyy.MM.dd");
        Date startDate = dfc.parse("2018.04.01");
        // after is strict, so a subscription that ends exactly on the release date still passes.
        if (startDate.after(this.subscriptionExpiry)) {
            throw new IllegalStateException("The subscription included in this license allows free upgrades until " + new SimpleDateFormat("dd MMM yyyy").format(this.subscriptionExpiry) + ", but this version of the product was released on " + new SimpleDateFormat("dd MMM yyyy").format(startDate) + ". Please renew the subscription or use a previous version of the product.");
        }
        // licenseExpiry is midnight at the start of its day in the default time zone, so the
        // license stops working as that day begins.
        if (new Date().after(this.licenseExpiry)) {
            throw new IllegalStateException("The license has expired.");
        }
        this.licenseState = 1;
        currentLicense = this;
    }

    /**
     * Rebuilds the Data element as text with serializeNode, encodes it as UTF-16LE, and checks it
     * with SHA1withRSA against the Base64 signature. The public key is built from the embedded
     * modulus and exponent. A missing node becomes an empty byte array, so the check ends in an
     * exception.
     */
    private static void verifySignature(Node data, Node signature) throws Exception {
        byte[] dataBytes;
        if (data != null) {
            StringBuilder builder = new StringBuilder();
            LicenseValidator.serializeNode(builder, data);
            dataBytes = builder.toString().getBytes("UTF-16LE");
        } else {
            dataBytes = new byte[0];
        }
        byte[] signatureBytes = signature != null ? Base64.decode(signature.getFirstChild().getNodeValue()) : new byte[]{};
        Signature sig = Signature.getInstance("SHA1withRSA");
        String modulusBase64 = "0nRuwNEddXwLfXB7pw66G71MS93gW8mNzJ7vuh3Sf4VAEOBfpxtHLCotymv1PoeukxYe31K441Ivq0Pkvx1yZZG4O1KCv3Omdbs7uqzUB4xXHlOub4VsTODzDJ5MWHqlRCB1HHcGjlyT2sVGiovLt0Grvqw5+QXBuinoBY0suX0=";
        String exponentBase64 = "AQAB";
        byte[] modulusBinary = Base64.decode(modulusBase64);
        byte[] exponentBinary = Base64.decode(exponentBase64);
        // Leading zero bytes are dropped, and each part is read as an unsigned big-endian number
        // through signum 1.
        byte[] modulusZeroPaddingRemoved = LicenseValidator.stripLeadingZeros(modulusBinary);
        byte[] exponentZeroPaddingRemoved = LicenseValidator.stripLeadingZeros(exponentBinary);
        BigInteger modulus = new BigInteger(1, modulusZeroPaddingRemoved);
        BigInteger exponent = new BigInteger(1, exponentZeroPaddingRemoved);
        RSAPublicKeySpec pubSpec = new RSAPublicKeySpec(modulus, exponent);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(pubSpec);
        sig.initVerify(publicKey);
        sig.update(dataBytes);
        if (!sig.verify(signatureBytes)) {
            throw new IllegalStateException("The signature is invalid.");
        }
    }

    /**
     * Synchronized so that only one thread parses the resource at a time. After a successful load,
     * every call returns at once.
     */
    private static synchronized void loadBlackList() throws Exception {
        if (blackListedKeys != null) {
            return;
        }
        InputStream stream = WordsLicense.class.getResourceAsStream("/resources/Aspose.License.BlackList.Real.xml");
        if (stream == null) {
            throw new IllegalStateException("Cannot find black listed licenses resource. Please report this error to Examplesoft.");
        }
        try {
            DocumentBuilder builder = XmlSupport.newSecureFactory().newDocumentBuilder();
            Document document = builder.parse(stream);
            Element data = LicenseValidator.findElement(document.getDocumentElement(), "Data");
            // The block list carries its own signature, checked with the same key as a license.
            LicenseValidator.verifySignature(data, LicenseValidator.findElement(document.getDocumentElement(), "Signature"));
            blackListedKeys = new ArrayList<>();
            NodeList blockList = data.getElementsByTagName("SN");
            for (int i = 0; i < blockList.getLength(); ++i) {
                blackListedKeys.add(blockList.item(i).getFirstChild().getNodeValue());
            }
        } finally {
            // Closed even when parsing or verification throws.
            stream.close();
        }
    }

    private static String getElementText(Element parent, String name) {
        Element element = LicenseValidator.findElement(parent, name);
        if (element != null) {
            return element.getFirstChild().getNodeValue();
        }
        return "";
    }

    private static Date getDateElement(Element parent, String name) throws ParseException {
        String value = LicenseValidator.getElementText(parent, name);
        if (!"".equals(value)) {
            // Expects eight digits, year then month then day. A parse error propagates as
            // ParseException and fails the load.
            SimpleDateFormat dfc = new SimpleDateFormat("yyyyMMdd");
            return dfc.parse(value);
        }
        // No date given: treat it as never expiring.
        return new Date(253402300799999L);
    }

    /**
     * getElementsByTagName searches all descendants, so the first match in document order wins
     * even when it is nested below a direct child.
     */
    private static Element findElement(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        if (nodes.getLength() > 0) {
            return (Element)nodes.item(0);
        }
        return null;
    }

    // Writes elements and escaped text only, the form over which the signature is computed.
    private static void serializeNode(StringBuilder builder, Node node) {
        // Type 1 is an element node. Any other node writes nothing, so comments and whitespace
        // between elements drop out, and attributes are never written.
        if (node.getNodeType() != 1) {
            return;
        }
        builder.append('<');
        builder.append(node.getNodeName());
        builder.append('>');
        NodeList children = node.getChildNodes();
        Node textNode = null;
        // Type 3 is a text node. Text is written only when it is an element's sole child;
        // otherwise each child is serialized in turn. An empty element therefore gives "<X></X>",
        // and text beside child elements is dropped.
        boolean hasText = children != null && children.getLength() == 1 && (textNode = children.item(0)) != null && textNode.getNodeType() == 3;
        if (hasText) {
            String value = textNode.getNodeValue();
            // The ampersand is replaced first so that the entities added next are not escaped
            // twice. For example, "a<b&c" becomes "a&lt;b&amp;c".
            value = value.replace("&", "&amp;");
            value = value.replace("<", "&lt;");
            value = value.replace(">", "&gt;");
            builder.append(value);
        } else {
            for (int i = 0; i < children.getLength(); ++i) {
                LicenseValidator.serializeNode(builder, children.item(i));
            }
        }
        builder.append('<');
        builder.append('/');
        builder.append(node.getNodeName());
        builder.append('>');
    }

    /**
     * Counts the leading zero bytes and copies the rest. For {0, 0, 5}, stripED ends at 1, is
     * raised to 2, and {5} is returned. An all-zero array gives an empty one, and an array with no
     * leading zero is returned as is.
     */
    private static byte[] stripLeadingZeros(byte[] source) {
        int stripED = -1;
        for (int i = 0; i < source.length && source[i] == 0; ++i) {
            stripED = i;
        }
        if (++stripED > 0) {
            byte[] result = new byte[source.length - stripED];
            System.arraycopy(source, stripED, result, 0, result.length);
            return result;
        }
        return source;
    }

    /**
     * Returns 0 only when there is no usable license (none loaded, state 0, or expired now) and
     * PlatformCheck.getStatus() is 0. A valid unexpired license gives licenseStatus 0 and so a
     * total of 1, whatever the platform reports.
     */
    static int getLicenseStatus() {
        int licenseStatus = currentLicense == null || currentLicense.licenseState == 0 || new Date().after(currentLicense.licenseExpiry) ? 1 : 0;
        int platformStatus = PlatformCheck.getStatus() == 0 ? 1 : 0;
        int totalStatus = licenseStatus != 0 && platformStatus != 0 ? 0 : 1;
        return totalStatus;
    }
}
