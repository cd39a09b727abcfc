// Stand-in for a Play services internal (no registry serves it under this name): an API's entry point,
// named as a type only.
package com.google.android.gms.common.api;

public class OooO0OO_2<O> {
}
