// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a decoration under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
