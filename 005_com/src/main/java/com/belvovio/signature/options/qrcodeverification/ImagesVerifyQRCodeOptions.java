package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.utils.common.Public;

/**
 * Verify QR code options for image documents.
 */
public class ImagesVerifyQRCodeOptions extends VerifyQRCodeOptions
{

	/**
	 * These fields back the overridden accessors, so page selection for images reads this state
	 * rather than the inherited one.
	 */
	private PagesSetup pagesSetup;

	private int documentPageNumber2;

	private boolean verifyAllPages;

	/**
	 * Get the number of page with signature
	 * @return The number of page with signature
	 */
	@Override
	@Public
	public Integer getDocumentPageNumber()
	{
		// The value is stored as a primitive int, so this getter never returns null.
		return documentPageNumber2;
	}

	/**
	 * Set the number of page with signature
	 * @param value The number of page with signature
	 */
	@Public
	public void setDocumentPageNumber(int value)
	{
		documentPageNumber2 = value;
	}

	/**
	 * Get the pages set up.
	 * @return Returns PagesSetup.
	 */
	@Override
	@Public
	public PagesSetup getPagesSetup()
	{
		return pagesSetup;
	}

	/**
	 * Set the pages set up.
	 * @param pagesSetup Pages set up to set.
	 */
	@Override
	@Public
	public void setPagesSetup(PagesSetup pagesSetup)
	{
		this.pagesSetup = pagesSetup;
	}

	/**
	 * Flag indicating that all the pages of a document should be verified.
	 * @return Returns VerifyAllPages flag.
	 */
	@Override
	@Public
	public boolean getVerifyAllPages()
	{
		return verifyAllPages;
	}

	/**
	 * Set the verify all pages flag.
	 * @param verifyAllPages Flag value to set.
	 */
	@Override
	@Public
	public void setVerifyAllPages(boolean verifyAllPages)
	{
		this.verifyAllPages = verifyAllPages;
	}

	/**
	 * Initializes a new instance of the <c>ImagesVerifyQRCodeOptions</c> class.
	 */
    @Public
	public ImagesVerifyQRCodeOptions()
	{
		super();
		setText(ay.Empty);
		// initialize must run, or the page number stays 0 and the pages setup stays null.
		initialize();
	}

	
	/**
	 * Initializes a new instance of the <c>ImagesVerifyQRCodeOptions</c> class.
	 * @param text Text to set.
	 */
    @Public
	public ImagesVerifyQRCodeOptions(String text)
	{
		super();
		setText(text);
		initialize();
	}

	
	/**
	 * Initializes a new instance of the <c>ImagesVerifyQRCodeOptions</c> class.
	 * @param text Text to set.
	 * @param type QR Code type to set.
	 */
    @Public
	public ImagesVerifyQRCodeOptions(String text, QRCodeType type)
	{
		super();
		setText(text);
		setEncodeType(type);
		initialize();
	}
	
	/**
	 * Options initialization implementation
	 */
	private void initialize() {
		// Defaults are page 1, an empty PagesSetup and VerifyAllPages off. Every constructor
		// applies them after its text and type.
		setDocumentPageNumber(1);
		
		setPagesSetup(new PagesSetup());
		setVerifyAllPages(false);
	}

	/**
	 * Select concrete pages according to user specified data or by default template.
	 *
	 * @param maxPage Maximum page number.
	 */
	@Override
	public n<Integer> getSpecifiedPages(int maxPage)
	{
		// The null-page fallback to all pages from VerifyQRCodeOptions is not applied here. The
		// page number is never null, so the stored flag is passed as is.
		return PageSelector.selectPages(getVerifyAllPages(), getPagesSetup(), getDocumentPageNumber(), maxPage);
	}

	@Override
    @Public
	public String toString() {
		return ay.format("ImagesVerifyQRCodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
	}
}
