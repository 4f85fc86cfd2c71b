package de.drariren.bea.kswtoolkit.exceptions;

/**
 * The failures of the toolkit's actions.
 */
public enum KSWToolkitErrorCode
{
  AUTHENTICATION_EXCEPTION("The challenge could not be signed."),
  CANCELLED_BY_USER("Cancelled by the user."),
  IO_EXCEPTION("The key store or a file could not be read or written."),
  USER_TOKEN_INVALID_KEYSTORE("The key store holds no key."),
  DECRYPT_SESSION_KEY_EXCEPTION("The session key could not be decrypted."),
  ENCRYPT_MESSAGE_EXCEPTION("The message could not be encrypted."),
  DECRYPT_MESSAGE_EXCEPTION("The message could not be decrypted."),
  DECRYPT_ATTACHMENT_EXCEPTION("The attachment could not be decrypted."),
  WRONG_ATTACHMENT_HASH("The attachment does not match its hash."),
  SIGN_ATTACHMENT_EXCEPTION("The attachment could not be signed."),
  SIGN_ATTACHMENT_WRONG_PIN_EXCEPTION("The attachment was not signed: wrong PIN."),
  SIGN_ATTACHMENT_ACTION_THROW_ERROR_CARD_NOT_INITIALIZED_MSG("The attachment was not signed: the card is not initialised."),
  SIGN_ATTACHMENT_ACTION_THROW_ERROR_CARD_COUNTER_EXPIRED_MSG("The attachment was not signed: the PIN is blocked."),
  SIGN_ATTACHMENT_ACTION_THROW_ERROR_CANCELLED_MSG("The attachment was not signed: the PIN input was cancelled."),
  ADD_SIGN_RIGHT_EXCEPTION("The privilege could not be signed."),
  VERIFY_MESSAGE_EXCEPTION("The message could not be verified."),
  VERIFY_ATTACHMENT_EXCEPTION("The attachment could not be verified."),
  UNKNOWN_EXCEPTION("Unknown error.");

  private final String errorMessage;

  KSWToolkitErrorCode(String errorMessage)
  {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }
}
