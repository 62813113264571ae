/*
 * Pins two parsing rules for server answers: ApiResponse.isSuccess accepts only the exact code
 * string "200", and TypeUtils' getters fall back to -1, -1.0 or false when a value doesn't parse.
 */
package com.vallalio.weather

import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallaria.common.utils.TypeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseRulesTest {

    @Test
    fun onlyTheStringCode200IsASuccess() {
        assertTrue(ApiResponse("200", "ok", "data", null, 1L).isSuccess())
        assertFalse(ApiResponse("1001", "no change", "data", null, 1L).isSuccess())
        // A trailing space already fails, so the code is compared exactly, without trimming.
        assertFalse(ApiResponse("200 ", "ok", "data", null, 1L).isSuccess())
    }

    @Test
    fun serverNumbersFallBackWhenTheyDoNotParse() {
        assertEquals(12, TypeUtils.getInt("12"))
        // A decimal string is not an int and gives -1 rather than 12; an empty string gives -1.0
        // as a double.
        assertEquals(-1, TypeUtils.getInt("12.5"))
        assertEquals(-1.0, TypeUtils.getDouble(""), 0.0)
        assertTrue(TypeUtils.getBoolean("true"))
        assertFalse(TypeUtils.getBoolean(null))
    }
}
