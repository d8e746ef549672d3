/*
 * Represents a callable reference to an iterator() method returning java.util.Iterator, owned by
 * IteratorSource, with arity 1 and flags 0. getReflected returns this instance, and equals and
 * toString cache that result lazily in the inherited reflected field. Equality compares name,
 * signature, flags, arity, receiver and owner against another instance of this type; otherwise it
 * defers to another FunctionValue's equals. hashCode uses only owner, name and signature, which
 * equal instances share.
 */
package com.android.tools.r8.internal;

public abstract class IteratorFunctionReference extends CallableBase implements HasArity, FunctionValue {

    public final int arity;

    public final int flags;

    public IteratorFunctionReference() {
        super(
                IteratorSource.class,
                "iterator",
                "iterator()Ljava/util/Iterator;",
                false);
        arity = 1;
        flags = 0;
    }

    @Override
    public final CallableValue getReflected() {
        return this;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof IteratorFunctionReference) {
            IteratorFunctionReference otherIteratorFunction = (IteratorFunctionReference) other;
            return name.equals(otherIteratorFunction.name) &&
                    signature.equals(otherIteratorFunction.signature) &&
                    flags == otherIteratorFunction.flags &&
                    arity == otherIteratorFunction.arity &&
                    ObjectChecks.areEqual(receiver, otherIteratorFunction.receiver) &&
                    ObjectChecks.areEqual(getOwner(), otherIteratorFunction.getOwner());
        }

        // For other function values, equality is decided by their equals against the cached
        // reflected value.
        if (other instanceof FunctionValue) {
            CallableValue reflected = this.reflected;
            if (reflected == null) {
                reflected = getReflected();
                this.reflected = reflected;
            }
            return other.equals(reflected);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with owner hash h, name hash n and signature hash s, the result is (h*31 +
        // n)*31 + s. A null owner starts from 0 instead of h*31.
        int result = getOwner() == null ? 0 : getOwner().hashCode() * 31;
        result = result + name.hashCode();
        result = result * 31;
        result = result + signature.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        CallableValue reflected = this.reflected;
        if (reflected == null) {
            reflected = getReflected();
            this.reflected = reflected;
        }
        // Only a reflected value other than this instance supplies its own text.
        if (reflected != this) {
            return reflected.toString();
        }
        // The name "<init>" is shown as a constructor; every other name is shown as a function.
        return "<init>".equals(name) ?
                "constructor (Kotlin reflection is not available)" :
                "function " + name + " (Kotlin reflection is not available)";
    }
}
