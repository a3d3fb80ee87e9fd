/*
 * Corrects the output sizes a camera reports, as device quirks require: adds the sizes known to
 * work for a format that the camera leaves out, and drops the sizes known to fail. Order is kept,
 * added sizes come last.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OutputSizeCorrector {
    public final Map<Integer, List<Size>> extraSizes;
    public final Set<Size> excludedSizes;

    public OutputSizeCorrector(Map<Integer, List<Size>> extraSizes, Set<Size> excludedSizes) {
        this.extraSizes = extraSizes;
        this.excludedSizes = excludedSizes;
    }

    public Size[] correct(Size[] sizes, int format) {
        List<Size> result = new ArrayList<>();
        Collections.addAll(result, sizes);
        for (Size extra : extraSizes.getOrDefault(format, Collections.emptyList())) {
            if (!result.contains(extra)) result.add(extra);
        }
        result.removeAll(excludedSizes);
        return result.toArray(new Size[0]);
    }
}
