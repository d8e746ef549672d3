/*
 * Pairs a result type with optional customer information, compared by value, and provides a
 * chaining builder to assemble it.
 */
package com.amazon.identity.auth.device.framework.smartlock;

public final class CustomerInformationResult
{
    private CustomerInformationResultType resultType;
    private CustomerInformation information;

    /**
     * Package-private, so code outside the package goes through the builder.
     */
    CustomerInformationResult(final CustomerInformationResultType resultType, final CustomerInformation information)
    {
        this.resultType = resultType;
        this.information = information;
    }

    public CustomerInformation getInformation()
    {
        return information;
    }

    public CustomerInformationResultType getResultType()
    {
        return resultType;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof CustomerInformationResult)) return false;
        final CustomerInformationResult other = (CustomerInformationResult) o;
        final Object this$resultType = resultType;
        final Object other$resultType = other.resultType;
        // Null-safe comparison; the information field defers to CustomerInformation.equals.
        if (this$resultType == null ? other$resultType != null : !this$resultType.equals(other$resultType)) return false;
        final Object this$information = information;
        final Object other$information = other.information;
        if (this$information == null ? other$information != null : !this$information.equals(other$information)) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same multiplier-59, null-as-43 scheme as CustomerInformation. With both fields
        // null: 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        final Object $resultType = resultType;
        result = result * 59 + ($resultType == null ? 43 : $resultType.hashCode());
        final Object $information = information;
        result = result * 59 + ($information == null ? 43 : $information.hashCode());
        return result;
    }

    /**
     * Setters return the builder, so calls chain as setResultType(t).setInformation(i).build();
     * fields left unset stay null.
     */
    public static final class CustomerInformationResultBuilder {
        private CustomerInformationResultType resultType;
        private CustomerInformation information;

        CustomerInformationResultBuilder() {
        }

        public CustomerInformationResult build() {
            return new CustomerInformationResult(resultType, information);
        }


        @Override
        public String toString() {
            return "CustomerInformationResult.CustomerInformationResultBuilder(resultType=" + this.resultType + ", information=" + this.information + ")";
        }

        public CustomerInformationResultBuilder setInformation(final CustomerInformation information) {
            this.information = information;
            return this;
        }

        public CustomerInformationResultBuilder setResultType(final CustomerInformationResultType resultType) {
            this.resultType = resultType;
            return this;
        }
    }

    @Override
    public String toString()
    {
        // Nested information is printed through CustomerInformation.toString.
        return "CustomerInformationResult(mResultType=" + resultType + ", mInformation=" + information + ")";
    }
}
