package de.pelvodor.pronext.secureframework.operations.smartcard.model;

import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Df;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Key;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.KeyUsage;

import java.util.List;
import java.util.Optional;

import lombok.Value;
import lombok.With;

/**
 * A key found on a card: its name, the label the configuration gives it, its usages, the DF
 * that holds it, its description and its certificates.
 */
@Value
public class KeyInfo {

    String name;
    @With
    Optional<String> label;
    List<KeyUsage> usage;
    Df df;
    Key key;
    List<CertificateInfo> certificateInfos;
}
