package de.dalrefen.ecard.core;

import de.dalrefen.ecardmodel.model.Result;

/** An eCard call whose result is not OK. */
public class ECardException extends Exception {

  private static final long serialVersionUID = 1L;

  public ECardException(Result result) {
    super(String.valueOf(result));
  }
}
