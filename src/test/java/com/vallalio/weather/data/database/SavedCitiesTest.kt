/*
 * Exercises CityDao against the Room database under Robolectric, with each test starting from an
 * empty add_city table. The expected orders show that getAllCity returns the location city first,
 * then the other rows newest insert first.
 */
package com.vallalio.weather.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's cities as the app saves them: CityDatabase's add_city table through CityDao. */
@RunWith(RobolectricTestRunner::class)
class SavedCitiesTest {
    private val dao by lazy { CityDatabase.getDatabase(RuntimeEnvironment.getApplication()).cityDao() }

    // Room refuses the main thread; the app runs these calls off it too.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * id 0 leaves the key to be generated on insert, as the rising ids in the reordering test
     * show; areaId fills both the second and fourth arguments, and isLocation 1 marks the located
     * city.
     */
    private fun city(areaId: Int, name: String, isLocation: Int = 0) =
        CityEntity(0, areaId, 0, areaId, "北京", "北京", name, "", isLocation)

    /**
     * Runs before every test so rows left by earlier tests can't change the expected orders.
     */
    @Before
    fun clear() = io { dao.deleteAllData() }

    @Test
    fun addedCitiesComeBackLocationFirstThenNewestFirst() {
        io {
            dao.addCity(city(110105, "朝阳", isLocation = 1))
            dao.addCity(city(110101, "东城"))
            dao.addCity(city(110102, "西城"))
        }
        // 朝阳 was added first but leads as the location city; then 西城, added last, comes before 东城.
        assertEquals(listOf("朝阳", "西城", "东城"), io { dao.getAllCity() }.map { it.city })
    }

    @Test
    fun reorderingRewritesTheTableAndTheLastWrittenComesFirst() {
        io { dao.addCity(city(110101, "东城")); dao.addCity(city(110102, "西城")) }
        val before = io { dao.getAllCity() }
        assertEquals(listOf("西城", "东城"), before.map { it.city })

        // Resetting id to 0 makes insertAll generate new keys: 东城 is written first and 西城 last, so
        // newest-first puts 西城 on top again.
        val reordered = listOf(before[1], before[0]).map { it.copy(id = 0) }
        io { dao.deleteAllData(); dao.insertAll(reordered) }

        val after = io { dao.getAllCity() }
        assertEquals(listOf("西城", "东城"), after.map { it.city })
        // Every new id exceeds every old one, so generated keys keep rising after deleteAllData
        // instead of reusing freed ids.
        assertTrue(after.minOf { it.id } > before.maxOf { it.id })
    }

    @Test
    fun citiesAreRemovedByAreaIdByRowAndAsTheLocation() {
        io {
            dao.addCity(city(110105, "朝阳", isLocation = 1))
            dao.addCity(city(110101, "东城"))
            dao.addCity(city(110102, "西城"))
        }
        // removeCity with an Int deletes by area id, removeLocationCity deletes the row marked as
        // the location, and removeCity with an entity deletes that row.
        io { dao.removeCity(110101) }
        assertEquals(listOf("朝阳", "西城"), io { dao.getAllCity() }.map { it.city })

        io { dao.removeLocationCity() }
        val left = io { dao.getAllCity() }
        assertEquals(listOf("西城"), left.map { it.city })

        io { dao.removeCity(left[0]) }
        assertTrue(io { dao.getAllCity() }.isEmpty())
    }
}
