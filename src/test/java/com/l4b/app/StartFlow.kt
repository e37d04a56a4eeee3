package com.l4b.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.registration.RegistrationActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.entity.Workspace
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import unnamed.AccountViewModel
import unnamed.Resource

/**
 * The start as a user goes through it, shared by StartTest and the README's start command
 * (StartApp), in the app hosted as ShadowLinkApplication sets it up: the launcher, an account signed up through
 * the registration screens' view model (AccountViewModel) with a workspace made, that workspace
 * picked on the registration screen's workspace step (BusinessSelectFragment, which logs the
 * messaging SDK in), and the launcher again.
 */
object StartFlow {
    /** Starts SplashScreen and returns the intent it opened the next screen with. */
    fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs up with this phone number and makes a workspace, not yet picked. */
    fun signUp(phone: String, workspace: String) {
        val accounts = GlobalContext.get().get<AccountViewModel>()
        finished(accounts.requestRegistrationDetailed(phone, "SE", null, "Ana", "Lee", null))
        assertEquals(Status.SUCCESS, finished(accounts.createAccount(ShadowLinkApplication.server.oneTimeCode(phone))).status)
        assertEquals(Status.SUCCESS, finished(accounts.selectWorkspace(Workspace(name = workspace))).status)
    }

    /** Signs up with this phone number, makes a workspace, picks it; returns MainActivity's intent. */
    fun signUpAndPickWorkspace(phone: String, workspace: String): Intent {
        signUp(phone, workspace)

        // Signed in without a workspace: the launcher opens registration at its workspace step.
        val start = launch()
        assertEquals(RegistrationActivity::class.java.name, start.component!!.className)
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, start).setup()
        val registration = screen.get()
        val list = registration.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        var next: Intent? = null
        waitUntil {
            next = shadowOf(registration).nextStartedActivity
            next != null
        }
        // Finished, it is destroyed as the system destroys it (its observers, such as the messaging login's, stop).
        if (registration.isFinishing) screen.pause().stop().destroy()
        return next!!
    }

    /** The next activity this one starts that is of the given type (others, such as a tutorial, are passed over). */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        var intent: Intent? = null
        waitUntil {
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
            intent?.component?.className == type.name
        }
        return open(type, intent!!)
    }

    /** Waits for the dialog with this title or message and presses its positive button. */
    fun confirm(text: String) {
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { dialog ->
            dialog.isShowing && listOf(android.R.id.message, androidx.appcompat.R.id.alertTitle)
                .any { dialog.findViewById<TextView>(it)?.text?.toString() == text }
        }
        waitUntil { shown() != null }
        shown()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The texts of the shown TextViews under this view, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T> finished(data: LiveData<Resource<T>>): Resource<T> {
        var value: Resource<T>? = null
        data.observeForever { value = it }
        waitUntil { value != null && value!!.status != Status.LOADING }
        return value!!
    }

    /** Runs the main looper until the condition holds; 30 s at most (a loaded machine runs slowly). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }
}
