package com.l4b.app.logs;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Logger2;

/**
 * Writes each lifecycle event of a screen to the app log (and so to the log files when file
 * logging is on), named by the screen's class.
 */
public final class LifecycleLogger implements LifecycleEventObserver {

    private final String name;

    public LifecycleLogger(@NonNull LifecycleOwner owner) {
        this.name = owner.getClass().getSimpleName();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Logger2.c("%s %s", name, event.name());
    }
}
