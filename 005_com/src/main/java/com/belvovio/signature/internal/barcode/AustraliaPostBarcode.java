/*
 * Checks a 29-character Australia Post eParcel barcode text field by field. If it passes, the
 * encoded text becomes "AP Article ID: " followed by 16 characters starting at offset 8, and the
 * original text goes to the inherited encode. Validation runs first, so a BarcodeException stops
 * encoding before the encoded text is set or the parent encoder runs. Every failure message has
 * the same shape: the long field-layout help text, two platform newlines, then the short reason
 * naming the failing field.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.system.Environment;
import com.belvovio.signature.internal.arrays.StringUtils;

class AustraliaPostBarcode extends AbstractBarcode {
    public AustraliaPostBarcode(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    public String encode(String originalText) {
        this.validateBarcodeText(originalText);
        // StringUtils.substring is used as start and length throughout, so offset 8 with length 16
        // takes merchant location ID (3), consignment suffix (7), article suffix (2), service code
        // (2), last article indicator (1) and check digit (1): 3+7+2+2+1+1 = 16 characters, ending
        // at offset 23.
        this.setEncodedText(StringUtils.concat(new String[]{"AP Article ID: ", StringUtils.substring(originalText, 8, 16)}));
        return super.encode(originalText);
    }

    private void validateBarcodeText(String text) {
        // The help text is built before any check because every failure path embeds it in the
        // exception message.
        String tmpMessage = StringUtils.format("AustralianPost eParcel barcode generation error: {0}", new Object[]{"\r\n    Australia Post ID / RSD Trigger: 3-digit which must be always '997'.\r\n    RSD Application ID: 3-digit, '016' for eParcel Post returns or '001' for all other services.\r\n    Product Code: 2-digit numeric ID that defines the eParcel sub-product type. This should be associated with the appropriate Charge code.\r\n    Eye-readable Article No. (16-chars):\r\n        Merchant Location ID: 3-alphanumeric identifier provided by Australia Post to uniquely identify a lodgement location. A single customer may have multiple location IDs.\r\n        Consignment Suffix: 7-digit ID which is provided by the customer. Allows a possible 10000000 cons. per Merchant Location before reuse of numbers is required.\r\n        Article Suffix: 2-digit Position of article in consignment (eg. 01 is the first article, 02 the second etc. up to 20).\r\n        Service Code: 2-digit numeric ID that defines any special delivery conditions: 'Signature compulsory', 'Partial delivery allowed', 'Cash To Collect' or 'Call For Returns'.\r\n        Last Article Indicator: 1-digit which indicates whether the article is the last of an eParcel consignment or not. Used by the scanner software to support the Consignment Management process: 1 = Not the last article in a multi-parcels con, 2 = Single consignment or last article in a multi-parcels consignment.\r\n        Human readable check digit: 1-digit which is used to verify the validity of the eye-readable Article ID.\r\n    Available character: 1-digit which must be always '0'\r\n    Destination postcode: 4-digit as defined in the delivery address. Used for automated sorting of parcels."});
        String newLine = Environment.getNewLine();
        // Total length is checked before any field is cut: the field offsets below add up to
        // exactly 29 (3+3+2+3+7+2+2+1+1+1+4). A null text fails here with a NullPointerException
        // rather than a BarcodeException.
        if (text.length() != 29) {
            throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Barcode length is incorrect.", tmpMessage, newLine}));
        } else {
            // Fields are cut at fixed offsets, so a text starting "997001" yields rsdTrigger "997"
            // and applicationId "001".
            String rsdTrigger = StringUtils.substring(text, 0, 3);
            String applicationId = StringUtils.substring(text, 3, 3);
            String productCode = StringUtils.substring(text, 6, 2);
            String merchantLocationId = StringUtils.substring(text, 8, 3);
            String consignmentSuffix = StringUtils.substring(text, 11, 7);
            String articleSuffix = StringUtils.substring(text, 18, 2);
            String serviceCode = StringUtils.substring(text, 20, 2);
            String lastArticleIndicator = StringUtils.substring(text, 22, 1);
            String checkDigit = StringUtils.substring(text, 23, 1);
            String availableCharacter = StringUtils.substring(text, 24, 1);
            String postcode = StringUtils.substring(text, 25, 4);
            // Fields are checked in layout order and the first failure throws, so the message
            // names only the earliest bad field. Only the trigger and the available character are
            // compared with fixed values. The application ID, like the other numeric fields, is
            // checked only for digits and length.
            if (!"997".equals(rsdTrigger)) {
                throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Australia Post ID / RSD Trigger is incorrect.", tmpMessage, newLine}));
            } else if (BarcodeText.isNumeric(applicationId) && applicationId.length() == 3) {
                if (BarcodeText.isNumeric(productCode) && productCode.length() == 2) {
                    // Unlike the neighbouring fields, the merchant location ID goes through
                    // BarcodeText.isValidCharset rather than isNumeric.
                    if (BarcodeText.isValidCharset(merchantLocationId, true) && merchantLocationId.length() == 3) {
                        if (BarcodeText.isNumeric(consignmentSuffix) && consignmentSuffix.length() == 7) {
                            if (BarcodeText.isNumeric(articleSuffix) && articleSuffix.length() == 2) {
                                if (BarcodeText.isNumeric(serviceCode) && serviceCode.length() == 2) {
                                    if (BarcodeText.isNumeric(lastArticleIndicator) && lastArticleIndicator.length() == 1) {
                                        if (BarcodeText.isNumeric(checkDigit) && checkDigit.length() == 1) {
                                            // The available character must be exactly "0"; any
                                            // other single character is rejected.
                                            if (!"0".equals(availableCharacter)) {
                                                throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Available character is incorrect.", tmpMessage, newLine}));
                                            } else if (BarcodeText.isNumeric(postcode) && postcode.length() == 4) {
                                                // Reaching here means all eleven fields passed, so
                                                // the method returns normally and encode continues.
                                                return;
                                            } else {
                                                throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Destination postcode is incorrect.", tmpMessage, newLine}));
                                            }
                                        } else {
                                            throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Human readable check digit is incorrect.", tmpMessage, newLine}));
                                        }
                                    } else {
                                        throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Last Article Indicator is incorrect.", tmpMessage, newLine}));
                                    }
                                } else {
                                    throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Service Code is incorrect.", tmpMessage, newLine}));
                                }
                            } else {
                                throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Article Suffix is incorrect.", tmpMessage, newLine}));
                            }
                        } else {
                            throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Consignment Suffix is incorrect.", tmpMessage, newLine}));
                        }
                    } else {
                        throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Merchant Location ID is incorrect.", tmpMessage, newLine}));
                    }
                } else {
                    throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"Product Code is incorrect.", tmpMessage, newLine}));
                }
            } else {
                throw new BarcodeException(StringUtils.format("{1}{2}{2}{0}", new Object[]{"RSD Application ID is incorrect.", tmpMessage, newLine}));
            }
        }
    }
}
