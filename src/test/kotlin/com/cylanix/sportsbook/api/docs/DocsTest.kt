package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocsTest {

    @Test
    fun aPerformActionCommandCarriesItsDocEncodedAndTheParserReadsItBack() {
        val doc = PerformActionDoc("openUrl", mapOf("url" to "https://example.com"))
        val encoded = doc.toPerformActionCommand().removePrefix("Wrapper.performAction('").removeSuffix("');")

        assertEquals(doc, PerformActionParser().parse(encoded))
        assertNull(PerformActionParser().parse(null))
    }

    @Test
    fun theLicenseResponseGivesItsFirstLicenseAndAnEmptyListFails() {
        val doc = GsonProvider.fullGsonInstance.fromJson(
            """{"velvetec_license":[{"license":"L1","state":"NJ","product":"SPORTSBOOK"},{"license":"L2"}]}""",
            FDVelveTecLicenseDoc::class.java
        )
        assertEquals("L1" to "NJ", doc.license to doc.state)

        val failure = runCatching {
            GsonProvider.fullGsonInstance.fromJson("""{"velvetec_license":[]}""", FDVelveTecLicenseDoc::class.java)
        }.exceptionOrNull()
        assertTrue(failure!!.message!!.endsWith("Null or Blank license found"))
    }
}
