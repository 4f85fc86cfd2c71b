/*
 * Lazily created singleton that supplies fixed version, platform and family strings to the license
 * handler; the holder class delays construction until the first getInstance call.
 */
package com.belvovio.signature.licensing;

import com.belvovio.signature.internal.license.License2;

public class ProductInfo extends License2 {
    private ProductInfo() {
    }

    public static ProductInfo getInstance() {
        return ProductInfo.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final ProductInfo INSTANCE = new ProductInfo();
    }

    @Override
    public String getVersion() {
        return "2018.05.21";
    }

    @Override
    public String getPlatform() {
        return "Java";
    }

    @Override
    public String getFamily() {
        return "BelvoVio.Signature";
    }
}
