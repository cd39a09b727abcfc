package com.briralix.date.ui.fragment;

class ZimNavHomeFragment$GirlListCallback$RefreshTask implements Runnable {
    final ZimNavHomeFragment$GirlListCallback callback;

    ZimNavHomeFragment$GirlListCallback$RefreshTask(ZimNavHomeFragment$GirlListCallback girlListCallback) {
        this.callback = girlListCallback;
    }

    @Override
    public void run() {
        // This runs after every successful response, even an empty or unparsable one, so the
        // adapter may not exist yet.
        if (this.callback.fragment.homeAdapter != null) {
            this.callback.fragment.homeAdapter.notifyDataSetChanged();
        }
    }
}
