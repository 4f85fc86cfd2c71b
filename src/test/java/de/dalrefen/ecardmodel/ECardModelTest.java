package de.dalrefen.ecardmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.impl.ConnectionHandleImp;
import de.dalrefen.ecardmodel.impl.FilePropertyImp;
import de.dalrefen.ecardmodel.impl.InputDocumentImp;
import de.dalrefen.ecardmodel.impl.SignOptionalInputsImp;
import de.dalrefen.ecardmodel.impl.SignRequestImp;
import de.dalrefen.ecardmodel.impl.SignResponseImp;
import de.dalrefen.ecardmodel.model.ByteProperty;
import de.dalrefen.ecardmodel.model.CardApplicationPath;
import de.dalrefen.ecardmodel.model.InputDocument;
import de.dalrefen.ecardmodel.model.Properties;
import de.dalrefen.ecardmodel.model.PropertyID;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.SignOptionalInputs;
import de.dalrefen.ecardmodel.model.SignRequest;
import de.dalrefen.ecardmodel.model.SignResponse;
import de.dalrefen.ecardmodel.model.SignatureType;
import de.dalrefen.ecardmodel.model.SlotHandle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class ECardModelTest {

  /** Marshals as the Imps do (they are Serializable) and reads the object back. */
  private static Object readBack(Object model) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(model);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      return in.readObject();
    }
  }

  @Test
  void signRequestBuiltThroughTheInterfacesReadsBackEqual() throws Exception {
    SignOptionalInputs inputs = new SignOptionalInputsImp();
    inputs.setSignatureType(SignatureType.Detached);
    Properties properties = new Properties();
    properties.getSignedProperties().add(new ByteProperty(PropertyID.SigningTime,
        "2024-05-01T10:00:00Z".getBytes(StandardCharsets.UTF_8)));
    properties.getSignedProperties()
        .add(new FilePropertyImp(PropertyID.SignerRole, new File("role.ac")));
    inputs.setProperties(properties);
    ConnectionHandleImp handle = new ConnectionHandleImp(new CardApplicationPath("3F00/QES"));
    handle.setSlotHandle(new SlotHandle(new byte[] {0x0A, 0x0B}));
    inputs.setConnectionHandle(handle);
    SignRequest request = new SignRequestImp();
    request.setOptionalInputs(inputs);
    request.addInputDocuments(new InputDocumentImp(new File("letter.pdf")));

    SignRequest back = (SignRequest) readBack(request);

    assertEquals(request, back);
    assertEquals(new File("letter.pdf"), ((InputDocument) back.getInputDocuments().get(0)).getFile());
    assertEquals(SignatureType.Detached, back.getOptionalInputs().getSignatureType());
    assertTrue(back.toString().contains("SlotHandle = 0A0B"), back.toString());
    assertTrue(back.toString().contains("Identifier = SigningTime\nValue = 323032342D"), back.toString());
  }

  @Test
  void readBackResponseIsCheckedByItsMajorResult() throws Exception {
    ((SignResponse) readBack(new SignResponseImp(new Result(ResultMajor.OK)))).checkResult();

    SignResponse failed = (SignResponse) readBack(new SignResponseImp(new Result(ResultMajor.ERROR)));
    ECardException e = assertThrows(ECardException.class, failed::checkResult);
    assertEquals(String.valueOf(failed.getResult()), e.getMessage());
  }
}
