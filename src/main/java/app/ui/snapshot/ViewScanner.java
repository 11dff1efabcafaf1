/*
 * Chooses a wireframe handler for each view and records class details of views it meets. Static
 * setup resolves framework decor and popup classes by name and fills handlerChain in a fixed
 * order. isIgnored decides whether a view is skipped, looking through decor and popup wrappers to
 * their content. scan takes the first matching handler or a fallback, stores a ClassDefinition for
 * views without an exact handler, and then hands the view to that handler's buildSkeletons.
 */
package app.ui.snapshot;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.animation.ChainOptions;
import app.lifecycle.ObservableList;
import app.options.DefaultCallOptions;
import app.registry.Defaults;
import app.replay.wireframe.ClassDefinition;
import app.replay.wireframe.ViewNode;
import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;
import app.wireframe.mapper.WireframeMapper;
import oa.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class ViewScanner {
    /**
     * Every field is static, so this instance and any other share the same caches and handler
     * lists.
     */
    public static final ViewScanner INSTANCE = new ViewScanner();
    /**
     * isIgnored compares a view's class against these; any of the three decor names puts a view on
     * the decor-view path.
     */
    public static final Class decorViewClass;
    public static final Class phoneWindowDecorViewClass;
    public static final Class phoneWindowDecorViewLegacyClass;
    public static final Class popupBackgroundViewClass;
    public static final Class popupDecorViewClass;
    /**
     * Strips one trailing build-variant suffix, anchored at the end of the name: "my.app.debug"
     * becomes "my.app", and "my.app.dev.debug" loses only ".debug".
     */
    public static final Pattern packageSuffixPattern = Pattern.compile("\\.(?>debug|release|alpha|beta|dev|prod)$");
    public static boolean debugEnabled = false;
    public static final int[] location = new int[2];
    /**
     * Keyed by fully qualified view class name. scan fills it at most once per name, and
     * nothing here ever clears it.
     */
    public static final HashMap classInfoCache = new HashMap();
    /**
     * These fallbacks are never added to handlerChain, so scan reaches them only when no chain
     * entry matched.
     */
    public static final WireframeMapper defaultHandler = new WireframeMapper();
    public static final ViewBehavior viewGroupHandler = new ViewBehavior();
    public static final ArrayList handlers = new ArrayList();
    /**
     * Set when handlerChain changes, so the next scan filters and sorts handlers again.
     */
    public static boolean handlersDirty = false;
    public static final ObservableList handlerChain = new ObservableList(handlers, new ChainOptions(11));
    /**
     * Kept apart from handlerChain, so scan never picks these when matching a view.
     */
    public static final ArrayList extraHandlers = new ArrayList();

    static {
        // Each name is resolved once at class load, and isIgnored then checks view classes against
        // the stored Class objects.
        Class resolved = WireframeUtils.classForName("android.widget.PopupWindow$PopupDecorView");
        popupDecorViewClass = resolved;
        resolved = WireframeUtils.classForName("android.widget.PopupWindow$PopupBackgroundView");
        popupBackgroundViewClass = resolved;
        resolved = WireframeUtils.classForName("com.android.internal.policy.DecorView");
        decorViewClass = resolved;
        resolved = WireframeUtils.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
        phoneWindowDecorViewClass = resolved;
        resolved = WireframeUtils.classForName("com.android.internal.policy.PhoneWindow$DecorView");
        phoneWindowDecorViewLegacyClass = resolved;
        // Order matters here. scan takes the first handler whose view class matches with
        // isInstance, so a handler for a subclass must be added before any handler for one of its
        // superclasses, or it is never reached. Moving a handler for a broad base class upward
        // would shadow every handler for its subclasses registered after it.
        WireframeUtils.addIfNotNull(handlerChain, new RippleContainerHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ViewFactoryHolderType());
        WireframeUtils.addIfNotNull(handlerChain, new ViewGroupType());
        WireframeUtils.addIfNotNull(handlerChain, new AndroidViewsHandlerType());
        WireframeUtils.addIfNotNull(handlerChain, new PopupViewContainerTarget());
        WireframeUtils.addIfNotNull(handlerChain, new DatePickerHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ShapeableImageViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new PercentFrameLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new SearchViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new MaterialCheckBoxType());
        WireframeUtils.addIfNotNull(handlerChain, new TableRowType());
        WireframeUtils.addIfNotNull(handlerChain, new HorizontalBarChartTarget());
        WireframeUtils.addIfNotNull(handlerChain, new BarChartTarget());
        WireframeUtils.addIfNotNull(handlerChain, new BarLineChartBaseHandler());
        WireframeUtils.addIfNotNull(handlerChain, new BarChartTouchTarget());
        WireframeUtils.addIfNotNull(handlerChain, new GridViewType());
        WireframeUtils.addIfNotNull(handlerChain, new MaterialCardViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new TextInputTimePickerViewType());
        WireframeUtils.addIfNotNull(handlerChain, new SimpleMonthViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new DayPickerViewPagerType());
        WireframeUtils.addIfNotNull(handlerChain, new ChipGroupType());
        WireframeUtils.addIfNotNull(handlerChain, new FlowLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new FixedDrawerLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new SearchAutoCompleteType());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatAutoCompleteTextViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new AutoCompleteTextViewType());
        WireframeUtils.addIfNotNull(handlerChain, new ActionBarContainerHandler());
        WireframeUtils.addIfNotNull(handlerChain, new BottomNavigationItemViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new FlexboxLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new CircleImageViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new BottomNavigationMenuViewType());
        WireframeUtils.addIfNotNull(handlerChain, new ActionBarOverlayLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new MenuDropDownListViewType());
        WireframeUtils.addIfNotNull(handlerChain, new SystemListMenuItemViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatCheckBoxTarget());
        WireframeUtils.addIfNotNull(handlerChain, new CheckBoxTargetBase());
        WireframeUtils.addIfNotNull(handlerChain, new AppBarLayoutSnapshotter());
        WireframeUtils.addIfNotNull(handlerChain, new SnackbarContentLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new DialogTitleHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ButtonBarLayoutType());
        WireframeUtils.addIfNotNull(handlerChain, new RecycleListViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new SpaceType());
        WireframeUtils.addIfNotNull(handlerChain, new ListMenuItemViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new DropDownListViewType());
        WireframeUtils.addIfNotNull(handlerChain, new ListViewType());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatCheckedTextViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new CheckedTextViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new NavigationMenuViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new NavigationMenuItemViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ScrimInsetsFrameLayoutType());
        WireframeUtils.addIfNotNull(handlerChain, new ActionMenuItemViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new CardViewSnapshotter());
        WireframeUtils.addIfNotNull(handlerChain, new PopupDecorViewType());
        WireframeUtils.addIfNotNull(handlerChain, new ActionMenuViewType());
        WireframeUtils.addIfNotNull(handlerChain, new LinearLayoutCompatHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ActionMenuViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new TabViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new RatingBarSnapshotter());
        WireframeUtils.addIfNotNull(handlerChain, new SwitchMaterialHandler());
        WireframeUtils.addIfNotNull(handlerChain, new MaterialButtonTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ButtonTargetBase());
        WireframeUtils.addIfNotNull(handlerChain, new MaterialRadioButtonTarget());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatRadioButtonHandler());
        WireframeUtils.addIfNotNull(handlerChain, new RadioButtonHandler());
        WireframeUtils.addIfNotNull(handlerChain, new MaterialTextViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatSeekBarType());
        WireframeUtils.addIfNotNull(handlerChain, new SeekBarType());
        WireframeUtils.addIfNotNull(handlerChain, new RadioGroupType());
        WireframeUtils.addIfNotNull(handlerChain, new NumericTextViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatToggleButtonHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ToggleButtonType());
        WireframeUtils.addIfNotNull(handlerChain, new CheckableImageButtonTarget());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatImageViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ViewTargetBase());
        WireframeUtils.addIfNotNull(handlerChain, new ImageViewTargetBase());
        WireframeUtils.addIfNotNull(handlerChain, new TextInputEditTextTarget());
        WireframeUtils.addIfNotNull(handlerChain, new EditTextTargetBase());
        WireframeUtils.addIfNotNull(handlerChain, new AppCompatTextViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new DrawerLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new CoordinatorLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new RadialTimePickerViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ViewPager2Handler());
        WireframeUtils.addIfNotNull(handlerChain, new MenuViewBase());
        WireframeUtils.addIfNotNull(handlerChain, new ComposeViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new SpinnerTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ButtonBarLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new AlertDialogLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ToolbarTarget());
        WireframeUtils.addIfNotNull(handlerChain, new FitWindowsLinearLayoutType());
        WireframeUtils.addIfNotNull(handlerChain, new FragmentContainerViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ContentFrameLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new DecorViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new ConstraintLayoutTarget());
        WireframeUtils.addIfNotNull(handlerChain, new RelativeLayoutHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ScrollViewTarget());
        WireframeUtils.addIfNotNull(handlerChain, new NumberPickerHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ContainerBehavior());
        WireframeUtils.addIfNotNull(handlerChain, new ViewPagerHandler());
        WireframeUtils.addIfNotNull(handlerChain, new VideoViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new SurfaceViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new TextureViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new MapViewType());
        WireframeUtils.addIfNotNull(handlerChain, new EditTextHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ScrollingViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new AbsSeekBarSnapshotter());
        WireframeUtils.addIfNotNull(handlerChain, new ProgressBarType());
        WireframeUtils.addIfNotNull(handlerChain, new SwitchCompatType());
        WireframeUtils.addIfNotNull(handlerChain, new SwitchSnapshotter());
        WireframeUtils.addIfNotNull(handlerChain, new CompoundButtonHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ButtonHandler());
        WireframeUtils.addIfNotNull(handlerChain, new TextViewMapper());
        WireframeUtils.addIfNotNull(handlerChain, new HorizontalScrollViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new CartesianChartViewHandler());
        WireframeUtils.addIfNotNull(handlerChain, new ChartViewHandler());
        // Last in the chain, so it sees only views that no earlier handler claimed.
        WireframeUtils.addIfNotNull(handlerChain, new SimpleTargetBase());
        WireframeUtils.addIfNotNull(extraHandlers, new SupportMapFragmentHandler());
        // Loading ViewScanner also registers an entry into Defaults.extraHandlers, a list held
        // outside this class.
        WireframeUtils.addIfNotNull(Defaults.extraHandlers, new DefaultCallOptions());
    }

    /**
     * Returns true at once when the view itself is wireframe-invisible. Otherwise a ViewGroup
     * passing the popup or decor checks is judged only by its content, and any other view falls
     * through to the same invisibility test.
     */
    public static boolean isIgnored(View view) {
        if (WireframeUtils.isWireframeInvisible(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            Class viewClass = view.getClass();
            if (o0_2.b(viewClass, popupDecorViewClass)) {
                // Popup windows wrap their content in a decor view and, optionally, a background view
                View child = ((ViewGroup) view).getChildAt(0);
                // If the first child passes the popup background check, the grandchild is tested
                // instead of it. A missing child or grandchild keeps the popup.
                if (child != null && child instanceof ViewGroup && o0_2.b(child.getClass(), popupBackgroundViewClass)) {
                    View grandChild = ((ViewGroup) child).getChildAt(0);
                    if (grandChild != null && WireframeUtils.isWireframeInvisible(grandChild)) {
                        return true;
                    }
                } else if (child != null && WireframeUtils.isWireframeInvisible(child)) {
                    return true;
                }
                // The popup path decides alone and never reaches the final check below.
                return false;
            }
            if (o0_2.b(viewClass, decorViewClass)
                    || o0_2.b(viewClass, phoneWindowDecorViewClass)
                    || o0_2.b(viewClass, phoneWindowDecorViewLegacyClass)) {
                // android.R.id.content is the window's content frame, and a decor view without one
                // is not ignored.
                View content = view.findViewById(android.R.id.content);
                return content != null && WireframeUtils.isWireframeInvisible(content);
            }
        }
        return WireframeUtils.isWireframeInvisible(view);
    }

    /**
     * Builds the wireframe node for one view. A view that no registered handler matches falls back
     * to viewGroupHandler when it is a ViewGroup, and to defaultHandler otherwise, so handler is
     * never null when buildSkeletons runs.
     */
    public final ViewNode scan(View view, Rect visible, Rect clip, float scaleX, float scaleY) {

        // Both branches keep the first handler, in registration order, whose view class is
        // non-null and accepts the view through isInstance, so subclasses match too. A handler
        // returning null from getViewClass is never picked.
        Object obj = null;
        ObservableList chain = handlerChain;
        if (chain instanceof List) {
            for (int index = 0, size = chain.size(); index < size; index++) {
                Object candidate = chain.get(index);
                // Every chain entry must be a WireframeMapper, because the cast happens before the
                // match test.
                Class klass = ((WireframeMapper) candidate).getViewClass();
                if (klass != null && klass.isInstance(view)) {
                    obj = candidate;
                    break;
                }
            }

        } else {
            Iterator ix = chain.iterator();

            while (true) {
                if (!ix.hasNext()) {
                    // obj would otherwise still hold the last handler examined, so it is reset to
                    // null to signal that nothing matched.
                    obj = null;
                    break;
                }

                obj = ix.next();
                Class klass = ((WireframeMapper) obj).getViewClass();
                if (klass != null && klass.isInstance(view)) {
                    break;
                }
            }
        }

        WireframeMapper handler = (WireframeMapper) obj;

        if (handler == null) {
            handler = (view instanceof ViewGroup) ? viewGroupHandler : defaultHandler;
        }

        // Record the class hierarchy of views that no dedicated handler matches exactly
        if (!o0_2.b(view.getClass(), handler.getViewClass())
                && (!o0_2.b(handler.getClass(), WireframeMapper.class)
                && !o0_2.b(view.getClass(), View.class) || o0_2.b(handler.getClass(), ViewBehavior.class))
        ) {
            String className = view.getClass().getName();
            HashMap cache = classInfoCache;
            // A class name is recorded once, so later views of that class, even from another
            // context, keep the first ClassDefinition.
            if (!cache.containsKey(className)) {
                String packageName = view.getContext().getPackageName();
                o0_2.m(packageName, "view.context.packageName");
                Pattern pattern = packageSuffixPattern;
                // Trimming the variant suffix lets a debug or release build of an app still
                // recognise its own view classes by package prefix.
                String strippedPackageName = pattern.matcher(packageName).replaceAll("");
                o0_2.m(strippedPackageName, "replaceAll(...)");
                Class current = view.getClass();
                ArrayList superclassNames = new ArrayList();
                // Collects superclass names from the nearest one upward and stops before Object. A
                // view extending FrameLayout gives FrameLayout, ViewGroup and View, in that order.
                while (true) {
                    current = current.getSuperclass();
                    if (current == null || o0_2.b(current, Object.class)) {
                        break;
                    }
                    superclassNames.add(current.getName());
                }
                // With the trimmed package "my.app", a class named "my.app.ui.Card" counts as in
                // the app package, while "android.widget.Button" does not.
                boolean inAppPackage = className.startsWith(strippedPackageName);
                cache.put(className, new ClassDefinition(className, superclassNames, inAppPackage));
            }
        }

        // A new extractor is created on every call, bound to this registry.
        ViewNode node = handler.buildSkeletons(view, visible, clip, scaleX, scaleY, new WireframeExtractor(this), FragmentTypeResolver.INSTANCE);
        return node;
    }
}
