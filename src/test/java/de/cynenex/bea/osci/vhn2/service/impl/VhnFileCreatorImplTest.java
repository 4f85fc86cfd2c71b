package de.cynenex.bea.osci.vhn2.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.cynenex.bea.osci.model.AuthorIdentity;
import de.cynenex.bea.osci.model.DocumentHash;
import de.cynenex.bea.osci.model.HashAlgorithmType;
import de.cynenex.bea.osci.model.Producer;
import de.cynenex.bea.osci.model.RepresentationType;
import de.cynenex.bea.osci.vhn2.xml.DocumentType;
import de.cynenex.bea.osci.vhn2.xml.HashAlgorithm;
import de.cynenex.bea.osci.vhn2.xml.JaNeinType;
import de.cynenex.bea.osci.vhn2.xml.VHN;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * The VHN written by createVhnFile reads back through the VHN types.
 */
class VhnFileCreatorImplTest {

    private static final AuthorIdentity ANNA = AuthorIdentity.builder().userId("DE.BRAK.1234").firstName("Anna")
            .surname("Muster").city("Köln").build();
    private static final AuthorIdentity KANZLEI = AuthorIdentity.builder().userId("DE.BRAK.9876")
            .surname("Kanzlei Beispiel").build();
    private static final List<Producer> PRODUCERS =
            List.of(new Producer("Beispiel GmbH", "Kanzleisoftware 4.2", "REG-17"));

    private static VHN read(String xml) throws Exception {
        return (VHN) JAXBContext.newInstance("de.cynenex.bea.osci.vhn2.xml").createUnmarshaller()
                .unmarshal(new StringReader(xml));
    }

    @Test
    void writesAVhnThatReadsBack() throws Exception {
        String xml = new VhnFileCreatorImpl().createVhnFile(ANNA,
                List.of(new DocumentHash(HashAlgorithmType.SHA_256, "n4bQgYhMfWWaL+qgxVrQFaO/TxsrC4Is0V1sFbDwCgg=")),
                true, PRODUCERS);
        VHN vhn = read(xml);
        assertEquals("2.0", vhn.getVersion());
        assertEquals("DE.BRAK.1234", vhn.getFunctional().getSender().getUserId());
        assertEquals("Köln", vhn.getFunctional().getSender().getCity());
        assertEquals(List.of("egvp_bea"), vhn.getFunctional().getEgvpRoles());
        assertEquals(JaNeinType.JA, vhn.getFunctional().getSecureTransmission());
        DocumentType document = vhn.getFunctional().getDocument().get(0);
        assertEquals(HashAlgorithm.SHA_256, document.getAlgorithm());
        assertEquals("n4bQgYhMfWWaL+qgxVrQFaO/TxsrC4Is0V1sFbDwCgg=", document.getHashValue());
        assertEquals("Kanzleisoftware 4.2",
                vhn.getTechnical().getProducerInformation().get(0).getProductAndSofwareVersionName());
    }

    @Test
    void aRepresentativeIsNamedWithTheOwnerAndARequiredFieldIsEnforced() throws Exception {
        VHN vhn = read(new VhnFileCreatorImpl().createVhnFile(ANNA, KANZLEI, Collections.emptyList(), false,
                PRODUCERS, RepresentationType.VERTRETER_SB));
        assertEquals("Vertretung: Muster, Anna mit der SAFE-ID DE.BRAK.1234 für Kanzlei Beispiel,  mit der SAFE-ID DE.BRAK.9876",
                vhn.getFunctional().getSender().getUserId());
        assertEquals(JaNeinType.NEIN, vhn.getFunctional().getSecureTransmission());
        assertEquals("", vhn.getFunctional().getDocument().get(0).getHashValue());

        AuthorIdentity noSurname = AuthorIdentity.builder().userId("DE.BRAK.1").surname(" ").build();
        assertThrows(IllegalArgumentException.class,
                () -> new VhnFileCreatorImpl().createVhnFile(noSurname, List.of(), true, PRODUCERS));
    }
}
