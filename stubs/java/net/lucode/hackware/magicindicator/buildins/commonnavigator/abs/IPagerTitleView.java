// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of a CommonNavigator, told about selection and scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being scrolled away; percent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The page of this title is being scrolled in; percent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
