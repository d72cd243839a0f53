/*
 * Shows a square avatar made of a primary image and an optional smaller secondary image placed on
 * a circle around it, with an optional jersey number, loading both images through an SVG-capable
 * Coil loader that can swap in a fixed default image on error. bind stores the model, loads or
 * clears each image, sets visibility and jersey text, then sizes and places the secondary
 * container. onSizeChanged reruns that sizing whenever the view's size changes, and onMeasure
 * keeps the view square and never smaller than minimumSize. Sizing reads the current width and
 * height, so before the first layout it works from minimumSize alone.
 */
package com.cylanix.libs.sportsbookcomponents.runnerimage

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.cylanix.formation.views.R as FormationViewsR
import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.theming.ThemedView

/**
 * A container for displaying runner images, with one primary and one secondary image displayed inside
 * styled containers. The secondary image's position is intercardinal.
 */
class RunnerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var primaryImageUrl: String? = null
    private var secondaryImageUrl: String? = null
    /**
     * Only ever compared with == true, so null behaves like false.
     */
    private var isPlayerCardEnabled: Boolean? = false
    private var jerseyModel: RunnerJerseyModel? = null
    /**
     * Holds SE until bind supplies a position, and is read again on every resize.
     */
    private var secondaryPosition: SecondaryPosition = SecondaryPosition.SE

    private val runnerImageSpace: Float = resources.getDimension(R.dimen.runner_image_spacing)
    /**
     * Subtracted twice from the secondary container size to get the inner image size.
     */
    val primaryImageStrokeSize: Float = resources.getDimension(FormationViewsR.dimen.space05)
    /**
     * Used both as this view's minimum width and height and as the floor for every size computed
     * below.
     */
    private val minimumSize: Int = resources.getDimensionPixelSize(R.dimen.runner_primary_image_min_max_width)
    private val blackColor: Int = ContextCompat.getColor(context, FormationViewsR.color.core_black)
    private val whiteColor: Int = ContextCompat.getColor(context, FormationViewsR.color.core_white)

    /**
     * Built on first use and shared by both images of this view, with the SVG decoder added so SVG
     * assets decode.
     */
    private val svgImageLoader by lazy {
        ImageLoader.Builder(context).components {
            add(SvgDecoder.Factory())
        }.build()
    }

    private val primaryImage: ImageView
    private val primaryImageBackground: ThemedView
    private val secondaryImageContainer: FrameLayout
    private val secondaryImageBackground: ThemedView
    private val secondaryImage: ImageView
    private val jerseyTextView: TextView

    init {
        // Inflating with attachToRoot true makes the layout's views direct children here, which
        // the ConstraintSet clone and applyTo calls rely on.
        LayoutInflater.from(context).inflate(R.layout.view_runner_image, this, true)

        primaryImage = findViewById(R.id.primary_image)
        primaryImageBackground = findViewById(R.id.primary_image_border_container)
        secondaryImageContainer = findViewById(R.id.secondary_image_container)
        secondaryImageBackground = findViewById(R.id.secondary_image_background)
        secondaryImage = findViewById(R.id.secondary_image)
        jerseyTextView = findViewById(R.id.jersey_text_view)

        this.minimumWidth = minimumSize
        this.minimumHeight = minimumSize

        // Turned off because the secondary container is centred beyond the primary image's edge
        // and would otherwise be cut off.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Sizes the secondary image and its container relative to the primary image, then positions it.
     */
    private fun applySecondarySizingAndPosition() {
        // Example: width 100, height 80 and minimumSize 48 give 80; before layout width and height
        // are 0, giving minimumSize, so the return below happens only when minimumSize is 0.
        val baseSize = maxOf(minimumSize, minOf(width, height))

        if (baseSize == 0) return

        // Example: a base of 80 gives a 48 container; the values here are pixels, as width, height
        // and getDimension all give pixels.
        val secondaryContainerSizeInDp = (baseSize * 0.6f).toInt()

        // Example: a 48 container and a 2 px stroke give a 44 image, leaving a 2 px ring of
        // background on each side; coerceAtLeast keeps tiny sizes from going negative.
        val secondarySizeInDp =
            (secondaryContainerSizeInDp - (primaryImageStrokeSize * 2f)).toInt().coerceAtLeast(0)

        // FrameLayout params with CENTER gravity, applied to the secondary image rather than the
        // primary one.
        val primaryParams = FrameLayout.LayoutParams(secondarySizeInDp, secondarySizeInDp)
        primaryParams.gravity = Gravity.CENTER
        secondaryImage.layoutParams = primaryParams

        // LayoutParams here is ConstraintLayout's, so this cast fails if the container is not a
        // direct ConstraintLayout child.
        val secondaryContainerParams = secondaryImageContainer.layoutParams as LayoutParams
        secondaryContainerParams.width = secondaryContainerSizeInDp
        secondaryContainerParams.height = secondaryContainerSizeInDp

        secondaryImageContainer.layoutParams = secondaryContainerParams

        intercardinalPositionOfSecondaryImage(secondaryPosition, secondaryContainerSizeInDp)
    }

    /**
     * Performs our dynamic constraint shift to position the secondary image in the appropriate intercardinal direction
     */
    private fun intercardinalPositionOfSecondaryImage(secondaryPosition: SecondaryPosition, sizeInDp: Int) {
        val constraintSet = ConstraintSet().apply {
            // Cloning captures every child's current constraints; clearing the container next
            // drops its previous circle constraint so only the new one applies.
            clone(this@RunnerImageView)

            clear(R.id.secondary_image_container)

            constrainWidth(R.id.secondary_image_container, sizeInDp)
            constrainHeight(R.id.secondary_image_container, sizeInDp)

            // Example: base 80 halves to 40; with 4 px spacing and a 2 px stroke (halved to 1) the
            // radius is 43 px from the primary container's centre.
            val baseSize = maxOf(minimumSize, minOf(width, height)) / 2f
            val strokeAdjustment = resources.getDimension(FormationViewsR.dimen.space05) / 2f
            val secondRadius = (baseSize + runnerImageSpace - strokeAdjustment).toInt().coerceAtLeast(0)

            // Angles run clockwise in degrees from north, taken from SecondaryPositionAngle; the
            // diagonal values are not multiples of 45.
            val secondaryPositionAngleCircular = when (secondaryPosition) {
                SecondaryPosition.N -> SecondaryPositionAngle.north
                SecondaryPosition.NE -> SecondaryPositionAngle.northEast
                SecondaryPosition.E -> SecondaryPositionAngle.east
                SecondaryPosition.SE -> SecondaryPositionAngle.southEast
                SecondaryPosition.S -> SecondaryPositionAngle.south
                SecondaryPosition.SW -> SecondaryPositionAngle.southWest
                SecondaryPosition.W -> SecondaryPositionAngle.west
                SecondaryPosition.NW -> SecondaryPositionAngle.northWest
            }

            // Places the container's centre at secondRadius and the chosen angle from the centre
            // of the primary border container.
            constrainCircle(
                R.id.secondary_image_container,
                R.id.primary_image_border_container,
                secondRadius,
                secondaryPositionAngleCircular
            )
        }

        // Writes the constraints back to this layout's children; requestLayout then makes the new
        // position take effect.
        constraintSet.applyTo(this)

        requestLayout()
    }

    /**
     * Loads the image with the SVG capable loader and displays a default fallback image
     * when the image asset is invalid or missing
     */
    private fun loadImageFallbackOnError(imageView: ImageView, imageUrl: String?) {
        // Cancels any request still bound to this view so an older response cannot replace the
        // image being requested now.
        CoilUtils.dispose(imageView)

        // allowHardware(false) makes Coil produce bitmaps that are not hardware bitmaps.
        svgImageLoader.enqueue(
            ImageRequest.Builder(imageView.context).data(imageUrl)
                .allowHardware(false)
                .target(imageView).listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    // The check reads secondaryImageUrl whichever view failed, so a failed primary
                    // image falls back only when a secondary URL is also set; the fallback request
                    // has no listener, so a failing fallback is not retried.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Fallback only when secondaryImageUrl is a non-empty string
                        if (secondaryImageUrl.isNullOrEmpty().not()) {
                            imageView.let { imgView ->
                                svgImageLoader.enqueue(
                                    ImageRequest.Builder(imgView.context)
                                        .data("https://assets.sportsbook.example/images/headshots/default.png")
                                        .allowHardware(false)
                                        .target(imgView)
                                        .build()
                                )
                            }
                        }
                    }
                }).build()
        )
    }

    /**
     * Returns the sp text size used for the jersey number, from 10 for XS up to 18 for XL in steps
     * of 2.
     */
    private fun setJerseyNumberSize(jerseySize: JerseySize): Float {
        return when (jerseySize) {
            JerseySize.XS -> 10f
            JerseySize.SM -> 12f
            JerseySize.MD -> 14f
            JerseySize.LG -> 16f
            JerseySize.XL -> 18f
        }
    }

    /**
     * This method updates the state of this image container.
     * @param model - the RunnerImageModel
     */
    fun bind(model: RunnerImageModel) {
        // Stored in fields because the error listener and onSizeChanged read them after bind
        // returns.
        primaryImageUrl = model.primaryImageUrl
        secondaryImageUrl = model.secondaryImageUrl
        secondaryPosition = model.secondaryPosition
        isPlayerCardEnabled = model.isPlayerCardEnabled

        jerseyModel = model.runnerJerseyModel

        // If the primary image is null or empty, this image view will be hidden
        if (primaryImageUrl.isNullOrEmpty().not()) {
            // The view is made visible straight away while the image arrives asynchronously.
            loadImageFallbackOnError(primaryImage, primaryImageUrl)
            primaryImage.visibility = View.VISIBLE
        } else {
            // Disposing and clearing the drawable keeps a reused view from showing a previous
            // runner's image.
            CoilUtils.dispose(primaryImage)
            primaryImage.setImageDrawable(null)
            primaryImage.visibility = View.GONE
        }

        // If the secondary image is null or empty, we will collapse this image view and display only
        // the primary image
        if (secondaryImageUrl.isNullOrEmpty().not()) {
            loadImageFallbackOnError(secondaryImage, secondaryImageUrl)
            primaryImage.clipToOutline = true
            // The border's enabled state follows the player card flag, with null treated as false.
            primaryImageBackground.isEnabled = isPlayerCardEnabled == true

            // display jersey if available
            jerseyTextView.visibility = View.GONE
            // The jersey number is hidden first and shown only when a jersey model exists, so a
            // view reused without one shows no stale number.
            jerseyModel?.let { jersey ->
                jerseyTextView.text = jersey.jerseyNumber.toString()
                // Dark jerseys get white numbers, and every other colour gets black.
                if (jersey.jerseyColor == JerseyColor.DARK) {
                    jerseyTextView.setTextColor(whiteColor)
                } else {
                    jerseyTextView.setTextColor(blackColor)
                }
                val jerseySize = jersey.jerseySize
                jerseyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setJerseyNumberSize(jerseySize))
                jerseyTextView.visibility = View.VISIBLE
            }
            primaryImageBackground.visibility = View.VISIBLE
            secondaryImageContainer.visibility = View.VISIBLE
            secondaryImage.visibility = View.VISIBLE
            secondaryImageBackground.visibility = View.VISIBLE

            // Called here as well because onSizeChanged does not run when a rebind leaves the size
            // unchanged.
            applySecondarySizingAndPosition()
        } else {
            CoilUtils.dispose(secondaryImage)
            secondaryImage.setImageDrawable(null)
            secondaryImageContainer.visibility = View.GONE
            secondaryImageBackground.visibility = View.GONE
            primaryImage.clipToOutline = false
            primaryImageBackground.visibility = View.GONE
        }

        requestLayout()
    }

    override fun onDetachedFromWindow() {
        // Listeners are dropped on detach, so callers must set them again after re-attaching.
        setOnTouchListener(null)
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the height spec is used; example: a height of 120 yields 120 by 120, while a height
        // of 0 falls back to super's measured height, never below minimumSize.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val desiredHeight = maxOf(minimumSize, if (height > 0) height else measuredHeight)

        if (measuredWidth != desiredHeight || measuredHeight != desiredHeight) {
            setMeasuredDimension(desiredHeight, desiredHeight)
        }
    }

    /**
     * Keeps the secondary image's size and circle radius tied to the new dimensions.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        applySecondarySizingAndPosition()
    }
}
