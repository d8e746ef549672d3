/*
 * Holds a customer's name, email and phone number, compared by value, along with a builder that
 * collects those fields through setters before build creates the object.
 */
package com.amazon.identity.auth.device.framework.smartlock;

public final class CustomerInformation
{
    private String name;
    private String namePron;
    private String email;
    private String phoneNumber;

    /**
     * Package-private, so code outside the package obtains instances through the builder. namePron
     * is always null here, and no setter for it exists.
     */
    CustomerInformation(final String name, final String email, final String phoneNumber)
    {
        this.name = name;
        namePron = null;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getEmail()
    {
        return email;
    }

    public String getName()
    {
        return name;
    }

    public String getNamePron()
    {
        return namePron;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof CustomerInformation)) return false;
        final CustomerInformation other = (CustomerInformation) o;
        final Object this$name = name;
        final Object other$name = other.name;
        // Each field is compared null-safely: two nulls match, while a null and a non-null value
        // do not.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$namePron = namePron;
        final Object other$namePron = other.namePron;
        if (this$namePron == null ? other$namePron != null : !this$namePron.equals(other$namePron)) return false;
        final Object this$email = email;
        final Object other$email = other.email;
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$phoneNumber = phoneNumber;
        final Object other$phoneNumber = other.phoneNumber;
        if (this$phoneNumber == null ? other$phoneNumber != null : !this$phoneNumber.equals(other$phoneNumber)) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields as equals, in the same order, with multiplier 59 and 43
        // standing in for null. With all four null: 1*59+43=102, then 6061, then 357642, then
        // 21100921.
        int result = 1;
        final Object $name = name;
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        final Object $namePron = namePron;
        result = result * 59 + ($namePron == null ? 43 : $namePron.hashCode());
        final Object $email = email;
        result = result * 59 + ($email == null ? 43 : $email.hashCode());
        final Object $phoneNumber = phoneNumber;
        result = result * 59 + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
        return result;
    }

    /**
     * Setters return void, so calls cannot be chained. Fields never set stay null in the built
     * object.
     */
    public static final class CustomerInformationBuilder
    {
        private String name;
        private String email;
        private String phoneNumber;

        CustomerInformationBuilder()
        {
        }

        public CustomerInformation build()
        {
            return new CustomerInformation(name, email, phoneNumber);
        }

        public void setName(final String name)
        {
            this.name = name;
        }

        public void setPhoneNumber(final String phoneNumber)
        {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString()
        {
            // namePron is written as a literal null, matching what build produces.
            return "CustomerInformation.CustomerInformationBuilder(name=" + name + ", namePron=null, email=" + email + ", phoneNumber=" + phoneNumber + ")";
        }

        public void setEmail(final String email)
        {
            this.email = email;
        }
    }

    @Override
    public String toString()
    {
        // Labels here use an m prefix, unlike the builder's output.
        return "CustomerInformation(mName=" + name + ", mNamePron=" + namePron + ", mEmail=" + email + ", mPhoneNumber=" + phoneNumber + ")";
    }
}
