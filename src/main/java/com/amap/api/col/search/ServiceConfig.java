/*
 * Empty interface that only gives UiSettingsDelegate a type in this package.
 */
package com.amap.api.col.search;

import com.amap.api.interfaces.UiSettingsDelegate;

public interface ServiceConfig extends UiSettingsDelegate {
}
