/*
 * Declares three Retrofit GET endpoints for attachments: pre-signed read details for one
 * attachment of a parent object, pre-signed upload details for a model and category, and a page of
 * a parent's related attachments. The two LiveData<ApiResult<...>> returns need a call adapter
 * registered for that type.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.PreSignedGet;
import com.l4b.app.repository.models.PreSignedPut;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AttachmentApi {

  /**
   * image_id is sent under the key uuid, and the bracketed parent_object keys go out literally as
   * query names.
   */
  @GET("v5.0/attachments/pre_signed_get.json")
  public abstract Call<PreSignedGet> getPreSignedGet(
      @Query("uuid") String image_id,
      @Query("parent_object[uuid]") String uuid,
      @Query("parent_object[type]") String type);

  @GET("v5.0/attachments/pre_signed_put.json")
  public abstract LiveData<ApiResult<PreSignedPut>> getPreSignedPut(
      @Query("model") String model,
      @Query("category") String category);

  @GET("v5.0/attachments.json?related=true")
  public abstract LiveData<ApiResult<Collection<Attachment>>> getRelatedAttachments(
      @Query("type") String type,
      @Query("parent_object[uuid]") String parentUuid,
      @Query("parent_object[type]") String parentType,
      @Query("page") int page,
      @Query("per_page") int pagePer);
}
