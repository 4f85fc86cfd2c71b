/*
 * Groups the client-mode implementations of the four smartcard functions behind
 * SmartcardFunctions. The decrypter, PIN changer and signer are static instances shared by all
 * ClientmodeFunctions objects, while each object builds its own certificate writer around the
 * given CardRegistry, which that writer uses to reload the card after writing.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.clientmode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.CardRegistry;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CertificateWriter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Decrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinChanger;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Signer;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.SmartcardFunctions;

public class ClientmodeFunctions implements SmartcardFunctions {

    /**
     * Shared across all instances; the decrypter and PIN changer shown here hold no fields, so
     * sharing them carries no state between devices.
     */
    private static final Decrypter decrypter = new ClientmodeDecrypter();
    private static final PinChanger pinChanger = new ClientmodePinChanger();
    private static final Signer signer = new ClientmodeSigner();
    
    
    private final CertificateWriter certificateWriter;

    public ClientmodeFunctions(CardRegistry registry) {
        this.certificateWriter = new ClientmodeCertificateWriter(registry);
    }
    

    @Override
    public CertificateWriter certificateWriter() {
        return certificateWriter;
    }

    @Override
    public Decrypter decrypter() {
        return decrypter;
    }

    @Override
    public PinChanger pinChanger() {
        return pinChanger;
    }

    @Override
    public Signer signer() {
        return signer;
    }
}
