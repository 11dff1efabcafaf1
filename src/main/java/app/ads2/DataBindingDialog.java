/*
 * Bottom sheet that inflates a data-binding layout given by resource id and hands the root view
 * and the binding to a callback. onCreateView inflates and stores the binding and attaches a show
 * listener; onViewCreated then passes the view and binding to bindingCallback, so the callback
 * runs only once inflation has produced a binding.
 */
package app.ads2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function2;

import oa.o0_2;

public final class DataBindingDialog extends BottomSheetDialogFragment {
    /**
     * A value of 0 dismisses the sheet instead of inflating; any other value, including null,
     * takes the inflate branch.
     */
    public final Integer layoutResId;
    /**
     * Set only in onCreateView; onViewCreated throws when it is still unset.
     */
    public ViewDataBinding binding;
    public final Function2 bindingCallback;

    public DataBindingDialog(Integer layoutResId, Function2 bindingCallback) {
        this.layoutResId = layoutResId;
        this.bindingCallback = bindingCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        o0_2.n(layoutInflater, "inflater");
        View view = null;
        Integer num = layoutResId;
        try {
            // The test sends only 0 to the dismiss branch, e.g. a real layout id inflates while 0
            // dismisses.
            if (num == null || num.intValue() != 0) {
                o0_2.k(num);
                ViewDataBinding a = DataBindingUtil.inflate(layoutInflater, num, viewGroup, false);
                o0_2.m(a, "inflate(...)");
                binding = a;
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // The show listener is attached before the view is returned, so it is in place
                    // when the dialog first shows.
                    dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
                }
                ViewDataBinding binding1 = binding;
                if (binding1 == null) {
                    o0_2.a0("binding");
                    throw null;
                }
                view = binding1.getRoot();
            } else {
                // dismiss is called from within onCreateView and null is returned as the view.
                dismiss();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "Oops, you forgot to convert your layout to a data binding layout ^_^", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        o0_2.n(view, "view");
        ViewDataBinding binding1 = binding;
        // onViewCreated needs binding from onCreateView. When it is unset, this call ends with an exception instead of
        // invoking the callback.
        if (binding1 != null) {
            // The callback receives the view that onCreateView returned together with the binding
            // whose root that view is.
            bindingCallback.invoke(view, binding1);
        } else {
            o0_2.a0("binding");
            throw null;
        }
    }
}
