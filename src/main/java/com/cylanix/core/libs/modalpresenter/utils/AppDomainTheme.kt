/*
 * Pairs each app domain tag string with a theme style resource from the formation views R class.
 */
package com.cylanix.core.libs.modalpresenter.utils

import com.cylanix.formation.views.R

/**
 * value holds an R.style resource id, not an ordinal or numeric code.
 */
enum class AppDomainTheme(
    val tag: String,
    val value: Int,
) {
    SPORTS("sportsbook", R.style.Theme_Sports),
    CASINO("casino", R.style.Theme_Casino),
    MOHEGANSUN("moheganSun", R.style.Theme_MoheganSun),
    RACING("racing", R.style.Theme_Racing),
    FANTASY("fantasy", R.style.Theme_Fantasy),
    FACEOFF("faceoff", R.style.Theme_Faceoff),
    PICKS("picks", R.style.Theme_Picks),
    LOTTERY("lottery", R.style.Theme_Lottery),
}
