/*
 * Callback that receives a ListIterator over Content items; through the iterator it can walk the
 * list and change it in place.
 */
package unnamed;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;

public interface WorkVisitor {
    void visit(ListIterator<Content> iterator);
}
