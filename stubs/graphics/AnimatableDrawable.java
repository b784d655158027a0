// Stand-in for androidx.vectordrawable's animatable drawable.
package graphics;

import android.graphics.drawable.Animatable;

public interface AnimatableDrawable extends Animatable {
}
