/*
 * Runs Glide downloads of image attachments against a server started fresh for each test, which is
 * stopped along with Koin after every test. Each test first calls signedIn. It signs in, uploads
 * three known bytes through a pre-signed PUT address, and starts Koin with the executors, the S3
 * service and the attachment API. Only then does the test call download. download runs the
 * blocking Glide call on a worker thread while the test thread keeps draining the main looper, so
 * work the load posts to the main thread can still run.
 */
package com.l4b.app.attachments.glide

import android.app.Application
import android.os.Looper
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.models.Attachment
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import standin.server.StandInServer
import unnamed.AccountRepository
import unnamed.ApiClient
import unnamed.AttachmentApi
import unnamed.TokenStore

/**
 * An app image attachment shows through Glide: the app's Glide module hands an Attachment to
 * AttachmentStreamFetcher, which asks the app server for a pre-signed address and reads the bytes
 * from it; an attachment the server does not know fails the load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttachmentGlideTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
    }

    @After
    fun stop() {
        stopKoin()
        // JUnit runs this after every test, passed or failed, so the next test starts without a
        // Koin context or a running server.
        server.shutdown()
    }

    private fun signedIn(): String {
        val calls = AppServerCalls(server)
        val auth = calls.signIn("+46700000401")
        val workspaceToken = calls.workspaceToken(auth, calls.workspace(auth, "Crew"))
        // This dynamic proxy implements TokenStore: the two token getters return this sign-in's
        // tokens, and every other method returns null.
        val tokens = Proxy.newProxyInstance(TokenStore::class.java.classLoader, arrayOf(TokenStore::class.java)) { _, m, _ ->
            when (m.name) { "getAccountAuthToken" -> auth; "getToken" -> workspaceToken; else -> null }
        } as TokenStore
        // Every method called on this AccountRepository proxy returns null.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        // A Koin context left over from an earlier start is stopped first, because startKoin
        // refuses to start while one is already running.
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            modules(module {
                single { AppExecutors.createInstance() }
                single<S3Service> { S3Client.getInstance() }
                single { api.createService(AttachmentApi::class.java) }
            })
        }
        // Asks the server for a pre-signed PUT for a content attachment; the reply carries the
        // upload address under update_url and the new attachment's uuid.
        val put = calls.rest("GET", "v5.0/attachments/pre_signed_put.json?model=content&category=attachment", null,
            "X-Auth-Token", auth, "Workspace-Token", workspaceToken)
        // The bytes 7, 8 and 9 are PUT straight to that address with a plain OkHttp client, so the
        // later download has known content to compare. The response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(put["update_url"].asString)
            .put(byteArrayOf(7, 8, 9).toRequestBody()).build()).execute().close()
        // This uuid is what a test puts into the Attachment that Glide loads.
        return put["uuid"].asString
    }

    /** Glide's download, waited for off the main thread while the main looper runs. */
    private fun download(attachment: Attachment): Result<File> {
        val app = RuntimeEnvironment.getApplication()
        var result: Result<File>? = null
        val worker = Thread {
            result = try {
                // submit().get waits up to 10 seconds. A load that Glide reports as failed
                // surfaces as an ExecutionException and is returned as a failure.
                Result.success(Glide.with(app).download(attachment).submit().get(10, TimeUnit.SECONDS))
            } catch (e: ExecutionException) {
                Result.failure(e)
            }
        }
        worker.start()
        // The main looper is idled every 10 ms until the worker ends. Blocking the test thread on
        // join instead would leave queued main-thread tasks unrun.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun imageAttachmentLoadsItsBytesThroughAPreSignedAddress() {
        val uuid = signedIn()
        // getOrThrow rethrows the ExecutionException if the load failed, so the test fails with
        // Glide's cause.
        val file = download(Attachment(uuid = uuid, attachmentType = AttachmentType.IMAGE)).getOrThrow()
        assertArrayEquals(byteArrayOf(7, 8, 9), file.readBytes())
    }

    @Test
    fun unknownAttachmentFailsTheLoad() {
        signedIn()
        // A uuid the server never issued makes the load fail, and download returns that as a
        // failure instead of throwing.
        assertTrue(download(Attachment(uuid = "no-such-attachment", attachmentType = AttachmentType.IMAGE)).isFailure)
    }
}
