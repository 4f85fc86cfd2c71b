package de.drariren.bea.beaToolkit.ui.dialog;

import de.drariren.bea.beaToolkit.certificateCache.CalledFromActionEnum;
import de.drariren.bea.beaToolkit.ui.DialogFactory;
import de.drariren.bea.beaToolkit.ui.DialogResult;

/**
 * Asks for the smart card key to sign with.
 */
public class SignDialog
{

  private final CalledFromActionEnum action;

  public SignDialog(CalledFromActionEnum action)
  {
    this.action = action;
  }

  /**
   * @see DialogFactory#showCryptoSelectionDialog
   */
  public DialogResult showDialog()
  {
    return DialogFactory.getInstance().showCryptoSelectionDialog(action, "", true, false);
  }
}
