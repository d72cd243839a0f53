/*
 * Draws a mock permission prompt as a Compose column inside a clipped, padded card: an image, a
 * title, then allow, only-this-time and do-not-allow buttons, each a MockedPermissionDialogButton.
 * MockedPermissionDialog resolves its defaults and caches each callback and semantics block with
 * the composer. It hands the buttons flags cut from its own dirty bits. Clicks become
 * PermissionOnboardingEvent values for onEvent, and a button is enabled only when onEvent is
 * non-null. Each composable ends by registering a restart lambda that holds its arguments. Strings
 * passed to ComposerKt.Q come from decrypt, which runs input through sixteen keyed rounds using
 * reflected methods cached in CommonConfigBuilder.methodCache.
 */
@file:JvmName("MockedPermissionDialogKt")
@file:Suppress("UNCHECKED_CAST", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.shape.g_2
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.telrofen.welcome_sdk.CharPairState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.FeistelBlockState
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Byte table for the top-level decodeName. Each name byte after the first is the previous one
 * minus the next entry, so the table is read only when a call passes a count above 0.
 */
private var keyBytes: ByteArray? = byteArrayOf()
private var cipherCounterA: Int = 0
private var cipherCounterB: Int = 1
private var cameraFacing: Int = 0
private var values: Int = 1
/**
 * Key source for decrypt. Each entry goes through the reflected method cached under -676345893,
 * and the results become the round keys. The round loop reads roundKeys[0] through roundKeys[17],
 * so fewer than 18 entries ends in an index exception.
 */
private var cameraFacingInts: IntArray? = intArrayOf()

/**
 * Draws one dialog button: a fixed-size modifier chain, a position callback, an optional semantics
 * block, and a label drawn by MockedPermissionDialogButtonContent. In changed, parameter i owns
 * the three bits starting at bit 3i+1, and bit i of defaults marks it as defaulted. Only
 * onPositioned (defaults bit 8, becomes null) and applySemantics (bit 16, becomes false) get
 * replacement values. For the other parameters a defaults bit only sets dirty bits.
 * MockedPermissionDialog passes defaults 0 for allow and 8 for the other two buttons.
 */
private fun MockedPermissionDialogButton(
    text: String,
    enabled: Boolean,
    shape: g_2,
    onPositioned: ((LayoutCoordinates) -> Unit)?,
    applySemantics: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Every later composer call in this function goes through the returned object. The same key
    // -728123707 is handed to ComposerKt.Q when ComposerKt.H() returns true.
    val restartComposer = composer.h(-728123707)
    var dirty: Int
    // Text slot 0xe. A set defaults bit writes 6, and bits the caller already put in changed are
    // kept. Otherwise T(text) picks 4 when it returns true and 2 when it returns false. Each later
    // slot repeats this with values shifted three bits further, for example 48, 32 or 16 for
    // enabled in 0x70.
    if ((defaults and 1) != 0) {
        dirty = 6 or changed
    } else if ((changed and 0xe) != 0) {
        dirty = changed
    } else {
        dirty = (if (restartComposer.T(text)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.a(enabled)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        val counter = values + 27
        cameraFacing = counter % 128
        dirty = dirty or if (counter % 2 != 0) 25815 else 384
    } else if ((changed and 0x380) == 0) {
        values = (cameraFacing + 77) % 128
        // Shape slot 0x380: T(shape) gives 256 when it returns true and 128 when false.
        dirty = dirty or if (restartComposer.T(shape)) 256 else 128
    }
    // Remembered so the body can swap onPositioned for null after the skip test. The slot itself
    // gets 3072 when defaulted.
    val positionedDefault = defaults and 8
    var positioned = onPositioned
    if (positionedDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0x1c00) == 0) {
        cameraFacing = (values + 31) % 128
        // Function parameters are compared with C instead of T. A false result leaves 1024 in the
        // 0x1c00 slot.
        if (restartComposer.C(onPositioned)) {
            val counter = values + 21
            cameraFacing = counter % 128
            dirty = dirty or if (counter % 2 != 0) 12911 else 2048
        } else {
            dirty = dirty or 1024
        }
    }
    // applySemantics uses slot 0xe000: 24576 when defaulted, otherwise 16384 or 8192 from
    // a(semanticsEnabled).
    val semanticsDefault = defaults and 0x10
    var semanticsEnabled = applySemantics
    if (semanticsDefault != 0) {
        cameraFacing = (values + 81) % 128
        dirty = dirty or 24576
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (restartComposer.a(semanticsEnabled)) 16384 else 8192
    }
    // onClick owns slot 0x70000: 196608 when defaulted, otherwise 131072 or 65536 from C(onClick).
    if ((defaults and 0x20) != 0) {
        cameraFacing = (values + 27) % 128
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        val counter = cameraFacing + 1
        values = counter % 128
        if (counter % 2 == 0) {
            restartComposer.C(onClick)
            throw NullPointerException()
        }
        if (restartComposer.C(onClick)) {
            val counter2 = values + 83
            cameraFacing = counter2 % 128
            if (counter2 % 2 != 0) {
                throw NullPointerException()
            }
            dirty = dirty or 131072
        } else {
            dirty = dirty or 65536
        }
    }
    // 74898 is 2+16+128+1024+8192+65536, the values each slot gets when its comparison returned
    // false. A defaulted slot also passes, since 6 and 0x5b6db keeps 2 and 48 keeps 16. A changed
    // text slot fails, since 4 and 0x3 is 0. Skipping also needs restartComposer.i() to return
    // true.
    if ((0x5b6db and dirty) == 74898 && restartComposer.i()) {
        restartComposer.K()
    } else {
        // Defaults are applied only on the path that emits content. A skipped call therefore hands
        // the caller's own values to the restart lambda, which passes the original defaults so
        // they are applied again on the next run.
        if (positionedDefault != 0) {
            cameraFacing = (values + 91) % 128
            positioned = null
        }
        if (semanticsDefault != 0) {
            semanticsEnabled = false
        }
        // Q here and P at the end are gated by the same ComposerKt.H() test, so they always run as
        // a pair.
        if (ComposerKt.H()) {
            val traceName = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), TextUtils.indexOf("", '0', 0) + 113, traceName)
            ComposerKt.Q(-728123707, dirty, -1, (traceName[0] as String).intern())
        }
        // All three buttons share this chain: Modifier.a through SizeKt.h, then SizeKt.i with
        // Dp.f(50), then PaddingKt.i with Dp.f(2). The position callback and the semantics block
        // are added on top in that order.
        val buttonModifier = PaddingKt.i(SizeKt.i(SizeKt.h(Modifier.a, 0.0f, 1, null), Dp.f(50.0f)), Dp.f(2.0f))
        restartComposer.z(1157296644)
        val complexToFloat = TypedValue.complexToFloat(0)
        val positionedInfo = arrayOfNulls<Any>(1)
        decrypt(
            intArrayOf(),
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 38,
            positionedInfo,
        )
        (positionedInfo[0] as String).intern()
        // Each z(1157296644)…S() bracket caches one object. A new ButtonPositionCallback is built
        // and passed to r only when T(positioned) returns true or A() returns the Composer.a.a()
        // value. Otherwise the object from A() is reused, so an unchanged positioned keeps the
        // same callback instance.
        val positionedChanged = restartComposer.T(positioned)
        var positionCallback = restartComposer.A()
        if (positionedChanged || positionCallback === Composer.a.a()) {
            positionCallback = ButtonPositionCallback(positioned)
            restartComposer.r(positionCallback)
        }
        restartComposer.S()
        val positionedModifier = OnGloballyPositionedModifierKt.a(
            buttonModifier,
            positionCallback as (LayoutCoordinates) -> Unit,
        )
        restartComposer.z(1157296644)
        val semanticsInfo = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38, semanticsInfo)
        (semanticsInfo[0] as String).intern()
        val semanticsChanged = restartComposer.T(semanticsEnabled)
        var semanticsBlock = restartComposer.A()
        if (semanticsChanged || semanticsBlock === Composer.a.a()) {
            // ButtonSemantics captures the resolved flag, so a defaulted applySemantics yields a
            // block that makes no call on its receiver.
            semanticsBlock = ButtonSemantics(semanticsEnabled)
            restartComposer.r(semanticsBlock)
        }
        restartComposer.S()
        // Wraps positionedModifier, so the chain handed to ButtonKt.a holds the size, padding,
        // position callback and semantics block in that order.
        val semanticsModifier = SemanticsModifierKt.d(
            positionedModifier,
            false,
            semanticsBlock as (SemanticsPropertyReceiver) -> Unit,
            1,
            null,
        )
        // LegacyColors.CommonConfig() is the only color given explicitly. The three 0L values and
        // the trailing 14 are fixed arguments.
        val colors: ButtonColors = ButtonDefaults.a.c(
            LegacyColors.CommonConfig(),
            0L,
            0L,
            0L,
            restartComposer,
            (ButtonDefaults.o shl 12) or 6,
            14,
        )
        restartComposer.z(1157296644)
        val clickInfo = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), android.graphics.Color.green(0) + 38, clickInfo)
        (clickInfo[0] as String).intern()
        val clickChanged = restartComposer.T(onClick)
        var clickHandler = restartComposer.A()
        if (clickChanged || clickHandler === Composer.a.a()) {
            // ButtonClickHandler wraps onClick. It is rebuilt only when T(onClick) returns true or
            // A() returns the Composer.a.a() value, so its identity holds while onClick is
            // unchanged.
            clickHandler = ButtonClickHandler(onClick)
            restartComposer.r(clickHandler)
            values = (cameraFacing + 7) % 128
        }
        restartComposer.S()
        // Key 887145141 is the same one MockedPermissionDialogButtonContent passes to
        // ComposerKt.Q. The content captures the resolved semanticsEnabled, the full dirty value
        // and the text.
        val content: ComposableLambda = ComposableLambdaKt.b(
            restartComposer,
            887145141,
            true,
            MockedPermissionDialogButtonContent(semanticsEnabled, dirty, text),
        )
        // Shifting by 3 moves the enabled slot from 0x70 to 0x380 and the shape slot from 0x380 to
        // 0x1c00. Those match enabled and shape as the third and fourth arguments of ButtonKt.a.
        // Example: enabled bits 32 become 256.
        val shifted = dirty shl 3
        ButtonKt.a(
            clickHandler as () -> Unit,
            semanticsModifier,
            enabled,
            shape,
            colors,
            null,
            null,
            null,
            null,
            content,
            restartComposer,
            (shifted and 0x380) or 0x30000000 or (shifted and 0x1c00),
            480,
        )
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    // When k() returns null nothing is registered. Otherwise the restart lambda gets the resolved
    // positioned and semanticsEnabled along with the original changed and defaults.
    val scopeUpdate = restartComposer.k() ?: return
    scopeUpdate.a(
        MockedPermissionDialogButtonRestart(
            text,
            enabled,
            shape,
            positioned,
            semanticsEnabled,
            onClick,
            changed,
            defaults,
        )
    )
}

/**
 * Public entry for the dialog. Parameters modifier, onAllowButtonPositioned, onDialogPositioned,
 * onEvent and applySemantics use defaults bits 1, 2, 4, 8 and 16 and changed slots 0xe through
 * 0xe000. Defaults turn them into Modifier.a, null, null, null and false. onAllowButtonPositioned
 * reaches only the allow button, and onDialogPositioned is attached to the column modifier.
 */
fun MockedPermissionDialog(
    modifier: Modifier?,
    onAllowButtonPositioned: ((LayoutCoordinates) -> Unit)?,
    onDialogPositioned: ((LayoutCoordinates) -> Unit)?,
    onEvent: ((PermissionOnboardingEvent) -> Unit)?,
    applySemantics: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    values = (cameraFacing + 109) % 128
    val groupInfo = arrayOfNulls<Any>(1)
    decrypt(intArrayOf(), KeyEvent.keyCodeFromString("") + 38, groupInfo)
    (groupInfo[0] as String).intern()
    // The key -299001668 is reused in the ComposerKt.Q call, and all later composer work goes
    // through restartComposer.
    val restartComposer = composer.h(-299001668)
    val parameterInfo = arrayOfNulls<Any>(1)
    decrypt(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 35, parameterInfo)
    (parameterInfo[0] as String).intern()
    val modifierDefault = defaults and 1
    var dialogModifier = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        values = (cameraFacing + 37) % 128
        dirty = 6 or changed
    } else if ((changed and 0xe) != 0) {
        dirty = changed
    } else {
        // T(modifier) fills slot 0xe with 4 when it returns true and 2 when false. A set defaults
        // bit gives 6 instead.
        dirty = (if (restartComposer.T(modifier)) 4 else 2) or changed
    }
    val allowPositionedDefault = defaults and 2
    var allowPositioned = onAllowButtonPositioned
    if (allowPositionedDefault != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x70) == 0) {
        // The three callback slots are compared with C: onAllowButtonPositioned gets 32 or 16,
        // onDialogPositioned 256 or 128, and onEvent 2048 or 1024.
        if (restartComposer.C(onAllowButtonPositioned)) {
            cameraFacing = (values + 29) % 128
            dirty = dirty or 32
        } else {
            dirty = dirty or 16
        }
    }
    val dialogPositionedDefault = defaults and 4
    var dialogPositioned = onDialogPositioned
    if (dialogPositionedDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.C(onDialogPositioned)) 256 else 128
    }
    val eventDefault = defaults and 8
    var eventHandler = onEvent
    if (eventDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0x1c00) == 0) {
        values = (cameraFacing + 81) % 128
        dirty = dirty or if (restartComposer.C(onEvent)) 2048 else 1024
    }
    val semanticsDefault = defaults and 0x10
    var semanticsEnabled = applySemantics
    if (semanticsDefault != 0) {
        dirty = dirty or 24576
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (restartComposer.a(semanticsEnabled)) 16384 else 8192
    }
    var skipped = false
    // 9362 is 2+16+128+1024+8192, the false-branch values of the five slots, and defaulted slots
    // also pass. For the preview call with changed 0 and defaults 31, dirty is 6+48+384+3072+24576
    // = 28086. Since 28086 and 0xb6db is 9362, restartComposer.i() alone decides the skip.
    if ((dirty and 0xb6db) == 9362) {
        values = (cameraFacing + 75) % 128
        if (restartComposer.i()) {
            restartComposer.K()
            skipped = true
        }
    }
    if (!skipped) {
        // Defaults are resolved only when the body runs. A skipped call passes the caller's values
        // to MockedPermissionDialogRestart together with the original defaults.
        if (modifierDefault != 0) {
            dialogModifier = Modifier.a
        }
        if (allowPositionedDefault != 0) {
            allowPositioned = null
        }
        if (dialogPositionedDefault != 0) {
            dialogPositioned = null
        }
        if (eventDefault != 0) {
            values = (cameraFacing + 19) % 128
            eventHandler = null
        }
        if (semanticsDefault != 0) {
            semanticsEnabled = false
        }
        if (ComposerKt.H()) {
            val traceName = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), View.MeasureSpec.getSize(0) + 106, traceName)
            ComposerKt.Q(-299001668, dirty, -1, (traceName[0] as String).intern())
        }
        val companion: Modifier.Companion = Modifier.a
        // The caller's modifier is chained by h after the size and clip steps, and BackgroundKt.d
        // wraps the result. dialogModifier!! throws when modifier is null and defaults bit 1 is
        // clear, because only that bit replaces null with Modifier.a.
        val cardModifier = BackgroundKt.d(
            ClipKt.a(SizeKt.x(companion, null, false, 3, null), RoundedCornerShapeKt.c(Dp.f(27.0f)))
                .h(dialogModifier!!),
            Color.b.f(),
            null,
            2,
            null,
        )
        val topPadding = Dp.f(20.0f)
        // Padding passes 22 for the start and end values and 20 for top and bottom.
        val paddedModifier = PaddingKt.l(cardModifier, Dp.f(22.0f), topPadding, Dp.f(22.0f), Dp.f(20.0f))
        restartComposer.z(1157296644)
        val dialogPositionedChanged = restartComposer.T(dialogPositioned)
        var dialogPositionCallback = restartComposer.A()
        if (dialogPositionedChanged || dialogPositionCallback === Composer.a.a()) {
            // DialogPositionCallback forwards to onDialogPositioned, or does nothing when it is
            // null. It is cached the same way as the button callbacks.
            dialogPositionCallback = DialogPositionCallback(dialogPositioned)
            restartComposer.r(dialogPositionCallback)
        }
        restartComposer.S()
        val columnModifier = OnGloballyPositionedModifierKt.a(
            paddedModifier,
            dialogPositionCallback as (LayoutCoordinates) -> Unit,
        )
        val horizontalAlignment: Alignment.Horizontal = Alignment.a.g()
        // Opens the column groups with keys -483455358 and -1323940314. The S calls after the deny
        // button close them.
        restartComposer.z(-483455358)
        val columnInfo = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), 57 - android.graphics.Color.argb(0, 0, 0, 0), columnInfo)
        (columnInfo[0] as String).intern()
        // The measure policy combines Arrangement.a.g() with the horizontal alignment from
        // Alignment.a.g(), with fixed flags 48.
        val measurePolicy: MeasurePolicy = ColumnKt.a(Arrangement.a.g(), horizontalAlignment, restartComposer, 48)
        restartComposer.z(-1323940314)
        val layoutInfo = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 56, layoutInfo)
        (layoutInfo[0] as String).intern()
        val compositeKeyHash = ComposablesKt.a(restartComposer, 0)
        val localMap: CompositionLocalMap = restartComposer.p()
        val nodeCompanion = ComposeUiNode.P
        val nodeConstructor = nodeCompanion.a()
        val skippableContent = LayoutKt.b(columnModifier)
        // ComposablesKt.c() runs when j() returns null, before F() starts the node.
        if (restartComposer.j() == null) {
            ComposablesKt.c()
        }
        restartComposer.F()
        // Exactly one of J(nodeConstructor) and q() runs, as chosen by f().
        if (restartComposer.f()) {
            values = (cameraFacing + 19) % 128
            restartComposer.J(nodeConstructor)
        } else {
            restartComposer.q()
        }
        val updater = Updater.a(restartComposer)
        // measurePolicy and localMap are written through setters taken from ComposeUiNode.P. The
        // key hash is written only when f() is true or the updater's A() differs from
        // compositeKeyHash.
        Updater.b(updater, measurePolicy, nodeCompanion.e())
        Updater.b(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.f() || updater.A() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier content built from columnModifier runs before any child is emitted.
        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0)
        restartComposer.z(2058660585)
        val columnContentInfo = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), android.os.Process.getGidForName("") + 28, columnContentInfo)
        (columnContentInfo[0] as String).intern()
        // First child, drawn from ResourceIds.drawable.onboard_sdk_camera. The children follow in
        // order: image, title, allow, only-this-time, deny.
        ImageKt.a(
            PainterResources_androidKt.d(ResourceIds.drawable.onboard_sdk_camera, restartComposer, 0),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            restartComposer,
            56,
            124,
        )
        // Title modifier: PaddingKt.k with 0 and Dp.f(14) on companion, then SizeKt.h. The
        // semantics block is added next.
        val titleModifier = SizeKt.h(PaddingKt.k(companion, 0.0f, Dp.f(14.0f), 1, null), 0.0f, 1, null)
        restartComposer.z(1157296644)
        val titleSemanticsChanged = restartComposer.T(semanticsEnabled)
        var titleSemantics = restartComposer.A()
        var createTitleSemantics = true
        if (!titleSemanticsChanged) {
            val counter = values + 91
            cameraFacing = counter % 128
            if (counter % 2 != 0) {
                Composer.a.a()
                throw NullPointerException()
            }
            if (titleSemantics !== Composer.a.a()) {
                createTitleSemantics = false
            }
        }
        // DialogTitleSemantics is rebuilt when T(semanticsEnabled) returns true or the cached
        // value is the Composer.a.a() value. Otherwise the cached block is kept.
        if (createTitleSemantics) {
            titleSemantics = DialogTitleSemantics(semanticsEnabled)
            restartComposer.r(titleSemantics)
        }
        restartComposer.S()
        val titleSemanticsModifier = SemanticsModifierKt.d(
            titleModifier,
            false,
            titleSemantics as (SemanticsPropertyReceiver) -> Unit,
            1,
            null,
        )
        val title = StringResources_androidKt.a(ResourceIds.string.onboard_sdk_permission_mock_dialog_title, restartComposer, 0)
        val centerAlign = TextAlign.b.a()
        // Copies the theme's text style with a color and TextUnitKt.f(19). The color comes from
        // the same LegacyColors.BuildConfig call that MockedPermissionDialogButtonContent uses for
        // button labels.
        val baseStyle: TextStyle = MaterialTheme.a.c(restartComposer, MaterialTheme.b).n()
        val legacyColors = LegacyColors.getCameraFacing
        val titleStyle = TextStyle.e(
            baseStyle,
            LegacyColors.BuildConfig(arrayOfNulls<Any>(0), 1326647191, -1326647189, System.currentTimeMillis().toInt()) as Long,
            TextUnitKt.f(19),
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16777212,
            null,
        )
        // The title string, its semantics modifier, the TextAlign.h-wrapped alignment and
        // titleStyle are the only non-fixed arguments.
        TextKt.b(
            title,
            titleSemanticsModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.h(centerAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            restartComposer,
            0,
            0,
            65020,
        )
        val allowText = StringResources_androidKt.a(ResourceIds.string.onboard_sdk_permission_mock_dialog_allow, restartComposer, 0)
        // All three buttons use the same test, so a null onEvent disables every button, as in the
        // preview.
        val allowEnabled = eventHandler != null
        // The allow shape passes 8, 8, 4, 4 to RoundedCornerShapeKt.d and the deny shape 4, 4, 8,
        // 8. The middle button uses a single 4 through RoundedCornerShapeKt.c.
        val allowShape: g_2 = RoundedCornerShapeKt.d(Dp.f(8.0f), Dp.f(8.0f), Dp.f(4.0f), Dp.f(4.0f))
        restartComposer.z(1157296644)
        val allowChanged = restartComposer.T(eventHandler)
        var allowClick = restartComposer.A()
        if (allowChanged || allowClick === Composer.a.a()) {
            // AllowClickHandler captures eventHandler and is rebuilt whenever T(eventHandler)
            // returns true or the cache holds the Composer.a.a() value.
            allowClick = AllowClickHandler(eventHandler)
            restartComposer.r(allowClick)
        }
        restartComposer.S()
        // Slot 0xe000 is the fifth parameter in both this function and the button, so these bits
        // pass through unshifted.
        val semanticsFlags = dirty and 0xe000
        // Shifting by 6 moves the onAllowButtonPositioned slot (0x70) to the button's onPositioned
        // slot (0x1c00); for example 32 becomes 2048. The other slots are 0, so the button
        // compares them itself, and defaults 0 keeps every argument explicit.
        MockedPermissionDialogButton(
            allowText,
            allowEnabled,
            allowShape,
            allowPositioned,
            semanticsEnabled,
            allowClick as () -> Unit,
            restartComposer,
            ((dirty shl 6) and 0x1c00) or semanticsFlags,
            0,
        )
        val onlyThisTimeText = StringResources_androidKt.a(
            ResourceIds.string.onboard_sdk_permission_mock_dialog_only_this_time,
            restartComposer,
            0,
        )
        val onlyThisTimeEnabled: Boolean
        if (eventHandler != null) {
            values = (cameraFacing + 51) % 128
            onlyThisTimeEnabled = true
        } else {
            onlyThisTimeEnabled = false
        }
        val onlyThisTimeShape: g_2 = RoundedCornerShapeKt.c(Dp.f(4.0f))
        restartComposer.z(1157296644)
        val onlyThisTimeChanged = restartComposer.T(eventHandler)
        var onlyThisTimeClick = restartComposer.A()
        var createOnlyThisTimeClick = true
        if (!onlyThisTimeChanged) {
            cameraFacing = (values + 77) % 128
            if (onlyThisTimeClick !== Composer.a.a()) {
                createOnlyThisTimeClick = false
            }
        }
        if (createOnlyThisTimeClick) {
            // OnlyThisTimeClickHandler sends the same OnAllowMockPermissionClicked.ApiManager
            // event as the allow handler.
            onlyThisTimeClick = OnlyThisTimeClickHandler(eventHandler)
            restartComposer.r(onlyThisTimeClick)
        }
        restartComposer.S()
        // Defaults 8 sets the onPositioned bit, so the button replaces the null here with null
        // again and adds 3072 to its dirty.
        MockedPermissionDialogButton(
            onlyThisTimeText,
            onlyThisTimeEnabled,
            onlyThisTimeShape,
            null,
            semanticsEnabled,
            onlyThisTimeClick as () -> Unit,
            restartComposer,
            semanticsFlags,
            8,
        )
        val denyText = StringResources_androidKt.a(
            ResourceIds.string.onboard_sdk_permission_mock_dialog_do_not_allow,
            restartComposer,
            0,
        )
        val denyEnabled = eventHandler != null
        val denyShape: g_2 = RoundedCornerShapeKt.d(Dp.f(4.0f), Dp.f(4.0f), Dp.f(8.0f), Dp.f(8.0f))
        restartComposer.z(1157296644)
        val denyChanged = restartComposer.T(eventHandler)
        var denyClick = restartComposer.A()
        if (denyChanged || denyClick === Composer.a.a()) {
            // DenyClickHandler is the only handler that sends
            // OnDenyMockPermissionClicked.BuildConfig.
            denyClick = DenyClickHandler(eventHandler)
            restartComposer.r(denyClick)
        }
        restartComposer.S()
        MockedPermissionDialogButton(
            denyText,
            denyEnabled,
            denyShape,
            null,
            semanticsEnabled,
            denyClick as () -> Unit,
            restartComposer,
            semanticsFlags,
            8,
        )
        // These four calls mirror, in reverse, z(-483455358), z(-1323940314), F() and
        // z(2058660585). Adding children must keep the two sides matched.
        restartComposer.S()
        restartComposer.t()
        restartComposer.S()
        restartComposer.S()
        if (ComposerKt.H()) {
            ComposerKt.P()
        }
    }
    // MockedPermissionDialogRestart receives the resolved values, including Modifier.a in place of
    // a defaulted modifier, plus the original changed and defaults.
    val scopeUpdate = restartComposer.k() ?: return
    scopeUpdate.a(
        MockedPermissionDialogRestart(
            dialogModifier,
            allowPositioned,
            dialogPositioned,
            eventHandler,
            semanticsEnabled,
            changed,
            defaults,
        )
    )
}

/**
 * Preview wrapper with no parameters of its own. It is skipped only when changed is 0 and
 * restartComposer.i() returns true.
 */
fun PreviewMockedPermissionDialog(composer: Composer, changed: Int) {
    val restartComposer = composer.h(-878128190)
    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val groupInfo = arrayOfNulls<Any>(1)
    decrypt(
        intArrayOf(),
        32 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
        groupInfo,
    )
    (groupInfo[0] as String).intern()
    var skipped = false
    if (changed == 0) {
        cameraFacing = (values + 35) % 128
        if (restartComposer.i()) {
            restartComposer.K()
            skipped = true
        }
    }
    if (!skipped) {
        if (ComposerKt.H()) {
            cameraFacing = (values + 115) % 128
            val traceName = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), 114 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), traceName)
            ComposerKt.Q(-878128190, changed, -1, (traceName[0] as String).intern())
            values = (cameraFacing + 43) % 128
        }
        // Changed 0 and defaults 31 make every parameter take its default. With onEvent null, all
        // three buttons are drawn disabled.
        MockedPermissionDialog(null, null, null, null, false, restartComposer, 0, 31)
        if (ComposerKt.H()) {
            values = (cameraFacing + 23) % 128
            ComposerKt.P()
        }
    }
    // When k() returns null no restart is registered. Otherwise
    // PreviewMockedPermissionDialogRestart is registered with the original changed.
    val scopeUpdate = restartComposer.k()
    if (scopeUpdate == null) {
        cameraFacing = (values + 5) % 128
        return
    }
    scopeUpdate.a(PreviewMockedPermissionDialogRestart(changed))
}

/**
 * Decodes an obfuscated string of [length] characters from [input] into `out[0]`.
 */
private fun decrypt(input: IntArray, length: Int, out: Array<Any?>) {
    // state holds the left half (BuildConfig), the right half (CameraFacing) and the read position
    // (getCameraFacing). block holds the four 16-bit chars of one pair of input words.
    val state = FeistelBlockState()
    val block = CharArray(4)
    // Each input Int yields two chars, so the output buffer has twice as many chars as input has
    // Ints.
    val decoded = CharArray(input.size * 2)
    var keys = cameraFacingInts
    if (keys != null) {
        cipherCounterA = (cipherCounterB + 61) % 128
        val keyCount = keys.size
        val decodedKeys = IntArray(keyCount)
        var index = 0
        while (index < keyCount) {
            val counter = cipherCounterA + 15
            cipherCounterB = counter % 128
            if (counter % 2 == 0) {
                val key = keys[index]
                val value = try {
                    val args = arrayOf<Any?>(key)
                    // The Method is found once with getMethod on the Class from
                    // CommonConfigBuilder.BuildConfig, then stored under -676345893 and reused.
                    // Reflection wraps errors thrown by the callee, so the catch rethrows the
                    // cause when there is one.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-676345893)
                    if (method == null) {
                        val nameLength = KeyEvent.keyCodeFromString("") + 51
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = CommonConfigBuilder.BuildConfig(
                            nameLength,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 747,
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 3).toByte()
                        method = type.getMethod(
                            decodeName(first, second.toInt(), (second - 3).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                        )
                        cache.put(-676345893, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedKeys[index] = value
                continue
            }
            val key = keys[index]
            val value = try {
                val args = arrayOf<Any?>(key)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-676345893)
                if (method == null) {
                    val nameLength = ImageFormat.getBitsPerPixel(0) + 52
                    val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val type = CommonConfigBuilder.BuildConfig(
                        nameLength,
                        seed,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 746,
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    method = type.getMethod(
                        decodeName(first, second.toInt(), (second - 3).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                    )
                    cache.put(-676345893, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodedKeys[index] = value
            index++
        }
        keys = decodedKeys
    }
    // keys is non-null here only when cameraFacingInts was non-null; otherwise the !! throws.
    val keyCount = keys!!.size
    val roundKeys = IntArray(keyCount)
    // roundKeys takes its size from the first pass over cameraFacingInts. Its values are copied
    // from this second pass, which uses the same cached method.
    var sourceKeys = cameraFacingInts
    if (sourceKeys != null) {
        val sourceCount = sourceKeys.size
        val decodedKeys = IntArray(sourceCount)
        for (index in 0 until sourceCount) {
            val key = sourceKeys[index]
            val value = try {
                val args = arrayOf<Any?>(key)
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-676345893)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = CommonConfigBuilder.BuildConfig(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 50,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        android.graphics.Color.argb(0, 0, 0, 0) + 746,
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    method = type.getMethod(
                        decodeName(first, second.toInt(), (second - 3).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                    )
                    cache.put(-676345893, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodedKeys[index] = value
        }
        cipherCounterA = (cipherCounterB + 81) % 128
        sourceKeys = decodedKeys
    }
    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
    // The loop ends when this position reaches input.size. Only the reflected call at the end of
    // the body receives state, so progress through input depends on that call.
    state.getCameraFacing = 0
    while (true) {
        var position = state.getCameraFacing
        if (position >= input.size) {
            break
        }
        cipherCounterA = (cipherCounterB + 71) % 128
        // Each pair of words becomes two 32-bit halves. A word is split into a high and a low char
        // and then rejoined, so 0x00010002 gives chars 0x0001 and 0x0002 and the half 65538.
        val word = input[position]
        block[0] = (word shr 16).toChar()
        val high1 = block[0]
        block[1] = word.toChar()
        val low1 = block[1]
        block[2] = (input[position + 1] shr 16).toChar()
        val high2 = block[2]
        position++
        block[3] = input[position].toChar()
        val low2 = block[3]
        state.BuildConfig = (high1.code shl 16) + low1.code
        state.CameraFacing = (high2.code shl 16) + low2.code
        // FeistelBlockState.ApiManager is called on the same roundKeys array once before the
        // rounds and once after the output chars are set.
        FeistelBlockState.ApiManager(roundKeys)
        // Each round XORs the left half with roundKeys[round] and passes it through
        // FeistelBlockState.values. It then gets a value from the reflected four-argument method,
        // and rotates so the right half moves left and that value becomes the right half.
        for (round in 0 until 16) {
            state.BuildConfig = state.BuildConfig xor roundKeys[round]
            val mixed = FeistelBlockState.values(state.BuildConfig)
            val next = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = state
                args[2] = state
                args[1] = mixed
                args[0] = state
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1309309778)
                if (method == null) {
                    val nameLength = 50 - TextUtils.lastIndexOf("", '0')
                    val seed = TextUtils.getOffsetAfter("", 0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val type = CommonConfigBuilder.BuildConfig(
                        nameLength,
                        seed,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 746,
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    method = type.getMethod(
                        decodeName(first, second.toInt(), second.toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java,
                    )
                    cache.put(-1309309778, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.BuildConfig = state.CameraFacing
            state.CameraFacing = next
        }
        // The last rotation is undone by swapping the halves back. The new right half is then
        // XORed with roundKeys[16] and the new left with roundKeys[17].
        val left = state.BuildConfig
        val right = state.CameraFacing
        state.BuildConfig = right
        state.CameraFacing = left
        val newRight = left xor roundKeys[16]
        state.CameraFacing = newRight
        val newLeft = right xor roundKeys[17]
        state.BuildConfig = newLeft
        // ushr splits each half into a high and a low char. The four chars go to decoded at offset
        // * 2, filling it two chars per input Int.
        block[0] = (newLeft ushr 16).toChar()
        block[1] = newLeft.toChar()
        block[2] = (newRight ushr 16).toChar()
        block[3] = newRight.toChar()
        FeistelBlockState.ApiManager(roundKeys)
        val offset = state.getCameraFacing
        decoded[offset * 2] = block[0]
        decoded[offset * 2 + 1] = block[1]
        decoded[offset * 2 + 2] = block[2]
        decoded[offset * 2 + 3] = block[3]
        try {
            val args = arrayOfNulls<Any>(2)
            args[1] = state
            args[0] = state
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1770567972)
            if (method == null) {
                val type = CommonConfigBuilder.BuildConfig(
                    android.graphics.Color.red(0) + 50,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    3216 - MotionEvent.axisFromString(""),
                ) as Class<*>
                val first: Byte = 0
                val second = (first + 1).toByte()
                method = type.getMethod(
                    decodeName(first, second.toInt(), (second - 1).toByte().toInt()),
                    Any::class.java,
                    Any::class.java,
                )
                cache.put(-1770567972, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length must not exceed twice input.size, or the String constructor throws.
    out[0] = String(decoded, 0, length)
}

/**
 * Public wrapper that lets MockedPermissionDialogButtonRestart call the private button function
 * with all nine arguments unchanged.
 */
fun `access$MockedPermissionDialogButton`(
    text: String,
    enabled: Boolean,
    shape: g_2,
    onPositioned: ((LayoutCoordinates) -> Unit)?,
    applySemantics: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val counter = cameraFacing + 31
    values = counter % 128
    val parity = counter % 2
    MockedPermissionDialogButton(text, enabled, shape, onPositioned, applySemantics, onClick, composer, changed, defaults)
    if (parity == 0) {
        throw NullPointerException()
    }
}

/**
 * Builds count*2+1 bytes. The first is start+65 and each next byte subtracts an entry of keyBytes.
 * Every shown call passes count 0, so one byte is produced and the table is never indexed.
 */
private fun decodeName(first: Byte, start: Int, count: Int): String {
    var value = start + 65
    val bytes = keyBytes
    var index = 3 - first * 2
    val last = count * 2
    val result = ByteArray(last + 1)
    var position: Int
    if (bytes == null) {
        position = 0
        value = index + -last
    } else {
        position = 0
    }
    while (true) {
        result[position] = value.toByte()
        val next = position + 1
        if (position == last) {
            // java.lang.String(bytes, 0) turns each byte into one char with a zero high byte.
            return java.lang.String(result, 0).toString()
        }
        index++
        val delta = bytes!![index]
        position = next
        value += -delta
    }
}

/**
 * Forwards layout coordinates to onPositioned when it is non-null. The untyped invoke only casts
 * to LayoutCoordinates and delegates.
 */
private class ButtonPositionCallback(
    private val onPositioned: ((LayoutCoordinates) -> Unit)?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        counterA = (counterB + 123) % 128
        invoke(p1 as LayoutCoordinates)
        val unit = Unit
        val counter = counterA + 63
        counterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(coordinates: LayoutCoordinates) {
        val callback = onPositioned
        if (callback != null) {
            counterB = (counterA + 119) % 128
            callback.invoke(coordinates)
            counterA = (counterB + 85) % 128
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Button-level semantics block that calls SemanticsPropertiesKt.s on the receiver only when
 * enabled is true. With false, the block leaves the receiver untouched.
 */
private class ButtonSemantics(
    private val enabled: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        counterA = (counterB + 119) % 128
        invoke(p1 as SemanticsPropertyReceiver)
        val unit = Unit
        val counter = counterA + 33
        counterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        counterB = (counterA + 55) % 128
        if (enabled) {
            SemanticsPropertiesKt.s(receiver)
        }
        counterA = (counterB + 111) % 128
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Click handler passed to ButtonKt.a. invoke calls handleClick, which runs the wrapped onClick.
 */
private class ButtonClickHandler(
    private val onClick: () -> Unit,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        counterA = (counterB + 73) % 128
        handleClick()
        val unit = Unit
        counterB = (counterA + 13) % 128
        return unit
    }

    fun handleClick() {
        val counter = counterB + 55
        counterA = counter % 128
        if (counter % 2 == 0) {
            onClick.invoke()
            throw NullPointerException()
        }
        onClick.invoke()
        val counter2 = counterA + 51
        counterB = counter2 % 128
        if (counter2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        var counterA = 1
        var counterB = 0
    }
}

/**
 * Row content of a button. It draws the text with MockedPermissionDialogButtonSemantics attached
 * and a color from LegacyColors.BuildConfig. dirtyFlags is the outer button's dirty value.
 */
private class MockedPermissionDialogButtonContent(
    private val semanticsEnabled: Boolean,
    private val dirtyFlags: Int,
    private val text: String,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        counterB = (counterA + 77) % 128
        invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        val unit = Unit
        val counter = counterB + 83
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        counterB = (counterA + 17) % 128
        // The body is skipped only when, of the bits 0x51 in changed, exactly 16 is set and
        // composer.i() returns true.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.K()
        } else {
            if (ComposerKt.H()) {
                counterB = (counterA + 45) % 128
                val traceName = arrayOfNulls<Any>(1)
                decrypt("", 125 - (android.os.Process.myTid() shr 22), traceName)
                ComposerKt.Q(887145141, changed, -1, (traceName[0] as String).intern())
                counterB = (counterA + 55) % 128
            }
            val companion: Modifier.Companion = Modifier.a
            composer.z(1157296644)
            val rememberInfo = arrayOfNulls<Any>(1)
            decrypt("", 38 - Drawable.resolveOpacity(0, 0), rememberInfo)
            (rememberInfo[0] as String).intern()
            val semanticsChanged = composer.T(semanticsEnabled)
            var semanticsBlock = composer.A()
            // The semantics block is rebuilt when T(semanticsEnabled) returns true or the cached
            // value is the Composer.a.a() value.
            if (semanticsChanged || semanticsBlock === Composer.a.a()) {
                semanticsBlock = MockedPermissionDialogButtonSemantics(semanticsEnabled)
                composer.r(semanticsBlock)
            }
            composer.S()
            val textModifier = SemanticsModifierKt.d(
                companion,
                false,
                semanticsBlock as (SemanticsPropertyReceiver) -> Unit,
                1,
                null,
            )
            val legacyColors = LegacyColors.getCameraFacing
            val textColor = LegacyColors.BuildConfig(
                arrayOfNulls<Any>(0),
                1326647191,
                -1326647189,
                System.currentTimeMillis().toInt(),
            ) as Long
            // (dirtyFlags and 0xe) carries the outer text slot into TextKt.b, since text is the
            // first argument in both calls. 0x180 is added as a fixed value.
            TextKt.b(
                text,
                textModifier,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                (dirtyFlags and 0xe) or 0x180,
                0,
                131064,
            )
            if (ComposerKt.H()) {
                ComposerKt.P()
            }
        }
    }

    private companion object {
        var keyBytes: ByteArray? = byteArrayOf()
        var cipherCounterA = 0
        var cipherCounterB = 1
        var counterA = 0
        var counterB = 1
        /**
         * Four 16-bit key chars for the companion decrypt. keyC and keyA are XORed with the same
         * 64-bit constant and truncated to a char; keyD and keyB go to the reflected method
         * unchanged.
         */
        var keyA = '\u55cc'
        var keyB = '\uf5e1'
        var keyC = '\u8bbb'
        var keyD = '\u436d'

        /**
         * Decodes an obfuscated string of [length] characters from [input] into `out[0]`.
         */
        fun decrypt(input: String?, length: Int, out: Array<Any?>) {
            // A null input makes source!! below throw. Input is read two chars at a time, so an
            // odd length ends in an index exception.
            val source: CharArray?
            if (input != null) {
                source = input.toCharArray()
                cipherCounterB = (cipherCounterA + 67) % 128
            } else {
                source = null
            }
            val cursor = CharPairState()
            val decoded = CharArray(source!!.size)
            cursor.CameraFacing = 0
            val pair = CharArray(2)
            while (true) {
                var index = cursor.CameraFacing
                if (index >= source.size) {
                    break
                }
                cipherCounterB = (cipherCounterA + 99) % 128
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                // sum starts at 58224 and drops by 40503 after each of the sixteen rounds. Each
                // round updates pair[1] from pair[0], then pair[0] from the new pair[1].
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val mixA = (left.code + sum) xor
                        ((left.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val mixB = left.code ushr 5
                    val roundKeyD = keyD
                    val cache = CommonConfigBuilder.methodCache
                    // Both half-updates use the method cached under 450110991, taking four Ints
                    // and returning a Char. Wrapped exceptions are unwrapped to their cause.
                    val first = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyD.code
                        args[2] = mixB
                        args[1] = mixA
                        args[0] = right.code
                        var method = cache.get(450110991)
                        if (method == null) {
                            val nameLength = TextUtils.getTrimmedLength("") + 37
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = CommonConfigBuilder.BuildConfig(
                                nameLength,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 26628).toChar(),
                                3085 - TextUtils.getCapsMode("", 0, 0),
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = type.getMethod(
                                decodeName(b1.toInt(), b2, (b2 + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = first
                    val leftChar = pair[0]
                    val mixC = (first.code + sum) xor
                        ((first.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val mixD = first.code ushr 5
                    val roundKeyB = keyB
                    val second = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyB.code
                        args[2] = mixD
                        args[1] = mixC
                        args[0] = leftChar.code
                        var method = cache.get(450110991)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = CommonConfigBuilder.BuildConfig(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36,
                                (26629 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                3085 - (android.os.Process.myPid() shr 22),
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = type.getMethod(
                                decodeName(b1.toInt(), b2, (b2 + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                }
                // The two output chars are written at the cursor position. Only the reflected call
                // under 2107310261 receives cursor afterwards, so it alone moves the loop forward.
                val position = cursor.CameraFacing
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val type = CommonConfigBuilder.BuildConfig(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                            (Drawable.resolveOpacity(0, 0) + 26629).toChar(),
                            3085 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = type.getMethod(
                            decodeName(b1.toInt(), b2, b2.toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the input length, or the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds count*4+1 bytes. The first is 114 - offset*6 and each next byte adds an entry of
         * keyBytes, starting at index start*2+4. Every shown call passes count 0, so the result is
         * one byte and the table is not read.
         */
        fun decodeName(start: Int, count: Byte, offset: Short): String {
            val last = count * 4
            val bytes = keyBytes
            var value = 114 - offset * 6
            var index = start * 2 + 4
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                val previous = index
                index++
                value = last + previous
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                val delta = bytes!![index]
                index++
                value += delta
            }
        }
    }
}

/**
 * Restart lambda for a button. It keeps the arguments of one call and re-runs it through the
 * access wrapper with changedFlags passed through RecomposeScopeImplKt.a.
 */
private class MockedPermissionDialogButtonRestart(
    private val text: String,
    private val enabled: Boolean,
    private val shape: g_2,
    private val onPositioned: ((LayoutCoordinates) -> Unit)?,
    private val semanticsEnabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        counterA = (counterB + 15) % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        val counter = counterA + 17
        counterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * The changed argument is not used; the flags come only from the captured changedFlags and
     * defaults.
     */
    fun invoke(composer: Composer, changed: Int) {
        val counter = counterB + 115
        counterA = counter % 128
        if (counter % 2 != 0) {
            `access$MockedPermissionDialogButton`(
                text,
                enabled,
                shape,
                onPositioned,
                semanticsEnabled,
                onClick,
                composer,
                RecomposeScopeImplKt.a(changedFlags),
                defaults,
            )
        } else {
            `access$MockedPermissionDialogButton`(
                text,
                enabled,
                shape,
                onPositioned,
                semanticsEnabled,
                onClick,
                composer,
                RecomposeScopeImplKt.a(changedFlags or 1),
                defaults,
            )
        }
        counterA = (counterB + 7) % 128
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Forwards the dialog column's layout coordinates to onPositioned when it is non-null.
 */
private class DialogPositionCallback(
    private val onPositioned: ((LayoutCoordinates) -> Unit)?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val counter = counterB + 97
        counterA = counter % 128
        val parity = counter % 2
        invoke(p1 as LayoutCoordinates)
        val unit = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(coordinates: LayoutCoordinates) {
        counterA = (counterB + 9) % 128
        val callback = onPositioned
        if (callback != null) {
            val counter = counterA + 61
            counterB = counter % 128
            val parity = counter % 2
            callback.invoke(coordinates)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Title semantics block that calls SemanticsPropertiesKt.s only when enabled is true.
 */
private class DialogTitleSemantics(
    private val enabled: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val counter = counterB + 41
        counterA = counter % 128
        val parity = counter % 2
        invoke(p1 as SemanticsPropertyReceiver)
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        val counter2 = counterA + 93
        counterB = counter2 % 128
        if (counter2 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        if (enabled) {
            val counter = counterA + 63
            counterB = counter % 128
            val parity = counter % 2
            SemanticsPropertiesKt.s(receiver)
            if (parity != 0) {
                throw NullPointerException()
            }
            counterB = (counterA + 43) % 128
        }
    }

    private companion object {
        var counterA = 1
        var counterB = 0
    }
}

/**
 * Sends OnAllowMockPermissionClicked.ApiManager to onEvent. With a null onEvent nothing is sent,
 * though the button is then already disabled.
 */
private class AllowClickHandler(
    private val onEvent: ((PermissionOnboardingEvent) -> Unit)?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val counter = counterA + 103
        counterB = counter % 128
        val parity = counter % 2
        handleClick()
        if (parity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun handleClick() {
        var counter = counterB
        counterA = (counter + 93) % 128
        val handler = onEvent
        if (handler != null) {
            counter += 9
            counterA = counter % 128
            if (counter % 2 != 0) {
                handler.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked.ApiManager)
                throw NullPointerException()
            }
            handler.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked.ApiManager)
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Sends the same allow event as AllowClickHandler, so a receiver cannot tell these two buttons
 * apart by event.
 */
private class OnlyThisTimeClickHandler(
    private val onEvent: ((PermissionOnboardingEvent) -> Unit)?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val counter = counterA + 73
        counterB = counter % 128
        val parity = counter % 2
        handleClick()
        if (parity == 0) {
            throw NullPointerException()
        }
        val unit = Unit
        counterB = (counterA + 117) % 128
        return unit
    }

    fun handleClick() {
        var counter = (counterA + 115) % 128
        counterB = counter
        val handler = onEvent
        if (handler != null) {
            counter += 15
            counterA = counter % 128
            handler.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked.ApiManager)
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Sends OnDenyMockPermissionClicked.BuildConfig to onEvent when it is non-null.
 */
private class DenyClickHandler(
    private val onEvent: ((PermissionOnboardingEvent) -> Unit)?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val counter = counterA + 47
        counterB = counter % 128
        val parity = counter % 2
        handleClick()
        if (parity != 0) {
            throw NullPointerException()
        }
        val unit = Unit
        val counter2 = counterB + 71
        counterA = counter2 % 128
        if (counter2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    fun handleClick() {
        val handler = onEvent
        if (handler != null) {
            val counter = counterA + 117
            counterB = counter % 128
            if (counter % 2 != 0) {
                handler.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked.BuildConfig)
                throw NullPointerException()
            }
            handler.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked.BuildConfig)
            counterB = (counterA + 85) % 128
        }
    }

    private companion object {
        var counterA = 1
        var counterB = 0
    }
}

/**
 * Restart lambda for the dialog. It re-runs MockedPermissionDialog with the stored arguments,
 * changedFlags or 1 passed through RecomposeScopeImplKt.a, and the original defaults.
 */
private class MockedPermissionDialogRestart(
    private val modifier: Modifier?,
    private val onAllowButtonPositioned: ((LayoutCoordinates) -> Unit)?,
    private val onDialogPositioned: ((LayoutCoordinates) -> Unit)?,
    private val onEvent: ((PermissionOnboardingEvent) -> Unit)?,
    private val applySemantics: Boolean,
    private val changedFlags: Int,
    private val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = counterB + 107
        counterA = counter % 128
        val parity = counter % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        counterB = (counterA + 45) % 128
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        counterA = (counterB + 15) % 128
        MockedPermissionDialog(
            modifier,
            onAllowButtonPositioned,
            onDialogPositioned,
            onEvent,
            applySemantics,
            composer,
            RecomposeScopeImplKt.a(changedFlags or 1),
            defaults,
        )
        val counter = counterB + 125
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}

/**
 * Restart lambda for the preview. It re-runs it with the stored changed flags or 1, passed through
 * RecomposeScopeImplKt.a.
 */
private class PreviewMockedPermissionDialogRestart(
    private val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = counterA + 27
        counterB = counter % 128
        val parity = counter % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val counter2 = counterB + 15
        counterA = counter2 % 128
        if (counter2 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        counterB = (counterA + 93) % 128
        PreviewMockedPermissionDialog(composer, RecomposeScopeImplKt.a(changedFlags or 1))
        val counter = counterA + 79
        counterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        var counterA = 0
        var counterB = 1
    }
}
