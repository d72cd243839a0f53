package com.cylanix.sportsbook.debug

/**
 * Abstract and memberless, so only a subclass can ever be instantiated.
 */
internal abstract class ClearStorageValues
