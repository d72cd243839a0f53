/*
 * Turns React Native props into a bound RunnerListView. A JS array of market-detail maps becomes
 * one RunnerDetailsModel per non-null map. These items wait in this wrapper with the blurb text
 * and the press callbacks until applyProps binds them together as a single RunnerListModel. The
 * setters only store state and nothing reaches the native view before applyProps, so the list,
 * text and callbacks must be set first and applyProps called afterwards. A runner press reports
 * that runner's label string, not its position.
 */
package com.cylanix.libs.sportsbookcomponents.react.runnerlist

import android.annotation.SuppressLint
import android.content.Context

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.cylanix.libs.sportsbookcomponents.react.core.RNLayoutSafeWrapper
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerDetailsModel
import com.cylanix.libs.sportsbookcomponents.runnerdetails.RunnerLabelModel
import com.cylanix.libs.sportsbookcomponents.runnerimage.JerseyColor
import com.cylanix.libs.sportsbookcomponents.runnerimage.JerseySize
import com.cylanix.libs.sportsbookcomponents.runnerimage.RunnerImageModel
import com.cylanix.libs.sportsbookcomponents.runnerimage.RunnerJerseyModel
import com.cylanix.libs.sportsbookcomponents.runnerimage.SecondaryPosition
import com.cylanix.libs.sportsbookcomponents.runnerlist.MarketBlurb
import com.cylanix.libs.sportsbookcomponents.runnerlist.RunnerListModel
import com.cylanix.libs.sportsbookcomponents.runnerlist.RunnerListView

@SuppressLint("ViewConstructor")
class RNRunnerListView(context: Context) : RNLayoutSafeWrapper<RunnerListView>(
    context = context,
    nativeView = RunnerListView(context),
) {
    /**
     * Cleared and refilled by each setMarketDetailsList call. applyProps hands the native view a
     * copy made with toList, so a later clear does not change a model that is already bound.
     */
    private val items = mutableListOf<RunnerDetailsModel>()

    private var marketBlurbText: String? = null
    private var onMarketBlurbPress: (() -> Unit)? = null
    /**
     * Each item's press lambda reads this field when the press happens, not when the item is
     * mapped, so a callback set after mapping still takes effect.
     */
    private var onRunnerPress: ((String) -> Unit)? = null

    init {
        // Disable clipping on the view so content can overflow into padding
        nativeView.clipChildren = false
        nativeView.clipToPadding = false
    }

    /**
     * Label text and icon come from marketLabelProps, and multiImageIconProps adds the jersey, the
     * player-image fallback and one secondary image. The top-level map supplies the flags and
     * scores. Missing keys fall back to defaults: an empty title, position SE, no jersey, and
     * showCurrentScore true.
     */
    private fun mapMarketDetailsToRunnerDetails(
        marketDetails: ReadableMap,
        index: Int,
    ): RunnerDetailsModel {
        val marketLabelProps = marketDetails.getMap("marketLabelProps")
        val title = marketLabelProps?.getString("label") ?: ""
        val ranking = marketLabelProps?.getString("ranking")
        val subText = marketLabelProps?.getString("subText")

        val iconProps = marketLabelProps?.getMap("iconProps")
        // The icon src wins; playerImageUrl below is used only when this is null or blank.
        var imageUrl: String? = if (iconProps?.hasKey("src") == true) iconProps.getString("src") else null

        var isImagePlayerCardEnabled = false
        var additionalImageUrl: String? = null
        var secondaryPosition = SecondaryPosition.SE
        var isJerseyEnabled = false
        var jerseyData: ReadableMap? = null
        var jerseyModel: RunnerJerseyModel? = null

        // These values are vars because this lambda assigns them.
        marketLabelProps?.getMap("multiImageIconProps")?.let { multiImageIconProps ->
            jerseyData = multiImageIconProps.getMap("jersey")
            // The jerseyEnabled key must be present and true. A jersey map
            // is also required.
            isJerseyEnabled = multiImageIconProps.hasKey("jerseyEnabled") &&
                multiImageIconProps.getBoolean("jerseyEnabled") && jerseyData != null

            if (imageUrl.isNullOrBlank() && multiImageIconProps.hasKey("playerImageUrl")) {
                imageUrl = multiImageIconProps.getString("playerImageUrl")
            }

            // Only the first additionalContent entry is read and later entries are ignored. A
            // missing or unrecognised position string leaves secondaryPosition at SE.
            multiImageIconProps.getArray("additionalContent")?.let { additionalContentArray ->
                if (additionalContentArray.size() > 0) {
                    val additionalContent = additionalContentArray.getMap(0)
                    additionalContent?.let {
                        additionalImageUrl = it.getString("additionalImageUrl")
                        when (it.getString("position")) {
                            "N" -> secondaryPosition = SecondaryPosition.N
                            "NE" -> secondaryPosition = SecondaryPosition.NE
                            "E" -> secondaryPosition = SecondaryPosition.E
                            "SE" -> secondaryPosition = SecondaryPosition.SE
                            "S" -> secondaryPosition = SecondaryPosition.S
                            "SW" -> secondaryPosition = SecondaryPosition.SW
                            "W" -> secondaryPosition = SecondaryPosition.W
                            "NW" -> secondaryPosition = SecondaryPosition.NW
                        }
                    }
                }
            }
        }

        // An absent key and a null array both give an empty list, which the model then receives as
        // null through takeIf.
        val scoreList: List<String> = if (marketDetails.hasKey("scoreList")) {
            marketDetails.getArray("scoreList")?.let { mapScoreList(it) } ?: emptyList()
        } else {
            emptyList()
        }

        val hasPossession = if (marketDetails.hasKey("hasPossession")) marketDetails.getBoolean("hasPossession") else false
        val isCompact = if (marketDetails.hasKey("isCompact")) marketDetails.getBoolean("isCompact") else false
        isImagePlayerCardEnabled = if (marketDetails.hasKey("isPlayerCardEnabled")) marketDetails.getBoolean("isPlayerCardEnabled") else false

        // The jersey model is built only when jerseyEnabled is present and true and a jersey map
        // exists; otherwise it stays null. Unknown colours map to LIGHT and unknown sizes to MD,
        // so "xxl" becomes MD.
        if (isJerseyEnabled) {
            jerseyData?.let { jerseyReadableMap ->
                val jerseyColor = when (jerseyReadableMap.getString("jerseyColor") ?: "light") {
                    "light" -> JerseyColor.LIGHT
                    "dark" -> JerseyColor.DARK
                    else -> JerseyColor.LIGHT
                }
                val jerseySize = when (jerseyReadableMap.getString("jerseySize") ?: "md") {
                    "xs" -> JerseySize.XS
                    "sm" -> JerseySize.SM
                    "md" -> JerseySize.MD
                    "lg" -> JerseySize.LG
                    "xl" -> JerseySize.XL
                    else -> JerseySize.MD
                }
                // Unlike colour and size, the number has no default here.
                val jerseyNumber = jerseyReadableMap.getInt("jerseyNumber")

                jerseyModel = RunnerJerseyModel(
                    jerseyColor = jerseyColor,
                    jerseySize = jerseySize,
                    jerseyNumber = jerseyNumber,
                )
            }
        }

        // This flag defaults to true, whereas hasPossession, isCompact and isPlayerCardEnabled
        // default to false.
        val showCurrentScore = if (marketDetails.hasKey("showCurrentScore")) marketDetails.getBoolean("showCurrentScore") else true

        return RunnerDetailsModel(
            runnerImage = RunnerImageModel(
                primaryImageUrl = imageUrl ?: "",
                secondaryImageUrl = additionalImageUrl,
                secondaryPosition = secondaryPosition,
                isPlayerCardEnabled = isImagePlayerCardEnabled,
                runnerJerseyModel = jerseyModel,
            ),
            runnerLabel = RunnerLabelModel(
                ranking = ranking,
                mainLabel = title,
                subLabel = subText,
            ),
            hasPossession = hasPossession,
            isCompact = isCompact,
            showCurrentScore = showCurrentScore,
            scoreList = scoreList.takeIf { it.isNotEmpty() },
        ) {
            // The runner is identified by its label, so runners with equal labels report the same
            // value, and a runner without a label reports "".
            onRunnerPress?.invoke(title)
        }
    }

    /**
     * Strings are kept as they are, with a null string becoming "". Numbers are read as Int and
     * written in decimal, so 3 becomes "3". Entries of any other type are dropped, so the result
     * can be shorter than the input.
     */
    private fun mapScoreList(scoreList: ReadableArray): List<String> {
        val result = mutableListOf<String>()
        for (i in 0 until scoreList.size()) {
            when (scoreList.getType(i)) {
                ReadableType.String -> result.add(scoreList.getString(i) ?: "")
                ReadableType.Number -> result.add(scoreList.getInt(i).toString())
                else -> { }
            }
        }
        return result
    }

    /**
     * A blurb is created only when the text is non-null, and its press callback may still be null.
     */
    fun applyProps() {
        val marketBlurb = marketBlurbText?.let { MarketBlurb(it, onMarketBlurbPress) }
        nativeView.bind(
            RunnerListModel(
                items = items.toList(),
                marketBlurb = marketBlurb,
            ),
        )
    }

    fun setMarketBlurbText(text: String?) {
        marketBlurbText = text
    }

    /**
     * Null entries are skipped, so items can be shorter than the array and later entries move up
     * one place.
     */
    fun setMarketDetailsList(array: ReadableArray) {
        items.clear()
        for (i in 0 until array.size()) {
            val marketDetail = array.getMap(i)
            if (marketDetail != null) {
                val runnerDetail = mapMarketDetailsToRunnerDetails(marketDetail, i)
                items.add(runnerDetail)
            }
        }
    }

    fun setOnMarketBlurbPress(callback: (() -> Unit)?) {
        onMarketBlurbPress = callback
    }

    fun setOnRunnerPress(callback: ((String) -> Unit)?) {
        onRunnerPress = callback
    }
}
