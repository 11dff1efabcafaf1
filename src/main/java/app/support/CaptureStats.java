/*
 * Gathers unrelated static helpers: integer-code conversions for scheduler enums, visibility
 * hit-testing over captured wireframe trees, JSON signals that describe ad views, preference and
 * trigger serialization, sRGB colour blending, device checks, and an installer that copies a
 * bundled baseline profile into the system profile directory. Most methods hold no state of their
 * own. They read shared singletons instead: the FlagConfig.instance flags, the
 * ClientRegistry.instance display conversions and KeyStoreAesKeys.instance. Some methods come in
 * pairs that must keep the same format: serializeParams with deserializeParams, serializeTriggers
 * with deserializeUris, and writeLastUpdateTime with profileUpToDate. Several methods pass checked
 * exceptions through rethrow so that they propagate unchanged without a throws clause.
 */
package app.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.AdLog;
import app.ads.ChartTargetBase;
import app.ads.client.ClientRegistry;
import app.ads.client.FlagConfig;
import app.ads.debug.DebugLogUpdater;
import app.ads.display.DebugLogState;
import app.ads.runtime.AdRuntime;
import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.concurrent.PendingResult;
import app.dispatch.ContentUriTrigger;
import app.dispatch.TypedDispatcher;
import app.display.FieldLookup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gms.Feature;
import app.gms.SignatureVerifier;
import app.gms.TestKeysPolicy;
import app.http.model.Header;
import app.http.body.BodyPart;
import app.http.body.BytesBodyPart;
import app.http.body.FileBodyPart;
import app.http.body.StringBodyPart;
import app.keystore.KeyHolder;
import app.keystore.KeyResult;
import app.keystore.KeyStoreAesKeys;
import app.lifecycle.ActionRunnable;
import app.lifecycle.Region2;
import app.parcel.ParcelData;
import app.solver.ObjectPool;
import app.preferences.values.BooleanValue;
import app.preferences.values.FloatValue;
import app.preferences.values.IntValue;
import app.preferences.values.LongValue;
import app.preferences.values.PrefValue;
import app.preferences.values.StringMapValue;
import app.preferences.values.StringValue;
import app.profile.ApkProfileData;
import app.profile.DexProfile;
import app.profile.InstallCallback;
import app.profile.InstallNotifier;
import app.profile.ProfileCodec;
import app.profile.ProfileWriter;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import app.replay.wireframe.DrawFrame;
import app.replay.wireframe.EnumNames;
import app.replay.wireframe.UILayer;
import app.replay.wireframe.Skeleton;
import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;
import app.settings.PackageWrapper;
import app.shape.DrawableState;
import app.shape.ElevatedDrawable;
import app.shape.PrimaryShapeComponent;
import app.shape.SecondaryShapeComponent;
import app.shape.ShapeEdge;
import app.shape.elevation.ElevationOverlay;
import app.state.SharedState;
import app.steps.util.ShareScreenCallback;
import app.tasks.TaskQueue;
import kotlin.io.ByteStreamsKt;
import kotlin.text.CharsKt;
import kotlin.NoWhenBranchMatchedException;
import app.ui.snapshot.ConfigHolder;
import app.util.MiscUtils;
import app.util.Wrappers;
import app.util2.WireframeUtils;
import app.view.ShapeComponent;
import app.view.ViewElevation;
import app.view.ViewRegistry;
import prefs.store.GuardedBlock;

import com.google.android.gms.internal.ads.zzbcm;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzfgh;
import com.google.android.gms.internal.ads.zzfxn;
import com.google.android.gms.internal.ads.zzfym;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Declared abstract and used only through its static members; no instance fields exist, so every
 * method works purely on its arguments and on the static singletons it reads.
 */
public abstract class CaptureStats {

    /**
     * Lookup table indexed by a nibble value from 0 to 15; bytesToHex reads it twice per byte, so
     * this order fixes the lowercase hex output.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Shared zero-length sentinel; an empty array has no elements to change, so one instance can
     * be handed to every caller instead of allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Shared zero-length sentinel for long arrays; it can be shared for the same reason as
     * EMPTY_INTS.
     */
    public static final long[] EMPTY_LONGS = new long[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0]; //empty object array

    /**
     * Created once when the class is initialized, so every caller in the process works with this
     * same pool instance.
     */
    public static final ObjectPool sharedLockPool = new ObjectPool(2, 0);

    /**
     * Reads ConfigHolder.configClass on every call rather than caching it, so a later assignment
     * to that field is seen by the next caller.
     */
    public static Class getSharedConfig() {
        return ConfigHolder.configClass;
    }

    /**
     * Process-wide queue created at class initialization; all users of CaptureStats share this one
     * instance.
     */
    public static final TaskQueue sharedTaskQueue = new TaskQueue();

    /**
     * Process-wide state object created at class initialization and shared by every caller.
     */
    public static final SharedState sharedState = new SharedState();

    /**
     * Resolves the field by name through FieldLookup, starting from the runtime class of target,
     * and writes it with FieldAccess.setFieldForced. fieldName must name a field that the lookup
     * can reach from that class. The Intrinsics checks reject a null target or name before any
     * lookup happens.
     */
    public static final void setFieldValue(Object target, String fieldName, Object value) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        FieldAccess.setFieldForced(target, FieldLookup.findField(target.getClass(), fieldName), value);
    }

    /**
     * Adds 0.5 to each edge and then truncates. For non-negative coordinates this rounds half up:
     * 2.5 gives 3 and 2.4 gives 2. For negative values the truncation goes toward zero, so -1.7
     * becomes -1.2 and then -1.
     */
    public static final Rect toRoundedRect(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "<this>");
        return new Rect(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    /**
     * True when any one of three build strings contains its marker; each test is a substring
     * match, so any product name that contains "sdk" counts.
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /**
     * Stores lastUpdateTime as an eight-byte long with DataOutputStream, which is exactly what
     * profileUpToDate reads back with readLong. An IOException is ignored, so a failed write only
     * means that the next install attempt will not be skipped.
     */
    public static void writeLastUpdateTime(PackageInfo packageInfo, File filesDir) {
        File lastUpdateTimeFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream os = new DataOutputStream(new FileOutputStream(lastUpdateTimeFile))) {
            os.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException ignored) {

        }
    }

    /**
     * Does nothing when state is true. Otherwise it throws NoWhenBranchMatchedException with a
     * message that MiscUtils.formatMessage builds from message and value.
     */
    public static void requireState(Object value, String message, boolean state) {
        if (!state) {
            throw new NoWhenBranchMatchedException(MiscUtils.formatMessage(message, value));
        }

    }

    /**
     * Reads two boolean flags and returns false in only one case: the first flag is on, the second
     * is off and version is above 15299999. For example, 15300000 with the first flag on and the
     * second off gives false; any version with the first flag off gives true.
     */
    public static boolean isVersionSupported(int version) {
        zzbcm zzdu = zzbcv.zzdu;
        FlagConfig config = FlagConfig.instance;
        if ((Boolean) config.flags.zza(zzdu)) {
            zzbcm zzdv = zzbcv.zzdv;
            if (!(Boolean) config.flags.zza(zzdv) && version > 15299999) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the extra is absent; creator is required to be non-null only once bytes
     * are present. The bytes are copied into a pooled Parcel, one ParcelData is built from it, and
     * the Parcel is recycled.
     */
    public static ParcelData readParcelableExtra(Intent intent, String name, Parcelable.Creator creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(name);
        if (byteArrayExtra == null) {
            return null;
        }
        Intrinsics.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
        // unmarshall leaves the read position just past the copied bytes; without rewinding to 0,
        // createFromParcel would start reading at the end.
        parcel.setDataPosition(0);
        ParcelData data = (ParcelData) creator.createFromParcel(parcel);
        // Hands the Parcel back to the pool, so the returned object must not keep a reference to
        // it.
        parcel.recycle();
        return data;
    }

    /**
     * Computes the view's identity string once and compares it against every window of every
     * layer, in list order. It returns the first window whose identity matches, so an earlier
     * layer wins over a later one, and it returns null when nothing matches.
     */
    public static final WindowNode findRootNodeForView(DrawFrame drawFrame, View view) {
        String identity = WireframeNodes.identityString(view);
        List layers = drawFrame.layers;
        for (int i = 0, size = layers.size(); i < size; i++) {
            UILayer layer = (UILayer) layers.get(i);
            for (int j = 0, count = layer.windows.size(); j < count; j++) {
                WindowNode rootNode = (WindowNode) layer.windows.get(j);
                if (Intrinsics.areEqual(rootNode.identity, identity)) return rootNode;
            }
        }
        return null;
    }

    /**
     * Walks sibling nodes in list order and reports whether the node with the given identity was
     * found in this list or below it. When the target is found, its non-empty rect is added to the
     * region. For each node, the bounds of its clipped skeletons are subtracted from the region,
     * but only once the region already holds a rect. For the list [A, T, B] with target T, A
     * subtracts nothing, T adds its rect, and B's clipped skeletons are cut out of it. When a
     * subtree contains the target, that subtree's root rect is passed to region.union.
     */
    public static final boolean collectVisibleRects(List nodes, String identity, Region2 region) {
        boolean foundInSubtree = false;
        for (int i = 0, size = nodes.size(); i < size; i++) {
            ViewNode child = (ViewNode) nodes.get(i);
            List skeletons;
            // This is an alias of region.rects rather than a copy, so the add below changes the
            // region directly, and the size checks see rects added earlier in the same walk.
            ArrayList exclusions = region.rects;

            // While rects is empty there is nothing to subtract from, so skeletons of nodes
            // visited before the target are skipped.
            if ((skeletons = child.skeletons) != null && exclusions.size() > 0) {
                for (int j = 0, count = skeletons.size(); j < count; j++) {
                    Skeleton skeleton = (Skeleton) skeletons.get(j);
                    if (skeleton.clipped) {
                        region.subtract(skeleton.bounds);
                    }
                }
            }
            if ((skeletons = child.extraSkeletons) != null && exclusions.size() > 0) {
                for (int j = 0, count = skeletons.size(); j < count; j++) {
                    Skeleton skeleton = (Skeleton) skeletons.get(j);
                    if (skeleton.clipped) {
                        region.subtract(skeleton.bounds);
                    }
                }
            }

            Rect rect = child.rect;
            if (Intrinsics.areEqual(child.identity, identity)) {
                Intrinsics.checkNotNullParameter(rect, "rect");
                // The rect is copied, so later changes to child.rect do not move the stored area;
                // an empty rect is not stored at all, although the target still counts as found.
                if (!rect.isEmpty()) exclusions.add(new Rect(rect));
                foundInSubtree = true;
                // The target's own children are not visited, so its descendants never subtract
                // from its area.
                continue;
            }

            List subviews = child.children;
            // Recursion shares the same region, so clipped skeletons deep in a sibling subtree
            // also cut into a target rect that was added earlier; a node without children is
            // skipped here.
            if (subviews == null || !collectVisibleRects(subviews, identity, region)) continue;
            region.union(rect);
            foundInSubtree = true;
        }
        return foundInSubtree;
    }

    /**
     * Returns false at once when the configuration's zzN is false. If flag zzhE is on, the result
     * is simply the value of flag zzhH. Otherwise the string flag zzhF is split by a helper built
     * from ';', and the method returns true only when one entry exactly equals this app's package
     * name. An empty flag value or a null context gives false.
     */
    public static boolean isAdAllowedForPackage(Context context, zzfgh adConfiguration) {
        if (!adConfiguration.zzN) return false;
        zzbcm zzbcm2 = zzbcv.zzhE;
        FlagConfig config = FlagConfig.instance;
        if (!(Boolean) config.flags.zza(zzbcm2)) {
            String allowedPkgs = (String) config.flags.zza(zzbcv.zzhF);
            if (!allowedPkgs.isEmpty() && context != null) {
                String pkgName = context.getPackageName();
                zzfym zzfym2 = zzfym.zzb(zzfxn.zzc(';'));
                Iterator<String> iterator = ((Iterable<String>) zzfym2.zzc(allowedPkgs)).iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().equals(pkgName)) continue;
                    return true;
                }
            }
        } else {
            zzbcm zzbcm3 = zzbcv.zzhH;
            return (Boolean) config.flags.zza(zzbcm3);
        }
        return false;
    }

    /**
     * Returns an empty map when the root has no children. Otherwise WireframeNodes.forEachNode
     * visits the tree with a ShareScreenCallback that holds the map, the root and a fresh Region2,
     * and whatever the callback stores in the map is returned. A new Region2 is made on each call,
     * so no region state is carried between calls.
     */
    public static final HashMap buildNodeMap(WindowNode rootNode) {
        HashMap map = new HashMap();
        List rootSubviews = rootNode.children;
        if (rootSubviews == null) return map;
        Region2 region = new Region2();
        WireframeNodes.forEachNode(rootNode, new ShareScreenCallback(map, rootNode, region, 3));
        return map;
    }

    /**
     * Shifts the stored code up by one: 0 becomes 1 and 1 becomes 2. Any other input throws, so
     * callers must store only these two values.
     */
    public static final int toBackoffPolicy(int backoffPolicy) {
        if (backoffPolicy == 0) return 1;
        if (backoffPolicy == 1) return 2;
        throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to BackoffPolicy");
    }

    /**
     * Maps stored values 0 through 4 to 1 through 5. The value 5 maps to 6 only on API 30 and
     * above, so the same stored 5 throws on API 29. networkTypeToInt performs the reverse mapping.
     */
    public static final int toNetworkType(int networkType) {
        switch (networkType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
        }
        if (Build.VERSION.SDK_INT >= 30 && networkType == 5) return 6;
        throw new IllegalArgumentException("Could not convert " + networkType + " to NetworkType");
    }

    /**
     * 0 throws NullPointerException, 1..6 map to 0..5, and anything else throws
     * NoWhenBranchMatchedException.
     */
    public static final int toStateCode(int state) {
        // The argument passes EnumNames.checkEnumNotNull before the mapping. This mapping is the
        // inverse of toWorkState: for example, toWorkState(2) is 3 and toStateCode(3) is 2.
        EnumNames.checkEnumNotNull(state, "state");
        if (state == 0) throw null;
        if (state == 1) return 0;
        if (state == 2) return 1;
        if (state == 3) return 2;
        if (state == 4) return 3;
        if (state == 5) return 4;
        if (state == 6) return 5;
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Same one-step shift as toBackoffPolicy: 0 becomes 1, 1 becomes 2, and any other value
     * throws.
     */
    public static final int toOutOfQuotaPolicy(int policy) {
        if (policy == 0) return 1;
        if (policy == 1) return 2;
        throw new IllegalArgumentException("Could not convert " + policy + " to OutOfQuotaPolicy");
    }

    /**
     * Inverse of toNetworkType: 1 through 5 become 0 through 4, and 6 becomes 5 only on API 30 and
     * above. For example, toNetworkType(5) is 6 and networkTypeToInt(6) is 5 on API 30. The error
     * message uses EnumNames.networkTypeName instead of the raw number.
     */
    public static final int networkTypeToInt(int networkType) {
        EnumNames.checkEnumNotNull(networkType, "networkType");
        if (networkType == 0) throw null;
        switch (networkType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
        }
        if (Build.VERSION.SDK_INT >= 30 && networkType == 6) return 5;
        throw new IllegalArgumentException("Could not convert " + EnumNames.networkTypeName(networkType) + " to int");
    }

    /**
     * Maps stored values 0 through 5 to 1 through 6; toStateCode reverses it. Values outside that
     * range throw.
     */
    public static final int toWorkState(int state) {
        switch (state) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
        }
        throw new IllegalArgumentException("Could not convert " + state + " to State");
    }

    /**
     * Runs only when the drawable has an enabled elevation overlay. It sums
     * ViewElevation.getElevation for every ancestor that is a View, and stops at the first parent
     * that is not a View, such as the view root. Parents with elevations 2 and 4 give 6.
     */
    public static void updateAccumulatedOffset(View view, ElevatedDrawable drawable) {
        ElevationOverlay overlay = drawable.state.overlay;
        boolean v = overlay != null && overlay.enabled;
        if (v) {
            float w = 0f;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                w += ViewElevation.getElevation(parentView);
                parent = parentView.getParent();
            }
            DrawableState state = drawable.state;
            // Exact float comparison: updateElevation runs only when the sum actually changed, so
            // repeated calls with an unchanged hierarchy do no extra work.
            if (state.parentElevation != w) {
                state.parentElevation = w;
                drawable.updateElevation();
            }
        }
    }

    /**
     * Does nothing when the path already exists, even if it is a directory. Otherwise it creates
     * any missing parent directories and then an empty file; the mkdirs result is ignored, and a
     * failure in createNewFile throws IOException.
     */
    public static final void ensureFileExists(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null) parentFile.mkdirs();
            file.createNewFile();
        }
    }

    /**
     * Null-safe equality: the same reference, including both null, is true; a null a with a
     * non-null b is false; in every other case a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == b) return true;
        if (a != null) return a.equals(b);
        return false;
    }

    /**
     * A null array is treated as empty. Each element is compared with objectsEqual(element,
     * feature), so the element's equals is the one called, and the scan returns true at the first
     * match.
     */
    public static boolean containsElement(Feature feature, Object[] array) {
        int lgt = array != null ? array.length : 0;
        for (int i = 0; i < lgt; i++)
            if (objectsEqual(array[i], feature)) {
                return i >= 0;
            }
        return false;
    }

    /**
     * Reads the format that serializeParams writes: each top-level key maps to an object with
     * "type" and "value". For example, {"count":{"type":"Int","value":3}} stores IntValue(3) under
     * "count". A Float is read as a double and then narrowed. A StringMap keeps the key order of
     * the JSON iterator. An unknown type throws after the earlier entries have already been put
     * into map, and JSON errors pass through rethrow.
     */
    public static final void deserializeParams(String str, HashMap map) {
        try {
            Intrinsics.checkNotNullParameter(str, "jsonString");
            Intrinsics.checkNotNullParameter(map, "map");
            JSONObject json = new JSONObject(str);
            Iterator<String> keys = json.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject entry = json.getJSONObject(next);
                Intrinsics.checkNotNullExpressionValue(next, "key");
                String type = entry.getString("type");
                // Switching on a null String would throw NullPointerException, so a null type is
                // sent to the IllegalArgumentException below.
                if (type != null) {
                    switch (type) {
                        case "String":
                            String element = entry.getString("value");
                            Intrinsics.checkNotNullExpressionValue(element, "entry.getString(\"value\")");
                            map.put(next, new StringValue(element));
                            continue;
                        case "Int":
                            int element2 = entry.getInt("value");
                            map.put(next, new IntValue(element2));
                            continue;
                        case "Long":
                            long element3 = entry.getLong("value");
                            map.put(next, new LongValue(element3));
                            continue;
                        case "Float":
                            float element4 = (float) entry.getDouble("value");
                            map.put(next, new FloatValue(element4));
                            continue;
                        case "Boolean":
                            boolean element5 = entry.getBoolean("value");
                            map.put(next, new BooleanValue(element5));
                            continue;
                        case "StringMap":
                            Map linkedHashMap = new LinkedHashMap();
                            JSONObject value = entry.getJSONObject("value");
                            Iterator<String> mapKeys = value.keys();
                            Intrinsics.checkNotNullExpressionValue(mapKeys, "value.keys()");
                            while (mapKeys.hasNext()) {
                                String next1 = mapKeys.next();
                                Intrinsics.checkNotNullExpressionValue(next1, "mapKey");
                                String string = value.getString(next1);
                                Intrinsics.checkNotNullExpressionValue(string, "value.getString(mapKey)");
                                linkedHashMap.put(next1, string);
                            }
                            map.put(next, new StringMapValue(linkedHashMap));
                            continue;
                    }
                }
                // Reached only when the type matched no case, because every case ends with
                // continue.
                throw new IllegalArgumentException("Unsupported value type " + type);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }



    /**
     * Blends two ARGB colours in linear light. Alpha is interpolated as is, while red, green and
     * blue are first decoded with toLinear, blended with EnumNames.lerpScaled and then encoded
     * back with toSrgb. Identical colours return early without any float work. For 0x80FF0000,
     * alpha is 128/255, about 0.502, and red is 1.0, which toLinear leaves at 1.0.
     */
    public static int interpolateColor(float progress, int startColor, int endColor) {
        if (startColor == endColor) return startColor;

        float sa = ((startColor >> 24) & 0xff) / 255.0f;
        float sr = CaptureStats.toLinear(((startColor >> 16) & 0xff) / 255.0f);
        float sg = CaptureStats.toLinear(((startColor >> 8) & 0xff) / 255.0f);
        float sb = CaptureStats.toLinear((startColor & 0xff) / 255.0f);

        float ea = ((endColor >> 24) & 0xff) / 255.0f;
        float er = CaptureStats.toLinear(((endColor >> 16) & 0xff) / 255.0f);
        float eg = CaptureStats.toLinear(((endColor >> 8) & 0xff) / 255.0f);
        float eb = CaptureStats.toLinear((endColor & 0xff) / 255.0f);

        // Each channel passes the end value, the start value, progress and the start value again
        // to lerpScaled, in that order; all four channels must keep this same argument order.
        float a = EnumNames.lerpScaled(ea, sa, progress, sa);
        float r = EnumNames.lerpScaled(er, sr, progress, sr);
        float g = EnumNames.lerpScaled(eg, sg, progress, sg);
        float b = EnumNames.lerpScaled(eb, sb, progress, sb);

        float linearColor = 255.0f;
        r = CaptureStats.toSrgb(r) * linearColor;
        g = CaptureStats.toSrgb(g) * linearColor;
        b = CaptureStats.toSrgb(b) * linearColor;
        a *= linearColor;

        // Each rounded channel is shifted into place without masking, so every channel is expected
        // to end up within 0..255; alpha 255 shifted by 24 sets the sign bit, which is still a
        // valid colour int.
        int out = (Math.round(a) << 24) | (Math.round(r) << 16)
                | (Math.round(g) << 8) | Math.round(b);
        return out;
    }

    /**
     * The sRGB decoding curve: a linear segment up to 0.04045 and a 2.4 power above it. For
     * example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
     */
    public static float toLinear(float x) {
        return x <= 0.04045f ? x / 12.92f : (float) Math.pow((x + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of toLinear: 0.214 raised to 1/2.4 is about 0.526, and 0.526 × 1.055 − 0.055 is
     * about 0.5, which recovers the input of the toLinear example.
     */
    public static float toSrgb(float x) {
        return x <= 0.0031308f ? x * 12.92f
                : (float) (Math.pow(x, 1.0f / 2.4f) * 1.055f - 0.055f);
    }

    /**
     * Tries the first string resource name and falls back to the second only when the first id is
     * 0, meaning not found. It returns null when neither resource exists, so callers must handle a
     * missing id.
     */
    public static String getCrashlyticsMappingFileId(Context context) {

        int resourceId = getResourceIdentifier(
                context, "com.google.firebase.crashlytics.mapping_file_id", "string");

        if (resourceId == 0) {
            resourceId =
                    getResourceIdentifier(context, "com.crashlytics.android.build_id", "string");
        }

        String value = null;
        if (resourceId != 0) {
            value = context.getResources().getString(resourceId);
        }
        return value;
    }

    /**
     * Resolves the name in the package that owns the app's icon resource. It falls back to the
     * app's own package name when there is no icon id, when the icon belongs to the "android"
     * package, or when the icon cannot be looked up. getIdentifier returns 0 when the name is not
     * found.
     */
    public static int getResourceIdentifier(Context context, String name, String type) {
        Resources resources = context.getResources();
        int resId = context.getApplicationContext().getApplicationInfo().icon;
        String resourcePackageName;
        if (resId > 0) {
            try {
                resourcePackageName = context.getResources().getResourcePackageName(resId);
                if ("android".equals(resourcePackageName)) resourcePackageName = context.getPackageName();
            } catch (Resources.NotFoundException ex) {
                resourcePackageName = context.getPackageName();
            }
        } else {
            resourcePackageName = context.getPackageName();
        }
        return resources.getIdentifier(name, type, resourcePackageName);
    }

    /**
     * Searches the first size elements, which must be sorted in ascending order. It returns the
     * index of a match, or the bitwise complement of the insertion point. For [1,3,5] and the key
     * 4, the middle index moves 1 then 2, and the loop ends with i=2, returning ~2, which is -3.
     * An empty range returns -1. The unsigned shift keeps i+high from turning negative on
     * overflow. With duplicate values, any matching index may be returned.
     */
    public static final int binarySearchInts(int[] array, int size, int element) {
        Intrinsics.checkNotNullParameter(array, "array");
        int i = 0;
        int high = size - 1;
        while (i <= high) {
            int middle = (i + high) >>> 1;
            int midVal = array[middle];
            if (midVal < element) {
                i = middle + 1;
                continue;
            }
            if (midVal > element) high = middle - 1;
            else return middle;
        }
        return ~i;
    }

    /**
     * Same algorithm and return convention as binarySearchInts, applied to long values; a miss
     * returns ~insertionPoint, so callers recover the slot with ~result.
     */
    public static final int binarySearchLongs(long[] array, int size, long element) {
        Intrinsics.checkNotNullParameter(array, "array");
        int i = 0;
        int high = size - 1;
        while (i <= high) {
            int middle = (i + high) >>> 1;
            long midVal = array[middle];
            if (midVal < element) {
                i = middle + 1;
                continue;
            }
            if (midVal > element) high = middle - 1;
            else return middle;
        }
        return ~i;
    }

    /**
     * Writes two lowercase hex characters per byte, high nibble first. Masking with 0xff turns
     * negative bytes into 0..255, so the byte -1 becomes "ff" and 0x0A becomes "0a". An empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xff;
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Hashes the bytes that getBytes() produces in the platform default charset and returns a
     * 40-character hex digest. If SHA-1 is unavailable, the failure is logged and "" is returned,
     * which callers must tell apart from a real digest.
     */
    public static String sha1Hex(String data) {
        byte[] bytes = data.getBytes();
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            Log.e(
                    "FirebaseCrashlytics",
                    "Could not create hashing algorithm: SHA-1, returning empty string.",
                    e);
            return "";
        }
        sha1.update(bytes);
        return bytesToHex(sha1.digest());
    }

    /**
     * left must be as long as right or exactly one character longer; characters alternate,
     * starting with left. For example, "ace" and "bd" give "abcde", and two empty strings give "".
     * "ab" with "abc" throws.
     */
    public static String interleave(String left, String right) {
        int numCharactersDiff = left.length() - right.length();
        if (numCharactersDiff < 0 || numCharactersDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder concatBuilder = new StringBuilder(left.length() + right.length());
        for (int i = 0; i < left.length(); i++) {
            concatBuilder.append(left.charAt(i));
            if (right.length() > i) {
                concatBuilder.append(right.charAt(i));
            }
        }

        return concatBuilder.toString();
    }

    /**
     * Ordinary values compare by < and >. Equal values, including 0.0 and -0.0, give 0. NaN sorts
     * below every other value: compareDoubles(NaN, 1.0) is -1, compareDoubles(1.0, NaN) is 1, and
     * two NaN values give 0.
     */
    public static int compareDoubles(double doubleA, double doubleB) {
        if (doubleA < doubleB) {
            return -1;
        } else if (doubleA > doubleB) {
            return 1;
        }
        if (doubleA == doubleB) {
            return 0;
        }
        if (Double.isNaN(doubleB)) {
            return Double.isNaN(doubleA) ? 0 : 1;
        }

        return -1;
    }

    /**
     * Counts whitespace characters, as judged by Kotlin's isWhitespace, starting at offset and
     * capped at maxSpaces. For "  x" with offset 0 and a cap of 4, indexes 0 and 1 match and 'x'
     * stops the count at 2. When maxSpaces is zero or negative, the range is empty and maxSpaces
     * itself is returned. Only indexes up to the first non-whitespace character are read.
     */
    public static final int countLeadingSpaces(char[] charArray, int offset, int maxSpaces) {
        Intrinsics.checkNotNullParameter(charArray, "<this>");
        IntProgression indices = RangesKt.until(offset, offset + maxSpaces);
        int i = indices.getFirst();
        int endInclusive = indices.getLast();
        int step = indices.getStep();
        if (((step > 0) && i <= endInclusive) || ((step < 0) && endInclusive <= i)) {
            int count = 0;
            int offsetCounter = i;
            while (CharsKt.isWhitespace(charArray[offsetCounter])) {
                count += 1;
                // Reaching the last index of the range while still on whitespace means every slot
                // matched, so the cap is returned directly.
                if (offsetCounter == endInclusive) return maxSpaces;
                offsetCounter += step;
            }
            return count;
        }
        return maxSpaces;
    }

    /**
     * Returns the simple name of the runtime class; for an anonymous class, getSimpleName returns
     * an empty string.
     */
    public static final String getSimpleClassName(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return obj.getClass().getSimpleName();
    }

    public static int getDeviceSecurityFlags() {
        // Check if running on emulator
        // Check if device is rooted
        // Check if debugger is attached
        int flags = 0;
        // Bit values: 1 for an emulator, 2 for a rooted device and 4 for an attached or waiting
        // debugger. A rooted device with a debugger gives 6.
        if (isEmulator()) flags |= 1;
        if (isRooted()) flags |= 2;
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            flags |= 4;
        }

        return flags;
    }

    /**
     * Returns true in three cases: the build tags contain "test-keys" on a non-emulator;
     * /system/app/Superuser.apk exists, whether or not this is an emulator; or /system/xbin/su
     * exists on a non-emulator. isEmulator is evaluated once and reused for both of the
     * emulator-gated tests.
     */
    public static boolean isRooted() {
        // Check for common root indicators
        boolean emulator = isEmulator();
        String tags = Build.TAGS;
        if (!emulator && tags != null && tags.contains("test-keys")) {
            return true;
        }

        if (new File("/system/app/Superuser.apk").exists()) return true;

        File su = new File("/system/xbin/su");
        return !emulator && su.exists();
    }

    /**
     * The delimiter \A matches only at the start of the input, so the first token is the entire
     * stream, decoded with the platform default charset. An empty stream leaves the result as "".
     * The Scanner is not closed here.
     */
    public static String readStreamAsString(FileInputStream fileInputStream) {
        Scanner sc = new Scanner(fileInputStream).useDelimiter("\\A");
        String line = "";
        if (sc.hasNext()) line = sc.next();
        return line;
    }

    /**
     * The transformation receives the whole array and an index, so it decides which typed getter
     * to call. Each result is passed to WireframeUtils.addIfNotNull in index order.
     */
    public static final ArrayList mapJsonArray(JSONArray jsonArray, Function2 transformation) {
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        ArrayList result = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; ++i) {
            WireframeUtils.addIfNotNull(result, transformation.invoke(jsonArray, i));
        }
        return result;
    }

    /**
     * First confirms through isAppOpAllowed that uid owns the package named in str. It then
     * fetches that package's info with flag 64, the value of PackageManager.GET_SIGNATURES. The
     * package passes when SignatureVerifier.isSigned accepts it with false. If that fails but
     * isSigned with true accepts it, the package passes only when TestKeysPolicy allows it for the
     * verifier's context. Any other outcome is false.
     */
    public static boolean isGoogleSignatureValid(Context context, int uid) {
        String str = "com.google.android.gms";
        if (!isAppOpAllowed(context, str, uid)) {
            return false;
        }

        PackageManager package_ = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = package_.getPackageInfo(str, 64);
        } catch (PackageManager.NameNotFoundException e) {
            // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }

        SignatureVerifier google = SignatureVerifier.getInstance(context);
        google.getClass();
        if (packageInfo == null) return false;
        if (!SignatureVerifier.isSigned(packageInfo, false)) {
            if (SignatureVerifier.isSigned(packageInfo, true)) {
                Context context2 = (Context) google.context;
                if (!TestKeysPolicy.isAllowed(context2)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the package does not belong to uid,
     * and that case becomes false. A missing service throws NullPointerException instead of
     * returning false.
     */
    public static boolean isAppOpAllowed(Context context, String pkgName, int uid) {
        PackageWrapper wrapper = Wrappers.packageWrapper(context);
        wrapper.getClass();
        try {
            AppOpsManager appOpsManager = (AppOpsManager) wrapper.context.getSystemService("appops");
            if (appOpsManager == null)
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            appOpsManager.checkPackage(uid, pkgName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Measures the rect as right − left and bottom − top, and converts the size and the top-left
     * corner to dp through ClientRegistry. Rect(10,20,110,70) gives a 100 by 50 pixel box at
     * (10,20) before conversion, tagged "relative_to" "self".
     */
    public static JSONObject rectToJson(Context context, Rect rect) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        ClientRegistry registry = ClientRegistry.instance;
        int widthPx = rect.right - rect.left;
        jSONObject.put("width", registry.display.pxToDp(context, widthPx));
        int heightPx = rect.bottom - rect.top;
        jSONObject.put("height", registry.display.pxToDp(context, heightPx));
        jSONObject.put("x", registry.display.pxToDp(context, rect.left));
        jSONObject.put("y", registry.display.pxToDp(context, rect.top));
        jSONObject.put("relative_to", "self");
        return jSONObject;
    }

    /**
     * Fills a MemoryInfo from the activity service and returns totalMem, the total device memory
     * in bytes. The method is static synchronized, so concurrent callers take turns on the class
     * lock.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity"))
                .getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Proceeds only when three conditions hold: the zzben.zza flag is true, the global
     * development_settings_enabled setting is non-zero (a missing setting counts as 0), and
     * DebugLogState.enabled is still false. Then it starts a DebugLogUpdater and passes the
     * pending result to zzcaq.zza with a label. If reading the setting fails, the failure is
     * logged and the method returns without updating.
     */
    public static void refreshDebugLogging(Context context) {
        Object obj = DebugLogState.lock;
        boolean debugLogging = ((Boolean) zzben.zza.zze()).booleanValue();
        if (!debugLogging) return;
        boolean developmentSettingsEnabled;
        try {
            developmentSettingsEnabled = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
        } catch (Exception e) {
            AdLog.warnFailure("Fail to determine debug setting.", e);
            return;
        }
        if (!developmentSettingsEnabled) return;
        boolean isDebugLoggingEnabled;
        // DebugLogState.enabled is read under its lock, and the lock is held only for that read,
        // not while the updater starts.
        synchronized (DebugLogState.lock) {
            isDebugLoggingEnabled = DebugLogState.enabled;
        }
        if (isDebugLoggingEnabled) return;
        PendingResult updateAdDebugLoggingTask = new DebugLogUpdater(context).start();
        AdLog.info("Updating ad debug logging enablement.");
        zzcaq.zza(updateAdDebugLoggingTask, "AdDebugLogUpdater.updateEnablement");
    }

    /**
     * The generic T is inferred as RuntimeException at each call site, so checked exceptions
     * compile without being declared. Erasure makes the cast unchecked, so the original throwable
     * is thrown as is. It never returns; the return type only lets callers write throw rethrow(e)
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * A null argument is ignored. An IOException from close is logged with logTag as the message
     * under a fixed tag and is not rethrown.
     */
    public static void closeWithLog(Closeable closeable, String logTag) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", logTag, e);
        }
    }

    /**
     * The size is -2, which is WRAP_CONTENT, in both directions. The type and flags given to the
     * constructor are replaced right after: the flags come from the integer flag zzhG, the type
     * becomes 2 (TYPE_APPLICATION), and the gravity is Gravity.TOP | Gravity.START.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        zzbcm zzhG = zzbcv.zzhG;
        params.flags = (Integer) FlagConfig.instance.flags.zza(zzhG);
        params.type = 2;
        params.gravity = 8388659;
        return params;
    }

    /**
     * Copies the bundled profile to /data/misc/profiles/cur/0/<package>/primary.prof. The stages
     * are: check the stored timestamp, check that the destination is writable, read and validate
     * dexopt/baseline.prof, merge dexopt/baseline.profm on API 31 to 34, transcode, and write.
     * Each stage reports a result code: 1 written, 2 skipped as current, 3 no version bytes, 4
     * destination not writable, 5 transcode refused, 6 asset or file not found, 7 I/O error, 8 bad
     * data, 9 metadata missing. notifyDone runs on every path that does not throw.
     */
    public static void installProfile(Context context, ApkProfileData apkProfileData, InstallCallback loggingLevel, boolean noLastModifiedUpdate) {
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            ApplicationInfo appInfo = applicationContext.getApplicationInfo();
            AssetManager assetManager = applicationContext.getAssets();
            String apkName = new File(appInfo.sourceDir).getName();
            PackageInfo packageInfo;
            try {
                // Flags 0 are enough because only lastUpdateTime is needed; a lookup failure
                // reports 7 and notifies without writing anything.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                loggingLevel.onResult(7, e);
                InstallNotifier.notifyDone(context, false);
                return;
            }
            File filesDir = context.getFilesDir();

            // With noLastModifiedUpdate true, the timestamp check is skipped entirely, so the
            // profile is rewritten even when the app has not been updated.
            if (!noLastModifiedUpdate) {
                File lastUpdateTimeFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                boolean alreadyInstalled = false;
                if (lastUpdateTimeFile.exists()) {
                    // A missing, short or unreadable timestamp file counts as not installed, so
                    // installation goes ahead.
                    if (profileUpToDate(lastUpdateTimeFile, packageInfo)) {
                        alreadyInstalled = true;
                        loggingLevel.onResult(2, null);
                    }
                }
                if (alreadyInstalled) {
                    Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                    InstallNotifier.notifyDone(context, false);
                    return;
                }
            }

            boolean result;

            Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());

            int deviceApiLevel = Build.VERSION.SDK_INT;
            File profileDir = new File("/data/misc/profiles/cur/0", packageName);
            File destFile = new File(profileDir, "primary.prof");

            ProfileWriter profileTranscoderResultConsumer = new ProfileWriter(assetManager, apkProfileData,
                    loggingLevel, apkName, destFile);

            // Build base profile
            byte[] v2ProfileBytes = profileTranscoderResultConsumer.version;
            // With no version bytes from ProfileWriter, the method reports 3 with the device API
            // level, and no asset is read.
            if (v2ProfileBytes != null) {
                // Create or open the destination profile file.
                if (!(destFile.exists() ? destFile.canWrite() :
                        (tryCreateFile(destFile)))) {
                    profileTranscoderResultConsumer.report(4, null);
                    result = false;
                } else {
                    // Every later stage throws IllegalStateException while deviceSupported is
                    // false, so this assignment is what unlocks reading, transcoding and writing.
                    profileTranscoderResultConsumer.deviceSupported = true;
                    result = true;
                }
            } else {
                profileTranscoderResultConsumer.report(3, deviceApiLevel);
                result = false;
            }

            boolean resultState = false;
            if (result) {
                AssetManager assets = profileTranscoderResultConsumer.assets;
                InstallCallback callback = profileTranscoderResultConsumer.callback;
                if (!profileTranscoderResultConsumer.deviceSupported) {
                    throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                }
                // The same magic is checked at the start of the asset and written at the start of
                // the output, so both ends agree on the header.
                byte[] magic = ProfileCodec.MAGIC_PROF;
                if (v2ProfileBytes != null) {
                    // Read the baseline profile from the assets
                    FileInputStream profileStream;
                    try {
                        // A missing asset reports 6 and any other I/O failure reports 7; either
                        // way the stream stays null and parsing is skipped.
                        profileStream = profileTranscoderResultConsumer.openAsset(assets, "dexopt/baseline.prof");
                    } catch (FileNotFoundException e) {
                        callback.onResult(6, e);
                        profileStream = null;
                    } catch (IOException e) {
                        callback.onResult(7, e);
                        profileStream = null;
                    }
                    if (profileStream != null) {
                        DexProfile[] profile;
                        try {
                            // The first four bytes must equal the magic; the next four are the
                            // profile's version, which readProfile receives along with the APK
                            // name. A bad magic becomes IllegalStateException and is reported as
                            // 8.
                            if (!Arrays.equals(magic, MiscUtils.readBytes(profileStream, 4))) {
                                throw new IllegalStateException("Invalid magic");
                            }
                            profile = ProfileCodec.readProfile(profileStream, MiscUtils.readBytes(profileStream, 4),
                                    profileTranscoderResultConsumer.apkName);
                        } catch (IOException e) {
                            callback.onResult(7, e);
                            profile = null;
                        } catch (IllegalStateException e) {
                            callback.onResult(8, e);
                            profile = null;
                        } finally {
                            // The close runs in finally, so the asset stream is released after
                            // both successful and failed parses.
                            try {
                                profileStream.close();
                            } catch (IOException e) {
                                callback.onResult(7, e);
                            }
                        }
                        // Assigned even when null, so a failed parse clears the profile and the
                        // later stages skip it.
                        profileTranscoderResultConsumer.profile = profile;
                    }

                    // Merge the profile metadata on API 31 to 34
                    DexProfile[] baseProfile = profileTranscoderResultConsumer.profile;
                    if (baseProfile != null) {
                        int sdk = Build.VERSION.SDK_INT;
                        boolean requiresMetadata;
                        // Amounts to sdk being between 31 and 34 inclusive; every other level,
                        // below or above, skips the metadata merge.
                        if (sdk <= 34) {
                            switch (sdk) {
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                    requiresMetadata = true;
                                    break;
                                default:
                                    requiresMetadata = false;
                                    break;
                            }
                        } else {
                            requiresMetadata = false;
                        }
                        if (requiresMetadata) {
                            // try-with-resources closes the metadata stream. A missing .profm
                            // reports 9 but keeps the base profile, and an I/O error reports 7 and
                            // also keeps it. Bad data reports 8 and clears the profile, so nothing
                            // is written.
                            try (FileInputStream metadataStream = profileTranscoderResultConsumer.openAsset(assets, "dexopt/baseline.profm")) {
                                if (metadataStream != null) {
                                    if (!Arrays.equals(ProfileCodec.MAGIC_PROFM, MiscUtils.readBytes(metadataStream, 4))) {
                                        throw new IllegalStateException("Invalid magic");
                                    }
                                    // readMeta receives the metadata's own four version bytes, the
                                    // writer's version bytes and the base profile, and its result
                                    // replaces the profile.
                                    profileTranscoderResultConsumer.profile = ProfileCodec.readMeta(metadataStream,
                                            MiscUtils.readBytes(metadataStream, 4), v2ProfileBytes, baseProfile);
                                }
                            } catch (FileNotFoundException e) {
                                callback.onResult(9, e);
                            } catch (IOException e) {
                                callback.onResult(7, e);
                            } catch (IllegalStateException e) {
                                profileTranscoderResultConsumer.profile = null;
                                callback.onResult(8, e);
                            }
                        }
                    }
                }

                // Build mergedProfile
                InstallCallback profileInstallationLevel = profileTranscoderResultConsumer.callback;
                DexProfile[] readableProfile = profileTranscoderResultConsumer.profile;
                if (readableProfile != null) {
                    byte[] v1ProfileBytes = profileTranscoderResultConsumer.version;
                    if (v1ProfileBytes != null) {
                        if (!profileTranscoderResultConsumer.deviceSupported) throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                        // The output is the magic, then the version bytes, then the body from
                        // writeProfile. When writeProfile returns false, the method reports 5 and
                        // drops the profile.
                        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                            outputStream.write(magic);
                            outputStream.write(v1ProfileBytes);
                            // Write main profile
                            boolean z = ProfileCodec.writeProfile(outputStream, v1ProfileBytes, readableProfile);
                            if (z) {
                                profileTranscoderResultConsumer.transcoded = outputStream.toByteArray();
                            } else {
                                profileInstallationLevel.onResult(5, null);
                                profileTranscoderResultConsumer.profile = null;
                            }
                        } catch (IllegalStateException | IOException e3) {
                            // The same catch handles both failures: an IOException reports 7 and
                            // an IllegalStateException reports 8.
                            int errorCode = e3 instanceof IOException ? 7 : 8;
                            profileInstallationLevel.onResult(errorCode, e3);
                        }
                        // The profile is cleared after transcoding whatever the outcome, so only
                        // the transcoded bytes move on to the write stage.
                        profileTranscoderResultConsumer.profile = null;
                    }
                }

                // Write profile
                byte[] transcoded = profileTranscoderResultConsumer.transcoded;
                if (transcoded != null) {
                    if (!profileTranscoderResultConsumer.deviceSupported) {
                        throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                    }
                    // Copies the transcoded bytes to the target file in 512-byte chunks. Success
                    // reports 1 and sets resultState. A missing path reports 6 and any other write
                    // error reports 7. The finally block drops both buffers so the arrays can be
                    // collected.
                    try (InputStream inputStream = new ByteArrayInputStream(transcoded);
                         OutputStream output = new FileOutputStream(profileTranscoderResultConsumer.targetFile)) {
                        byte[] buffer = new byte[512];
                        while (true) {
                            int bytesRead = inputStream.read(buffer);
                            // read returns -1 at the end of a ByteArrayInputStream; the <= 0 test
                            // also ends the loop on that value.
                            if (bytesRead <= 0) break;
                            output.write(buffer, 0, bytesRead);
                        }
                        profileTranscoderResultConsumer.report(1, null);
                        resultState = true;
                    } catch (FileNotFoundException e) {
                        resultState = false;
                        profileTranscoderResultConsumer.report(6, e);
                    } catch (IOException e) {
                        resultState = false;
                        profileTranscoderResultConsumer.report(7, e);
                    } finally {
                        profileTranscoderResultConsumer.transcoded = null;
                        profileTranscoderResultConsumer.profile = null;
                    }
                }
            }

            // The timestamp is written only after a successful write, so a failed install is
            // attempted again on the next run.
            if (resultState) writeLastUpdateTime(packageInfo, filesDir);

            // notifyDone receives true only when the profile was written and noLastModifiedUpdate
            // was true; every other path reports false.
            InstallNotifier.notifyDone(context, resultState && noLastModifiedUpdate);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Compares the first eight bytes as a long against the current lastUpdateTime. A short file
     * raises EOFException, which, like any other IOException, counts as not up to date.
     */
    private static boolean profileUpToDate(File lastModifiedFile, PackageInfo packageInfo) {
        try (DataInputStream is = new DataInputStream(new FileInputStream(lastModifiedFile))) {
            return is.readLong() == packageInfo.lastUpdateTime;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The boolean returned by createNewFile is not consulted; only an IOException makes this
     * return false.
     */
    private static boolean tryCreateFile(File file) {
        try {
            file.createNewFile();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Format: ObjectOutputStream's header, an int count, then for each trigger its URI as UTF and
     * its includeDescendants boolean. An empty set gives a zero-length array with no header, which
     * deserializeUris treats as an empty set.
     */
    public static final byte[] serializeTriggers(Set triggers) {
        try {
            Intrinsics.checkNotNullParameter(triggers, "triggers");
            if (triggers.isEmpty()) return new byte[0];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
                objectOutputStream.writeInt(triggers.size());
                Iterator iterator = triggers.iterator();
                while (iterator.hasNext()) {
                    ContentUriTrigger trigger = (ContentUriTrigger) iterator.next();
                    objectOutputStream.writeUTF(trigger.getUri().toString());
                    objectOutputStream.writeBoolean(trigger.getIncludeDescendants());
                }
            }
            // This runs after the try-with-resources has closed the object stream, which flushes
            // its buffered data; calling toByteArray before the close could miss the trailing
            // entries.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "outputStream.toByteArray()");
            return byteArray;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the count, then a URI string and a boolean for each entry, in the order
     * serializeTriggers writes them, even though the ContentUriTrigger constructor takes the flag
     * first. An IOException is printed and the entries read so far are returned. The LinkedHashSet
     * keeps insertion order and drops triggers that are equal.
     */
    public static final LinkedHashSet deserializeUris(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        LinkedHashSet<ContentUriTrigger> result = new LinkedHashSet<>();
        if (bArr.length == 0) return result;
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bArr))) {
            int length = objectInputStream.readInt();
            for (int i = 0; i < length; i++) {
                Uri parse = Uri.parse(objectInputStream.readUTF());
                boolean flag = objectInputStream.readBoolean();
                Intrinsics.checkNotNullExpressionValue(parse, "uri");
                result.add(new ContentUriTrigger(flag, parse));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Same result as objectsEqual, written as one expression: the same reference, or a non-null a
     * whose equals accepts b.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Writes each entry as {"type": ..., "value": ...}, using type names that deserializeParams
     * switches on. For example, IntValue(3) under "count" becomes {"count": {"type": "Int",
     * "value": 3}}. A float is widened to double inside JSONObject and narrowed back when read. A
     * value of any other PrefValue type is written as an empty object. The output is indented by
     * two spaces.
     */
    public static final String serializeParams(HashMap map) {
        try {
            Intrinsics.checkNotNullParameter(map, "map");

            JSONObject json = new JSONObject();
            for (Object p1 : map.entrySet()) {
                String key = (String) ((Map.Entry) p1).getKey();
                PrefValue param = (PrefValue) ((Map.Entry) p1).getValue();
                JSONObject jSONObject1 = new JSONObject();

                if (param instanceof StringValue) {
                    jSONObject1.put("type", "String");
                    String value = ((StringValue) param).value;
                    jSONObject1.put("value", value);
                } else if (param instanceof IntValue) {
                    jSONObject1.put("type", "Int");
                    int value = ((IntValue) param).value;
                    jSONObject1.put("value", value);
                } else if (param instanceof LongValue) {
                    jSONObject1.put("type", "Long");
                    long value = ((LongValue) param).value;
                    jSONObject1.put("value", value);
                } else if (param instanceof FloatValue) {
                    jSONObject1.put("type", "Float");
                    float value = ((FloatValue) param).value;
                    jSONObject1.put("value", value);
                } else if (param instanceof BooleanValue) {
                    jSONObject1.put("type", "Boolean");
                    boolean value = ((BooleanValue) param).value;
                    jSONObject1.put("value", value);
                } else if (param instanceof StringMapValue) {
                    jSONObject1.put("type", "StringMap");
                    JSONObject value = new JSONObject();

                    for (Object p2 : ((StringMapValue) param).value.entrySet()) {
                        value.put((String) ((Map.Entry) p2).getKey(), (String) ((Map.Entry) p2).getValue());
                    }

                    jSONObject1.put("value", value);
                }
                json.put(key, jSONObject1);
            }
            String jsonString = json.toString(2);
            Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString(2)");
            return jsonString;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * A null argument is ignored and an IOException from close is swallowed; runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Type 1 gives a SecondaryShapeComponent; 0 and every other value give a new
     * PrimaryShapeComponent.
     */
    public static ShapeComponent createShapeComponent(int type) {
        if (type != 0) {
            if (type != 1) {
                return new PrimaryShapeComponent();
            }
            return new SecondaryShapeComponent();
        }
        return new PrimaryShapeComponent();
    }

    public static ShapeEdge createShapeEdge() {
        return new ShapeEdge(0);
    }

    /**
     * click_point holds the end point as x and y and the start point as start_x and start_y, all
     * in dp. If filling the point object fails, null is passed to put, which removes the key, so
     * click_point is missing. Any later failure is logged, and the partly filled object is
     * returned.
     */
    public static JSONObject buildClickSignals(String assetId, Context context, Point startPoint, Point endPoint) {
        JSONObject json = null;
        try {
            json = new JSONObject();

            JSONObject jsonObject = null;
            JSONObject pointJson = new JSONObject();
            try {
                ClientRegistry registry = ClientRegistry.instance;
                pointJson.put("x", registry.display.pxToDp(context, endPoint.x));
                pointJson.put("y", registry.display.pxToDp(context, endPoint.y));
                pointJson.put("start_x", registry.display.pxToDp(context, startPoint.x));
                pointJson.put("start_y", registry.display.pxToDp(context, startPoint.y));
                jsonObject = pointJson;
            } catch (JSONException e) {
                AdLog.error("Error occurred while putting signals into JSON object.", e);
            }
            json.put("click_point", jsonObject);
            json.put("asset_id", assetId);
        } catch (Exception e2) {
            AdLog.error("Error occurred while grabbing click signals.", e2);
        }
        return json;
    }

    /**
     * Returns an empty object when views or view is null. Each entry whose WeakReference still
     * holds a view is written under its key, with its frame relative to the ad view, its visible
     * bounds, key-specific extras and is_clickable. A JSONException skips only that entry, and
     * views that have been collected are skipped silently.
     */
    public static JSONObject buildAssetViewsJson(Context context, Map views, Map clickables, View view, ImageView.ScaleType scaleType) {
        JSONObject json = new JSONObject();
        if (views != null && view != null) {
            int[] location1 = new int[2];
            view.getLocationOnScreen(location1);
            for (Map.Entry p1 : (Set<Map.Entry>) views.entrySet()) {
                View mView = (View) ((WeakReference) p1.getValue()).get();
                if (mView != null) {
                    int[] location2 = new int[2];
                    mView.getLocationOnScreen(location2);
                    JSONObject viewJson = new JSONObject();
                    JSONObject jSONObject1 = new JSONObject();

                    try {
                        ClientRegistry registry = ClientRegistry.instance;
                        jSONObject1.put("width", registry.display.pxToDp(context, mView.getMeasuredWidth()));
                        jSONObject1.put("height", registry.display.pxToDp(context, mView.getMeasuredHeight()));
                        // The offset is the difference of screen locations. An asset at (150,300)
                        // inside an ad view at (100,200) gives x=50 and y=100 pixels before dp
                        // conversion.
                        jSONObject1.put("x", registry.display.pxToDp(context, location2[0] - location1[0]));
                        jSONObject1.put("y", registry.display.pxToDp(context, location2[1] - location1[1]));
                        jSONObject1.put("relative_to", "ad_view");
                        viewJson.put("frame", jSONObject1);

                        Rect rect = new Rect();
                        JSONObject jSONObject2;
                        // When nothing of the view is visible, it reports a zero-size box at the
                        // view's frame origin instead of leaving visible_bounds out.
                        if (mView.getLocalVisibleRect(rect)) {
                            jSONObject2 = rectToJson(context, rect);
                        } else {
                            jSONObject2 = new JSONObject();
                            jSONObject2.put("width", 0);
                            jSONObject2.put("height", 0);
                            jSONObject2.put("x", registry.display.pxToDp(context, location2[0] - location1[0]));
                            jSONObject2.put("y", registry.display.pxToDp(context, location2[1] - location1[1]));
                            jSONObject2.put("relative_to", "ad_view");
                        }

                        viewJson.put("visible_bounds", jSONObject2);
                        String key = (String) p1.getKey();
                        // The extras below are written only for the asset stored under key "3010",
                        // and each one is gated by its own flag.
                        if (key.equals("3010")) {
                            if ((Boolean) FlagConfig.instance.flags.zza(zzbcv.zzhB)) {
                                viewJson.put("mediaview_graphics_matrix", mView.getMatrix().toShortString());
                            }
                            if ((Boolean) FlagConfig.instance.flags.zza(zzbcv.zzhC)) {
                                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
                                int width = layoutParams.width;

                                // Encoding after subtracting 1: WRAP_CONTENT gives 3, MATCH_PARENT
                                // (-1) gives 2, and any fixed size gives 1. A width of 200 pixels
                                // is written as 1.
                                int x = 2;
                                if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                                    x = 4;
                                } else if (width == -1) {
                                    x = 3;
                                }

                                viewJson.put("view_width_layout_type", x - 1);
                                int height = layoutParams.height;
                                int y = 2;
                                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                                    y = 4;
                                } else if (height == -1) {
                                    y = 3;
                                }

                                viewJson.put("view_height_layout_type", y - 1);
                            }
                            if ((Boolean) FlagConfig.instance.flags.zza(zzbcv.zzhD)) {
                                // Collects ids from the view up to its topmost View ancestor,
                                // joined by "/". A view with id 7 in a parent with id 5 inside a
                                // root without an id gives "7/5/-1".
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(mView.getId());
                                ViewParent parent = mView.getParent();
                                while (parent instanceof View) {
                                    arrayList.add(((View) parent).getId());
                                    parent = parent.getParent();
                                }

                                viewJson.put("view_path", TextUtils.join("/", arrayList));
                            }
                            if (scaleType != null) {
                                // ordinal follows the declaration order of ImageView.ScaleType, so
                                // the value depends on that enum's order.
                                viewJson.put("mediaview_scale_type", scaleType.ordinal());
                            }
                        }
                        if (mView instanceof TextView) {
                            TextView textView = (TextView) mView;
                            viewJson.put("text_color", textView.getCurrentTextColor());
                            viewJson.put("font_size", textView.getTextSize());
                            viewJson.put("text", textView.getText());
                        }

                        boolean clickable;
                        if (clickables == null) clickable = false;
                        else {
                            // Clickable only when the same key appears in clickables and the view
                            // itself reports isClickable; a null clickables map makes every entry
                            // false.
                            clickable = clickables.containsKey(p1.getKey()) && mView.isClickable();
                        }

                        viewJson.put("is_clickable", clickable);

                        json.put((String) p1.getKey(), viewJson);
                    } catch (JSONException e) {
                        AdLog.warn("Unable to get asset views information");
                    }
                }
            }
        }

        return json;
    }

    /**
     * With flag zzhA on, the result is true when any ancestor is a ScrollView. Otherwise it is
     * true when an ancestor AdapterView gives adView a position other than -1. Any exception
     * leaves the object empty, and a null view also gives an empty object.
     */
    public static JSONObject buildScrollInfoJson(View adView) {
        JSONObject json = new JSONObject();
        if (adView != null) {
            try {
                boolean isScrollable;
                if ((Boolean) FlagConfig.instance.flags.zza(zzbcv.zzhA)) {
                    AdRuntime state = AdRuntime.instance;
                    ChartTargetBase chartTargetBase = state.chartTarget;
                    ViewParent parent;
                    for (parent = adView.getParent(); parent != null && !(parent instanceof ScrollView); parent = parent.getParent()) {
                    }
                    isScrollable = parent != null;
                } else {
                    AdRuntime state = AdRuntime.instance;
                    ChartTargetBase chartTargetBase = state.chartTarget;
                    ViewParent parent;
                    for (parent = adView.getParent(); parent != null && !(parent instanceof AdapterView); parent = parent.getParent()) {
                    }
                    // getPositionForView returns INVALID_POSITION, which is -1, when the view does
                    // not sit inside one of the adapter's item views.
                    int position = (parent == null) ? -1 : ((AdapterView) parent).getPositionForView(adView);
                    isScrollable = position != -1;
                }
                json.put("contained_in_scroll_view", isScrollable);
            } catch (Exception e) {
            }
        }
        return json;
    }

    public static JSONObject buildWindowInfoJson(Context context, View view) {
        JSONObject json = new JSONObject();
        if (view != null) {
            try {
                AdRuntime state = AdRuntime.instance;
                ChartTargetBase chartTargetBase = state.chartTarget;
                // can_show_on_lock_screen comes from ChartTargetBase. is_keyguard_locked is true
                // only when the keyguard service exists and reports locked, so a null context or a
                // missing service gives false.
                json.put("can_show_on_lock_screen", ChartTargetBase.canShowOnLockScreen(view));
                boolean shown = false;
                if (context != null) {
                    Object object = context.getSystemService("keyguard");
                    if (object != null && object instanceof KeyguardManager) {
                        object = (KeyguardManager) object;
                    } else {
                        object = null;
                    }

                    if (object != null) {
                        if (((KeyguardManager) object).isKeyguardLocked()) {
                            shown = true;
                        }
                    }
                }

                json.put("is_keyguard_locked", shown);
            } catch (JSONException e) {
                AdLog.warn("Unable to get lock screen information");
            }
        }
        return json;
    }

    /**
     * Describes the view relative to the window: its measured size, its screen location, and its
     * largest possible visible size, limited by every ViewGroup ancestor. It also adds its visible
     * bounds, a template code and, behind flag zzhC, its layout types. A failure while computing
     * the geometry is logged, and the later sections are still added.
     */
    public static JSONObject buildNativeViewJson(Context context, View view) {
        JSONObject json = new JSONObject();
        if (view != null) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int[] size = {view.getMeasuredWidth(), view.getMeasuredHeight()};
                // Clamps the size to the smallest measured size among ancestors; a 400 by 300 view
                // inside a 360 by 600 parent gives a maximum of 360 by 300.
                for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    View parentView = (ViewGroup) parent;
                    size[0] = Math.min(parentView.getMeasuredWidth(), size[0]);
                    size[1] = Math.min(parentView.getMeasuredHeight(), size[1]);
                }

                ClientRegistry registry = ClientRegistry.instance;
                JSONObject jSONObject1 = new JSONObject();
                jSONObject1.put("width", registry.display.pxToDp(context, view.getMeasuredWidth()));
                jSONObject1.put("height", registry.display.pxToDp(context, view.getMeasuredHeight()));
                jSONObject1.put("x", registry.display.pxToDp(context, location[0]));
                jSONObject1.put("y", registry.display.pxToDp(context, location[1]));
                jSONObject1.put("maximum_visible_width", registry.display.pxToDp(context, size[0]));
                jSONObject1.put("maximum_visible_height", registry.display.pxToDp(context, size[1]));
                jSONObject1.put("relative_to", "window");
                json.put("frame", jSONObject1);

                Rect rect = new Rect();
                JSONObject jSONObject2;
                // getGlobalVisibleRect is in window coordinates, unlike the local rect used for
                // assets; when nothing is visible, a zero-size box at the view's location is
                // written instead.
                if (view.getGlobalVisibleRect(rect)) {
                    jSONObject2 = rectToJson(context, rect);
                } else {
                    jSONObject2 = new JSONObject();
                    jSONObject2.put("width", 0);
                    jSONObject2.put("height", 0);
                    jSONObject2.put("x", registry.display.pxToDp(context, location[0]));
                    jSONObject2.put("y", registry.display.pxToDp(context, location[1]));
                    jSONObject2.put("relative_to", "window");
                }
                json.put("visible_bounds", jSONObject2);
            } catch (Exception e) {
                AdLog.warn("Unable to get native ad view bounding box");
            }

            ViewParent parent = view.getParent();
            String obj = "";
            if (parent != null) {
                try {
                    // Any parent class with a public no-argument getTemplateTypeName works here. A
                    // parent without the method leaves the name as "" without logging.
                    Method getTemplateTypeName = parent.getClass().getMethod("getTemplateTypeName");
                    obj = (String) getTemplateTypeName.invoke(parent);
                } catch (NoSuchMethodException e) {
                } catch (SecurityException | IllegalAccessException | InvocationTargetException e) {
                    AdLog.error("Cannot access method getTemplateTypeName: ", e);
                }
            }

            try {
                // The hash only narrows the choice; equals confirms the match, because different
                // strings can share a hash code.
                int hashCode = obj.hashCode();
                int templateType;
                if (hashCode == -2066603854) {
                    if (obj.equals("small_template")) templateType = 0;
                    else templateType = -1;
                } else if (hashCode != 2019754500) {
                    templateType = -1;
                } else {
                    if (obj.equals("medium_template")) templateType = 1;
                    else templateType = -1;
                }

                // Maps the template index to the reported value: "small_template" gives 1,
                // "medium_template" gives 2, and anything else, including "", gives 0.
                int size = templateType != 0 ? (templateType != 1 ? 0 : 2) : 1;
                json.put("native_template_type", size);
            } catch (JSONException e) {
                AdLog.error("Could not log native template signal to JSON", e);
            }

            if ((Boolean) FlagConfig.instance.flags.zza(zzbcv.zzhC)) {
                try {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int width = layoutParams.width;
                    int x = 2;
                    if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        x = 4;
                    } else if (width == -1) {
                        x = 3;
                    }

                    json.put("view_width_layout_type", x - 1);
                    int height = layoutParams.height;
                    int y = 2;
                    if (height == -2) {
                        y = 4;
                    } else if (height == -1) {
                        y = 3;
                    }

                    json.put("view_height_layout_type", y - 1);
                } catch (Exception e) {
                    AdLog.debug("Unable to get native ad view layout types");
                }
            }
        }
        return json;
    }

    /**
     * Creates the KeyStoreAesKeys singleton on first use, then loads the key stored under alias,
     * or creates a new AES key when the alias is absent. An error in the alias check counts as
     * absent, so a new key is created. An UnrecoverableKeyException or a creation failure leaves
     * the key null. Other checked errors from getKey pass through rethrow.
     */
    public static KeyResult getKeystoreKey(Context context, String alias) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Key key = null;
            if (KeyStoreAesKeys.instance == null) {
                KeyStoreAesKeys.instance = new KeyStoreAesKeys(context);
            }
            KeyStoreAesKeys aesKeys = KeyStoreAesKeys.instance;
            Intrinsics.checkNotNull(aesKeys);
            KeyStore store = aesKeys.keyStore;
            boolean containsAlias = false;
            if (store != null) {
                try {
                    containsAlias = store.containsAlias(alias);
                } catch (Exception ignored) {
                }
            }
            if (containsAlias) {
                try {
                    key = store.getKey(alias, null);
                } catch (UnrecoverableKeyException ignored) {
                }
            } else {
                try {
                    key = aesKeys.createAesKey(alias);
                } catch (Exception ignored) {
                }
            }
            // A null key becomes a TypedDispatcher(7) result and any other key is wrapped in a
            // KeyHolder, so callers always get a non-null KeyResult.
            return key == null ? new TypedDispatcher(7) : new KeyHolder(key);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, and returns the total byte
     * count. A 2500-byte input might be read as 1024, 1024 and 452, and returns 2500. When
     * closeStreams is true, both streams are closed quietly in finally, even after an exception;
     * otherwise the caller still owns them.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        long j = 0;
        try {
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr, 0, 1024);
                if (read == -1) {
                    return j;
                }
                j += read;
                outputStream.write(bArr, 0, read);
            }
        } finally {
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }
}
