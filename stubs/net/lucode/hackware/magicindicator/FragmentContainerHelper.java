// Stand-in for MagicIndicator (not served by any registry): position data of a title, extrapolated
// from the first or last title when the index lies outside the list.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) return positionDataList.get(index);
        int baseIndex = index < 0 ? 0 : positionDataList.size() - 1;
        PositionData base = positionDataList.get(baseIndex);
        // An imagined title of the same width next to the edge one: index -1 sits one width left of the first.
        int offset = (index - baseIndex) * base.width();
        PositionData result = new PositionData();
        result.mLeft = base.mLeft + offset;
        result.mTop = base.mTop;
        result.mRight = base.mRight + offset;
        result.mBottom = base.mBottom;
        result.mContentLeft = base.mContentLeft + offset;
        result.mContentTop = base.mContentTop;
        result.mContentRight = base.mContentRight + offset;
        result.mContentBottom = base.mContentBottom;
        return result;
    }
}
