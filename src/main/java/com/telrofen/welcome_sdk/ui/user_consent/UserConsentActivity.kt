/*
 * Shows a consent screen whose title and body come from intent extras, fall back to string
 * resources when an extra is null or empty, and are rendered in a WebView from an HTML template
 * stored as an encrypted asset. The asset is opened by reflection and wrapped in a decrypting
 * stream that is built in the companion's dispatch method. Every key, pattern, URL and label used
 * on the way is computed at run time by decodeBlocks, decodeStartBlocks, decodeChars or
 * decodeBytes, which call helper methods resolved by reflection and cached in
 * CommonConfigBuilder.methodCache. The continue button submits consent as true, while confirming
 * the back-press dialog submits it as false; start builds the intent whose extras safeOnCreate
 * reads back.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptingInputStream
import com.telrofen.welcome_sdk.EncryptedAssetStream
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyDecoder
import com.telrofen.welcome_sdk.KeyTables
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import kotlin.text.Charsets
import javax.inject.Inject

class UserConsentActivity : BaseActivity(), UserConsentContract.View {

	override val screenName: ScreenName = ScreenName.USER_CONSENT
	override val module: Modules = Modules.USER_CONSENT

	/**
	 * Built by the Dagger component in safeOnCreate, so it can be used only after that inject call
	 * has run.
	 */
	@Inject lateinit var presenter: UserConsentPresenter

	/**
	 * Both are set in safeOnCreate before any click listener exists, and they are sent unchanged
	 * with both the accepting and the declining submission.
	 */
	lateinit var content: String
	lateinit var consentTitle: String
	private lateinit var binding: OnboardSdkActivityUserConsentBinding

	@SuppressLint("SetJavaScriptEnabled")
	private fun loadConsentPage(webView: WebView, content: String) {
		val settings = webView.settings
		settings.javaScriptEnabled = true
		settings.blockNetworkLoads = true

		val table = stringTable!!
		val nameByte = table[46]
		// The asset name, the class name and the method name come from decodeBytes reading
		// stringTable, so entries 46, 6, 9 and 5 must exist.
		val assetName = decodeBytes(table[6].toInt(), nameByte.toInt(), (nameByte.toInt() or 0x28).toByte().toInt())
		val assetStream: InputStream
		try {
			val classByte = table[9]
			val assetClass = Class.forName(
				decodeBytes(classByte.toInt(), classByte.toInt(), (classByte.toInt() or 0x18).toByte().toInt())
			)
			val methodByte = table[5]
			val openMethodName = decodeBytes(methodByte.toInt(), methodByte.toInt(), methodByte.toInt())
			// The open call is made by reflection on this activity's AssetManager, with the
			// decoded name as its only String argument.
			assetStream = assetClass.getMethod(openMethodName, String::class.java).invoke(assets, assetName) as InputStream
		} catch (e: Throwable) {
			// Unwraps the reflective wrapper so that callers see the asset call's own exception,
			// or the reflection failure itself when it has no cause.
			throw e.cause ?: e
		}

		val keyIndex = 1925815335 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
		val offset = 4 - (KeyEvent.getMaxKeyCode() shr 16)
		// An empty key array is passed; dispatch copies it before KeyDecoder.decode runs, so the
		// literal here is never shared.
		val decryptedStream = openDecryptedStream(assetStream, keyIndex, offset, byteArrayOf())

		// The decrypted template is read fully as UTF-8, and use closes the reader and the stream
		// chain beneath it.
		val template = decryptedStream.bufferedReader(Charsets.UTF_8).use {
			it.readText()
		}

		// The content goes through two literal replacements before it is wrapped, so the wrapper
		// text added later is never altered by them.
		val firstPattern = decodeBlocks(intArrayOf(-1213143431, -1927883955), signOf(Process.getElapsedCpuTime())).intern()
		val escapedOnce = content.replace(
			firstPattern,
			decodeChars(
				785658411 - Drawable.resolveOpacity(0, 0),
				(122 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
				-1709165423 - (ViewConfiguration.getWindowTouchSlop() shr 8),
				-84 - ((Process.getThreadPriority(0) + 20) shr 6),
				Color.green(0).toByte()
			).intern()
		)
		val secondPattern = decodeBlocks(intArrayOf(1195940431, -2008202436), -TextUtils.indexOf("", '0', 0)).intern()
		val escapedContent = escapedOnce.replace(
			secondPattern,
			decodeChars(
				Color.blue(0) + 785658411,
				(-67 - TextUtils.getTrimmedLength("")).toShort(),
				(ViewConfiguration.getTapTimeout() shr 16) - 1709165421,
				-84 - (ViewConfiguration.getTouchSlop() shr 8),
				(1 - signOf(ViewConfiguration.getScrollFriction())).toByte()
			).intern()
		)
		// The placeholder is the text in the template that is swapped for the wrapped content; if
		// the template lacks it, replace returns the template unchanged.
		val contentPlaceholder = decodeChars(
			785658417 - Process.getGidForName(""),
			(-46 - KeyEvent.getDeadChar(0, 0)).toShort(),
			Process.getGidForName("") - 1709165418,
			-36 - AndroidCharacter.getMirror('0').code,
			signOf(AudioTrack.getMinVolume()).toByte()
		).intern()
		// The closing piece appended below uses the same block input as secondPattern but a
		// different length, so it takes a different-length prefix of the same deciphered
		// characters.
		val wrappedContent = StringBuilder(28)
			.append(
				decodeChars(
					785658418 - (ViewConfiguration.getTouchSlop() shr 8),
					(KeyEvent.getDeadChar(0, 0) - 106).toShort(),
					(ViewConfiguration.getScrollDefaultDelay() shr 16) - 1709165407,
					View.resolveSize(0, 0) - 84,
					signOf(TypedValue.complexToFloat(0)).toByte()
				).intern()
			)
			.append(escapedContent)
			.append(decodeBlocks(intArrayOf(1195940431, -2008202436), (ViewConfiguration.getTapTimeout() shr 16) + 1).intern())
			.toString()

		val resultHtml = template.replace(contentPlaceholder, wrappedContent)

		val baseUrl = decodeChars(
			KeyEvent.getModifierMetaStateMask().toByte() + 785658422,
			(82 - TextUtils.indexOf("", "")).toShort(),
			(ViewConfiguration.getJumpTapTimeout() shr 16) - 1709165396,
			-84 - Color.argb(0, 0, 0, 0),
			(ViewConfiguration.getDoubleTapTimeout() shr 16).toByte()
		).intern()
		val mimeType = decodeBlocks(intArrayOf(), 8 - TextUtils.indexOf("", '0', 0)).intern()
		val encoding = decodeChars(
			785658405 - signOf(SystemClock.elapsedRealtimeNanos()),
			(121 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
			TextUtils.lastIndexOf("", '0', 0, 0) - 1709165373,
			-84 - (ViewConfiguration.getFadingEdgeLength() shr 16),
			View.resolveSizeAndState(0, 0, 0).toByte()
		).intern()

		// The base URL, MIME type and encoding are decoded as well; the history URL is null.
		webView.loadDataWithBaseURL(baseUrl, resultHtml, mimeType, encoding, null)
	}

	/**
	 * Order matters here: the layout is bound first, then the presenter is injected, then the
	 * extras are read, and only then are the page and the listeners set up, because those steps
	 * use binding, presenter, consentTitle and content.
	 */
	override fun safeOnCreate(savedInstanceState: Bundle?) {
		super.safeOnCreate(savedInstanceState)

		binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)
		setContentView(binding.root)

		DaggerUserConsentComponent.builder()
			.incodeWelcomeRepositoryComponent(IncodeWelcome.instance.incodeWelcomeRepositoryComponent)
			.userConsentPresenterModule(UserConsentPresenterModule(this))
			.build()
			.inject(this)

        // The extra keys must match those written in start; a null or empty extra falls back to
        // the string resource.
        consentTitle = intent.getStringExtra(decodeBlocks(intArrayOf(), View.MeasureSpec.getSize(0) + 10).intern()).let {
            if (it.isNullOrEmpty()) {
                getString(ResourceIds.string.onboard_sdk_user_consent_title)
            } else {
                it
            }
        }
        content = intent.getStringExtra(
            decodeChars(
                (ViewConfiguration.getTouchSlop() shr 8) + 785658420,
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 72).toShort(),
                View.resolveSizeAndState(0, 0, 0) - 1709165435,
                TextUtils.lastIndexOf("", '0') - 83,
                (signOf(SystemClock.uptimeMillis()) - 1).toByte()
            ).intern()
        ).let {
            if (it.isNullOrEmpty()) {
                getString(ResourceIds.string.onboard_sdk_user_consent_description)
            } else {
                it
            }
        }

        // The page is loaded before the toggle is wired, and the toggle alone decides whether
        // continue is enabled.
        loadConsentPage(binding.consentWebView, content)
        onConsentSetup()

		binding.titleText.text = consentTitle
		binding.continueButton.setOnClickListener {
			// preventDoubleClick is called before submitting, so that a fast second tap does not
			// send the consent twice.
			binding.continueButton.preventDoubleClick()
			presenter.submitUserConsent(consentTitle, content, true)
		}
	}

	/**
	 * The consent text is built by ClickableString, and LinkMovementMethod lets taps on its spans
	 * reach their handlers; the plain click listener routes through dispatch to flip the toggle.
	 */
	private fun onConsentSetup() {
		binding.consentToggle.setOnCheckedChangeListener { _, checked -> onConsentToggled(checked) }
		binding.consentText.setOnClickListener { onConsentAnchorClick(it) }
		val consentCheckbox = getString(ResourceIds.string.onboard_sdk_user_consent_checkbox)
		binding.consentText.text = ClickableString.create(this, consentCheckbox)
		binding.consentText.movementMethod = LinkMovementMethod.getInstance()
	}

	/**
	 * Continue is enabled only while the toggle is checked, so accepting needs an explicit check
	 * by the user.
	 */
	private fun onConsentToggled(checked: Boolean) {
		binding.continueButton.isEnabled = checked
	}

	private fun onConsentAnchorClick(view: View) {
		// The selector plus operand here is 850430168 + (-850430168) = 0, which is not 1, so
		// dispatch takes the branch that flips consentToggle; the current time seed has no effect
		// on that choice.
		dispatch(arrayOf(this, view), 850430168, -850430168, System.currentTimeMillis().toInt())
	}

	/**
	 * The selector plus operand is -1484523922 + 1484523923 = 1, so dispatch takes the stream
	 * branch and returns a DecryptingInputStream.
	 */
	@Throws(IOException::class)
	private fun openDecryptedStream(stream: InputStream, keyIndex: Int, offset: Int, key: ByteArray): InputStream =
		dispatch(arrayOf(this, stream, keyIndex, offset, key), -1484523922, 1484523923, keyIndex) as InputStream

	/**
	 * Back never closes the screen directly; it always opens the cancel dialog.
	 */
	override fun onBackPressed() {
		showCancelDialog()
	}

	/**
	 * An exit prompt event is sent before the dialog is shown, and each of the three outcomes
	 * (positive, negative, dismissed) then sends its own exit event with a different decoded
	 * label.
	 */
	override fun showCancelDialog() {
		EventUtils.sendExitPromptEvent(repo, screenName.name, module)
		val builder = AlertDialog.Builder(this)
		builder.setTitle(ResourceIds.string.onboard_sdk_user_consent_cancel_dialog_title)
		builder.setMessage(ResourceIds.string.onboard_sdk_user_consent_cancel_dialog_message)
		builder.setPositiveButton(
			ResourceIds.string.onboard_sdk_user_consent_cancel_dialog_button_positive
		) { _, _ -> onExitConfirmed() }
		builder.setNegativeButton(
			ResourceIds.string.onboard_sdk_user_consent_cancel_dialog_button_negative
		) { _, _ -> onExitCancelled() }
		builder.setOnCancelListener {
			onExitDismissed()
		}
		builder.create().show()
	}

	/**
	 * Only this path submits, with consent set to false, after recording the exit event.
	 */
	private fun onExitConfirmed() {
		EventUtils.sendExitConfirmedEvent(
			repo, screenName.name, module,
			decodeBlocks(intArrayOf(1212169439, -716030777), 3 - View.MeasureSpec.getSize(0)).intern()
		)
		presenter.submitUserConsent(consentTitle, content, false)
	}

	/**
	 * Sends an event only; the screen stays open.
	 */
	private fun onExitCancelled() {
		EventUtils.sendExitConfirmedEvent(
			repo, screenName.name, module,
			decodeChars(
				785658429 - View.combineMeasuredStates(0, 0),
				(-82 - (Process.myTid() shr 22)).toShort(),
				-1709165369 - (KeyEvent.getMaxKeyCode() shr 16),
				(ViewConfiguration.getScrollDefaultDelay() shr 16) - 84,
				(ViewConfiguration.getTouchSlop() shr 8).toByte()
			).intern()
		)
	}

	/**
	 * Runs when the dialog is cancelled, for example by back or by an outside tap, and, like the
	 * negative button, it only sends an event.
	 */
	private fun onExitDismissed() {
		EventUtils.sendExitConfirmedEvent(
			repo, screenName.name, module,
			decodeChars(
				Gravity.getAbsoluteGravity(0, 0) + 785658429,
				(AndroidCharacter.getMirror('0').code - 130).toShort(),
				(ViewConfiguration.getTapTimeout() shr 16) - 1709165369,
				-84 - TextUtils.getOffsetBefore("", 0),
				(Process.getGidForName("") + 1).toByte()
			).intern()
		)
    }

    companion object {

		/**
		 * Applied as (x.toLong() xor CIPHER_MASK).toInt(), so only its low 32 bits matter, and
		 * only the low 8 or 16 bits where the result is then cut to Byte or Short.
		 */
		private const val CIPHER_MASK = 0x8c09094e0b97869L

		private val methodNameTable: ByteArray? = byteArrayOf()
		private const val methodNameSeed = 57
		private val stringTable: ByteArray? = byteArrayOf()
		private val shortTable: ShortArray? = null
		private val byteTable: ByteArray? = byteArrayOf()
		private const val indexKey = -524715974
		private val cipherKeys: IntArray? = intArrayOf()
		private const val streamSeed = -6405054095759492327L
		private const val streamSalt: Byte = 59
		private const val charKey = 831698520
		private const val lengthKey = -2056867054
		private val startMethodNameTable: ByteArray? = byteArrayOf()
		private val startCipherKeys: IntArray? = intArrayOf()

	    @JvmStatic
        fun start(context: Context, consent: UserConsent) {
            val intent = Intent(context, UserConsentActivity::class.java).apply {
                putExtra(decodeStartBlocks(intArrayOf(), 10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern(), consent.title)
                putExtra(decodeStartBlocks(intArrayOf(), 12 - TextUtils.getTrimmedLength("")).intern(), consent.content)
            }
            context.startActivity(intent)
        }

		// The selector arithmetic picks either the consent toggle or the asset stream decryption.
		@JvmStatic
		fun dispatch(args: Array<Any?>, selector: Int, operand: Int, seed: Int): Any? {
			// These terms reduce, bit by bit, to selector + operand: checked over all eight cases
			// of one bit of selector, operand and seed, the weighted sum equals that bit's
			// selector + operand, and seed always cancels out. The test is therefore selector +
			// operand != 1, wrapping on overflow.
			val notSeed = seed.inv()
			val maskA = (notSeed or selector).inv()
			val maskB = (selector.inv() or operand).inv()
			if (selector * 765 + operand * -1527 + (operand or maskA) * 764 +
				((notSeed or operand).inv() or maskB) * -1528 +
				((selector or operand.inv()).inv() or maskB or maskA) * 764 != 1
			) {
				val activity = args[0] as UserConsentActivity
				args[1] as View
				activity.binding.consentToggle.isChecked = !activity.binding.consentToggle.isChecked
				return null
			}
			args[0] as UserConsentActivity
			val stream = args[1] as InputStream
			val keyIndex = (args[2] as Number).toInt()
			val offset = (args[3] as Number).toInt()
			val source = args[4] as ByteArray
			// The key is copied into a fresh array, so that whatever KeyDecoder.decode does to its
			// argument never reaches the caller's array.
			val key = ByteArray(source.size)
			System.arraycopy(source, 0, key, 0, source.size)
			KeyDecoder.decode(key, streamSalt, streamSeed)
			val tables = KeyTables.build(keyIndex)
			return DecryptingInputStream(EncryptedAssetStream(stream, offset, key, tables))
		}

		/**
		 * The three signOf overloads return -1, 0 or 1; the Float and Double versions send NaN to
		 * -1, because it fails both comparisons.
		 */
		private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

		private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

		private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

		/**
		 * Loads the class through CommonConfigBuilder.loadClass and returns the public method that
		 * has the given name and parameter types.
		 */
		private fun resolveMethod(
			classSeed: Int,
			classKey: Char,
			classIndex: Int,
			name: String,
			vararg parameterTypes: Class<*>?
		): Method = (CommonConfigBuilder.loadClass(classSeed, classKey, classIndex) as Class<*>).getMethod(name, *parameterTypes)

		// Looks the method up once, caches it by key and rethrows the underlying cause of failures.
		private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Method): Any? {
			// invoke(null, ...) requires every cached method to be static. Entries are keyed by
			// the integer alone, so two lookups that share a key reuse whichever Method was stored
			// first.
			try {
				val cache = CommonConfigBuilder.methodCache
				var method = cache.get(key)
				if (method == null) {
					method = resolve()
					cache.put(key, method)
				}
				return (method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		/**
		 * Each key goes through the reflected method cached under -676345893; the input array is
		 * left untouched.
		 */
		private fun transformKeys(keys: IntArray, resolve: () -> Method): IntArray {
			val transformed = IntArray(keys.size)
			for (index in keys.indices) {
				transformed[index] = invokeCached(-676345893, arrayOf<Any?>(keys[index]), resolve) as Int
			}
			return transformed
		}

		/**
		 * Deciphers pairs of ints as 64-bit blocks with a 16-round Feistel network and returns the
		 * first length characters of the 2 chars produced per input int.
		 */
		private fun decipherBlocks(
			input: IntArray,
			length: Int,
			keyTable: IntArray?,
			resolveKeyMethod: () -> Method,
			resolveKeyMethodAgain: () -> Method,
			resolveRoundMethod: () -> Method,
			resolveAdvanceMethod: () -> Method
		): String {
			val state = BlockCipherState()
			val block = CharArray(4)
			val output = CharArray(input.size * 2)
			// The key table is transformed twice, once just to size roundKeys and once to fill it.
			// Both calls share cache key -676345893, so the second resolver runs only if that key
			// is not yet cached. A null table fails at the !!.
			var sizingKeys = keyTable
			if (sizingKeys != null) {
				sizingKeys = transformKeys(sizingKeys, resolveKeyMethod)
			}
			val roundKeys = IntArray(sizingKeys!!.size)
			var keys = keyTable
			if (keys != null) {
				keys = transformKeys(keys, resolveKeyMethodAgain)
			}
			System.arraycopy(keys!!, 0, roundKeys, 0, roundKeys.size)
			state.index = 0
			// The loop body never changes state.index itself, so it relies on the advance call at
			// the end to move forward, one block of two ints at a time.
			while (state.index < input.size) {
				var position = state.index
				val first = input[position]
				// Each block takes two ints, for example input[0] and input[1], which are split
				// into four 16-bit chars and then rejoined into the left and right 32-bit halves.
				block[0] = (first shr 16).toChar()
				block[1] = first.toChar()
				block[2] = (input[position + 1] shr 16).toChar()
				position++
				block[3] = input[position].toChar()
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				BlockCipherState.prepare(roundKeys)
				// Each round XORs left with that round's key, mixes it, feeds it to the reflected
				// round function, and swaps the halves.
				for (round in 0 until 16) {
					state.left = state.left xor roundKeys[round]
					val mixed = BlockCipherState.mix(state.left)
					val next = invokeCached(-1309309778, arrayOf<Any?>(state, mixed, state, state), resolveRoundMethod) as Int
					state.left = state.right
					state.right = next
				}
				// Undoes the last swap and then whitens the halves with keys 16 and 17, so
				// roundKeys needs at least 18 entries.
				val left = state.left
				val right = state.right
				state.left = right
				state.right = left
				state.right = left xor roundKeys[16]
				state.left = right xor roundKeys[17]
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				BlockCipherState.prepare(roundKeys)
				// Block i is written at chars 2i to 2i+3, so the output fills completely only if
				// index moves by 2 per block; for example, 2 ints give 4 chars, and length picks a
				// prefix of them.
				val offset = state.index
				output[offset * 2] = block[0]
				output[offset * 2 + 1] = block[1]
				output[offset * 2 + 2] = block[2]
				output[offset * 2 + 3] = block[3]
				invokeCached(-1770567972, arrayOf<Any?>(state, state), resolveAdvanceMethod)
			}
			return String(output, 0, length)
		}

		/**
		 * Shares its cache keys with decodeStartBlocks, so the resolver used is whichever of the
		 * two decoders first filled each cache slot.
		 */
		private fun decodeBlocks(input: IntArray, length: Int): String = decipherBlocks(
			input, length, cipherKeys,
			{
				resolveMethod(
					(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 51,
					(KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
					Color.argb(0, 0, 0, 0) + 746,
					methodName(0, 3, -1), Int::class.javaPrimitiveType
				)
			},
			{
				resolveMethod(
					TextUtils.lastIndexOf("", '0') + 52,
					(signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1).toChar(),
					746 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
					methodName(0, 3, -1), Int::class.javaPrimitiveType
				)
			},
			{
				resolveMethod(
					(ViewConfiguration.getFadingEdgeLength() shr 16) + 51,
					((Process.getThreadPriority(0) + 20) shr 6).toChar(),
					Gravity.getAbsoluteGravity(0, 0) + 746,
					methodName(0, 0, -1), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
				)
			},
			{
				resolveMethod(
					49 - TextUtils.lastIndexOf("", '0'),
					(KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
					3217 - (ViewConfiguration.getJumpTapTimeout() shr 16),
					methodName(0, 1, -1), Any::class.java, Any::class.java
				)
			}
		)

		private fun decodeStartBlocks(input: IntArray, length: Int): String = decipherBlocks(
			input, length, startCipherKeys,
			{
				resolveMethod(
					50 - TextUtils.lastIndexOf("", '0'),
					(ViewConfiguration.getScrollBarSize() shr 8).toChar(),
					(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 746,
					startMethodName(0, 0, 3), Int::class.javaPrimitiveType
				)
			},
			{
				resolveMethod(
					(ViewConfiguration.getDoubleTapTimeout() shr 16) + 51,
					(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
					746 - View.getDefaultSize(0, 0),
					startMethodName(0, 0, 3), Int::class.javaPrimitiveType
				)
			},
			{
				resolveMethod(
					52 - signOf(ViewConfiguration.getScrollFriction()),
					(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
					746 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
					startMethodName(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
				)
			},
			{
				resolveMethod(
					TextUtils.indexOf("", '0', 0) + 51,
					(1 - signOf(AudioTrack.getMaxVolume())).toChar(),
					TextUtils.indexOf("", "") + 3217,
					startMethodName(0, 0, 1), Any::class.java, Any::class.java
				)
			}
		)

		/**
		 * Builds a string one char at a time, where each char is the previous one plus a table
		 * value that is shifted and XOR-ed with mask. The first char comes from the reflected
		 * method and the rest are read backwards from the table.
		 */
		private fun decodeChars(charSeed: Int, shift: Short, start: Int, lengthSeed: Int, mask: Byte): String {
			val state = CharCipherState()
			val builder = StringBuilder()
			var length = invokeCached(-1293342587, arrayOf<Any?>(lengthSeed, indexKey)) {
				resolveMethod(
					TextUtils.indexOf("", '0', 0, 0) + 40,
					(signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 17520).toChar(),
					1993 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
					methodName(0, 2, -1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
				)
			} as Int
			// A length of -1 from the reflected call means the real length is read from byteTable,
			// or from shortTable when byteTable is null.
			val fromTable = if (length == -1) 1 else 0
			if (fromTable != 0) {
				var table = byteTable
				if (table != null) {
					val decoded = ByteArray(table.size)
					for (index in table.indices) {
						decoded[index] = invokeCached(-987807742, arrayOf<Any?>(table[index].toInt())) {
							resolveMethod(
								80 - signOf(SystemClock.elapsedRealtime()),
								(View.combineMeasuredStates(0, 0) + 11005).toChar(),
								Drawable.resolveOpacity(0, 0) + 1579,
								methodName(0, methodNameSeed.toByte().toInt(), -1), Int::class.javaPrimitiveType
							)
						} as Byte
					}
					table = decoded
				}
				if (table != null) {
					val raw = byteTable
					val position = invokeCached(-1293342587, arrayOf<Any?>(start, lengthKey)) {
						resolveMethod(
							(ViewConfiguration.getPressedStateDuration() shr 16) + 39,
							(Color.rgb(0, 0, 0) + 16794736).toChar(),
							1993 - ExpandableListView.getPackedPositionGroup(0L),
							methodName(0, 2, -1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
						)
					} as Int
					length = ((raw!![position].toLong() xor CIPHER_MASK).toInt().toByte() +
						(indexKey.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
				} else {
					length = ((shortTable!![start + (lengthKey.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
						.toInt().toShort() + (indexKey.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
				}
			}
			// A length of zero or less leaves the builder empty, and an empty string is returned.
			if (length > 0) {
				// The start position is at the far end of the encoded run, because the loop below
				// walks the table down with state.index--.
				state.index = start + length - 2 + (lengthKey.toLong() xor CIPHER_MASK).toInt() + (if (fromTable == 0) 0 else 1)
				val result = invokeCached(1823500468, arrayOf<Any?>(state, charSeed, charKey, builder)) {
					resolveMethod(
						signOf(AudioTrack.getMinVolume()) + 32,
						KeyEvent.getDeadChar(0, 0).toChar(),
						2157 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
						methodName(0, 6, -1), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
					)
				}
				(result as StringBuilder).append(state.current)
				state.previous = state.current
				var table = byteTable
				if (table != null) {
					val decoded = ByteArray(table.size)
					for (index in table.indices) {
						decoded[index] = (table[index].toLong() xor CIPHER_MASK).toInt().toByte()
					}
					table = decoded
				}
				val useBytes = if (table != null) 1 else 0
				state.count = 1
				// The first char is already appended, so this produces length - 1 more. For
				// example, with a previous code of 100, a table value of 3, a shift of 0 and a
				// mask of 0, the next code is 103.
				while (state.count < length) {
					if (useBytes != 1) {
						val value = (shortTable!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
						state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
					} else {
						val value = (byteTable!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
						state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
					}
					builder.append(state.current)
					state.previous = state.current
					state.count++
				}
			}
			return builder.toString()
		}

		/**
		 * Produces lengthSeed * 4 + 4 ISO-8859-1 bytes as a running sum: it starts from 111 - 2 *
		 * valueSeed and adds table[index] - 1 at each step, with index starting at 46 - indexSeed.
		 */
		private fun decodeBytes(valueSeed: Int, lengthSeed: Int, indexSeed: Int): String {
			val scaled = lengthSeed * 4
			val table = stringTable
			var index = 45 - indexSeed
			var value = 111 - valueSeed * 2
			val out = ByteArray(scaled + 4)
			val last = scaled + 3
			var position = 0
			if (table == null) {
				value = last + index - 1
			}
			while (true) {
				out[position] = value.toByte()
				if (position == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				index++
				val next = table!![index]
				position++
				value = value + next - 1
			}
		}

		/**
		 * With lengthSeed 0, as at every call here, last is 0, so one byte, valueSeed + 65, is
		 * written and returned before the table is read; the name is one character long.
		 */
		private fun methodName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
			var value = valueSeed + 65
			val last = lengthSeed * 4
			var index = indexSeed + 4
			val table = methodNameTable
			val out = ByteArray(last + 1)
			var position = 0
			if (table == null) {
				value = last - index
			}
			while (true) {
				out[position] = value.toByte()
				index++
				if (position == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				position++
				value -= table!![index]
			}
		}

		/**
		 * With lengthSeed 0, as at every call here, out holds one byte and position goes from -1
		 * to 0, so it returns valueSeed + 65 as a one-character name without reading the table.
		 */
		private fun startMethodName(indexSeed: Int, lengthSeed: Int, valueSeed: Int): String {
			var index = indexSeed * 3 + 4
			val table = startMethodNameTable
			var value = valueSeed + 65
			val scaled = lengthSeed * 4
			val out = ByteArray(1 - scaled)
			val last = 0 - scaled
			var position = -1
			if (table == null) {
				value += index
				index++
			}
			while (true) {
				position++
				out[position] = value.toByte()
				if (position == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				val next = table!![index]
				index++
				value += next
			}
		}
    }
}
