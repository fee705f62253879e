/*
 * Drives a full app start under Robolectric with native graphics on a 360 by 640 dp xhdpi screen.
 * launch finds the launcher activity through the package manager and starts it. It then keeps
 * starting whatever activity the current screen opens, until one opens nothing. show then prints
 * the visible view tree with ids, texts and hints, and writes a PNG of the window. nextScreen
 * idles the main looper while polling, since a screen may start the next one from queued
 * main-thread work.
 */
package app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.testing.startLibraries
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app as Android does (the application, the libraries' initializers, then the
 * launcher activity found in the manifest), follows each screen that one opens, then prints what the
 * last screen shows and saves a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Runs the manifest's startup initializers before the first activity, in the same order
        // the platform uses.
        application.startLibraries()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        // first() throws if the package declares no launcher activity.
        val found = application.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var intent: Intent? = launcher.setClassName(application, found.name)
        var screen: Activity? = null
        // Each started screen replaces the previous one. The loop ends when nextScreen returns
        // null.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start and resume, so its views are laid
            // out before they are listed and drawn.
            screen = Robolectric.buildActivity(type, intent).setup().visible().get()
            intent = nextScreen(screen)
        }
        show(screen!!)
    }

    /** What [screen] opens within a few seconds, if anything. */
    private fun nextScreen(screen: Activity): Intent? {
        // 300 rounds of idling plus a 10 ms sleep give at least three seconds before it gives up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun show(screen: Activity) {
        val root = screen.window.decorView
        println("== ${screen.javaClass.name}")
        print(root, "  ")
        // coerceAtLeast(1) keeps a zero-sized window from reaching createBitmap, which rejects a
        // width or height of zero.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file is named after the activity's simple name, so a later run overwrites the
        // earlier screenshot.
        val file = File("target/screens", "${screen.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        // Both INVISIBLE and GONE views are skipped, together with all their children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that have no resource entry, and runCatching turns
        // that into an empty id.
        val id = if (view.id != View.NO_ID) runCatching { " @id/" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Every TextView subclass, such as buttons and edit fields, prints its text and, when set,
        // its hint.
        val text = (view as? TextView)?.let { " \"${it.text}\"" + (it.hint?.let { hint -> " hint \"$hint\"" } ?: "") } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
