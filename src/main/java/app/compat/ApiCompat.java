/*
 * Gathers static one-line wrappers over platform calls for window insets, view transition
 * visibility, view attribute bookkeeping and executor-based service binding. Each method forwards
 * its arguments unchanged to a single framework call, so callers reach these newer APIs through
 * one class, and no state is held.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import pdf.converter.imagetopdf.jpgtopdf.R;

public abstract class ApiCompat {

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void setMandatorySystemGestureInsets(
            WindowInsets.Builder builder,
            Insets mandatorySystemGestureInsets
    ) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Visibility comes first here but is applied to the view given second.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    public static void saveAttributeDataForStyleable(
            CoordinatorLayout lp, Context context, int[] attrs, AttributeSet set, TypedArray ta
    ) {
        // Records attribute data for the styleable, always passing R.attr.coordinatorLayoutStyle
        // as the default style attribute and 0 as the default style resource.
        lp.saveAttributeDataForStyleable(context, attrs, set, ta, R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * Callers pass the connection before the flags and executor, while Context.bindService takes
     * flags and executor before the connection; the boolean result is returned as is.
     */
    public static boolean bindServiceCompat(
            Context context,
            Intent service, ServiceConnection conn, int flags,
            Executor executor
    ) {
        return context.bindService(service, flags, executor, conn);
    }

}
