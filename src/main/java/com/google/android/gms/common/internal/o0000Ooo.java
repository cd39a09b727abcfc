/*
 * Immutable holder of a package name, an action string and a flags value, read back through three
 * package-private getters.
 */
package com.google.android.gms.common.internal;

public final class o0000Ooo
{

    private final String OooO00o;
    private final String OooO0O0;
    private final int OooO0OO;

    public o0000Ooo(String packageName, String action, boolean flag, int flags)
    {
        OooO0O0 = packageName;
        OooO00o = action;
        // fixed value; the given boolean and int are not used
        OooO0OO = 129;
    }

    /**
     * Returns the package name, which is stored in field OooO0O0, not in field OooO00o.
     */
    final String OooO00o()
    {
        return OooO0O0;
    }

    final int OooO0O0()
    {
        return OooO0OO;
    }

    final String OooO0OO()
    {
        return OooO00o;
    }
}
