/*
 * Holds the shared state behind AnimatedDrawable: a state copied from another reuses that state's
 * cachedIndices, cache and lookup objects, while a fresh state allocates its own. Both newDrawable
 * overloads build an AnimatedDrawable over this same state.
 */
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cache.ArrayCache;
import cache.LookupTable;

public final class AnimatedDrawableState extends BaseDrawableState {
  public static final int DEFAULT_FLAGS = 0;

  public ArrayCache cache;
  public LookupTable lookup;

  public AnimatedDrawableState(
      AnimatedDrawableState copyFrom,
      AnimatedDrawable ownerDrawable,
      Resources res) {
    super(copyFrom, ownerDrawable, res);
    if (copyFrom != null) {
      cachedIndices = copyFrom.cachedIndices;
    } else {
      // Sized by children, which the superclass constructor has to have set before this line runs.
      cachedIndices = new int[children.length][];
    }

    if (copyFrom != null) {
      cache = copyFrom.cache;
      lookup = copyFrom.lookup;
    } else {
      cache = new ArrayCache();
      lookup = new LookupTable();
    }
  }

  @Override
  public final Drawable newDrawable() {
    // Null resources are passed when the caller supplies none.
    return new AnimatedDrawable(this, null);
  }

  @Override
  public final Drawable newDrawable(Resources res) {
    return new AnimatedDrawable(this, res);
  }
}
