/*
 * Listener with failure and ready callbacks for a Glide load; the Object-typed onResourceReady
 * casts the resource to Drawable and forwards every argument unchanged to the Drawable-typed
 * overload.
 */
package com.telrofen.welcome_sdk.ui.camera;

import S1.b_2;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.j_2;

class CameraActivity$1 implements b_2 {
    private Runnable runnable;

    private CameraActivity activity;

    private boolean completed = false;

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, j_2 target, boolean isFirstResource) {
        throw null;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, j_2 target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if the loaded resource is not a Drawable, before the
        // typed overload runs.
        return onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    public boolean onResourceReady(Drawable resource, Object model, j_2 target, DataSource dataSource, boolean isFirstResource) {
        throw null;
    }
}
