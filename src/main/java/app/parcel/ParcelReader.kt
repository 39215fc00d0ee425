/*
 * Reads length-prefixed fields from an android.os.Parcel and also holds Jetpack Compose UI
 * functions and navigation helpers for the app's start flow. Each variable-size reader gets the
 * field size from readSize, records the data position, returns null for size 0, reads the value,
 * and then jumps to start plus size so the next field begins at the declared boundary. The
 * fixed-width readers instead require an exact size through enforceSize. readObjectHeader yields
 * an object's end position, and checkReadEnd compares the current position against such an end.
 * Every show function ends by storing a Restart object built from its own arguments into
 * composer.s()'s result when that is non-null.
 */
package app.parcel

import android.app.Activity
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import java.util.ArrayList
import screen.MainScreenObjects
import update.UpdatePrefs

object ParcelReader {
    @JvmField
    var enabled = true

    /**
     * Throws ParseException unless the declared size equals size. For example, expecting 4 from
     * header 0x00080002 gives the message "Expected size 4 got 8 (0x8)". With an extended header
     * the size int is consumed here, so on success the position sits at the value.
     */
    @JvmStatic
    fun enforceSize(
        parcel: Parcel,
        header: Int,
        size: Int,
    ) {
        readSize(parcel, header).takeIf { it != size }?.let {
            throw ParseException("Expected size $size got $it (0x${Integer.toHexString(it)})", parcel)
        }
    }

    /**
     * Tracks the states of transition in a list, builds one content entry per state in contentMap,
     * and emits them as keyed children of a single layout. A size modifier is added while the
     * scope's transition is between states.
     */
    @JvmStatic
    fun showTabContent(
        transition: y.t0_2,
        modifier: e0.l_2,
        transformFactory: (Any?) -> Any?,
        alignment: e0.d_2,
        keyOf: (Any?) -> Any?,
        content: Z.a_2,
        composer: R.q_2,
        changed: Int,
    ) {
        composer.U(-114689412)
        // Each parameter owns a 3-bit slot in dirty: transition at 0xe, modifier at 0x70, and so
        // on up to content at 0x380000. A slot left 0 by changed is filled from the composer.g or
        // composer.i result, with the higher value on true and the lower on false; otherwise
        // changed's bits are kept.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(transition)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(transformFactory)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(alignment)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(keyOf)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(content)) 131072 else 65536)
        }
        // 74898 is 2+16+128+1024+8192+65536, the low value in every slot. So this branch needs all
        // six checks to have taken the false value (or the caller to have passed those bits), plus
        // composer.y() true. In that case only composer.N() runs.
        if ((dirty and 0x12493) == 74898 && composer.y()) {
            composer.N()
        } else {
            var sizeModifier: e0.l_2 = e0.i_2.s
            composer.l(E0.m0_2.l) as W0.j_2
            // True only when the transition slot holds 4, which is the true result of
            // composer.g(transition) when changed left that slot empty.
            val transitionChanged = (dirty and 0xe) == 4
            val empty = R.m_2.a
            var savedScope: Any? = composer.I()
            // Each remembered value below follows one pattern. composer.I() is reused unless a key
            // flag is set or it is the R.m_2.a marker. In that case a fresh value is built and
            // passed to composer.c0 in the same order it is read.
            if (transitionChanged || savedScope === empty) {
                savedScope = x.k(transition, alignment)
                composer.c0(savedScope)
            }
            val scope = savedScope as x.k
            var savedStates: Any? = composer.I()
            if (transitionChanged || savedStates === empty) {
                // The state list starts with only the transition's current state.
                val initial = arrayOf(transition.a.U0())
                val list = c0.p_2<Any?>()
                list.addAll(p7.k.D(initial))
                composer.c0(list)
                savedStates = list
            }
            val states = savedStates as c0.p_2<Any?>
            var savedMap: Any? = composer.I()
            if (transitionChanged || savedMap === empty) {
                v.D_2.a
                savedMap = v.x_2<Any?, Any?>()
                composer.c0(savedMap)
            }
            val contentMap = savedMap as v.x_2<Any?, Any?>
            val containsCurrent = states.contains(transition.a.U0())
            val currentState = transition.a
            // A current state missing from the list resets it to just that state, dropping any
            // states left from earlier.
            if (!containsCurrent) {
                states.clear()
                states.add(currentState.U0())
            }
            val target = transition.d
            // Once current and target agree, the list collapses to the single current state.
            // contentMap.a() runs unless the map has exactly one entry and contentMap.b(current)
            // is false.
            if (currentState.U0() == target.value) {
                if (states.size != 1 || states[0] != currentState.U0()) {
                    states.clear()
                    states.add(currentState.U0())
                }
                if (contentMap.e != 1 || contentMap.b(currentState.U0())) {
                    contentMap.a()
                }
                scope.b = alignment
            }
            if (currentState.U0() != target.value && !states.contains(target.value)) {
                // Replace the entry with the same key as the target, or append the target
                val iterator = states.listIterator()
                // Linear search by keyOf. For example, states [A] with target B where keyOf(B)
                // equals keyOf(A) becomes [B]; with different keys it becomes [A, B].
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (keyOf(iterator.next()) == keyOf(target.value)) {
                        break
                    }
                    index++
                }
                if (index == -1) {
                    states.add(target.value)
                } else {
                    states[index] = target.value
                }
            }
            // When contentMap.b is true for both target and current, the entries are left as they
            // are. Otherwise the map is refilled from scratch with one entry per listed state, in
            // list order.
            if (contentMap.b(target.value) && contentMap.b(currentState.U0())) {
                composer.S(915535767)
                composer.q(false)
            } else {
                composer.S(912931457)
                contentMap.a()
                val size = states.size
                var i = 0
                while (i < size) {
                    val state = states[i]
                    contentMap.i(
                        state,
                        Z.b_2.c(885640742, x.d_2(transition, state, transformFactory, scope, states, content), composer),
                    )
                    i++
                }
                composer.q(false)
            }
            // The transform from transformFactory is rebuilt when composer.g returns true for the
            // transition's segment or for scope. transformFactory must return an x.s_2, or the
            // cast throws.
            val segment = transition.f()
            val scopeChangedFirst = composer.g(scope)
            val transformInvalid = composer.g(segment) or scopeChangedFirst
            var savedTransform: Any? = composer.I()
            if (transformInvalid || savedTransform === empty) {
                savedTransform = transformFactory(scope) as x.s_2
                composer.c0(savedTransform)
            }
            val transform = savedTransform as x.s_2
            val scopeChanged = composer.g(scope)
            var savedFlag: Any? = composer.I()
            // The flag is recreated only on a scope change. Below it is forced false when
            // scope.a's current value equals its target. It is set true when sizeTransform holds a
            // value, and otherwise keeps its last setting.
            if (scopeChanged || savedFlag === empty) {
                savedFlag = R.d_2.N(false, R.S_2.x)
                composer.c0(savedFlag)
            }
            val isAnimating = savedFlag as R.X_2<Any?>
            val sizeTransform = R.d_2.Q(transform.d, composer)
            val scopeTransition = scope.a
            if (scopeTransition.a.U0() == scopeTransition.d.value) {
                isAnimating.value = false
            } else if (sizeTransform.value != null) {
                isAnimating.value = true
            }
            if (isAnimating.value as Boolean) {
                composer.S(249037309)
                val sizeAnimation = y.w0_2.a(scope.a, y.y0_2.h, null, composer, 0, 2)
                val animationChanged = composer.g(sizeAnimation)
                var savedModifier: Any? = composer.I()
                if (animationChanged || savedModifier === empty) {
                    // A null sizeTransform value, or one whose a is true, first passes
                    // sizeModifier through X3.x4.b. The x.j_2 element is then appended.
                    val value = sizeTransform.value as x.H_2?
                    if (value == null || value.a) {
                        sizeModifier = X3.x4.b(sizeModifier)
                    }
                    savedModifier = sizeModifier.e(x.j_2(scope, sizeAnimation, sizeTransform))
                    composer.c0(savedModifier)
                }
                sizeModifier = savedModifier as e0.l_2
            } else {
                composer.S(249353726)
            }
            composer.q(false)
            // The caller's modifier comes first in the chain, with the size modifier appended
            // after it.
            val combined = modifier.e(sizeModifier)
            val policyScopeChanged = composer.g(scope)
            var savedPolicy: Any? = composer.I()
            // The measure policy is rebuilt when scope changes.
            if (policyScopeChanged || savedPolicy === empty) {
                savedPolicy = x.f_2(scope)
                composer.c0(savedPolicy)
            }
            val measurePolicy = savedPolicy as x.f_2
            val compositeKey = composer.P
            val locals = composer.n()
            val materialized = e0.m_2.c(composer, combined)
            val factory = D0.i_2.b
            // An applier that is not an R.e_2 ends here with a NullPointerException, after
            // R.d_2.I() runs.
            if (composer.a !is R.e_2) {
                R.d_2.I()
                throw NullPointerException()
            }
            composer.W()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.f0()
            }
            R.d_2.U(D0.i_2.e, composer, measurePolicy)
            R.d_2.U(D0.i_2.d, composer, locals)
            val setCompositeKey: D0.h = D0.i_2.f
            // The composite key is written when composer.O is true, or when the stored value
            // differs from compositeKey.
            if (composer.O || composer.I() != compositeKey) {
                o2.t_2.i(compositeKey, composer, compositeKey, setCompositeKey)
            }
            R.d_2.U(D0.i_2.c, composer, materialized)
            composer.S(-1491001814)
            val count = states.size
            // Children are emitted in list order, each grouped under keyOf(state). A state with no
            // contentMap entry gets an empty group, so the group nesting stays balanced.
            for (i in 0 until count) {
                val state = states[i]
                composer.O(keyOf(state), 1908315325, null, 0)
                val child = contentMap.e(state) as ((Any?, Any?) -> Any?)?
                if (child == null) {
                    composer.S(-971711888)
                } else {
                    composer.S(1908317105)
                    child(composer, 0)
                }
                composer.q(false)
                composer.q(false)
            }
            composer.q(false)
            composer.q(true)
        }
        // RestartTabContent carries the original changed, not dirty.
        val restartScope = composer.s()
        if (restartScope != null) {
            restartScope.d = RestartTabContent(transition, modifier, transformFactory, alignment, keyOf, content, changed)
        }
    }

    @JvmStatic
    fun showMainScreen(
        mainScreenObjects: MainScreenObjects,
        composer: R.q_2,
        changed: Int,
    ) {
        composer.U(-1106270840)
        // MainScreenContent wraps mainScreenObjects, and the lambda is passed with flags 384 and
        // 3.
        j7.c_2.a(false, false, Z.b_2.b(-41031455, MainScreenContent(14, mainScreenObjects), composer), composer, 384, 3)
        val restartScope = composer.s()
        if (restartScope != null) {
            // The trailing 13 differs from the 11 and 12 that the loading and Lottie functions
            // pass to RestartScreen.
            restartScope.d = RestartScreen(mainScreenObjects, changed, 13)
        }
    }

    @JvmStatic
    fun showLoadingAnimation(
        mainScreenObjects: MainScreenObjects,
        composer: R.q_2,
        changed: Int,
    ) {
        composer.U(694719687)
        // The same resource id is loaded by showLottieView, where it also supplies loadFailed.
        val composition = X3.j_2.e(V2.q_2(2131755011), composer)
        val loadFailed = composition.w.value as Boolean
        composer.T(-383050059)
        var saved: Any? = composer.I()
        // This check has no other key, so progressIsReady is created once and then survives later
        // runs of this function.
        if (saved === R.m_2.a) {
            saved = R.d_2.N(false, R.S_2.x)
            composer.c0(saved)
        }
        val progressIsReady = saved as R.X_2<Any?>
        composer.q(false)
        val lottieProgress = U4.a_2.d(composition.value, composer)
        // This effect is keyed on loadFailed, so it restarts when that flag changes.
        R.d_2.e(LeaveOnLoadFailure(loadFailed, mainScreenObjects, progressIsReady, null), composer, loadFailed)
        composer.T(-383049471)
        // While progress is not ready and loading has not failed, the LeaveAtEnd effect is keyed
        // on the current progress float, so each new progress value gives a new key.
        if (!(progressIsReady.value as Boolean) && !loadFailed) {
            val progress = (lottieProgress.value as Number).toFloat()
            R.d_2.e(LeaveAtEnd(mainScreenObjects, lottieProgress, progressIsReady, null), composer, progress)
        }
        composer.q(false)
        composer.T(-383048479)
        X3.i_2.a(
            composition.value,
            (lottieProgress.value as Number).toFloat(),
            androidx.compose.foundation.layout.c_2.c,
            false,
            false,
            false,
            null,
            false,
            null,
            null,
            false,
            false,
            null,
            composer,
            392,
            0,
        )
        composer.q(false)
        val restartScope = composer.s()
        if (restartScope != null) {
            restartScope.d = RestartScreen(mainScreenObjects, changed, 11)
        }
    }

    @JvmStatic
    fun showLottieView(
        mainScreenObjects: MainScreenObjects,
        composer: R.q_2,
        changed: Int,
    ) {
        composer.U(-951624550)
        composer.T(-1981108243)
        // Both remembered states here are created only on the first pass. lottieProgress starts at
        // 0.0f and is passed to both the factory and the update callback.
        var saved: Any? = composer.I()
        val empty = R.m_2.a
        val policy = R.S_2.x
        if (saved === empty) {
            saved = R.d_2.N(false, policy)
            composer.c0(saved)
        }
        val progressIsReady = saved as R.X_2<Any?>
        composer.q(false)
        // Inflation and the findViewById lookup run on every execution of this body, not only the
        // first.
        val view: View = LayoutInflater.from(mainScreenObjects.context).inflate(2131492913, null, false)
        val loadFailed = X3.j_2.e(V2.q_2(2131755011), composer).w.value as Boolean
        val lottieView = view.findViewById<LottieAnimationView>(2131296521)
        composer.T(-1981107844)
        var savedProgress: Any? = composer.I()
        if (savedProgress === empty) {
            savedProgress = R.d_2.N(0.0f, policy)
            composer.c0(savedProgress)
        }
        val lottieProgress = savedProgress as R.X_2<Any?>
        composer.q(false)
        androidx.compose.ui.viewinterop.a_2.b(
            LottieViewFactory(lottieView, view, mainScreenObjects, progressIsReady, lottieProgress, 1),
            androidx.compose.foundation.layout.c_2.c,
            LottieViewUpdate(loadFailed, mainScreenObjects, progressIsReady, lottieProgress),
            composer,
            48,
            0,
        )
        val restartScope = composer.s()
        if (restartScope != null) {
            restartScope.d = RestartScreen(mainScreenObjects, changed, 12)
        }
    }

    @JvmStatic
    fun showIcon(
        mainScreenObjects: MainScreenObjects,
        icon: Int,
        modifier: e0.l_2,
        composer: R.q_2,
        changed: Int,
    ) {
        composer.U(-1609814206)
        // The key is the constant true, so the key never changes between runs.
        R.d_2.e(IconEffect(mainScreenObjects, null), composer, true)
        X3.f3_2.a(
            X3.y3_2.a(icon, composer, (changed shr 3) and 0xe),
            null,
            modifier,
            null,
            B0.k.d,
            0.0f,
            null,
            composer,
            (changed and 0x380) or 0x6038,
            104,
        )
        val restartScope = composer.s()
        if (restartScope != null) {
            restartScope.d = RestartIcon(mainScreenObjects, icon, modifier, changed, 3)
        }
    }

    @JvmStatic
    fun launchInLifecycle(mainScreenObjects: MainScreenObjects) {
        // Only a LifecycleOwner context starts UpdateCheckLaunch in its lifecycleScope; any other
        // context does nothing. The catch covers only exceptions thrown while starting the launch,
        // not failures inside the launched block.
        try {
            val context: Activity = mainScreenObjects.context
            if (context is LifecycleOwner) {
                V8.B_2.u(context.lifecycleScope, null, null, UpdateCheckLaunch(mainScreenObjects, null), 3)
            }
        } catch (e: Exception) {
            // launching is best effort; failures are ignored
        }
    }

    @JvmStatic
    fun navigateToMainScreen(mainScreenObjects: MainScreenObjects, delayMs: Long) {
        // delayMs reaches the flow only through onReady, which runs only when there is no pending
        // action.
        val onReady = DelayedUpdateCheck(1, delayMs, mainScreenObjects)
        val context: Activity = mainScreenObjects.context
        X3.O_2.b(context)
        // The cast throws ClassCastException when activity is not a FragmentActivity, before any
        // navigation happens.
        mainScreenObjects.activity as FragmentActivity
        // With a pending action, the flow goes straight to "mainScreen". That navigation is
        // skipped silently when navController is null.
        if (mainScreenObjects.pendingAction == null) {
            onReady.invoke()
        } else {
            val navController = mainScreenObjects.navController
            if (navController != null) {
                U1.B_2.n(navController, "mainScreen")
            }
        }
    }

    @JvmStatic
    fun checkAppUpdate(mainScreenObjects: MainScreenObjects) {
        val checker = UpdatePrefs(mainScreenObjects.context)
        val config = mainScreenObjects.updateConfig
        // The first matching branch wins. Missing info never shows, alwaysShow always shows, and
        // otherwise only showOnAppUpdate with a checker.matches hit shows.
        val shouldShow = when {
            config?.info == null -> false
            config?.info?.alwaysShow == true -> true
            config?.info?.showOnAppUpdate != true -> false
            else -> checker.matches(config?.info?.targetVersionCode, config?.info?.version)
        }

        if (shouldShow) {
            val showOnAppUpdate = config?.info?.showOnAppUpdate
            val version = config?.info?.version
            // lastShowTimeStamp is whole days since the epoch. For example, 172800000 ms divides
            // by 86400000 to give 2. A missing version is stored as 1, and a missing
            // showOnAppUpdate as false.
            checker.preferences.edit()
                .putBoolean("showOnAppUpdate", showOnAppUpdate ?: false)
                .putInt("versionCode", checker.versionCode())
                .putInt("version", version ?: 1)
                .putInt("lastShowTimeStamp", (System.currentTimeMillis() / 86400000).toInt())
                .apply()
            U1.B_2.n(mainScreenObjects.navController!!, "onboardingScreen")
        } else {
            // A pending action hands control to continueFlow and skips navigation entirely.
            if (hasPendingUpdate(mainScreenObjects)) {
                mainScreenObjects.continueFlow()
                return
            }
            U1.B_2.n(mainScreenObjects.navController!!, "mainScreen")
        }
    }

    @JvmStatic
    fun hasPendingUpdate(mainScreenObjects: MainScreenObjects) = mainScreenObjects.pendingAction != null

    /**
     * With an extended header, readSize consumes the size int, so startAt is taken after it. The
     * jump to startAt + size skips unread trailing bytes, and also moves the position back if the
     * read ran past the field.
     */
    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.readBundle().run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.createByteArray().run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun readByteArrays(parcel: Parcel, header: Int): Array<ByteArray?>? {
        // A readInt count is followed by count byte arrays. A negative count makes arrayOfNulls
        // throw NegativeArraySizeException.
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val count = parcel.readInt()
        val arrays = arrayOfNulls<ByteArray>(count)
        var i = 0
        while (i < count) {
            arrays[i] = parcel.createByteArray()
            i++
        }
        parcel.setDataPosition(startAt + size)
        return arrays
    }

    @JvmStatic
    fun readIntArray(parcel: Parcel, header: Int): IntArray? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.createIntArray().run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun <T : Parcelable> readParcelable(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): T? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        creator.createFromParcel(parcel).run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? =
        readSize(parcel, header).let { size -> parcel.dataPosition().let { startAt ->
        if (size == 0) return null
        parcel.readString().apply { parcel.setDataPosition(startAt + size) }
    } }


    @JvmStatic
    fun readStringArray(parcel: Parcel, header: Int): Array<String?>? =
        readSize(parcel, header).let { size -> parcel.dataPosition().let { startAt ->
        if (size == 0) return null
        parcel.createStringArray().apply { parcel.setDataPosition(startAt + size) }
    } }

    @JvmStatic
    fun <T> readTypedArray(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): Array<T>? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.createTypedArray(creator).run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun <T> readTypedArrayList(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>,
    ): ArrayList<T>? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.createTypedArrayList(creator).run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun checkReadEnd(parcel: Parcel, end: Int) {
        // This throws on any mismatch with end, including when fewer bytes were read than the object
        // declared.
        parcel.dataPosition().takeIf {
            it != end
        }?.also {
            throw ParseException("Overread allowed size end=$end", parcel)
        }
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        // Any nonzero int reads as true, so 1 and -1 both give true.
        enforceSize(parcel, header, 4)
        return parcel.readInt().run { this != 0 }
    }

    @JvmStatic
    fun readFloat(parcel: Parcel, header: Int): Float {
        enforceSize(parcel, header, 4)
        return parcel.readFloat()
    }

    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        parcel.readStrongBinder().run {
            parcel.setDataPosition(startAt + size)
            return this
        }
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        enforceSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        enforceSize(parcel, header, 8)
        return parcel.readLong()
    }

    // The size sits in the upper 16 bits of the header; 0xffff there means it follows as a separate int
    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int {
        // The size comes from the upper 16 bits unless they are all ones. For example, header
        // 0x00080002 gives 8 with no extra read, and header 0xffff0002 makes the next int the
        // size, moving the position 4 bytes further. toChar().code keeps the header case in
        // 0..65535 even when header is negative.
        return when {
            (header and 0xffff.inv()) != -65536 -> (header shr 16).toChar().code
            else -> parcel.readInt()
        }
    }

    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        parcel.setDataPosition(position + size)
    }

    // Object headers carry the id 0x4f45 in their lower 16 bits; returns the end position of the object
    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int {
        // readSize runs before the id check, so a header with all-ones upper bits consumes one
        // more int even when the id then fails.
        val header = parcel.readInt()
        val size = readSize(parcel, header)
        val startAt = parcel.dataPosition()
        if (header.toChar() != 0x4f45.toChar()) {
            throw ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
        }
        val objectEnd = startAt + size
        // The objectEnd < startAt test catches Int overflow and negative sizes from an extended
        // header. For example, startAt 100 plus size 0x7fffffff wraps negative. An end past
        // dataSize() is rejected as well.
        if (objectEnd < startAt || objectEnd > parcel.dataSize()) {
            throw ParseException("Size read is invalid start=$startAt end=$objectEnd", parcel)
        }
        return objectEnd
    }


}
