package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.PreSignedGet;
import com.l4b.app.repository.models.PreSignedPut;

public interface AttachmentApi {

  /**
   * Bracketed names such as parent_object[uuid] send nested parameters. The image_id argument goes
   * out as uuid.
   */
  @GetRequest("v5.0/attachments/pre_signed_get.json")
  public abstract ApiCall<PreSignedGet> getPreSignedGet(
      @QueryParam("uuid") String image_id,
      @QueryParam("parent_object[uuid]") String uuid,
      @QueryParam("parent_object[type]") String type);

  @GetRequest("v5.0/attachments/pre_signed_put.json")
  public abstract LiveData<ApiResult<PreSignedPut>> getPreSignedPut(
      @QueryParam("model") String model,
      @QueryParam("category") String category);

  /**
   * The path already carries related=true, and the query parameters below are added alongside it.
   */
  @GetRequest("v5.0/attachments.json?related=true")
  public abstract LiveData<ApiResult<Collection<Attachment>>> getRelatedAttachments(
      @QueryParam("type") String type,
      @QueryParam("parent_object[uuid]") String parentUuid,
      @QueryParam("parent_object[type]") String parentType,
      @QueryParam("page") int page,
      @QueryParam("per_page") int pagePer);
}
