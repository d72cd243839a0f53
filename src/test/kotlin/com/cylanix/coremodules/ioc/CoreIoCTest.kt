package com.cylanix.coremodules.ioc

import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Test

class CoreIoCTest {
    @Test
    fun registersAndResolvesOneInstancePerTypeAndRefusesASecond() {
        val ioc = CoreIoC()
        val first: CharSequence = "first"
        ioc.register(CharSequence::class.java, first)

        assertSame(first, ioc.resolve(CharSequence::class.java))
        assertNull(ioc.resolve(String::class.java))
        assertThrows(TypeAlreadyRegistered::class.java) { ioc.register(CharSequence::class.java, "second") }
        assertSame(first, ioc.resolve(CharSequence::class.java))
    }
}
