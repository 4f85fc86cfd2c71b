package de.pelvodor.schema.verificationreport;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

public class GeneralNamesParser {
  /**
   * parse the directory name from the general names by simply returning the first name with the directoryName tag number
   * 
   * @return the first directory name as seen by ordering, or the string form of all names if none is a directory name.
   */
  public static String firstDirectoryName(GeneralNames generalNames) {
    GeneralName[] names = generalNames.getNames();
    for (GeneralName name : names) {
      // A GeneralName is a tagged choice, so only the tag number shows which kind it holds. Names
      // of other kinds are skipped.
      if (name.getTagNo() == GeneralName.directoryName) {
        return X500Name.getInstance(name.getName()).toString();
      }
    }
    // This is reached when the list is empty or holds no directory name. The result is then not a
    // DN string, so callers get a different format.
    return generalNames.toString();
  }

  private GeneralNamesParser() {
  }
}
