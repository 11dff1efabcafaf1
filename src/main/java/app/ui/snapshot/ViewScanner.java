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
import app.util2.AppUtils;
import app.wireframe.mapper.ViewBehavior;
import app.wireframe.mapper.WireframeMapper;
import oa.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Maps each captured view to the first registered WireframeMapper whose view class it is an
 * instance of. It also records the class hierarchy of views that no handler matches exactly.
 */
public final class ViewScanner {
    public static final ViewScanner INSTANCE = new ViewScanner();
    public static final Class decorViewClass;
    public static final Class phoneWindowDecorViewClass;
    public static final Class phoneWindowDecorViewLegacyClass;
    public static final Class popupBackgroundViewClass;
    public static final Class popupDecorViewClass;
    /**
     * Strips one trailing build-variant suffix from the package name. "com.example.app.debug"
     * becomes "com.example.app", while "com.example.app.debug.ui" is left as it is because of the
     * end anchor.
     */
    public static final Pattern packageSuffixPattern = Pattern.compile("\\.(?>debug|release|alpha|beta|dev|prod)$");
    public static boolean debugEnabled = false;
    public static final int[] location = new int[2];
    /**
     * Keyed by fully qualified view class name. scan fills it at most once per name, and
     * nothing here ever clears it.
     */
    public static final HashMap classInfoCache = new HashMap();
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
        // These fields are assigned before any handler below is constructed. A handler that reads
        // them during this initializer therefore already sees them set.
        Class resolved = AppUtils.classForName("android.widget.PopupWindow$PopupDecorView");
        popupDecorViewClass = resolved;
        resolved = AppUtils.classForName("android.widget.PopupWindow$PopupBackgroundView");
        popupBackgroundViewClass = resolved;
        resolved = AppUtils.classForName("com.android.internal.policy.DecorView");
        decorViewClass = resolved;
        resolved = AppUtils.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
        phoneWindowDecorViewClass = resolved;
        resolved = AppUtils.classForName("com.android.internal.policy.PhoneWindow$DecorView");
        phoneWindowDecorViewLegacyClass = resolved;
        // Order matters here. scan takes the first handler whose view class matches with
        // isInstance, so a handler for a subclass must be added before any handler for one of its
        // superclasses, or it is never reached. Moving a handler for a broad base class upward
        // would shadow every handler for its subclasses registered after it.
        AppUtils.addIfNotNull(handlerChain, new RippleContainerHandler());
        AppUtils.addIfNotNull(handlerChain, new ViewFactoryHolderType());
        AppUtils.addIfNotNull(handlerChain, new ViewGroupType());
        AppUtils.addIfNotNull(handlerChain, new AndroidViewsHandlerType());
        AppUtils.addIfNotNull(handlerChain, new PopupViewContainerTarget());
        AppUtils.addIfNotNull(handlerChain, new DatePickerHandler());
        AppUtils.addIfNotNull(handlerChain, new ShapeableImageViewTarget());
        AppUtils.addIfNotNull(handlerChain, new PercentFrameLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new SearchViewHandler());
        AppUtils.addIfNotNull(handlerChain, new MaterialCheckBoxType());
        AppUtils.addIfNotNull(handlerChain, new TableRowType());
        AppUtils.addIfNotNull(handlerChain, new HorizontalBarChartTarget());
        AppUtils.addIfNotNull(handlerChain, new BarChartTarget());
        AppUtils.addIfNotNull(handlerChain, new BarLineChartBaseHandler());
        AppUtils.addIfNotNull(handlerChain, new BarChartTouchTarget());
        AppUtils.addIfNotNull(handlerChain, new GridViewType());
        AppUtils.addIfNotNull(handlerChain, new MaterialCardViewHandler());
        AppUtils.addIfNotNull(handlerChain, new TextInputTimePickerViewType());
        AppUtils.addIfNotNull(handlerChain, new SimpleMonthViewHandler());
        AppUtils.addIfNotNull(handlerChain, new DayPickerViewPagerType());
        AppUtils.addIfNotNull(handlerChain, new ChipGroupType());
        AppUtils.addIfNotNull(handlerChain, new FlowLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new FixedDrawerLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new SearchAutoCompleteType());
        AppUtils.addIfNotNull(handlerChain, new AppCompatAutoCompleteTextViewHandler());
        AppUtils.addIfNotNull(handlerChain, new AutoCompleteTextViewType());
        AppUtils.addIfNotNull(handlerChain, new ActionBarContainerHandler());
        AppUtils.addIfNotNull(handlerChain, new BottomNavigationItemViewHandler());
        AppUtils.addIfNotNull(handlerChain, new FlexboxLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new CircleImageViewTarget());
        AppUtils.addIfNotNull(handlerChain, new BottomNavigationMenuViewType());
        AppUtils.addIfNotNull(handlerChain, new ActionBarOverlayLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new MenuDropDownListViewType());
        AppUtils.addIfNotNull(handlerChain, new SystemListMenuItemViewHandler());
        AppUtils.addIfNotNull(handlerChain, new AppCompatCheckBoxTarget());
        AppUtils.addIfNotNull(handlerChain, new CheckBoxTargetBase());
        AppUtils.addIfNotNull(handlerChain, new AppBarLayoutSnapshotter());
        AppUtils.addIfNotNull(handlerChain, new SnackbarContentLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new DialogTitleHandler());
        AppUtils.addIfNotNull(handlerChain, new ButtonBarLayoutType());
        AppUtils.addIfNotNull(handlerChain, new RecycleListViewHandler());
        AppUtils.addIfNotNull(handlerChain, new SpaceType());
        AppUtils.addIfNotNull(handlerChain, new ListMenuItemViewHandler());
        AppUtils.addIfNotNull(handlerChain, new DropDownListViewType());
        AppUtils.addIfNotNull(handlerChain, new ListViewType());
        AppUtils.addIfNotNull(handlerChain, new AppCompatCheckedTextViewHandler());
        AppUtils.addIfNotNull(handlerChain, new CheckedTextViewHandler());
        AppUtils.addIfNotNull(handlerChain, new NavigationMenuViewHandler());
        AppUtils.addIfNotNull(handlerChain, new NavigationMenuItemViewHandler());
        AppUtils.addIfNotNull(handlerChain, new ScrimInsetsFrameLayoutType());
        AppUtils.addIfNotNull(handlerChain, new ActionMenuItemViewHandler());
        AppUtils.addIfNotNull(handlerChain, new CardViewSnapshotter());
        AppUtils.addIfNotNull(handlerChain, new PopupDecorViewType());
        AppUtils.addIfNotNull(handlerChain, new ActionMenuViewType());
        AppUtils.addIfNotNull(handlerChain, new LinearLayoutCompatHandler());
        AppUtils.addIfNotNull(handlerChain, new ActionMenuViewTarget());
        AppUtils.addIfNotNull(handlerChain, new TabViewHandler());
        AppUtils.addIfNotNull(handlerChain, new RatingBarSnapshotter());
        AppUtils.addIfNotNull(handlerChain, new SwitchMaterialHandler());
        AppUtils.addIfNotNull(handlerChain, new MaterialButtonTarget());
        AppUtils.addIfNotNull(handlerChain, new ButtonTargetBase());
        AppUtils.addIfNotNull(handlerChain, new MaterialRadioButtonTarget());
        AppUtils.addIfNotNull(handlerChain, new AppCompatRadioButtonHandler());
        AppUtils.addIfNotNull(handlerChain, new RadioButtonHandler());
        AppUtils.addIfNotNull(handlerChain, new MaterialTextViewHandler());
        AppUtils.addIfNotNull(handlerChain, new AppCompatSeekBarType());
        AppUtils.addIfNotNull(handlerChain, new SeekBarType());
        AppUtils.addIfNotNull(handlerChain, new RadioGroupType());
        AppUtils.addIfNotNull(handlerChain, new NumericTextViewHandler());
        AppUtils.addIfNotNull(handlerChain, new AppCompatToggleButtonHandler());
        AppUtils.addIfNotNull(handlerChain, new ToggleButtonType());
        AppUtils.addIfNotNull(handlerChain, new CheckableImageButtonTarget());
        AppUtils.addIfNotNull(handlerChain, new AppCompatImageViewTarget());
        AppUtils.addIfNotNull(handlerChain, new ViewTargetBase());
        AppUtils.addIfNotNull(handlerChain, new ImageViewTargetBase());
        AppUtils.addIfNotNull(handlerChain, new TextInputEditTextTarget());
        AppUtils.addIfNotNull(handlerChain, new EditTextTargetBase());
        AppUtils.addIfNotNull(handlerChain, new AppCompatTextViewTarget());
        AppUtils.addIfNotNull(handlerChain, new DrawerLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new CoordinatorLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new RadialTimePickerViewTarget());
        AppUtils.addIfNotNull(handlerChain, new ViewPager2Handler());
        AppUtils.addIfNotNull(handlerChain, new MenuViewBase());
        AppUtils.addIfNotNull(handlerChain, new ComposeViewHandler());
        AppUtils.addIfNotNull(handlerChain, new SpinnerTarget());
        AppUtils.addIfNotNull(handlerChain, new ButtonBarLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new AlertDialogLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new ToolbarTarget());
        AppUtils.addIfNotNull(handlerChain, new FitWindowsLinearLayoutType());
        AppUtils.addIfNotNull(handlerChain, new FragmentContainerViewHandler());
        AppUtils.addIfNotNull(handlerChain, new ContentFrameLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new DecorViewTarget());
        AppUtils.addIfNotNull(handlerChain, new ConstraintLayoutTarget());
        AppUtils.addIfNotNull(handlerChain, new RelativeLayoutHandler());
        AppUtils.addIfNotNull(handlerChain, new ScrollViewTarget());
        AppUtils.addIfNotNull(handlerChain, new NumberPickerHandler());
        AppUtils.addIfNotNull(handlerChain, new ContainerBehavior());
        AppUtils.addIfNotNull(handlerChain, new ViewPagerHandler());
        AppUtils.addIfNotNull(handlerChain, new VideoViewHandler());
        AppUtils.addIfNotNull(handlerChain, new SurfaceViewHandler());
        AppUtils.addIfNotNull(handlerChain, new TextureViewHandler());
        AppUtils.addIfNotNull(handlerChain, new MapViewType());
        AppUtils.addIfNotNull(handlerChain, new EditTextHandler());
        AppUtils.addIfNotNull(handlerChain, new ScrollingViewHandler());
        AppUtils.addIfNotNull(handlerChain, new AbsSeekBarSnapshotter());
        AppUtils.addIfNotNull(handlerChain, new ProgressBarType());
        AppUtils.addIfNotNull(handlerChain, new SwitchCompatType());
        AppUtils.addIfNotNull(handlerChain, new SwitchSnapshotter());
        AppUtils.addIfNotNull(handlerChain, new CompoundButtonHandler());
        AppUtils.addIfNotNull(handlerChain, new ButtonHandler());
        AppUtils.addIfNotNull(handlerChain, new TextViewMapper());
        AppUtils.addIfNotNull(handlerChain, new HorizontalScrollViewHandler());
        AppUtils.addIfNotNull(handlerChain, new CartesianChartViewHandler());
        AppUtils.addIfNotNull(handlerChain, new ChartViewHandler());
        AppUtils.addIfNotNull(handlerChain, new SimpleTargetBase());
        // Goes to extraHandlers, not handlerChain, so view matching never sees it.
        AppUtils.addIfNotNull(extraHandlers, new SupportMapFragmentHandler());
        // This one is registered with a different collection, Defaults.extraHandlers.
        AppUtils.addIfNotNull(Defaults.extraHandlers, new DefaultCallOptions());
    }

    /**
     * Returns true when the view is wireframe-invisible. For popup and window decors, it also
     * returns true when the content they wrap is wireframe-invisible. Any other view is judged on
     * itself alone.
     */
    public static boolean isIgnored(View view) {
        if (AppUtils.isWireframeInvisible(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            Class viewClass = view.getClass();
            // A popup decor is judged on its first child, or on the grandchild when that child is
            // the popup background view. A popup decor with no child gives false.
            if (o0_2.b(viewClass, popupDecorViewClass)) {
                // Popup windows wrap their content in a decor view and, optionally, a background view
                View child = ((ViewGroup) view).getChildAt(0);
                if (child != null && child instanceof ViewGroup && o0_2.b(child.getClass(), popupBackgroundViewClass)) {
                    View grandChild = ((ViewGroup) child).getChildAt(0);
                    if (grandChild != null && AppUtils.isWireframeInvisible(grandChild)) {
                        return true;
                    }
                } else if (child != null && AppUtils.isWireframeInvisible(child)) {
                    return true;
                }
                return false;
            }
            // A window decor is looked up under three class names and judged only on its
            // android.R.id.content descendant. It gives false when that descendant is absent.
            if (o0_2.b(viewClass, decorViewClass)
                    || o0_2.b(viewClass, phoneWindowDecorViewClass)
                    || o0_2.b(viewClass, phoneWindowDecorViewLegacyClass)) {
                View content = view.findViewById(android.R.id.content);
                return content != null && AppUtils.isWireframeInvisible(content);
            }
        }
        return AppUtils.isWireframeInvisible(view);
    }

    /**
     * Builds the wireframe node for one view. A view that no registered handler matches falls back
     * to viewGroupHandler when it is a ViewGroup, and to defaultHandler otherwise, so handler is
     * never null when buildSkeletons runs.
     */
    public final ViewNode scan(View view, Rect visible, Rect clip, float scaleX, float scaleY) {

        Object obj = null;
        ObservableList chain = handlerChain;
        // Both branches must stay equivalent: the first match wins, and no match leaves obj null.
        if (chain instanceof List) {
            for (int index = 0, size = chain.size(); index < size; index++) {
                Object candidate = chain.get(index);
                // Handlers whose getViewClass returns null never match any view.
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
            // Computed once per class name; later views of the same class reuse the entry even if
            // they come from another context.
            if (!cache.containsKey(className)) {
                String packageName = view.getContext().getPackageName();
                o0_2.m(packageName, "view.context.packageName");
                Pattern pattern = packageSuffixPattern;
                String strippedPackageName = pattern.matcher(packageName).replaceAll("");
                o0_2.m(strippedPackageName, "replaceAll(...)");
                // Walks superclasses from the direct parent upward, so the list never includes the
                // view's own class. A class extending LinearLayout gives
                // android.widget.LinearLayout, android.view.ViewGroup and android.view.View.
                Class current = view.getClass();
                ArrayList superclassNames = new ArrayList();
                while (true) {
                    current = current.getSuperclass();
                    if (current == null || o0_2.b(current, Object.class)) {
                        break;
                    }
                    superclassNames.add(current.getName());
                }
                // The flag is taken against the stripped package name, so builds differing only in
                // the variant suffix give the same result.
                boolean inAppPackage = className.startsWith(strippedPackageName);
                cache.put(className, new ClassDefinition(className, superclassNames, inAppPackage));
            }
        }

        // A new extractor is created on every call, bound to this registry.
        ViewNode node = handler.buildSkeletons(view, visible, clip, scaleX, scaleY, new WireframeExtractor(this), FragmentTypeResolver.INSTANCE);
        return node;
    }
}
