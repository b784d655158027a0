/*
 * Serves many unrelated roles from one class. Each constructor sets a kind in a and puts that
 * role's data in b and c. The roles include an availability cache keyed by version, weak maps of
 * pending work to fail, a field list for toString, int values with float positions, card padding,
 * a cache directory or app set ID client built from a Context, and a Gson object constructor. No
 * method checks a, so each method must only be used on a holder made by the constructor that
 * stored the types it casts b and c to.
 */
package androidx.activity.result;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import appset.AppSetClient;
import appset.AppSetServices;
import availability.AvailabilityChecker;
import availability.AvailabilityService;
import callback.TaskCallback;
import common.Checks;
import dispatch.FailureRunnable;
import fetch.FetchResult;
import fetch.SuccessRunnable;
import support.Casts;
import support.Descriptor;
import text.EditTextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Multi-purpose holder; the role is selected by the kind stored in a.
public final class MultiPurposeHolder implements OnCompleteListener, AppSetIdClient, ObjectConstructor {

    /**
     * Each method assumes the types its kind's constructor stored in b and c; a mismatch throws
     * ClassCastException.
     */
    public int a;
    /**
     * b and c are public and untyped; a constructor may leave either null, and b() later fills b
     * on first use.
     */
    public Object b;
    public Object c;

    /**
     * Kind 13 starts with an empty SparseIntArray in b, which getClientAvailability uses as its
     * cache keyed by version.
     */
    public MultiPurposeHolder() {
        AvailabilityService instance = AvailabilityService.INSTANCE;
        this.a = 13;
        this.b = new SparseIntArray();
        this.c = instance;
    }

    /**
     * Adds "name=value" to the list in b, e.g. "id" and 42 give "id=42"; a null value prints as
     * "null".
     */
    public final void add(Object obj, String str) {
        List list = (List) this.b;
        String valueOf = String.valueOf(obj);
        int length = str.length();
        int length2 = valueOf.length();
        // The builder is sized exactly: the name, one '=', then the value.
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(str);
        sb.append("=");
        sb.append(valueOf);
        list.add(sb.toString());
    }

    /**
     * Returns the volley directory under the cache directory of the Context in c. The File object
     * is created once and reused after that. Creating a File does not create the directory on
     * disk.
     */
    public final File b() {
        // Builds the "volley" cache directory path once; b must start null, as the context
        // constructor leaves it for kinds other than 14.
        if (((File) this.b) == null) {
            this.b = new File(((Context) this.c).getCacheDir(), "volley");
        }
        return (File) this.b;
    }

    /**
     * Reports a FetchResult to the TaskCallback in b through the Handler in c. The value is passed
     * on only when the code is 0; a failure passes just the code.
     */
    public final void c(FetchResult result) {
        int code = result.code;
        // Code 0 is success; either outcome is posted to the handler in c, so the callback runs on
        // that handler's thread.
        if (code == 0) {
            TaskCallback callback = (TaskCallback) this.b;
            ((Handler) this.c).post(new SuccessRunnable(this, callback, result.value, 0));
            return;
        }
        TaskCallback failureCallback = (TaskCallback) this.b;
        ((Handler) this.c).post(new FailureRunnable(this, failureCallback, code));
    }

    /**
     * Stores the raw values in the card's d, then passes each plus c's matching side, e.g. 4 with
     * c.left 2 gives 6.
     */
    public final void setShadowPadding(int i, int i2, int i3, int i4) {
        ((CardView) this.c).d.set(i, i2, i3, i4);
        Object obj = this.c;
        CardView.a((CardView) obj, i + ((CardView) obj).c.left, i2 + ((CardView) obj).c.top, i3 + ((CardView) obj).c.right, i4 + ((CardView) obj).c.bottom);
    }

    /**
     * Returns the cached availability for the client's minimum APK version if there is one. If
     * not, it reuses a cached 0 from any higher version, and only asks the checker in c when
     * neither exists. Every answer, including the checker's, is then cached under this version.
     */
    public final int getClientAvailability(Context context, BaseGmsClient client) {
        Checks.requireNonNull(context);
        Checks.requireNonNull(client);
        int version = client.getMinApkVersion();
        // -1 is the default for a missing key, so a stored -1 would look the same as no entry and
        // lead to a new check.
        int i = ((SparseIntArray) this.b).get(version, -1);
        if (i != -1) {
            return i;
        }
        // i starts at 0, so breaking out of the loop returns 0. Running off the end sets -1, which
        // sends the call to the checker. For example, with cache {10: 2} and version 8, the key 10
        // is higher but its value is not 0, so the checker is asked and its answer is stored under
        // 8.
        i = 0;
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) this.b).size()) {
                i = -1;
                break;
            }
            int keyAt = ((SparseIntArray) this.b).keyAt(index);
            // A cached 0 for any higher version is reused as 0 without asking the checker, e.g.
            // cache {10: 0} and version 8 returns 0.
            if (keyAt > version && ((SparseIntArray) this.b).get(keyAt) == 0) {
                break;
            }
            index++;
        }
        if (i == -1) {
            i = ((AvailabilityChecker) this.c).checkAvailability(context, version);
        }
        ((SparseIntArray) this.b).put(version, i);
        return i;
    }

    /**
     * Fails pending work held in the two weak maps of kind 10: pending results in b and task
     * sources in c. When z is true every entry fails; otherwise only entries whose Boolean value
     * is true.
     */
    public final void failPending(final boolean z, final Status status) {
        final HashMap hashMap;
        // Both maps are copied under their own locks so the loops run without holding either lock.
        synchronized ((Map) this.b) {
            hashMap = new HashMap((Map) this.b);
        }
        final HashMap hashMap2;
        synchronized ((Map) this.c) {
            hashMap2 = new HashMap((Map) this.c);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!z) {
                // A null value throws NullPointerException when it is unboxed.
                if (!(boolean) (boolean) entry.getValue()) {
                    continue;
                }
            }
            Casts.<BasePendingResult>cast(entry.getKey()).forceFailureUnlessReady(status);
        }
        for (final Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            // With z every source fails; otherwise only those whose value is true. trySetException
            // leaves already finished tasks untouched.
            if (z) {
            }
            else if (!(boolean) (boolean) entry2.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
        }
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Takes the task from the client in b and chains a TaskCallback of kind 25, built on this
        // holder, as its continuation. The returned task is the one that continuation produces.
        return ((AppSetIdClient) this.b).getAppSetIdInfo().continueWithTask(new TaskCallback((Object) this, 25));
    }

    @Override
    public final Object construct() {
        try {
            // Allocates the Class in b without running any constructor, so its fields keep their
            // default values.
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.b);
        } catch (Exception ex) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.b) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex);
        }
    }

    /**
     * Drops this source from the holder's c map so a later failPending on that holder skips it.
     */
    @Override
    public final void onComplete(Task task) {
        ((Map) ((MultiPurposeHolder) this.c).c).remove((TaskCompletionSource) this.b);
    }


    @Override
    public final String toString() {
        // Only kind 12 builds the field text; every other kind falls back to Object's class name
        // and hash.
        switch (this.a) {
            case 12:
                // Gives "Owner{x=1, y=2}" from entries "x=1" and "y=2", with no separator after
                // the last.
                StringBuilder sb = new StringBuilder(100);
                // The simple name comes from c, the owner passed to the kind 12 constructor.
                sb.append(this.c.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.b).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.b).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 10 puts synchronized weak maps in both fields: b for pending results and c for task
     * sources, read by failPending and cleaned by onComplete.
     */
    public MultiPurposeHolder(int i) {
        this.a = 10;
        // Weak keys let entries disappear once a key is otherwise unreachable; i is not used.
        this.b = Collections.synchronizedMap(new WeakHashMap());
        this.c = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * Kind 12 holds the owner, which names the text, in c and collects entries from add in b. A
     * null owner is refused before anything is stored.
     */
    public MultiPurposeHolder(Object owner) {
        this.a = 12;
        Checks.requireNonNull(owner);
        this.c = owner;
        this.b = new ArrayList();
    }

    /**
     * a takes i as given. Kind 14 builds an app set ID client in b and services in c. Any other i
     * keeps the context in c and leaves b null, so b() can fill it later.
     */
    public MultiPurposeHolder(Context context, int i) {
        this.a = i;
        if (i != 14) {
            this.c = context;
            this.b = null;
            return;
        }
        AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
        this.b = new AppSetClient(context, checker);
        this.c = AppSetServices.create(context);
    }

    /**
     * Stores the kind, owner and store exactly as given, with owner as the second-named argument
     * in c.
     */
    public MultiPurposeHolder(Object owner, Object store, int kind) {
        this.a = kind;
        this.c = owner;
        this.b = store;
    }

    /**
     * Has the same fields as the constructor above with the arguments in a different order; here
     * store comes first and goes into b.
     */
    public MultiPurposeHolder(Object store, int kind, Object owner) {
        this.a = kind;
        this.b = store;
        this.c = owner;
    }

    /**
     * Kind 3 keeps only the CardView, in c. b stays null because setShadowPadding reads only c.
     */
    public MultiPurposeHolder(CardView cardView) {
        this.a = 3;
        this.c = cardView;
    }

    /**
     * Calls the store-first constructor with the string as b and the descriptor as c, then sets
     * kind 7 again.
     */
    public MultiPurposeHolder(String str, Descriptor descriptor) {
        this(str, 7, descriptor);
        this.a = 7;
    }

    /**
     * Kind 6 puts a copy-on-write list in b, which can be iterated while entries are added or
     * removed, and the FragmentManager in c.
     */
    public MultiPurposeHolder(FragmentManager fragmentManager) {
        this.a = 6;
        this.b = new CopyOnWriteArrayList();
        this.c = fragmentManager;
    }

    /**
     * Parallel lists: arrayList2 needs at least as many entries as arrayList, and null elements
     * throw on unboxing.
     */
    public MultiPurposeHolder(ArrayList arrayList, ArrayList arrayList2) {
        // For example, lists [5, 9] and [0.0, 1.0] give b {5, 9} and c {0.0, 1.0}. Extra entries
        // in arrayList2 are ignored.
        this.a = 4;
        int size = arrayList.size();
        this.b = new int[size];
        this.c = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.b)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.c)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public MultiPurposeHolder(int i, int i2) {
        this.a = 4;
        // Two values sit at positions 0 and 1; the three-value form adds a middle one at 0.5.
        this.b = new int[]{i, i2};
        this.c = new float[]{0.0f, 1.0f};
    }

    public MultiPurposeHolder(int i, int i2, int i3) {
        this.a = 4;
        this.b = new int[]{i, i2, i3};
        this.c = new float[]{0.0f, 0.5f, 1.0f};
    }

    public MultiPurposeHolder(EditText editText) {
        // Kind 1 holds the EditText in b and a helper built on the same view in c.
        this.a = 1;
        this.b = editText;
        this.c = new EditTextHelper(editText);
    }

    public MultiPurposeHolder(TextView textView) {
        // Kind 2 keeps only the TextView, in b; c stays null.
        this.a = 2;
        // getClass throws NullPointerException for a null view.
        textView.getClass();
        this.b = textView;
    }
}
