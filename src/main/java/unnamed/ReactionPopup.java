/*
 * Popup window that hosts a ReactionViewGroup built lazily on first use, and that also acts as a
 * touch listener. onTouch shows the window and the group on a touch while hidden, then forwards
 * every event to the group. The group reports selections to the listener held at creation time.
 * Its dismiss listener, a DismissReference, calls back into dismiss(), which dismisses the group
 * before the window.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.github.pgreze.reactions.ReactionViewGroup;
import com.github.pgreze.reactions.ReactionsConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReactionPopup extends PopupWindow implements View.OnTouchListener {

   @Nullable
   public Function1<? super Integer, Boolean> reactionListener;
   public final FrameLayout layout;
   public final Lazy view$delegate;
   public static final KProperty[] properties;

   // Property metadata for the lazily created "view".
   static {
      // One-element property metadata for view with its getter signature; getView reads element 0.
      KProperty[] propertyArray = new KProperty[1];
      PropertyReference1Impl viewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReactionPopup.class), "view", "getView()Lcom/github/pgreze/reactions/ReactionViewGroup;");
      Reflection.property1(viewProperty);
      propertyArray[0] = viewProperty;
      properties = propertyArray;
   }

   @Nullable
   public final Function1<Integer, Boolean> getReactionListener() {
      return (Function1<Integer, Boolean>) this.reactionListener;
   }

   /**
    * Only updates the field; a group already created keeps the listener it was given.
    */
   public final void setReactionListener(@Nullable Function1<? super Integer, Boolean> listener) {
      this.reactionListener = listener;
   }

   public final ReactionViewGroup getView() {
      // The first call runs ViewInitializer, so even dismiss() on a popup never touched builds the
      // group.
      Lazy delegate = this.view$delegate;
      KProperty property = properties[0];
      return (ReactionViewGroup) delegate.getValue();
   }

   @Override
   public void dismiss() {
      this.getView().dismiss();
      super.dismiss();
   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (!this.isShowing()) {
         // showAtLocation uses the view only for its window token, here with gravity 0 and offsets
         // 0, 0.
         this.showAtLocation(v, 0, 0, 0);
         this.getView().show(event, v);
      }

      // The group's return value decides whether the touch counts as consumed for the anchor view.
      return this.getView().onTouchEvent(event);
   }

   public ReactionPopup(@NotNull Context context, @NotNull ReactionsConfig reactionsConfig, @Nullable Function1<? super Integer, Boolean> reactionListener) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(reactionsConfig, "reactionsConfig");
      this.reactionListener = reactionListener;
      // Content root set on the window before the group exists; the group is added to it later.
      FrameLayout contentLayout = new FrameLayout(context);
      contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      this.layout = contentLayout;

      // Creates the reaction view and attaches it to the content layout on first access.
      final class ViewInitializer extends Lambda<ReactionViewGroup> implements Function0<ReactionViewGroup> {
         public ViewInitializer() {
            super(0);
         }

         @Override
         @NotNull
         public final ReactionViewGroup invoke() {
            ReactionViewGroup group = new ReactionViewGroup(context, reactionsConfig);
            group.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
            group.setReactionSelectedListener(ReactionPopup.this.getReactionListener());
            ReactionPopup.access$getContentLayout$p(ReactionPopup.this).addView(group);
            // Binds this popup as receiver, so a dismiss request from the group runs
            // ReactionPopup.dismiss.
            group.setDismissListener(new DismissReference(ReactionPopup.this));
            return group;
         }
      }

      // LazyThreadSafetyMode.NONE does no locking, so getView must be called from a single thread,
      // the one that owns these views.
      this.view$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewInitializer());
      this.setContentView(this.layout);
      this.setWidth(-1);
      this.setHeight(-1);
      this.setFocusable(true);
      this.setBackgroundDrawable(new ColorDrawable(0));
   }

   /**
    * Accessor the local ViewInitializer uses to add the group to the content layout.
    */
   public static final FrameLayout access$getContentLayout$p(ReactionPopup popup) {
      return popup.layout;
   }
}
