/*
 * Builds and wires the reaction popup for a content item's view. showReactionPopup creates the
 * popup with PopupConfig, attaches ReactionListener for chosen reactions and routes the view's
 * touches through a gesture detector: a long press goes to the popup and a confirmed single tap
 * reports position 5 to the callback. Chosen reactions come back through onReactionText, which
 * passes the reaction id to the same callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.l4b.app.repository.models.view.ContentView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ReactionPopups {

  /**
   * Static entry point, built through the marker constructor that only delegates to the
   * no-argument one.
   */
  public static final ReactionPopups.Companion instance =  new ReactionPopups.Companion(null);

    public static final class Companion {
        /**
         * Only logs the position and answers true; the popup's selection function ends here.
         */
        public final boolean onReactionPosition(int position) {
            Logger2.log("Reaction position: %s", position);
            return true;
        }

        public final void onReactionText(@NotNull Context context, @NotNull String text,
                                         int reactionId, @NotNull final ContentView contentView,
                                         @Nullable PositionCallback<? super ContentView> positionCallback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(text, "text");
            Intrinsics.checkParameterIsNotNull(contentView, "contentView");
            Logger2.log(text, reactionId);
            // With a null callback the reaction is only logged.
            if (positionCallback != null) {
                positionCallback.onPosition(contentView, reactionId);
            }
        }

        public final void showReactionPopup(
                @NotNull Context context, @NotNull View view, @NotNull final ContentView contentView,
                @Nullable final PositionCallback<? super ContentView> callback) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(contentView, "contentView");

            // Function reference whose name and signature report onReactionSelected while its body
            // calls onReactionPosition through dispatchReactionPosition on the bound receiver.
            final class ReactionSelectFunction extends FunctionReference implements
                    Function1 {
                public final boolean selectReaction(int it) {
                    return dispatchReactionPosition(
                        (ReactionPopups.Companion)receiver, it);
                }

                @Override
                public final String getName() {
                    return "onReactionSelected";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(ReactionPopups.Companion.class);
                }

                @Override
                public final String getSignature() {
                    return "onReactionSelected(I)Z";
                }

                ReactionSelectFunction(ReactionPopups.Companion $outer) {
                    // Arity 1, with the companion as bound receiver, which selectReaction casts
                    // back.
                    super(1, $outer);
                }

                @Override
                public Object invoke(Object var1) {
                    return this.selectReaction(((Number)var1).intValue());
                }
            }

            // 120 is the popup width handed to PopupConfig.
            ReactionPopup popup = PopupBuilder.build(context, new ReactionSelectFunction(this), (Function1)(new PopupConfig(context, 120)));
            popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, com.latch.app.R.color.black_35)));
            popup.setReactionListener((Function1)(new ReactionListener(context, contentView, callback)));
            final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(@Nullable MotionEvent e) {
                    // Answering true for the down event makes the touch listener consume it, so
                    // the view keeps getting the rest of the gesture and taps and long presses can
                    // be detected.
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(@Nullable MotionEvent e) {
                    PositionCallback positionCallback = callback;
                    if (positionCallback != null) {
                        // Reports 5 as the position for a plain tap, through the same callback
                        // reactions use.
                        positionCallback.onPosition(contentView, 5);
                    }

                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(@NotNull MotionEvent e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    // Passes the long-press event and the view to the popup's own touch handler.
                    popup.onTouch(view, e);
                }
            });
            // Replaces any touch listener already set on the view; its return value decides
            // whether the view consumes each event.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        public static final boolean dispatchReactionPosition(ReactionPopups.Companion $this, int position) {
            return $this.onReactionPosition(position);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
