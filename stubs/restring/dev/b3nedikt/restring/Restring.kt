// Stand-in for the Restring library (dev.b3nedikt.restring), which no registry here serves: only the
// member the welcome SDK calls, the locale whose strings the app shows.
package dev.b3nedikt.restring

import java.util.Locale

object Restring {
    var locale: Locale = Locale.getDefault()
}
