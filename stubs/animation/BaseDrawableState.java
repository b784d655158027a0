// Stand-in for the drawable container's constant state.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawableState extends Drawable.ConstantState {
    public Drawable[] children;
    public int[][] cachedIndices;

    public BaseDrawableState(BaseDrawableState from, Drawable owner, Resources res) {
        children = from != null ? from.children.clone() : new Drawable[0];
    }

    /**
     * Fixed 0; real state merges its children's configurations.
     */
    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
