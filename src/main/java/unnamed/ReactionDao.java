/*
 * The data-access contract for reactions tied to one content identifier: read them as observable
 * LiveData, insert one or many, delete all for the content, or replace them. The nested defaults
 * class gives bulk insert and replace bodies built from the other calls.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.view.ContentReactionWithUser;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReactionDao {
   void deleteReactions(@NotNull String contentUuid);

   @NotNull
   LiveData<List<ContentReactionWithUser>> getReactions(@NotNull String contentUuid);

   void insertReaction(@NotNull Reaction reaction);

   void insertReactions(@NotNull List<Reaction> reactions);

   void replaceReactions(@NotNull String contentUuid, @NotNull List<Reaction> reactions);

   public static final class ReactionDaoDefaults {
      /**
       * Inserts one reaction per call, in list order; an empty list makes no calls.
       */
      public static void insertEachReaction(ReactionDao $this, @NotNull List<Reaction> contentActions) {
         Iterator<Reaction> iterator = contentActions.iterator();

         while(iterator.hasNext()) {
            Reaction reaction = iterator.next();
            $this.insertReaction(reaction);
         }

      }

      public static void replaceContentReactions(ReactionDao $this, @NotNull String contentUuid, @NotNull List<Reaction> contentActions) {
         // Delete must run first so the new list fully replaces the content's old rows; reversed,
         // the fresh inserts would be deleted too.
         $this.deleteReactions(contentUuid);
         $this.insertReactions(contentActions);
      }
   }
}
