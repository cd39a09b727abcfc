/*
 * Equality, hashing and toString helpers. They provide a null-tolerant equals, a varargs hash over
 * Arrays.hashCode, and a builder that collects name=value strings and prints them after the
 * object's simple class name, inside braces.
 */
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class o000oOoO
{

    /**
     * The same reference, including both null, gives true; otherwise first must be non-null and
     * equal to second, so (null, x) with non-null x gives false.
     */
    public static boolean OooO00o(Object first, Object second)
    {
        if (first == second)
        {
            return true;
        } else
        {
            return first != null && first.equals(second);
        }
    }

    public static int OooO0O0(Object... objects)
    {
        // Element order matters and null elements count as 0, so (a, b) and (b, a) generally hash
        // differently.
        return Arrays.hashCode(objects);
    }

    public static OooO00o_2 OooO0OO(Object obj)
    {
        return new OooO00o_2(obj);
    }


    public static final class OooO00o_2
    {

        private final Object OooO0O0;
        private final List<String> OooO00o;

        public final OooO00o_2 OooO00o(String name, Object value)
        {
            List<String> list = OooO00o;
            o0OoOo0.OooO(name);
            String key = (String)name;
            // A null value becomes the text "null" via String.valueOf.
            value = String.valueOf(value);
            // The capacity is sized exactly as key length plus 1 plus value length.
            list.add((new StringBuilder(String.valueOf(key).length() + 1 + String.valueOf(value).length())).append(key).append("=").append(((String) (value))).toString());
            return this;
        }

        @Override
        public final String toString()
        {
            // For a Foo with entries a=1 and b=2 the output is Foo{a=1, b=2}; with no entries it
            // is Foo{}.
            StringBuilder stringbuilder = (new StringBuilder(100)).append(OooO0O0.getClass().getSimpleName()).append('{');
            int size = OooO00o.size();
            for (int i = 0; i < size; i++)
            {
                stringbuilder.append(OooO00o.get(i));
                // The separator is added only between entries, never after the last one.
                if (i < size - 1)
                {
                    stringbuilder.append(", ");
                }
            }

            return stringbuilder.append('}').toString();
        }

        private OooO00o_2(Object obj)
        {
            o0OoOo0.OooO(obj);
            OooO0O0 = obj;
            OooO00o = new ArrayList<>();
        }

    }

}
