package app.ads2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import oa.o0_2;

/**
 * A dialog that inflates its view through data binding, then hands the view and binding to
 * bindingCallback.
 */
public final class DataBindingDialog extends q8.i_2 {
    public final Integer layoutResId;
    public c1.e_2 binding;
    public final le.o_2 bindingCallback;

    public DataBindingDialog(Integer layoutResId, le.o_2 bindingCallback) {
        this.layoutResId = layoutResId;
        this.bindingCallback = bindingCallback;
    }

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        o0_2.n(layoutInflater, "inflater");
        View view = null;
        Integer num = layoutResId;
        try {
            // Only an id of exactly 0 skips inflation and calls c0(). A null id still goes to
            // inflation.
            if (num == null || num.intValue() != 0) {
                o0_2.k(num);
                c1.e_2 a = c1.b_2.b(layoutInflater, num, viewGroup, false);
                o0_2.m(a, "inflate(...)");
                binding = a;
                Dialog dialog = z0;
                if (dialog != null) {
                    // The show listener is set before the view is returned, so it is in place when
                    // the dialog first appears.
                    dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
                }
                c1.e_2 binding1 = binding;
                if (binding1 == null) {
                    o0_2.a0("binding");
                    throw null;
                }
                view = binding1.c;
            } else {
                c0();
            }
        } catch (Exception e) {
            Toast.makeText(p(), "Oops, you forgot to convert your layout to a data binding layout ^_^", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    @Override
    public final void R(View view) {
        o0_2.n(view, "view");
        c1.e_2 binding1 = binding;
        // R needs binding from G. When it is unset, this call ends with an exception instead of
        // invoking the callback.
        if (binding1 != null) {
            bindingCallback.invoke(view, binding1);
        } else {
            o0_2.a0("binding");
            throw null;
        }
    }
}
