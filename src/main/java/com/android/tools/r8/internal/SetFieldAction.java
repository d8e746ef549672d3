/*
 * A callback that copies a ValueSource's value into its owner's builder, sets bit 64 in the
 * builder's bitField, and returns NoResult.INSTANCE.
 */
package com.android.tools.r8.internal;

public final class SetFieldAction extends LambdaBase implements UnaryFunction {
    public final ValueUpdater owner;

    public SetFieldAction(ValueUpdater owner) {
        super(1);
        this.owner = owner;
    }

    // Stores the value and marks its field as set.
    @Override
    public final Object invoke(Object obj) {
        ValueSource source = (ValueSource) obj;
        ValueBuilder builder = this.owner.builder;

        ValueData value = source.getValue();

        builder.value = value;
        // Other bits are kept; setting bit 64 again changes nothing.
        builder.bitField = builder.bitField | 64;
        return NoResult.INSTANCE;
    }
}
