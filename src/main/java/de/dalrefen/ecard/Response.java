package de.dalrefen.ecard;

import de.dalrefen.ecard.core.ECardException;

/** An eCard response, which carries the result of its call. */
public interface Response {

  /** Throws when the result is not OK. */
  void checkResult() throws ECardException;

}
