/*
 * Shows the saved screenshots of one chapter in a swipeable pager, opened on the screenshot named
 * in the launching intent, and lets the user share or delete the current one. onCreate sets up
 * shared-element transitions before inflating the layout, wires the share button and bottom bar,
 * then reads the intent extras and builds the pager adapter from the repository. The enter
 * transition stays postponed until the adapter's callback fires, reaching the activity through a
 * weak reference. Deleting reloads the chapter's list into the adapter and leaves the screen once
 * none remain, and every back exit reports RESULT_OK to the caller.
 */
package dalvezo.alex.bibleforchildren.view.activity

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.activity.BaseActivity
import app.adapters.ImagePagerAdapter
import app.model.ScreenShotFile
import app.repository.ScreenShotRepository
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import dalvezo.alex.bibleforchildren.MyApplication
import dalvezo.alex.bibleforchildren.R
import ui.ApiCompatKt.invokeIfLollipop
import ui.IntentUtilsKt.startActivitySafely
import ui.ScreenshotSaver

class GalleryActivity : BaseActivity() {

    /**
     * Set from the intent in handleIntentExtras and reused by deleteScreenshotAt to reload the
     * list after a deletion; stays -1 until then.
     */
    private var chapterId = -1
    /**
     * Must be set through setupContent before handleIntentExtras runs, because reading an unset
     * lateinit property throws.
     */
    lateinit var galleryManager: ScreenShotRepository
    private lateinit var disposable: Disposable

    private fun showSnackbar() {
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        // The position is captured when the snackbar appears, so the OK action deletes the page
        // that was current then, even if the user swipes before confirming.
        val position = viewPager.currentItem
        val snackbar = Snackbar
            .make(
                findViewById(R.id.main_content),
                R.string.text_are_you_sure_want_delete,
                Snackbar.LENGTH_LONG
            )
            .setBackgroundTint(resources.getColor(R.color.white))
            .setAnchorView(R.id.fab)
            .setAction(
                "OK"
            ) {
                deleteScreenshotAt(this, viewPager, position, it)
            }

        snackbar.show()
    }

    private fun buildShareIntent(): Intent {
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val adapter = viewPager.adapter
        val position = viewPager.currentItem
        // The adapter's page title serves as the screenshot's file name; with no adapter the null
        // result turns into the string "null".
        val fileName = adapter?.getPageTitle(position).toString()

        val pictureFile = fileUtils.getPictureFile(fileName)

        val shareIntent = Intent(Intent.ACTION_SEND)
        // When no file is found, the intent is returned with neither a stream extra nor a MIME
        // type.
        if (pictureFile != null) {
            // The file is passed as a content URI under the app's FileProvider authority rather
            // than as a raw file path.
            val photoUri = FileProvider.getUriForFile(
                this, getString(R.string.file_provider_authority),
                pictureFile
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
            shareIntent.type = "image/png"
        }
        return shareIntent
    }

    private fun createAdapter(list: List<ScreenShotFile>): ImagePagerAdapter {
        // The adapter callback holds only a weak reference, so it cannot keep a destroyed activity
        // from being collected.
        val weakReference = WeakReference(this)
        val adapter = ImagePagerAdapter(fileUtils) {
            scheduleStartPostponed(weakReference)
        }
        adapter.items = list
        return adapter
    }

    private fun handleIntentExtras() {
        // All three extras are required; if any is missing the activity finishes without building
        // the pager.
        if (!intent.hasExtra(ScreenshotSaver.getChapterIdKey()) ||
            !intent.hasExtra(ScreenshotSaver.getPhotoFileNameKey()) ||
            !intent.hasExtra(ScreenshotSaver.getChapterNameKey())
        ) {
            this.finish()
            return
        }

        chapterId = intent.getIntExtra(ScreenshotSaver.getChapterIdKey(), -1)
        val photoFileName = intent.getStringExtra(ScreenshotSaver.getPhotoFileNameKey())!!
        val chapterName = intent.getStringExtra(ScreenshotSaver.getChapterNameKey())
        val listScreenShots = galleryManager.getByChapter(chapterId)

        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        viewPager.adapter = createAdapter(list = listScreenShots)

        // Find the position of the screenshot to display
        val selectedPos = listScreenShots.indexOfFirst { screenShot ->
            screenShot.name == photoFileName
        }

        // indexOfFirst yields -1 when no screenshot in the chapter carries the requested name.
        viewPager.currentItem = selectedPos
        title = chapterName
    }

    private fun setupListeners() {
        findViewById<FloatingActionButton>(R.id.fab)
            .setOnClickListener { onShareClicked(this, it) }
        findViewById<BottomAppBar>(R.id.bottom_app_bar)
            .setOnMenuItemClickListener { onBottomMenuItemClick(this, it) }
        findViewById<BottomAppBar>(R.id.bottom_app_bar)
            .setNavigationOnClickListener { onNavigationClicked(this, it) }
    }

    override fun setupContent() {
        component = (application as MyApplication).getAppComponent()
        (this.component).injectGalleryActivity(this)
    }

    companion object {
        val requestCode = 447

        private const val newTagKey = "newTag"

        /**
         * Must run before super.onCreate and setContentView, since window features can only be
         * requested before content is added. Both directions animate the view with id imageView
         * over 200 ms, and the enter transition waits until scheduleStartPostponed is called.
         */
        private fun configureTransitions(activity: GalleryActivity) {
            activity.apply {
                window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
                window.sharedElementEnterTransition = ChangeBounds().apply {
                    addTarget(R.id.imageView)
                    duration = 200L
                }
                window.sharedElementReturnTransition = ChangeBounds().apply {
                    addTarget(R.id.imageView)
                    duration = 200L
                }
                postponeEnterTransition()
            }
        }

        /**
         * Called from the adapter callback; it runs only through invokeIfLollipop and does nothing
         * once the weak reference has been cleared.
         */
        private fun scheduleStartPostponed(weakReference: WeakReference<GalleryActivity>) {
            invokeIfLollipop { startPostponedTransition(weakReference) }
        }

        private fun startPostponedTransition(weakReference: WeakReference<GalleryActivity>) {
            weakReference.get()?.startPostponedEnterTransition()
        }

        /**
         * Deletes by the name of the item at position, passing an empty name when the adapter is
         * not an ImagePagerAdapter or the item is null. The chapter list is then reloaded into the
         * adapter, and an empty pager sends the user back through onBackPressed, which also sets
         * RESULT_OK.
         */
        private fun deleteScreenshotAt(
            activity: GalleryActivity,
            viewPager: ViewPager,
            position: Int,
            view: View
        ) {
            activity.apply {
                galleryManager.deleteByName(
                    (((viewPager.adapter as? ImagePagerAdapter)?.items?.get(position) as ScreenShotFile?)?.name
                        ?: "")
                )
                val newList = galleryManager.getByChapter(chapterId)
                (viewPager.adapter as? ImagePagerAdapter)?.items = newList
                if (viewPager.adapter?.count == 0) {
                    activity.onBackPressed()
                }
            }
        }

        private fun onShareClicked(activity: GalleryActivity, view: View) {
            // Wraps the share intent in a chooser so the user picks the receiving app each time.
            val shareIntent =
                Intent.createChooser(activity.buildShareIntent(), "Send screenshot...")
            startActivitySafely(activity, shareIntent, null)
        }

        private fun onBottomMenuItemClick(activity: GalleryActivity, item: MenuItem): Boolean {
            // Only the clear item is handled, and it asks for confirmation through the snackbar
            // instead of deleting at once; any other item returns false.
            return when (item.itemId) {
                R.id.clear -> {
                    activity.showSnackbar()
                    true
                }

                else -> false
            }
        }

        private fun onNavigationClicked(activity: GalleryActivity, view: View) {
            activity.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Every back exit, including the navigation icon and the one after the last deletion,
        // reports RESULT_OK.
        this.setResult(android.app.Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transition setup has to precede super.onCreate, see configureTransitions.
        invokeIfLollipop {
            configureTransitions(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        disposable = Disposables.empty()
        setupListeners()
        // Runs last because it needs the inflated pager; it may finish the activity.
        handleIntentExtras()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = this.menuInflater
        inflater.inflate(R.menu.menu_gallery, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Drops the adapter's callback and detaches the adapter from the pager before the activity
        // is torn down.
        findViewById<ViewPager>(R.id.viewpager).apply {
            val currentAdapter = adapter as? ImagePagerAdapter
            currentAdapter?.setCallback(null)
            adapter = null
        }
        if (!disposable.isDisposed) disposable.dispose()
        super.onDestroy()
    }
}
