/*
 * Appends one element to an Appendable as text, using transform when it is given and otherwise
 * choosing by the element's runtime type.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppendableKt {
   public static final <T> void appendElement(@NotNull Appendable $this$appendElement, T element,
         @Nullable sa2<? super T, ? extends CharSequence> transform) throws IOException {
      nb2.c($this$appendElement, "$this$appendElement");
      CharSequence sequence;
      if (transform != null) {
         sequence = (CharSequence) transform.invoke(element);
      } else if (element != null ? element instanceof CharSequence ^ true : false) {
         if (element instanceof Character) {
            $this$appendElement.append(((Character) element).charValue());
            return;
         }

         sequence = (CharSequence) String.valueOf(element);
      } else {
         sequence = (CharSequence) element;
      }

      $this$appendElement.append(sequence);
   }
}
