/*
 * An abstract class that declares no members and is visible only inside its module.
 */
package com.cylanix.sportsbook.debug

internal abstract class ReconfigureUpdateWithHost
