/*
 * Data class carrying one FDVelveTecLocationDoc; equality delegates to that document's equals.
 */
package com.cylanix.sportsbook.events

import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc

data class FDEligibleJWTReceived(val geolocationDoc: FDVelveTecLocationDoc)
