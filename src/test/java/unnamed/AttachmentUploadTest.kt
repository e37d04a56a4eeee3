/*
 * Uploads two files through AttachmentRepositoryImpl against a StandInServer and checks the
 * combined result. Setup registers an account and creates a workspace through ApiClient services.
 * The TokenStore object writes into the auth and workspaceToken fields: the auth token arrives
 * from registration, and the test sets the workspace token from the workspace details.
 * attachmentApi is built on the same client, so its requests read both fields. The test then asks
 * the app server for a pre-signed get for each uploaded file.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** Files of a post go up through the attachment repository: a pre-signed put from the app server for each, then the upload to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttachmentUploadTest {
    private lateinit var server: StandInServer
    private var auth: String? = null
    private var workspaceToken: String? = null
    private lateinit var attachmentApi: AttachmentApi

    @Before
    fun start() {
        server = StandInServer.start(0)
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        // This AccountRepository answers every call with null.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        attachmentApi = api.createService(AttachmentApi::class.java)

        val phone = "+46700000012"
        // The account is registered first, because submitWorkspace below runs with the auth token
        // that confirmRegistration leaves in the TokenStore.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Poster"))))
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew")))).data!!.workspace!!
        // Assigned to the field that getToken reads, so later attachment calls carry the workspace
        // token.
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * value holds the latest emission. The loop ends once done accepts it or 10 seconds pass, and
     * value!! throws if nothing arrived.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T {
        var value: T? = null
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun postFilesAreUploadedInTheirOrder() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Two small files in the app's cache directory, one text and one starting with a PDF
        // header. The results are expected in this order.
        val files = listOf(File(dir, "minutes.txt").apply { writeText("Meeting at nine") },
            File(dir, "plan.pdf").apply { writeText("%PDF-1.4 plan") })
        val repository: AttachmentRepository = AttachmentRepositoryImpl(RuntimeEnvironment.getApplication(), attachmentApi, S3Client.getInstance())

        // Waits for the combined result to leave LOADING before its status is checked.
        val done = await(repository.uploadAttachments(AttachmentModel.CONTENT, AttachmentCategory.ATTACHMENT, files)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, done.status)
        assertEquals(2, done.data!!.totalUploaded)
        // fileName drops the extension and keeps input order: minutes.txt gives minutes, then
        // plan.pdf gives plan.
        assertEquals(listOf("minutes", "plan"), done.data!!.results.map { it.attachmentMetaData?.fileName })
        // The .txt file is classed as FILE.
        assertEquals(AttachmentType.FILE, done.data!!.results[0].attachmentType)
        for (result in done.data!!.results) {
            // Each result's pre-signed put uuid is used to request a pre-signed get. A successful
            // response for each shows the server knows both attachments.
            assertTrue(attachmentApi.getPreSignedGet(result.preSignedPut!!.uuid, null, null).execute().isSuccessful)
        }
    }
}
