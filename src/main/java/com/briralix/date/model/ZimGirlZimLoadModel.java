/*
 * Declares a load contract that adds a Context, a user id and two int selectors, ifHot and type,
 * to the inherited callback-only load.
 */
package com.briralix.date.model;

import android.content.Context;

import com.briralix.date.callback.ResultCallback2;
import com.briralix.date.model.entity.ZimGirlData;

public interface ZimGirlZimLoadModel extends ZimLoadModel{
    void load(ResultCallback2<ZimGirlData> callback, Context context, int userId, int ifHot, int type);
}
