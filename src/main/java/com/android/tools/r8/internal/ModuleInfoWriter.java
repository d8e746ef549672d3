/*
 * Assembles the class-file Module attribute and its ModulePackages and ModuleMainClass companions
 * from visitor callbacks. Each callback adds names to the constant pool and appends the indices
 * and flags to the buffer for its section. It also raises that section's count. a(g8) writes
 * everything in one pass, so all callbacks must come before it; nothing here resets the counts or
 * buffers.
 */
package com.android.tools.r8.internal;

public final class ModuleInfoWriter
    extends sO
{
    public final De0 pool;
    public final int majorVersion;
    public final int minorVersion;
    public final int accessFlags;
    public final g8 requires;
    public final g8 exports;
    public final g8 opens;
    public final g8 uses;
    public final g8 provides;
    public final g8 packages;
    /**
     * Each count equals the number of entries appended to the matching buffer and is written just
     * before that buffer.
     */
    public int requiresCount;
    public int exportsCount;
    public int opensCount;
    public int usesCount;
    public int providesCount;
    public int packagesCount;
    /**
     * Zero means no main class was set, and then no ModuleMainClass attribute is written.
     */
    public int mainClassIndex;

    @Override
    public final void a(String name, int flags, String... to)
    {
        // Each entry is the package index, the flags, a target count and one module index per
        // target; a null array and an empty array both write a count of 0.
        exports.d(pool.a(20, name).a)
                .d(flags);
        if (to == null)
        {
            exports.d(0);
        } else
        {
            exports.d(to.length);
            String[] names = to;
            int length = to.length;
            for (int i = 0; i < length; ++i)
            {
                String n = names[i];


                exports.d(pool.a(19, n).a);
            }
        }

        exportsCount++;
    }

    @Override
    public final void b(String name, int flags, String... to)
    {
        opens.d(pool.a(20, name).a)
                .d(flags);
        if (to == null)
        {
            opens.d(0);
        } else
        {
            opens.d(to.length);
            String[] names = to;
            int length = to.length;
            for (int i = 0; i < length; ++i)
            {
                String n = names[i];

                opens.d(pool.a(19, n).a);
            }
        }

        opensCount++;
    }

    @Override
    public final void b(String name)
    {
        packages.d(pool.a(20, name).a);
        packagesCount++;
    }

    @Override
    public final void c(String className)
    {
        uses.d(pool.a(7, className).a);

        usesCount++;
    }

    @Override
    public final void a(String className, String... implementations)
    {
        provides.d(pool.a(7, className).a);
        // implementations must be non-null because its length is read directly; an empty array
        // writes a count of 0 and no indices.
        provides.d(implementations.length);
        for (String impl : implementations)
            provides.d(pool.a(7, impl).a);
        providesCount++;
    }

    /**
     * Ends the visit without writing anything; output happens only when a(g8) is called.
     */
    @Override
    public final void a()
    {
    }

    public final void a(g8 o)
    {
        // 16 is the eight two-byte values written with d after the length: three header values and
        // five counts. Packages go into their own attribute. Example: one export with no targets
        // adds 6 buffer bytes, giving 22.
        int attributeLength = 16 + requires.b + exports.b + opens.b + uses.b + provides.b;

        o
                .d(pool.b("Module"))
                .c(attributeLength)
                .d(majorVersion)
                .d(minorVersion)
                .d(accessFlags)

                .d(requiresCount)
                .a(requires.a, 0, requires.b)
                .d(exportsCount)
                .a(exports.a, 0, exports.b)
                .d(opensCount)
                .a(opens.a, 0, opens.b)
                .d(usesCount)
                .a(uses.a, 0, uses.b)
                .d(providesCount)
                .a(provides.a, 0, provides.b);

        if (packagesCount > 0)
        {
            // The 2 covers packagesCount, which precedes the package indices.
            int len = 2 + packages.b;
            o
                    .d(pool.b("ModulePackages"))
                    .c(len)
                    .d(packagesCount)
                    .a(packages.a, 0, packages.b);
        }

        if (mainClassIndex > 0)
        {
            o
                    .d(pool.b("ModuleMainClass"))
                    .c(2)
                    .d(mainClassIndex);
        }
    }

    @Override
    public final void a(String name)
    {
        mainClassIndex = pool.a(7, name).a;
    }

    @Override
    public final void a(int flags, String name, String version)
    {
        requires.d(pool.a(19, name).a)
                .d(flags)
                .d(version == null ? 0 : pool.b(version));
        requiresCount++;
    }

    public ModuleInfoWriter(De0 pool0, int major, int minor, int accessFlags0)
    {
        pool = pool0;
        majorVersion = major;
        minorVersion = minor;
        accessFlags = accessFlags0;
        requires = new g8();
        exports = new g8();
        opens = new g8();
        uses = new g8();
        provides = new g8();
        packages = new g8();
    }
}
