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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReactionPopup extends PopupWindow implements View.OnTouchListener {

   @Nullable
   public sa2<? super Integer, Boolean> reactionListener;
   public final FrameLayout layout;
   public final e72 view$delegate;
   /**
    * Holds one entry for the lazily created "view" property. getView reads properties[0], but only
    * the delegate supplies the value.
    */
   public static final qc2[] properties;

   // Property metadata for the lazily created "view".
   static {
      qc2[] propertyArray = new qc2[1];
      rb2 viewProperty = new rb2(xb2.a(ReactionPopup.class), "view", "getView()Lcom/github/pgreze/reactions/ReactionViewGroup;");
      xb2.a(viewProperty);
      propertyArray[0] = viewProperty;
      properties = propertyArray;
   }

   @Nullable
   public final sa2<Integer, Boolean> getReactionListener() {
      return (sa2<Integer, Boolean>) this.reactionListener;
   }

   public final void setReactionListener(@Nullable sa2<? super Integer, Boolean> listener) {
      this.reactionListener = listener;
   }

   /**
    * The first call creates the ReactionViewGroup and adds it to the layout. Later calls return
    * the same instance.
    */
   public final ReactionViewGroup getView() {
      e72 delegate = this.view$delegate;
      qc2 property = properties[0];
      return (ReactionViewGroup) delegate.getValue();
   }

   @Override
   public void dismiss() {
      // Calls into the view before closing. If the view was never accessed, this creates it first.
      this.getView().a();
      super.dismiss();
   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
      nb2.d(v, "v");
      nb2.d(event, "event");
      // On the first touch the popup is shown at 0,0 over v, and the starting event is handed to
      // the view along with v. Later touches are only forwarded.
      if (!this.isShowing()) {
         this.showAtLocation(v, 0, 0, 0);
         this.getView().a(event, v);
      }

      return this.getView().onTouchEvent(event);
   }

   public ReactionPopup(@NotNull Context context, @NotNull mb0 reactionsConfig, @Nullable sa2<? super Integer, Boolean> reactionListener) {
      super(context);
      nb2.d(context, "context");
      nb2.d(reactionsConfig, "reactionsConfig");
      this.reactionListener = reactionListener;
      FrameLayout contentLayout = new FrameLayout(context);
      // -1 is MATCH_PARENT in both dimensions.
      contentLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      this.layout = contentLayout;

      // Creates the reaction view and attaches it to the content layout on first access.
      final class ViewInitializer extends ob2<ReactionViewGroup> implements ha2<ReactionViewGroup> {
         public ViewInitializer() {
            super(0);
         }

         @Override
         @NotNull
         public final ReactionViewGroup invoke() {
            ReactionViewGroup group = new ReactionViewGroup(context, reactionsConfig);
            // WRAP_CONTENT in both dimensions (-2), centred by gravity 17.
            group.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
            // The listener is read once, when the view is created. Calling setReactionListener
            // afterwards does not reach an existing view.
            group.setReactionSelectedListener(ReactionPopup.this.getReactionListener());
            ReactionPopup.access$getContentLayout$p(ReactionPopup.this).addView(group);
            // Dismissal from inside the view is routed back to this popup's dismiss().
            group.setDismissListener(new DismissReference(ReactionPopup.this));
            return group;
         }
      }

      this.view$delegate = g72.a(h72.NONE, new ViewInitializer());
      this.setContentView(this.layout);
      // The popup covers the whole window, and its background is fully transparent
      // (ColorDrawable(0)).
      this.setWidth(-1);
      this.setHeight(-1);
      this.setFocusable(true);
      this.setBackgroundDrawable(new ColorDrawable(0));
   }

   /**
    * Accessor that lets the local initializer class reach layout.
    */
   public static final FrameLayout access$getContentLayout$p(ReactionPopup popup) {
      return popup.layout;
   }
}
