/*
 * A no-argument Kotlin function whose action on b is chosen by the integer a. It returns Unit
 * after calling a method on an a_2, or the k0_2 it fetches from a store owner. The same class
 * covers several callbacks, so a and b must be paired correctly at construction.
 */
package androidx.activity;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import provider.ModelProvider;
import viewmodel.ClassInitializer;
import viewmodel.InitializerFactory;

import java.util.ArrayList;
import java.util.Arrays;

public final class ActionFunction extends Lambda implements Function0 {

    public final int a;
    public final Object b;

    /**
     * super(0) declares the lambda's arity as zero arguments, matching Function0.
     */
    public ActionFunction(Object obj, int i) {
        super(0);
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.b;
        int i = this.a;
        // a picks the action: 0 and 1 call methods on an a_2 held in b; any other value fetches a
        // k0_2.
        switch (i) {
            case 0:
                ((a_2) obj).g0();
                return unit;
            case 1:
                // i is 1 here, so only the default branch runs and O is called.
                switch (i) {
                    case 0:
                        ((a_2) obj).g0();
                    default:
                        ((a_2) obj).O();
                        return unit;
                }
            default:
                // b must be a store owner; the model comes from a factory whose only initializer
                // is for k0_2, under the fixed key below.
                o0_2 storeOwner = (o0_2) obj;
                // A null owner throws here, before any list or factory is built.
                Intrinsics.checkNotNullParameter(storeOwner, "<this>");
                ArrayList arrayList = new ArrayList();
                // The list holds exactly one initializer, so the factory built below can only
                // create k0_2.
                arrayList.add(new ClassInitializer(k0_2.class));
                ClassInitializer[] initializers = (ClassInitializer[]) arrayList.toArray(new ClassInitializer[0]);
                InitializerFactory factory = new InitializerFactory((ClassInitializer[]) Arrays.copyOf(initializers, initializers.length));
                // The fixed key and the k0_2 class go to a provider over this owner and the
                // one-initializer factory, and its result is returned as is.
                return (k0_2) new ModelProvider(storeOwner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", k0_2.class);
        }
    }
}
