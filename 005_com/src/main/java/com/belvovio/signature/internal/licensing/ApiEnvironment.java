/*
 * Names the subscription API deployment to call. Four shared instances carry the codes 0 to 3, and
 * getBaseUrl maps the current code to the base address that SubscriptionApi puts in front of every
 * request path.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.vendor.imaging.drawing.internal.Exceptions.NotSupportedDetail;

class ApiEnvironment
{
    public static final ApiEnvironment LOCAL = new ApiEnvironment(0);
    public static final ApiEnvironment QA = new ApiEnvironment(1);
    public static final ApiEnvironment STAGING = new ApiEnvironment(2);
    public static final ApiEnvironment PRODUCTION = new ApiEnvironment(3);

    private int value;
    public int getValue()
    {
        return value;
    }
    public void setValue(int value)
    {
        this.value = value;
    }

    public String getBaseUrl()
    {
        // Switches on the stored code, which the public setValue can change after construction;
        // any code outside 0 to 3 throws NotSupportedDetail.
        switch (getValue())
        {
            case 0:
                // Code 0 takes its address from getLocalUrl; codes 1 to 3 return fixed addresses.
                return getLocalUrl();
            case 1:
                return "https://purchase-api-qa.billing.example/v1.2";
            case 2:
                return "https://purchase-api-qa.billing.example/v1.2";
            case 3:
                return "https://purchase-api.billing.example/v1.2";
            default:
                throw new NotSupportedDetail("Unsupported environment.");
        }
    }

    private ApiEnvironment(int value)
    {
        setValue(value);
    }

    private static String getLocalUrl()
    {
        return "http://purchase-api-local.billing.example/v1.2";
    }
}
