/*
 * Two-wheel location picker: the province wheel refills the city wheel on each change, and 确定
 * joins the two selections into one address string. Both wheels read from the single static AREAS
 * table through citiesOf.
 */
package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.briralix.date.widget.ZimWheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Province wheel and city wheel; 确定 hands "province city" to the listener (a municipality is
 * named once).
 */
public class AddressPickerDialog extends AlertDialog {
    /**
     * Each row: the province, then its main cities.
     */
    private static final String[][] AREAS = {
            {"北京"}, {"上海"}, {"天津"}, {"重庆"},
            {"广东", "广州", "深圳", "东莞", "佛山", "珠海"},
            {"浙江", "杭州", "宁波", "温州", "绍兴"},
            {"江苏", "南京", "苏州", "无锡", "常州"},
            {"山东", "济南", "青岛", "烟台", "潍坊"},
            {"河南", "郑州", "洛阳", "开封"},
            {"河北", "石家庄", "唐山", "保定"},
            {"湖北", "武汉", "宜昌", "襄阳"},
            {"湖南", "长沙", "株洲", "岳阳"},
            {"四川", "成都", "绵阳", "宜宾"},
            {"福建", "福州", "厦门", "泉州"},
            {"安徽", "合肥", "芜湖", "安庆"},
            {"江西", "南昌", "赣州", "九江"},
            {"广西", "南宁", "桂林", "柳州"},
            {"云南", "昆明", "大理", "丽江"},
            {"贵州", "贵阳", "遵义"},
            {"陕西", "西安", "宝鸡", "咸阳"},
            {"山西", "太原", "大同"},
            {"辽宁", "沈阳", "大连", "鞍山"},
            {"吉林", "长春", "吉林"},
            {"黑龙江", "哈尔滨", "大庆"},
            {"内蒙古", "呼和浩特", "包头"},
            {"甘肃", "兰州"},
            {"宁夏", "银川"},
            {"青海", "西宁"},
            {"新疆", "乌鲁木齐"},
            {"西藏", "拉萨"},
            {"海南", "海口", "三亚"},
            {"香港"}, {"澳门"}, {"台湾", "台北", "高雄"}
    };

    private final ZimWheelView provinceWheel;
    private final ZimWheelView cityWheel;

    public AddressPickerDialog(Activity activity, final OnAddressSelectListener listener) {
        super(activity);
        setTitle("所在地");
        List<String> provinces = new ArrayList<>();
        // The wheel's order follows AREAS, so a wheel index is also a row index for citiesOf.
        for (String[] area : AREAS) {
            provinces.add(area[0]);
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = new ZimWheelView(activity);
        cityWheel = new ZimWheelView(activity);
        // Same offset that PickerDialog gives its wheel.
        provinceWheel.setOffset(2);
        cityWheel.setOffset(2);
        layout.addView(provinceWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        provinceWheel.setItems(provinces);
        // Each province change replaces the city list with that row's cities.
        provinceWheel.setOnWheelViewListener((selectedIndex, item) -> cityWheel.setItems(citiesOf(selectedIndex)));
        provinceWheel.setSeletion(0);
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            String province = provinceWheel.getSeletedItem();
            String city = cityWheel.getSeletedItem();
            // Equal names give a single name: 北京 has only itself as city, so it yields "北京", while
            // 广东 with 深圳 yields "广东 深圳"; 吉林 with its city 吉林 also yields "吉林".
            listener.onSelected(province.equals(city) ? province : province + " " + city);
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    /**
     * The cities of a province; a municipality is its own only city.
     */
    private static List<String> citiesOf(int province) {
        String[] area = AREAS[province];
        // A row of length one returns itself; otherwise the province at index 0 is skipped, so
        // 甘肃's row gives ["兰州"]; the index must be a valid row of AREAS.
        return area.length == 1 ? Arrays.asList(area) : Arrays.asList(area).subList(1, area.length);
    }

    public interface OnAddressSelectListener {
        void onSelected(String address);
    }
}
