/*
 * Checks the current license's serial number against a list of revoked serials that ships as a
 * keyed resource. count() asks loadBlacklist for the list. loadBlacklist picks the resource from
 * the products' corporate entity, decodes it through StreamCopier with the static key, and parses
 * the XML. It then hands the Data and Signature elements to LicenseVerifier and stores the SN
 * values in a static list. Once that list is set, later calls reuse it.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.LicenseHelper;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.Marker;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.support.StreamCopier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class BlacklistChecker implements Countable {
    private static ArrayList<String> blacklist = null;
    static byte[] key;

    @Override
    public int count() {
        // Returns 2 when LicenseVerifier has already flagged an invalid signature, and 1 when the
        // list can't be loaded or lists the serial number. Otherwise it returns 0, including for
        // licenses that are not a LicenseVerifier.
        License2 lic = License2.getInstance();
        if (lic instanceof LicenseVerifier) {
            if (LicenseVerifier.signatureInvalid) return 2;
            LicenseVerifier verifier = (LicenseVerifier)lic;
            if (!loadBlacklist(verifier.getProductNames())) return 1;
            String sn = verifier.getSerialNumber();
            for (String cur : blacklist) if (sn.equals(cur)) return 1;
        }
        return 0;
    }

    /**
     * It is synchronized, so concurrent callers share one load, and it returns true at once when
     * the list is cached. A missing resource or an undecodable stream throws. Any exception while
     * parsing or verifying returns false instead.
     */
    private static synchronized boolean loadBlacklist(String[] productNames) {
        if (blacklist != null) return true;
        if (productNames == null)
            throw new ArgumentException3("Product list is not ready");

        String resname = buildResourcePath(productNames);

        Class cls = LicenseHelper.class;
        InputStream encryptedlist = cls.getResourceAsStream(resname);
        if (encryptedlist == null) {
            throw new ArgumentException3("Cannot find black listed licenses resource. Please report this error to Northwind Labs.");
        }

        InputStream xmllist = decompressStream(encryptedlist);
        if (xmllist == null) {
            throw new ArgumentException3("Cannot find black listed licenses resource. Please report this error to Northwind Labs.");
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse DOCTYPE declarations so that no external entities are resolved.
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) { }
            DocumentBuilder builder = factory.newDocumentBuilder();

            org.w3c.dom.Document doc = builder.parse(xmllist);

            Element dataElement = LicenseVerifier.findElement(doc.getDocumentElement(), "Data");
            Element signature = LicenseVerifier.findElement(doc.getDocumentElement(), "Signature");

            // The flag is cleared before verification. If verifySignature throws, the catch below
            // turns that into a false result.
            LicenseVerifier.tolerateInvalidSignature = false;
            LicenseVerifier.verifySignature(dataElement, signature, productNames);

            blacklist = new ArrayList<>();
            NodeList serials = dataElement.getElementsByTagName("SN");
            int snCount = serials.getLength();
            for (int i = 0; i < snCount; i++) {
                String snValue = serials.item(i).getFirstChild().getNodeValue();
                blacklist.add(snValue);
            }

        } catch (Exception e) {
            return false;
        } finally {
            try {
                xmllist.close();
            } catch (IOException ignored) { }
        }
        return true;
    }

    /**
     * Each product name's entity is compared with the previous non-empty one, so entities A, A
     * give A, while A, B throws. For package a.b and entity X, the path becomes "/a/b/" plus the
     * lowercased entity plus ".dat".
     */
    private static String buildResourcePath(String[] productNames) {
        String resname = "/" + Marker.class.getPackage().getName().replace('.', '/') + "/";
        String previous = null;
        for (String name : productNames) {
            String current = CorporateNames.getCorporateEntity(name);
            if (!StringHelper.isNullOrEmpty(previous) && !StringHelper.areEqual(current, previous))
                throw new ArgumentException3("Unexpected corporate entity");
            previous = current;
        }
        if (previous == null || previous.isEmpty())
            throw new ArgumentException3("Unexpected corporate entity");
        String lowercase = CorporateNames.toLowerCase(previous);
        resname = StringHelper.concat(new String[]{resname, lowercase, ".dat"});
        return resname;
    }

    /**
     * Reads all of the input through StreamCopier with key into memory, and returns it as a
     * byte-array stream. Any exception yields null, which the caller reports as a missing
     * resource.
     */
    private static InputStream decompressStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            StreamCopier.copy(in, out, key);
        } catch (Exception e) {
            return null;
        }
        ByteArrayInputStream result = new ByteArrayInputStream(out.toByteArray());
        return result;
    }

    static {
        // This runs during class initialization, so key is set before any call to
        // decompressStream.
        key = IdConstants.idBytes[0];
    }
}
