package unnamed;
import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelAccessTypeConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.ChannelLegalCaseConverter;
import com.l4b.app.repository.db.converter.ChannelLegalDealConverter;
import com.l4b.app.repository.db.converter.ChannelMemberStateConverter;
import com.l4b.app.repository.db.converter.ChannelSettingConverter;
import com.l4b.app.repository.db.converter.ChannelStateConverter;
import com.l4b.app.repository.db.converter.ChannelTypeConverter;
import com.l4b.app.repository.db.converter.ChannelVisibilityTypeConverter;
import com.l4b.app.repository.db.converter.CommentsConverter;
import com.l4b.app.repository.db.converter.ContentSettingConverter;
import com.l4b.app.repository.db.converter.ContentStateConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.JsonArrayConverter;
import com.l4b.app.repository.db.converter.LocationConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.PublisherTypeConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CacheContent;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.JoinChannelAttachment;
import com.l4b.app.repository.models.JoinContentAttachment;
import com.l4b.app.repository.models.JoinTaskAttachment;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

/**
 * Every field is final, so each converter, adapter and statement this DAO refers to is fixed once
 * an instance is constructed and stays the same for the life of that instance.
 */
public final class ContentDaoImpl implements ContentRepository {
    /**
     * The converters are built in field initializers, which run before the constructor body, so a
     * constructor that sets up the adapters and statements below can already use them. Each DAO
     * instance gets its own set of converter objects.
     */
    public final DateTypeConverter dateTypeConverter = new DateTypeConverter();
    public final ChannelInfoConverter channelInfoConverter = new ChannelInfoConverter();
    public final ContentStateConverter contentStateConverter = new ContentStateConverter();
    public final ContentTypeConverter contentTypeConverter = new ContentTypeConverter();
    public final ReactionsConverter reactionsConverter = new ReactionsConverter();
    public final CommentsConverter commentsConverter = new CommentsConverter();
    public final PublisherTypeConverter publisherTypeConverter = new PublisherTypeConverter();
    public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();
    public final LocationConverter locationConverter = new LocationConverter();
    public final ContentSettingConverter contentSettingConverter = new ContentSettingConverter();
    public final UserRoleConverter userRoleConverter = new UserRoleConverter();
    public final TaskStateConverter taskStateConverter = new TaskStateConverter();
    public final ChannelFollowerRoleConverter channelFollowerRoleConverter = new ChannelFollowerRoleConverter();
    public final JsonArrayConverter jsonArrayConverter = new JsonArrayConverter();
    public final AttachmentCategoryConverter attachmentCategoryConverter = new AttachmentCategoryConverter();
    public final AttachmentTypeConverter attachmentTypeConverter = new AttachmentTypeConverter();
    public final AttachmentStateConverter attachmentStateConverter = new AttachmentStateConverter();
    public final AttachmentMetaDataConverter attachmentMetaDataConverter = new AttachmentMetaDataConverter();
    public final AttachmentQualitiesConverter attachmentQualitiesConverter = new AttachmentQualitiesConverter();
    public final ParentObjectTypeConverter parentObjectTypeConverter = new ParentObjectTypeConverter();
    public final ParentObjectConverter parentObjectConverter = new ParentObjectConverter();
    public final ChannelAccessTypeConverter channelAccessTypeConverter = new ChannelAccessTypeConverter();
    public final ChannelMemberStateConverter channelMemberStateConverter = new ChannelMemberStateConverter();
    public final ChannelStateConverter channelStateConverter = new ChannelStateConverter();
    public final ChannelTypeConverter channelTypeConverter = new ChannelTypeConverter();
    public final ChannelSettingConverter channelSettingConverter = new ChannelSettingConverter();
    public final ChannelVisibilityTypeConverter channelVisibilityTypeConverter = new ChannelVisibilityTypeConverter();
    public final ChannelLegalCaseConverter channelLegalCaseConverter = new ChannelLegalCaseConverter();
    public final ChannelLegalDealConverter channelLegalDealConverter = new ChannelLegalDealConverter();

    /**
     * As a final field with no initializer, this must be assigned exactly once during
     * construction, which binds the DAO to a single database for its whole lifetime.
     */
    public final Database database;

    /**
     * Each adapter is typed to one model class, so handing it an object of a different model fails
     * at compile time rather than at run time.
     */
    public final EntityInsertionAdapter<Content> contentInsertionAdapter;

    public final EntityInsertionAdapter<CacheContent> cacheContentInsertionAdapter;

    public final EntityInsertionAdapter<Persona> personaInsertionAdapter;

    public final EntityInsertionAdapter<User> userInsertionAdapter;

    public final EntityInsertionAdapter<JoinChannelAttachment> joinChannelAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinContentAttachment> joinContentAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskAttachment> joinTaskAttachmentInsertionAdapter;

    public final EntityInsertionAdapter<JoinTaskUser> joinTaskUserInsertionAdapter;

    public final EntityInsertionAdapter<Task> taskInsertionAdapter;

    public final EntityInsertionAdapter<Attachment> attachmentInsertionAdapter;

    /**
     * Each statement object is held in a final field, so there is one per DAO instance rather than
     * one per call.
     */
    public final SharedSQLiteStatement contentStatement;

    public final SharedSQLiteStatement cacheContentStatement;

    public final SharedSQLiteStatement taskStatement;

    public final SharedSQLiteStatement attachmentStatement;

    public final SharedSQLiteStatement deleteCacheContentByName;

    public final SharedSQLiteStatement deleteCacheContentByChannelAndName;

    public final SharedSQLiteStatement deleteByUuidStatement;

    public final SharedSQLiteStatement deleteTasksByChannel;

    public final SharedSQLiteStatement deleteJoinTaskUsersByTask;

    public final SharedSQLiteStatement deleteContentByUuid;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement deleteTaskStatement;

}
