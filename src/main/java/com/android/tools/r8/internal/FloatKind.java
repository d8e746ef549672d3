/*
 * Describes the float primitive kind as one shared instance. It resolves to the factory's float
 * type, reports rank 2 for any pair of signatures, and names itself "float".
 */
package com.android.tools.r8.internal;

public final class FloatKind extends PrimitiveKind {
    public static final FloatKind INSTANCE = new FloatKind();

    @Override
    public final com.android.tools.r8.graph.TypeRef getFloatType(com.android.tools.r8.graph.ItemFactory factory) {
        return factory.floatType;
    }

    @Override
    public final Object getTypeRank(MemberSignature leftMs, MemberSignature rightMs, com.android.tools.r8.naming.RenamedSignature renamedSignature) {
        return 2;
    }

    @Override
    public final String getTypeName() {
        return "float";
    }
}
