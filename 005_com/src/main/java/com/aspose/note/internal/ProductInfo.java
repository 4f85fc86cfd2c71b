/*
 * Supplies the product name and the version string; License2 matches the name against licensed
 * products and parses the version as the release date.
 */
package com.aspose.note.internal;

class ProductInfo {

    private static String version = "2018.03.31";
    private static String productName = "Aspose.Note for Java";
    private static String platform = "Java";
    private static String productFamily = "Aspose.Note";

    public static String getVersion() {
        return version;
    }

    public static String getProductName() {
        return productName;
    }
}
