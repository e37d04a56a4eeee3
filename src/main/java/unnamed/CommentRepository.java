/*
 * Serves a paged list of comments, with their users, for one content item by combining a local
 * ChannelDatabase cache with ContentApi calls through a NetworkBoundResourceWithPaging. The
 * constructor builds that pager as an anonymous subclass, and the four PagedCollectionSource
 * methods forward to it. Network pages are saved through the comment DAO under contentUuid and
 * secondaryId. The list is always read back from the database, observed by contentUuid alone, so
 * the UI sees fetched comments only after they have been saved.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Comment;
import com.l4b.app.repository.models.view.CommentWithUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentRepository implements PagedCollectionSource<CommentWithUser> {
   @NotNull
   public DiskNetworkMainExecutors appExecutors;
   @NotNull
   public ChannelDatabase db;
   @NotNull
   public ContentApi channelService;
   @NotNull
   public String contentUuid;
   @Nullable
   public String secondaryId;
   public NetworkBoundResourceWithPaging<CommentWithUser, Comment> pager;

   @Override
   public void fetchMore() {
      this.pager.fetchMore();
   }

   @Override
   public void cancel() {
      this.pager.cancel();
   }

   @Override
   @NotNull
   public LiveData<Resource<List<CommentWithUser>>> getCollection() {
      LiveData<Resource<List<CommentWithUser>>> collection = this.pager.asLiveData();
      return collection;
   }

   @Override
   public void refresh() {
      this.pager.refresh();
   }

   @NotNull
   public final ContentApi getChannelService() {
      return this.channelService;
   }

   @NotNull
   public final String getContentUuid() {
      return this.contentUuid;
   }

   @NotNull
   public final ChannelDatabase getDb() {
      return this.db;
   }

   @Nullable
   public final String getSecondaryId() {
      return this.secondaryId;
   }

   public CommentRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String contentUuid, @Nullable String secondaryId) {
      super();
      this.appExecutors = appExecutors;
      this.db = db;
      this.channelService = channelService;
      this.contentUuid = contentUuid;
      this.secondaryId = secondaryId;
      // The pager is created last, after every field it reads through the getters has been set.
      this.pager = new NetworkBoundResourceWithPaging<CommentWithUser, Comment>(this.appExecutors, false) {
         @Override
         @NotNull
         public LiveData<ApiResult<Collection<Comment>>> createCall(int page, int limit) {
            // Requests comments of the content parent type for the pager's page, at a fixed size
            // of 10 per page.
            LiveData<ApiResult<Collection<Comment>>> comments = CommentRepository.this.getChannelService().getComments(CommentRepository.this.getContentUuid(), ParentObjectType.CONTENT.getValue(), page, 10);
            return comments;
         }

         @Override
         public void saveCallResult(@NotNull Collection<Comment> collection) {
            // The final flag is true only when the response meta reports page 1, which lets the
            // DAO tell a first page from later ones.
            CommentRepository.this.getDb().commentDao().saveAllComments(CommentRepository.this.getContentUuid(), collection.getData(), CommentRepository.this.getSecondaryId(), collection.getMeta().getPage() == 1);
         }

         @Override
         public boolean shouldFetch(@Nullable List<CommentWithUser> data) {
            // Returning true means every load also goes to the network, whatever the database
            // already holds.
            return true;
         }

         @Override
         @NotNull
         public LiveData<List<CommentWithUser>> loadFromDb() {
            return CommentRepository.this.getDb().commentDao().observeComments(CommentRepository.this.getContentUuid());
         }
      };
   }
}
