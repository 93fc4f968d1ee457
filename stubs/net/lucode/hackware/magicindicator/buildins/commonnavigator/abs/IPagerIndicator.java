/*
 * Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): IPagerIndicator, written
 * from this app's callers (MainIndexAdapter, UserOrderIndexAdapter).
 * The mark under the tab titles; CommonNavigator hands it the titles' positions and the pager's
 * scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
