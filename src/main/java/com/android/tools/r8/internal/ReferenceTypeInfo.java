/*
 * Describes the reference value type. It matches ReferenceValue instances and supplies the
 * factory's reference info type and its key and value methods to the ValueTypeInfo base.
 */
package com.android.tools.r8.internal;

public final class ReferenceTypeInfo extends ValueTypeInfo {
    @Override
    public final com.android.tools.r8.graph.MethodRef getValueType() {
        return this.factory.referenceMethods.valueMethod;
    }

    @Override
    public final com.android.tools.r8.graph.MethodRef getKeyType() {
        return this.factory.referenceMethods.keyMethod;
    }

    public ReferenceTypeInfo(com.android.tools.r8.graph.AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean isInstance(TypedValue annotation) {
        return annotation instanceof ReferenceValue;
    }

    @Override
    public final com.android.tools.r8.graph.TypeRef getType() {
        return this.factory.referenceInfoType;
    }
}
