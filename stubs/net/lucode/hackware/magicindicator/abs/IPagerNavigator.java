// Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator; unserved, JitPack only).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when a MagicIndicator takes this navigator. */
    void onAttachToMagicIndicator();

    /** Called when a MagicIndicator drops this navigator for another. */
    void onDetachFromMagicIndicator();
}
