// Stand-in for the refresh + load-more listener of SmartRefreshLayout 1.x under its obfuscated name
// (com.scwang.smartrefresh.layout.OooO0O0.OooO; the library is not served).
package com.scwang.smartrefresh.layout.OooO0O0;

import com.scwang.smartrefresh.layout.OooO00o.OooOOOO;

public interface OooO {
    /** Load more was pulled. */
    void OooO0Oo(OooOOOO refreshLayout);

    /** Refresh was pulled. */
    void OooO0oo(OooOOOO refreshLayout);
}
