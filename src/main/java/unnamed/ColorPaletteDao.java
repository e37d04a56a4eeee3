package unnamed;

/**
 * The database's colour palette DAO. Nothing queries it; it declares no queries.
 */
public interface ColorPaletteDao {
}
