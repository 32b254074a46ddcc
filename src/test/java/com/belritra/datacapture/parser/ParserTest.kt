package com.belritra.datacapture.parser

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {
    /** Android starts the SDK's provider with the app; Robolectric starts it on request. */
    @Before
    fun startSdkProvider() {
        Robolectric.setupContentProvider(AppContextProvider::class.java)
    }

    private fun gs1Parser(): Parser {
        val context = DataCaptureContext.Companion.createWithLicense("YOUR_BELRITRA_LICENSE_KEY")
        return Parser.create(context, ParserDataFormat.GS1_AI).apply {
            setOptions(mapOf("outputHumanReadableString" to true))
        }
    }

    @Test
    fun gs1DataBecomesHumanReadableText() {
        val fields = gs1Parser().parseString("010950600013435217260131" + "10ABC123\u001d21S42").fields
        assertEquals(listOf("01", "17", "10", "21", "humanReadableString"), fields.map { it.name })
        assertEquals("(01)09506000134352(17)260131(10)ABC123(21)S42", fields.last().data)
        assertEquals("ABC123", fields[2].data)
    }

    @Test
    fun dataThatIsNotGs1IsRejected() {
        val parser = gs1Parser()
        assertThrows(IllegalArgumentException::class.java) { parser.parseString("HELLO WORLD") }
        assertThrows(IllegalArgumentException::class.java) { parser.parseString("0112345") }
    }
}
