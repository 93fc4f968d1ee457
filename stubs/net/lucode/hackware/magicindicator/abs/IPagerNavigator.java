/*
 * Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): IPagerNavigator, written from
 * this app's callers (HomeCustomerFragment, HomeRanFragment, UserOrderPagerFragment).
 * What a MagicIndicator shows; it receives the pager's scroll and selection.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is set on a MagicIndicator; it builds its views here.
     */
    void onAttachToMagicIndicator();
}
