package com.l4b.app.profile

import android.app.Application
import androidx.room.Room
import com.l4b.app.repository.db.ChannelDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.ThemeColorPalette
import unnamed.ThemeColorPaletteProvider

/**
 * The theme palette the profile's screens resolve from Koin, as the app's graph defines it (the
 * provider over the colour palette DAO). Koin keeps one start a JVM (the SDK tests' rule): it is
 * started here only when nothing started it yet, else the definition is added to it.
 */
object ProfileTestKoin {
    fun palette(app: Application): ThemeColorPalette {
        val definitions = module(override = true) {
            single { Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build() }
            single<ThemeColorPalette> { ThemeColorPaletteProvider(app, get<ChannelDatabase>().colorPaletteDao()) }
        }
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(app)
                modules(definitions)
            }
        } else {
            loadKoinModules(definitions)
        }
        return GlobalContext.get().get()
    }
}
