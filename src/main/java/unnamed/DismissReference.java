/*
 * Wraps a ReactionPopup as a zero-argument Kotlin function so it can be handed to code expecting a
 * Function0, such as a dismiss listener; invoking it dismisses the bound popup.
 */
package unnamed;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to ReactionPopup.dismiss(). getName, getOwner and getSignature return its
 * name, owner class and signature "dismiss()V".
 */
public final class DismissReference extends FunctionReference implements Function0 {
   @Override
   public final String getName() {
      return "dismiss";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ReactionPopup.class);
   }

   @Override
   public final String getSignature() {
      return "dismiss()V";
   }

   @Override
   public Object invoke() {
      this.dismissPopup();
      return UNINITIALIZED_VALUE.INSTANCE;
   }

   public final void dismissPopup() {
      ((ReactionPopup) this.receiver).dismiss();
   }

   public DismissReference(ReactionPopup popup) {
      // Arity 0 with the popup as bound receiver; dismissPopup casts that receiver back to
      // ReactionPopup.
      super(0, popup);
   }
}
