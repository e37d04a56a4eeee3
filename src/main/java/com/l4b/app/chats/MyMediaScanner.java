/*
 * Feeds queued file paths to the Android media scanner while tied to a lifecycle. The ON_CREATE
 * event starts a scan that opens a scanner connection. Once connected, the queued paths are
 * submitted, and each completion removes its path until the queue empties and the connection
 * closes. The pending list is shared with the scanner callbacks and locked whenever they read or
 * change it, and ON_DESTROY closes a connection still open.
 */
package com.l4b.app.chats;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.px2;
import androidx.lifecycle.OnLifecycleEvent;

public class MyMediaScanner implements LifecycleObserver {

    public Lifecycle lifecycle;
    public Context context;
    public MediaScannerConnection connection;
    public List<String> pendingFiles;

    public final void startScan() {
        px2.d("Start Scan");
        // Nothing happens unless the lifecycle state passes the check against CREATED, or when
        // nothing is queued.
        if (lifecycle.getCurrentState().a(Lifecycle.State.CREATED)) {
            if (pendingFiles.isEmpty()) return;
            // An older connection still open is closed before it is replaced.
            if (!(connection == null) && (connection.isConnected())) {
                connection.disconnect();
            }
            px2.d("Creating new MediaScannerConnection");
            connection = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                    px2.d("MediaScannerConnection->onMediaScannerConnected");
                    if ((connection != null) && (connection.isConnected())) {
                        List<String> files;
                        synchronized (pendingFiles) {
                            // Copies the queue under its lock so the loop is not disturbed when
                            // completions remove entries meanwhile.
                            files = new ArrayList<>(pendingFiles);
                        }
                        for (String file : files) {
                            px2.d("Scan file: %s", file);
                            connection.scanFile(file, null);
                        }
                    }
                }

                @Override
                public void onScanCompleted(String str, Uri uri) {
                    px2.d("MediaScannerConnection->onScanCompleted, %s", str);
                    boolean done;
                    // With queue [a, b], completing a leaves [b] and keeps the link open;
                    // completing b empties it and disconnects.
                    synchronized (pendingFiles) {
                        pendingFiles.remove(str);
                        done = pendingFiles.isEmpty();
                    }
                    if (done) {
                        px2.d("Disconnecting MediaScannerConnection");
                        connection.disconnect();
                    }
                }
            });
            connection.connect();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        px2.d("LifecycleEvent observer: ON_CREATE");
        startScan();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        px2.d("LifecycleEvent observer: ON_DESTROY");
        if (!(connection == null) && (connection.isConnected())) {
            px2.d("Disconnecting MediaScannerConnection");
            connection.disconnect();
        }
    }
}
