/*
 * Adapts an Integer-valued Property for subclasses that implement a and d. set forwards boxed
 * values to d. b returns either this property or an android.util.IntProperty wrapper that calls
 * the same two methods.
 */
package com.transitionseverywhere.a;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;

/**
 * An Integer-valued {@link Property}; on newer API levels an int-specialised wrapper is returned.
 */
@TargetApi(14)
public abstract class a<T> extends Property<T, Integer> {

    public a() {
        // The property name passed to the superclass is null.
        super(Integer.class, null);
    }

    @SuppressLint("NewApi")
    @NonNull
    public Property<T, Integer> b() {
        // Above JELLY_BEAN_MR2 the wrapper is returned, whose setValue receives an unboxed int;
        // otherwise this object itself is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new android.util.IntProperty<T>(null) {
                @Override
                public void setValue(@NonNull T object, int value) {
                    a.this.d(object, value);
                }

                @NonNull
                @Override
                public Integer get(@NonNull T object) {
                    return a.this.a(object);
                }
            };
        }
        return this;
    }

    @Override
    public final void set(@NonNull T object, @NonNull Integer value) {
        d(object, value);
    }

    @NonNull
    public abstract Integer a(T object);

    public abstract void d(@NonNull T object, int value);
}
