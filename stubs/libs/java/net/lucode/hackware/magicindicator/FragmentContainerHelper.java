// Stand-in for MagicIndicator's FragmentContainerHelper: moves the selection of the attached indicators.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator indicator) {
        if (!indicators.contains(indicator)) {
            indicators.add(indicator);
        }
    }

    /**
     * Selects at once here; the library animates the change by default.
     */
    public void handlePageSelected(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(index);
        }
    }
}
