/*
 * Marks a step in an XML card-operation script where control passes to caller code instead of the
 * card. CardOperation.executeAll calls call() with the latest response bytes, and the handler
 * receives the configured name and data. Any value the handler returns is stored in the shared
 * context under the result key, where later steps can substitute it.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.cardoperations;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;

import java.util.Map;
import java.util.Optional;

import javax.smartcardio.CardException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Setter;

@XmlRootElement(name = "callback")
@XmlAccessorType(XmlAccessType.FIELD)
public class Callback extends CardOperation {

    @Setter
    @XmlAttribute
    private String name;

    @Setter
    @XmlAttribute
    private String data;

    @Setter
    @XmlAttribute
    private String result;

    @Override
    public Optional<byte[]> execute(PcscDevice device, Map<String, String> context) throws CardException {
        // Always throws; executeAll routes a Callback here only when no handler was supplied.
        throw new UnsupportedOperationException("a callback is not a regular CardOperation and should be called, not executed");
    }

    public void call(byte[] lastResult, CardOperationCallback callback, Map<String, String> context) throws CardException {
        Optional<String> value = callback.call(name, data, lastResult);
        value.ifPresent(v -> {
            // Without a result attribute the returned value is dropped, although the handler has
            // still run.
            if (result != null) {
                context.put(result, v);
            }
        });
    }

}
