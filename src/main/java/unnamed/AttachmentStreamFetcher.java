/*
 * Supplies Glide with an InputStream for one Attachment. loadData moves the work onto the disk IO
 * executor. There it reads a local file when the attachment has an empty uuid and an existing
 * file; otherwise it downloads from S3. A public attachment with a URL is fetched directly. Any
 * other attachment first gets a pre-signed URL from the attachment service. The in-flight Retrofit
 * calls and the opened stream are kept in fields, so cancel can abort the calls and cleanup can
 * close the stream. Its three services come from the Koin root scope through lazy delegates.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.PreSignedGet;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.network.S3Service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import retrofit2.Call;
import retrofit2.Response;

public final class AttachmentStreamFetcher implements DataFetcher<InputStream>, KoinComponent {

    /**
     * Each delegate is built in the constructor but resolves its service only on the first
     * matching getter call.
     */
    private final Lazy appExecutorsDelegate;
    private final Lazy attachmentServiceDelegate;
    private final Lazy s3ServiceDelegate;

    /**
     * Set at the start of every loadData and read by fetchFromS3 to log elapsed time; if still
     * null, the subtraction uses 0.
     */
    private Date refreshTime;
    /**
     * Replaced on each non-public fetch and kept so cancel can abort the pre-signed URL request
     * while it runs.
     */
    private Call<PreSignedGet> preSignedGetCall;
    private Call<ResponseBody> s3Call;
    /**
     * The stream last handed to Glide, from either a FileInputStream or an S3 response body;
     * cleanup closes it.
     */
    private InputStream stream;

    @NotNull
    public final Attachment getAttachment() {
        return this.attachment;
    }

    private AppExecutors getAppExecutors() {
        Lazy lazy = this.appExecutorsDelegate;
        return (AppExecutors) lazy.getValue();
    }

    private AttachmentApi getAttachmentService() {
        Lazy lazy = this.attachmentServiceDelegate;
        return (AttachmentApi) lazy.getValue();
    }

    private S3Service getS3Service() {
        Lazy lazy = this.s3ServiceDelegate;
        return (S3Service) lazy.getValue();
    }

    @NotNull
    private final Attachment attachment;

    @Override
    @NotNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Close failures are ignored because Glide is only releasing resources here and has no failure
     * path to report them to.
     */
    @Override
    public void cleanup() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    @NotNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * Skips calls that were never made or are already cancelled. Cancelling a call that is blocked
     * in execute makes it throw, and loadData's catch reports that as a load failure.
     */
    @Override
    public void cancel() {
        if (this.preSignedGetCall != null && !preSignedGetCall.isCanceled()) {
            Call<PreSignedGet> presignedCall = this.preSignedGetCall;
            if (presignedCall != null) {
                presignedCall.cancel();
            }
        }
        if (this.s3Call != null && !this.s3Call.isCanceled()) {
            Call<ResponseBody> objectCall = this.s3Call;
            if (objectCall != null) {
                objectCall.cancel();
            }
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each lookup gets the root scope with a null qualifier and null parameters, so the default
     * bindings for the three types are used.
     */
    public AttachmentStreamFetcher(@NotNull Attachment attachment) {
        this.attachment = attachment;
        Scope koinScope = getKoin().getScopeRegistry().getRootScope();
        this.appExecutorsDelegate = LazyKt.lazy(new AppExecutorsLookup(koinScope, null, null));
        Scope koin = getKoin().getScopeRegistry().getRootScope();
        this.attachmentServiceDelegate = LazyKt.lazy(new ChannelServiceFactory(koin, null, null));
        Scope koin2 = getKoin().getScopeRegistry().getRootScope();
        this.s3ServiceDelegate = LazyKt.lazy(new S3ServiceFactory(koin2, null, null));
    }

    /**
     * Decides between a direct download and a pre-signed one, and blocks on the network, so it
     * must run off the caller's thread, as loadData arranges.
     */
    private final void fetchStream(DataFetcher.DataCallback<? super InputStream> callback) throws IOException {
        String s3Url = attachment.getUrl();
        // getPublic is compared with true through areEqual, so a null flag counts as not public
        // and takes the pre-signed path.
        if (Intrinsics.areEqual((Object) attachment.getPublic(), (Object) true) && s3Url != null) {
            fetchFromS3(s3Url, callback);
            return;
        }
        ParentObjectType parentObjectType = this.attachment.getParentObjectType();
        // A null parent object type is sent as a null value rather than failing.
        preSignedGetCall = getAttachmentService().getPreSignedGet(this.attachment.getUuid(), this.attachment.getParentObjectUuid(), parentObjectType != null ? parentObjectType.getValue() : null);
        Call<PreSignedGet> presignedCall = this.preSignedGetCall;
        String attachmentUrl = null;
        Response<PreSignedGet> safeApiResult = presignedCall != null ? presignedCall.execute() : null;
        if (safeApiResult != null) {
            PreSignedGet preSignedGet = safeApiResult.body();
            if (preSignedGet != null) {
                attachmentUrl = preSignedGet.getAttachmentUrl();
            }
        }
        // Fails when the response is unsuccessful or its body has no URL; the exception carries
        // the response message.
        if (safeApiResult == null || !safeApiResult.isSuccessful() || attachmentUrl == null) {
            callback.onLoadFailed(new Exception(safeApiResult != null ? safeApiResult.message() : null));
            return;
        }
        fetchFromS3(attachmentUrl, callback);
    }

    /**
     * Stores the S3 call before executing it, so a concurrent cancel sees the same call that is
     * running.
     */
    private final void fetchFromS3(String url, DataFetcher.DataCallback<? super InputStream> callback) throws IOException {
        s3Call = getS3Service().getAttachmentBytesSync(url);
        // the stored call is the one executed, so cancel() can abort it
        Response<ResponseBody> s3Response = s3Call.execute();
        if (s3Response.isSuccessful()) {
            Date now = new Date();
            Date startTime = this.refreshTime;
            // For example, with refreshTime at 1000 ms and now at 1250 ms, the log reports 250
            // milliseconds.
            long diff = now.getTime() - (startTime != null ? startTime.getTime() : 0L);
            Logger2.d("refreshMessages for attachment uuid= " + this.attachment.getUuid() + " - Done in " + diff + " milliseconds", new Object[0]);
            ResponseBody body = s3Response.body();
            InputStream inputStream = body != null ? body.byteStream() : null;
            // The check fails only when the body is null, which is reported as "Wrong data type".
            if (inputStream instanceof InputStream) {
                this.stream = inputStream;
                callback.onDataReady(inputStream);
            } else {
                callback.onLoadFailed(new Exception("Wrong data type"));
            }
        } else {
            Logger2.d("refreshMessages for attachment uuid= " + this.attachment.getUuid() + " - Error", new Object[0]);
            callback.onLoadFailed(new Exception(s3Response.message()));
        }
    }

    /**
     * Returns at once; the callback is invoked later from the disk IO thread with either data or a
     * failure.
     */
    @Override
    public void loadData(@NotNull Priority priority, @NotNull DataFetcher.DataCallback<? super InputStream> callback) {
        getAppExecutors().getDiskIO().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    AttachmentStreamFetcher.this.refreshTime = new Date();
                    Logger2.d("refreshMessages for attachment uuid= " + AttachmentStreamFetcher.this.getAttachment().getUuid(), new Object[0]);
                    File file;
                    // The local file is used only when the uuid is empty and the file exists; any
                    // other case goes to the network.
                    if (AttachmentStreamFetcher.this.getAttachment().getUuid().length() == 0
                            && (file = AttachmentStreamFetcher.this.getAttachment().getFile()) != null
                            && file.exists()) {
                        AttachmentStreamFetcher.this.stream = new FileInputStream(file);
                        callback.onDataReady(AttachmentStreamFetcher.this.stream);
                    } else {
                        AttachmentStreamFetcher.this.fetchStream(callback);
                    }
                } catch (Exception e) {
                    Logger2.b(e);
                    callback.onLoadFailed(new Exception(e.getMessage()));
                }
            }
        });
    }
}
