package com.l4b.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.l4b.app.registration.RegistrationActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B -o test -Dtest=StartApp`; left out of the default test run,
 * as Robolectric's native graphics have no Linux Arm build): starts the app against the stand-in
 * server, prints what the registration screen shows, signs up and picks a workspace (StartFlow),
 * opens the launcher again and prints what the main screen shows, saving a picture of it as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("Stand-in server: " + ShadowLinkApplication.server.baseUrl())
        show("Registration screen", StartFlow.open(RegistrationActivity::class.java, StartFlow.launch()))
        StartFlow.open(MainActivity::class.java, StartFlow.signUpAndPickWorkspace("+46700000092", "Ward 7"))
        val main = StartFlow.open(MainActivity::class.java, StartFlow.launch())
        show("Main screen", main)
        val root = main.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }

    private fun show(title: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("$title (${activity.javaClass.simpleName}):")
        StartFlow.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
