/*
 * Click handler shared by the controls of an instruction screen made of expandable questions,
 * where an action code fixed at construction picks the behavior. Most codes toggle one answer
 * panel together with its indicator image by passing both from the fragment's view binding to
 * toggleSection; code 1 leaves the screen through the navigation back stack and code 2 opens a
 * review sheet. Each toggling branch reads the binding afresh at click time, so a click arriving
 * while the binding is null ends in an exception instead of toggling.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.DashboardBinding;
import app.ads2.ReviewBottomSheet;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.InstructionFragment;

public final class InstructionClickListener implements View.OnClickListener {
    /**
     * Chosen per header or button; codes 0 and 3 to 10 each map to one panel, and any code outside
     * 0 to 10 falls to the default panel.
     */
    public final int action;
    public final InstructionFragment fragment;

    public InstructionClickListener(InstructionFragment instructionFragment, int i) {
        this.action = i;
        this.fragment = instructionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex;
        switch (this.action) {
            case 0:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                // The binding is read from the fragment on each click rather than kept here, so
                // the listener always works on whatever view the fragment currently holds.
                DashboardBinding binding = this.fragment.binding;
                // A null binding reaches the throw null below, so the click ends in an exception
                // either way and no panel is toggled.
                if (binding == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding.layout11;
                oa.o0_2.m(linearLayout, "expandableContent");
                // Read a second time for the image; the same null rule applies, and the panel from
                // the first read and the image from this one are toggled as one pair.
                DashboardBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // For code 0 the pair is layout11 with image4; swapping either name would toggle a
                // panel and an indicator that belong to different questions.
                this.fragment.toggleSection(linearLayout, binding2.image4);
                return;
            case 1:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                // Code 1 does not read the binding, so a null binding does not affect going back.
                AppPrefs.findNavController(this.fragment).popBackStack();
                return;
            case 2:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                // Action 2 creates a new review sheet on every click and shows it under the
                // sheet's own tag (none yet) as its tag.
                ReviewBottomSheet reviewBottomSheet = new ReviewBottomSheet();
                // Shown through the fragment's child manager, so the sheet belongs to this
                // fragment rather than to its activity.
                reviewBottomSheet.show(this.fragment.getChildFragmentManager(), reviewBottomSheet.getTag());
                boolean z = BaseApp.connected;
                return;
            case 3:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding3 = this.fragment.binding;
                if (binding3 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 3 toggles layout18 with image9; panel and image numbers follow no common
                // scheme, so each pair is fixed only by this switch.
                LinearLayout linearLayout2 = binding3.layout18;
                oa.o0_2.m(linearLayout2, "stopExpandableContent");
                DashboardBinding binding4 = this.fragment.binding;
                if (binding4 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout2, binding4.image9);
                return;
            case 4:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding5 = this.fragment.binding;
                if (binding5 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 4: layout6 with image7.
                LinearLayout linearLayout3 = binding5.layout6;
                oa.o0_2.m(linearLayout3, "answerOfSecondQuestionContent");
                DashboardBinding binding6 = this.fragment.binding;
                if (binding6 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout3, binding6.image7);
                return;
            case 5:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding7 = this.fragment.binding;
                if (binding7 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 5: layout8 with image10.
                LinearLayout linearLayout4 = binding7.layout8;
                oa.o0_2.m(linearLayout4, "answerOfThirdQuestionContent");
                DashboardBinding binding8 = this.fragment.binding;
                if (binding8 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout4, binding8.image10);
                return;
            case 6:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding9 = this.fragment.binding;
                if (binding9 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 6: layout3 with image3, the one pair whose numbers match.
                LinearLayout linearLayout5 = binding9.layout3;
                oa.o0_2.m(linearLayout5, "answerOfFourthQuestionContent");
                DashboardBinding binding10 = this.fragment.binding;
                if (binding10 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout5, binding10.image3);
                return;
            case 7:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding11 = this.fragment.binding;
                if (binding11 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 7: layout4 with image5.
                LinearLayout linearLayout6 = binding11.layout4;
                oa.o0_2.m(linearLayout6, "answerOfPlacementsuggestionQuestionContent");
                DashboardBinding binding12 = this.fragment.binding;
                if (binding12 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout6, binding12.image5);
                return;
            case 8:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding13 = this.fragment.binding;
                if (binding13 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 8: layout1 with image1.
                LinearLayout linearLayout7 = binding13.layout1;
                oa.o0_2.m(linearLayout7, "answerOfBatterysavingQuestionContent");
                DashboardBinding binding14 = this.fragment.binding;
                if (binding14 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout7, binding14.image1);
                return;
            case 9:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding15 = this.fragment.binding;
                if (binding15 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 9: layout5 with image6.
                LinearLayout linearLayout8 = binding15.layout5;
                oa.o0_2.m(linearLayout8, "answerOfPrivacyQuestionContent");
                DashboardBinding binding16 = this.fragment.binding;
                if (binding16 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout8, binding16.image6);
                return;
            case 10:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding17 = this.fragment.binding;
                if (binding17 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // Code 10: layout2 with image2; this is the highest code with its own case.
                LinearLayout linearLayout9 = binding17.layout2;
                oa.o0_2.m(linearLayout9, "answerOfCaloriesdistanceQuestionContent");
                DashboardBinding binding18 = this.fragment.binding;
                if (binding18 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout9, binding18.image2);
                return;
            default:
                defaultIndex = InstructionFragment.DEFAULT_INDEX;
                oa.o0_2.n(this.fragment, "this$0");
                DashboardBinding binding19 = this.fragment.binding;
                if (binding19 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                // The default covers every code not listed, such as 11 or -1, and toggles layout7
                // with image8, so a mistyped code opens this panel instead of failing.
                LinearLayout linearLayout10 = binding19.layout7;
                oa.o0_2.m(linearLayout10, "answerOfStepgoalQuestionContent");
                DashboardBinding binding20 = this.fragment.binding;
                if (binding20 == null) {
                    oa.o0_2.a0("binding");
                    throw null;
                }
                this.fragment.toggleSection(linearLayout10, binding20.image8);
                return;
        }
    }
}
