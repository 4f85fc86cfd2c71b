/*
 * Holds the program version, read once when the class is initialized.
 */
package za.co.cybevan.easypackager.util;

public class EasyPackageVars {

    public static final EasyPackagerUtil easyPackagerUtil = new EasyPackagerUtil();
    public static final String EASYPACKAGE_VERSION = easyPackagerUtil.getVersion();
}
