/*
 * Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): PositionData, written for
 * what this app's LinePagerIndicator use needs: the horizontal bounds of one tab title, in the
 * coordinates the indicator draws in.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
