/*
 * Looks up string resources by name in the package that owns the
 * common_google_play_services_unknown_issue resource, returning null when no such string exists.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

import javax.annotation.Nullable;

public class o00Ooo
{

    private final Resources OooO00o;
    private final String OooO0O0;

    public o00Ooo(Context context)
    {
        o0OoOo0.OooO(context);
        OooO00o = context.getResources();
        OooO0O0 = OooO00o.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Nullable
    public String OooO00o(String name)
    {
        // getIdentifier returns 0 when the name is not found, which maps to null here instead of
        // calling getString.
        int identifier = OooO00o.getIdentifier(name, "string", OooO0O0);
        if (identifier == 0)
        {
            return null;
        } else
        {
            return OooO00o.getString(identifier);
        }
    }
}
