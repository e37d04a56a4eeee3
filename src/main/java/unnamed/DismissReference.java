package unnamed;

/**
 * Callable reference to ReactionPopup.dismiss(). e, f and h return its name, owner class and
 * signature "dismiss()V".
 */
public final class DismissReference extends mb2 implements ha2 {
   @Override
   public final String e() {
      return "dismiss";
   }

   @Override
   public final oc2 f() {
      return xb2.a(ReactionPopup.class);
   }

   @Override
   public final String h() {
      return "dismiss()V";
   }

   /**
    * Dismisses the popup stored in f and returns u72.a.
    */
   @Override
   public Object invoke() {
      this.dismissPopup();
      return u72.a;
   }

   public final void dismissPopup() {
      ((ReactionPopup) this.f).dismiss();
   }

   public DismissReference(ReactionPopup popup) {
      super(0, popup);
   }
}
