// Stand-in for AMap's renamed overlay parent interface (no registry serves it under this name): the common parent of OooOO0O and OooOOO0; no member is called on it.
package com.amap.api.interfaces;

public interface OooOO0 {
}
