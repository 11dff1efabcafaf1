/*
 * Shows a full-screen dialog where the user pages through six wallpaper images, with history,
 * share and close buttons. onCreateView inflates the layout, fetches every required child view,
 * builds the binding from them and starts observing the view model's allSteps through a callback
 * that gets this fragment and two lists. It then fills the wallpaper list that the pager's adapter
 * already holds and refreshes it. The three buttons share one click listener type and are told
 * apart by index 0, 1 or 2. onStart sets the window animation after the dialog window exists.
 */
package stepup.walkingapp.pedometer.steptracker.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ShareScreenBinding
import app.steps.util.ShareStatsCallback
import app.transition.CallbackObserver
import handlers.ShareScreenClickListener
import handlers.ShareScreenFactory
import app.model.ShareItem
import stepup.walkingapp.pedometer.steptracker.R
import ui.adapter.MixedItemAdapter
import viewmodels.ShareScreenViewModel

class ShareScreenFragment: DialogFragment() {

    /**
     * Set in onCreateView; reading these fields before that throws an uninitialized-property
     * error.
     */
    lateinit var shareScreenBinding: ShareScreenBinding
    lateinit var shareScreenList : ArrayList<ShareItem>
    lateinit var shareScreenAdapter :MixedItemAdapter
    companion object {

        const val INITIAL_VALUE = 0
    }

    /**
     * Created lazily on first access from the factory built with this fragment and 0.
     */
    val viewModel: ShareScreenViewModel by viewModels(factoryProducer = ShareScreenFactory(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // Uses a full-screen theme with no title bar; onCreateView later gives the window a
       // transparent background so the dimming shows through.
       setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_share_screen, container, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException naming the missing resource. Lookups whose
        // result is discarded, such as kcal_layout_share, only check that the view is in the
        // layout.
        val appInfoContainer = findRequiredView<LinearLayout>(R.id.app_info_container)
        val appInfoContainerBg = findRequiredView<View>(R.id.app_info_container_bg)
        val buttonsContainer = findRequiredView<LinearLayout>(R.id.buttons_container)
        val crossSharescreen = findRequiredView<ImageView>(R.id.cross_sharescreen)
        val datetv = findRequiredView<TextView>(R.id.datetv)
        findRequiredView<ConstraintLayout>(R.id.kcal_layout_share)
        findRequiredView<ConstraintLayout>(R.id.location_layout_share)
        val shareScreenLayout = findRequiredView<ConstraintLayout>(R.id.shareScreen_layout)
        val sharescreenHistory = findRequiredView<ConstraintLayout>(R.id.sharescreen_history)
        val sharescreenShareBtn = findRequiredView<ConstraintLayout>(R.id.sharescreen_share_btn)
        val sharescreenStepsCount = findRequiredView<TextView>(R.id.sharescreen_steps_count)
        findRequiredView<TextView>(R.id.sharescreen_steps_tv)
        findRequiredView<TextView>(R.id.sharesteps_weeklyaverage_tv)
        val sharestepsWeeklyaverageTvCount = findRequiredView<TextView>(R.id.sharesteps_weeklyaverage_tv_count)
        findRequiredView<ConstraintLayout>(R.id.time_layout_share)
        findRequiredView<TextView>(R.id.txt_history)
        val txtKcal = findRequiredView<TextView>(R.id.txt_kcal)
        val txtKcalNumShare = findRequiredView<TextView>(R.id.txt_kcal_num_share)
        val txtKm = findRequiredView<TextView>(R.id.txt_km)
        val txtLocationNumShare = findRequiredView<TextView>(R.id.txt_location_num_share)
        val txtMin = findRequiredView<TextView>(R.id.txt_min)
        findRequiredView<TextView>(R.id.txt_share)
        val txtTimeShare = findRequiredView<TextView>(R.id.txt_time_share)
        val pager = findRequiredView<ViewPager2>(R.id.viewpager_share_id)

        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        shareScreenBinding=ShareScreenBinding(view as ConstraintLayout, appInfoContainer, appInfoContainerBg,
            buttonsContainer, crossSharescreen, datetv, shareScreenLayout, sharescreenHistory, sharescreenShareBtn,
            sharescreenStepsCount, sharestepsWeeklyaverageTvCount, txtKcal, txtKcalNumShare, txtKm,
            txtLocationNumShare, txtMin, txtTimeShare, pager)
        // The adapter receives this same list instance, so items added to it later show up in the
        // pager.
        shareScreenList= arrayListOf()

        // Both lists start empty and are handed to the stats callback, which gets them along with
        // this fragment.
        val drawables= mutableListOf<Any>()
        val allStepsForSteps = mutableListOf<Any>()
        // Observing with viewLifecycleOwner ties the callback to the view, so it stops when the
        // view is destroyed.
        viewModel.allSteps.observe(viewLifecycleOwner, CallbackObserver(1, ShareStatsCallback(drawables, this, allStepsForSteps) as (Any?) -> Unit))

        // Initialize the adapter and set it to the ViewPager2
        shareScreenAdapter = MixedItemAdapter(1,shareScreenList)

        shareScreenBinding.pager.adapter = shareScreenAdapter

        // The six wallpapers are added after the adapter is attached, so the pager shows them only
        // after the refresh below.
        shareScreenList.add(ShareItem(R.drawable.wallpaper_1))
        shareScreenList.add(ShareItem(R.drawable.wallpaper_2))
        shareScreenList.add(ShareItem(R.drawable.wallpaper_3))
        shareScreenList.add(ShareItem(R.drawable.wallpaper_4))
        shareScreenList.add(ShareItem(R.drawable.wallpaper_5))
        shareScreenList.add(ShareItem(R.drawable.wallpaper_6))

        // Without this call, the adapter would not learn that six items were added after it was
        // attached.
        shareScreenAdapter.notifyDataSetChanged()
        // Both calls are skipped when the fragment has no dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        //set on click listeners for buttons
        shareScreenBinding.sharescreenHistory.setOnClickListener(ShareScreenClickListener(this, 0))
        shareScreenBinding.sharescreenShareBtn.setOnClickListener(ShareScreenClickListener(this, 1))
        // Because of the safe calls, nothing is set when there is no dialog or window. Otherwise
        // the dialog fills the screen with a transparent background and an 0.8 dim over what lies
        // behind.
        dialog?.window.apply {
            this?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this?.setDimAmount(0.8f)
            this?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Close button click listener

           shareScreenBinding.crossSharescreen.setOnClickListener(ShareScreenClickListener(this, 2))

        return shareScreenBinding.root
     }

    override fun onStart() {
        super.onStart()
        dialog?.window.apply {
            // A window only exists once the dialog is created, so the animation style is applied
            // here rather than in onCreate.
            this?.setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancels the given dialog directly without calling the superclass handler.
        dialog.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
