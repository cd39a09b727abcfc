package com.briralix.date.ui.fragment;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.RandomUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.List;

/**
 * Merges a fetched page into girlList, records each entry's online state and assigns its show
 * flag.
 */
class ZimNavHomeFragment$GirlListCallback$ApplyListTask implements Runnable {
    final List loadedGirls;
    final ZimNavHomeFragment$GirlListCallback callback;

    ZimNavHomeFragment$GirlListCallback$ApplyListTask(ZimNavHomeFragment$GirlListCallback girlListCallback, List list) {
        this.callback = girlListCallback;
        this.loadedGirls = list;
    }

    @Override
    public void run() {
        // A non-append load replaces the list, while append keeps the existing entries.
        if (!this.callback.append) {
            this.callback.fragment.girlList.clear();
        }

        for (int i = 0; i < this.loadedGirls.size(); i++) {
            // Stored under "onLineState"+userid, overwriting the value from any earlier load.
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "onLineState" + ((ZimGirlBean) this.loadedGirls.get(i)).getUserid(), ((ZimGirlBean) this.loadedGirls.get(i)).getOnlineState());

            // Types other than voice and video always get true. The flag is stored in the map so
            // it stays fixed.
            if (!((ZimGirlBean) this.loadedGirls.get(i)).getAnchorType().equals("voice") && !((ZimGirlBean) this.loadedGirls.get(i)).getAnchorType().equals("video")) {
                this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), true);
                ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(true);
            } else {
                // Reuse a previously chosen flag, otherwise pick one at random (about 1 in 5 hidden)
                boolean needsRandom = true;
                if (this.callback.fragment.randomShowMap.size() > 0) {
                    // The map keeps a user's flag stable across refreshes and pages. The key scan
                    // matches on the string form of the user id.
                    for (String str : this.callback.fragment.randomShowMap.keySet()) {
                        if (String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()).equals(str)) {
                            needsRandom = false;
                            ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(((Boolean) this.callback.fragment.randomShowMap.get(str)).booleanValue());
                            break;
                        }
                    }
                }
                if (needsRandom) {
                    if (RandomUtils.randomInt(0, 100).intValue() <= 20) {
                        this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), false);
                        ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(false);
                    } else {
                        this.callback.fragment.randomShowMap.put(String.valueOf(((ZimGirlBean) this.loadedGirls.get(i)).getUserid()), true);
                        ((ZimGirlBean) this.loadedGirls.get(i)).setRandomShowKm(true);
                    }
                }
            }
        }
        // Entries are added only after their flags are set. listLoaded becomes true only after the
        // adapter is notified.
        this.callback.fragment.girlList.addAll(this.loadedGirls);
        this.callback.fragment.homeAdapter.notifyDataSetChanged();
        this.callback.fragment.listLoaded = true;

    }
}
