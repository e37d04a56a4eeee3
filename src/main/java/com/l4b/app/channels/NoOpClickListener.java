/*
 * A click listener that does nothing. Its single shared NO_OP instance is attached where a view
 * should take taps without acting on them.
 */
package com.l4b.app.channels;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener NO_OP;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        NO_OP = listener;
    }
}
