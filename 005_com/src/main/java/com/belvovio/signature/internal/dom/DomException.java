/*
 * Maps a numeric DOM error code to an error name and a fixed English message, and serves that
 * message through getMessage. The constructor keeps the raw code and passes it through
 * TypeHelper.toInt32. It hands the result to initFromCode, whose switch fills the name and message
 * fields. A static KeywordIndex holds the list of error names; it is built once when the class
 * loads and is shared by all instances. Nothing shown changes the fields after construction.
 */
package com.belvovio.signature.internal.dom;

import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.core.api.imaging.internal.runtime.KeywordIndex;
import com.belvovio.signature.internal.core.api.imaging.internal.runtime.TypeHelper;

public class DomException extends InvalidFormatException {
    /**
     * Raw code exactly as it was given to the constructor, before any conversion.
     */
    private int errorCode;
    /**
     * Name chosen by initFromCode; it stays null when the code matched no case.
     */
    private String errorName;
    private String errorMessage;

    /**
     * Standard exception. Contains no context information other than the name and message.
     */
    public DomException(int code) {
        // The raw code is stored first; only the converted value below decides the name and
        // message.
        errorCode = code;
        // initFromCode switches on what TypeHelper.toInt32 returns, so that value, not the
        // argument, must match one of the cases.
        initFromCode(TypeHelper.toInt32(Integer.valueOf(code), 8));
    }

    /**
     * Built once at class load from the listed names and shared by every instance.
     */
    private static final KeywordIndex errorNames = new KeywordIndex(
            "IndexSizeError", "HierarchyRequestError", "WrongDocumentError", "InvalidCharacterError", "NoModificationAllowedError", "NotFoundError",
            "NotSupportedError", "InvalidStateError", "SyntaxError", "InvalidModificationError", "NamespaceError", "InvalidAccessError",
            "SecurityError", "NetworkError", "AbortError", "URLMismatchError", "QuotaExceededError", "TimeoutError",
            "InvalidNodeTypeError", "DataCloneError", "EncodingError", "NotReadableError");

    private void initFromCode(int code) {
        // Cases cover 0x01, 0x03 to 0x05, 0x07 to 0x09, 0x0b to 0x0f and 0x12 to 0x19. Any other
        // value, for example 0x02, 0x06, 0x0a, 0x10 or 0x1a, matches nothing and leaves both
        // fields null.
        switch (code) {
            case 0x01:
                errorName = "IndexSizeError";
                // Each case sets the name and the message together and ends with break, so a
                // matched code assigns exactly one pair.
                errorMessage = "The index is not in the allowed range.";
                break;
            case 0x03:
                errorName = "HierarchyRequestError";
                errorMessage = "The operation would yield an incorrect node tree.";
                break;
            case 0x04:
                errorName = "WrongDocumentError";
                errorMessage = "The object is in the wrong document.";
                break;
            case 0x05:
                errorName = "InvalidCharacterError";
                errorMessage = "The string contains invalid characters.";
                break;
            case 0x07:
                errorName = "NoModificationAllowedError";
                errorMessage = "The object can not be modified.";
                break;
            case 0x08:
                errorName = "NotFoundError";
                errorMessage = "The object can not be found here.";
                break;
            case 0x09:
                errorName = "NotSupportedError";
                errorMessage = "The operation is not supported.";
                break;
            case 0x0b:
                errorName = "InvalidStateError";
                errorMessage = "The object is in an invalid state.";
                break;
            case 0x0c:
                errorName = "SyntaxError";
                errorMessage = "The string did not match the expected pattern.";
                break;
            case 0x0d:
                errorName = "InvalidModificationError";
                errorMessage = "The object can not be modified in this way.";
                break;
            case 0x0e:
                errorName = "NamespaceError";
                errorMessage = "The operation is not allowed by Namespaces in XML.";
                break;
            case 0x0f:
                errorName = "InvalidAccessError";
                errorMessage = "The object does not support the operation or argument.";
                break;
            case 0x12:
                errorName = "SecurityError";
                errorMessage = "The operation is insecure.";
                break;
            case 0x13:
                errorName = "NetworkError";
                errorMessage = "A network error occurred.";
                break;
            case 0x14:
                errorName = "AbortError";
                errorMessage = "The operation was aborted.";
                break;
            case 0x15:
                errorName = "UrlMismatchError";
                errorMessage = "The given URL does not match another URL.";
                break;
            case 0x16:
                errorName = "QuotaExceededError";
                errorMessage = "The quota has been exceeded.";
                break;
            case 0x17:
                errorName = "TimeoutError";
                errorMessage = "The operation timed out.";
                break;
            case 0x18:
                errorName = "InvalidNodeTypeError";
                errorMessage = "The supplied node is incorrect or has an incorrect ancestor for this operation";
                break;
            case 0x19:
                errorName = "DataCloneError";
                errorMessage = "The object can not be cloned.";
                break;
        }
    }

    /**
     * Replaces the inherited message with the one chosen from the code, so this returns null when
     * initFromCode set nothing.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }
}
