package com.cylanix.arch.prefstore

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefsWrapperTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    private val store: KeyValueStore = SharedPrefsWrapper(prefs)

    @Test
    fun storesReadsRemovesAndClearsValues() {
        store.edit().put("flag", true).put("when", 42L).put("name", "ann").putInt("count", 3).putFloat("ratio", 0.5f).commit()

        assertTrue(store.getBool("flag", false))
        assertEquals(42L, store.getLong("when", 0))
        assertEquals("ann", store.getString("name", ""))
        assertEquals(3, store.getInt("count", 0))
        assertEquals(0.5f, store.getFloat("ratio", 0f))
        // a second store over the same preferences sees the committed values
        assertEquals("ann", SharedPrefsWrapper(prefs).getString("name", ""))

        store.edit().remove("name").commit()
        assertFalse(store.contains("name"))
        assertEquals("none", store.getString("name", "none"))

        store.edit().clear().commit()
        assertFalse(store.contains("flag"))
        assertEquals(7, store.getInt("count", 7))
    }

    @Test
    fun uncommittedEditsAreNotStored() {
        store.edit().put("name", "bob")
        assertFalse(store.contains("name"))
    }
}
