package de.drariren.bea.beaToolkit.ui;

import de.dalrefen.basecard.common.crypto.UsageRelated;
import de.dalrefen.gov2.jca_provider.OCFPrivateKey;
import de.drariren.bea.beaToolkit.certificateCache.CalledFromActionEnum;
import de.drariren.bea.beaToolkit.crypto.LocalCryptoInformation;
import de.drariren.bea.beaToolkit.crypto.worker.CipherWorker;

import java.awt.HeadlessException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * The dialogs of the toolkit.
 */
public final class DialogFactory
{

  /**
   * The key store type of the smart cards, served by the card provider "OCF".
   */
  public static final String SMARTCARD_KEYSTORE = "OCF";

  private static final DialogFactory INSTANCE = new DialogFactory();

  private DialogFactory()
  {
  }

  public static DialogFactory getInstance()
  {
    return INSTANCE;
  }

  /**
   * Lets the user choose a key of the smart cards in the readers: for LOGIN_USER an authentication
   * key, otherwise a signature key. A software token is not chosen here; it comes with the payload's
   * key store file.
   *
   * @return CMD_OK with the {@link LocalCryptoInformation} of the chosen key, CMD_CANCEL when the user
   *         cancels or no key is chosen, CMD_ERROR when the cards cannot be read or no window can open
   */
  public DialogResult showCryptoSelectionDialog(CalledFromActionEnum action, String sessionId, boolean smartcard,
      boolean softToken)
  {
    UsageRelated.Usage usage =
                              action == CalledFromActionEnum.LOGIN_USER ? UsageRelated.Usage.AUTHENTICATION
                                  : UsageRelated.Usage.SIGNATURE;
    try
    {
      KeyStore cards = KeyStore.getInstance(SMARTCARD_KEYSTORE);
      cards.load(null, null);
      Vector<String> aliases = new Vector<>();
      for (String alias : Collections.list(cards.aliases()))
      {
        if (cards.getKey(alias, null) instanceof OCFPrivateKey key && !key.getAlgorithms(usage).isEmpty())
        {
          aliases.add(alias);
        }
      }
      JList<String> keys = new JList<>(aliases);
      keys.setSelectedIndex(0);
      int answer = JOptionPane.showConfirmDialog(null, new JScrollPane(keys), "Choose the " + usage.name().toLowerCase()
                                                 + " key", JOptionPane.OK_CANCEL_OPTION);
      if (answer != JOptionPane.OK_OPTION || keys.getSelectedValue() == null)
      {
        return new DialogResult(DialogResult.Reason.CMD_CANCEL, null);
      }
      CipherWorker worker = new CipherWorker();
      worker.setKeyStore(cards);
      LocalCryptoInformation cryptoInformation = new LocalCryptoInformation();
      cryptoInformation.setCipherWorker(worker);
      cryptoInformation.setSmartcard(true);
      cryptoInformation.setCryptoAlias(keys.getSelectedValue());
      cryptoInformation.setSignAlias(keys.getSelectedValue());
      return new DialogResult(DialogResult.Reason.CMD_OK, cryptoInformation);
    }
    catch (GeneralSecurityException | IOException | HeadlessException e)
    {
      return new DialogResult(DialogResult.Reason.CMD_ERROR, e);
    }
  }
}
