package com.cylanix.formation.compose.theme.tokens

/**
 * Brand-identity color tokens, one set per brand.
 */
object BrandColorTokens {
    /** Sports brand identity. */
    val sports = Sports
    /** Casino brand identity. */
    val casino = Casino
    /** Racing brand identity. */
    val racing = Racing
    /** Poker brand identity. */
    val poker = Poker
    /** Faceoff brand identity. */
    internal val faceoff = Faceoff
    /** Fantasy brand identity. */
    val fantasy = Fantasy
    /** Mohegan Sun brand identity. */
    val moheganSun = MoheganSun
    /** Picks brand identity. */
    internal val picks = Picks
    /** Lottery brand identity. */
    val lottery = Lottery
}
