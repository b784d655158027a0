/*
 * A plain mutable record that the list code fills, sorts by label and filters on the added flag.
 */
package model;

import android.graphics.drawable.Drawable;

/** One installed app as the lists show it; added marks it for the main list. */
public final class AppInfo {
    public String label;
    public String packageName;
    public Drawable icon;
    public Drawable originalIcon;
    public boolean added;
}
