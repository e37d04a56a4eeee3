package unnamed;

/**
 * The database's groups DAO (DelegateImpl is its generated implementation). It declares no queries.
 */
public interface DelegateContract {
}
