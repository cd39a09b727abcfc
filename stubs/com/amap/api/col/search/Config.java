// Stand-in for AMap's internal location config (no registry serves it): the object ConfigHolder keeps and the report builder takes.
package com.amap.api.col.search;

public class Config {
}
