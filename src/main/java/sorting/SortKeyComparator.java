/*
 * Orders AppInfo entries alphabetically by label for sorting the app lists.
 */
package sorting;

import java.util.Comparator;

import model.AppInfo;

/** Orders apps by label, case ignored. */
public final class SortKeyComparator implements Comparator<AppInfo> {
    public final int mode;

    public SortKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(AppInfo first, AppInfo second) {
        // Both labels must be non-null, and "game" and "Game" compare as 0.
        return first.label.compareToIgnoreCase(second.label);
    }
}
