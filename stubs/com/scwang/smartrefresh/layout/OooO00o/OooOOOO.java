// Stand-in for the refresh-layout interface of SmartRefreshLayout 1.x under its obfuscated name
// (com.scwang.smartrefresh.layout.OooO00o.OooOOOO; the library is not served). Names as the app calls them.
package com.scwang.smartrefresh.layout.OooO00o;

import com.scwang.smartrefresh.layout.OooO0O0.OooO;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OooOOOO {
    /** Finishes a load-more. */
    OooOOOO OooO00o();

    /** Finishes a refresh. */
    OooOOOO OooO0o();

    /** Sets the header shown while refreshing. */
    OooOOOO Oooo(RefreshHeader header);

    /** Sets the listener for refresh and load-more. */
    OooOOOO Oooo0o(OooO listener);

    /** Sets the listener for refresh and load-more (same listener slot as Oooo0o). */
    OooOOOO Oooo0o0(OooO listener);

    /** Turns loading more when the list is scrolled to its end on or off. */
    OooOOOO OooOOO(boolean enabled);

    /** Starts a refresh as if the user had pulled; false when one is already running. */
    boolean OooOo0o();
}
