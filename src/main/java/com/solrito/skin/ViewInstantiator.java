/*
 * Builds a view from its class name through reflection.
 */
package com.solrito.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ViewInstantiator {

    static boolean debug = false;

    /**
     * Loads the class through the context's class loader and calls its public (Context,
     * AttributeSet) constructor, as XML inflation does; a class that can't be loaded, no such
     * constructor, or a constructor that throws yields null, with the stack trace printed only
     * when debug is true.
     */
    public static View instantiateView(String name, Context context, AttributeSet attrs) {
        View view = null;
        try {
            Class aClass = context.getClassLoader().loadClass(name);
            Constructor constructor = aClass.getConstructor(Context.class, AttributeSet.class);
            view = (View) constructor.newInstance(context, attrs);
        } catch (ClassNotFoundException e) {
            if (debug) e.printStackTrace();
        } catch (NoSuchMethodException e) {
            if (debug) e.printStackTrace();
        } catch (IllegalAccessException e) {
            if (debug) e.printStackTrace();
        } catch (InstantiationException e) {
            if (debug) e.printStackTrace();
        } catch (InvocationTargetException e) {
            if (debug) e.printStackTrace();
        }
        return view;
    }

}
