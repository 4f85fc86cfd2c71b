/*
 * Standalone check that opens one Aspose IMAP connection to Gmail on port 993, printing console
 * markers around each stage.
 */
package email.code;

import com.aspose.email.EmailClient;
import com.aspose.email.ImapClient;

public class teste {

	public static void main(String[] args) 
	{
		 ImapClient clientforimap_output = new ImapClient("imap.gmail.com", 993,
				 "user@mail.example", "YOUR_APP_PASSWORD");


		 	System.out.println("hihi");
		 	  clientforimap_output.setSecurityOptions(256);
			  EmailClient.setSocketsLayerVersion2(true);
				 clientforimap_output.setConnectionCheckupPeriod(50000);
 			EmailClient.setSocketsLayerVersion2DisableSSLCertificateValidation(false);
 			clientforimap_output.setTimeout(Integer.MAX_VALUE);
 			System.out.println("gkggj");
				// Every setting above is applied before this call, so the connection opens with
				// them; "hi" prints only if this call returns.
				clientforimap_output.createConnection();
				System.out.println("hi");
	}

}
