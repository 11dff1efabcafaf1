/*
 * Builds an instruction screen of collapsible help sections: it inflates DashboardBinding, hands
 * twelve clickable views an InstructionClickListener with a distinct index from 0 to 11, and fills
 * five text views with blue bulleted lists built from string resources. While attached, the host
 * activity must implement BottomNavVisibilityObserver; the fragment calls updateBottomNav(true) on
 * it when attached and updateBottomNav(false) when detached. toggleSection works on the views held
 * in binding, so it can run only after onCreateView has assigned binding. It expands a collapsed
 * section with a 100 ms height animation, collapses the ten listed sections and sets the arrow
 * images' rotation to 0 or 180.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import app.binding.DashboardBinding

import listeners.BottomNavVisibilityObserver

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen

import listeners.HideOnAnimationEndListener
import listeners.InstructionClickListener
import listeners.LayoutHeightUpdater

class InstructionFragment : Fragment() {
    /**
     * Assigned only in onCreateView; toggleSection and every listener that reaches it read this
     * field, so any access before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the attached host between onAttach and onDetach; it is nulled on detach so the
     * fragment stops referencing the activity.
     */
    var navObserver: BottomNavVisibilityObserver? = null

    /**
     * Attaching to a host that does not implement BottomNavVisibilityObserver fails at once with a
     * RuntimeException rather than failing later during a bottom-nav update.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is BottomNavVisibilityObserver){
            // The host is cast to DashboardScreen for the updateBottomNav(true) call, so this line
            // expects the host to be that activity.
            navObserver = context
            (navObserver as DashboardScreen).updateBottomNav(true)
        }else{
            throw RuntimeException("$context must implement BottomNavVisibilityObserver")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // container is passed only so the root gets matching layout params.
        binding = DashboardBinding.inflate(inflater, container, false)

            // Each section header gets its own listener carrying the fragment and an index;
            // indices 0 to 11 are each used once across the twelve views wired below.
            binding.layout12.setOnClickListener(InstructionClickListener(this,0))
            binding.layout19.setOnClickListener(InstructionClickListener(this,3))
            binding.layout16.setOnClickListener(InstructionClickListener(this,4))
            binding.layout20.setOnClickListener(InstructionClickListener(this,5))
            binding.layout13.setOnClickListener(InstructionClickListener(this,6))
            binding.layout14.setOnClickListener(InstructionClickListener(this,7))
            binding.layout9.setOnClickListener(InstructionClickListener(this,8))
            binding.layout15.setOnClickListener(InstructionClickListener(this,9))
            binding.layout10.setOnClickListener(InstructionClickListener(this,10))
            binding.layout17.setOnClickListener(InstructionClickListener(this,11))
            // The text view and the button take indices 1 and 2, between the header indices, so
            // the index numbering does not follow the order of these calls.
            binding.text3.setOnClickListener(InstructionClickListener(this,1))
            binding.button1.setOnClickListener(InstructionClickListener(this,2))

            // Each item is wrapped in its own SpannableStringBuilder, and a BulletSpan covers the
            // whole string resource, so every item shows one bullet at its start regardless of the
            // string's length.
            val manageGoalBuilder = SpannableStringBuilder()
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.play_counting_string)
                    val spannableString = SpannableString(string)
                    // The 35 is the gap in pixels between the blue bullet and the text; flags of 0
                    // leave the span's behaviour on later edits at the default.
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                            spannableString.length,
                        0
                    )
                    append(spannableString)
                    // The newline ends the paragraph, so the next item starts on its own line and
                    // gets its own bullet.
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pause_counting_string)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.resume_counting_string)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.reminder_string_string)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    // The last item gets no trailing newline, so the text view does not end with
                    // an empty line.
                    append(spannableString)
                })

            binding.text4.text = manageGoalBuilder

        // Lists the four device-limitation warnings for text6, built the same way as the list
        // above.
        val limitationBuilder = SpannableStringBuilder()
            .append(SpannableStringBuilder().apply {
                val string = getString(R.string.pedometer_warning_device_limitations)
                val spannableString = SpannableString(string)
                spannableString.setSpan(
                    BulletSpan(35, Color.BLUE),
                    0,
                    spannableString.length,
                    0
                )
                append(spannableString)
                append("\n")
            })
            .append(SpannableStringBuilder().apply {
                val string = getString(R.string.pedometer_warning_permissions)
                val spannableString = SpannableString(string)
                spannableString.setSpan(
                    BulletSpan(35, Color.BLUE),
                    0,
                    spannableString.length,
                    0
                )
                append(spannableString)
                append("\n")
            })
            .append(SpannableStringBuilder().apply {
                val string = getString(R.string.pedometer_warning_resume_counter)
                val spannableString = SpannableString(string)
                spannableString.setSpan(
                    BulletSpan(35, Color.BLUE),
                    0,
                    spannableString.length,
                    0
                )
                append(spannableString)
                append("\n")
            })
            .append(SpannableStringBuilder().apply {
                val string = getString(R.string.pedometer_warning_battery_short)
                val spannableString = SpannableString(string)
                spannableString.setSpan(
                    BulletSpan(35, Color.BLUE),
                    0,
                    spannableString.length,
                    0
                )
                append(spannableString)
            })

        binding.text6.text = limitationBuilder

            // Four driving-related items for text2: the issue, the conditions, the pause button
            // and the ongoing work on it.
            val drivingIssueSpanOne = SpannableStringBuilder()
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_driving_issue)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_driving_conditions)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_pause_button)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_working_on_issue)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                })

            binding.text2.text = drivingIssueSpanOne

            // Repeats the same four string resources as text2 for text5; a separate builder is
            // made because each text view is given its own spannable instance.
            val drivingIssueSpanTwo = SpannableStringBuilder()
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_driving_issue)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_driving_conditions)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_pause_button)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_working_on_issue)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                })

            binding.text5.text = drivingIssueSpanTwo

            // Only two items here (phone placement and places to avoid), so just the first one is
            // followed by a newline.
            val calibrationSpan = SpannableStringBuilder()
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_mobile_placement_suggestion)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                    append("\n")
                })
                .append(SpannableStringBuilder().apply {
                    val string = getString(R.string.pedometer_suggestion_avoid_places)
                    val spannableString = SpannableString(string)
                    spannableString.setSpan(
                        BulletSpan(35, Color.BLUE),
                        0,
                        spannableString.length,
                        0
                    )
                    append(spannableString)
                })

            binding.text1.text = calibrationSpan

        // The root returned here is the inflated hierarchy whose views were wired above.
        return binding.root
    }
    /**
     * Runs after the host has been released by the framework, so the bottom navigation is told to
     * show its other state once this screen goes away.
     */
    override fun onDetach() {
        super.onDetach()
        (navObserver as DashboardScreen?)?.updateBottomNav(false)
        navObserver = null
    }

    // Expands the given section (if collapsed) and collapses all the other sections
    fun toggleSection(layout: LinearLayout, image: ImageView?) {
        // Only a GONE section is opened; a section that is VISIBLE or INVISIBLE falls to the else
        // branch.
        if (layout.visibility == View.GONE) {
            val parentView = layout.parent as View
            val screenWidth = parentView.width

            // Width AT_MOST the parent's width and an UNSPECIFIED height give the height the
            // content needs when wrapped at that width, since a GONE view has no laid-out height
            // to read.
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // Example: a parent 1080 px wide and content that wraps to 640 px give targetHeight
            // 640, so the animator below runs from 0 to 640.
            val targetHeight = layout.measuredHeight
            // A measured height above 2000 px, e.g. 2500, leaves the section GONE with no
            // animation, yet the other sections below are still collapsed and their arrows turned.
            if(targetHeight <= 2000) {
                // The section is made visible before animating, with its height driven up from 0
                // by the update listener, so it grows instead of appearing at full size.
                layout.visibility = View.VISIBLE

                val valueAnimator = ValueAnimator.ofInt(0, targetHeight)
                valueAnimator.addUpdateListener(LayoutHeightUpdater(layout,1))
                valueAnimator.duration = 100L
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.start()
            }

            // Rotation 0 marks the opened section's arrow; rotation 180 marks a closed section's
            // arrow.
            image?.rotation = 0.toFloat()
            // Ten sections take part in the accordion; a layout passed in that is not among them
            // opens without closing any of them.
            val layouts = listOf(binding.layout11,binding.layout18,binding.layout6,binding.layout8,binding.layout3,binding.layout4,binding.layout1,binding.layout5,binding.layout2,binding.layout7).toMutableList()

            // Removing the opened section keeps it out of the collapse loop; remove deletes only
            // its first match, and the list holds each layout once.
            layouts.remove(layout)
            for (layout in layouts) {
                val screenWidth = (layout.parent as View).width
                layout.measure(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // The collapse starts from the currently laid-out height, so a section already at
                // 0 runs a 0-to-0 animation.
                val currentHeight = layout.height
                val valueAnimator = ValueAnimator.ofInt(currentHeight, 0)
                valueAnimator.addUpdateListener(LayoutHeightUpdater(layout,0))

                // The HideOnAnimationEndListener runs once the height animation ends, after the
                // height has reached 0.
                valueAnimator.addListener(HideOnAnimationEndListener(layout))

                valueAnimator.duration = 100L
                valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                valueAnimator.start()
            }

            // These ten arrows line up with the ten sections in the list above, in matching order.
            val images = listOf(binding.image4,binding.image9,binding.image7,binding.image10,binding.image3,binding.image5,binding.image1,binding.image6,binding.image2,binding.image8).toMutableList()
            images.shuffled()
            // When image is null, remove finds nothing, so all ten arrows are set to 180.
            images.remove(image)

            for (image in images) {
                image.rotation = 180.toFloat()
            }

        } else {
            // For a section that is already showing, only its arrow is set to 180 here; the
            // layout's height and visibility are left as they are.
            image?.rotation = 180.toFloat()
        }
    }
}
