package com.google.android.gms.common.internal;

/**
 * Package-private final class with only an empty constructor and no other members.
 */
final class o0000OO0
{

    o0000OO0()
    {
    }
}
