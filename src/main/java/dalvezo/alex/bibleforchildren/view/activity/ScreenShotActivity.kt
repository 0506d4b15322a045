/*
 * Hosts a box-drawing screen and hands each box the user draws to the presenter. The presenter is
 * attached in onStart and disposed in onStop, so it is linked to the activity only between those
 * two calls.
 */
package dalvezo.alex.bibleforchildren.view.activity

import android.os.Bundle
import app.activity.ActivityHost
import app.activity.BaseActivity
import app.geometry.Box
import app.presenter.DimensionPresenter
import dalvezo.alex.bibleforchildren.MyApplication
import dalvezo.alex.bibleforchildren.R
import dalvezo.alex.bibleforchildren.model.modelScreenshot.BoxDrawingView

class ScreenShotActivity : BaseActivity(), BoxDrawingView.OnBoxDrawnListener,
    ActivityHost {

    /**
     * Injected through setupContent; onBoxDrawn and the lifecycle methods read it, so it must be
     * set first.
     */
    lateinit var presenter: DimensionPresenter

    override fun setupContent() {
        component = (application as MyApplication).getAppComponent()
        (this.component).injectScreenShotActivity(this)
    }

    override fun onBoxDrawn(box: Box) {
        presenter.onSelectionChanged(box)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_shot)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    /**
     * Answering refresh closes the screen rather than redrawing it.
     */
    override fun refresh() {
        finish()
    }
}
