/*
 * Base type for XML-bound card operations that run in sequence against a PcscDevice. executeAll
 * walks the list in order and shares one context map across every step. It keeps the last
 * non-empty response, passes it to Callback steps and returns it at the end. Each subclass turns
 * its attributes into card traffic in execute and can look up error texts in the inherited error
 * list.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.Holder;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CardOperation {

    /**
     * Each entry maps a hex status word to a message; subclasses search these entries when a
     * response status is not accepted.
     */
    @XmlElement(name = "error")
    protected List<ErrorInfo> errors = new ArrayList<>();

    public abstract Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException;

    /**
     * Without a handler, any Callback in the list throws UnsupportedOperationException.
     */
    public static Optional<byte[]> executeAll(List<CardOperation> operations, PcscDevice device, Map<String, String> context) throws CardException {
        return executeAll(operations, device, context, null);
    }

    public static Optional<byte[]> executeAll(List<CardOperation> operations, PcscDevice device, Map<String, String> context, CardOperationCallback callback) throws CardException {
        // Only present results overwrite the held value, so a step that returns empty keeps the
        // earlier bytes: responses A, empty, B yield B, and A, empty yield A.
        Holder<byte[]> lastResult = new Holder<>();
        for (CardOperation operation : operations) {
            if (operation instanceof Callback && callback != null) {
                ((Callback) operation).call(lastResult.getValue(), callback, context);
            } else {
                operation.execute(device, context).ifPresent(lastResult::setValue);
            }
        }
        // Empty when no step produced data, which includes an empty operation list.
        return Optional.ofNullable(lastResult.getValue());
    }

    public List<ErrorInfo> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorInfo> errors) {
        this.errors = errors;
    }

    @FunctionalInterface
    public interface CardOperationCallback {
        /**
         * Returning empty leaves the context unchanged.
         */
        public Optional<String> call(String name, String data, byte[] lastResult) throws CardException;
    }

}
