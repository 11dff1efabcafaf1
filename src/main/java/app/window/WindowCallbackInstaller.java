/*
 * Inserts WindowCallbackInterceptor objects into the Window.Callback chain of decor root views and
 * removes them again. Static setup resolves the platform decor classes by name and creates the
 * shared choreographer, the scratch list, the hook and filter lists, and the listeners.
 * installCallbacks reaches the callback in a way chosen by the view's class. It adds one
 * interceptor per ViewInstallHook and records a hook/interceptor Pair for each in the view's
 * expected-callbacks tag. unwrapCallbacks uses those pairs to splice interceptors out again. All
 * methods share the callbackChain scratch list, which each use clears, so one call must finish
 * before the next one starts.
 */
package app.window;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import oa.o0_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.callbacks.CallbackChainUtils;
import app.compose.touch.ViewInstallHook;
import app.decor.AppCompatCallbackHolder;
import app.lifecycle.WindowCallbackProvider;
import app.support.FieldAccess;
import app.util.AppUtils;
import app.wrapper.WindowCallbackHolder;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.Pair;

import stepup.walkingapp.pedometer.steptracker.R;

public final class WindowCallbackInstaller {
    /**
     * Mode-0 listener that stores lifecycle state for the per-frame check in
     * RootViewFrameCallback.
     */
    public static final ActivityLifecycleListener activityLifecycleListener;
    /**
     * Scratch list filled by CallbackChainUtils.collectCallbackChain. The splicing code treats
     * index 0 as the callback held by the provider, and index n+1 as the callback wrapped by index
     * n.
     */
    public static final ArrayList callbackChain;
    /**
     * Obtained during class initialisation, so it is the choreographer of the thread that first
     * loads this class; every RootViewFrameCallback is posted to it.
     */
    public static final Choreographer choreographer;
    public static final Class decorClass;
    public static final Class decorViewClass;
    public static boolean installed;
    public static final Class phoneWindowDecorClass;
    public static final Class popupDecorClass;
    /**
     * When any filter is present, RootViewAttachListener returns early for views with the
     * sl_reference_view or sl_observer_view id.
     */
    public static final ArrayList skipListeners;
    /**
     * Each hook gets one interceptor per root view, and is stored as the first half of each Pair
     * in the expected-callbacks tag.
     */
    public static final ArrayList viewHooks;
    public static final RootViewAttachListener viewAttachListener;
    /**
     * Types of chain head that installCallbacks wraps directly, instead of inserting interceptors
     * beneath them.
     */
    public static final ArrayList wrapperClasses;

    static {
        // Each class is looked up on its own and stays null when the lookup throws, since which of
        // these internal classes exists varies between platform builds.
        Class cls = null;
        try {
            cls = Class.forName("com.android.internal.policy.impl.PhoneWindow$DecorView");
        } catch (Exception unused) {
        }
        decorViewClass = cls;
        Class cls2 = null;
        try {
            cls2 = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
        } catch (Exception unused2) {
        }
        phoneWindowDecorClass = cls2;
        Class cls3 = null;
        try {
            cls3 = Class.forName("com.android.internal.policy.DecorView");
        } catch (Exception unused3) {
        }
        decorClass = cls3;
        Class cls4 = null;
        try {
            cls4 = Class.forName("android.widget.PopupWindow$PopupDecorView");
        } catch (Exception unused4) {
        }
        popupDecorClass = cls4;
        // The array has three slots, but filterNotNullTo keeps only the non-null entries, so
        // wrapperClasses holds just the types that loaded.
        Class[] clsArr = new Class[3];
        clsArr[0] = Activity.class;
        clsArr[1] = AlertDialog.class;
        Class cls5 = null;
        try {
            cls5 = WindowCallbackWrapper.class;
        } catch (Exception unused5) {
        }
        clsArr[2] = cls5;
        wrapperClasses = ArraysKt.filterNotNullTo(clsArr, new ArrayList<>());
        choreographer = Choreographer.getInstance();
        callbackChain = new ArrayList();
        skipListeners = new ArrayList();
        viewHooks = new ArrayList();
        viewAttachListener = new RootViewAttachListener();
        activityLifecycleListener = new ActivityLifecycleListener(0);
    }

    /**
     * Splices recorded interceptors out of the provider's chain by relinking around them. Example:
     * with chain [A, W, B] and W recorded, reaching index 1 points A's inner callback at B,
     * through A's CallbackWrapper field or a reflected field, and W's pair is removed. If W were
     * at index 0, the provider would be pointed at index 1 instead. That is null when the chain
     * has only one element.
     */
    public static void unwrapCallbacks(View view, WindowCallbackProvider windowCallbackProvider) {
        Object tag = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List list = TypeIntrinsics.isMutableList(tag) ? (List) tag : null;
        if (list == null) {
            return;
        }
        Window.Callback callback = windowCallbackProvider.getCallback2();
        if (callback != null) {
            ArrayList list2 = callbackChain;
            CallbackChainUtils.collectCallbackChain(callback, list2);
            int lastIndex = list2.size() - 1;
            if (lastIndex >= 0) {
                // Walk the chain from its end and unlink every registered wrapper
                while (true) {
                    int i = lastIndex - 1;
                    Window.Callback callback2 = (Window.Callback) list2.get(lastIndex);
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // Matching is by identity against the interceptor half of each pair; the
                        // break removes at most one pair per chain element.
                        if (((Pair) list.get(i2)).getSecond() == callback2) {
                            if (lastIndex == 0) {
                                windowCallbackProvider.setCallback2((Window.Callback) CollectionsKt.getOrNull(list2, 1));
                            } else {
                                Window.Callback callback3 = (Window.Callback) list2.get(i);
                                // getOrNull returns null past the end, so unlinking the innermost
                                // element leaves its predecessor with a null inner callback.
                                Window.Callback callback4 = (Window.Callback) CollectionsKt.getOrNull(list2, lastIndex + 1);
                                if (callback3 instanceof CallbackWrapper) {
                                    ((CallbackWrapper) callback3).callback = callback4;
                                } else {
                                    // Callbacks of other types are relinked by reflection. When no
                                    // field is found, the continue moves on to the next pair, and
                                    // the current pair stays recorded.
                                    Field findCallbackField = CallbackChainUtils.findCallbackField(callback3);
                                    if (findCallbackField == null) {
                                        continue;
                                    }
                                    FieldAccess.setFieldForced(callback3, findCallbackField, callback4);
                                }
                            }
                            list.remove(i2);
                            break;
                        }
                    }
                    if (i < 0) {
                        break;
                    }
                    lastIndex = i;
                }
            }
            // Emptied only when a chain was collected; the list is left unchanged when the
            // provider held no callback.
            list2.clear();
        }
    }

    /**
     * Uses the same provider type that installCallbacks uses for the view's class, then unwraps
     * through it. Popup decor views and unknown classes return unchanged, so interceptors inside a
     * popup's CallbackFrameLayout stay in place. Errors while building the provider are printed,
     * and nothing is changed.
     */
    public static final void detachWrappers(View view) {
        Class cls = view.getClass();
        WindowCallbackProvider windowCallbackProvider;
        if (o0_2.b(cls, decorViewClass) ? true : o0_2.b(cls, phoneWindowDecorClass)) {
            try {
                windowCallbackProvider = new AppCompatCallbackHolder(view);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            if (!o0_2.b(cls, decorClass)) {
                o0_2.b(cls, popupDecorClass);
                return;
            }
            try {
                windowCallbackProvider = new WindowCallbackHolder(view);
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        unwrapCallbacks(view, windowCallbackProvider);
    }

    /**
     * Stores the state on the activity's root view for RootViewFrameCallback to read. Nothing is
     * stored when the activity has no root view.
     */
    public static final void setActivityState(Activity activity, ActivityState activityState) {
        View rootView = AppUtils.rootView(activity);
        if (rootView != null) {
            rootView.setTag(R.id.sl_tag_activity_state, activityState);
        }
    }

    /**
     * Returns true once the view's chain has been given an interceptor for each hook. Returns
     * false when the view is not a recognised decor class, or when its provider cannot be built.
     * Calls are repeatable: hooks already paired in the expected-callbacks tag are skipped, and
     * only recorded interceptors that have dropped out of the chain are rebuilt.
     */
    public static final boolean installCallbacks(View view) {
        WindowCallbackProvider windowCallbackProvider;
        Class cls = view.getClass();
        ArrayList list = callbackChain;
        ArrayList list2 = viewHooks;
        if (o0_2.b(cls, decorViewClass) ? true : o0_2.b(cls, phoneWindowDecorClass)) {
            try {
                windowCallbackProvider = new AppCompatCallbackHolder(view);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (o0_2.b(cls, decorClass)) {
            try {
                windowCallbackProvider = new WindowCallbackHolder(view);
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        } else {
            // Popup decor views are handled only when they are ViewGroups; a CallbackFrameLayout
            // left as the first child by an earlier call is reused.
            if (o0_2.b(cls, popupDecorClass) && (view instanceof ViewGroup)) {
                ViewGroup viewGroup = (ViewGroup) view;
                View childAt = viewGroup.getChildAt(0);
                CallbackFrameLayout callbackFrameLayout = childAt instanceof CallbackFrameLayout ? (CallbackFrameLayout) childAt : null;
                if (callbackFrameLayout == null) {
                    // Move the popup's content into a layout whose callback can be wrapped
                    Context context = viewGroup.getContext();
                    o0_2.m(context, "rootView.context");
                    CallbackFrameLayout callbackFrameLayout2 = new CallbackFrameLayout(context);
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Index 0 is always taken because each removal shifts the remaining
                        // children down. With children [a, b], the loop moves a and then b, so
                        // their order is kept.
                        View childAt2 = viewGroup.getChildAt(0);
                        viewGroup.removeViewAt(0);
                        callbackFrameLayout2.addView(childAt2);
                    }
                    viewGroup.addView(callbackFrameLayout2);
                    callbackFrameLayout = callbackFrameLayout2;
                }
                // The scratch list is seeded with the existing chain, so the stale check below can
                // tell which recorded interceptors are still linked.
                CallbackChainUtils.collectCallbackChain(callbackFrameLayout.callback, list);
                Window.Callback callback = callbackFrameLayout.callback;
                Object tag = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
                List mutableList = TypeIntrinsics.isMutableList(tag) ? (List) tag : null;
                if (mutableList == null) {
                    mutableList = new ArrayList();
                    view.setTag(R.id.sl_tag_window_callback_expected_callbacks, mutableList);
                }
                // Each hook not yet recorded wraps the current head and becomes the new head, so
                // the hook added last ends up outermost.
                for (ViewInstallHook viewInstallHook : (ArrayList<ViewInstallHook>) list2) {
                    boolean registered = false;
                    if (!mutableList.isEmpty()) {
                        Iterator it2 = mutableList.iterator();
                        while (it2.hasNext()) {
                            if (o0_2.b(((Pair) it2.next()).getFirst(), viewInstallHook)) {
                                registered = true;
                                break;
                            }
                        }
                    }
                    if (!registered) {
                        viewInstallHook.getClass();
                        WindowCallbackInterceptor windowCallbackInterceptor = new WindowCallbackInterceptor(view, callback);
                        mutableList.add(new Pair(viewInstallHook, windowCallbackInterceptor));
                        list.add(windowCallbackInterceptor);
                        callback = windowCallbackInterceptor;
                    }
                }
                // Each recorded interceptor that is missing from the chain is rebuilt as a new
                // interceptor around the current head.
                Iterator it3 = mutableList.iterator();
                while (it3.hasNext()) {
                    Pair pair2 = (Pair) it3.next();
                    ViewInstallHook viewInstallHook2 = (ViewInstallHook) pair2.getFirst();
                    if (!list.contains((Window.Callback) pair2.getSecond())) {
                        viewInstallHook2.getClass();
                        callback = new WindowCallbackInterceptor(view, callback);
                    }
                }
                // The head is written back once, after all wrapping. The layout's dispatch
                // overrides then reach the outermost interceptor first, and the chain ends at the
                // mode-0 interceptor's normal FrameLayout dispatch.
                callbackFrameLayout.callback = callback;
                list.clear();
                return true;
            }
            return false;
        }
        // Decor views share the same lazily created record of hook/interceptor pairs, which is
        // reused on every later call.
        Object tag2 = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List list5 = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
        if (list5 == null) {
            list5 = new ArrayList();
            view.setTag(R.id.sl_tag_window_callback_expected_callbacks, list5);
        }
        // A null callback leaves the scratch list empty, and the code below treats that like a
        // chain whose head is a known type.
        Window.Callback callback2 = windowCallbackProvider.getCallback2();
        if (callback2 != null) {
            CallbackChainUtils.collectCallbackChain(callback2, list);
        }
        Window.Callback callback3 = (Window.Callback) CollectionsKt.getOrNull(list, 0);
        // True when the chain is empty or starts with a known callback type, which is then wrapped directly
        boolean z2;
        if (callback3 != null) {
            z2 = false;
            ArrayList list6 = wrapperClasses;
            if (!(list6 instanceof Collection) || !list6.isEmpty()) {
                Iterator it4 = list6.iterator();
                while (it4.hasNext()) {
                    if (((Class) it4.next()).isAssignableFrom(callback3.getClass())) {
                        z2 = true;
                        break;
                    }
                }
            }
        } else {
            z2 = true;
        }
        Window.Callback callback4;
        // With z2 set, the head itself is wrapped. Otherwise interceptors go under the head and
        // wrap its inner element at index 1, falling back to the head when there is none. Example:
        // for a chain [X, Y] where X is of an unknown type, callback4 becomes Y, so new
        // interceptors sit between X and Y.
        if (z2 || (callback4 = (Window.Callback) CollectionsKt.getOrNull(list, 1)) == null) {
            callback4 = callback3;
        }
        boolean z3 = false;
        for (ViewInstallHook viewInstallHook3 : (ArrayList<ViewInstallHook>) list2) {
            boolean registered = false;
            if (!list5.isEmpty()) {
                Iterator it5 = list5.iterator();
                while (it5.hasNext()) {
                    if (((Pair) it5.next()).getFirst() == viewInstallHook3) {
                        registered = true;
                        break;
                    }
                }
            }
            if (!registered) {
                viewInstallHook3.getClass();
                WindowCallbackInterceptor windowCallbackInterceptor2 = new WindowCallbackInterceptor(view, callback4);
                // Math.min inserts at index 1, or at index 0 for an empty list. New interceptors
                // therefore appear in the scratch list, and the stale check below does not rebuild
                // them.
                list.add(Math.min(list.size(), 1), windowCallbackInterceptor2);
                list5.add(new Pair(viewInstallHook3, windowCallbackInterceptor2));
                callback4 = windowCallbackInterceptor2;
                z3 = true;
            }
        }
        // A recorded wrapper no longer in the chain gets a fresh interceptor around the current
        // head, which replaces it in the registry and becomes the value written back.
        ListIterator it6 = list5.listIterator();
        while (it6.hasNext()) {
            Pair pair3 = (Pair) it6.next();
            ViewInstallHook viewInstallHook4 = (ViewInstallHook) pair3.getFirst();
            Window.Callback callback5 = (Window.Callback) pair3.getSecond();
            if (!list.contains(callback5)) {
                viewInstallHook4.getClass();
                callback4 = new WindowCallbackInterceptor(view, callback4);
                it6.set(new Pair(viewInstallHook4, callback4));
                z3 = true;
            }
        }
        // The chain is rewritten only when an interceptor was added or rebuilt. For an unknown
        // head with a reflectable callback field, that field is pointed at the outermost new
        // interceptor, so the head stays first. In every other case the provider's callback is
        // replaced.
        if (z3) {
            if (!z2 && callback3 != null) {
                Field findCallbackField2 = CallbackChainUtils.findCallbackField(callback3);
                if (findCallbackField2 != null) {
                    FieldAccess.setFieldForced(callback3, findCallbackField2, callback4);
                } else {
                    windowCallbackProvider.setCallback2(callback4);
                }
            } else {
                windowCallbackProvider.setCallback2(callback4);
            }
        }
        list.clear();
        return true;
    }
}
