// Stand-in for the animated state list drawable.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.DrawableContainer;

public class AnimatedDrawable extends DrawableContainer {
    public final AnimatedDrawableState state;

    public AnimatedDrawable(AnimatedDrawableState state, Resources res) {
        this.state = state;
    }
}
