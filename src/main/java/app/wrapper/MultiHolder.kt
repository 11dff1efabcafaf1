/*
 * One class plays many unrelated roles, chosen by the integer state fixed at construction, and
 * keeps the object for that role in buffer. Each constructor pairs an argument type with a state,
 * and each interface method casts buffer to the type its role expects. Calling a method outside
 * the instance's role throws ClassCastException at that cast. Roles shown here wrap an
 * InputContentInfo, a WebView provider factory, a big-endian ByteBuffer reader, a file cache, menu
 * and toolbar callbacks, ViewPager2 paging, profile-install results and a billing dialog result.
 */
package app.wrapper

import android.content.ClipDescription
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c1_2
import androidx.appcompat.widget.l2_2
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze

import e.j_2
import i0.l_2
import l.g0_2
import l.h_2
import l.i_2
import l.m_2
import l.o_2
import l.q_2
import l.z_2
import la.g_2
import app.ui.c0_2
import q0.w1_2
import q0.x1_2
import q0.y1_2
import r0.u_2
import app.lifecycle.e0_2
import app.lifecycle.f0_2
import app.lifecycle.s_2
import v2.k_2
import x2.n_2

import java.io.File
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

// `state` selects which role this instance plays; `buffer` holds the object for that role.
class MultiHolder(@JvmField var buffer: Any?, @JvmField val state: Int) : l2_2,
    z_2, c1_2, m_2, l_2, v0.d_2, o.a_2, f2.c_2, u_2, n_2, e.c_2, e0_2,
    r4.m_2 {

    companion object {

        /**
         * Volatile makes a write from one thread visible to readers on other threads; nothing in
         * this class assigns it.
         */
        @Volatile
        @JvmField
        var instance: MultiHolder? = null

    }

    /**
     * Only state 11 gets a prepared object. State 11 picks by SDK: 30 and up, 29, then
     * anything older. Every other state starts with an empty HashSet.
     */
    constructor(state: Int) : this(
        when (state) {
            // The object is picked once at construction, so the instance keeps the same variant
            // for its whole life.
            11 -> {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) y1_2() else if (sdk >= 29) x1_2() else w1_2()
            }
            else -> HashSet<Any?>()
        },
        state
    )

    constructor(attachListener: f5.g_2) : this(attachListener, 28)

    constructor(target: i.a_2) : this(target, 6)

    /**
     * A null argument passes the cast and is stored; any non-null argument that is not an
     * InputContentInfo throws here.
     */
    constructor(contentInfo: Any?) : this(contentInfo as InputContentInfo?, 12)

    /**
     * The raw invocation handler is turned into a typed WebMessagePortBoundaryInterface proxy
     * before it is stored.
     */
    constructor(handler: InvocationHandler) : this(
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebMessagePortBoundaryInterface::class.java,
            handler
        ),
        21
    )

    constructor(byteBuffer: ByteBuffer) : this(byteBuffer, 16) {
        // Setting the order explicitly makes readUnsignedInt read the most significant byte first,
        // whatever order the buffer had before.
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(buffer: p4.b_2) : this(buffer, 25)

    override fun a(level: Int) {
    }

    override fun t(state: Int) {
    }

    override fun u(position: Int, positionOffset: Float) {
    }

    override fun apply(input: Any?): Any? {
        val fragment = buffer as Fragment
        val host = fragment.K
        // The host's value is used when the fragment's K is a j_2; otherwise the value comes from
        // V().
        return if (host is j_2) host.A.i_3 else fragment.V().i_3
    }

    override fun b(
        defaultValue: View
    ): Boolean {
        val curItem = (defaultValue as ViewPager2)
            .currentItem
        // Moves one page back: from item 3 it asks for item 2. It returns true even when F is
        // false and nothing moves, so the action always counts as handled.
        val i = curItem - 1
        val viewPager = (buffer as k_2).f
        if (viewPager.F) {
            viewPager.b(i)
        }
        return true
    }

    override fun c(listener: o_2, defaultValue: MenuItem): Boolean {
        return false
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (buffer as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        )

    override fun e(): Array<String>? =
        (buffer as WebViewProviderFactoryBoundaryInterface)
            .supportedFeatures

    override fun d(level: o_2, enabled: Boolean) {
        // The k().c(false) step runs only for g0_2 menus, before the event is forwarded. If e is
        // null, forwarding is skipped.
        if ((level as? g0_2) != null) {
            level.k().c(false)
        }
        ((buffer as androidx.appcompat.widget.o_2)
            .e)?.d(level, enabled)
    }

    override fun m(index: o_2, count: q_2) {
        (buffer as i_2)
            .g.removeCallbacksAndMessages(null)
        // Passing null as the token removes every pending callback, so at most one delayed
        // runnable is ever queued. The search below compares by reference.
        var curIndex = -1
        for (i in 0 until (buffer as i_2).i.size) {
            if (index === ((buffer as i_2)
                    .i[i] as h_2).b
            ) {
                curIndex = i
                break
            }
        }
        if (curIndex == -1) {
            return
        }
        // If the matched entry is last in the list, nextItem is null and the runnable still gets
        // posted.
        val nextIndex = curIndex + 1
        val nextItem =
            if (nextIndex < (buffer as i_2)
                    .i.size
            ) (buffer as i_2)
                .i[nextIndex] as h_2
            else null
        // The next menu is opened after a short hover delay.
        val delay = 200L
        val runnable = l.g_2(this, nextItem, count, index, 0)
        val now = SystemClock.uptimeMillis()
        val expandedItemActionRunnable = runnable
        // With uptime 1000 the runnable runs at 1200. Using index as the token lets p cancel only
        // this menu's callbacks.
        val uptimeMillis = now + delay

        (buffer as i_2)
            .g.postAtTime(expandedItemActionRunnable, index, uptimeMillis)
    }

    override fun n(subMenu: o_2): Boolean {
        val currentSubMenu = (buffer as androidx.appcompat.widget.o_2)
        // The buffer's own menu c is rejected without recording N. Any other argument must be a
        // g0_2, or the cast below throws.
        if (subMenu === currentSubMenu.c) return false
        currentSubMenu.N = (subMenu as g0_2)
            .A.a
        val callback = currentSubMenu.e
        return callback?.n(subMenu) ?: false
    }

    /**
     * Only callbacks posted with this menu as their token are removed. Others stay queued.
     */
    override fun p(menuChange: o_2, result: MenuItem) {

        (buffer as i_2)
            .g.removeCallbacksAndMessages(menuChange)
    }

    override fun r(listener: o_2) {
        if ((buffer as Toolbar).a.I?.f() != true) {
            val savedState = ((buffer as Toolbar)
                .V.c_4 as CopyOnWriteArrayList<c0_2>).iterator()
            while (savedState.hasNext()) {
                val data = savedState.next()
                data.a.t()
            }
        }
    }

    override fun onAdded(view: Any?) {
        when (state) {
            else -> {
                // Every added element joins one shared group, which holds a placeholder node. A
                // new group is made when C0 on p yields null or q is false. Setting q to true
                // makes later calls reuse it.
                val element = view as o5.e_2
                var bounds = ae.o_2.C0((buffer as k5.d_2)
                    .p) as k5.c_2?
                if (bounds == null || !(buffer as k5.d_2).q) {
                    val viewNode =
                        o5.g_2(
                            "",
                            "JetpackComposeElement",
                            Rect(),
                            null,
                            "JetpackComposeElement",
                            false,
                            null,
                            1f,
                            mutableListOf(),
                            null,
                            mutableListOf(),
                            "",
                            true,
                            false, null
                        )
                    bounds =
                        k5.c_2(viewNode)
                    (buffer as k5.d_2)
                        .p.add(bounds)
                    (buffer as k5.d_2)
                        .q = true
                }
                // Rect.union grows the group's bounds to cover the element. An empty Rect unioned
                // with (10,10,50,50) becomes (10,10,50,50).
                val position = bounds
                position
                    .a.c.union(element.d)
                (position
                    .a.i as MutableList<o5.e_2>).add(element)
            }
        }
    }

    /**
     * Removals are ignored (state 26, the one that reacted, is now RootViewListener).
     */
    override fun onRemoved(view: Any?) {
        when (state) {
            else -> {
            }
        }
    }

    override fun getDescription(): ClipDescription = (buffer as InputContentInfo).description
    /**
     * Unlike the other accessors, h returns the wrapped object itself, and it may be null.
     */
    override fun h(): Any? = buffer as InputContentInfo?
    override fun i(): Uri = (buffer as InputContentInfo)
        .contentUri
    override fun o(): Uri? = (buffer as InputContentInfo)
        .linkUri

    /**
     * This grants the caller temporary read access to contentUri.
     */
    override fun l() = (buffer as InputContentInfo).requestPermission()

    override fun getStatics(): StaticsBoundaryInterface? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (buffer as WebViewProviderFactoryBoundaryInterface).statics
        )

    /**
     * This and k read fields of the argument, not of buffer.
     */
    override fun j(style: Any?): Int = (style as h0.g_2).b

    override fun k(style: Any?): Boolean = (style as h0.g_2).c

    override fun q() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * The result is forwarded to g_2.d first, then stored on the receiver.
     */
    override fun s(resultCode: Int, diagnosticCode: Any?) {
        g_2.d.s(
            resultCode, diagnosticCode
        )

        ((buffer as ProfileInstallReceiver)
            .resultCode) = resultCode
    }


    /**
     * The mask keeps the 32 bits unsigned: bytes FF FF FF FE give -2 as an Int, and -2 masked
     * gives 4294967294. The position advances by 4.
     */
    fun readUnsignedInt(): Long = (buffer as ByteBuffer)
        .getInt().toLong() and 0xffffffffL

    /**
     * Calling position through Buffer binds to Buffer.position(int), not the ByteBuffer override
     * that older runtimes lack. A negative length moves backward. Going past the limit throws
     * IllegalArgumentException.
     */
    fun skipBytes(length: Int) {
        (buffer as ByteBuffer as Buffer)
            .position((buffer as ByteBuffer).position() + length)
    }

    /**
     * A missing file returns null without reading. A read failure is logged with code 1 and also
     * yields null, so callers cannot tell the two apart.
     */
    fun readFileBytes(key: String): ByteArray? {
        val file = File(key)
        if (!file.exists()) {
            return null
        }
        return try {
            (buffer as p4.b_2).h(file)
        } catch (e: Exception) {
            l4.d_2.g(
                8L,
                "FilePermanentCache",
                e4.o_2(e, 1)
            )
            null
        }
    }

    /**
     * g_2.A runs on the file before the write. Any exception is logged with code 2 and swallowed,
     * so callers get no failure signal.
     */
    fun writeFileBytes(key: String, data: ByteArray) {
        val file = File(key)
        try {
            g_2.A(file)
            (buffer as p4.b_2).a(file, data)
        } catch (e: Exception) {
            l4.d_2.g(
                8L,
                "FilePermanentCache",
                e4.o_2(e, 2)
            )
        }
    }

    override fun g(resultData: Any?) {
        val activity = (buffer as ProxyBillingActivityV2)
        val state = (resultData as e.b_2).b
        val action = zze.zzf(state, "ProxyBillingActivityV2")
        val resultReceiver: ResultReceiver? = activity.L
        // The response code goes back only if a ResultReceiver was set. The extras may be null.
        if (resultReceiver != null) {
            resultReceiver.send(action.a, state?.extras)
        }
        val resultCode = resultData.a
        // Android's RESULT_OK is -1, so a cancelled dialog (resultCode 0) or a nonzero billing
        // response is logged. The activity finishes in every case.
        if (resultCode != -1 || action.a != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode +
                        " and billing's responseCode: " + action.a
            )
        }
        activity.finish()
    }


}
