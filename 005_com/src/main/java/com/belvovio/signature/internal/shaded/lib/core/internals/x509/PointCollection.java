/*
 * Names a certificate store and a location, then on open fetches the store from the user or
 * machine provider and copies its certificates into a lazily created CertificateCollection. The
 * constructors check the location is 1 or 2, and the numeric one also maps a name number to a
 * store name. Certificates hold entries only between open and close: close drops the store and
 * empties the collection, and getCertificates empties it whenever no store is set.
 */
package com.belvovio.signature.internal.shaded.lib.core.internals.x509;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.CryptographicException;
import com.belvovio.signature.internal.c.a.s.i.e5.CertificateStore;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.StoreProvider;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.StoreProviders;
import com.belvovio.signature.internal.shaded.lib.core.internals.io.X509Certificate;
import com.belvovio.signature.internal.shaded.lib.core.internals.support.NameTable;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.EnumUtils;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.StringUtils;

public final class PointCollection {
    private String storeName;
    private int storeLocation;
    private CertificateCollection certificates;
    private int openFlags;
    private CertificateStore store;
    /**
     * indexOf returns 0 for "Root"; any other result keeps the given name.
     */
    private static final NameTable storeNameLookup = new NameTable("Root");

    public PointCollection() {
        // Defaults to the store named "My" at location 1, which getStoreProvider maps to the user
        // provider.
        this("My", 1);
    }

    public PointCollection(short storeName, int storeLocation) {
        // Accepts names 1 to 8 and locations 1 to 2; the name is checked first, so when both are
        // out of range the exception names storeName.
        if (storeName >= 1 && storeName <= 8) {
            if (storeLocation >= 1 && storeLocation <= 2) {
                switch (storeName) {
                    case 3:
                        this.storeName = "CA";
                        break;
                    default:
                        // Other numbers take the name of their StoreName constant as formatted by
                        // EnumUtils.
                        this.storeName = EnumUtils.formatEnum(StoreName.class, storeName);
                }

                this.storeLocation = storeLocation;
            } else {
                throw new ArgumentException2("storeLocation");
            }
        } else {
            throw new ArgumentException2("storeName");
        }
    }

    public PointCollection(String storeName, int storeLocation) {
        // Only the location is checked here; a null or empty name is rejected later by open.
        if (storeLocation >= 1 && storeLocation <= 2) {
            this.storeName = storeName;
            this.storeLocation = storeLocation;
        } else {
            throw new ArgumentException2("storeLocation");
        }
    }

    public CertificateCollection getCertificates() {
        // While no store is set, each call empties the existing collection before returning it.
        if (certificates == null) {
            certificates = new CertificateCollection();
        } else if (store == null) {
            certificates.clear();
        }

        return certificates;
    }

    private StoreProvider getStoreProvider() {
        // Location 1 selects the user provider; 2, the only other value the constructors allow,
        // selects the machine provider.
        if (storeLocation == 1) {
            return StoreProviders.getUserProvider();
        }
        return StoreProviders.getMachineProvider();
    }

    public CertificateStore getStore() {
        return store;
    }

    public void close() {
        store = null;
        if (certificates != null) {
            certificates.clear();
        }
    }

    public void open(int flags) {
        if (StringUtils.isNullOrEmpty(storeName)) {
            throw new CryptographicException(StringUtils.format("Invalid store name (null or empty)."));
        }

        String fullStoreName;

        switch (storeNameLookup.indexOf(storeName)) {
            case 0:
                // "Root" is opened as the "Trust" store
                fullStoreName = "Trust";
                break;
            default:
                fullStoreName = storeName;
        }

        // The second argument is true unless bit 4 of flags is set; e.g. flags 5 passes false and
        // flags 1 passes true.
        store = getStoreProvider().openStore(fullStoreName, (flags & 4) != 4);
        if (store == null) {
            throw new CryptographicException(StringUtils.format("Store {0} doesn't exists.", storeName));
        }

        // Recorded only after the store has opened successfully.
        openFlags = flags;
        for (X509Certificate certificate : (Iterable<X509Certificate>) store.getCertificates()) {
            // Each certificate is rebuilt from its encoded bytes, and its key info is copied over
            // separately.
            X509Certificate2 x509Certificate2 = new X509Certificate2(certificate.getEncoded());
            x509Certificate2.setKeyInfo(certificate.getKeyInfo());
            // store is already set at this point, so getCertificates returns the collection
            // without clearing it and the entries accumulate.
            this.getCertificates().add(x509Certificate2);
        }
    }
}
