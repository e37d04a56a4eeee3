package unnamed;

import androidx.room.RoomDatabase;

/**
 * Implementation of ColorPaletteDao, built by the database; it has no queries to prepare.
 */
public final class ColorPaletteDaoImpl implements ColorPaletteDao {
    public ColorPaletteDaoImpl(RoomDatabase db) {
    }
}
