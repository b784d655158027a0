/*
 * Robolectric tests that build bundled helper classes directly and assert exact outputs. Parcel
 * helpers feed hand-built or round-tripped data into ActivityResult's CREATOR. The other tests
 * cover one holder class in several roles, frame-animation reversal, content equality,
 * back-callback dispatch and failing pending work with a status.
 */
package androidx.activity;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.LocaleList;
import android.os.Parcel;
import android.util.SparseIntArray;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.MultiPurposeHolder;
import androidx.cardview.widget.CardView;
import animation.FrameAnimator;
import animation.FrameInterpolator;
import auth.signin.SignInOptions;
import availability.AvailabilityChecker;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import locale.LocaleListCompat;
import locale.LocaleListWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    /**
     * Writes the layout CREATOR reads: the result code, a 0/1 flag for whether an Intent follows,
     * then the Intent; null data writes only the flag.
     */
    private static ActivityResult result(int code, Intent data) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(code);
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, 0);
        }
        return read(parcel);
    }

    /**
     * Round-tripping through writeToParcel checks that the writer and CREATOR agree, not only the
     * hand-built layout.
     */
    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        return read(parcel);
    }

    private static ActivityResult read(Parcel parcel) {
        // Writing leaves the position at the end, so without rewinding createFromParcel would read
        // past the data.
        parcel.setDataPosition(0);
        return ActivityResult.CREATOR.createFromParcel(parcel);
    }

    /**
     * Asks the holder about a new BaseGmsClient built from version, using the test application as
     * context.
     */
    private static int check(MultiPurposeHolder cache, int version) {
        return cache.getClientAvailability(RuntimeEnvironment.getApplication(), new BaseGmsClient(version));
    }

    @Test
    public void activityResultParcelsAndPrints() {
        // A code of -1 with an Intent must keep both the code and the action; with no data, the 0
        // flag brings data back as null.
        ActivityResult withData = roundTrip(result(-1, new Intent("a.b")));
        assertEquals(-1, withData.resultCode);
        assertEquals("a.b", withData.data.getAction());
        ActivityResult without = roundTrip(result(7, null));
        assertEquals(7, without.resultCode);
        assertNull(without.data);
        // toString names -1 and 0 as RESULT_OK and RESULT_CANCELED, and prints any other code,
        // such as 7, as the number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", result(-1, null).toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", result(0, null).toString());
        assertEquals("ActivityResult{resultCode=7, data=null}", without.toString());
    }

    @Test
    public void resultHolderTextCacheAndCardPadding() {
        // Built on an Object, the holder prints name=value pairs after the simple class name, in
        // the order added, with null shown as null.
        MultiPurposeHolder text = new MultiPurposeHolder(new Object());
        text.add(1, "x");
        text.add(null, "y");
        assertEquals("Object{x=1, y=null}", text.toString());

        int[] asked = {0};
        MultiPurposeHolder cache = new MultiPurposeHolder();
        cache.c = new AvailabilityChecker() {
            public int checkAvailability(Context c, int version) {
                asked[0]++;
                return 5;
            }
        };
        ((SparseIntArray) cache.b).put(10, 0);
        ((SparseIntArray) cache.b).put(30, 2);
        // With 10→0 preloaded, version 8 is answered 0 without calling the checker, and that 0 is
        // then stored under 8.
        assertEquals(0, check(cache, 8));
        assertEquals(0, asked[0]);
        assertEquals(0, ((SparseIntArray) cache.b).get(8, -1));
        // For version 20 the stored entries settle nothing, so the checker runs once; the repeat
        // call reads the cached 5, leaving the count at 1.
        assertEquals(5, check(cache, 20));
        assertEquals(5, check(cache, 20));
        assertEquals(1, asked[0]);

        CardView card = new CardView(RuntimeEnvironment.getApplication());
        card.c.set(1, 2, 3, 4);
        // Shadow padding 4,5,6,7 on a card whose c holds 1,2,3,4 is kept in d and added side by
        // side, giving padding 5,7,9,11.
        new MultiPurposeHolder(card).setShadowPadding(4, 5, 6, 7);
        assertEquals(new Rect(4, 5, 6, 7), card.d);
        assertEquals(new Rect(5, 7, 9, 11), new Rect(card.getPaddingLeft(), card.getPaddingTop(),
                card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void frameAnimatorReversesFrames() {
        AnimationDrawable frames = new AnimationDrawable();
        for (int ms : new int[] {100, 200, 300}) {
            frames.addFrame(new ColorDrawable(ms), ms);
        }
        // Reversing frames of 100, 200 and 300 ms gives durations 300, 200, 100, with the 600 ms
        // total as the animator's duration.
        FrameAnimator animator = new FrameAnimator(frames, true, true);
        assertEquals(600, animator.animator.getDuration());
        FrameInterpolator interpolator = (FrameInterpolator) animator.animator.getInterpolator();
        assertArrayEquals(new int[] {300, 200, 100}, interpolator.durations);
        assertEquals(600, interpolator.totalDuration);
        // At fraction 0 the value is frame index 2, the original last frame, and at fraction 1 it
        // is 0.
        animator.animator.setCurrentFraction(0f);
        assertEquals(2, animator.animator.getAnimatedValue());
        animator.animator.setCurrentFraction(1f);
        assertEquals(0, animator.animator.getAnimatedValue());
        assertEquals(true, animator.e());
    }

    @Test
    public void localeListsAndSignInOptionsCompareByContent() {
        // Wrappers compare by the locales they hold, and get() returns the first one, en-US, as
        // Locale.US.
        LocaleListWrapper wrapper = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr-FR"));
        LocaleListWrapper same = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr-FR"));
        LocaleListWrapper other = new LocaleListWrapper(LocaleList.forLanguageTags("fr-FR"));
        assertEquals(wrapper, same);
        assertNotEquals(wrapper, other);
        assertEquals(Locale.US, wrapper.get());
        // Compat equality follows the wrapped list, but a compat never equals a bare wrapper.
        LocaleListCompat compat = new LocaleListCompat(wrapper);
        assertEquals(compat, new LocaleListCompat(same));
        assertNotEquals(compat, new LocaleListCompat(other));
        assertNotEquals(compat, wrapper);

        // Every SignInOptions equals the shared INSTANCE and has the same hash, but never equals
        // an unrelated type.
        assertEquals(SignInOptions.INSTANCE, new SignInOptions());
        assertEquals(SignInOptions.INSTANCE.hashCode(), new SignInOptions().hashCode());
        assertNotEquals(SignInOptions.INSTANCE, "options");
    }

    @Test
    public void backCallbacksDispatchByType() {
        List<String> calls = new ArrayList<>();
        a_2 controller = new a_2() {
            public void e0() {
            }

            public void f0() {
            }

            public void g0() {
                calls.add("g0");
            }

            public void O() {
                calls.add("O");
            }
        };
        // ActionFunction mode 1 reaches O and mode 0 reaches g0, and a plain Runnable given type 3
        // is run; calls keeps the order.
        new BackCallback(new ActionFunction(controller, 1), 0).onBackInvoked();
        assertEquals(List.of("O"), calls);
        new BackCallback(new ActionFunction(controller, 0), 0).onBackInvoked();
        assertEquals(List.of("O", "g0"), calls);
        new BackCallback((Runnable) () -> calls.add("run"), 3).onBackInvoked();
        assertEquals(List.of("O", "g0", "run"), calls);

        ComponentDialog dialog = new ComponentDialog(RuntimeEnvironment.getApplication()) {};
        // Showing the dialog first means the final check proves it went from showing to not
        // showing.
        dialog.show();
        ComponentDialog.a(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pendingResultsAndTasksFailWithTheStatus() {
        MultiPurposeHolder holder = new MultiPurposeHolder(0);
        BasePendingResult marked = new BasePendingResult(), unmarked = new BasePendingResult();
        TaskCompletionSource markedTask = new TaskCompletionSource(), unmarkedTask = new TaskCompletionSource();
        ((Map) holder.b).put(marked, true);
        ((Map) holder.b).put(unmarked, false);
        ((Map) holder.c).put(markedTask, true);
        ((Map) holder.c).put(unmarkedTask, false);
        Status first = new Status(8), second = new Status(13);
        // With false, only entries flagged true fail, with first; unflagged ones stay pending and
        // their task stays incomplete.
        holder.failPending(false, first);
        assertSame(first, marked.status);
        assertNull(unmarked.status);
        // A task fails with an ApiException that carries the same Status object.
        assertSame(first, ((ApiException) markedTask.task.exception).status);
        assertFalse(unmarkedTask.task.complete);
        // With true, every entry still pending fails with second, and entries that already failed
        // keep first.
        holder.failPending(true, second);
        assertSame(first, marked.status);
        assertSame(second, unmarked.status);
        assertSame(first, ((ApiException) markedTask.task.exception).status);
        assertSame(second, ((ApiException) unmarkedTask.task.exception).status);
    }
}
