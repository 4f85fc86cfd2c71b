/*
 * Keeps the static tables that decide which file signatures are accepted and how mapped signatures
 * are shown as release names. A static block fills all three tables once, when the class
 * initializes. isSupported tests membership in one list, while buildReleaseString walks the
 * ordered mapped list and looks up each entry in the name dictionary. The fields are public and
 * mutable, so additions made at runtime affect every later check.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.components.vendor.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.cad.CadDictionary;
import com.belvovio.signature.internal.components.vendor.cad.internal.common.Strings;

public class DwgVersions {
    public static CadList<String> supportedVersions = new CadList<>();
    public static CadList<String> mappedVersions = new CadList<>();
    public static CadDictionary<String, String> releaseNames = new CadDictionary<>();

    public DwgVersions() {
    }

    public static boolean isSupported(String version) {
        return supportedVersions.containsItem(version);
    }

    /**
     * Appends each mapped version's release name followed by a slash, in list order, then removes
     * the final character. With the seven entries below, the result is
     * R13/R14/R2000/R2004/R2007/R2010/R2013/R2014/R2015.
     */
    public static String buildReleaseString() {
        String result = Strings.EMPTY;

        for(int index = 0; index < mappedVersions.size(); ++index) {
            result = Strings.concat(result, Strings.concatAll(new String[]{releaseNames.get_Item(mappedVersions.get_Item(index)), "/"}));
        }

        // drop the trailing separator
        return Strings.remove(result, result.length() - 1, 1);
    }

    static {
        supportedVersions.addItem("MC0.0");
        supportedVersions.addItem("AC1.2");
        supportedVersions.addItem("AC1.40");
        supportedVersions.addItem("AC1.50");
        supportedVersions.addItem("AC2.10");
        supportedVersions.addItem("AC2.21");
        supportedVersions.addItem("AC1001");
        supportedVersions.addItem("AC2.22");
        supportedVersions.addItem("AC1002");
        supportedVersions.addItem("AC1003");
        supportedVersions.addItem("AC1004");
        supportedVersions.addItem("AC1006");
        supportedVersions.addItem("AC1009");
        supportedVersions.addItem("AC1009");
        supportedVersions.addItem("AC1012");
        supportedVersions.addItem("AC1014");
        supportedVersions.addItem("AC1015");
        supportedVersions.addItem("AC1018");
        supportedVersions.addItem("AC1021");
        supportedVersions.addItem("AC1024");
        supportedVersions.addItem("AC1027");
        // Every mapped version also appears in supportedVersions and has a releaseNames key, so
        // the lookup in buildReleaseString has a name for each entry.
        mappedVersions.addItem("AC1012");
        mappedVersions.addItem("AC1014");
        mappedVersions.addItem("AC1015");
        mappedVersions.addItem("AC1018");
        mappedVersions.addItem("AC1021");
        mappedVersions.addItem("AC1024");
        mappedVersions.addItem("AC1027");
        releaseNames.addItem("AC1012", "R13");
        releaseNames.addItem("AC1014", "R14");
        releaseNames.addItem("AC1015", "R2000");
        releaseNames.addItem("AC1018", "R2004");
        releaseNames.addItem("AC1021", "R2007");
        releaseNames.addItem("AC1024", "R2010");
        releaseNames.addItem("AC1027", "R2013/R2014/R2015");
    }
}
