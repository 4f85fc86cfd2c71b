package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** 
 Represents a validator of email addresses.
*/
public final class EmailValidator
{
	/** 
	 Gets or sets host names of DNS servers.
	 
	 @property_value An array of strings that stores host names of DNS servers.
	*/
	private String[] dnsServers;	
	public final String[] getDnsServers()
	{
		return dnsServers;
	}
	public final void setDnsServers(String[] value)
	{
		dnsServers = value;
	}
	
	
	/** 
	 Gets or sets timeout of resolving process in milliseconds.
	 
	 @property_value Timeout value in milliseconds.
	*/
	private int timeout;
	public final int getTimeout()
	{
		return timeout;
	}
	public final void setTimeout(int value)
	{
		timeout = value;
	}
	
	private String[] resolveHost(String host, int timeout)
	{
		try {
			InetAddress address = InetAddress.getByName(host);
			return new String[]{address.getHostName()};
		}
		catch (UnknownHostException e)
		{
			return new String[0];
		}
	}
	
	private ValidationResult validateSyntax(String mailAddress, MailAddress[] mailAddressObj)
	{
		mailAddressObj[0] = null;
		try
		{
			SyntaxValidatingEventArgs e = new SyntaxValidatingEventArgs(mailAddress);
			mailAddressObj[0] = new MailAddress(mailAddress);
			if (e.getSkip())
			{
				return e.getResult();
			}
			else
			{
				return new ValidationResult(0);
			}
		}
		catch (FormatException x)
		{
			return new ValidationResult(-1);
		}
	}
	
	private ValidationResult validateDomain(String mailAddress, MailAddress mailAddressObj, String[][] dnsServers)
	{
		dnsServers[0] = null;
		try
		{
			DomainValidatingEventArgs e = new DomainValidatingEventArgs(mailAddress, mailAddressObj);
			if (e.getSkip())
			{
				dnsServers[0] = e.getMailExchangeServers();
				return e.getResult();
			}
			else
			{
				dnsServers[0] = resolveHost(mailAddressObj.getHost(), timeout);

				if(dnsServers[0] == null || dnsServers[0].length <= 0)
					return new ValidationResult(-2, 
						new AsposeException(StringDecoder.decode(new byte[]{}))); 

				return new ValidationResult(0);
			}
		}
		catch (RuntimeException x)
		{
			return new ValidationResult(-2, x);
		}
	}
	
	/** 
	 Validates the specified email address.
	 
	 @param mailAddress A string that represents email address.
	 @param validationOptions A {@link com.aspose.email.ValidationOptions} specifies what kind of data will be validated.
	 @param result An instance of {@link com.aspose.email.ValidationResult} specifies validation information. 
	*/
	public final void validate(String mailAddress, int validationOptions, ValidationResult[] result)
	{
		MailAddress[] mailAddressObj = new MailAddress[] { null };
		result[0] = validateSyntax(mailAddress, mailAddressObj);
		
		MailAddress mailAddressObj2 = mailAddressObj[0];
		if (0 == validationOptions) return;
		
		if (result[0].getReturnCode() != 0) return;
		
		// Start domain validation process.
		String[][] dnsServers = {null};
		result[0] = validateDomain(mailAddress, mailAddressObj2, dnsServers);
	}
	
	/** 
	 Validates the specified email address.
	 
	 @param mailAddress A string that represents email address.
	 @param result An instance of {@link com.aspose.email.ValidationResult} specifies validation information. 
	*/
	public final void validate(String mailAddress, ValidationResult[] result)
	{
		validate(mailAddress, 1, result);
	}
}
